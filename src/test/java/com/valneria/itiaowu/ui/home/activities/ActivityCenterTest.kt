/*
 * Checks that the activity center, opened after a fresh login, offers the join button for the
 * first activity, and that clicking it stores a join for activity a1 on the server.
 */
package com.valneria.itiaowu.ui.home.activities

import android.widget.TextView
import com.valneria.itiaowu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.logIn

@RunWith(RobolectricTestRunner::class)
class ActivityCenterTest {
    @Test
    fun listShowsTheActivityAndJoiningPostsIt() {
        val server = logIn(fresh = true) // no joins yet
        val activity = Robolectric.buildActivity(ActivityCenterActivity::class.java).setup().get()
        val intro = activity.findViewById<TextView>(R.id.tv_confirm)
        idleUntil { intro.text == "立即参加" }
        assertEquals("立即参加", intro.text)
        intro.performClick()
        // The join is posted asynchronously, so the test waits for an activityJoins list to be
        // stored before reading its first entry.
        idleUntil { server.stored("activityJoins") != null }
        assertEquals("a1", server.stored("activityJoins").asJsonArray[0].asJsonObject["id"].asString)
    }
}
