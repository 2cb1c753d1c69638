/*
 * Shows the list of game rooms and the entry points into a match: creating a room, quick start,
 * single-player training and joining by QR scan. Room data and invite counts come from
 * FunGameViewModel as LiveData. App-wide LiveEventBus events trigger a reward dialog, a pushed
 * invite popup and invite-count refreshes. Pushed invites and the unread-invite badge are shown as
 * EasyWindow floating windows identified by tags. Every handler lives in the companion object and
 * takes the activity as a parameter, reaching its binding, view model and adapter through it. Each
 * resume reloads card count, invite count and the room list.
 */
package com.valneria.itiaowu.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.camera.scan.CameraScan
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogFragment as showDialog
import com.valneria.itiaowu.common.functions.startGameProcessService
import com.valneria.itiaowu.databinding.ActivityGamePkBinding
import com.valneria.itiaowu.game.adapter.FunGameRoomAdapter
import com.valneria.itiaowu.game.dialog.CreateRoomDialog
import com.valneria.itiaowu.game.dialog.GetRewardDialog
import com.valneria.itiaowu.game.dialog.JoinRoomDialog
import com.valneria.itiaowu.game.dialog.JoinRoomScanResultDialog
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.game.entity.GameRoomInfo
import com.valneria.itiaowu.game.viewmodel.FunGameViewModel
import com.valneria.itiaowu.game.widget.InviteDragView
import com.valneria.itiaowu.game.widget.InviteView
import com.valneria.itiaowu.ui.common.QRCodeScanActivity
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import app.tracker.EventTracker
import app.helpers.showDefaultToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class GamePkActivity : BaseActivity<ActivityGamePkBinding>() {

    /**
     * Inflated once on first access; createBinding hands the same instance back, so the base class
     * and the companion handlers all work on one view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityGamePkBinding.inflate(layoutInflater)
    }

    private val viewModel: FunGameViewModel by viewModels()

    /**
     * Only the first onResume loads the room list at once; later resumes wait 500ms first.
     */
    private var firstResume = true

    /**
     * Built on first use in initView, before any rooms arrive.
     */
    private val roomAdapter by lazy {createRoomAdapter()}

    /** 扫码入房的结果 launcher */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onScanResult(this@GamePkActivity,it) }

    /**
     * Kept between invite-count updates so the same floating view is reused and only its count
     * changes.
     */
    var inviteDragView:InviteDragView? = null

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setDebouncedClick {
            onBackClick(this)
        }

        // 房间列表
        binding.rvRooms.apply {
            adapter = roomAdapter
            layoutManager = LinearLayoutManager(this@GamePkActivity)
            // Converts 14dp to pixels with rounding: at density 3.0, 14 * 3 + 0.5 = 42.5, which
            // truncates to 42px of item spacing.
            addItemDecoration(LinearItemDecoration((14 * getCurrentResources().displayMetrics.density + 0.5f).toInt()))
        }

        // 下拉刷新
        binding.refreshLayout.setColorSchemeResources(R.color.color_ff6162)
        // Pull-to-refresh only asks for a reload; the spinner is stopped in onRoomsLoaded when the
        // list arrives.
        binding.refreshLayout.setOnRefreshListener {
            requestRefresh(this)
        }
        // Stays visible until the first roomList emission reaches onRoomsLoaded.
        binding.loadingState.showLoading()

        // 房间列表点击：进房
        roomAdapter.setOnDebouncedItemClick { adapter, view, position ->
            onRoomItemClick(this, adapter, view, position)
        }
        // 创建房间
        binding.viewCreateRoom.setDebouncedClick {
            onCreateRoomClick(this)
        }
        // 快速开始
        binding.viewQuickStart.setDebouncedClick {
            onQuickStartClick(this)
        }
        // 单人训练
        binding.viewSingleTrain.setDebouncedClick {
            onSingleTrainClick()
        }
        // 刷新房间
        binding.llRefresh.setDebouncedClick {
            onRefreshRoomClick(this)
        }
    }

    override fun initListener() {
        /** 房间列表加载完成 */
        viewModel.roomList.observe(this) {
            onRoomsLoaded(this, it)
        }

        // 监听兑换房卡成功

        LiveEventBus.get("event_exchange_room_card_success", Int::class.javaObjectType).observe(this) {
            showRewardDialog(this, it)
        }

        // Only type "1" pushes received while the page is resumed become a popup; the filtering is
        // in showCustomPushInvite.
        LiveEventBus.get("event_push_custom_msg", CustomPushInfo::class.java).observe(this) {
            showCustomPushInvite(this,it)
        }

        // 收到邀请点击关闭
        LiveEventBus.get("event_invite_pop_close", Boolean::class.javaObjectType).observe(this) {
            onInvitePopClosed(this, it)
        }
        // 未读数变化
        viewModel.inviteCount.observe(this) {
            // Each new count shows, updates or removes the draggable invite window.
            updateInviteDrag(this, it)
        }
        LiveEventBus.get("event_refresh_message_count", Boolean::class.javaObjectType).observe(this) {
            refreshMessageCount(this, it)
        }

    }

    override fun createBinding(): ActivityGamePkBinding = binding


    override fun onPause() {
        super.onPause()
        // Removes the floating invite badge when the page leaves the foreground; it is shown again
        // only when updateInviteDrag runs with a positive count.
        EasyWindow.cancelByTag("invite_drag_view")
    }

    override fun onResume() {
        super.onResume()
        setFullScreen()
        // Runs in lifecycleScope, so the service start is dropped if the activity is destroyed
        // within the 1500ms delay.
        lifecycleScope.launch {
            delay(1500)
            this@GamePkActivity.startGameProcessService()
        }
        viewModel.loadRoomCardCount()
        viewModel.refreshInviteCount()
        if (firstResume) {
            firstResume = false
            viewModel.loadRoomList()// 首次进入，立即加载
        } else {
            // 非首次进入，延迟 500ms 再刷新
            lifecycleScope.launch {
                delay(500)
                viewModel.loadRoomList()
            }
        }
        // Logged on every resume, not just the first.
        EventTracker.track(eventValue = "1", eventName = "sports_page_show", pageName = "sports")
    }

    /**
     * 扫码入房逻辑：扫码扫描到房间号后，展示房间信息弹窗。
     */
    fun launchScanner() {
        scanLauncher.launch(Intent(this, QRCodeScanActivity::class.java))
    }

    /**
     * True while paused, stopped or not yet resumed.
     */
    fun isContentHidden() = isPageVisible().not()

    fun isContentShown() = isPageVisible()

    private fun isPageVisible() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)


    companion object {
        // The flag carried by the event is ignored; any event re-queries the invite count.
        private fun refreshMessageCount(
            instance: GamePkActivity,
            b: Boolean
        ) {
            instance.viewModel.refreshInviteCount()
        }

        private fun onScanResult(
            instance: GamePkActivity,
            it: ActivityResult
        ) {
            // A cancelled or failed scan is ignored without a message.
            if (it.resultCode == Activity.RESULT_OK) {
                val code = it.data?.getStringExtra(CameraScan.SCAN_RESULT).orEmpty()
                val codeInt = code.toIntOrNull()
                // Accepts only text that parses as an Int and is at most 6 characters: "123456"
                // opens the dialog, while "1234567" and "12a4" show the error toast.
                if (code.isEmpty() || codeInt == null || code.length > 6) {
                    showDefaultToast("二维码错误")
                    return
                }
                // The scanned text is passed unchanged under "room_code" for the dialog to use.
                instance.showDialog(JoinRoomScanResultDialog().apply {
                    arguments = Bundle().apply {
                        putString("room_code", code)
                    }
                })
            }
        }

        private fun viewModelOf(instance: GamePkActivity) =
            instance.viewModel

        private fun createRoomAdapter() =
            FunGameRoomAdapter()

        /**
         * 快速开始
         */
        private fun onQuickStartClick(instance: GamePkActivity) {
            // The dialog opens only when the login check passes, but the click is tracked in
            // either case.
            checkLoginAndRun {
                showJoinRoomDialog(instance)
            }
            EventTracker.track(eventName = "sports_quick_start_click", pageName = "sports")
        }

        private fun showJoinRoomDialog(instance: GamePkActivity) {
            instance.showDialog(JoinRoomDialog())
        }

        /**
         * 单人训练
         */
        private fun onSingleTrainClick() {
            checkLoginAndRun {
                openSingleTrainPage()
            }
            EventTracker.track(eventName = "sports_single_person_click", pageName = "sports")
        }

        private fun openSingleTrainPage() {
            // Starts from whatever activity is on top rather than from this page; if there is
            // none, nothing opens.
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(Intent(it, FunGameActivity::class.java))
            }
        }

        private fun onRefreshRoomClick(instance: GamePkActivity) {
            // Shows the loading state before reloading; onRoomsLoaded updates it when the list
            // arrives.
            instance.binding.loadingState.showLoading()
            viewModelOf(instance).loadRoomList()
            EventTracker.track(eventName = "sports_refresh_room_click", pageName = "sports")
        }

        private fun onBackClick(instance: GamePkActivity) {
            EventTracker.track(eventName = "sports_exit_click", pageName = "sports")
            instance.finish()
        }

        private fun requestRefresh(instance: GamePkActivity) {
            viewModelOf(instance).loadRoomList()
        }

        private fun onRoomItemClick(
            instance: GamePkActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A null item is skipped; a missing roomCode or id is passed to joinRoom as an empty
            // string.
            val room = adapter.getItem(position) as GameRoomInfo?
            if (room != null) {
                val roomCode = room.roomCode ?: ""
                val gameId = room.id ?: ""
                viewModelOf(instance).joinRoom(instance, roomCode, gameId)
            }
        }

        private fun onCreateRoomClick(instance: GamePkActivity) {
            checkLoginAndRun {
                showCreateRoomDialog(instance)
            }
            EventTracker.track(eventName = "sports_create_room_click", pageName = "sports")
        }

        private fun showCreateRoomDialog(instance: GamePkActivity) {
            instance.showDialog(CreateRoomDialog())
        }

        private fun onRoomsLoaded(
            instance: GamePkActivity,
            rooms: ArrayList<GameRoomInfo>?
        ) {
            // The loading state is made visible for a null or empty list and hidden otherwise, so
            // it also acts as the empty view.
            instance.binding.loadingState.setViewVisible(rooms == null || rooms.isEmpty())
            // Stops the pull-to-refresh spinner whether the reload came from a pull, a button or
            // onResume.
            instance.binding.refreshLayout.isRefreshing = false
            instance.roomAdapter.submitList(rooms)
        }

        /**
         * 显示奖励弹出
         */
        private fun showRewardDialog(instance: GamePkActivity,count:Int) {
            // Reloads the card count first so the page balance follows the exchange before the
            // reward dialog appears.
            viewModelOf(instance).loadRoomCardCount()
            instance.showDialog(GetRewardDialog().apply {
                arguments = Bundle().apply {
                    putInt("count", count)
                }
            })
        }

        /**
         * 显示自定义消息推送
         */
        private fun showCustomPushInvite(
            instance: GamePkActivity,
            msgInfo: CustomPushInfo
        ) {
            // Drops the push when the page is not at least RESUMED or its type is not "1"; nothing
            // is queued for later.
            if (!instance.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || msgInfo.type != "1") {
                return
            }
            // Any failure while building or showing the popup is logged, not thrown.
            runCatching {
                val inviteView = InviteView(
                    instance,windowTag = "fun_game_invite",msgInfo = msgInfo
                )
                // The offset moves the popup up by half the root height and back down by 70dp:
                // with a 2000px root at density 3.0, -1000 + 210 = -790.
                val clientHeight = - (instance.binding.clRoot.height / 2)
                EasyWindow.with(instance)
                    .setContentView(inviteView)
                    .setGravity(Gravity.END)
                    .setAnimStyle(R.style.RightInRightOutAnim)
                    .setYOffset(clientHeight + (70 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                    .setTag("fun_game_invite")
                    .show()
            }.exceptionOrNull()?.let {
                logError(it, "PushUtil", "json解析错误")
            }
        }

        /**
         * 收到邀请点击关闭
         */
        private fun onInvitePopClosed(
            instance: GamePkActivity,
            b: Boolean
        ) {
            viewModelOf(instance).refreshInviteCount()
        }

        /**
         * 拖动view
         */
        fun updateInviteDrag(instance:GamePkActivity, messageCount:Int) {
            // A zero or negative count removes the badge window and stops here.
            if (messageCount > 0) {
                instance.run {
                    // The view is created once with the first positive count; later calls only
                    // push the new count into it.
                    if (inviteDragView == null) {
                        inviteDragView = InviteDragView(this,dataCount = messageCount)
                    }
                    inviteDragView?.setDataCount(messageCount)
                }
            } else {
                EasyWindow.cancelByTag("invite_drag_view")
                return
            }
            runCatching {
                val clientHeight = - (instance.createBinding().clRoot.height / 2)
                // If the badge window is already showing, the count update above is all that is
                // needed, so no second window is added.
                if (EasyWindow.existShowingByTag("invite_drag_view")) {
                    return
                }
                // 先从原父布局移除，失败时忽略
                runCatching {
                    val viewParentParent = (instance.inviteDragView!!.parent as ViewGroup)
                    viewParentParent.removeView( instance.inviteDragView!!)
                }
                EasyWindow.with(instance)
                    .setContentView(instance.inviteDragView)
                    .setGravity(Gravity.END)
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                    .setDraggable(SpringBackDraggable())
                    .setAnimStyle(R.style.RightInRightOutAnim)
                    .setYOffset(clientHeight + (114 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                    .setTag("invite_drag_view")
                    .show()
            }.exceptionOrNull()?.let {
                logError(it, "PushUtil", "json解析错误")
            }
        }

    }
}
