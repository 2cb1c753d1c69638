/*
 * Adds a right gap of spacing after items of a DanceAdapter list. The gap is left out when the
 * item or the next item is a through item whose status is not "3", and after the last item. Other
 * adapters and empty lists get no offset.
 */
package com.valneria.itiaowu.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.ui.adapter.DanceAdapter

class DanceDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.adapter?.let { adapter ->
            if (adapter is DanceAdapter) {
                if (adapter.items.isEmpty()) {
                    return
                }
                // lastPosition comes from itemCount while the lookups below index items, so the
                // two must agree in size.
                val lastPosition = adapter.itemCount - 1
                val currentPosition = parent.getChildAdapterPosition(view)
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return // 如果位置无效，直接退出
                }

                val nextPosition = if (currentPosition < lastPosition) currentPosition + 1 else RecyclerView.NO_POSITION

                // 只有当前项和下一项都不是跳过类型（或状态为 3）时才留右侧间距，最后一项不留
                val currentDanceInfo = adapter.items[currentPosition]
                // Example: for [A, B(through, status "1"), C], A gets 0 because the next item is
                // through, B gets 0 as a through item, and C gets 0 as the last item.
                val isSkipHeaderWithRight = (currentDanceInfo.isThrough == true && currentDanceInfo.status != "3") || nextPosition == RecyclerView.NO_POSITION || (adapter.items[nextPosition].isThrough == true && adapter.items[nextPosition].status != "3")
                val rightSpace = if (isSkipHeaderWithRight) 0 else spacing
                outRect.set(0, 0, rightSpace, 0)
            }
        }
    }


}
