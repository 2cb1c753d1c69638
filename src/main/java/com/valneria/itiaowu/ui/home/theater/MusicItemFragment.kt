/*
 * Shows one theater music category as a three-column grid and loads its data when the fragment
 * resumes and no records have arrived yet. The category comes in as a Parcelable argument that
 * newInstance stores. onResume reads it back and picks between two view model loads by the
 * category's key. The view model's records LiveData then fills the adapter and toggles the empty
 * view, and two app-wide events update the adapter's selected path and play status.
 */
package com.valneria.itiaowu.ui.home.theater

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.observeEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentTheaterItemBinding
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.TheaterMusicType
import com.valneria.itiaowu.ui.adapter.theater.TheaterMusicAdapter
import com.valneria.itiaowu.ui.viewmodel.MusicViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import com.valneria.itiaowu.media.MusicPlayStatus

class MusicItemFragment : Fragment(R.layout.fragment_theater_item) {

    private val binding by viewBinding { fragment -> FragmentTheaterItemBinding.bind(fragment.requireView()) }
    /**
     * Set only when records arrive, so every resume before the first delivery starts the load
     * again.
     */
    private var loaded = false
    private var resumed = false

    private val adapter by lazy { TheaterMusicAdapter() }
    private val viewModel by viewModels<MusicViewModel>()

    override fun onResume() {
        super.onResume()
        resumed = true
        if (!loaded) {
            // API 33 and later use the typed getParcelable overload, and older versions use the
            // untyped one; missing arguments give null.
            val musicType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable(
                    "music_type",
                    TheaterMusicType::class.java
                ) else arguments?.getParcelable<TheaterMusicType>("music_type")
            // A null type is not equal to the dance key, so it goes to loadPage as null.
            if (musicType?.key == TheaterMusicType.myDanceType) {
                viewModel.loadRecords()
            } else {
                viewModel.loadPage(musicType)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTheater.layoutManager = GridLayoutManager(activity, 3)
        binding.rvTheater.adapter = adapter
        // 5dp and 4dp converted to px, rounded
        binding.rvTheater.addItemDecoration(
            GridItemDecoration(
                rowSpacing = (5f * appResources().displayMetrics.density + 0.5f).toInt(),
                columnSpacing = (4f * appResources().displayMetrics.density + 0.5f).toInt()
            )
        )
        observeData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // Bound to viewLifecycleOwner, so the observer ends with the view, and a new view
        // subscribes again in onViewCreated.
        viewModel.recordsLiveData.observe(viewLifecycleOwner) {
            loaded = true
            adapter.submitList(it)
            binding.llEmptyView.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        observeEvent<TheaterMusicInfo>("event_select_theater_music") {
            // A null or empty path is stored as "-1", and the full redraw lets any row's selection
            // change.
            adapter.selectedPath = if (!it.path.isNullOrEmpty()) it.path else "-1"
            adapter.notifyDataSetChanged()
        }
        observeEvent<MusicPlayStatus>("event_theater_music_play_status") {
            ILogHelper.info("MusicTest", "play: ${it.isPlaying}, url: ${it.path}")
            adapter.setPlayer(it)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    companion object {
        /**
         * Puts the type under "music_type", the key onResume reads; a fragment built without this
         * has no arguments, so it loads a page with a null type.
         */
        fun newInstance(musicType: TheaterMusicType): MusicItemFragment {
            return MusicItemFragment().apply {
                arguments = Bundle().apply { putParcelable("music_type", musicType) }
            }
        }
    }
}
