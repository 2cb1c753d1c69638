/*
 * Shows a two-column grid of dance videos for the activity id in the fragment arguments, and lets
 * the user pick one of them for DanceController. onViewCreated sets up the grid, the record button
 * and retry, then calls loadArmyList, which switches the loading view between loading, empty,
 * error and content. The inner adapter keeps the selected index and passes that item to
 * DanceController whenever it is bound. Tapping a card opens playback of that card's video.
 */
package com.valneria.itiaowu.ui.home.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dance.playback.DanceController
import app.helpers.loadBitmapImage
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnClickDebounced
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentNewYearDanceBinding
import com.valneria.itiaowu.databinding.ItemNewYearDanceVideoBinding
import com.valneria.itiaowu.entity.ArmyInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.widget.decoration.GridItemDecoration

/**
 * 军旅舞王
 */
class ArmyDanceFragment : Fragment(R.layout.fragment_new_year_dance) {
    /**
     * Binds to requireView(), so it may only be read once the view exists, from onViewCreated on.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentNewYearDanceBinding.bind(fragment.requireView())
    }
    private val adapter by lazy { ArmyDanceAdapter() }
    /**
     * Read from the arguments on first use, then written into every item the adapter binds.
     */
    private val activityId: String by lazy { getStringArgument("activity_id") }

    /**
     * Null when the host is not a StarTheaterActivity, and then the record button does nothing.
     */
    private val theaterActivity: StarTheaterActivity?
        get() {
            return activity as? StarTheaterActivity
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvVideo.adapter = adapter
        binding.rvVideo.layoutManager = GridLayoutManager(activity, 2)
        // dp -> px, rounded
        val dividerHeightPx = (3 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
        val dividerWidthPx = (12 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
        val itemDecoration = GridItemDecoration(
            columnSpacing = dividerWidthPx,
            rowSpacing = dividerHeightPx,
        )
        binding.rvVideo.addItemDecoration(itemDecoration)
        binding.tvRecord.setOnClickDebounced { theaterActivity?.openWithCameraPermission() }
        // Retry runs the same request again, so the loading state is shown again first.
        binding.loadingView.setOnRetryListener { loadArmyList() }
        loadArmyList()
    }

    private fun loadArmyList() {
        binding.loadingView.showLoading()
        launchRequest(request = {
            getApiService().getArmyList(activityId)
        }, onSuccess = { armyList ->
            if (armyList.isNullOrEmpty()) {
                binding.loadingView.showEmpty()
            } else {
                adapter.submitList(armyList)
                binding.loadingView.setViewVisible()
            }
        }, onError = {
            binding.loadingView.showError()
        })
    }

    inner class ArmyDanceAdapter : BaseQuickAdapter<ArmyInfo, ArmyDanceHolder>() {
        /**
         * Starts at 0, so the first item is preselected. It is not reset when a new list is
         * submitted.
         */
        var selectedPosition: Int = 0

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ArmyDanceHolder, position: Int, item: ArmyInfo?) {
            item ?: return
            holder.binding.select.isVisible = true
            item.activityId = activityId
            holder.binding.videoCover.loadBitmapImage(item.cover)
            holder.binding.name.text = item.fileName ?: "未命名"

            // Binding the selected row is enough to set DanceController, so item 0 becomes the
            // controller's choice as soon as it is shown, with no tap needed.
            if (selectedPosition == position) {
                DanceController.setArmyInfo(item)
                holder.binding.select.setImageResource(R.drawable.ic_check_selected)
                holder.binding.container.setBorderColor(Color.parseColor("#ff6162"))
            } else {
                holder.binding.select.setImageResource(R.drawable.ic_check_unselect)
                holder.binding.container.setBorderColor(Color.TRANSPARENT)
            }

            // The listener keeps the position from bind time. notifyDataSetChanged rebinds the
            // visible cards, so the old card loses its red border and the new one gains it.
            holder.binding.select.setOnClickDebounced {
                selectedPosition = position
                DanceController.setArmyInfo(item)
                notifyDataSetChanged()
            }
            holder.itemView.setOnClickDebounced {
                val bundle = Bundle()
                // A null fileUrl is passed on as an empty string in the one-item list.
                bundle.putStringArrayList("key_video_url_list", arrayListOf(item.fileUrl ?: ""))
                // The player is started from the topmost activity, not from this fragment's host.
                // If there is no such activity, the tap does nothing.
                ActivityUtils.getTopActivity()?.let {
                    val intent = Intent(it, VideoPlayActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    it.startActivity(intent)
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ArmyDanceHolder {
            val binding = ItemNewYearDanceVideoBinding.inflate(LayoutInflater.from(context), parent, false)
            return ArmyDanceHolder(binding)
        }
    }

    inner class ArmyDanceHolder(val binding: ItemNewYearDanceVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
