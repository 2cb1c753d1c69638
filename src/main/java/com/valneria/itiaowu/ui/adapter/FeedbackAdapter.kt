/*
 * Shows up to three picked media tiles plus a trailing add tile, which is marked by the btn_add
 * entry kept inside files while fewer than three entries exist. Tapping the add tile opens the
 * media picker with a limit derived from the current count. When three may be picked the result
 * replaces the list, otherwise it is appended. Deleting a tile restores the add entry when room
 * frees up.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.helpers.loadImage as loadImageDefault
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as debounceClick
import com.valneria.itiaowu.databinding.ViewFeedbackFileBinding
import com.valneria.itiaowu.utils.MediaSelectUtil

class FeedbackAdapter : RecyclerView.Adapter<FeedbackHolder>() {

    /**
     * Marker entry in files that stands for the add tile rather than a path.
     */
    private val addButtonTag = "btn_add"

    /**
     * Includes the marker entry when present, so its size counts the add tile too.
     */
    var files: ArrayList<String> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun appendFiles(files: ArrayList<String>) {
        // Strips the marker, appends the new paths, then re-adds the marker at the end only when
        // under three, e.g. [a, btn_add] plus [b] gives [a, b, btn_add], while plus [b, c] gives
        // [a, b, c].
        val currentFiles = arrayListOf<String>()
        this.files.forEach {
            if (it != addButtonTag)
                currentFiles.add(it)
        }
        currentFiles.addAll(files)
        if (currentFiles.size < 3 && !currentFiles.contains(addButtonTag)) {
            currentFiles.add(addButtonTag)
        }
        this.files = currentFiles
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: FeedbackHolder, position: Int) {
        val obj = files[position]
        // Hides the spacer before the first tile only.
        holder.binding.space.isVisible = position != 0
        if (obj != addButtonTag) {
            holder.binding.ivDelete.isVisible = true
            holder.binding.ivItem.loadImageDefault(obj)
            // Clears any add-tile listener that a recycled holder may still carry.
            holder.binding.ivItem.setOnClickListener(null)
        } else {
            holder.binding.ivDelete.isVisible = false
            holder.binding.ivItem.setImageResource(R.drawable.ic_feedback_add_file)
            holder.binding.ivItem.debounceClick {
                // With the marker present, one slot of size is the marker, so [a, btn_add] allows
                // 3 - 1 = 2 more picks. Fewer than two entries means at most the marker, so all 3
                // may be picked and the result replaces the list.
                val pickLimit = if (files.size >= 2) {
                    if (files.contains(addButtonTag))
                        3 - (files.size - 1)
                    else
                        0
                } else
                    3
                ActivityUtils.getTopActivity()
                    ?.let { activity ->
                        if (activity is FragmentActivity) {
                            MediaSelectUtil.selectMedia(
                                activity,
                                pickLimit
                            ) {
                                if (pickLimit == 3)
                                    replaceFiles(it)
                                else
                                    appendFiles(it)
                            }
                        }
                    }
            }
        }
        // Attached on the add tile as well, where the delete icon is hidden.
        holder.binding.ivDelete.debounceClick {
            files.removeAt(position)
            if (files.size < 3 && !files.contains(addButtonTag)) {
                files.add(addButtonTag)
            }
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return files.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackHolder {
        val binding = ViewFeedbackFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceFiles(files: ArrayList<String>) {
        // Keeps the caller's list itself, so adding the marker below also changes that list.
        this.files = files
        if (this.files.size < 3 && !this.files.contains(addButtonTag)) {
            this.files.add(addButtonTag)
        }
        notifyDataSetChanged()
    }

}
