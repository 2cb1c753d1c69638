/*
 * Shows one paged list of messages, chosen by the "type" argument, and reacts to taps on them. The
 * first load runs on the first resume. Later pages come from the trailing load-more footer, and
 * failures can be retried from the footer or the loading view. All of these share the page
 * counter, which the request and its callbacks both read. A tap on a "1"-type list opens a detail
 * screen picked by messageType; any other list type opens an invite dialog. Invite results,
 * whether from the dialog or from event-bus events, write the new status back into the shown
 * items.
 */
package com.valneria.itiaowu.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import com.valneria.itiaowu.common.functions.showDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentMessageBinding
import com.valneria.itiaowu.databinding.ItemMessageCenterBinding
import com.valneria.itiaowu.entity.MessageList
import com.valneria.itiaowu.entity.NormalMessage
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.game.dialog.InviteDialog
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.adapter.loadmore.DefaultLoadMoreAdapter
import com.valneria.itiaowu.ui.encourage.EnergyBeanDetailActivity
import com.valneria.itiaowu.ui.encourage.MyMedalActivity
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.ui.homework.HomeworkDetailActivity
import com.valneria.itiaowu.ui.homework.MyCourseScheduleActivity
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import app.helpers.showDefaultToast
import app.user.UserSession
import router.ActivityDetailRouter

/**
 * 消息列表
 */
class MessagePagerFragment : Fragment(R.layout.fragment_message) {

    private val binding by viewBinding(FragmentMessageBinding::bind)

    /**
     * Read lazily from the arguments set by newInstance. "1" makes taps navigate, and "2" makes
     * the request ask the server for type "6".
     */
    private val typeArgument: String by lazy {
        getStringArgument("type")
    }

    /**
     * One-based page counter. The load-more callback advances it before each request, and the
     * loading-view retry resets it to 1, so the result handlers can tell a first page from an
     * appended one.
     */
    private var page: Int = 1

    private val pageSize: Int = 15

    private val adapter: MessageAdapter by lazy { MessageAdapter() }

    /**
     * Wraps the list adapter with a load-more footer. onLoad advances page before the request, so
     * onMessagesLoaded sees the page that was asked for.
     */
    private val adapterHelper: QuickAdapterHelper by lazy {
        val loadMoreAdapter = DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    page++
                    loadMessages()
                }

                // Keeps page unchanged, so the page whose request failed is requested again.
                override fun onFailRetry() {
                    loadMessages()
                }
            })
        }
        QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()
    }

    //是否需要加载
    private var needsLoad:Boolean = true

    companion object {
        /**
         * Puts the list type under "type", which typeArgument reads later.
         */
        fun newInstance(type: String) = MessagePagerFragment().apply {
            arguments = Bundle().also { it.putString("type", type) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared here and never set again, so the first request runs on the first
        // resume only, not on every return to the fragment.
        if (needsLoad) {
            needsLoad = false
            loadMessages()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMsg.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapterHelper.adapter
            // Converts 8dp to pixels, rounded to nearest. For example, density 2.75 gives 22 + 0.5
            // = 22.5, which truncates to 22.
            val dividerSize = (8f * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            addItemDecoration(LinearItemDecoration(dividerSize))
        }
        binding.loadingView.apply {
            setEmptyText("小朋友，此处暂无任何消息呐！", Color.parseColor("#888888"))
            setOnRetryListener {
                // Resetting to 1 sends the response down the first-page path, which replaces the
                // list instead of appending to it.
                page = 1
                loadMessages()
            }
        }
        //邀请处理后同步消息列表
        LiveEventBus.get("event_agree_game_invite", String::class.java)
            .observe(viewLifecycleOwner) { msgId ->
                adapter.items.forEach {
                    // Matches by message id, so every item with that id is updated. A full refresh
                    // follows because the event carries no position.
                    if (it.id == msgId) {
                        it.messageStatus = "1"
                        it.inviteStatus = "1"
                    }
                }
                adapter.notifyDataSetChanged()
            }
        LiveEventBus.get("event_refuse_game_invite", String::class.java)
            .observe(viewLifecycleOwner) { msgId ->
                adapter.items.forEach {
                    // The same update as the agree event, except that inviteStatus "2" marks a
                    // refusal.
                    if (it.id == msgId) {
                        it.messageStatus = "1"
                        it.inviteStatus = "2"
                    }
                }
                adapter.notifyDataSetChanged()
            }
    }

    private fun loadMessages() {
        // Copies page and size into locals so the request lambda uses the values current at call
        // time.
        val size = pageSize
        val pages = page
        launchRequest(
            request = {
                val type = if (typeArgument == "2") "6" else null
                getApiService().getMessageList(CommonParam(
                    pageSize = size,
                    pageNumber = pages,
                    studentId = UserSession.accountStudentId,
                    type = type))
            },
            onSuccess = ::onMessagesLoaded,
            onError = ::onMessagesError)
    }

    /**
     * A null list acts like no records with zero pages.
     */
    private fun onMessagesLoaded(list: MessageList?) {
        val records = list?.records
        val pages = list?.pages ?: 0
        // Page 1 replaces the items and passes true to setViewVisible when there are no records. A
        // later page appends its records, or marks the footer complete when it has none.
        if (page == 1) {
            binding.loadingView.setViewVisible(if (records.isNullOrEmpty()) true else false)
            adapter.submitList(records)
        } else if (!records.isNullOrEmpty()) {
            adapter.addAll(records)
        } else {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Complete
        }
        // Decides the final footer state from the server's page count. With pages = 3, page 2
        // leaves it Incomplete so scrolling loads more, and page 3 marks it Complete. A null list
        // gives pages = 0, so the footer is always Complete then.
        if (page >= pages) {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Complete
        } else {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Incomplete
        }
    }

    private fun onMessagesError(message: String?) {
        (message ?: "获取消息提醒错误").showDefaultToast()
        // A failure past page 1 puts the footer in its error state, whose retry goes through
        // onFailRetry. A first-page failure shows the loading view's error, whose retry resets
        // page to 1.
        if (page > 1) {
            val err = RuntimeException("加载出错")
            adapterHelper.trailingLoadState = LoadState.Error(err)
        } else {
            binding.loadingView.showError()
        }
    }


    /**
     * Sends the read mark to the server and ignores the result. The local item status is updated
     * separately by the caller.
     */
    private fun markMessageRead(id: String) {
        launchRequest(
            request = { getApiService().readMessage(CommonParam(id = id)) },
            onSuccess = { })
    }

    /**
     * Inner class so item clicks can reach typeArgument, the fragment's activity and its request
     * helpers.
     */
    private inner class MessageAdapter :
        BaseQuickAdapter<NormalMessage, CommonHolder<ItemMessageCenterBinding>>() {

        override fun onBindViewHolder(
            holder: CommonHolder<ItemMessageCenterBinding>,
            position: Int,
            item: NormalMessage?,
        ) {
            val msg = item ?: return
            val b = holder.binding
            // The dot shows only for messageStatus "0". Any other value, null included, hides it.
            b.viewPoint.visibility = if (msg.messageStatus == "0") View.VISIBLE else View.GONE
            b.content.text = msg.content
            b.title.text = msg.messageName
            // Debounced click handler. position is the one captured at bind time.
            holder.itemView.setOnSafeClick {
                //消息详情
                if (typeArgument == "1") {
                    // The message is marked read locally and on the server, and the unread count
                    // is refreshed, before the organization check. So a message is still marked
                    // read even when navigation is then refused.
                    markMessageRead(msg.id ?: "")
                    msg.messageStatus = "1"
                    notifyItemChanged(position)
                    LiveEventBus.get<Boolean>("event_refresh_message_count").post(true)
                    // An empty organizationId or "1" stops navigation with a toast.
                    if (UserSession.organizationId.isEmpty() || UserSession.organizationId == "1") {
                        "您已不在发布此消息的机构内".showDefaultToast()
                        return@setOnSafeClick
                    }
                    // Any messageType not listed here does nothing beyond the read mark. Types 0,
                    // 1 and 5 pass extras to HomeworkDetailActivity with enter type "5". Type 0
                    // sends businessId as the homework id, while types 1 and 5 send homeworkId and
                    // send businessId as the sub id.
                    when (msg.messageType) {
                        "0" -> {
                            Bundle().apply {
                                putString("key_homework_id", msg.businessId)
                                putString("key_preset_id", msg.presetId)
                                putString("key_enter_type", "5")
                            }.start(HomeworkDetailActivity::class.java)
                        }
                        "1" -> {
                            // A type-1 message without presetId opens OrgBuildingActivity with no
                            // extras instead of the homework detail.
                            if (msg.presetId.isNullOrEmpty()) {
                                OrgBuildingActivity::class.java.start()
                            } else {
                                Bundle().apply {
                                    putString("key_homework_id", msg.homeworkId)
                                    putString("key_homework_sub_id", msg.businessId)
                                    putString("key_preset_id", msg.presetId)
                                    putString("key_enter_type", "5")
                                }.start(HomeworkDetailActivity::class.java)
                            }
                        }
                        "2" -> { //课堂风采
                            ClassShowActivity::class.java.start()
                        }
                        "3" -> {//勋章
                            MyMedalActivity::class.java.start()
                        }
                        "4" -> {//能量豆
                            EnergyBeanDetailActivity::class.java.start()
                        }
                        "5" -> {
                            Bundle().apply {
                                putString("key_homework_id", msg.homeworkId)
                                putString("key_homework_sub_id", msg.businessId)
                                putString("key_preset_id", msg.presetId)
                                putString("key_enter_type", "5")
                            }.start(HomeworkDetailActivity::class.java)
                        }
                        "8" -> { //课程表
                            MyCourseScheduleActivity::class.java.start()
                        }
                        "9" -> { //活动管理
                            // A null businessId is sent as an empty activity id.
                            openActivityDetail( msg.businessId ?: "")
                        }
                    }
                    //邀请消息
                } else {
                    // Every list type other than "1" treats a tap as answering an invitation.
                    showInviteDialog(msg, position)
                }
            }
        }

        private fun showInviteDialog(msg: NormalMessage, position: Int) {
            (activity ?: return).showDialogFragment(InviteDialog().apply {
                arguments = Bundle().also { it.putParcelable("message_info", msg) }
                // Only messageStatus is set here. inviteStatus is set by the agree and refuse
                // events observed in onViewCreated.
                setOnHandledListener {
                    msg.messageStatus = "1"
                    notifyItemChanged(position)
                    LiveEventBus.get<Boolean>("event_refresh_message_count").post(true)
                }
            })
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): CommonHolder<ItemMessageCenterBinding> {
            // Inflated with attachToParent false, because the RecyclerView attaches the item view
            // itself.
            val b = ItemMessageCenterBinding.inflate(LayoutInflater.from(context), parent, false)
            return CommonHolder(b)
        }
    }


    //打开活动管理
    private fun openActivityDetail(id:String) {
        // Fetches the activity detail. State "3" shows an ended toast and stops, a null result
        // shows a failure toast, and any other state is opened through ActivityDetailRouter.
        checkLoginAndRun(true, action = {
            launchRequest(true, request = {
                getApiService().getActivityDetail(
                    CommonParam( userId = UserSession.accountUserId,activity = id))
            }, onSuccess = { data ->
                if (data != null) {
                    if (data.activityState == "3") {
                        "本次活动结束啦，下次再来参加吧".showDefaultToast()
                        return@launchRequest
                    }
                    ActivityDetailRouter.open(data)

                }else {
                    "获取活动信息失败".showDefaultToast()
                }
            }, onError = {
                (it ?: "获取活动信息失败").showDefaultToast()
            })
        })
    }
}

//从栈顶Activity启动目标页面，并携带参数
internal fun Bundle.start(target: Class<out Activity>) {
    // Launches from the current top activity rather than the fragment. Nothing happens when there
    // is no top activity.
    val topActivity = ActivityUtils.getTopActivity() ?: return
    val intent = Intent(topActivity, target)
    // The whole bundle goes in as one extra under this key, so target screens must read their
    // values from the nested bundle.
    intent.putExtra("bundle_key_start_activity", this)
    topActivity.startActivity(intent)
}

//从栈顶Activity启动目标页面
private fun Class<out Activity>.start() {
    // Same launch path as Bundle.start but with no extras, and it also does nothing when there is
    // no top activity.
    val topActivity = ActivityUtils.getTopActivity() ?: return
    topActivity.startActivity(Intent(topActivity, this))
}
