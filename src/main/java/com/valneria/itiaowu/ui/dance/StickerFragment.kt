/*
 * Shows a sideways two-row grid of stickers whose source list depends on the sticker_type
 * argument, and keeps the adapter's highlighted id in step with bus events. onViewCreated sets the
 * selection from sticker_id (default "-1") and starts the observers. onResume loads the list until
 * the first LiveData emission sets dataLoaded. The resumed flag is true only between onResume and
 * onPause, and it gates submitting selections and forwarding taps.
 */
package com.valneria.itiaowu.ui.dance

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getOptionalStringArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.observeEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentStickerBinding
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.ui.adapter.StickerAdapter
import com.valneria.itiaowu.ui.viewmodel.StickerListViewModel

class StickerFragment : Fragment(R.layout.fragment_sticker) {

    private val binding by viewBinding(FragmentStickerBinding::bind)
    private val viewModel by viewModels<StickerListViewModel>()
    private var dataLoaded = false
    private val adapter by lazy {
        StickerAdapter()
    }

    /**
     * A null or unmatched value makes selectDefaultSticker load nothing.
     */
    private val stickerType by lazy { getOptionalStringArgument("sticker_type") }

    //已选中的道具id
    private var stickerId: String? = null

    private var resumed = false

    private fun selectDefaultSticker() {
        // For example, "8888" loads all stickers, "9999" the featured ones, and "1" or "2" only
        // stickers of that type.
        when (stickerType) {
            "1", "2" -> {
                viewModel.loadStickersByType(stickerType)
            }
            "8888" -> {
                viewModel.loadStickers()
            }
            "9999" -> {
                viewModel.loadFeaturedStickers()
            }
        }
    }

    private fun observeEvents() {
        observeEvent<StickerInfo>("event_select_sticker") {
            // A null id is stored as "-1", the no-selection value, and submitSticker receives null
            // for "-1".
            adapter.selectedId = it.id ?: "-1"
            if (resumed) {
                viewModel.submitSticker(if (it.id == "-1") null else it.id)
            }
            // Redraws every row because the highlighted item changes while the list stays the
            // same.
            adapter.notifyDataSetChanged()
        }
        viewModel.stickerList()
            .observe(viewLifecycleOwner) {
                // Any emission, even an empty one, stops onResume from loading again.
                dataLoaded = true
                adapter.submitList(it)
                binding.llEmptyView.isVisible = it.isNullOrEmpty()
                binding.rvSticker.isVisible = !it.isNullOrEmpty()
            }
        observeEvent<StickerInfo>("event_buy_sticker_success") {
            stickerId = it.id
            adapter.selectedId = stickerId ?: "-1"
            // Only the typed lists need the resumed check; "8888" and "9999" reload even while
            // paused.
            if (resumed && (stickerType == "1" || stickerType == "2")) {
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
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (!dataLoaded) {
            selectDefaultSticker()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stickerId = getStringArgument("sticker_id", "-1")
        adapter.selectedId = stickerId ?: "-1"
        adapter.setOnStickerSelectedListener {
            // Taps that reach a paused instance are dropped rather than posted.
            if (resumed) {
                LiveEventBus.get<StickerInfo>("event_download_select_sticker_and_show")
                    .post(it)
            }
        }
        binding.rvSticker.apply {
            // In a horizontal grid the span count of 2 is the number of rows.
            layoutManager = GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false)
            adapter = this@StickerFragment.adapter
        }
        observeEvents()
    }
}
