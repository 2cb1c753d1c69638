/*
 * Shows one image full screen, with a back button that closes the screen and an optional share
 * button that opens a share dialog. The companion start() packs the image path and share fields
 * into a bundle under fixed keys and launches from the current top activity. The lazy properties
 * read those same keys back the first time initView touches them.
 */
package com.valneria.itiaowu.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.helpers.loadImage
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartBooleanExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityPhotoPreviewBinding
import com.valneria.itiaowu.ui.dialog.ImageShareDialog

class PhotoPreviewActivity : BaseActivity<ActivityPhotoPreviewBinding>() {
    private val binding by lazy { ActivityPhotoPreviewBinding.inflate(layoutInflater) }
    override fun createBinding(): ActivityPhotoPreviewBinding = binding

    /**
     * The keys read here must stay identical to the strings written in start().
     */
    private val photoPath by lazy { getStartStringExtra("key_photo_path") }

    private val shareFlag by lazy { getStartBooleanExtra("share", false) }
    private val shareTitle by lazy { getStartStringExtra("shareTitle") }
    private val shareImage by lazy { getStartStringExtra("shareImage") }
    private val shareContent by lazy { getStartStringExtra("shareContent") }

    companion object {
        /**
         * Only path is required. The share fields default to empty strings, and share defaults to
         * false, which keeps the share button hidden.
         */
        fun start(path: String, share: Boolean = false,shareImage: String = "", shareTitle: String = "", shareContent: String = "") {
            val bundle = Bundle()
            bundle.putString("key_photo_path", path)
            bundle.putBoolean("share",share)
            bundle.putString("shareTitle",shareTitle)
            bundle.putString("shareImage",shareImage)
            bundle.putString("shareContent",shareContent)
            // If no activity is on top, nothing is launched and no error is raised.
            ActivityUtils.getTopActivity()?.let { activity ->
                val intent = Intent(activity, PhotoPreviewActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                activity.startActivity(intent)
            }
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setSafeClickListener {
            finish()
        }
        binding.photoView.loadImage(photoPath)
        binding.ivShare.visibility = if (shareFlag) View.VISIBLE else View.GONE
        binding.ivShare.setSafeClickListener {
            // The dialog takes title, content, then image, which is a different order from
            // start()'s parameters.
            showDialogFragment(ImageShareDialog.instance(shareTitle,shareContent,shareImage))
        }
    }
}
