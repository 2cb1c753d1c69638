/*
 * Inflates the portrait exercise layout binding from the activity's layout inflater when invoked
 * as a function, and sets its root as the activity's content view only when setContent is true.
 */
package com.valneria.itiaowu.ui.dance

import androidx.core.app.ComponentActivity
import com.valneria.itiaowu.databinding.ActivityOrgExercisePortraitBinding

class BindingInitializer(
    private val activity: ComponentActivity,
    private val setContent: Boolean,
) : () -> ActivityOrgExercisePortraitBinding {
    override operator fun invoke(): ActivityOrgExercisePortraitBinding {
        val layoutInflater = activity.layoutInflater
        val binding = ActivityOrgExercisePortraitBinding.inflate(layoutInflater)
        if (setContent) activity.setContentView(binding.root)
        return binding
    }
}
