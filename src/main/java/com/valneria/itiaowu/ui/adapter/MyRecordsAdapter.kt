/*
 * Binds each MyRecord to an ItemMyVideoBinding row, showing the cover image, a comment badge
 * chosen from the record's comment flags, and the submit time. Each bind attaches two debounced
 * click handlers that capture that row's record. The comment area opens HomeworkCommentDialog with
 * the record as a parcelable argument. The whole row starts VideoPlayActivity on the top activity
 * with the record's attachment URLs, then logs a tracking event.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ItemMyVideoBinding
import com.valneria.itiaowu.entity.MyRecord
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.HomeworkCommentDialog
import app.helpers.loadImage
import app.tracker.EventTracker

class MyRecordsAdapter : BaseQuickAdapter<MyRecord, CommonHolder<ItemMyVideoBinding>>() {

    public override fun onBindViewHolder(
        holder: CommonHolder<ItemMyVideoBinding>,
        position: Int,
        item: MyRecord?
    ) {
        // A null item binds nothing, so the recycled row's views keep whatever they last showed.
        item?.let { 
            holder.binding.run { 
                videoCover.loadImage(
                    it.cover, 
                    placeholderId = R.drawable.ic_homework_video_placehoder,
                    errorId = R.drawable.ic_homework_video_placehoder
                )
                // The new-comment flag is checked before the commented flag, so it wins when both
                // are "1". Every branch sets the visibility of both the badge and the comment
                // area, so a recycled row never keeps the previous record's state.
                if (it.isNewComment == "1") {
                    hasComment.isVisible = true
                    hasComment.isSelected = true
                    hasComment.text = "新点评"
                    commentLayout.isVisible = true
                } else if (it.isComment == "1") { 
                    hasComment.isSelected = false
                    hasComment.isVisible = true
                    hasComment.text = "已点评"
                    commentLayout.isVisible = true
                } else {
                    hasComment.isVisible = false
                    commentLayout.isVisible = false
                }

                submitTime.text = it.createTimeStr.toString()
                // Listeners are reattached on every bind so they always act on the record now
                // shown in this row.
                commentLayout.onSingleClick { 
                    openCommentDialog(it)
                }
                
                holder.itemView.onSingleClick {
                    playHomeworkVideo(it)
                }
            }
        }
    }

    public override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemMyVideoBinding> { 
        return CommonHolder(
            ItemMyVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The record is passed whole under homework_submit_info, so the dialog receives the same
     * fields this row was bound from.
     */
    private fun openCommentDialog(item: MyRecord){ 
        HomeworkCommentDialog().apply { 
            arguments = Bundle().apply { 
                putParcelable("homework_submit_info", item)
            }
        }.let { showDialog(it) }
    }

    private fun playHomeworkVideo(item: MyRecord) {
        val list = arrayListOf<String>()
        // Adds one entry per submit item, in order. A null annexUrl adds an empty string, and a
        // null list leaves the URL list empty.
        item.homeworkSubmitItemVOS?.forEach { 
            list.add(it.annexUrl.orEmpty())
        }
        val bundle = Bundle().apply {
            putStringArrayList("key_video_url_list", list)
            putBoolean("key_is_from_homework", true)
            putString("key_homework_submit_id", item.id)
            putString("key_homework_comment", item.commentContent)
        }
        // The bundle is nested under a single extra rather than spread into the intent. With no
        // top activity nothing is started, but the event below is still tracked.
        ActivityUtils.getTopActivity()?.let { 
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }

        EventTracker.track(
            eventName = "homework_content_preview_video_click",
            pageName = "homework_content",
            homeworkSubmitId = item.id,
            organizationBasicClassId = item.homeworkId
        )
    }
}
