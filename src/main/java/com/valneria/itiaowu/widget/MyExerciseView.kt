/*
 * Shows a today's-exercise card built from the TodayExercise passed in at construction. If that
 * exercise has plan infos, the card holds a horizontal list of plan covers, a completion badge and
 * an optional mask; otherwise only an add-plan entry is shown. All setup happens in
 * onAttachedToWindow, so the card stays unconfigured until it is attached. Clicks on the card or
 * on a cover run the same checks of expireState and then state. Each ends in a toast or in a
 * planId posted on the "event_start_my_exercise" LiveEventBus channel. The settings icon and the
 * add-plan entry start activities from the top activity that ActivityUtils reports.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as debounceClick
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.databinding.ItemMyExerciseBinding
import com.valneria.itiaowu.databinding.LayoutMyExerciseBinding
import com.valneria.itiaowu.entity.PlanInfo
import com.valneria.itiaowu.entity.TodayExercise
import com.valneria.itiaowu.ui.home.exercise.MakePlanActivity
import com.valneria.itiaowu.ui.home.exercise.MyExerciseActivity
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import app.helpers.buildOssImageUrl
import app.helpers.loadImageWithFlag
import app.helpers.showDefaultToast

/**
 * exercise is fixed at construction; the two-argument constructor used by XML inflation leaves it
 * null, and a null exercise is handled exactly like an empty plan list, so only the add-plan entry
 * shows.
 */
class MyExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val exercise: TodayExercise? = null
) : FrameLayout(context, attrs) {

    /**
     * One adapter instance lives as long as the view and is reattached to the RecyclerView on
     * every attach.
     */
    private val adapter = PlanAdapter()
    private var binding: LayoutMyExerciseBinding? = null

    /**
     * Throws if read while binding is null; init sets binding before any other member can use it.
     */
    private val requireBinding
        get() = binding!!

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // FrameLayout's only child.
        binding = LayoutMyExerciseBinding.inflate(LayoutInflater.from(context), this, false)
        addView(requireBinding.root)
    }

    /**
     * Runs on every attach, so visibility, list contents, badge and click listeners are all
     * rebuilt from exercise each time the view re-enters a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val practicePlanInfoVOS = exercise?.practicePlanInfoVOS
        requireBinding.apply {
            // Exactly one of the card and the add-plan entry is visible, and the checks below rely
            // on that split.
            clMyExercise.isVisible = !practicePlanInfoVOS.isNullOrEmpty()
            viewAddPlan.isVisible = practicePlanInfoVOS.isNullOrEmpty()
            if (clMyExercise.isVisible) {
                // 设置RecyclerView
                rvExercise.apply {
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = this@MyExerciseView.adapter
                    // 8dp 间距
                    if (itemDecorationCount == 0) addItemDecoration(
                        HorizontalDecoration(
                            0,
                            (8f * getCurrentResources().displayMetrics.density + 0.5f).toInt()
                        )
                    )
                }
                adapter.submitList(practicePlanInfoVOS)

                // 设置计划状态
                if (exercise?.state == 2) {
                    shapeState.shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor("#27D482"))
                        intoBackground()
                    }
                    tvState.text = "已完成"
                    tvState.setTextColor(Color.parseColor("#27D482"))
                } else {
                    shapeState.shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor("#FFA100"))
                        intoBackground()
                    }
                    tvState.text = "未完成"
                    tvState.setTextColor(Color.parseColor("#FFA100"))
                }

                // 设置遮罩
                val expireState = exercise?.expireState
                // The mask covers the card for expireState "2" or "3"; null or any other value
                // hides it.
                shapeMask.isVisible = expireState == "2" || expireState == "3"

                // 设置事件监听
                ivSetting.debounceClick {
                    // Uses the list captured at this attach, not one re-read at click time.
                    startMyExerciseActivity(practicePlanInfoVOS)
                }
                clMyExercise.debounceClick {
                    // The companion function receives this view so it can read exercise.state
                    // after the expireState checks.
                    onPlanClick(practicePlanInfoVOS, expireState, this@MyExerciseView)
                }
            }

            // The add-plan listener is only set when the entry is actually visible.
            if (viewAddPlan.isVisible) {
                viewAddPlan.debounceClick {
                    openMakePlan()
                }
            }
        }
    }

    /**
     * Opens the plan screen for the first plan only, passing its planId in a Bundle under
     * "bundle_key_start_activity"; an empty list gives a toast, and a null top activity means
     * nothing happens.
     */
    private fun startMyExerciseActivity(practicePlanInfoVOS: ArrayList<PlanInfo>?) {
        // 跳转到运动计划页面
        if (practicePlanInfoVOS.isNullOrEmpty()) {
            showDefaultToast("获取planId失败")
        } else {
            val bundle = Bundle().apply { putString("planId", practicePlanInfoVOS[0].planId) }
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                topActivity.startActivity(Intent(topActivity, MyExerciseActivity::class.java)
                    .apply { putExtra("bundle_key_start_activity", bundle) })
            }
        }
    }

    private fun openMakePlan() {
        // The tracking event below is sent even when no top activity exists and no screen is
        // opened.
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?.startActivity(
            Intent(
                topActivity,
                MakePlanActivity::class.java
            )
        )
        EventTracker.track(
            eventCode = "practice_center_make_plan_click",
            pageId = "practice_center"
        )
    }

    /**
     * Declared inner so cover clicks can read the outer view's exercise.
     */
    private inner class PlanAdapter : BaseQuickAdapter<PlanInfo, CommonHolder<ItemMyExerciseBinding>>() {
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): CommonHolder<ItemMyExerciseBinding> {
            return CommonHolder(
                ItemMyExerciseBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        override fun onBindViewHolder(
            holder: CommonHolder<ItemMyExerciseBinding>, position: Int, item: PlanInfo?
        ) {
            // Null items are left unbound.
            item ?: return
            holder.binding.cover.loadImageWithFlag(item.cover.buildOssImageUrl(70))
            // Same check order as onPlanClick: an expired plan whose state is 2 shows the expired
            // toast, not the completed one; a null planId is posted as an empty string.
            holder.binding.cover.debounceClick {
                if (exercise?.expireState == "2") {
                    showDefaultToast("专属练习已过期")
                } else if (exercise?.expireState == "3") {
                    showDefaultToast("还未到专属练习开放的日期")
                } else if (exercise?.state == 2) {
                    showDefaultToast("今日专属练习已完成")
                } else {
                    LiveEventBus.get<String>("event_start_my_exercise").post(item.planId ?: "")
                }
            }
        }

    }

    companion object {

        /**
         * Records the click first, then applies the checks in order: expireState "2", expireState
         * "3", state 2, then a non-empty list. E.g. expireState null, state 1 and two plans posts
         * plans[0].planId.
         */
        private fun onPlanClick(
            practicePlanInfoVOS: ArrayList<PlanInfo>?,
            expireState: String?,
            view: MyExerciseView
        ) {
            // The first argument is the first plan's planId, or an empty string for an empty list,
            // so even clicks that end in a toast are tracked.
            EventTracker.track(
                if (practicePlanInfoVOS.isNullOrEmpty()) "" else practicePlanInfoVOS[0].planId,
                eventCode = "practice_center_plan_click",
                pageId = "practice_center"
            )
            if (expireState == "2") { // 过期
                showDefaultToast("专属练习已过期")
            } else if (expireState == "3") { // 未到开放日期
                showDefaultToast("还未到专属练习开放的日期")
            } else if (view.exercise?.state == 2) { // 结束
                showDefaultToast("今日专属练习已完成")
            } else {
                if (practicePlanInfoVOS.isNullOrEmpty()) {
                    showDefaultToast("获取planId失败")
                } else {
                    LiveEventBus.get<String>("event_start_my_exercise")
                        .post(practicePlanInfoVOS[0].planId ?: "")
                }
            }
        }
    }
}
