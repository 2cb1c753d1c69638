package geometry.segment

import android.graphics.PointF
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * Just a geometry segment, that is built starting from 2 points.
 * The coordinates are [x1] [y1] [x2] [y2], that must be retrieved via the getters.
 * The length is computed just once.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class Segment {

    constructor(start: PointF, end: PointF) : this(start.x, start.y, end.x, end.y)

    constructor(x1: Float, y1: Float, x2: Float, y2: Float) {
        this.x1 = x1
        this.x2 = x2
        this.y1 = y1
        this.y2 = y2
    }

    val x1: Float
    val x2: Float
    val y1: Float
    val y2: Float

    /**
     * Computed on first access only; (0,0) to (3,4) gives sqrt(9 + 16) = 5.
     */
    private val lengthLazy = lazy {
        sqrt(
            (x1 - x2).toDouble().pow(2.0).toFloat()
                + (y1 - y2).toDouble().pow(2.0).toFloat()
        )
    }

    val length: Float by lengthLazy

    /**
     * Returns true if the segment intersects with the [other] segment.
     * Segments that only share an end point are not considered intersecting.
     */
    open fun intersects(other: Segment): Boolean {
        val ax_min = min(x1, x2)
        val ax_max = max(x1, x2)
        val bx_min = min(other.x1, other.x2)
        val bx_max = max(other.x1, other.x2)
        // Cheap bounding-box rejection runs before the orientation tests. Boxes that only touch at
        // an edge still pass through.
        if (ax_min > bx_max) return false
        if (ax_max < bx_min) return false
        val ay_min = min(y1, y2)
        val ay_max = max(y1, y2)
        val by_min = min(other.y1, other.y2)
        val by_max = max(other.y1, other.y2)
        if (ay_min > by_max) return false
        if (ay_max < by_min) return false
        // If both ends of the other segment lie strictly on one side of this line, the segments
        // cannot cross. A zero result keeps the test going.
        val orientation1 = orientationOf(other.x1, other.y1)
        val orientation2 = orientationOf(other.x2, other.y2)
        if (orientation1 > 0 && orientation2 > 0) return false
        if (orientation1 < 0 && orientation2 < 0) return false
        val orientation3 = other.orientationOf(x1, y1)
        val orientation4 = other.orientationOf(x2, y2)
        if (orientation3 > 0 && orientation4 > 0) return false
        if (orientation3 < 0 && orientation4 < 0) return false
        // All four orientations zero means the segments are collinear. Overlap counts as
        // intersecting unless the boxes meet only at one corner. For example, (0,0)-(1,1) and
        // (1,1)-(2,2) give false.
        if (orientation1 == 0 && orientation2 == 0 && orientation3 == 0 && orientation4 == 0) {
            if (ax_min == bx_max && ay_min == by_max) return false
            if (ax_min == bx_max && ay_max == by_min) return false
            if (ax_max == bx_min && ay_min == by_max) return false
            return !(ax_max == bx_min && ay_max == by_min)
        }
        // A crossing that happens exactly at a shared end point is not an intersection.
        if (x1 == other.x1 && y1 == other.y1) return false
        if (x2 == other.x2 && y2 == other.y2) return false
        if (x1 == other.x2 && y1 == other.y2) return false
        if (x2 == other.x1 && y2 == other.y1) return false
        return true
    }

    /**
     * Returns the sign of the cross product between this segment's direction and the
     * vector from its end point to the given point. Points with opposite signs lie on
     * opposite sides of the line through this segment, and zero means the point is on that line.
     */
    private fun orientationOf(pointX: Float, pointY: Float): Int {
        val ax = x2 - x1
        val ay = y2 - y1
        val cax = pointX - x2
        val cay = pointY - y2
        // Cross product of the segment direction and the end-to-point vector. For (0,0)-(1,0) and
        // the point (2,1), z = 1*1 - 0*1 = 1.
        val z = ax * cay - ay * cax
        return sign(z).toInt()
    }
}
