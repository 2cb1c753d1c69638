/*
 * Shows a full-screen upload-avatar page whose binding is inflated lazily and handed to the base
 * class through createBinding; initView only switches the window to full screen.
 */
package com.valneria.itiaowu.ui.account

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityUploadAvatarBinding

/**
 * 上传头像页面
 */
class UploadAvatarActivity : BaseActivity<ActivityUploadAvatarBinding>() {

    /**
     * Inflated once on first access; createBinding returns this same instance every time.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityUploadAvatarBinding.inflate(layoutInflater).apply {
            if (false) setContentView(root)
        }
    }

    fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        setFullScreen()
    }

    override fun createBinding(): ActivityUploadAvatarBinding {
        return binding
    }

}
