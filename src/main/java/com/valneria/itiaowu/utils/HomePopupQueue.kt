/*
 * Runs the home screen's dialogs as one global state machine. start() loads ad and message entries
 * into a list. Each showNextPopup() call shows at most one entry in currentActivity and advances
 * the index, and callers move on by calling it again, directly or through resume() or
 * setSuppressed(). When the list is exhausted, the upgrade dialog is offered, then the
 * notification prompt, and finally the guide event is posted at most once on LiveEventBus. A
 * forced update jumps ahead of the list, and all state is shared until start() or reset().
 */
package com.valneria.itiaowu.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.ConfirmDialog
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialogFragmentInTop
import com.valneria.itiaowu.entity.AdMessage
import com.valneria.itiaowu.entity.HomeMessageInfo
import com.valneria.itiaowu.entity.MedalItem
import com.valneria.itiaowu.entity.NormalMessage
import com.valneria.itiaowu.entity.PopMessage
import com.valneria.itiaowu.entity.UpdateInfo
import com.valneria.itiaowu.ui.dialog.ActivityAdDialog
import com.valneria.itiaowu.ui.dialog.AnnouncementDialog
import com.valneria.itiaowu.ui.dialog.ArmyDayMsgDialog
import com.valneria.itiaowu.ui.dialog.HomeAdDialog
import com.valneria.itiaowu.ui.dialog.HomeMsgDialog
import com.valneria.itiaowu.ui.dialog.NewYearHomeMsgDialog
import com.valneria.itiaowu.ui.dialog.OperationHomeDialog
import com.valneria.itiaowu.ui.dialog.PrincessHomeDialog
import com.valneria.itiaowu.ui.dialog.ShareMedalDialog
import com.valneria.itiaowu.upgrade.AppUpgradeDialog

/**
 * 首页弹窗队列管理
 *
 * 顺序：
 * 1. 首页弹窗（广告、公告、消息）逐个展示
 * 2. 首页弹窗展示完后显示更新提醒弹窗
 * 3. 没有更新弹窗时进入通知开启引导，最后发送新手引导事件
 *
 * 需要强制更新时直接显示更新弹窗。
 */
object HomePopupQueue {

    /**
     * Ad entries are added first and normal messages after them, so ads are always shown before
     * text or medal dialogs.
     */
    private val popMessages = arrayListOf<PopMessage>()
    /**
     * Mirrors popMessages.size and is recomputed on every showNextPopup() call.
     */
    private var popCount = 0
    /**
     * Index of the next entry to show; it advances once per showNextPopup() call that finds an
     * entry.
     */
    private var popIndex = 0
    /**
     * Set to null once the update step is handled, which showUpgradeDialog() then treats the same
     * as having no update.
     */
    private var updateInfo: UpdateInfo? = null

    /**
     * Queue entries are shown here, while the upgrade and notification dialogs go to the top
     * activity instead.
     */
    private var currentActivity: FragmentActivity? = null

    /** 弹窗队列是否已结束 */
    private var finished = false

    /** 新手引导事件是否已发送，避免重复发送 */
    private var mainGuideShown = false

    /** 首次调用 resume() 时跳过，之后每次调用会解除压制并继续展示弹窗 */
    private var startupPending = true

    /**
     * Clears the loaded data and re-arms the startup skip in resume(); popIndex, popCount,
     * finished and mainGuideShown are left for start() to reset.
     */
    fun reset() {
        currentActivity = null
        updateInfo = null
        popMessages.clear()
        startupPending = true
    }

    /**
     * Even with value = true this calls showNextPopup(), so an empty queue or a forced update
     * still shows the upgrade dialog, because that branch runs before the suppressed check.
     */
    fun setSuppressed(value: Boolean = false) {
        // After finish(), the queue is skipped and only the guide event, posted at most once, is
        // sent.
        if (finished) {
            showMainGuide()
            return
        }
        suppressed = value
        showNextPopup()
    }

    fun resume() {
        if (!UserSession.is_login || finished) {
            return
        }
        // The first qualifying call only consumes the flag and shows nothing; every later call
        // clears suppression and advances the queue by one entry.
        if (startupPending) {
            startupPending = false
        } else {
            // 解除压制并继续展示下一个弹窗
            suppressed = false
            showNextPopup()
        }
    }
    /**
     * 开启消息队列
     *
     * @param homeMsgInfo 首页消息（可为 null）
     * @param updateInfo  版本更新信息（可为 null）
     * @param activity    当前的 FragmentActivity
     */
    fun start(
        homeMsgInfo: HomeMessageInfo?,
        updateInfo: UpdateInfo?,
        activity: FragmentActivity
    ) {
        currentActivity = activity
        popMessages.clear()

        homeMsgInfo?.studentMessageAdvertVOList?.let {
            popMessages.addAll(it)
        }

        homeMsgInfo?.messageVOList?.let {
            popMessages.addAll(it)
        }

        this.updateInfo = updateInfo

        // Example: 2 ads and 1 message give popCount 3, entries 0, 1 and 2 are shown on three
        // calls, and the fourth call reaches the end-of-queue branch.
        popCount = popMessages.size
        popIndex = 0
        suppressed = false
        finished = false
        mainGuideShown = false

        showNextPopup()
    }

    private var suppressed = false

    fun onPermissionGranted() {
        showMainGuide()
    }

    fun onPermissionDenied() {
        showMainGuide()
    }

    /**
     * 跳转到通知设置页面
     */
    fun onOpenSettingsClick(view: View) {
        // The guide event is posted before leaving for the settings screen, so it does not depend
        // on what the user does there.
        showMainGuide()
        openNotificationSettings()
    }
    fun showNotificationPrompt() {
        // Uses the top activity rather than currentActivity; if that is not a FragmentActivity,
        // the method returns without posting the guide event.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (UserSession.show_notification && !isNotificationEnabled()) {
            // The flag is cleared before asking, so the user is prompted once until something sets
            // show_notification again.
            UserSession.show_notification = false
            val title = "通知开启失败，是否前往设置界面手动开启？"
            // API 33 added the POST_NOTIFICATIONS runtime permission, so it is requested directly,
            // and both outcomes post the guide event.
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionXUtil.requestExplainBefore(
                    activity, arrayOf("android.permission.POST_NOTIFICATIONS"),
                    "您还没有开启通知，无法接收到作业、点评等消息通知，是否开启？",
                    title,
                    "开启通知",
                    "开启",
                    "开启通知",
                    "去开启",
                    false, false, false,
                    { onPermissionGranted() },
                    { onPermissionDenied() }
                )
            } else {
                // Below API 33 the user can only be sent to system settings; this dialog cannot be
                // cancelled, and its confirm button posts the guide event and opens that page.
                ConfirmDialog.Builder(activity)
                    .setImmersive(true)
                    .setTitle("开启通知")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setContent("您还没有开启通知，无法接收到作业、点评等消息通知，是否前往设置？")
                    .setConfirmButton("去开启") { onOpenSettingsClick(it) }
                    .build()
                    .show()
            }
        } else {
            showMainGuide()
        }
    }

    /** 判断当前应用是否已开启通知权限 */
    fun isNotificationEnabled(): Boolean {
        // Any failure reading the setting counts as disabled, which makes showNotificationPrompt()
        // prompt.
        return try {
            val manager = AppContext.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.areNotificationsEnabled()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 显示下一个弹窗。当所有弹窗展示完毕时触发更新弹窗 → 通知开启引导
     */
    fun showNextPopup() {
        // Recomputed because the list is cleared at the end of the queue and by reset(), after
        // which the empty-queue branches below apply.
        popCount = popMessages.size
        // A null updateInfo fails this test, because null is not false, and falls through to
        // showUpgradeDialog(), which chains to the notification prompt when the queue is empty.
        if (popCount == 0 && updateInfo?.update == false) {
            showNotificationPrompt()

            return
        }
        // Because && binds tighter than ||, this reads as: queue empty, or update true with
        // isForce "2". With entries pending the chain flag is false, so the queue resumes only on
        // a later call, after the dialog callback has nulled updateInfo.
        if (popCount == 0 || updateInfo?.update == true && updateInfo?.isForce == "2") {
            // 没有首页弹窗或需要强制更新时直接显示更新弹窗（不受 suppressed 影响）
            showUpgradeDialog(popCount == 0)
            return
        }
        // Suppression only holds back queue entries; the upgrade branch above ignores it.
        if (suppressed) return

        // Each call shows at most one entry and returns; nothing here waits for the dialog to
        // close, so the next entry appears only when showNextPopup() is called again.
        if (popIndex < popCount) {
            val popMessage = popMessages[popIndex]

            if (popMessage.popType() == PopMessage.AD) {
                val adMessage = popMessage as AdMessage
                // advertType "3" takes precedence and shows an announcement whatever the pageType.
                if (adMessage.advertType == "3") {
                    // 公告弹窗
                    currentActivity?.let { activity ->
                        val announcementAdDialog = AnnouncementDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("adMessage", adMessage)
                        announcementAdDialog.arguments = bundle
                        announcementAdDialog.isCancelable = false
                        activity.showDialogFragment(announcementAdDialog)
                    }
                } else {
                    when (adMessage.pageType) {
                        "8", "9" -> {
                            currentActivity?.let { activity ->
                                val operationHomeDialog = OperationHomeDialog()
                                val extras = Bundle()
                                // Both "8" and "9" use OperationHomeDialog, and the flag is true
                                // only for "8".
                                extras.putBoolean("is_operation_homework", adMessage.pageType == "8")
                                operationHomeDialog.arguments = extras
                                activity.showDialogFragment(operationHomeDialog)
                            }
                        }
                        "10" -> {
                            currentActivity?.let { activity ->
                                val newYearHomeMsgDialog = NewYearHomeMsgDialog()
                                val bundle = Bundle()
                                bundle.putString("activity_id", adMessage.businessId)
                                newYearHomeMsgDialog.arguments = bundle
                                activity.showDialogFragment(newYearHomeMsgDialog)
                            }
                        }
                        "11" -> {
                            currentActivity?.let { activity ->
                                val princessHomeDialog = PrincessHomeDialog()
                                val index = Bundle()
                                index.putString("key_activity_id", adMessage.businessId)
                                index.putString("cover", adMessage.advertUrl)
                                princessHomeDialog.arguments = index
                                activity.showDialogFragment(princessHomeDialog)
                            }
                        }
                        "12", "13", "14", "15", "16" -> {
                            currentActivity?.let { activity ->
                                val armyDayMsgDialog = ArmyDayMsgDialog()
                                val extras = Bundle()
                                extras.putString("activity_id", adMessage.businessId)
                                extras.putString("cover", adMessage.advertUrl)
                                armyDayMsgDialog.arguments = extras
                                activity.showDialogFragment(armyDayMsgDialog)
                            }
                        }
                        "100" -> {
                            // 活动广告弹窗
                            currentActivity?.let { activity ->
                                val activityAdDialog = ActivityAdDialog()
                                val bundle = Bundle()
                                bundle.putString("cover", adMessage.advertUrl)
                                activityAdDialog.arguments = bundle
                                activity.showDialogFragment(activityAdDialog)
                            }
                        }
                        "101" -> {
                            // 建军节
                            currentActivity?.let { activity ->
                                val armyDayMsgDialog = ArmyDayMsgDialog()
                                val extras = Bundle()
                                extras.putString("activity_id", "test")
                                extras.putString("cover", adMessage.advertUrl)
                                armyDayMsgDialog.arguments = extras
                                activity.showDialogFragment(armyDayMsgDialog)
                            }
                        }
                        else -> {
                            // 首页广告弹窗
                            currentActivity?.let { activity ->
                                val homeAdDialog = HomeAdDialog()
                                val bundle = Bundle()
                                bundle.putParcelable("key_home_ad_message", adMessage)
                                homeAdDialog.arguments = bundle
                                activity.showDialogFragment(homeAdDialog)
                            }
                        }
                    }
                }
            }
            if (popMessage.popType() == PopMessage.NORMAL) {
                val normalMessage = popMessage as NormalMessage
                // Normal messages whose messageType is neither "2" nor "3" show nothing but still
                // use up their slot.
                if (normalMessage.messageType == "2") {
                    // 普通文本弹窗
                    currentActivity?.let { activity ->
                        val homeMsgDialog = HomeMsgDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("key_home_normal_message", normalMessage)
                        homeMsgDialog.arguments = bundle
                        activity.showDialogFragment(homeMsgDialog)
                    }
                } else if (normalMessage.messageType == "3") {
                    // 奖励
                    val shareMedalInfo = MedalItem()
                    shareMedalInfo.shareContent = normalMessage.shareContent
                    shareMedalInfo.shareImg = normalMessage.shareImg
                    shareMedalInfo.shareTitle = normalMessage.shareTitle
                    shareMedalInfo.imgLightUrl = normalMessage.medalPath
                    currentActivity?.let { activity ->
                        val shareMedalDialog = ShareMedalDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("key_share_medal_info", shareMedalInfo)
                        shareMedalDialog.arguments = bundle
                        activity.showDialogFragment(shareMedalDialog)
                    }
                }
            }
            // Advanced even when no dialog was shown, for example when currentActivity is null, so
            // such an entry is skipped rather than retried.
            popIndex++
        } else {
            // 所有首页弹窗已展示完毕，清空消息队列
            popMessages.clear()
            popIndex = 0
            popCount = 0
            // 检查更新弹窗
            suppressed = false
            showUpgradeDialog(true)
        }
    }

    /**
     * 显示更新提醒弹窗
     *
     * @param chainToNotificationPrompt 首页弹窗队列结束时为 true：没有更新弹窗时继续通知开启引导，
     * 更新弹窗关闭后发送新手引导事件
     */
    fun showUpgradeDialog(chainToNotificationPrompt: Boolean = false) {
        // isDialogShowing is set before showing, so repeated calls while the dialog is up neither
        // open a second one nor reach the else branch.
        if (updateInfo?.update == true && updateInfo?.isDialogShowing == false) {
            updateInfo?.isDialogShowing = true
            val upgradeDialog = AppUpgradeDialog()
            val bundle = Bundle()
            bundle.putParcelable("key_app_update_info", updateInfo)
            upgradeDialog.arguments = bundle

            // The callback clears updateInfo, which lets a queue held back by a forced update
            // continue; it posts the guide event only at the end of the queue.
            showDialogFragmentInTop(upgradeDialog) {
                updateInfo = null
                if (chainToNotificationPrompt) {
                    showMainGuide()
                }
            }
        } else if (updateInfo?.isDialogShowing != true) {
            updateInfo = null
            if (chainToNotificationPrompt) {
                showNotificationPrompt()
            }
        }
    }

    /**
     * 标记弹窗队列已结束：之后 [resume] 不再继续展示弹窗，
     * [setSuppressed] 直接发送新手引导事件
     */
    fun finish() {
        finished = true
    }

    fun showMainGuide() {
        // Guards against duplicate posts from the several paths that end here; only start()
        // re-arms it.
        if (!mainGuideShown) {
            LiveEventBus.get<Boolean>("event_show_main_guide").post(true)
            mainGuideShown = true
        }
    }
    /** 跳转到应用的通知设置页 */
    fun openNotificationSettings() {
        // If no activity is on top, the intent is built but not started.
        val activity = ActivityUtils.getTopActivity()
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppContext.instance.packageName)
        activity?.startActivity(intent)
    }
}
