/*
 * Plays the video from the "videoUrl" argument in a controller-less player, with a check icon that
 * flips UserSession.should_show_special_course_tip and an optional start button. The player is
 * created lazily from the binding in onViewReady. Playback follows the lifecycle: playUrl on every
 * onResume, pauseIfPlaying on onPause, and release on onDestroyView. A listener shows a toast on
 * errors and ties the progress bar to the loading state. When "fromItem" is true, the start button
 * dismisses the dialog and launches GameUnityActivity with the course item's id.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogSpecialTipBinding
import com.valneria.itiaowu.entity.SpecialCourseItem
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.media.VideoPlayer
import app.helpers.showDefaultToast
import app.user.UserSession
import com.valneria.itiaowu.media.VideoPlayerListener

class SpecialTipDialog : BaseDialogFragment(R.layout.dialog_special_tip) {

    val binding by viewBinding(SpecialTipBindingFactory())
    /**
     * Lazy because it needs binding.playerView, which exists only after the view is created.
     */
    private val player by lazy { VideoPlayer(binding.playerView, true) }
    private val courseItem by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("courseItem", SpecialCourseItem::class.java)
        } else {
            arguments?.getParcelable<SpecialCourseItem>("courseItem")
        }
    }
    private val videoUrl by lazy {
        getStringArgument("videoUrl")
    }

    // 为 true 时显示开始按钮，可直接进入游戏
    val fromItem by lazy { getBooleanArgument("fromItem", false) }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The icon must reflect the current session flag before any click.
        updateCheckIcon()
        binding.ivCheck.setDebouncedClickListener {
            // Flips the shared session flag, then redraws the icon so both stay in step.
            UserSession.should_show_special_course_tip = !UserSession.should_show_special_course_tip
            updateCheckIcon()
        }

        with(binding.playerView) {
            // 不显示控制controller
            useController = false
        }

        player.setRepeatMode(2)
        player.setListener(object : VideoPlayerListener {
            override fun onError(errorMsg: String) {
                showDefaultToast("视频播放失败")
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                binding.progressBar.isVisible = isLoading
            }
        })

        with(binding.btnStart) {
            isVisible = fromItem
            // When fromItem is false the button is hidden and no listener is attached.
            if (fromItem) setDebouncedClickListener {
                dismiss()

                // If the fragment has no activity at this point, the game is not started. A
                // missing course id is passed as an empty string.
                val activity = activity ?: return@setDebouncedClickListener
                // 跳转进入游戏
                GameUnityActivity.start(activity, gameId = courseItem?.id ?: "", typeCourse = "8")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so releasing the player is the last step of tearing down the view.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pauseIfPlaying()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from onPause, so playback is started again each
        // time the dialog comes to the foreground.
        player.playUrl(videoUrl)
    }

    /**
     * Chooses the selected or unselected drawable purely from the session flag.
     */
    fun updateCheckIcon() {
        binding.ivCheck.setImageResource(
            if (UserSession.should_show_special_course_tip) {
                R.drawable.ic_check_selected
            } else {
                R.drawable.ic_check_unselect
            }
        )
    }

    class SpecialTipBindingFactory : (Fragment) -> DialogSpecialTipBinding {
        override fun invoke(fragment: Fragment) = DialogSpecialTipBinding.bind(fragment.requireView())
    }

}
