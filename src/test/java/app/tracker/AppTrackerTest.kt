package app.tracker

import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestBackend
import testsupport.idleUntil
import testsupport.logIn
import testsupport.settle
import testsupport.useBackend

@RunWith(RobolectricTestRunner::class)
class AppTrackerTest {
    /** Events tracked while the backend can't be reached stay in Room as pending; the next upload sends them as one batch. */
    @Test
    fun eventsTrackedOfflineAreKeptAndUploadedLater() {
        logIn()
        AppTracker.init()
        TestBackend.offline {
            repeat(20) { EventTracker.track(eventName = "offline_$it", pageName = "grade_center") }
            settle()
        }
        useBackend()
        AppTracker.uploadManually()
        idleUntil { sent().size >= 20 }
        val sent = sent()
        assertEquals((0 until 20).map { "offline_$it" }.toSet(), sent.map { it["eventId"].asString }.toSet())
        assertEquals("grade_center", sent[0]["eventPid"].asString)
    }

    /** The tracked events the stand-in has received. */
    private fun sent() = (TestBackend.server.stored("trackEvents") as JsonArray? ?: JsonArray())
        .flatMap { it.asJsonObject["behaviorLogOnlyDTOS"].asJsonArray }.map { it.asJsonObject }
}
