/*
 * Shows a comment on a submitted homework record, either as text or as a playable audio clip. When
 * no record was passed in, it shows the homework requirements instead. Both arguments are read
 * lazily. onViewReady picks which panel to show, wires the taps and posts the record id on an
 * event bus. The audio player is created on the first audio tap and released on dismiss.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickAction
import com.valneria.itiaowu.common.functions.getStringArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogHomeworkCommentBinding
import com.valneria.itiaowu.entity.MyRecord
import com.valneria.itiaowu.media.MusicPlayer

/**
 * 作业评语弹窗，展示文字或音频评语；没有提交记录时展示作业要求
 */
class HomeworkCommentDialog : BaseDialogFragment(
    R.layout.dialog_homework_comment) {

    private val binding: DialogHomeworkCommentBinding by viewBinding { fragment: Fragment ->
        DialogHomeworkCommentBinding.bind(fragment.requireView())
    }

    /**
     * 作业提交记录
     */
    private val submitRecord: MyRecord? by lazy {
        // The typed getParcelable exists only from API 33 (TIRAMISU), so older versions use the
        // untyped call. A missing bundle or key yields null, which sends the dialog into the
        // requirements branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "homework_submit_info",
                MyRecord::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("homework_submit_info")
        }
    }

    /**
     * 作业内容
     */
    private val homeworkContent: String by lazy {
        getStringArgument("homework_content")
    }


    /**
     * 音频播放器
     */
    var musicPlayer: MusicPlayer? = null


    /**
     * Releases the player only if an audio tap created it. Dismissing without ever playing leaves
     * it null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        musicPlayer?.release()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        binding.ivClose.clickAction(listener = this::dismissDialog)

        submitRecord?.let {
            binding.tvTitle.text = "评语"
            // Audio wins over text. A non-empty commentAudio shows only the audio panel, even when
            // commentContent is also set.
            if (!it.commentAudio.isNullOrEmpty()) {
                binding.clAudio.isVisible = true
                binding.scrollView.isVisible = false

                binding.tvDuration.text = it.commentAudioTime
                binding.clAudio.clickAction {
                    toggleCommentAudio(it)
                }
            } else {
                binding.clAudio.isVisible = false
                binding.scrollView.isVisible = true
                binding.tvContent.text = it.commentContent
            }
        } ?: run {
            binding.tvTitle.text = "作业要求"
            binding.clAudio.isVisible = false
            binding.scrollView.isVisible = true
            binding.tvContent.text = homeworkContent

        }

        // Posted on every view setup, in both branches. With no record, the payload is an empty
        // string.
        LiveEventBus.get<String>("event_read_homework_comment").post(submitRecord?.id.orEmpty())
    }

    /**
     * 关闭dialog
     */
    private fun dismissDialog() {
        dismiss()
    }


    /**
     * 播放/停止评语音频
     */
    private fun toggleCommentAudio(record: MyRecord) {
        // The first tap creates the player and starts playback. A tap while playing stops it, and
        // the next tap plays the URL again.
        if (musicPlayer == null) {
            musicPlayer = MusicPlayer()
        }
        if (musicPlayer?.isPlaying == true) {
            musicPlayer?.stop()
        } else {
            musicPlayer?.playUrl(record.commentAudio.orEmpty())
        }
    }
}
