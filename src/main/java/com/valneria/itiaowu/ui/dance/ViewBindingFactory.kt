/*
 * Inflates a new drainage-class binding on every invocation. When shouldSetContent is true, it
 * also sets the binding's root as the activity's content view before returning it.
 */
package com.valneria.itiaowu.ui.dance

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.valneria.itiaowu.databinding.ActivityDrainageClassBinding

private class ViewBindingFactory(
    private val activity: ComponentActivity,
    private val shouldSetContent: Boolean
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val binding = ActivityDrainageClassBinding.inflate(activity.layoutInflater)
        if (shouldSetContent) {
            activity.setContentView(binding.root)
        }
        return binding
    }
}
