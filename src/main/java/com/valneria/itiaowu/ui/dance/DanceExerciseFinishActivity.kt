/*
 * Shows the screen that ends a dance-segment practice: it submits the result through the view
 * model while an upload panel, a progress animation and a prompt sound run, then switches to a
 * result panel with stars, beans, the recorded video and share or next-step actions. initData
 * starts the submit through loadDanceResult, and the answer comes back through scoreLiveData into
 * handleScoreInfo; a null answer shows the retry panel, and retryUpload repeats the same submit.
 * showStars plays a star animation and sound and sets starPromptPending, so the player listener
 * plays the server's starPromptUrl once that sound ends. onNewIntent resets the panels, swaps
 * DanceController's players and submits again, while onDestroy resets DanceController, releases
 * the player and clears the recorded-video cache.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.finishActivitiesExcept
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityDanceExerciseFinishActivityBinding
import com.valneria.itiaowu.entity.DanceScoreInfo
import com.valneria.itiaowu.entity.param.TodayTaskParam
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.ShareVideoDialog
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.ui.viewmodel.DanceExerciseFinishViewModel
import com.valneria.itiaowu.utils.ShareUtil
import com.valneria.itiaowu.utils.info
import app.dance.playback.DanceController
import app.tracker.EventTracker
import app.helpers.loadImage
import app.cache.CacheManager
import com.valneria.itiaowu.media.MusicPlayerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DanceExerciseFinishActivity : BaseActivity<ActivityDanceExerciseFinishActivityBinding>() {

    /**
     * Created once and returned by createBinding, so the base class and every binding access here
     * work on the same inflated views.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDanceExerciseFinishActivityBinding.inflate(layoutInflater)
    }

    private val viewModel: DanceExerciseFinishViewModel by viewModels()

    /**
     * Read from the current player on each use, so after onNewIntent swaps the players the
     * tracking calls below use the new position.
     */
    private val dancePosition get() = DanceController.getCurrentPlayer().currentPosition()

    override fun createBinding(): ActivityDanceExerciseFinishActivityBinding {
        return binding
    }

    fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun initData() {
        loadDanceResult()
    }

    override fun initView() {
        setFullScreen()

        //设置保持常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 30 * 500 ms is 15,000 ms, so the screen is kept awake for 15 seconds after initView and
        // then the flag is dropped even if the user stays on the page.
        runOnMainThreadDelayed(30 * 500L) {
            clearKeepScreenOn()
        }

        // Starting state: the upload panel with its progress group is shown, and the result panel
        // and failure group are hidden until handleScoreInfo runs; onNewIntent restores this same
        // state.
        binding.clResult.visibility = View.GONE
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.spaceStatusBarSecond.layoutParams.width = getStatusBarHeight()

        // Score 0 only loads the one-star animation without playing it or a sound, and it leaves
        // starPromptPending untouched.
        showStars(0)

        binding.ivClose.setSafeClickListener {
            exitOnClose()
        }

        binding.ivCloseUpload.setSafeClickListener {
            exitOnCloseUpload()
        }

        binding.lottieView.playAnimation()

        binding.btnExerciseAgain.setSafeClickListener {
            startExerciseAgain()
        }

        binding.tvUploadAgain.setSafeClickListener {
            retryUpload()
        }

        binding.tvGoHome.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvGoHome.setSafeClickListener {
            goHome()
        }

        // onCompletion fires after every clip this player finishes. The flag is cleared before the
        // remote prompt starts, so that prompt's own completion does not start it a second time.
        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onCompletion() {
                tag.info("音频播放完成")
                if (starPromptPending && starPromptUrl.isNotEmpty()) {
                    starPromptPending = false
                    musicPlayer.playUrl(starPromptUrl)
                }
            }
        })
        // Cleared before the upload sound plays, so that sound's completion cannot trigger the
        // star prompt.
        starPromptPending = false
        musicPlayer.playRawResource(R.raw.exercise_finish_upload_video)
    }

    override fun initListener() {
        // Bound to this activity's lifecycle; a null value means the submit failed and leads to
        // the retry panel.
        viewModel.scoreLiveData.observe(this) {
            handleScoreInfo(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to UMShareAPI so the share flow started by ShareUtil gets its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Runs when this instance is brought back with a new intent instead of being recreated. It
     * resets the panels as initView does but plays no upload sound. swapPlayers comes before the
     * submit, so dancePosition and the pasNorms read in handleScoreInfo refer to the new player.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        tag.info("舞目练习再次练习结束回调")
        binding.clResult.visibility = View.GONE
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
        showStars(0)
        DanceController.swapPlayers()
        loadDanceResult()
    }

    /**
     * Created on first use, which is the setListener call in initView, and released in onDestroy.
     */
    private val musicPlayer by lazy {
        createMusicPlayer()
    }

    private fun createMusicPlayer(): MusicPlayer {
        return MusicPlayer()
    }

    /**
     * Set to true only by showStars for scores 1 to 3, and consumed by the listener's
     * onCompletion.
     */
    private var starPromptPending = false

    /**
     * Filled from the score info; while it is empty, no follow-up prompt plays even if
     * starPromptPending is set.
     */
    private var starPromptUrl = ""

    override fun onResume() {
        super.onResume()
        EventTracker.track(
            pasId = dancePosition?.pasId,
            danceId = dancePosition?.danceId,
            pageName = "gradle_part_end",
            danceType = dancePosition?.danceType,
            curPageId = "grade_part_end_page_show",
            model = "1",
        )
    }

    /**
     * Playback is paused here, and onResume does not restart it.
     */
    override fun onPause() {
        super.onPause()
        musicPlayer.pausePlayback()
    }

    private fun clearKeepScreenOn() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Close button of the result panel: records the exit click, then finishes this activity.
     */
    private fun exitOnClose() {
        //用户主动：退出
        EventTracker.track(
            pasId = dancePosition?.pasId,
            danceId = dancePosition?.danceId,
            pageName = "gradle_part_end",
            danceType = dancePosition?.danceType,
            curPageId = "grade_part_end_exit_click",
        )
        finish()
    }

    /**
     * Close button of the upload panel, which handleScoreInfo shows on failure; it records the
     * same exit click and finishes this activity.
     */
    private fun exitOnCloseUpload() {
        //用户主动：退出
        EventTracker.track(
            pasId = dancePosition?.pasId,
            danceId = dancePosition?.danceId,
            pageName = "gradle_part_end",
            danceType = dancePosition?.danceType,
            curPageId = "grade_part_end_exit_click",
        )
        finish()
    }

    private fun startExerciseAgain() {
        DanceController.resumePending()
    }

    /**
     * Puts back the progress state that handleScoreInfo hid on failure before submitting again
     * with the same call as loadDanceResult.
     */
    private fun retryUpload() {
        binding.groupProcess.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.lottieView.playAnimation()
        viewModel.uploadAndSubmit()
    }

    /**
     * MainActivity is started from whichever activity is on top. After 250 ms, every other
     * activity is finished, so MainActivity has already been launched when the stack beneath it is
     * cleared.
     */
    private fun goHome() {
        ActivityUtils.getTopActivity()?.let {
            val mainIntent = Intent(it, MainActivity::class.java)
            it.startActivity(mainIntent)
        }
        lifecycleScope.launch {
            delay(250)
            finishActivitiesExcept(arrayListOf(MainActivity::class.java))
        }
        EventTracker.track(
            pasId = dancePosition?.pasId,
            danceId = dancePosition?.danceId,
            pageName = "gradle_part_end",
            danceType = dancePosition?.danceType,
            curPageId = "grade_part_end_home_click",
        )
    }

    /**
     * Null hides the progress and shows the failure group with its own close button, leaving the
     * upload panel in place. A non-null value switches to the result panel and rebinds every
     * action to this scoreInfo.
     */
    private fun handleScoreInfo(scoreInfo: DanceScoreInfo?) {
        if (scoreInfo == null) {
            binding.ivCloseUpload.visibility = View.VISIBLE
            binding.groupUploadFailed.visibility = View.VISIBLE
            binding.groupProcess.visibility = View.GONE
            binding.lottieView.pauseAnimation()
            return
        }
        // Posted only on success, so observers of this key hear about a finished practice only
        // after a score has arrived.
        LiveEventBus.get<Boolean>("event_dance_level_exercise_finish").post(true)

        binding.lottieView.pauseAnimation()
        binding.clUploadVideo.visibility = View.GONE
        binding.clResult.visibility = View.VISIBLE

        // Stored before the stars are shown, so the star sound's completion can find the URL.
        starPromptUrl = scoreInfo.starPromptUrl ?: ""

        // Stars appear 500 ms after the panel switch. A null starCount becomes 0, which plays no
        // sound, and counts outside 0 to 3 match no branch of showStars.
        lifecycleScope.launch {
            delay(500)
            showStars(scoreInfo.starCount ?: 0)
        }

        binding.tvBeanCount.text = "+${scoreInfo.beans}"

        // Each path prefers the copied video and falls back to the raw recording, and the cover
        // uses the first part. For example, parts (copy "", raw "a.mp4") and (copy "b.mp4", raw
        // "c.mp4") give the list ["a.mp4", "b.mp4"] and use "a.mp4" for the cover. With no parts,
        // the cover stays unset and the preview list is empty.
        val norms = DanceController.getCurrentPlayer().pasNorms
        val videoPathList = ArrayList<String>()
        if (norms.size > 0) {
            val userRecordVideoPath = norms[0].userRecordVideoPath
            val cpPath = norms[0].userFFmpegCopyVideoPath
            binding.ivVideoCover.loadImage(
                if (cpPath?.isEmpty() == false) {
                    cpPath
                } else {
                    userRecordVideoPath
                }
            )
            norms.forEach {
                val cpPath = it.userFFmpegCopyVideoPath ?: ""
                val rawVideoPath = it.userRecordVideoPath ?: ""
                videoPathList.add(if (cpPath.isEmpty()) rawVideoPath else cpPath)
            }
        }
        // Setting the listeners again on each call replaces the earlier ones, so after a new
        // result they act on the latest scoreInfo and paths.
        binding.clVideo.setSafeClickListener {
            previewVideo(videoPathList)
        }
        binding.llShareWechat.setSafeClickListener {
            shareToWechat(scoreInfo)
        }
        binding.llShareWechatCircle.setSafeClickListener {
            shareToWechatCircle(scoreInfo)
        }

        //进入下一个训练
        if (scoreInfo.nextPasId.isNullOrEmpty()) {
            binding.tvGoHome.visibility = View.GONE
            binding.tvNextFun.text = "返回首页"
            binding.tvNextFun.setSafeClickListener {
                goHomeFromResult()
            }
        } else {
            binding.tvGoHome.visibility = View.VISIBLE
            binding.tvNextFun.text = "进入下一个练习"
            binding.tvNextFun.setSafeClickListener {
                goToNextExercise(scoreInfo)
            }
        }
    }

    /**
     * Same navigation as goHome, without a tracking event.
     */
    private fun goHomeFromResult() {
        ActivityUtils.getTopActivity()?.let {
            val mainIntent = Intent(it, MainActivity::class.java)
            it.startActivity(mainIntent)
        }
        lifecycleScope.launch {
            delay(250)
            finishActivitiesExcept(arrayListOf(MainActivity::class.java))
        }
    }

    private fun goToNextExercise(scoreInfo: DanceScoreInfo) {
        // Asks the view model to load the part given by this dance's id and nextPasId; the result
        // of that load is handled by the view model.
        viewModel.loadDancePart(this, TodayTaskParam(scoreInfo.danceId, scoreInfo.nextPasId))
        EventTracker.track(
            pasId = dancePosition?.pasId,
            danceId = dancePosition?.danceId,
            pageName = "gradle_part_end",
            danceType = dancePosition?.danceType,
            curPageId = "grade_part_end_next_click",
        )
    }

    /**
     * The paths travel inside a nested Bundle with the local-video flag set, under the extra key
     * that VideoPlayActivity is started with.
     */
    private fun previewVideo(videos: ArrayList<String>) {
        tag.info("播放视频：$videos")
        val bundle = Bundle()
        bundle.putStringArrayList("key_video_url_list", videos)
        bundle.putBoolean("key_is_play_local_video", true)
        ActivityUtils.getTopActivity()?.let {
            val untiPage = Intent(it, VideoPlayActivity::class.java)
            untiPage.putExtra("bundle_key_start_activity", bundle) //Bundle参数
            it.startActivity(untiPage)
        }
        EventTracker.track(
            pasId = dancePosition?.pasId,
            danceId = dancePosition?.danceId,
            pageName = "gradle_part_end",
            danceType = dancePosition?.danceType,
            curPageId = "grade_part_end_preview_video_click",
        )
    }

    /**
     * The share link is built from danceId and batchId, with null replaced by an empty string. The
     * title and text fall back to fixed defaults when the server sends none.
     */
    private fun shareToWechat(scoreInfo: DanceScoreInfo) {
        val shareVideoUrl =
            H5Constants.getShareVideoUrl(scoreInfo.danceId ?: "", scoreInfo.batchId ?: "")
        ShareUtil.shareUrl(
            this,
            shareVideoUrl,
            scoreInfo.shareTitle ?: "我的舞蹈练习",
            scoreInfo.shareContent ?: "我用AI眺舞完成了一次舞蹈练习，快来看看吧~",
            scoreInfo.shareImg ?: "",
            type = ShareUtil.SHARE_TYPE_FRIEND
        )
        EventTracker.track(
            pasId = dancePosition?.pasId,
            danceId = dancePosition?.danceId,
            pageName = "gradle_part_end",
            danceType = dancePosition?.danceType,
            curPageId = "grade_part_end_weixin_click",
        )
    }

    /**
     * Same as shareToWechat, except for the circle share type and its own tracking id.
     */
    private fun shareToWechatCircle(scoreInfo: DanceScoreInfo) {
        val shareVideoUrl =
            H5Constants.getShareVideoUrl(scoreInfo.danceId ?: "", scoreInfo.batchId ?: "")
        ShareUtil.shareUrl(
            this,
            shareVideoUrl,
            scoreInfo.shareTitle ?: "我的舞蹈练习",
            scoreInfo.shareContent ?: "我用AI眺舞完成了一次舞蹈练习，快来看看吧~",
            scoreInfo.shareImg ?: "",
            type = ShareUtil.SHARE_TYPE_CIRCLE
        )
        EventTracker.track(
            pasId = dancePosition?.pasId,
            danceId = dancePosition?.danceId,
            pageName = "gradle_part_end",
            danceType = dancePosition?.danceType,
            curPageId = "grade_part_end_friend_click",
        )
    }

    private fun showShareDialog(scoreInfo: DanceScoreInfo) {
        val dialog = ShareVideoDialog()
        val bundle = Bundle()
        bundle.putParcelable("share_data", scoreInfo)
        dialog.arguments = bundle
        showDialogOnTopActivity(
            dialog = dialog,
            cancelable = false
        )
    }

    /**
     * Scores 1 to 3 each load their animation, play it, mark the star prompt as pending and play a
     * matching sound. Score 0 only loads the one-star animation.
     */
    private fun showStars(score: Int) {
        when (score) {
            3 -> {
                binding.starAnimView.setAnimation("star_three_anim.zip")
                binding.starAnimView.playAnimation()
                starPromptPending = true
                musicPlayer.playRawResource(R.raw.three_stars)
            }
            2 -> {
                binding.starAnimView.setAnimation("star_two_anim.zip")
                binding.starAnimView.playAnimation()
                starPromptPending = true
                musicPlayer.playRawResource(R.raw.two_star)
            }
            1 -> {
                binding.starAnimView.setAnimation("star_one_anim.zip")
                binding.starAnimView.playAnimation()
                starPromptPending = true
                musicPlayer.playRawResource(R.raw.one_star)
            }
            0 -> {
                binding.starAnimView.setAnimation("star_one_anim.zip")
            }
        }
    }


    /**
     * Used for the first submit and after onNewIntent; retryUpload calls the same view model
     * method.
     */
    private fun loadDanceResult() {
        viewModel.uploadAndSubmit()
    }

    /**
     * Animations are paused and DanceController is reset before super.onDestroy, and the player is
     * released afterwards. The cache clearing runs on the IO dispatcher in a separate scope, so it
     * is not cancelled along with lifecycleScope when this activity is destroyed.
     */
    override fun onDestroy() {
        binding.lottieView.pauseAnimation()
        binding.starAnimView.pauseAnimation()
        DanceController.reset()
        super.onDestroy()
        musicPlayer.release()
        kotlin.runCatching {
            CoroutineScope(Dispatchers.IO).launch {
                CacheManager.clearVideoRecordCache()
            }
        }.onFailure {
            logError(throwable = it, tag = tag, msg = "清理录制视频缓存失败")
        }
    }
}
