/*
 * Shows a list of sub homeworks as a vertical pager with a side index list, loads that list
 * through the view model and reloads it when bus events report a comment read, a preset change or
 * a submitted homework. initView wires the pager and the index adapter so that a selection in
 * either keeps currentIndex in step, initListener subscribes the observers, and initData shows the
 * loading view and starts the first load. The needsRefresh flag is set before each reload so that
 * onSubHomeworksLoaded asks existing pages to refresh instead of jumping to the sub id from the
 * intent. Sticker events update DanceController and the pager adapter's sticker, and the activity
 * owns one MusicPlayer behind the public loadMusic, pauseMusic and isPlaying.
 */
package com.valneria.itiaowu.ui.homework

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickFlow
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra as getStringExtra
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackPressedHandler
import com.valneria.itiaowu.common.functions.setStatusBarTransparent as setTransparentStatusBar
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityHomeworkDetailBinding
import com.valneria.itiaowu.entity.NewSticker
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.SubHomework
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.ui.adapter.HomeworkPagerAdapter
import com.valneria.itiaowu.ui.adapter.HomeworkStateAdapter
import com.valneria.itiaowu.ui.dialog.EnergyGuideDialog
import com.valneria.itiaowu.ui.viewmodel.HomeworkDetailViewModel
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import app.dance.playback.DanceController
import com.valneria.itiaowu.media.MusicPlayerListener
import app.tracker.EventTracker.track as trackEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class HomeworkDetailActivity : BaseActivity<ActivityHomeworkDetailBinding>() {

    /**
     * Built once under a lock and returned from createBinding, so the base class and this class
     * both use the same binding instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHomeworkDetailBinding.inflate(layoutInflater)
    }

    private val musicPlayer by lazy { MusicPlayer() }
    /**
     * Index of the shown page; onPageSelected and index clicks update it, and scheduleFinish reads
     * it to pick which sub id to post.
     */
    private var currentIndex = 0
    /**
     * True between a reload request and the next list delivery; onSubHomeworksLoaded reads it and
     * then clears it.
     */
    private var needsRefresh = false
    private val homeworkId by lazy { getStringExtra("key_homework_id") }
    private val homeworkSubId by lazy { getStringExtra("key_homework_sub_id") }
    private var presetId: String? = null
    private val viewModel: HomeworkDetailViewModel by viewModels()
    /**
     * The first onResume reports enterType as the tracking source; every later resume reports "0".
     */
    private var firstResume = true
    private val enterType by lazy { getStartStringExtra("key_enter_type", "2") }
    var subHomeworks: ArrayList<SubHomework>? = null
    private val pagerAdapter by lazy { HomeworkPagerAdapter(this) }
    private val stateAdapter by lazy { HomeworkStateAdapter() }

    override fun createBinding(): ActivityHomeworkDetailBinding {
        return binding
    }

    override fun initView() {
        setTransparentStatusBar()
        setBackPressedHandler {
            handleBackPressed()
        }
        presetId = getStringExtra("key_preset_id")
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.clickFlow {
            onBackButtonClick()
        }
        stateAdapter.setOnItemClickListener { adapter, view, position ->
            onHomeworkItemClick(adapter, view, position)
        }
        binding.rvIndex.run {
            layoutManager = LinearLayoutManager(this@HomeworkDetailActivity)
            adapter = stateAdapter
            // 4dp converted to pixels
            val density = appResources().displayMetrics.density
            // Adds 0.5 before truncating so the pixel value rounds, e.g. density 2.75 gives 11.5,
            // which becomes 11 px.
            addItemDecoration(LinearItemDecoration((4 * density + 0.5f).toInt()))
        }
        binding.viewPager.run {
            // Keeps up to 10 pages on each side of the current one attached, so pages near the
            // current one are not rebuilt while paging.
            offscreenPageLimit = 10
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(i: Int) {
                    // Stops audio from the previous page before the index and highlight move to
                    // the new page.
                    pauseMusic()
                    currentIndex = i
                    stateAdapter.selectedPosition = currentIndex
                }
            })
        }
        binding.loadingView.setOnRetryListener {
            onRetryLoad()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.subHomeworksLiveData().observe(this) { homeworkList ->
            onSubHomeworksLoaded(
                homeworkList
            )
        }
        LiveEventBus.get("event_read_homework_comment", String::class.java).observe(this) { homeworkId: String ->
            onCommentSubmitted(homeworkId)
        }
        viewModel.commentReadLiveData().observe(this) { success ->
            onCommentRead(
                success
            )
        }
        LiveEventBus.get("event_refresh_homework_preset", String::class.java).observe(this) { id: String ->
            onPresetRefreshed(id)
        }

        LiveEventBus.get("event_submit_homework_success", String::class.java).observe(this) { success: String ->
            onHomeworkSubmitted(success)
        }
        LiveEventBus.get("event_energy_bean_guide", String::class.java).observe(this) { type: String ->
            showEnergyGuide(type)
        }
        LiveEventBus.get("event_homework_new_sticker_msg", NewSticker::class.java).observe(this) { sticker: NewSticker ->
            onNewStickerReceived(sticker)
        }
        LiveEventBus.get("event_select_sticker", StickerInfo::class.java).observe(this) { info: StickerInfo ->
            onStickerSelected(info)
        }
        LiveEventBus.get("event_homework_hide_sticker_notice", Boolean::class.java).observe(this) { hideNotice: Boolean ->
            onStickerNoticeHidden(hideNotice)
        }
        LiveEventBus.get("event_buy_sticker_success", StickerInfo::class.java).observe(this) { info: StickerInfo ->
            onStickerBought(info)
        }
    }

    private fun handleBackPressed() {
        scheduleFinish()
    }

    private fun onBackButtonClick() {
        trackEvent(
            eventName = "homework_content_exit_click",
            pageName = "homework_content"
        )
        scheduleFinish()
    }

    private fun onHomeworkItemClick(adapter: BaseQuickAdapter<SubHomework, *>, view: View, index: Int) {
        // setCurrentItem only runs when the index changes; it triggers onPageSelected, which also
        // pauses music and moves the highlight.
        if (currentIndex != index) {
            currentIndex = index
            binding.viewPager.setCurrentItem(currentIndex, false)
        }
        subHomeworks?.run {
            // Guards against a click position beyond the loaded list before reading the entry for
            // tracking.
            if (index < size) {
                trackEvent(
                    homeworkId = this[index].homeworkId,
                    subHomeworkId = this[index].id,
                    homeworkType = this[index].type,
                    eventName = "homework_content_switch_click",
                    pageName = "homework_content"
                )

            }
        }
    }

    private fun onSubHomeworksLoaded(homeworkList: ArrayList<SubHomework>?) {
        // A null list is treated as a failed load: the error view is shown and the earlier
        // subHomeworks are kept.
        if (homeworkList == null) {
            binding.loadingView.showError()
            return
        }
        subHomeworks = homeworkList
        // This local shadows the field; if several entries match homeworkSubId, the last match
        // wins.
        var currentIndex = 0
        if (homeworkSubId.isNotEmpty()) {
            homeworkList.forEachIndexed { i, homework ->
                if (homeworkSubId == homework.id) {
                    currentIndex = i
                }
            }
        }
        pagerAdapter.homeworkList = homeworkList
        stateAdapter.submitList(homeworkList)
        // On a reload the existing pages are told by bus event to refresh themselves rather than
        // being repositioned.
        if (needsRefresh) {
            LiveEventBus.get<Boolean>("event_refresh_detail_pager_fragment").post(true)
        }
        // The jump to the intent's sub id only happens on a first load; index 0 needs no jump.
        // E.g. a match at index 3 selects 3 and moves the pager there without animation.
        if (currentIndex != 0 && !needsRefresh) {
            stateAdapter.selectedPosition = currentIndex
            binding.viewPager.setCurrentItem(currentIndex, false)
        }
        needsRefresh = false
        // The loading view is shown only when the list is empty, which covers the empty state once
        // loading is done.
        binding.loadingView.setViewVisible(homeworkList.isEmpty())
    }


    private fun onCommentSubmitted(homeworkId: String) {
        // The id carried by the event goes in as the third argument, next to this screen's
        // homework id and the preset id, with an empty string when no preset is set.
        viewModel.submitComment(this.homeworkId, presetId ?: "", homeworkId)
    }

    private fun onCommentRead(success: Boolean?) {
        // The success value is not checked; every delivery marks a refresh, reloads and posts the
        // success event.
        needsRefresh = true
        viewModel.refresh(homeworkId, presetId ?: "")
        LiveEventBus.get<Boolean>("event_read_homework_comment_success").post(true)
    }

    private fun onPresetRefreshed(id: String) {
        needsRefresh = true
        // The preset is replaced before refresh so the reload uses the new id.
        presetId = id
        viewModel.refresh(homeworkId, presetId ?: "")
    }

    private fun onHomeworkSubmitted(success: String) {
        needsRefresh = true
        viewModel.refresh(homeworkId, presetId ?: "")
    }

    private fun showEnergyGuide(energyGuideType: String) {
        // Type "1" opens the guide with to_page 0 and "2" with to_page 1; any other value shows
        // nothing.
        if (energyGuideType == "1") {
            val dialogFragment = EnergyGuideDialog()
            val bundle = Bundle()
            bundle.putInt("type", 0)
            bundle.putInt("to_page", 0)
            dialogFragment.arguments = bundle
            showDialogFragment(dialogFragment)
        }
        if (energyGuideType == "2") {
            val dialogFragment = EnergyGuideDialog()
            val bundle = Bundle()
            bundle.putInt("type", 0)
            bundle.putInt("to_page", 1)
            dialogFragment.arguments = bundle
            showDialogFragment(dialogFragment)
        }
    }

    private fun onNewStickerReceived(sticker: NewSticker) {
        // The received sticker becomes the adapter's sticker and its stickerVO is passed to
        // DanceController.
        DanceController.setStickerInfo(sticker.stickerVO)
        pagerAdapter.sticker = sticker
    }

    private fun onStickerSelected(info: StickerInfo) {
        DanceController.setStickerInfo(info)
        // The safe call makes this a no-op for the adapter when no sticker has arrived yet, though
        // DanceController is still updated.
        pagerAdapter.sticker?.stickerVO = info
    }

    private fun onStickerNoticeHidden(hideNotice: Boolean) {
        // The hideNotice value is not read; any event marks the current sticker with isNew "2".
        pagerAdapter.sticker?.isNew = "2"
    }

    private fun onStickerBought(info: StickerInfo) {
        DanceController.setStickerInfo(info)
        pagerAdapter.sticker?.stickerVO = info
    }

    /**
     * Publishes the currently selected sub homework id, then finishes after a short delay.
     */
    private fun scheduleFinish() {
        // With a null or empty list nothing is posted, but the finish below still runs.
        subHomeworks?.run {
            if (size == 0) return@run
            if (currentIndex < size) {
                LiveEventBus.get<String>("event_cur_select_homework_sub_id").post(get(currentIndex).id.orEmpty())
            }
        }
        lifecycleScope.launch {
            // The 100 ms delay runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed before it ends.
            delay(100)
            finish()
        }
    }

    private fun onRetryLoad() {
        viewModel.refresh(homeworkId, presetId ?: "")
    }

    override fun initData() {
        binding.loadingView.showLoading()
        viewModel.loadDetail(homeworkId, presetId ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // DanceController is reset and the player released, so sticker state and audio do not
        // outlive this screen.
        DanceController.reset()
        musicPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground stops playback through the same path as a page change.
        pauseMusic()
    }

    fun isPlaying(): Boolean {
        return musicPlayer.isPlaying
    }

    override fun onResume() {
        super.onResume()
        trackEvent(
            source = if (firstResume) {
                enterType
            } else {
                "0"
            },
            eventName = "homework_content_page_show",
            pageName = "homework_content"
        )
        firstResume = false
    }

    fun isSwipeBackEnabled(): Boolean {
        return true
    }

    fun pauseMusic() {
        musicPlayer.stop()
    }

    fun loadMusic(url: String, listener: ((Boolean) -> Unit)? = null) {
        // Playback starts before the listener is set; passing no listener clears any listener left
        // from an earlier call.
        musicPlayer.playUrl(url)
        if (listener == null) {
            musicPlayer.setListener(null)
        } else {
            musicPlayer.setListener(PlayingChangeListener(listener))
        }
    }

    /**
     * Adapts a plain lambda to MusicPlayerListener, forwarding each playing-state change
     * unchanged.
     */
    class PlayingChangeListener(val onPlayingChanged: (Boolean) -> Unit) :
        MusicPlayerListener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            onPlayingChanged.invoke(isPlaying)
        }

    }
}
