/*
 * Checks under Robolectric that the top-level preference helpers store a boolean and an int and
 * read them back, and return the given default for a key never written. It also checks that a
 * generated view binding inflates with its video frame placed in the root.
 */
package app.helpers

import android.view.LayoutInflater
import com.blankj.utilcode.util.Utils
import com.valneria.itiaowu.databinding.ActivityArmyDayBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsUtilsTest {
    @Test
    fun storedValuesAreReadBackWithTheirDefaults() {
        Utils.init(RuntimeEnvironment.getApplication())
        putBoolean("privacy_policy_state", true, true)
        putInt("count", 3)
        assertTrue(getBoolean2("privacy_policy_state"))
        assertEquals(3, getInt2("count"))
        assertEquals("fallback", getString2("never_written", "fallback"))
    }

    @Test
    fun bindingLayoutsHoldTheViewsTheirBindingsLookUp() {
        val binding = ActivityArmyDayBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // Comparing the parent with the root shows videoFrame is a direct child of the inflated
        // layout, not nested deeper.
        assertEquals(binding.videoFrame.parent, binding.root)
    }
}
