/*
 * Shows an upgrade prompt built from an UpdateInfo in the fragment arguments, then either opens a
 * device app store or starts an in-app download. The update button picks the path by the isBrand
 * flag. The store path builds a brand-specific intent, and if launching it throws, a confirm
 * dialog offers the download instead. Downloads are started and tracked only through LiveEventBus:
 * one event posts the UpdateInfo to start, and three observed events report progress, success and
 * error, each swapping the progress group and the update button. The isDownloading flag on the
 * shared UpdateInfo records that state and is read when the view is built and when the close icon
 * is tapped.
 */
package com.valneria.itiaowu.upgrade

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.dialog.ConfirmDialog
import app.helpers.showDefaultToast as toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getDeviceBrand
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogAppUpgradeBinding
import com.valneria.itiaowu.entity.UpdateInfo
import com.valneria.itiaowu.utils.ILog
import com.valneria.itiaowu.utils.ILogHelper

class AppUpgradeDialog :
    BaseDialogFragment(
        R.layout.dialog_app_upgrade) {
    /**
     * Package names of store apps. getMarketPackageName maps a lowercase brand string to one of
     * them, and only the first intent branch of openAppMarket uses the result.
     */
    companion object {
        /**
         * oppo应用市场
         */
        const val OPPO_MARKET = "com.oppo.market"

        /**
         * oppo 新版本应用市场名称
         */
        const val HEYTAP_MARKET = "com.heytap.market"

        /**
         * vivo 应用市场
         */
        const val BBK_APPSTORE = "com.bbk.appstore"

        /**
         * huawei应用市场
         */
        const val HUAWEI_APPMARKET = "com.huawei.appmarket"

        /**
         * honor应用市场
         */
        const val HONOR_APPMARKET = "com.hihonor.appmarket"

        /**
         * xiaomi
         */
        const val XIAOMI_MARKET = "com.xiaomi.market"

        /**
         * Log tag for installApk.
         */
        const val TAG = "AppUpgradeDialog"
    }

    /**
     * Views of the dialog_app_upgrade layout passed to the base constructor.
     */
    private val binding by viewBinding(DialogAppUpgradeBinding::bind)

    /**
     * Read from the arguments once, on first access. The same instance is then read and has
     * isDownloading changed by every handler below.
     */
    val updateInfo: UpdateInfo? by lazy { loadUpdateInfo() }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ILogHelper.info("AppUpgradeDialog", "onFragmentCreated")
        // Without update info there is nothing to show, so the dialog closes itself before
        // touching any views.
        if (updateInfo == null) {
            dismiss()
            return
        }
        // Blocks back press and outside touches, so only the close icon can close the dialog, and
        // that icon is hidden for forced updates.
        isCancelable = false
        binding.run {
            // Default state: update button shown, progress hidden. The check below switches this
            // when a download is already marked as running.
            groupProgress.isVisible = false
            tvUpdate.isVisible = true
            tvNewVersion.text = updateInfo!!.version
            tvUpdateContent.text = updateInfo!!.content

            // Only the exact string "2" marks a forced update. Any other value, null included,
            // leaves the dialog closable.
            val isForce = updateInfo!!.isForce == "2" // 是否强制更新
            val isDownloading = updateInfo?.isDownloading == true
            // 正在下载, 则显示进度条
            if (isDownloading) {
                binding.groupProgress.isVisible = true
                binding.tvUpdate.isInvisible = true
            }
            // 强制更新时不可关闭
            ivClose.isVisible = !isForce
            // The toast only says the download goes on in the background. The dialog closes in
            // every case, and nothing here stops the download.
            ivClose.onSafeClick {
                if (!isForce) {
                    if (updateInfo?.isDownloading == true) {
                        "后台下载中...".toast()
                    }
                }
                dismiss()
            }

            tvUpdate.onSafeClick {// 点击更新
                // 根据不同品牌获取链接
                if (updateInfo?.isBrand == "1") {
                    // Catches anything openAppMarket throws, such as no app handling the built
                    // intent, and offers the package download instead.
                    try {
                        openAppMarket(updateInfo?.link)
                    } catch (e: Throwable) {
                        activity?.run {
                            ConfirmDialog.Builder(this)
                                .setTitle("更新提示")
                                .setImmersive(true)
                                .hideTitle(false)
                                .setCanceledOnTouchOutside(false)
                                .setContent("无法打开应用商店，请您下载安装包或尝试在应用商店中搜索“AI眺舞”进行更新")
                                .setCancelText("取消")
                                .setConfirmButton("下载安装包") { v ->
                                    val updateInfo = updateInfo
                                    // Same start-download steps as the in-app branch: post the
                                    // info, mark it as downloading and switch to a 0% progress
                                    // display.
                                    LiveEventBus.get<UpdateInfo?>("event_update_app_download")
                                        .post(updateInfo)
                                    updateInfo?.isDownloading = true
                                    binding.groupProgress.isVisible = true
                                    binding.tvUpdate.isInvisible = true
                                    binding.downloadProgress.progress = 0
                                    binding.tvDownloadProgress.text = "下载中... ${0}%"
                                }
                                .build()
                                .show()
                        }
                        // Logged after the fallback dialog is shown. If the fragment has no
                        // activity, only this log happens.
                        e.logError(msg = "打开应用商店失败")
                    }

                } else {//使用应用内升级
                    // Posting this event is what asks for the download. The dialog only changes
                    // its own views and waits for the progress, success and error events below.
                    LiveEventBus.get<UpdateInfo?>("event_update_app_download")
                        .post(updateInfo)
                    updateInfo?.isDownloading = true
                    binding.groupProgress.isVisible = true
                    binding.tvUpdate.isInvisible = true
                    binding.downloadProgress.progress = 0
                    binding.tvDownloadProgress.text = "下载中... ${0}%"
                }
            }
        }
        // 监听app更新进度
        LiveEventBus.get<Int>("event_app_update_download_progress", Int::class.javaObjectType)
            .observe(this@AppUpgradeDialog) { progress ->
                ILogHelper.info("AppUpdateTest", "下载进度：$progress")
                // Any value of 100 or more counts as finished. For example, 42 sets the bar to 42
                // and shows "下载中... 42%", while 100 brings back the update button.
                if (progress >= 100) {
                    updateInfo?.isDownloading = false
                    binding.tvDownloadProgress.text = "下载完成"
                    binding.downloadProgress.setProgress(100, true)
                    binding.groupProgress.isVisible = false
                    binding.tvUpdate.isVisible = true
                } else {
                    binding.downloadProgress.setProgress(progress, true)
                    binding.tvDownloadProgress.text = "下载中... $progress%"
                }
            }
        // Success resets the view the same way as reaching 100 above, so either event alone ends
        // the progress display.
        LiveEventBus.get("event_update_app_download_success", String::class.java)
            .observe(this) { filePath ->
                ILogHelper.info("AppUpdateTest", "下载进度完成")
                updateInfo?.isDownloading = false
                binding.downloadProgress.setProgress(100, true)
                binding.tvDownloadProgress.text = "下载完成"
                binding.groupProgress.isVisible = false
                binding.tvUpdate.isVisible = true
            }
        // On error the bar and label are cleared and the update button returns, so the user can
        // tap it to try again.
        LiveEventBus.get<Boolean>("event_update_app_download_error", Boolean::class.javaObjectType)
            .observe(this) {
                updateInfo?.isDownloading = false
                binding.downloadProgress.progress = 0
                binding.tvDownloadProgress.text = ""
                binding.groupProgress.isVisible = false
                binding.tvUpdate.isVisible = true
            }
    }

    override fun onResume() {
        super.onResume()
        ILogHelper.info("AppUpgradeDialog", "onResume")
    }

    /**
     * Picks the intent by comparing the device brand with lowercase strings. A brand matching
     * neither of the first two checks falls through to a plain market URI.
     */
    private fun openAppMarket(url: String?) {
        val phone = getDeviceBrand()
        val packageName = AppContext.instance.packageName
        var marketIntent: Intent? = null
        // 打开应用市场链接的Intent
        if (phone == "huawei") {
            // huawei应用市场不是打开appstore的方式，这种方式
            marketIntent = Intent("com.huawei.appmarket.intent.action.AppDetail")
            marketIntent.setPackage(getMarketPackageName(phone))
            marketIntent.putExtra("APP_PACKAGENAME", packageName)
        } else if (phone == "xiaomi") {
            // 小米
            val marketUrl = if (url.isNullOrEmpty()) {
                getMarketDetailUri(phone) + packageName
            } else {
                url
            }
            marketIntent = Intent("android.intent.action.VIEW", Uri.parse(marketUrl))
        } else {
            marketIntent = Intent("android.intent.action.VIEW", Uri.parse(getMarketDetailUri(phone) + packageName))
            // Only this branch adds FLAG_ACTIVITY_NEW_TASK.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A null activity skips the launch without any message. If no app handles the intent, the
        // throw reaches the caller's catch, which shows the fallback dialog.
        activity?.startActivity(marketIntent)
    }

    /**
     * Returns the same prefix for every brand, and callers append the package name.
     */
    private fun getMarketDetailUri(brand: String): String {
        return "market://details?id="
    }

    /**
     * 根据品牌名获取对应包名
     */
    private fun getMarketPackageName(brand: String): String {
        // Unknown brands map to an empty string.
        return when (brand) {
            "huawei" -> HUAWEI_APPMARKET
            "xiaomi" -> XIAOMI_MARKET
            "oppo" -> HEYTAP_MARKET
            "vivo" -> BBK_APPSTORE
            "honor" -> HONOR_APPMARKET
            else -> ""
        }
    }

    /**
     * Launches the installer for the package file at path, only on the current top activity and
     * only while the app is in the foreground.
     */
    fun installApk(path: String) {
        val intent = IntentUtils.getInstallAppIntent(path)
        // A null intent is treated as a missing file or a wrong path: it is logged and toasted,
        // and nothing is launched.
        if (intent == null) {
            ILog.i(TAG, "安装包不存在或路径错误, path: $path")
            "打开安装包失败".toast()
            return
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && AppUtils.isAppForeground()) {
            topActivity.startActivity(intent)
            ILog.i(TAG, "安装更新")
        } else {
            // Nothing is queued for later, so the install simply does not happen.
            ILog.i(TAG, "App不在前台或者activity为null,不执行安装操作")
        }
    }

    @Suppress("DEPRECATION")
    private fun loadUpdateInfo(): UpdateInfo? {
        // From API 33 the typed getParcelable overload is used. Older versions need the untyped
        // deprecated one, hence the suppression. Missing arguments or key give null, which makes
        // onViewReady dismiss.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_app_update_info", UpdateInfo::class.java)
        } else {
            arguments?.getParcelable("key_app_update_info")
        }
    }
}
