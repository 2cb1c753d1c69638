/*
 * Plays a bundled notice sound as soon as the dialog's view is ready, then runs the caller's
 * callback and closes itself. Completion and error take the same path, so the callback fires after
 * every playback attempt whether or not the sound played. dismissAllowingStateLoss lets the close
 * go through even after state has been saved.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.MusicPlayerListener

class NextExerciseTipDialog(
    private val callback: () -> Unit = {}
) : BaseDialogFragment(
    R.layout.dialog_next_exercise_tip) {
    private val player: MusicPlayer by lazy { createPlayer() }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        player.playRawResource(R.raw.play_next_exercise_notice)
    }

    private fun createPlayer(): MusicPlayer {
        return MusicPlayer().apply {
            setListener(object : MusicPlayerListener {
                override fun onCompletion() {
                    callback.invoke()
                    dismissAllowingStateLoss()
                }

                override fun onError(errorMsg: String) {
                    callback.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
