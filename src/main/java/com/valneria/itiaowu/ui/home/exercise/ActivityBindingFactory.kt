/*
 * Inflates an ActivityNewDetectionBinding from the activity's layout inflater each time it is
 * invoked. It sets the binding root as the activity's content view only when attachToActivity is
 * true.
 */
package com.valneria.itiaowu.ui.home.exercise

import androidx.core.app.ComponentActivity
import com.valneria.itiaowu.databinding.ActivityNewDetectionBinding

internal class ActivityBindingFactory(
    private val activity: ComponentActivity,
    private val attachToActivity: Boolean
) : Function0<ActivityNewDetectionBinding> {

    override fun invoke(): ActivityNewDetectionBinding {
        val inflater = activity.layoutInflater
        val bind = ActivityNewDetectionBinding.inflate(inflater)
        if (attachToActivity) {
            activity.setContentView(bind.root)
        }
        return bind
    }
}
