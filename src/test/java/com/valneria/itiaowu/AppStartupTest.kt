/*
 * Checks that creating the Robolectric application runs the app's start-up work, which ends in a
 * sticky event and leaves the core library and the immersion config set up.
 */
package com.valneria.itiaowu

import android.os.Looper
import app.lifecycle.ImmersionConfig
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartupTest {
    /** The manifest names AppContext: its onCreate runs every start-up task and then posts the finish event. */
    @Test
    fun processStartRunsEveryStartupTaskThenPostsFinish() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, AppContext.instance)
        var finished = false
        // Observing sticky lets a finish event posted before this line still reach the observer.
        LiveEventBus.get<Boolean>("event_start_up_finish").observeStickyForever { finished = it }
        // Up to 100 rounds of idling the main looper and sleeping 20 ms, about two seconds in all,
        // give start-up work on other threads time to post. The idling stops once the event has
        // arrived.
        repeat(100) { if (!finished) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(finished)
        assertSame(app, Utils.getApp()) // CoreLibStartup
        assertEquals(812, ImmersionConfig.getInstance().designWidth) // ImmersionStartup
    }
}
