/*
 * Plays the user's recorded clips of the current dance in a player without on-screen controls,
 * tied to the page's lifecycle: playback starts or resumes on resume, pauses on pause, and the
 * player is released on destroy. The clips are taken from DanceController.currentPlayer once, at
 * view setup.
 */
package com.valneria.itiaowu.ui.home.activities

import app.dance.playback.DanceController
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityDanceExamFinishBinding
import com.valneria.itiaowu.media.VideoPlayer

/**
 * End of the dance-exam practice: replays what was recorded for the last dance.
 */
class DanceExamFinishActivity : BaseActivity<ActivityDanceExamFinishBinding>() {
    private val binding by lazy { ActivityDanceExamFinishBinding.inflate(layoutInflater) }
    /**
     * Created lazily on first use in initView, after the binding exists, so it can attach to
     * playerView.
     */
    private val videoPlayer by lazy { VideoPlayer(binding.playerView, false) }

    override fun createBinding() = binding

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivClose.setDebouncedClickListener { finish() }
        binding.playerView.useController = false
        videoPlayer.setRepeatMode(2)
        val position = DanceController.currentPlayer.danceInfo?.dancePasNormPositionVOList?.firstOrNull()
        // Only the first position's clips are queued; a clip with no recorded path is queued as an
        // empty string, and missing dance info gives an empty playlist.
        videoPlayer.appendUriPlaylist(ArrayList(position?.dancePasNormVOList?.map { it.userRecordVideoPath ?: "" } ?: emptyList()))
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.playIfNotPlaying()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
    }
}
