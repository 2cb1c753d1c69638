/*
 * Lists course records with a resized cover and name, and on tap either opens the course's
 * exercise screen or shows a toast when it has no exercises. The click handling is in a companion
 * function, so it can be called without an adapter instance and works only from the item passed
 * in.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.helpers.buildOssResizeUrl as buildThumbnailUrl
import app.helpers.loadImageWithFlag
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.databinding.ItemCourseBinding
import com.valneria.itiaowu.entity.OrgCourseRecord
import com.valneria.itiaowu.ui.dance.OrgExerciseDetailActivity

class CourseAdapter : BaseQuickAdapter<OrgCourseRecord, CommonHolder<ItemCourseBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemCourseBinding> {
        val binding =
            ItemCourseBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CommonHolder<ItemCourseBinding>, position: Int, item: OrgCourseRecord?
    ) {
        // A null item leaves the recycled cell unbound.
        val data = item ?: return

        with(holder.binding) {
            val cover = data.courseCoverUrl
            val density = getCurrentResources().displayMetrics.density
            // Requests a cover of 167dp by 102dp converted to pixels, e.g. 334x204 at density 2.
            val width = (167 * density + 0.5f).toInt()
            val height = (102 * density + 0.5f).toInt()
            ivCover.loadImageWithFlag(cover.buildThumbnailUrl(width, height))
            tvName.text = data.courseName
        }

        holder.itemView.onSingleClick {
            onCourseClick(data)
        }
    }

    companion object {
        fun onCourseClick(
            item: OrgCourseRecord
        ) {
            // A missing exercise count is treated as zero, which takes the toast branch.
            val count = item.exerciseCount ?: 0
            if (count > 0) {
                val bundle = Bundle().apply {
                    putString("course_id", item.courseId)
                    putString("course_name", item.courseName)
                }
                // The activity is started only if a top activity exists; the tracking event below
                // is sent either way.
                ActivityUtils.getTopActivity()?.let { activity ->
                    val intent = Intent(activity, OrgExerciseDetailActivity::class.java)
                    // The course id and name travel as a nested Bundle under one extra rather than
                    // as separate extras.
                    intent.putExtra("bundle_key_start_activity", bundle)
                    activity.startActivity(intent)
                }

                // 更新埋点信息
                EventTracker.track(action = "school_course_select", component = "school", targetId = item.courseId)
            } else {
                showDefaultToast("课程内还没有练习哦～")
            }
        }
    }
}
