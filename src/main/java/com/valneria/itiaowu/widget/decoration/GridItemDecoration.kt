/*
 * Computes item offsets and paints spacing and border strips for grid-style RecyclerView layouts.
 * getItemOffsets splits columnSpacing across spans and puts rowSpacing below non-last rows. It
 * then adds outer border thickness on edge rows and columns. onDraw paints the same regions: row
 * bands and column gaps with the line and gap paints, then outer borders with the fill paint.
 * Orientation decides whether adapter positions run across rows or down columns, and the paints
 * are built lazily from the constructor colors.
 */
package com.valneria.itiaowu.widget.decoration

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridItemDecoration(
    /**
     * 分割线宽高：leftDividerWidth, rightDividerWidth, topDividerHeight, bottomDividerHeight;
     * allDividerSize 不为 -1 时统一设置四边
     *
     * 虚线参数：
     *    dashed: Boolean = false,
     *    dashOn: Float = 1f,
     *    dashOff: Float = 1f,
     *    strokeWidth: Float = 1f,
     *
     */
    var leftDividerWidth: Int = 0,
    var rightDividerWidth: Int = 0,
    var topDividerHeight: Int = 0,
    var bottomDividerHeight: Int = 0,
    var allDividerSize: Int = -1,

    //间距
    private var rowSpacing: Int = 2,
    private var columnSpacing: Int = 2,
    private var allSpacing: Int = -1,//全局间距

    //方向
    private var orientation: Int = 1,

    //间隔颜色
    private var lineColor: Int = 0,
    private var gapColor: Int = 0,
    private var defaultColor: Int = -100,

    //填充颜色（分割线宽高时使用）
    private var fillColor: Int = 0,

    private var dashed: Boolean = false,
    private var dashOn: Float = 1f,
    private var dashOff: Float = 1f,
    private var strokeWidth: Float = 1f,

    ) : RecyclerView.ItemDecoration() {

    /**
     * Lazy, so each paint reads its color and dash settings once, on first draw.
     */
    private val gapPaint: Paint by lazy { createGapPaint() }
    private val linePaint: Paint by lazy { createLinePaint() }
    private val fillPaint: Paint by lazy { createFillPaint() }

    companion object {
        /**
         * Vertical means positions fill rows left to right; horizontal means they fill columns top
         * to bottom. Any value other than 1 takes the horizontal branches.
         */
        const val ORIENTATION_VERTICAL: Int = 1
        const val ORIENTATION_HORIZONTAL: Int = 0
    }

    /**
     * The values -1, -1 and -100 in allDividerSize, allSpacing and defaultColor mean unset. Any
     * other value overrides the matching per-side or per-color arguments.
     */
    init {
        if (allDividerSize != -1) {
            leftDividerWidth = allDividerSize
            rightDividerWidth = allDividerSize
            topDividerHeight = allDividerSize
            bottomDividerHeight = allDividerSize
        }
        if (allSpacing != -1) {
            rowSpacing = allSpacing
            columnSpacing = allSpacing
        }
        // defaultColor sets only the line and gap colors; fillColor keeps its own value.
        if (defaultColor != -100) {
            lineColor = defaultColor
            gapColor = defaultColor
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter == null) {
            return
        }

        val itemCount = adapter.itemCount
        val spanCount = getSpanCount(parent)
        //当前Item的位置
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        // The last row gets no bottom spacing; adjustVerticalInsets may add the bottom border
        // there instead.
        val bottom = if (isLastRow(
                childAdapterPosition,
                spanCount,
                itemCount,
            )
        ) 0 else rowSpacing
        //左侧间隙：按列序号分摊列间距
        val left = columnSpacing * (childAdapterPosition % spanCount) / spanCount
        //右侧间隙：列间距减去下一列分摊的部分
        val right = columnSpacing - columnSpacing * (1 + (childAdapterPosition % spanCount)) / spanCount
        // Example with 3 spans and columnSpacing 6: the columns get (left, right) of (0, 4), (2,
        // 2) and (4, 0). Every cell loses 4 px, and each gap (one cell's right plus the next
        // cell's left) is 6 px. With spacing 5, the gaps stay 5, but the cells lose 4, 3 and 3
        // because integer division drops remainders.
        outRect[left, 0, right] = bottom

        // 再加上四边分割线留出的间距
        adjustHorizontalInsets(outRect, spanCount, childAdapterPosition)
        // These must run after the spacing is set, because both add to outRect rather than replace
        // it.
        adjustVerticalInsets(outRect, spanCount, childAdapterPosition, itemCount)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val adapter = parent.adapter
        if (adapter == null) {
            return
        }
        // 获取目前显示了多少个孩子
        val childCount: Int = parent.childCount
        // 获取所有的数量
        val itemCount: Int = adapter.itemCount
        // 获得水平或者垂直显示多少
        val spanCount = getSpanCount(parent)

        drawHorizontalDividers(canvas, parent, childCount, itemCount, spanCount) //上下分割线
        drawRightGaps(canvas, parent, childCount, spanCount) //中间间隙
        drawVerticalDividers(canvas, parent, childCount, itemCount, spanCount)//竖直分割
        drawHorizontalBorders(canvas, parent, childCount, itemCount, spanCount)//上下边缘
    }

    /**
     * Uses linePaint for the rowSpacing band below each child outside the last row. Example: child
     * bottom 200 and rowSpacing 8 give a band from 200 to 208; dashed mode strokes a single line
     * at y 204.
     */
    private fun drawHorizontalDividers(
        c: Canvas, parent: RecyclerView, childCount: Int,
        itemCount: Int, spanCount: Int,
    ) {
        // 遍历所有的 childCount
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            //当前View在容器中的位置
            val currentIndex = parent.getChildAdapterPosition(childAt)
            if (isLastRow(currentIndex, spanCount, itemCount)) {
                // Skips this child only; later children may belong to other rows or columns.
                continue
            } // 遇到最后一行就跳过
            val childLeft = childAt.left
            val childTop = childAt.bottom
            // Outside the last column, the band reaches across columnSpacing. This covers the
            // square where row and column gaps cross, since drawRightGaps spans only the child's
            // height.
            val childRight = if (isLastColumn(currentIndex, spanCount, childCount)) {
                childAt.right
            } else {
                childAt.right + columnSpacing
            }
            val childBottom = childAt.bottom + rowSpacing
            if (dashed) {
                val lineY = (childTop + childBottom) / 2f
                c.drawLine(
                    childLeft.toFloat(), lineY, childRight.toFloat(), lineY,
                    linePaint,
                )
            } else {
                c.drawRect(
                    childLeft.toFloat(), childTop.toFloat(), childRight.toFloat(), childBottom.toFloat(),
                    linePaint,
                )
            }
        }
    }

    /**
     * Fills the columnSpacing strip to the right of each child with gapPaint, from the child's top
     * to its bottom only.
     */
    private fun drawRightGaps(c: Canvas, parent: RecyclerView, childCount: Int, spanCount: Int) {
        // 遍历所有的 childCount
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            val currentIndex = parent.getChildAdapterPosition(childAt)

            if (isLastColumn(currentIndex, spanCount, childCount)) continue // 最后一列不绘制
            c.drawRect(
                childAt.right.toFloat(),
                childAt.top.toFloat(),
                (childAt.right + columnSpacing).toFloat(),
                childAt.bottom.toFloat(),
                gapPaint,
            )
        }
    }

    /**
     * 四边分割线：左右两侧
     * @param c
     * @param parent
     * @param childCount
     * @param itemCount
     * @param spanCount
     */
    private fun drawVerticalDividers(
        c: Canvas, parent: RecyclerView, childCount: Int,
        itemCount: Int, spanCount: Int,
    ) {
        // Left strips sit beside first-column children and right strips beside last-column ones.
        // Each reaches up by topDividerHeight, and down by bottomDividerHeight on the last row or
        // by rowSpacing otherwise. This joins the strips of neighbouring rows and fills the
        // corners next to the top and bottom borders.
        if (leftDividerWidth <= 0 && rightDividerWidth <= 0) return
        // 遍历所有的 childCount
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            val currentIndex = parent.getChildAdapterPosition(childAt)
            if (isFirstColumn(currentIndex, spanCount)) {//左边
                c.drawRect(
                    (childAt.left - leftDividerWidth).toFloat(),
                    (childAt.top - topDividerHeight).toFloat(),
                    childAt.left.toFloat(),
                    (childAt.bottom + if (isLastRow(currentIndex, spanCount, itemCount)) {
                        bottomDividerHeight
                    } else rowSpacing).toFloat(),
                    fillPaint,
                )
            }
            if (isLastColumn(currentIndex, spanCount, childCount)) {//右边
                c.drawRect(
                    childAt.right.toFloat(),
                    (childAt.top - topDividerHeight).toFloat(),
                    (childAt.right + rightDividerWidth).toFloat(),
                    (childAt.bottom + if (isLastRow(currentIndex, spanCount, itemCount)) {
                        bottomDividerHeight
                    } else rowSpacing).toFloat(),
                    fillPaint,
                )
            }
        }
    }

    private fun drawHorizontalBorders(
        c: Canvas, parent: RecyclerView, childCount: Int,
        itemCount: Int, spanCount: Int,
    ) {
        // Top strips sit above first-row children and bottom strips below last-row ones. Each
        // reaches across the column gap unless its child is in the last column, so neighbouring
        // strips join.
        if (topDividerHeight <= 0 && bottomDividerHeight <= 0) return
        // 遍历所有的 childCount
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            val currentIndex = parent.getChildAdapterPosition(childAt)
            if (isFirstRow(currentIndex, spanCount)) {
                c.drawRect(
                    childAt.left.toFloat(),
                    (childAt.top - topDividerHeight).toFloat(),
                    (if (isLastColumn(currentIndex, spanCount, childCount)) {
                        childAt.right
                    } else childAt.right + columnSpacing).toFloat(),
                    childAt.top.toFloat(),
                    fillPaint,
                )
            }
            if (isLastRow(currentIndex, spanCount, itemCount)) {
                c.drawRect(
                    childAt.left.toFloat(),
                    childAt.bottom.toFloat(),
                    (if (isLastColumn(currentIndex, spanCount, childCount)) {
                        childAt.right
                    } else childAt.right + columnSpacing).toFloat(),
                    (childAt.bottom + bottomDividerHeight).toFloat(),
                    fillPaint,
                )
            }
        }
    }

    /**
     * In vertical grids the first column holds positions divisible by spanCount; in horizontal
     * grids the first spanCount positions make up the first column.
     */
    private fun isFirstColumn(currentIndex: Int, spanCount: Int): Boolean =
        //左边或顶部
        if (orientation == ORIENTATION_VERTICAL) {
            currentIndex % spanCount == 0
        } else {
            currentIndex < spanCount
        }

    private fun isFirstRow(currentIndex: Int, spanCount: Int): Boolean =
        if (orientation == ORIENTATION_VERTICAL) {
            currentIndex < spanCount
        } else {
            currentIndex % spanCount == 0
        }

    private fun isLastColumn(currentIndex: Int, spanCount: Int, childCount: Int): Boolean =
        if (orientation == ORIENTATION_VERTICAL) {
            //最后一列或底部
            (currentIndex + 1) % spanCount == 0
        } else {
            // In horizontal mode the count passed by callers is the attached child count. Example:
            // 7 children and 3 spans give lastColumnCount 1, so only positions 6 and up match.
            val lastColumnCount = if (childCount % spanCount != 0) childCount % spanCount else spanCount
            currentIndex >= childCount - lastColumnCount
        }

    /**
     * Vertical example: 7 items in 3 spans leave 1 in the last row, so position 6 matches; 6 items
     * fill it, so positions 3 to 5 match. In horizontal grids each column ends at positions 2, 5,
     * 8 and so on with 3 spans.
     */
    private fun isLastRow(currentIndex: Int, spanCount: Int, itemCount: Int): Boolean =
        if (orientation == ORIENTATION_VERTICAL) {
            val lastRowCount = if (itemCount % spanCount != 0) itemCount % spanCount else spanCount
            currentIndex >= itemCount - lastRowCount
        } else {
            (currentIndex + 1) % spanCount == 0
        }

    /**
     * Returns -1 when the layout manager is neither grid type, including when none is set.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        var spanCount = -1
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    /**
     * Item边距  当 leftDividerWidth 或 rightDividerWidth > 0 时，计算左右边距
     * 左右分割线之和按 spanCount 平均分摊到每一列：
     * left += leftDividerWidth - 列序号 * 每份
     * right += (列序号 + 1) * 每份 - leftDividerWidth
     *
     * @param outRect
     * @param spanCount
     * @param currentIndex
     */
    private fun adjustHorizontalInsets(
        outRect: Rect, spanCount: Int, currentIndex: Int,
    ) {
        // Example: left 10, right 10 and 2 spans give divide 10. Column 0 adds 10 left and 0
        // right, and column 1 adds 0 left and 10 right, so both cells lose 10 px. Integer division
        // drops any remainder of the sum.
        if (leftDividerWidth > 0 || rightDividerWidth > 0) {
            val leftRightDividerSum = leftDividerWidth + rightDividerWidth
            val divide = leftRightDividerSum / spanCount
            outRect.left += leftDividerWidth - currentIndex % spanCount * divide
            outRect.right += (1 + currentIndex % spanCount) * divide - leftDividerWidth
        }
    }

    /**
     * Item边距  当 topDividerHeight 或 bottomDividerHeight > 0 时，计算上下边距
     *
     * @param outRect
     * @param spanCount
     * @param currentIndex
     * @param itemCount
     */
    private fun adjustVerticalInsets(
        outRect: Rect, spanCount: Int, currentIndex: Int, itemCount: Int,
    ) {
        if (topDividerHeight > 0 || bottomDividerHeight > 0) {
            // Only edge rows get the extra inset; inner rows are separated by rowSpacing alone.
            if (isFirstRow(currentIndex, spanCount)) {
                outRect.top += topDividerHeight
            }
            if (isLastRow(currentIndex, spanCount, itemCount)) {
                outRect.bottom += bottomDividerHeight
            }
        }
    }

    private fun createGapPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = gapColor
        return paint
    }

    private fun createFillPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        return paint
    }

    private fun createLinePaint(): Paint {
        val paint: Paint
        // Dashed mode strokes at strokeWidth with dashOn on, dashOff off and phase 0. Solid mode
        // fills, because drawHorizontalDividers then draws rectangles.
        if (dashed) {
            paint = Paint()
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.color = lineColor
            paint.strokeWidth = strokeWidth
            paint.pathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff), 0f)
        } else {
            paint = Paint()
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.color = lineColor
        }
        return paint
    }
}
