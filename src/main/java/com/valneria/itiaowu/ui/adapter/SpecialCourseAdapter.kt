/*
 * Lists special courses and opens a course's screen recordings. Each row's lock overlay, video
 * mask, play icon and record button are toggled from the session's buy_special_course flag at bind
 * time. Tapping the record button calls openSpecialCourseRecord, which starts
 * SpecialCourseRecordActivity on the top activity and logs a tracking event.
 */
package com.valneria.itiaowu.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClickListener
import com.valneria.itiaowu.databinding.ItemSpecialCourseBinding
import com.valneria.itiaowu.entity.SpecialCourseItem
import com.valneria.itiaowu.ui.dance.SpecialCourseRecordActivity
import app.user.UserSession
import app.tracker.EventTracker
import app.helpers.loadImage

class SpecialCourseAdapter : BaseQuickAdapter<SpecialCourseItem, CommonHolder<ItemSpecialCourseBinding>>() {

    override fun onBindViewHolder(
        holder: CommonHolder<ItemSpecialCourseBinding>,
        position: Int,
        item: SpecialCourseItem?
    ) {
        item ?: return
        holder.binding.run {
            ivVideoCover.loadImage(item.cover)
            tvName.text = item.specialItemName

            // Buyers see the mask and play icon while non-buyers see the lock, so these three
            // views always take opposite states.
            flLock.isVisible = !UserSession.instance.buy_special_course
            viewVideoMask.isVisible = UserSession.instance.buy_special_course
            ivVideoPlay.isVisible = UserSession.instance.buy_special_course

            // The record button is hidden for buyers but keeps its space, since isInvisible leaves
            // it laid out; its click listener is attached either way.
            llRecord.isInvisible = UserSession.instance.buy_special_course
            llRecord.setThrottledClickListener {
                openSpecialCourseRecord(item)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemSpecialCourseBinding> {
        return CommonHolder(
            ItemSpecialCourseBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}

/**
 * The item id is placed in a nested Bundle under the extra "bundle_key_start_activity" rather than
 * put directly on the Intent.
 */
fun openSpecialCourseRecord(item: SpecialCourseItem) {
    val bundle = Bundle()
    bundle.putString("itemId", item.id)
    val topActivity: Activity? = ActivityUtils.getTopActivity()
    // With no activity on top nothing is started, but the tracking event below is still sent.
    if (topActivity != null) {
        val intent = Intent(topActivity, SpecialCourseRecordActivity::class.java)
        intent.putExtra("bundle_key_start_activity", bundle)
        topActivity.startActivity(intent)
    }
    // 查看录屏点击
    EventTracker.track(
        id = "specialized_course_review_video_click",
        idType = "specialized_course",
    )
}
