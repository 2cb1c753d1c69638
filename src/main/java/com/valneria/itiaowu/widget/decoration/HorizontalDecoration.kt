package com.valneria.itiaowu.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For a horizontal list: edgeSpace before the first item and after the last, spacing between items.
 */
class HorizontalDecoration(private val edgeSpace: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(if (position == 0) edgeSpace else spacing, 0, if (position == last) edgeSpace else 0, 0)
    }
}
