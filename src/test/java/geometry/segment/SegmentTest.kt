package geometry.segment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
