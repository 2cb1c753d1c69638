/*
 * Shows a full-screen uCrop fragment with a white 1dp crop frame and no grid, plus cancel and
 * confirm buttons. The view binding is created lazily through ImageCropBindingInflater and handed
 * to BaseActivity via createBinding.
 */
package com.valneria.itiaowu.ui.common

import android.graphics.Color

import androidx.viewbinding.ViewBinding

import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityImageCropBinding

class ImageCropActivity : BaseActivity<ActivityImageCropBinding>() {

    /**
     * With attach false, inflating does not call setContentView; SYNCHRONIZED makes concurrent
     * first reads share one inflation.
     */
    val bindingLazy: Lazy<ViewBinding> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ImageCropBindingInflater(this, false))

    override fun createBinding() = binding


    private val binding: ActivityImageCropBinding
        get() = bindingLazy.value as ActivityImageCropBinding

    override fun initView() {
        setFullScreen()
        val options = UCrop.Options()
        options.setShowCropFrame(true)
        options.setShowCropGrid(false)
        // 1dp 转为像素并四舍五入
        val density = getCurrentResources().displayMetrics.density
        // Rounds 1dp to pixels: at density 2.75, 2.75 + 0.5 = 3.25, which truncates to 3 px.
        options.setCropFrameStrokeWidth((1f * density + 0.5f).toInt())
        options.setCropFrameColor(Color.WHITE)
        // The fragment receives the options as its argument bundle and is added into fl_container.
        val cropFragment = UCropFragment.newInstance(options.optionBundle)
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, cropFragment)
            .commit()
        binding.tvCancel.setDebouncedClickListener {
            finish()
        }
        binding.tvConfirm.setDebouncedClickListener {

        }
    }
}
