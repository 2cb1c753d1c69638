/*
 * Runs the game lobby screen: a pager of dance levels with a clickable title indicator, a
 * pull-to-refresh room list, a monthly practice summary, and buttons to create, join or scan into
 * rooms or open the record page. Data from FunGameViewModel LiveData and LiveEventBus events is
 * observed in initListener and passed to handler functions in the companion object, which take the
 * activity as a parameter and update its views, adapters or floating windows. On each return to
 * the screen, onResume asks again for history, room card count, invite count and rooms. The invite
 * badge window reuses one InviteDragView; onPause cancels it and it is shown again when the invite
 * count is positive.
 */
package com.valneria.itiaowu.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.helpers.showDefaultToast
import app.text.ColorTextSpan
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.camera.scan.CameraScan
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.common.functions.startGameProcessService
import com.valneria.itiaowu.databinding.ActivityFunGameBinding
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.GameHistoryInfo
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
import com.valneria.itiaowu.ui.adapter.FunGamePagerAdapter
import com.valneria.itiaowu.ui.common.QRCodeScanActivity
import com.valneria.itiaowu.utils.IndicatorViewPager2Helper
import com.valneria.itiaowu.widget.TextIndicatorTitleView
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

class FunGameActivity : BaseActivity<ActivityFunGameBinding>() {

    /**
     * Inflated on first access under a lock, so createBinding and every other use of binding share
     * one instance.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFunGameBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityFunGameBinding {
        return binding
    }

    private val pagerAdapter by lazy {
        FunGamePagerAdapter(this)
    }

    private val viewModel by viewModels<FunGameViewModel>()

    /**
     * Only the first onResume loads the room list at once; the flag is then cleared so later
     * resumes take the delayed path.
     */
    var firstResume = true

    private val roomAdapter by lazy {
        FunGameRoomAdapter()
    }

    /**
     * onLoginEvent also calls this, so each login-success event reloads the dance levels and
     * records the show event again.
     */
    override fun initData() {
        viewModel.loadDanceLevels()
        EventTracker.track(eventName = "game_list_show", category = "game")
    }

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.apply {
            width = getStatusBarHeight()
        }

        binding.ivBack.setDebouncedClick {
            onExitClick(this)
        }

        binding.fixDragLayout.setViewPager2(binding.viewPager2)
        // User swiping is turned off, so page changes come from code such as onTitleClick rather
        // than from swipes.
        binding.viewPager2.apply {
            isUserInputEnabled = false
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
        }


        binding.rvRooms.apply {
            // 设置RecyclerView的Adapter
            adapter = roomAdapter
            layoutManager = LinearLayoutManager(this@FunGameActivity)
            addItemDecoration(
                LinearItemDecoration(
                    convertDpToPxInt(14)
                )
            )
        }


        binding.loadingState.apply {
            setEmptyText("暂无房间")
        }

        // 设置下拉刷新颜色
        binding.refreshLayout.setColorSchemeResources(R.color.color_ff6162)
        binding.refreshLayout.setOnRefreshListener {
            onRefreshRooms(this)
        }
        // The loading state shows until the first room list arrives; onRoomsChanged then sets its
        // visibility from whether that list is empty.
        binding.loadingState.showLoading()

        roomAdapter.setOnDebouncedItemClick { adapter, _, position ->
            onRoomItemClick(this, adapter, position)
        }

        binding.tvMyRecord.setDebouncedClick {
            openRecordPage()
        }

        binding.tvCreateRoom.setDebouncedClick {
            onCreateRoomClick(this)
        }

        binding.tvJoinRoom.setDebouncedClick {
            onJoinRoomClick(this)
        }

        // Draws the summary with zeros before any history has loaded; onHistoryChanged redraws it
        // with real values.
        showHistory(null)
    }

    private fun openRecordPage() {
        checkLoginAndRun {
            startRecordActivity()
        }
    }

    /**
     * Each observer is tied to this activity's lifecycle and forwards to a companion handler,
     * passing the activity in explicitly.
     */
    override fun initListener() {
        viewModel.danceLevelList.observe(this) {
            onDanceLevelsChanged(this, it)
        }
        LiveEventBus.get("event_login_success", Boolean::class.javaObjectType)
            .observe(this) {
                onLoginEvent(this, it)
            }
        viewModel.gameHistory.observe(this) {
            onHistoryChanged(this, it)
        }
        viewModel.roomList.observe(this) {
            onRoomsChanged(this, it)
        }
        LiveEventBus.get("event_exchange_room_card_success", Int::class.javaObjectType)
            .observe(this) {
                onRoomCardExchanged(this, it)
            }
        LiveEventBus.get("event_push_custom_msg", CustomPushInfo::class.java)
            .observe(this) {
                onCustomPushReceived(this, it)
            }
        LiveEventBus.get("event_invite_pop_close", Boolean::class.javaObjectType)
            .observe(this) {
                onInvitePopClose(this, it)
            }
        viewModel.inviteCount.observe(this) {
            onInviteCountChanged(this, it)
        }
        LiveEventBus.get("event_refresh_message_count", Boolean::class.javaObjectType)
            .observe(this) {
                onMessageCountRefresh(this, it)
            }
    }

    /**
     * Created on the first positive invite count and kept, so the same view instance is attached
     * again each time the floating window is shown.
     */
    var inviteDragView: InviteDragView? = null


    /**
     * Builds a new navigator for each level list and binds it to the pager, so the titles follow
     * the same list the pager adapter got in onDanceLevelsChanged.
     */
    private fun setupIndicator(dataList: ArrayList<DanceLevelInfo>) {
        val commonNavigator = CommonNavigator(this)
        val titleAdapter = TitleNavigatorAdapter(dataList, this)
        commonNavigator.adapter = titleAdapter

        binding.indicator.setNavigator(commonNavigator)
        IndicatorViewPager2Helper.bind(binding.indicator, binding.viewPager2)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Removes the invite badge window while the screen is not in front; onResume calls
     * refreshInviteCount, and a new positive value in inviteCount brings it back through
     * onInviteCountChanged.
     */
    override fun onPause() {
        super.onPause()
        EasyWindow.cancelByTag("invite_drag_view")
    }

    /**
     * Full screen is applied again on each resume, and history, card count and invite count are
     * reloaded every time, not just on first start.
     */
    override fun onResume() {
        super.onResume()
        setFullScreen()
        // Runs on lifecycleScope, so if the activity is destroyed within the 1500 ms the service
        // start is cancelled with it.
        lifecycleScope.launch {
            delay(1500)
            startGameProcessService()
        }
        viewModel.loadGameHistory()
        viewModel.loadRoomCardCount()
        viewModel.refreshInviteCount()
        // The first resume loads rooms at once; later resumes wait 500 ms first, also on
        // lifecycleScope.
        if (firstResume) {
            firstResume = false
            viewModel.loadRoomList()
        } else {
            lifecycleScope.launch {
                delay(500)
                viewModel.loadRoomList()
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as
     * registerForActivityResult requires; each result goes to onScanResult.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onScanResult(this, it) // 处理扫码返回的结果代码
    }

    /**
     * Opens QRCodeScanActivity through scanLauncher; the scanned code comes back in onScanResult.
     */
    fun launchScan() {
        val intent = Intent(this, QRCodeScanActivity::class.java)
        scanLauncher.launch(intent)
    }

    /**
     * Gives one title per dance level plus a filled indicator behind the selected one; it keeps
     * the activity so a title click can switch the pager.
     */
    class TitleNavigatorAdapter(
        private val list: ArrayList<DanceLevelInfo>,
        private val activity: FunGameActivity
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        /**
         * Selected and normal colors are both white, so only the 18 versus 16 text size marks the
         * selected title.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val info = list[index]
            val simplePagerTitleView = TextIndicatorTitleView(context)
            simplePagerTitleView.text = info.value
            simplePagerTitleView.selectTextSize = 18f
            simplePagerTitleView.defaultTextSize = 16f
            simplePagerTitleView.selectedColor = Color.WHITE
            simplePagerTitleView.normalColor = Color.WHITE

            // Example: at density 3.0, 15 dp becomes 45 px of padding on each side.
            val padding = convertDpToPxInt(15)
            simplePagerTitleView.setPadding(padding, 0, padding, 0)
            simplePagerTitleView.setDebouncedClick {
                onTitleClick(activity, index, this)
            }
            return simplePagerTitleView
        }

        /**
         * Draws the selected-title background in a fixed purple, padded 14 dp horizontally and 4
         * dp vertically around the title.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            return WrapPagerIndicator(context).apply {
                fillColor = Color.parseColor("#B58BE6")
                horizontalPadding = convertDpToPxInt(14)
                verticalPadding = convertDpToPxInt(4)
            }
        }
    }

    companion object {
        fun onRoomItemClick(
            activity: FunGameActivity,
            adapter: BaseQuickAdapter<*, *>,
            position: Int
        ) {
            // The cast allows null, so a null item at that position is ignored; a missing roomCode
            // or id is passed to joinRoom as an empty string.
            val item = adapter.getItem(position) as GameRoomInfo?
            if (item != null) {
                activity.viewModel.joinRoom(activity, item.roomCode ?: "", item.id ?: "")
            }
        }

        /**
         * The same list feeds the pager adapter and the indicator, so page index and title index
         * line up.
         */
        fun onDanceLevelsChanged(
            activity: FunGameActivity,
            danceLevels: ArrayList<DanceLevelInfo>
        ) {
            activity.pagerAdapter.setLevels(danceLevels)
            activity.setupIndicator(danceLevels)
        }

        /**
         * The Boolean payload is not used; any login-success event triggers the reload.
         */
        fun onLoginEvent(activity: FunGameActivity, it: Boolean) {
            activity.initData()
        }

        fun onHistoryChanged(activity: FunGameActivity, it: GameHistoryInfo?) {
            activity.showHistory(it)
        }

        fun onRoomsChanged(
            activity: FunGameActivity,
            it: ArrayList<GameRoomInfo>?
        ) {
            // The loading state is shown when the list is null or empty and hidden otherwise, and
            // the refresh spinner is stopped on each update, including the one that follows a
            // manual pull.
            activity.binding.loadingState.setViewVisible(it.isNullOrEmpty())
            activity.binding.refreshLayout.isRefreshing = false
            activity.roomAdapter.submitList(it)
        }

        /**
         * Reloads the room card count, then shows GetRewardDialog with the exchanged amount under
         * the "count" argument.
         */
        fun onRoomCardExchanged(activity: FunGameActivity, count: Int) {
            activity.viewModel.loadRoomCardCount()
            activity.showDialogFragment(GetRewardDialog().apply {
                arguments = Bundle().apply {
                    putInt("count", count)
                }
            })
        }

        /**
         * Only type "1" pushes are shown, and only while the activity is at least RESUMED, so a
         * push received while paused shows nothing here. Any error while building or showing the
         * window is logged rather than thrown.
         */
        fun onCustomPushReceived(activity: FunGameActivity, msgInfo: CustomPushInfo) {
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && msgInfo.type == "1") {
                try {
                    // The offset is minus half the root height plus 70 dp; example: a root height
                    // of 2000 px at density 3.0 gives -1000 + 210 = -790.
                    val windowHeight = -activity.binding.clRoot.height / 2
                    val top = windowHeight + convertDpToPxInt(70)
                    (EasyWindow.with(activity).apply {
                        setContentView(
                            InviteView(
                                activity,
                                msgInfo = msgInfo,
                                windowTag = "fun_game_invite"
                            )
                        )
                        setGravity(GravityCompat.END)
                        setAnimStyle(R.style.RightInRightOutAnim)
                        setYOffset(top)
                        setTag("fun_game_invite")
                    }).show()
                } catch (e: Throwable) {
                    logError(e, "PushUtil", "json解析错误")
                }
            }
        }

        /**
         * Closing an invite popup asks for the invite count again, so the badge can update or go
         * away.
         */
        fun onInvitePopClose(activity: FunGameActivity, any: Boolean) {
            activity.viewModel.refreshInviteCount()
        }

        /**
         * A positive count shows or updates the draggable badge window; zero or less cancels it.
         */
        fun onInviteCountChanged(activity: FunGameActivity, integer: Int) {
            if (integer > 0) {
                if (activity.inviteDragView == null) {
                    activity.inviteDragView = InviteDragView(activity, dataCount = integer)
                }
                // The count is set even right after creation, so a view reused from an earlier
                // show gets the new value.
                activity.inviteDragView?.setDataCount(integer)
                try {
                    val windowHeight = -activity.binding.clRoot.height / 2
                    // Adds 44 dp more than the push window's offset; example at density 3.0 and
                    // root height 2000 px: -1000 + 342 = -658.
                    val top = windowHeight + convertDpToPxInt(70 + 44)
                    // If the window is already showing, the count was updated in place above, so
                    // no second window is added.
                    if (EasyWindow.existShowingByTag("invite_drag_view")) {
                        return
                    }
                    try {
                        // An Android view can have only one parent, so it is detached from any
                        // earlier window before being set as content again; when it has no parent
                        // the cast fails and the empty catch skips the step.
                        val parent = activity.inviteDragView!!.parent as ViewGroup
                        parent.removeView(activity.inviteDragView)
                    } catch (_: Throwable) {
                    }
                    (EasyWindow.with(activity).apply {
                        setContentView(activity.inviteDragView)
                        setGravity(GravityCompat.END)
                        // These flags let the badge lay out beyond the screen limits and let
                        // touches outside it reach the activity, without the badge taking focus;
                        // SpringBackDraggable lets the user drag it.
                        addWindowFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        addWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                        addWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                        addWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                        addWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                        setDraggable(SpringBackDraggable())
                        setAnimStyle(R.style.RightInRightOutAnim)
                        setYOffset(top)
                        setTag("invite_drag_view")
                    }).show()
                } catch (e: Throwable) {
                    logError(e, "PushUtil", "json解析错误")
                }
            } else {
                EasyWindow.cancelByTag("invite_drag_view")
            }
        }

        fun onMessageCountRefresh(activity: FunGameActivity, it: Boolean) {
            activity.viewModel.refreshInviteCount()
        }

        /**
         * Only RESULT_OK is handled; a cancelled scan does nothing.
         */
        fun onScanResult(
            activity: FunGameActivity,
            it: ActivityResult
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                // 从扫码结果中获取房间号
                val roomCode = it.data?.getStringExtra(CameraScan.SCAN_RESULT) ?: ""
                val roomCodeInt = roomCode.toIntOrNull()
                // Accepted codes are non-empty, parse as an Int and have at most 6 characters:
                // "123456" opens JoinRoomScanResultDialog with it as "room_code", while "1234567"
                // or "12ab" shows an error toast.
                if (roomCode.isEmpty() || roomCodeInt == null || roomCode.length > 6) {
                    showDefaultToast("二维码错误")
                } else {
                    activity.showDialogFragment(JoinRoomScanResultDialog().apply {
                        arguments = Bundle().apply {
                            putString("room_code", roomCode)
                        }
                    })
                }
            }
        }

        /**
         * Reloads the room list for pull-to-refresh; the spinner stops in onRoomsChanged when the
         * new list arrives.
         */
        fun onRefreshRooms(activity: FunGameActivity) {
            activity.viewModel.loadRoomList()
            EventTracker.track(eventName = "game_refresh_room", category = "game")
        }

        fun onTitleClick(
            activity: FunGameActivity,
            index: Int,
            navigatorAdapter: TitleNavigatorAdapter
        ) {
            // Jumps without animation, then redraws the titles so the selected style moves to the
            // clicked index.
            activity.binding.viewPager2.setCurrentItem(index, false)
            navigatorAdapter.notifyDataSetChanged()
        }

        /**
         * The track call sits outside the checkLoginAndRun block, so it is recorded on every
         * click, whether or not the dialog opens.
         */
        fun onCreateRoomClick(activity: FunGameActivity) {
            checkLoginAndRun {
                showCreateRoomDialog(activity)
            }
            EventTracker.track(eventName = "game_create_room_click", category = "game")
        }

        fun showCreateRoomDialog(activity: FunGameActivity) {
            activity.showDialogFragment(CreateRoomDialog())
        }

        /**
         * As with create, the join click is tracked outside the checkLoginAndRun block.
         */
        fun onJoinRoomClick(activity: FunGameActivity) {
            checkLoginAndRun {
                showJoinRoomDialog(activity)
            }
            EventTracker.track(eventName = "game_join_room_click", category = "game")
        }

        fun showJoinRoomDialog(activity: FunGameActivity) {
            activity.showDialogFragment(JoinRoomDialog())
        }

        fun onExitClick(activity: FunGameActivity) {
            EventTracker.track(eventName = "game_exit_click", category = "game")
            activity.finish()
        }

        /**
         * Starts the record screen from whatever activity is on top, not from a passed activity;
         * if there is no top activity, nothing happens.
         */
        fun startRecordActivity() {
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(Intent(topActivity, FunGameRecordActivity::class.java))
        }
    }

    /**
     * Builds one styled line in which count, minutes and percentage are yellow at size 18 and most
     * labels are vertically centered. Null info shows 0 for count and time, and a null or empty
     * proportion shows "0%".
     */
    fun showHistory(it: GameHistoryInfo?) {
        SpanUtils.with(binding.tvRecord)
            .append("本月共练习").setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .append(it?.practiceCount ?: "0").setFontSize(18, true)
            .setSpans(ColorTextSpan(Color.parseColor("#FFD644")))
            .append("次").setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .appendSpace(convertDpToPxInt(8))
            .append("共计").append(it?.practiceTime ?: "0").setFontSize(18, true)
            .setSpans(ColorTextSpan(Color.parseColor("#FFD644")))
            .append("分钟").setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .appendSpace(convertDpToPxInt(16))
            .append("超过全国").setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .append("${if (it?.proportion.isNullOrEmpty()) "0" else it?.proportion}%")
            .setFontSize(18, true)
            .setSpans(ColorTextSpan(Color.parseColor("#FFD644")))
            .append("的小朋友").setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .append(" ")
            .create()
    }
}

// dp 转 px，四舍五入取整
private fun convertDpToPxInt(dp: Int): Int {
    // Adds 0.5 before truncating to round to the nearest pixel: 14 dp at density 2.75 is 38.5 +
    // 0.5 = 39 px.
    return (dp * getAppResources().displayMetrics.density + 0.5f).toInt()
}
