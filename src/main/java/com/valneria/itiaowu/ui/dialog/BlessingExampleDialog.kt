/*
 * Plays an example video from the "video_url" argument inside a dialog. The player is created
 * lazily on the first tap of the cover, and that tap also hides the cover. When playback
 * completes, the listener dismisses the dialog, and onDestroy releases the player only if it was
 * ever created.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument as stringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as singleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBlessingExampleBinding
import com.valneria.itiaowu.media.VideoPlayer

import app.helpers.showDefaultToast
import com.valneria.itiaowu.media.VideoPlayerListener

class BlessingExampleDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_blessing_example) {
    private val binding by viewBinding { fragment -> DialogBlessingExampleBinding.bind(fragment.requireView()) }
    private val videoUrl by lazy { stringArgument("video_url") }
    /**
     * The Lazy object itself is kept so that onDestroy can call isInitialized() and avoid building
     * a player just to release it.
     */
    private val playerLazy = lazy { createPlayer() }
    private val player by playerLazy

    @OptIn(UnstableApi::class)
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.playerView.apply {
            setShowFastForwardButton(false)
            setShowRewindButton(false)
            setShowPreviousButton(false)
            setShowNextButton(false)
            setShowShuffleButton(false)
            // The controller hides after 2000 ms without interaction.
            controllerShowTimeoutMs = 2000

        }
        binding.coverLayout.singleClick {
            // With an empty URL a toast is shown and the cover stays visible, so the player is
            // never created.
            if (videoUrl.isEmpty()) {
                "视频地址错误".showDefaultToast()
                return@singleClick
            }
            // The first access to player here runs createPlayer, which binds to
            // binding.playerView, so it needs the view to exist.
            player.playUrl(videoUrl)
            binding.coverLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (playerLazy.isInitialized()) player.release()
    }

    /**
     * The completion callback closes the dialog as soon as the video ends.
     */
    private fun createPlayer(): VideoPlayer {
        return VideoPlayer(binding.playerView).apply {
            setListener(object : VideoPlayerListener {
                override fun onPlayCompleted() {
                    dismiss()
                }
            })
        }
    }
}
