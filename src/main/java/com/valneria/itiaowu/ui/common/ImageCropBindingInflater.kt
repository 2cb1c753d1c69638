/*
 * Inflates ActivityImageCropBinding from the activity's layout inflater each time it is invoked,
 * so it can serve as a lazy initializer; when attach is true it also sets the binding root as the
 * activity's content view.
 */
package com.valneria.itiaowu.ui.common

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

import com.valneria.itiaowu.databinding.ActivityImageCropBinding

/**
 * 自定义ViewBinding初始化
 */
class ImageCropBindingInflater(private val activity: ComponentActivity, private val attach: Boolean) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        val binding = ActivityImageCropBinding.inflate(layoutInflater)
        if (attach) {
            activity.setContentView(binding.root)
        }
        return binding
    }
}
