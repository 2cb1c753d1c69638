/*
 * Shows music categories as ViewPager2 pages under a title indicator and plays the track picked on
 * any page. onViewCreated builds the pager and player listener, subscribes to the view model and
 * the event bus, then asks for the categories. When categories arrive, the indicator is rebuilt
 * and the pager adapter gets the same list. Each selection event starts, stops or switches
 * playback, and every play-state change is posted back on another bus channel with currentPath.
 */
package com.valneria.itiaowu.ui.home.theater

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentTheaterMusicBinding
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.TheaterMusicType
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.ui.adapter.theater.TheaterMusicPagerAdapter
import com.valneria.itiaowu.ui.viewmodel.MusicViewModel
import com.valneria.itiaowu.utils.IndicatorViewPager2Helper
import com.valneria.itiaowu.media.MusicPlayStatus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.valneria.itiaowu.media.MusicPlayerListener

/**
 * 音乐列表页面
 */
class TheaterMusicFragment : Fragment(R.layout.fragment_theater_music) {

    /**
     * Built from requireView(), so it only works while the view exists; TitleAdapter reads it on
     * title taps.
     */
    val binding by viewBinding { fragment: Fragment ->
        FragmentTheaterMusicBinding.bind(fragment.requireView())
    }

    private val viewModel: MusicViewModel by viewModels()

    //viewPager2适配器
    private val pagerAdapter by lazy { TheaterMusicPagerAdapter(this) }

    //当前播放的音乐路径
    private var currentPath = ""

    //音乐播放器
    private val musicPlayer by lazy { MusicPlayer() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        observeData()
        fetchMusicTypes()
    }

    private fun fetchMusicTypes() {
        viewModel.loadTypes()
    }

    /**
     * 初始化指示器
     */
    private fun setupIndicator(list: ArrayList<TheaterMusicType>) {
        binding.indicator.apply {
            val titleNavigator = CommonNavigator(activity)
            // The adapter gets the fragment so a title tap can reach binding.musicPager.
            val titleAdapter = TitleAdapter(list,this@TheaterMusicFragment)  //标题适配器
            titleNavigator.adapter = titleAdapter
            navigator = titleNavigator
            IndicatorViewPager2Helper.bind(
                this@apply,
                binding.musicPager
            )
        }
    }

    /**
     * 初始化ViewPager2
     */
    private fun setupPager() {
        binding.musicPager.apply {
            // 设置缓存的页数
            offscreenPageLimit = 4

            adapter = pagerAdapter
        }
        binding.tvGoDance.setDebouncedClickListener {
            val activity = activity as? StarTheaterActivity
            activity?.openWithCameraPermission()
        }
        // currentPath is read when the state changes, so the posted status pairs isPlaying with
        // the latest selected path.
        musicPlayer.setListener(object : MusicPlayerListener{
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                LiveEventBus
                    .get<MusicPlayStatus>("event_theater_music_play_status")
                    .post(MusicPlayStatus(isPlaying,currentPath))
            }
        })
    }

    /**
     * 监听数据变化
     */
    private fun observeData() {
        // Each emission builds a new navigator and replaces the adapter's types, so the titles and
        // pages share one list.
        viewModel.typesLiveData.observe(viewLifecycleOwner){
            setupIndicator(it)
            pagerAdapter.setMusicTypes(it)
        }

        //更新播放路径
        val onMusicSelected: (TheaterMusicInfo) -> Unit = {
            val path = it.path
            if(path.isNullOrEmpty()){
                // An empty or null path only stops playback; currentPath keeps its old value.
                musicPlayer.stop()
            }else{
                // Selecting the playing track again stops it, and selecting it while stopped
                // restarts it. A different path always starts the new track.
                if(currentPath == path){
                    if (musicPlayer.isPlaying) {
                        musicPlayer.stop()
                    }else{
                        musicPlayer.playUrl(path)
                    }
                }else{
                    musicPlayer.playUrl(path)
                }
                // Stored after playUrl, so the next selection compares against this track.
                currentPath = path
            }
        }
        // Bound to the view's lifecycle, not the fragment's.
        LiveEventBus
            .get("event_select_theater_music",TheaterMusicInfo::class.java)
            .observe(viewLifecycleOwner, Observer<TheaterMusicInfo> { onMusicSelected(it) })
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground.
        musicPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is a fragment field, so it outlives view recreation and is released only
        // once, here.
        musicPlayer.release()
    }
}
