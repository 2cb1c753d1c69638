/*
 * Downloads an update APK into the app's update cache directory, shows its progress in a
 * notification, and asks the user to install it when it finishes. downloadApk blocks a second
 * start with the shared companion flag and creates the notification, keeping its builder. It then
 * deletes older files in the directory on the IO dispatcher and starts the download back on the
 * main thread. The nested listener passes progress and results to the notification and to
 * LiveEventBus events. On completion it hands the path to installApk, which opens a confirm dialog
 * only when the app is in the foreground.
 */
package com.valneria.itiaowu.upgrade

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.cache.CacheManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NotificationUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.utils.ILog
import app.dialog.ConfirmDialog
import app.helpers.showDefaultToast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述: App升级 - APK下载安装
 */
class AppUpdateDownload {

    private val tag = "AppUpdateDownload"

    /**
     * This one id, paired with channelId as the tag, is what lets updateNotification replace the
     * same notification and lets cancel remove it.
     */
    private val notificationId: Int = 0x1234
    private val channelId: String = "AppUpdate"

    /**
     * Set inside the notify callback in downloadApk. While it is null, updateNotification does
     * nothing.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    fun downloadApk(url: String, fileName: String, force: Boolean) {
        // A repeated call during a download only shows a toast. The flag is cleared again by the
        // listener's complete, cancel and error callbacks.
        if (isDownloading) {
            showDefaultToast("正在后台下载中...")
            ILog.i(tag, "后台下载中...")
            return
        }
        isDownloading = true

        NotificationUtils.notify(channelId, notificationId, NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG
                .setImportance(NotificationManager.IMPORTANCE_HIGH)
                .setDescription("AI眺舞App更新下载")
                .setName("AI眺舞更新")
        ) { builder ->
            builder.setContentTitle("AI眺舞更新")
            builder.setContentText("准备下载中")
            // With no vibration, no sound and only one alert, the repeated progress updates do not
            // buzz or ring each time.
            builder.setVibrate(null)
            builder.setSound(null)
            builder.setOnlyAlertOnce(true)

            val largeIcon = BitmapFactory.decodeResource(AppContext.instance.resources, R.mipmap.ic_launcher)
            builder.setLargeIcon(largeIcon)
            builder.setSmallIcon(R.drawable.small_launcher)
            notificationBuilder = builder
        }

        val appUpdateDir = CacheManager.appUpdateDir
        // The path is built by plain concatenation, so it is only correct if appUpdateDir ends
        // with a separator. For example, ".../update/" plus "app.apk" gives ".../update/app.apk".
        val targetPath = "$appUpdateDir$fileName"
        ILog.i(tag, "下载地址: $url, 下载路径: $targetPath")

        // Cleanup runs first and keeps targetPath and its ".temp" sibling, so a partial download
        // of the same name survives. The download itself starts only from the completion callback,
        // on the main thread.
        launchCleanupAndCallback(keepPath = targetPath, onComplete = {
            val downloadManager = OkDownloadManager.getInstance()
            downloadManager.downloadAsync(
                    url,
                    CacheManager.appUpdateDir,
                    fileName,
                    listener = DownloadListener(
                            appUpdateDownload = this,
                            path = targetPath
                    )
            )
        })
    }

    /**
     * Holds the outer instance to reach its private tag, notification ids and stored builder.
     */
    private class DownloadListener(
            private val appUpdateDownload: AppUpdateDownload,
            private val path: String
    ) : app.download.DownloadListener {
        override fun onSize(totalSize: Long) {
            ILog.i(appUpdateDownload.tag, "下载状态：onReady")
            // onSize and onProgress set the flag again, so it stays true while callbacks keep
            // arriving.
            isDownloading = true
            appUpdateDownload.updateNotification("开始下载")
        }

        override fun onProgress(progress: Float, speed: Long, speedText: String?) {
            isDownloading = true
            // Progress is treated as a fraction and truncated, so 0.456 becomes 45.
            val progressPercent = (progress * 100).toInt()
            LiveEventBus.get<Int>("event_app_update_download_progress").post(progressPercent)
            appUpdateDownload.updateNotification("下载中，进度: $progressPercent%")
        }

        override fun onComplete(file: File) {
            ILog.i(appUpdateDownload.tag, "下载状态：completed")
            isDownloading = false
            appUpdateDownload.updateNotification("下载完成")
            // The "完成" text is posted and then removed straight away by this cancel.
            NotificationUtils.cancel(appUpdateDownload.channelId, appUpdateDownload.notificationId)
            // Posts the path computed in downloadApk, not the path of the File argument.
            LiveEventBus.get<String>("event_update_app_download_success").post(path)
            appUpdateDownload.installApk(path)
        }

        override fun onCancel() {
            ILog.i(appUpdateDownload.tag, "下载状态：cancel")
            isDownloading = false
            NotificationUtils.cancel(appUpdateDownload.channelId, appUpdateDownload.notificationId)
            LiveEventBus.get<Boolean>("event_update_app_download_error").post(true)
        }

        override fun onError(e: Exception?, message: String) {
            if (e != null) {
                e.logError(appUpdateDownload.tag, "下载更新错误")
            }
            isDownloading = false
            showDefaultToast("下载更新失败，请检查网络是否正常")
            NotificationUtils.cancel(appUpdateDownload.channelId, appUpdateDownload.notificationId)
            LiveEventBus.get<Boolean>("event_update_app_download_error").post(true)
        }
    }

    fun installApk(path: String) {
        val intent = IntentUtils.getInstallAppIntent(path)
        // A null intent is treated as a missing or bad file. The whole update directory is then
        // cleared; keepPath plays no part when clearAll is true.
        if (intent == null) {
            ILog.i(tag, "安装包不存在或路径错误, path: $path")
            showDefaultToast("打开安装包失败")
            launchCleanupAndCallback(keepPath = "", clearAll = true)
            return
        }

        val topActivity = ActivityUtils.getTopActivity()
        // When the app is in the background, or there is no top activity, nothing is installed and
        // the downloaded file stays in the directory.
        if (topActivity != null && AppUtils.isAppForeground()) {
            ConfirmDialog.Builder(topActivity)
                    .setCanceledOnTouchOutside(false)
                    .setImmersive(true)
                    .setCancelable(false)
                    .setTitle("更新")
                    .setContent("安装包下载完成，是否立即安装？")
                    .setCancelText("取消")
                    .setConfirmButton("安装") {
                        topActivity.startActivity(intent)
                        ILog.i(tag, "安装更新")
                    }
                    .build()
                    .show()
        } else {
            ILog.i(tag, "App不在前台或者activity为null,不执行安装操作")
        }
    }


    /**
     * Re-posts the stored builder under the same tag and id, so the existing notification's text
     * is replaced. Lint's permission warning for notify is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun updateNotification(text: String) {
        notificationBuilder?.let {
            it.setContentText(text)
            val notificationManager = NotificationManagerCompat.from(AppContext.instance)
            notificationManager.notify(channelId, notificationId, it.build())
        }
    }

    /**
     * 申请安装未知应用权限，授权后启动安装
     */
    fun installWithPermission(activity: Activity, intent: Intent) {
        // The PermissionX request is made only for a FragmentActivity. Any other activity starts
        // the intent directly, with no permission request.
        if (activity is FragmentActivity) {
            PermissionX.init(activity)
                    .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .onForwardToSettings { scope, deniedList ->
                        // 权限被永久拒绝，显示弹窗导向设置页面
                        scope.showForwardToSettingsDialog(ConfirmDialog.Builder(activity)
                                .setConfirmText("去设置")
                                .setPermissions(deniedList)
                                .setTitle("权限申请")
                                .setContent("需要申请安装未知应用权限，请在设置界面允许安装未知应用才能正常安装更新")
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .build()
                        )
                    }
                    .request { granted, _, _ ->
                        if (granted) {
                            activity.startActivity(intent)
                            ILog.i(tag, "已授权安装未知应用权限")
                        } else {
                            showDefaultToast("权限不足，无法安装")
                            ILog.i(tag, "未授权安装未知应用权限，无法安装")
                        }
                    }
        } else {
            activity.startActivity(intent)
            ILog.i(tag, "activity is not FragmentActivity")
        }
    }

    /**
     * Uses the same tag and id that downloadApk and the listener use.
     */
    fun cancelNotification() {
        NotificationUtils.cancel(channelId, notificationId)
    }

    /**
     * 清理文件，清除无用APK安装包，除了当前这次的安装包
     *
     * @param keepPath 保留的安装包路径, 其他的都清除掉
     * @param clearAll true:清除目录下所有文件，false:清除目录下除了keepPath路径文件之外的其他文件
     * @param onComplete 清理完成之后的回调执行
     */
    fun launchCleanupAndCallback(keepPath: String, clearAll: Boolean = false, onComplete: (() -> Unit)? = null) {
        // Each call creates a new scope that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            if (clearAll) {
                FileUtils.deleteAllInDir(CacheManager.appUpdateDir)
            } else {
                // 执行清理操作
                FileUtils.deleteFilesInDirWithFilter(CacheManager.appUpdateDir) { file ->
                    keepPath != file.absolutePath && "$keepPath.temp" != file.absolutePath
                }
            }
            // 完成后回调到调用页面
            withContext(Dispatchers.Main) {
                // Runs only after deletion has finished, so the download never begins while old
                // files are still being removed.
                onComplete?.invoke()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and by the static nested listener. It is written both from
         * downloadApk and from the download callbacks.
         */
        var isDownloading = false
    }
}
