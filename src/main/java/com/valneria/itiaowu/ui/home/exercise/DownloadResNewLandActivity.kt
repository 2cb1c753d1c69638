/*
 * Opens the download screen in landscape, reusing everything from DownloadResNewActivity. The
 * static start helper first asks for camera permission through the top activity, and it launches
 * the screen only from the callback it hands to that request.
 */
package com.valneria.itiaowu.ui.home.exercise

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.utils.PermissionXUtil

/**
 * Landscape variant of the download screen; its only difference is that isLandscape returns true.
 */
class DownloadResNewLandActivity : DownloadResNewActivity() {

    override fun isLandscape(): Boolean = true

    companion object {
        /**
         * Does nothing when there is no top activity or it is not a FragmentActivity. Both extras
         * travel inside one bundle nested under a single key, and the top activity is looked up
         * again when the callback runs.
         */
        fun start(exerciseType: String, needInit: Boolean = true) {
            (ActivityUtils.getTopActivity() as? FragmentActivity)?.let {
                PermissionXUtil.requestCameraPermission(it, {
                    val bundle = Bundle()
                    bundle.putBoolean("key_need_init_ata", needInit)
                    bundle.putString("exerciseType", exerciseType)
                    ActivityUtils.getTopActivity()?.let { activity ->
                        activity.startActivity(
                            Intent(
                                activity,
                                DownloadResNewLandActivity::class.java
                            ).apply { putExtra("bundle_key_start_activity", bundle) })
                    }
                })
            }
        }
    }
}
