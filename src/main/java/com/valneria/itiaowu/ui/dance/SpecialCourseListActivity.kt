/*
 * Shows a horizontal list of special-course lessons for the course passed in the launching intent,
 * and sends each tap to a lock dialog, a tip dialog or the Unity game screen depending on session
 * flags. The view model's course list and loading state feed the adapter and the progress bar.
 * Event-bus messages record the next lesson and its lock state after a lesson finishes, scroll the
 * list, or open the record screen. Each onResume asks the view model to refresh the list for the
 * course id, so a finished lesson's result is applied when the user returns.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.scrollToPositionAndCenter
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivitySpecialCourseListBinding
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.entity.SpecialCourseItem
import com.valneria.itiaowu.entity.SpecialSubmitInfo
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.ui.adapter.SpecialCourseAdapter
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.SpecialLockDialog
import com.valneria.itiaowu.ui.dialog.SpecialTipDialog
import com.valneria.itiaowu.ui.viewmodel.SpecialCourseViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import app.tracker.EventTracker
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.user.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpecialCourseListActivity : BaseActivity<ActivitySpecialCourseListBinding>() {

    /**
     * Returns the lazy binding, so the first call here inflates the layout.
     */
    override fun createBinding() = binding


    private val binding by lazy { ActivitySpecialCourseListBinding.inflate(layoutInflater) }

    private val viewModel: SpecialCourseViewModel by viewModels()
    /**
     * Read from the "courseInfo" parcelable inside the "bundle_key_start_activity" bundle; it is
     * null when either is missing, and callers then fall back to empty strings or null extras.
     */
    val courseInfo by lazy { loadCourseInfo(this) }

    /**
     * API 33 and above uses the typed getParcelable overload; older releases use the untyped one.
     */
    private fun loadCourseInfo(activity: SpecialCourseListActivity) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        activity.intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable("courseInfo", SpecialCourseInfo::class.java)
    } else {
        activity.intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable<SpecialCourseInfo>("courseInfo")
    }

    private fun requireViewModel() = viewModel

    private fun showTipDialog(activity: SpecialCourseListActivity) {
        activity.showDialogFragment(SpecialTipDialog(), bundle = bundleOf(
            "videoUrl" to activity.courseInfo?.guidePath
        ))
        EventTracker.track(eventName = "specialized_course_sports_tips_click", type = "specialized_course")
    }

    private fun onExitClick(activity: SpecialCourseListActivity) {
        EventTracker.track(eventName = "specialized_course_exit_click", type = "specialized_course")
        activity.finish()
    }

    private fun onItemClick(activity: SpecialCourseListActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a SpecialCourseItem.
        val item = adapter.items[position] as SpecialCourseItem
        // Checks run in order: without a purchase, the lock dialog gets the view model's selected
        // position. With a purchase and the tip flag set, the tip dialog gets the tapped item with
        // fromItem true. Otherwise the game starts directly, with course type "8" and an empty id
        // when the item id is null.
        if (!UserSession.buy_special_course) {
            activity.showDialogFragment(
                SpecialLockDialog(),
                bundle = bundleOf(
                    "msg" to "学习舞蹈要循序渐近，科学练习，\n请先完成前面已解锁的课程吧！",
                    "type" to 2,
                    "position" to activity.requireViewModel().selectedPosition,
                )
            )
        } else if (UserSession.should_show_special_course_tip) {
            activity.showDialogFragment(SpecialTipDialog(), bundle = bundleOf(
                "videoUrl" to activity.courseInfo?.guidePath,
                "courseItem" to item,
                "fromItem" to true
            ))
        } else {
            GameUnityActivity.start(
                activity,
                item.id ?: "",
                typeCourse = "8",
            )
        }
    }

    private fun onIntroVideoClick(activity: SpecialCourseListActivity) {
        VideoPlayActivity.start(
            arrayListOf(activity.courseInfo?.introVideo ?: ""),
            useCache = true
        )
        EventTracker.track(eventName = "specialized_course_introduction_click", type = "specialized_course")
    }

    /**
     * Plays the same intro video and sends the same tracking event as onIntroVideoClick; a missing
     * video is passed as an empty string.
     */
    private fun onStoryClick(activity: SpecialCourseListActivity) {
        VideoPlayActivity.start(
            arrayListOf(activity.courseInfo?.introVideo ?: ""),
            useCache = true
        )
        EventTracker.track(eventName = "specialized_course_introduction_click", type = "specialized_course")
    }

    /**
     * Scrolling only happens when onCourseFinished has stored a next item id.
     */
    private fun onListLoaded(activity: SpecialCourseListActivity, list: ArrayList<SpecialCourseItem>) {
        activity.adapter.submitList(list)
        if (activity.requireViewModel().selectedItemId.isNotEmpty()) {
            // last matching position, 0 when nothing matches
            var index = 0
            // For example, with ids a, b, c and selected id "c", index ends at 2.
            list.forEachIndexed { i, item ->
                if (item.id == activity.requireViewModel().selectedItemId) {
                    index = i
                }
            }
            // The delayed scroll runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed during the 500 ms wait.
            activity.lifecycleScope.launch {
                delay(500)
                activity.binding.rvDancePart.scrollToPositionAndCenter(index)
            }
        }
        // nextLocked is cleared only after the toast shows, so the hint is shown once for each
        // finished lesson.
        if (activity.requireViewModel().isUnlockHintNeeded()) {
            activity.lifecycleScope.launch {
                delay(300)
                showDefaultToast("下一课已解锁，继续练习吧！")
                activity.requireViewModel().nextLocked = false
            }
        }
    }

    private fun onLoadingChanged(activity: SpecialCourseListActivity, loading: Boolean) {
        activity.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Stores the next item id for onListLoaded to scroll to; a null id becomes empty, which turns
     * that scroll off.
     */
    private fun onCourseFinished(activity: SpecialCourseListActivity, it: SpecialSubmitInfo) {
        activity.requireViewModel().selectedItemId = it.nextSpecialIdItem ?: ""
        // Only "1" sets the flag; it is never reset here, only after the unlock toast in
        // onListLoaded.
        if (it.nextSpecialIdItemLock == "1") {
            activity.requireViewModel().nextLocked = true
        }
    }

    private fun onScrollToPosition(activity: SpecialCourseListActivity, i: Int) {
        ILogHelper.info(activity.tag, "position: $i")
        activity.binding.rvDancePart.scrollToPositionAndCenter(i)
    }

    /**
     * Starts the record screen from whichever activity is on top, which may not be this one;
     * nothing happens when there is none.
     */
    private fun openRecord(it: String) {
        // 打开界面-特训日志
        val bundle = bundleOf(
            "itemId" to it
        )
        ActivityUtils.getTopActivity()?.let { topActivity ->
            val intent = Intent(topActivity, SpecialCourseRecordActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
    }

    val adapter by lazy { createAdapter() }

    override fun isFullScreen() = true

    private fun createAdapter() = SpecialCourseAdapter()

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = statusBarHeight
        binding.ivBack.setDebouncedClick { onExitClick(this) }

        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }   // 课程列表点击

        // Lessons scroll horizontally. With density 3.0, the 20 dp spacing is 60 + 0.5, truncated
        // to 60 px.
        binding.rvDancePart.let { rv ->
            rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // 20dp converted to px
            rv.addItemDecoration(HorizontalDecoration(0, (20f * getCurrentResources().displayMetrics.density + 0.5f).toInt()))
            rv.adapter = adapter
        }

        binding.ivStoryCover.loadImage(courseInfo?.introCover) // 剧情入口预览图
        binding.ivStoryCover.setDebouncedClick { onIntroVideoClick(this) }   // 剧情视频
        binding.tvGoStory.setDebouncedClick { onStoryClick(this) }        // 前往剧情

        binding.btnTip.setDebouncedClick { showTipDialog(this) }  // 操作指南

    }

    override fun initListener() {

        // Every observer is bound to this activity's lifecycle, so updates stop when it is
        // destroyed.
        requireViewModel().courseList.observe(this) { list -> onListLoaded(this, list) }
        requireViewModel().getLoading().observe(this) { loading -> onLoadingChanged(this, loading) }
        // Sent when a lesson finishes; the list refresh in onResume then applies the stored id and
        // lock state.
        LiveEventBus.get("event_special_course_finish", SpecialSubmitInfo::class.java).observe(this) {
            onCourseFinished(this, it)
        }

        // javaObjectType gives the boxed Integer class, matching the object values carried on the
        // bus.
        LiveEventBus.get("event_scroll_special_course_list", Int::class.javaObjectType).observe(this) { position ->
            onScrollToPosition(this, position)
        }

        // 跳转到特训记录
        LiveEventBus.get("event_unity_open_special_record", String::class.java).observe(this) {
            openRecord(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so this call also does the initial load; a
        // missing course id is sent as an empty string.
        requireViewModel().refreshList(courseInfo?.id ?: "")
    }
}
