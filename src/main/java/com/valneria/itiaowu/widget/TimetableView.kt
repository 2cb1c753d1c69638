/*
 * Shows one timetable entry as a card inside this frame. setData copies the entry's course name,
 * class name, time range and roll-call status text into the inflated layout, then tints the status
 * button by status code. The binding is created in init, so setData can be called any time after
 * construction.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneria.itiaowu.databinding.LayoutTimetableItemBinding
import com.valneria.itiaowu.entity.Timetable
import extensions.setRoundColors

class TimetableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: LayoutTimetableItemBinding? = null
    /**
     * Throws if binding is null; init assigns it before anything else runs, so reads after
     * construction succeed.
     */
    private val nonNullBinding: LayoutTimetableItemBinding get() = binding!!

    init {
        // The layout is inflated without attaching it to this frame and then added explicitly with
        // addView.
        binding = LayoutTimetableItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(nonNullBinding.root)
    }

    fun setData(timetable: Timetable) {
        // A null or empty course name shows the placeholder text instead.
        nonNullBinding.tvCourseName.text = if (timetable.courseName.isNullOrEmpty()) "暂无课程" else timetable.courseName
        nonNullBinding.tvClassName.text = timetable.className
        nonNullBinding.btnTime.text = "${timetable.startStrTime}-${timetable.endStrTime}"
        nonNullBinding.btnStatus.text = timetable.rollStatusName
        // Codes "1" to "6" each get a fixed color, and any other value falls back to the same
        // green as "1".
        val statusColor = when(timetable.rollStatus) {
            "1" -> Color.parseColor("#FF29D482")
            "2" -> Color.parseColor("#FFCBCBCB")
            "3" -> Color.parseColor("#FFFFA858")
            "4" -> Color.parseColor("#FFBE8AFF")
            "5" -> Color.parseColor("#FF85BDFF")
            "6" -> Color.parseColor("#FFFFA1A1")
            else -> Color.parseColor("#FF29D482")
        }
        nonNullBinding.btnStatus.setRoundColors(statusColor, android.graphics.Color.WHITE)
    }

}
