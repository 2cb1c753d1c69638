/*
 * Shows a home-screen guide whose text and tap actions depend on the integer guideType argument.
 * Type 1 opens OrgBuildingActivity, type 2 posts a join-org bus event, type 3 opens
 * OrgBuildingActivity with an index bundle, type 4 opens FunGameActivity, and any other value
 * dismisses at once. A show event is tracked when the view is ready, and a click or cancel event
 * is tracked on interaction, all under page "home". The dialog posts true on the dialog-count
 * channel when its view is ready and false in onDismiss, so listeners can pair the two.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickThrottleFirst
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogMainGuideBinding
import com.valneria.itiaowu.game.FunGameActivity
import com.valneria.itiaowu.ui.home.OrgBuildingActivity
import app.tracker.EventTracker

/**
 * 首页引导弹窗
 */
class MainGuideDialog : BaseDialogFragment(R.layout.dialog_main_guide) {

    /**
     * Read lazily on first use, so the argument is fetched once and every handler sees the same
     * value.
     */
    private val guideType by lazy {
        getIntArgument("guideType")
    }
    private val binding by viewBinding(DialogMainGuideBinding::bind)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        onGuideShow()
        // Paired with the false posted in onDismiss. It is posted even for an unknown type, whose
        // immediate dismiss then posts the matching false.
        LiveEventBus.get<Boolean>("event_main_guide_dialog_count").post(true)
        // Tapping the content container counts as a cancel. This is separate from the go button
        // and background taps, which are wired per type below.
        binding.clContent.setOnClickListener {
            onCancelClick()
        }

        when (guideType) {
            // 作业
            1 -> {
                // Builds one styled text in which each setForegroundColor styles the piece
                // appended just before it. The spans alternate between the base color and the
                // highlight color.
                SpanUtils.with(binding.tvContent)
                    .append("今天有")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("作业")
                    .setForegroundColor(Color.parseColor("#fb5a59"))
                    .append("哦！前往你的")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("机构学校")
                    .setForegroundColor(Color.parseColor("#fb5a59"))
                    .append("做作业吧～")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create()

                // The button and the background run identical actions. Both go through the
                // listener imported as setClickThrottleFirst rather than a plain click listener.
                binding.btnGo.setClickThrottleFirst { onHomeworkButtonClick() }

                binding.viewBg.setClickThrottleFirst { onHomeworkBackgroundClick() }
            }

            // 未加入机构
            2 -> {
                SpanUtils.with(binding.tvContent)
                    .append("你还没有加入机构呀，前往")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("机构学校")
                    .setForegroundColor(Color.parseColor("#fb5a59"))
                    .append("，找到和你一起练舞的小伙伴们吧！")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create()

                binding.btnGo.setClickThrottleFirst { onSchoolButtonClick() }

                binding.viewBg.setClickThrottleFirst { onSchoolBackgroundClick() }
            }

            // 民舞考级
            3 -> {
                SpanUtils.with(binding.tvContent)
                    .append("现在就开始")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("民舞考级")
                    .setForegroundColor(Color.parseColor("#fb5a59"))
                    .append("的练习吧！")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create()

                binding.btnGo.setClickThrottleFirst { onGradeButtonClick() }

                binding.viewBg.setClickThrottleFirst { onGradeBackgroundClick() }
            }

            // 趣练功
            4 -> {
                SpanUtils.with(binding.tvContent)
                    .append("好玩又能快速提升基本功的")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("趣练功")
                    .setForegroundColor(Color.parseColor("#fb5a59"))
                    .append("快来试试吧。")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create()

                binding.btnGo.setClickThrottleFirst { onGameButtonClick() }

                binding.viewBg.setClickThrottleFirst { onGameBackgroundClick() }
            }

            else -> {
                // No go or background handlers are set for other values. The dialog closes right
                // after the show event and the true count event.
                dismiss()
            }
        }
    }

    private fun onCancelClick() {
        dismiss()
        // Maps the type to its cancel event id, using the same 1 to 4 mapping that onGuideShow
        // uses for show ids.
        val idName = when (guideType) {
            1 -> "home_guide_homework_cancel"
            2 -> "home_guide_school_cancel"
            3 -> "home_guide_grade_cancel"
            4 -> "home_guide_game_cancel"
            else -> ""
        }
        EventTracker.track(idName = idName, page = "home")
    }

    private fun onHomeworkButtonClick() {
        dismiss()
        EventTracker.track(idName = "home_guide_homework_click", page = "home")
        // The top activity is looked up inside the posted block, after dismiss has run. If there
        // is none, the ?. call skips the launch.
        runOnMainThread {
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(
                Intent(
                    topActivity,
                    OrgBuildingActivity::class.java,
                )
            )
        }
    }

    private fun onHomeworkBackgroundClick() {
        dismiss()
        EventTracker.track(idName = "home_guide_homework_click", page = "home")
        runOnMainThread {
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(
                Intent(
                    topActivity,
                    OrgBuildingActivity::class.java,
                )
            )
        }
    }

    private fun onSchoolButtonClick() {
        dismiss()
        // Unlike the other types, no activity is started here. What happens next is left to
        // observers of event_guide_join_org.
        LiveEventBus.get<Boolean>("event_guide_join_org").post(true)
        EventTracker.track(idName = "home_guide_school_click", page = "home")
    }

    private fun onSchoolBackgroundClick() {
        dismiss()
        LiveEventBus.get<Boolean>("event_guide_join_org").post(true)
        EventTracker.track(idName = "home_guide_school_click", page = "home")
    }

    private fun onGradeButtonClick() {
        dismiss()
        EventTracker.track(idName = "home_guide_grade_click", page = "home")
        runOnMainThread {
            // The int 1 under "index" travels inside a nested Bundle stored as the
            // bundle_key_start_activity extra. OrgBuildingActivity only sees it by reading that
            // extra as a Bundle.
            val bundle = Bundle()
            bundle.putInt("index", 1)
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(
                Intent(
                    topActivity,
                    OrgBuildingActivity::class.java,
                ).apply {
                    putExtra("bundle_key_start_activity", bundle)
                }
            )
        }
    }

    private fun onGradeBackgroundClick() {
        dismiss()
        EventTracker.track(idName = "home_guide_grade_click", page = "home")
        runOnMainThread {
            val bundle = Bundle()
            bundle.putInt("index", 1)
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(
                Intent(
                    topActivity,
                    OrgBuildingActivity::class.java,
                ).apply {
                    putExtra("bundle_key_start_activity", bundle)
                }
            )
        }
    }

    /**
     * Same steps as onGameBackgroundClick: dismiss, track the game click, then start
     * FunGameActivity from whichever activity is on top when the block runs.
     */
    private fun onGameButtonClick() {
        dismiss()
        EventTracker.track(idName = "home_guide_game_click", page = "home")
        runOnMainThread {
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(
                Intent(
                    topActivity,
                    FunGameActivity::class.java
                )
            )
        }
    }

    private fun onGameBackgroundClick() {
        dismiss()
        EventTracker.track(idName = "home_guide_game_click", page = "home")
        runOnMainThread {
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(
                Intent(
                    topActivity,
                    FunGameActivity::class.java
                )
            )
        }
    }

    private fun onGuideShow() {
        // Falls back to an empty id for types outside 1 to 4, and the track call is still made.
        val idName = when (guideType) {
            1 -> "home_guide_homework_show"
            2 -> "home_guide_school_show"
            3 -> "home_guide_grade_show"
            4 -> "home_guide_game_show"
            else -> ""
        }
        EventTracker.track(idName = idName, page = "home")
    }

    /**
     * Runs on every close, whether a handler, the unknown-type branch or the framework dismisses
     * the dialog, so each close posts false after the true sent in onViewReady.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LiveEventBus.get<Boolean>("event_main_guide_dialog_count").post(false)
    }
}
