package com.valneria.itiaowu.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.helpers.loadImage
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.LayoutExerciseHomeworkBinding
import com.valneria.itiaowu.entity.TodayExercise
import com.valneria.itiaowu.ui.homework.HomeworkDetailActivity

/**
 * Card for the day's homework in "my exercise": name, content, state and new comment; a tap opens the homework.
 */
class ExerciseHomeworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val exercise: TodayExercise? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutExerciseHomeworkBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val homework = exercise?.homeworkDetailsVOS
        binding.ivCover.loadImage(homework?.cover)
        binding.tvName.text = homework?.homeworkName ?: homework?.name
        binding.tvHomeworkContent.text = homework?.content
        binding.tvHomeworkFileType.isVisible = false
        binding.tvState.text = if (exercise?.state == 2) "已完成" else "未完成"
        binding.llComment.isVisible = homework?.isNewComment == "1"
        // Expired ("2") or not yet open ("3") homework is masked, as the plan card is.
        binding.shapeMask.isVisible = exercise?.expireState == "2" || exercise?.expireState == "3"
        binding.clRoot.setDebouncedClickListener {
            val bundle = Bundle().apply {
                putString("key_homework_id", homework?.homeworkId)
                putString("key_homework_sub_id", homework?.id)
                putString("key_preset_id", homework?.presetId)
                putString("key_enter_type", "2")
            }
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(Intent(it, HomeworkDetailActivity::class.java).putExtra("bundle_key_start_activity", bundle))
            }
        }
    }
}
