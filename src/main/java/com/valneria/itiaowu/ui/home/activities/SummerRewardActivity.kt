/*
 * Shows a full-screen result page for an activity, with the user's ranking, practice time and any
 * reward, read from Parcelables in the launching intent's start bundle. initView requires the
 * ActivityDetailInfo and closes the screen when it is missing. The UserRankingInfo is optional and
 * is read lazily through readRankingInfo, and each shown field falls back to a default or an empty
 * state. A reward shows its picture and, when the session has no organization id, a clickable link
 * that opens PrincessFinishDialog with the activity detail as its argument.
 */
package com.valneria.itiaowu.ui.home.activities

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showFragmentDialog
import com.valneria.itiaowu.databinding.ActivitySummerRewardBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.UserRankingInfo
import com.valneria.itiaowu.ui.dialog.PrincessFinishDialog
import app.helpers.loadImage
import app.user.UserSession

class SummerRewardActivity : BaseActivity<ActivitySummerRewardBinding>() {
    // Content view is not set here; only the binding is inflated
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySummerRewardBinding.inflate(layoutInflater)
    }

    /**
     * Read from the intent on first access only; it is null when the start bundle or the ranking
     * key is absent.
     */
    private val rankingInfo by lazy {
        readRankingInfo(this)
    }

    /**
     * Assigned in initView before any view is filled. showServiceDialog relies on it and is only
     * reachable through the click span set up afterwards.
     */
    private lateinit var activityDetail: ActivityDetailInfo

    override fun createBinding(): ActivitySummerRewardBinding = binding

    override fun isFullScreen(): Boolean = true

    fun getUserRankingInfo() = rankingInfo

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setFullScreen()
        val startBundle = intent?.getBundleExtra("bundle_key_start_activity")
        val startActivityData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startBundle?.getParcelable("key_activity_detail", ActivityDetailInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            startBundle?.getParcelable<ActivityDetailInfo>("key_activity_detail")
        }
        // Without the detail there is no background or dialog data, so the screen closes and every
        // view stays unfilled.
        if (startActivityData == null) {
            finish()
            return
        } else {
            activityDetail = startActivityData
        }
        binding.statusBarSpace.layoutParams.width = statusBarHeight
        binding.pageBg.loadImage(
            any = activityDetail.activityBackground,
            placeholderId = null,
            errorId = null
        )
        binding.back.setDebouncedClick {
            finish()
        }
        binding.titleText.text = getUserRankingInfo()?.activityTitle
        binding.avatar.loadImage(
            any = getUserRankingInfo()?.avatar,
            placeholderId = R.drawable.ic_avatar_default,
            errorId = R.drawable.ic_avatar_default
        )
        // Missing ranking info or duration shows "0", as in 练习时长：0分钟.
        val duration = getUserRankingInfo()?.practiceDuration ?: "0"
        binding.durationText.text = "练习时长：${duration}分钟"
        // A null ranking shows 0名.
        binding.rankText.text = "${getUserRankingInfo()?.ranking ?: 0}名"
        // Null ranking info also counts as no reward, so the empty view and the consolation text
        // are shown.
        val isNoReward = getUserRankingInfo()?.rewardsId.isNullOrEmpty()
        binding.rewardPic.isVisible = !isNoReward
        binding.empty.isVisible = isNoReward
        if (isNoReward) {
            binding.rewardDesText.text = "很遗憾，这次活动未获得最终的奖励，下次加油哦，你一定可以的。"
        } else {
            binding.rewardPic.loadImage(any = getUserRankingInfo()?.rewardsPath)
            // A non-empty organization id gets plain text without a link. Otherwise the user is
            // pointed to customer service.
            if (UserSession.instance.organizationId.isNotEmpty()) {
                binding.rewardDesText.text = "太棒了，恭喜你获得精美礼品一份，请联系你所在的机构兑换领取吧！"
            } else {
                // In SpanUtils each style call applies to the segment appended just before it, so
                // the grey colour covers the message and the red click span covers only 联系客服>>.
                SpanUtils.with(binding.rewardDesText)
                    .append("太棒了，恭喜你获得精美礼品一份，请添加客服微信领取奖品哦")
                    .setForegroundColor(Color.parseColor("#444444"))
                    .append("  ")
                    .append("联系客服>>")
                    .setClickSpan(Color.parseColor("#FF6162"), true) {
                        showServiceDialog(it)
                    }
                    .create()
            }
        }
    }

    private fun showServiceDialog(view: View) {
        showFragmentDialog(
            PrincessFinishDialog().apply {
                arguments = Bundle().apply {
                    // This sets the title on activityDetail itself, so the field keeps this title
                    // after the dialog is built.
                    activityDetail.dialogTitle = "联系客服"
                    putParcelable("key_activity_detail", activityDetail)
                }
            }
        )
    }

    private companion object {
        internal fun readRankingInfo(activity: SummerRewardActivity): UserRankingInfo?
            = activity
            .intent
            ?.getBundleExtra("bundle_key_start_activity")
            ?.let {
                // From API 33 on, the class-typed overload is used, and older versions fall back
                // to the deprecated call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("key_user_ranking_info", UserRankingInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<UserRankingInfo>("key_user_ranking_info")
                }
            }
    }
}
