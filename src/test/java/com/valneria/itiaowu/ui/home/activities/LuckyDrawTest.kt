/*
 * Drives LuckyDrawActivity under Robolectric with an activity detail parsed from JSON, whose draw
 * count each test fills in, then taps the draw image and checks the outcome. open builds the
 * detail, wraps it in the start bundle and runs the activity through setup, and each test calls it
 * first. One test waits for the result dialog and reads the prize config it was handed. The other,
 * with no draws left, expects no dialog and a count still showing 0.
 */
package com.valneria.itiaowu.ui.home.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.ui.dialog.LuckyDrawResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {
    /**
     * The %s takes the draw count as a string; the two configs differ in rewardType, and only c1
     * has a rewardCount.
     */
    private val detailJson = """{"id":"d1","drawCount":"%s","activityConfigOrgVOList":[{"id":"c1","rewardType":"1","rewardCount":"5"},{"id":"c2","rewardType":"5"}]}"""

    @Before
    fun start() {
        logIn()
    }

    private fun open(count: String): LuckyDrawActivity {
        val detail = Gson().fromJson(detailJson.format(count), ActivityDetailInfo::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), LuckyDrawActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_activity_detail", detail) })
        return Robolectric.buildActivity(LuckyDrawActivity::class.java, intent).setup().get()
    }

    @Test
    fun drawingShowsThePrizeWon() {
        val activity = open("1")
        activity.findViewById<android.view.View>(R.id.iv_lucky_draw).performClick()
        // The wheel turns on 80 ms steps before the result shows: let the main clock run while the draw answers.
        idleUntil(Duration.ofMillis(100)) { activity.supportFragmentManager.fragments.any { it is LuckyDrawResultDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is LuckyDrawResultDialog }
        // The dialog receives the won config under key_draw_config; of the two configs, the test
        // expects c2.
        assertEquals("c2", dialog.requireArguments().getParcelable<com.valneria.itiaowu.entity.ActivityConfigOrg>("key_draw_config")?.id)
    }

    @Test
    fun noChanceLeftDrawsNothing() {
        val activity = open("0")
        activity.findViewById<android.view.View>(R.id.iv_lucky_draw).performClick()
        // Runs the queued main-thread work once, so a draw that would start has its chance before
        // the check that none did.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is LuckyDrawResultDialog })
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_lucky_count).text.toString())
    }
}
