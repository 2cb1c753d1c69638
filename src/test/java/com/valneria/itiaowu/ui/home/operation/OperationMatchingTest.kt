/*
 * Robolectric tests for the operation matching page, run against the in-process backend. On a
 * successful match the page shows the opponent and stores the match in DanceController. It later
 * hands the dance to DanceIntroduceActivity and finishes. A stored match without a student id
 * shows the failure text and closes instead. Each test clears the controller's matching info
 * first, and match() advances the main looper so the page's timed steps run.
 */
package com.valneria.itiaowu.ui.home.operation

import android.os.Looper
import android.widget.TextView
import app.dance.playback.DanceController
import backend.BackendServer
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.ui.dance.DanceIntroduceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OperationMatchingTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = logIn(fresh = true) // the seeded opponent 小美
        // DanceController keeps the matching info across tests, so it is cleared here. Otherwise a
        // match left from an earlier test could satisfy the score check, or break the null check
        // in the failure test.
        DanceController.setMatchingInfo(null)
    }

    /** Opens the matching page and lets its two-second spin pass, so the match is requested. */
    private fun match(): OperationMatchingActivity {
        val activity = Robolectric.buildActivity(OperationMatchingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val des = activity.findViewById<TextView>(R.id.tv_match_des)
        // The result arrives asynchronously after the spin, so the helper waits for either outcome
        // text rather than assuming one. Each test then asserts the outcome it expects.
        idleUntil { des.text == "匹配成功" || des.text == "匹配失败" }
        return activity
    }

    @Test
    fun matchShowsTheOpponentAndOpensTheirDance() {
        val activity = match()
        assertEquals("匹配成功", activity.findViewById<TextView>(R.id.tv_match_des).text)
        assertEquals("小美", activity.findViewById<TextView>(R.id.tv_right_name).text)
        assertEquals(88, DanceController.matchingInfo?.score)
        // Advances the clock 5.2 seconds so the page's delayed hand-off to the dance introduction
        // has fired and its started intent can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DanceIntroduceActivity::class.java.name, next.component?.className)
        val bundle = next.getBundleExtra("bundle_key_start_activity")!!
        assertEquals("v1", bundle.getParcelable<DanceInfo>("key_dance_part_info")?.id)
        assertTrue(bundle.getBoolean("is_operation_activity"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noOpponentFailsAndCloses() {
        // Dropping the student id from the stored match record turns the backend's answer into no
        // opponent, which drives the failure path.
        server.stored("matchingInfo").asJsonObject.remove("studentId")
        val activity = match()
        assertEquals("匹配失败", activity.findViewById<TextView>(R.id.tv_match_des).text)
        assertEquals(null, DanceController.matchingInfo)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
