package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.helpers.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.LayoutExerciseActivityBinding
import com.valneria.itiaowu.entity.TodayExercise

/**
 * Card for the day's activity in "my exercise"; a tap asks the page to open the activity.
 */
class ExerciseActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val exercise: TodayExercise? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutExerciseActivityBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivCover.loadImage(exercise?.images)
        binding.shapeMask.isVisible = exercise?.expireState == "2"
        binding.clRoot.setDebouncedClickListener {
            LiveEventBus.get<String>("event_exercise_go_activity").post(exercise?.activityId ?: "")
        }
    }
}
