/*
 * Wraps the PermissionX library so a screen can ask for camera, recording or media permissions
 * with one call and get a plain success or failure callback. The three public shortcuts use
 * private helpers that branch on the running SDK level to pick a permission set and its matching
 * explanation and go-to-settings texts. All three then hand off to requestExplainBefore. Both that
 * method and request build a PermissionX chain that shows a ConfirmDialog when a reason must be
 * explained and another when the user must be sent to system settings. They run grantedBlock only
 * if every permission was granted, and cancelBlock otherwise.
 */
package com.valneria.itiaowu.utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import app.dialog.ConfirmDialog

class PermissionXUtil {
    companion object {
        private fun getCameraExplainMsg(): String {
            // From API 30 upward the text leaves storage out, which matches getCameraPermissions
            // dropping WRITE_EXTERNAL_STORAGE on the same branch; the three camera helpers must
            // keep the same threshold so the message lists exactly what is requested.
            return if (Build.VERSION.SDK_INT > 29) {
                "该功能需要使用相机和录音权限，用来进行舞蹈视频录制，是否授权？"
            } else "该功能需要使用相机、录音和存储权限，用来进行舞蹈视频录制和保存，是否授权？"
        }
        private fun getCameraGoSettingMsg(): String {
            return if (Build.VERSION.SDK_INT > 29) {
                "该功能需要使用相机和录音权限，用来进行舞蹈视频录制，请到设置界面-权限管理进行授权。"
            } else "该功能需要使用相机、录音和存储权限，用来进行舞蹈视频录制和保存，请到设置界面-权限管理进行授权。"
        }
        private fun getCameraPermissions(): Array<String> {
            return if (Build.VERSION.SDK_INT > 29) {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        private fun getOnlyCameraExplainMsg(): String {
            return "该功能需要使用相机权限，用来进行扫码、拍照等相关功能的使用，是否授权？"
        }
        private fun getOnlyCameraGoSettingMsg(): String {
            return "该功能需要使用相机权限，用来进行扫码、拍照等相关功能的使用，请到设置界面-权限管理进行授权。"
        }
        private fun getOnlyCameraPermissions(): Array<String> {
            return arrayOf(Manifest.permission.CAMERA)
        }

        /**
         * needCamera changes the text only on API 33 and above; on API 32 and below the same
         * storage message is returned whatever the flag is.
         */
        private fun getPicSelectExplainMsg(needCamera: Boolean = false): String {
            if (Build.VERSION.SDK_INT > 32) {
                return if(needCamera){
                    "该功能需要使用相机和访问相册与视频权限，用来进行选择或者拍摄图片与视频，是否授权？"
                }else{
                    "该功能需要使用相机和访问相册权限，用来进行选择或者拍摄图片，是否授权？"
                }
            } else{
                return "该功能需要使用相机、存储读写权限，用来进行选择或者拍摄图片，是否授权？"
            }
        }

        private fun getPicGoSettingMsg(needCamera: Boolean = false): String {
            if (Build.VERSION.SDK_INT > 32) {
                return if(needCamera){
                    "该功能需要使用相机和访问相册与视频权限，用来进行选择或者拍摄图片与视频，请到App设置界面-权限管理进行授权。"
                }else{
                    "该功能需要使用相机和访问相册权限，用来进行选择或者拍摄图片，请到App设置界面-权限管理进行授权。"
                }
            } else{
                return "该功能需要使用相机、存储读写权限，用来进行选择或者拍摄图片，请到App设置界面-权限管理进行授权。"
            }
        }

        /**
         * CAMERA is requested in every branch whatever needCamera is; the flag only adds
         * READ_MEDIA_VIDEO, and only from API 33, where the READ_MEDIA_* permissions take the
         * place of the external-storage pair used on older levels.
         */
        private fun getPicSelectPermissions(needCamera: Boolean = false): Array<String> {
            if (Build.VERSION.SDK_INT > 32) {
                return if(needCamera){
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    )
                }else{
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                    )
                }
            } else{
                return arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        /**
         * Goes through requestExplainBefore, so the explanation dialog appears before the system
         * prompt; onDenied fires when any permission in the set is refused, even if the others
         * were granted.
         */
        fun requestCameraPermission(activity: FragmentActivity, onGranted: (() -> Unit)? = null, onDenied: (() -> Unit)? = null){
            requestExplainBefore(
                activity, getCameraPermissions(), getCameraExplainMsg(), getCameraGoSettingMsg(),
                grantedBlock = onGranted, cancelBlock = onDenied
            )
        }
        fun requestOnlyCameraPermission(activity: FragmentActivity, onGranted: (() -> Unit)? = null, onDenied: (() -> Unit)? = null){
            requestExplainBefore(
                activity, getOnlyCameraPermissions(), getOnlyCameraExplainMsg(),
                getOnlyCameraGoSettingMsg(),
                grantedBlock = onGranted, cancelBlock = onDenied
            )
        }
        /**
         * justImmersiveFlag is passed on to both dialogs; the other shortcuts leave it at its
         * default of true.
         */
        fun requestPicPermission(activity: FragmentActivity, needCamera: Boolean = false, justImmersiveFlag: Boolean = true, onGranted: (() -> Unit)? = null, onDenied: (() -> Unit)? = null){
            requestExplainBefore(
                activity, getPicSelectPermissions(needCamera), getPicSelectExplainMsg(needCamera),
                getPicGoSettingMsg(needCamera), justImmersiveFlag = justImmersiveFlag,
                grantedBlock = onGranted, cancelBlock = onDenied
            )
        }
        /**
         * Unlike requestExplainBefore, this does not call explainReasonBeforeRequest, so the
         * reason dialog only appears after a system prompt has been denied; its titles, button
         * texts and immersive mode are fixed, and cancelability is left to the dialog's defaults.
         */
        fun request(
            activity: FragmentActivity,
            permissions: Array<String>,
            explainMsg: String,
            goSettingMsg: String,
            grantedBlock: (() -> Unit)? = null,
            cancelBlock: (() -> Unit)? = null
        ) {
            PermissionX.init(activity).permissions(*permissions)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        ConfirmDialog.Builder(activity).setImmersive(true)
                            .setConfirmText("授权")
                            .setPermissions(deniedList)
                            .setTitle("权限申请")
                            .setContent(explainMsg)
                            .build()
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        ConfirmDialog.Builder(activity).setConfirmText("去设置")
                            .setImmersive(true)
                            .setPermissions(deniedList)
                            .setTitle("权限申请失败")
                            .setContent(goSettingMsg)
                            .build()
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if(allGranted){
                        grantedBlock?.invoke()
                    }else{
                        cancelBlock?.invoke()
                    }
                }
        }
        /**
         * Every dialog setting has a default, so callers pass only what differs; the cancelable
         * and outside-touch flags apply to both the explanation and the settings dialogs.
         */
        fun requestExplainBefore(
            activity: FragmentActivity,
            permissions: Array<String>,
            explainMsg: String = "",
            goSettingMsg: String = "",
            title: String = "权限申请",
            confirmBtnText: String = "授权",
            forwardTitle: String = "权限申请失败",
            forwardConfirmText: String = "去设置",
            justImmersiveFlag: Boolean = true,
            cancelableFlag: Boolean = true,
            canceledOnTouchOutsideFlag: Boolean = true,
            grantedBlock: (() -> Unit)? = null,
            cancelBlock: (() -> Unit)? = null
        ) {
            // explainReasonBeforeRequest makes PermissionX call onExplainRequestReason once up
            // front, with beforeRequest set to true, before any system dialog appears.
            PermissionX.init(activity).permissions(*permissions).explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    // The explanation dialog is shown only ahead of the system request
                    if(beforeRequest){
                        scope.showRequestReasonDialog(
                            ConfirmDialog.Builder(activity).setConfirmText(confirmBtnText)
                                .setImmersive(justImmersiveFlag)
                                .setPermissions(deniedList)
                                .setTitle(title)
                                .setCancelable(cancelableFlag)
                                .setCanceledOnTouchOutside(canceledOnTouchOutsideFlag)
                                .setContent(explainMsg)
                                .build()
                        )
                    }
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        ConfirmDialog.Builder(activity).setConfirmText(forwardConfirmText)
                            .setPermissions(deniedList)
                            .setImmersive(justImmersiveFlag)
                            .setTitle(forwardTitle)
                            .setCancelable(cancelableFlag)
                            .setCanceledOnTouchOutside(canceledOnTouchOutsideFlag)
                            .setContent(goSettingMsg)
                            .build()
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if(allGranted){
                        grantedBlock?.invoke()
                    }else{
                        cancelBlock?.invoke()
                    }
                }
        }
    }
}
