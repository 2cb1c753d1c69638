package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.helpers.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as debounceClick
import com.valneria.itiaowu.databinding.LayoutExerciseActivityBinding
import com.valneria.itiaowu.entity.TodayExercise

/**
 * Today's-exercise card of an activity: its picture, masked when expired ("2") or not yet open
 * ("3"). A tap asks the exercise page to open the activity.
 */
class ExerciseActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val exercise: TodayExercise? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutExerciseActivityBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivCover.loadImage(exercise?.images)
        binding.shapeMask.isVisible = exercise?.expireState == "2" || exercise?.expireState == "3"
        binding.clRoot.debounceClick {
            LiveEventBus.get<String>("event_exercise_go_activity").post(exercise?.activityId ?: "")
        }
    }
}
