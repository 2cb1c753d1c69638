package geometry.segment

import com.otaliastudios.opengl.geometry.IndexedPointF

/**
 * Extends [Segment] by maintaining the indexes of its two end points.
 */
class IndexedSegment: Segment {

    val firstIndex: Int
    val secondIndex: Int

    constructor(firstIndex: Int, secondIndex: Int, x1: Float, y1: Float, x2: Float, y2: Float)
            : super(x1, y1, x2, y2) {
        this.firstIndex = firstIndex
        this.secondIndex = secondIndex
    }

    constructor(start: IndexedPointF, end: IndexedPointF)
            : this(start.index, end.index, start.x, start.y, end.x, end.y)

    /**
     * Index checks take priority over coordinates. The same index pair always intersects. A single
     * shared index never does, even when the segments overlap collinearly.
     */
    override fun intersects(other: Segment): Boolean {
        if (other is IndexedSegment) {
            // Both indexes shared means the same segment; a single shared index means they only touch at an end point.
            if (other.containsIndex(firstIndex) && other.containsIndex(secondIndex)) {
                return true
            } else if (other.containsIndex(firstIndex) || other.containsIndex(secondIndex)) {
                return false
            }
        }
        return super.intersects(other)
    }

    fun containsIndex(index: Int): Boolean {
        return index == firstIndex || index == secondIndex
    }
}
