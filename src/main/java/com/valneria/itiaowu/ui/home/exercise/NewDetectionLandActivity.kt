/*
 * Landscape detection screen that reuses NewDetectionActivity and forces full screen. start() asks
 * the top activity for camera permission. Only after the permission is granted does it launch this
 * screen, with exerciseType placed in a nested Bundle.
 */
package com.valneria.itiaowu.ui.home.exercise

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.utils.PermissionXUtil

/**
 * 横屏检测页
 */
class NewDetectionLandActivity : NewDetectionActivity() {

    companion object {
        /**
         * 入口
         */
        fun start(exerciseType: String) {
            val currentActivity = ActivityUtils.getTopActivity()
            // Only a FragmentActivity can run the permission request; for any other top activity
            // the call does nothing.
            if (currentActivity is FragmentActivity) {
                PermissionXUtil.requestCameraPermission(currentActivity, {
                    val bundle = Bundle()
                    bundle.putString("exerciseType", exerciseType)
                    // The top activity is looked up again inside the callback, because it may have
                    // changed while the permission prompt was showing.
                    val activity = ActivityUtils.getTopActivity()
                    if (activity != null) {
                        val intent = Intent(activity, NewDetectionLandActivity::class.java)
                        intent.putExtra("bundle_key_start_activity", bundle)
                        activity.startActivity(intent)
                    }
                })
            }
        }
    }

    override fun isFullScreen() = true

}
