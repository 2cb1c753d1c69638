package geometry.segment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.gfx.rotateZ
import app.gfx.scale
import app.gfx.setIdentity
import app.gfx.translate

@RunWith(RobolectricTestRunner::class)
class SegmentTest {
    @Test
    fun crossingSegmentsIntersectAndLengthIsEuclidean() {
        assertTrue(Segment(0f, 0f, 2f, 2f).intersects(Segment(0f, 2f, 2f, 0f)))
        assertFalse(Segment(0f, 0f, 1f, 0f).intersects(Segment(0f, 1f, 1f, 1f)))
        assertEquals(5f, Segment(0f, 0f, 3f, 4f).length)
    }

    @Test
    fun sharedEndPointsAndCollinearTouchesDoNotCountButOverlapsDo() {
        assertFalse(Segment(0f, 0f, 1f, 1f).intersects(Segment(1f, 1f, 2f, 0f)))
        assertFalse(Segment(0f, 0f, 1f, 1f).intersects(Segment(1f, 1f, 2f, 2f)))
        assertTrue(Segment(0f, 0f, 2f, 2f).intersects(Segment(1f, 1f, 3f, 3f)))
    }

    @Test
    fun indexesDecideBeforeCoordinates() {
        val a = IndexedSegment(1, 2, 0f, 0f, 2f, 2f)
        assertTrue(a.intersects(IndexedSegment(2, 1, 5f, 5f, 6f, 6f)))
        assertFalse(a.intersects(IndexedSegment(2, 3, 0f, 2f, 2f, 0f)))
        assertTrue(a.intersects(IndexedSegment(3, 4, 0f, 2f, 2f, 0f)))
    }

    /** The GL matrix helpers change the matrix in place, chain, and take only a 4x4 matrix. */
    @Test
    fun matrixHelpersChainOnOneMatrixAndNeedSixteenValues() {
        val m = FloatArray(16).setIdentity().translate(x = 2f).scale(3f, 3f, 1f).rotateZ(90f)
        val point = FloatArray(4).also { android.opengl.Matrix.multiplyMV(it, 0, m, 0, floatArrayOf(1f, 0f, 0f, 1f), 0) }
        assertEquals(listOf(2f, 3f, 0f, 1f), point.map { Math.round(it * 1000) / 1000f })
        assertTrue(runCatching { FloatArray(9).setIdentity() }.isFailure)
    }
}
