/*
 * Shows the image whose path comes from the "key_photo_path" fragment argument in a full-screen
 * dialog. It reuses the photo preview activity's layout, and its back button dismisses the dialog.
 */
package com.valneria.itiaowu.ui.common

import android.os.Bundle
import android.view.View
import app.helpers.loadImage
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.ActivityPhotoPreviewBinding

class PhotoPreviewDialog : BaseDialogFragment(R.layout.activity_photo_preview,R.style.common_dialog_style_no_dim_full,true) {
    /**
     * The bind function expects the views of activity_photo_preview, so it must match the layout
     * passed to the base constructor.
     */
    private val binding by viewBinding(ActivityPhotoPreviewBinding::bind)

    /**
     * Read lazily when onViewReady first loads the image.
     */
    private val photoPath by lazy { getStringArgument("key_photo_path") }


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        // 添加状态栏高度
        binding.spaceStatusBar.layoutParams.width = statusBarHeight

        binding.ivBack.setSafeClickListener {
            //点击返回，关闭弹窗
            dismiss()
        }
        binding.photoView.loadImage(photoPath)

    }
}
