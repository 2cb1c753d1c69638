/*
 * Checks two helpers under Robolectric. One is a debounced click listener that drops taps arriving
 * inside its window. The others are the getStart*Extra readers, which take values from the bundle
 * nested under the start-activity key rather than from the intent's top-level extras, and which
 * fall back to a given default when that bundle is absent.
 */
package com.valneria.itiaowu.common.functions

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonFunctionsKtTest {

    @Test
    fun debouncedClickIgnoresASecondTapWithinItsWindow() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // With a 400 ms window the two back-to-back taps count once. After a 400 ms sleep the
        // window has passed, so the third tap is accepted and the count reaches 2.
        view.setDebouncedClickListener(debounceTime = 400) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        SystemClock.sleep(400)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun startExtrasAreReadFromTheNestedBundle() {
        // The top-level examId differs from the nested one. A reader that looked at the outer
        // extras would return "outer" and fail the first assertion.
        val intent = Intent().putExtra("examId", "outer")
            .putExtra("bundle_key_start_activity", bundleOf("examId" to "e1", "courseType" to 3, "fromExam" to true))
        val activity = Robolectric.buildActivity(Activity::class.java, intent).get()
        assertEquals("e1", activity.getStartStringExtra("examId"))
        assertEquals(3, activity.getStartIntExtra("courseType"))
        assertEquals(true, activity.getStartBooleanExtra("fromExam"))
        // With no nested bundle the reader returns the supplied default, even though examId exists
        // at the top level.
        assertEquals("none", Robolectric.buildActivity(Activity::class.java, Intent().putExtra("examId", "outer")).get().getStartStringExtra("examId", "none"))
    }
}
