/*
 * Binds course-center recommendation rows, where each CourseRecommendInfo carries a type code "1"
 * to "5" and a matching payload that selects one of five bind routines. onBindViewHolder first
 * hides every optional badge and overlay, then dispatches, so each routine only switches on what
 * its kind of item needs. Every routine loads a resized cover and installs a debounced click that
 * either opens an activity from the top activity or posts the item to a LiveEventBus channel. Most
 * click handlers also send a tracking event tagged with analyticsSource, which setTabIndex derives
 * from the current tab.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.helpers.buildOssResizeUrl
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialogFragment
import com.valneria.itiaowu.databinding.ItemCourseCenterBinding
import com.valneria.itiaowu.entity.CourseRecommendInfo
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.entity.OrgCourseRecord
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.game.GameEntranceActivity
import com.valneria.itiaowu.ui.dance.DrainageIntroduceActivity
import com.valneria.itiaowu.ui.dance.OrgExerciseDetailActivity
import com.valneria.itiaowu.ui.dialog.BuyGameDialog

class CourseCenterAdapter: BaseQuickAdapter<CourseRecommendInfo, CommonHolder<ItemCourseCenterBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): CommonHolder<ItemCourseCenterBinding> {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val binding = ItemCourseCenterBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonHolder<ItemCourseCenterBinding>,
        position: Int,
        item: CourseRecommendInfo?,
    ) {
        if (null == item) return
        // Holders are reused, so every optional view is reset before dispatch; without this, a
        // price tag or lock from an earlier game row would stay on a dance row. ivTagBg is made
        // invisible rather than gone, so it keeps its layout space.
        holder.binding.ivDifficult.isVisible = false
        holder.binding.tvAgeRange.isVisible = false
        holder.binding.ivTagBg.isInvisible = true
        holder.binding.viewTagVip.isVisible = false
        holder.binding.viewTagBean.isVisible = false
        holder.binding.viewTagFree.isVisible = false
        holder.binding.viewTagDiamond.isVisible = false
        holder.binding.llDanceStar.isVisible = false
        holder.binding.flLock.isVisible = false
        // The type label appears only when the item is flagged as being on the recommend tab.
        holder.binding.tvTypeName.isVisible = item.isRecommendTab
        holder.binding.tvTypeName.text = item.typeName
        // The type code and the payload must both match. For example, type "1" with a null gameVO
        // falls through to the last branch.
        if (item.gameVO != null && item.type == "1") {
            bindFunGame(holder, item.gameVO)
        } else if (item.drainageVO != null && item.type == "2") {
            bindDrainage(holder, item.drainageVO)
        } else if (item.studentDanceDetailVO != null && item.type == "3") {
            bindDance(holder, item.studentDanceDetailVO)
        } else if (item.courseExercise != null && item.type == "4") {
            bindOrgCourse(holder, item.courseExercise)
        } else if (item.specialCourseInfo != null && item.type == "5") {
            bindSpecialCourse(holder, item.specialCourseInfo)

        } else {
            // An item with no usable payload gets an empty title and cover, and no click listener,
            // so a recycled row cannot keep the previous item's click action.
            holder.binding.tvName.text = ""
            holder.binding.ivCover.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
        }

    }

@SuppressLint("SetTextI18n")
fun bindFunGame(holder: CommonHolder<ItemCourseCenterBinding>, info: FunGameInfo) {
    //年龄
    holder.binding.tvAgeRange.isVisible = true
    // A missing bound shows as 0. For example, ageStart 3 and a null ageEnd produce "3-0岁".
    holder.binding.tvAgeRange.text = "${info.ageStart ?: "0"}-${info.ageEnd ?: "0"}岁"

    holder.binding.ivDifficult.isVisible = true
    // A null or empty difficulty counts as level 1. Values other than "1" to "3" set no new image.
    if (info.gameDifficulty.isNullOrEmpty() || info.gameDifficulty == "1") {
        holder.binding.ivDifficult.setImageResource(R.drawable.ic_game_difficult1)
    } else if (info.gameDifficulty == "2") {
        holder.binding.ivDifficult.setImageResource(R.drawable.ic_game_difficult2)
    } else if (info.gameDifficulty == "3") {
        holder.binding.ivDifficult.setImageResource(R.drawable.ic_game_difficult3)
    }


    val isVIP = info.isShowVip == "1"             // 是否会员标
    val isFree = info.source == "1"               // 免费标
    val isPurchase = info.isHave == "1"           // 是否已购买
    // A buy dialog is needed only when the game is not VIP, not free and not owned. For example,
    // isShowVip "0", source "2" and isHave "0" give true.
    val isShowBuy = !isVIP && !isFree && !isPurchase             // 是否显示购买对话框

    // The item name plus a separator is shown in bold, and the game name follows in normal weight.
    // A null game name adds nothing.
    SpanUtils.with(holder.binding.tvName)
        .append("${info.itemName}·")
        .setBold()
        .append("${info.gameName ?: ""}")
        .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        .create()

    // dp 转 px
    val coverWidth = (144 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    val coverHeight = (98 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    holder.binding.ivCover.loadImage(info.cover.buildOssResizeUrl(coverWidth, coverHeight))

    with(holder.binding) {
        // The VIP flag takes precedence over source. A VIP game shows the VIP tag on the diamond1
        // background whether or not it is purchased.
        if (isVIP) {
            viewTagVip.isVisible = true
            ivTagBg.isVisible = true
            ivTagBg.setImageResource(R.drawable.ic_fun_game_diamond1_bg)
            viewTagFree.isVisible = false
            viewTagDiamond.isVisible = false
        } else {
            when {
                info.source == "1" -> {
                    viewTagVip.isVisible = false
                    ivTagBg.isVisible = true
                    ivTagBg.setImageResource(R.drawable.ic_fun_game_free_bg)
                    viewTagFree.isVisible = true
                    viewTagDiamond.isVisible = false
                    viewTagBean.isVisible = false
                    return@with
                }

                info.source == "2" -> {
                    viewTagVip.isVisible = false
                    ivTagBg.setImageResource(R.drawable.ic_fun_game_diamond1_bg)
                    // For the paid sources "2" and "3", owning the game hides both the background
                    // and the price tag, while the background keeps its space.
                    ivTagBg.isInvisible = isPurchase
                    viewTagFree.isVisible = false
                    viewTagBean.isVisible = isPurchase.not()
                    viewTagDiamond.isVisible = false
                    return@with
                }

                info.source == "3" -> {
                    viewTagVip.isVisible = false
                    ivTagBg.setImageResource(R.drawable.ic_fun_game_diamond_bg)
                    ivTagBg.isInvisible = isPurchase
                    viewTagFree.isVisible = false
                    viewTagDiamond.isVisible = isPurchase.not()
                    viewTagBean.isVisible = false
                }

                else -> {
                    // An unknown or null source shows no tag at all.
                    viewTagVip.isVisible = false
                    ivTagBg.isInvisible = true
                    viewTagFree.isVisible = false
                    viewTagDiamond.isVisible = false
                    viewTagBean.isVisible = false
                }
            }
        }

    }
    // Tapping an unowned paid game opens the purchase dialog instead of the game. The tracking
    // event fires in both cases.
    holder.itemView.setSafeClickListener {
        if (isShowBuy) {
            showDialogFragment(BuyGameDialog.newInstance(info))
        } else {
            // The game info and entry type "3" are wrapped in their own Bundle, which is stored as
            // one extra under "bundle_key_start_activity".
            val bundle = Bundle().apply {
                putParcelable("key_game_info", info)
                putString("key_enter_type", "3")
            }
            // If there is no top activity, nothing is opened, but the click is still tracked.
            ActivityUtils.getTopActivity()?.let { activity ->
                val intent = Intent(activity, GameEntranceActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                activity.startActivity(intent)
            }
        }
        // analyticsSource is read when the click happens, not when the row is bound, so a later
        // setTabIndex call changes the source for rows that are already on screen.
        EventTracker.track(
            elementId = info.id,
            page = "new_course_center",
            source = analyticsSource
        )
    }
}

fun bindDrainage(holder: CommonHolder<ItemCourseCenterBinding>, record: DrainageRecord) {
    holder.binding.tvName.text = record.drainageName
    // dp 转 px
    val coverWidth = (144 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    val coverHeight = (98 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    holder.binding.ivCover.loadImage(record.cover.buildOssResizeUrl(coverWidth, coverHeight))
    // The icon is shown for any non-empty difficulty. A value outside "1" to "5" shows the view
    // without setting a new image.
    holder.binding.ivDifficult.isVisible = !record.difficultyType.isNullOrEmpty()
    if (record.difficultyType == "1") {
        holder.binding.ivDifficult.setImageResource(R.drawable.ic_drainage_difficult1)
    } else if (record.difficultyType == "2") {
        holder.binding.ivDifficult.setImageResource(R.drawable.ic_drainage_difficult2)
    } else if (record.difficultyType == "3") {
        holder.binding.ivDifficult.setImageResource(R.drawable.ic_drainage_difficult3)
    } else if (record.difficultyType == "4") {
        holder.binding.ivDifficult.setImageResource(R.drawable.ic_drainage_difficult4)
    } else if (record.difficultyType == "5") {
        holder.binding.ivDifficult.setImageResource(R.drawable.ic_drainage_difficult5)
    }
    holder.itemView.setSafeClickListener {
        val bundle = Bundle().apply {
            putParcelable("drainage_record", record)
            putString("key_enter_type", "3")
        }
        ActivityUtils.getTopActivity()?.let { activity ->
            val intent = Intent(activity, DrainageIntroduceActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            activity.startActivity(intent)
        }
        EventTracker.track(
            elementId = record.id,
            page = "new_course_center",
            source = analyticsSource
        )
    }
}

@SuppressLint("SetTextI18n")
fun bindDance(holder: CommonHolder<ItemCourseCenterBinding>, info: DanceInfo) {
    holder.binding.llDanceStar.isVisible = true
    // Missing star counts fall back to 0. For example, 2 unlocked stars and a null total display
    // as "2/0".
    holder.binding.tvStarCount.text = "${info.unLockStar ?: 0}/${info.allStar ?: 0}"
    // dp 转 px
    val coverWidth = (144 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    val coverHeight = (98 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    holder.binding.ivCover.loadImage(info.cover.buildOssResizeUrl(coverWidth, coverHeight))
    holder.binding.tvName.text = info.danceName
    holder.itemView.setSafeClickListener {
        // Dance rows do not start an activity here. The item is posted on the bus, and whichever
        // observer is listening handles the navigation.
        LiveEventBus.get<DanceInfo>("event_go_dance_exercise").post(info)
        EventTracker.track(
            elementId = info.id,
            page = "new_course_center",
            source = analyticsSource
        )
    }
}

fun bindOrgCourse(holder: CommonHolder<ItemCourseCenterBinding>, record: OrgCourseRecord) {
    // dp 转 px
    val coverWidth = (144 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    val coverHeight = (98 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    holder.binding.ivCover.loadImage(record.courseCoverUrl.buildOssResizeUrl(coverWidth, coverHeight))
    holder.binding.tvName.text = record.courseName
    holder.itemView.setSafeClickListener {
        // A null exercise count is treated as 0. Such a course only shows a toast, and nothing is
        // tracked.
        if ((record.exerciseCount ?: 0) > 0) {
            val bundle = Bundle().apply {
                putString("course_id", record.courseId)
                putString("course_name", record.courseName)
            }
            ActivityUtils.getTopActivity()?.let { activity ->
                val intent = Intent(activity, OrgExerciseDetailActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                activity.startActivity(intent)
            }
            EventTracker.track(
                elementId = record.courseId,
                page = "new_course_center",
                source = analyticsSource
            )

        } else {
            showDefaultToast("课程内还没有练习哦～")
        }
    }
}

fun bindSpecialCourse(holder: CommonHolder<ItemCourseCenterBinding>, info: SpecialCourseInfo) {
    holder.binding.tvName.text = info.specialName
    // dp 转 px
    val coverWidth = (144 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    val coverHeight = (98 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    holder.binding.ivCover.loadImage(info.cover.buildOssResizeUrl(coverWidth, coverHeight))
    // The lock overlay appears only when isLock is "1". The click still posts the item either way,
    // and this kind sends no tracking event.
    holder.binding.flLock.isVisible = info.isLock == "1"
    holder.itemView.setSafeClickListener {
        LiveEventBus.get<SpecialCourseInfo>("event_on_special_course_click").post(info)
    }
}

/**
 * Holds the last tab passed to setTabIndex; it is used only there to choose analyticsSource.
 */
private var tabIndex = 0
fun setTabIndex(index: Int) {
    this.tabIndex = index

    // Maps tab ids to tracking sources. For example, tab 12 gives
    // "new_course_center_specialized_select". Any tab not listed, such as 2, gives an empty
    // source.
    this.analyticsSource = when (tabIndex) {
        //1:儿童
        1 -> {
            "new_course_center_children_select"
        }
        //4:古诗词
        4 -> {
            "new_course_center_poem_select"
        }
        //3:舞台表演
        3 -> {
            "new_course_center_perform_select"
        }
        //11:年级课本朗诵
        11 -> {
            "new_course_center_grade_select"
        }
        //12:专项课程
        12 -> {
            "new_course_center_specialized_select"
        }
        else -> {
            ""
        }
    }
}

/**
 * Stays empty until setTabIndex is called, so clicks before that are tracked with an empty source.
 * It is written only by setTabIndex.
 */
private var analyticsSource: String = ""
    private set

}
