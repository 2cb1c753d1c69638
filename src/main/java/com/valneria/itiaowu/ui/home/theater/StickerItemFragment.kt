/*
 * Shows one page of stickers in a four-column grid and keeps its highlighted selection in step
 * with event-bus messages. The arguments carry the initially selected id and a type string, and
 * the type decides which StickerListViewModel load fills the list on the first resume. Taps are
 * posted to the bus, and incoming selections are submitted to the view model, only while this page
 * is resumed; other instances just update their highlight. A purchase event selects the bought
 * sticker, submits it and reloads this page's list.
 */
package com.valneria.itiaowu.ui.home.theater

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.getOptionalStringArgument as stringArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentTheaterItemBinding
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.adapter.theater.TheaterStickerAdapter
import com.valneria.itiaowu.ui.viewmodel.StickerListViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.widget.decoration.GridItemDecoration

class StickerItemFragment : Fragment(R.layout.fragment_theater_item) {

    companion object {
        /**
         * The two keys must match those read by getStringArgument in onViewCreated and by the
         * stickerType delegate.
         */
        fun newInstance(stickerId: String, stickerType: String): StickerItemFragment {
            return StickerItemFragment().apply {
                arguments = Bundle().apply {
                    putString("sticker_id", stickerId)
                    putString("sticker_type", stickerType)
                }
            }
        }
    }

    private val binding: FragmentTheaterItemBinding by viewBinding { fragment -> FragmentTheaterItemBinding.bind(fragment.requireView()) }

    private val viewModel: StickerListViewModel by viewModels()

    private val adapter: TheaterStickerAdapter by lazy { TheaterStickerAdapter() }

    /**
     * True only between onResume and onPause; it gates which instance acts on shared bus events.
     */
    private var isResumed = false

    /**
     * Set when the list observer first fires and never cleared, so later resumes skip
     * loadStickers.
     */
    private var dataLoaded = false

    private var selectedStickerId: String? = null

    private val stickerType: String? by lazy { stringArgument("sticker_type") }

    private fun loadStickers() {
        // "8888" and "9999" pick dedicated loads; any other value, including null, goes to
        // loadStickersByType unchanged.
        when (stickerType) {
            "8888" -> {
                viewModel.loadStickers()
            }

            "9999" -> {
                viewModel.loadFeaturedStickers()
            }

            else -> {
                viewModel.loadStickersByType(stickerType)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeEvents() {
        LiveEventBus.get("event_update_net_finish_sticker_stage", TheaterParam::class.java)
            .observe(viewLifecycleOwner) {
                it.selectStickerInfo?.let { stickInfo ->
                    adapter.selectedId = stickInfo.id ?: "-1"
                    adapter.notifyDataSetChanged()
                }
            }

        LiveEventBus.get("event_select_sticker", StickerInfo::class.java).observe(viewLifecycleOwner) {
            adapter.selectedId = it.id ?: "-1"
            if (isResumed) {
                // The "-1" sentinel becomes null before submitting, so clearing the selection
                // submits null.
                val stickeId =  if (it.id == "-1") null else it.id
                viewModel.submitSticker(stickeId)
            }
            // The highlight is refreshed on every instance, resumed or not.
            adapter.notifyDataSetChanged()
        }

        viewModel.stickerList().observe(viewLifecycleOwner) {
            dataLoaded = true
            adapter.submitList(it)
            // A null or empty list shows the empty view and hides the grid; anything else does the
            // reverse.
            binding.llEmptyView.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rvTheater.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        LiveEventBus.get("event_buy_sticker_success", StickerInfo::class.java).observe(viewLifecycleOwner) {
            selectedStickerId = it.id

            adapter.selectedId = selectedStickerId ?: "-1"
            viewModel.submitSticker(selectedStickerId)
            // The type-specific reload runs only on the resumed page, while the two special types
            // below reload whatever the lifecycle state.
            if (isResumed && stickerType != "8888" && stickerType != "9999") {
                viewModel.loadStickersByType(stickerType)
            }
            if (stickerType == "8888") {
                viewModel.loadStickers()
            }
            if (stickerType == "9999") {
                viewModel.loadFeaturedStickers()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        if (!dataLoaded) {
            loadStickers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "sticker_id" argument the selection starts as "-1", meaning none.
        selectedStickerId = getStringArgument("sticker_id", "-1")
        ILogHelper.error("MyTest","选中面具 fragment: ${selectedStickerId}")
        adapter.selectedId = selectedStickerId?:"-1"
        adapter.setOnSelectListener {
            if (isResumed) {
                // Only the resumed page forwards the tapped sticker, so hidden pages cannot post
                // duplicates.
                LiveEventBus.get<Any>("event_download_select_sticker_and_show").post(it)
            }
        }

        // 设置RecyclerView
        binding.rvTheater.apply {
            layoutManager = GridLayoutManager(activity, 4)
            adapter = this@StickerItemFragment.adapter
            // dp to px, rounded
            val rowSpacing = (5 * getAppResources().displayMetrics.density + 0.5f).toInt()
            val columnSpacing = (4 * getAppResources().displayMetrics.density + 0.5f).toInt()
            addItemDecoration(
                GridItemDecoration(
                    rowSpacing = rowSpacing,
                    columnSpacing = columnSpacing
                )
            )
        }

        // Runs last so viewLifecycleOwner and the configured adapter exist before any observer can
        // deliver data.
        observeEvents()
    }
}
