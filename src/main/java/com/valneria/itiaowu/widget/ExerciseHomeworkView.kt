/*
 * Builds a homework card from one TodayExercise, once, at construction. It binds the cover, name,
 * content, done state and expiry mask. A debounced tap opens HomeworkDetailActivity, passing the
 * homework, sub-homework and preset ids in a bundle.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.helpers.loadImage
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as debounceClick
import com.valneria.itiaowu.databinding.LayoutExerciseHomeworkBinding
import com.valneria.itiaowu.entity.TodayExercise
import com.valneria.itiaowu.ui.homework.HomeworkDetailActivity

/**
 * Today's-exercise card of a homework: cover, name, content and done state (state 2), masked when
 * expired ("2") or not yet open ("3"). A tap opens the homework.
 */
class ExerciseHomeworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val exercise: TodayExercise? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutExerciseHomeworkBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val detail = exercise?.homeworkDetailsVOS
        // The homework's own cover is used first; the exercise images are the fallback.
        binding.ivCover.loadImage(detail?.cover ?: exercise?.images)
        binding.tvName.text = detail?.homeworkName
        binding.tvHomeworkContent.text = detail?.content
        // Only state 2 reads as done; any other value, or a null exercise, shows not done.
        binding.tvState.text = if (exercise?.state == 2) "已完成" else "未完成"
        binding.shapeMask.isVisible = exercise?.expireState == "2" || exercise?.expireState == "3"
        binding.clRoot.debounceClick {
            val bundle = Bundle().apply {
                putString("key_homework_id", detail?.homeworkId)
                putString("key_homework_sub_id", detail?.id)
                putString("key_preset_id", detail?.presetId)
                putString("key_enter_type", "2")
            }
            // The bundle travels under one extra key rather than as separate extras, so the
            // receiver must read it back from "bundle_key_start_activity".
            context.startActivity(Intent(context, HomeworkDetailActivity::class.java).putExtra("bundle_key_start_activity", bundle))
        }
    }
}
