/*
 * Checks the event queue's DAO on a real Room database: pending events are counted and read per
 * student, a read returns at most twenty, and deleteCancelledEvents removes only rows in one
 * state.
 */
package com.valneria.itiaowu.tracker.db

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventDaoTest {
    @Test
    fun pendingEventsGoOutInBatchesOfTwentyAndSentOnesAreDeleted() = runBlocking {
        // A named database file rather than an in-memory one; it is closed at the end.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app-database").build()
        val dao = db.getEventDao()
        repeat(25) { dao.insertEvent(Event(eventValue = "{\"eventId\":\"e$it\"}", studentId = "s1")) }
        dao.insertEvent(Event(eventValue = "{}", studentId = "s2"))
        assertEquals(25, dao.countPendingEvents("s1"))

        val batch = dao.getPendingEventsLimited("s1")
        assertEquals(20, batch.size)
        // Of the 20, the first 15 get state 1 and the last 5 get state 2; the later count of 10
        // shows that only the state-1 rows were deleted.
        batch.forEachIndexed { i, event -> event.eventState = if (i < 15) 1 else 2 }
        dao.updateEvents(batch)
        dao.deleteCancelledEvents()

        // The 5 rejected ones stay pending beside the 5 never sent; other students are untouched.
        assertEquals(10, dao.getPendingEvents("s1").size)
        assertEquals(1, dao.countPendingEvents("s2"))
        db.close()
    }
}
