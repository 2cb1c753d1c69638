/*
 * Exercises PropManager's handle bookkeeping under Robolectric: adding a prop keyed by its id,
 * replacing one prop with another, removing it, and reading its parameters back. Each prop is a
 * FrameInfo carrying a size of 2.0 and a propType. Whether the replacement shares the old bundle
 * path decides which case a test covers.
 */
package app.prop

import engine.PropEngine
import model.BundlePath
import model.FrameInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PropManagerTest {
    /**
     * Each call makes a fresh temp file, so each prop gets its own bundle path that exists on
     * disk.
     */
    private fun bundle() = BundlePath(File.createTempFile("prop", ".bundle").path)
    private fun prop(id: Long, path: BundlePath, type: Int, visible: Boolean = true) =
        FrameInfo(id, path, linkedMapOf<String, Any>("size" to 2.0), visible, linkedMapOf<String, Any>("propType" to type), null)

    @Test
    fun addReplaceAndRemoveKeepOneHandlePerProp() {
        val manager = PropManager()
        val first = prop(1, bundle(), 0)
        manager.addProp(first)
        assertEquals(2.0, manager.getDoubleValue(1, "size"), 0.0)
        val second = prop(2, bundle(), 0)
        manager.replaceProp(first, second)
        // After a replace with a different path, nothing answers for the old id 1.
        assertNull(manager.getRawValue(1, "size", Double::class.java))
        assertEquals(2.0, manager.getDoubleValue(2, "size"), 0.0)
        manager.removeProp(second)
        assertTrue(manager.handles.isEmpty())
    }

    @Test
    fun samePathReplaceMovesTheHandleAndMissingBundleLoadsNothing() {
        val manager = PropManager()
        val path = bundle()
        manager.addProp(prop(1, path, 1))
        val handle = manager.handles[1]!!
        // With propType 1 the manager reports isFlipTrack as 1 for the prop.
        assertEquals(1, manager.getRawValue(1, "isFlipTrack", Int::class.java))
        manager.replaceProp(prop(1, path, 1), prop(2, path, 1, visible = false))
        assertEquals(handle, manager.handles[2])
        // Replacing with an invisible prop leaves the moved handle out of PropEngine.shown.
        assertFalse(handle in PropEngine.shown)
        manager.addProp(prop(3, BundlePath("/no/such.bundle"), 0))
        assertNull(manager.handles[3])
    }
}
