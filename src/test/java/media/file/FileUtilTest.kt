package media.file

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilTest {
    /** Two files are joined into a third, names and types are read from paths, and files and folders are deleted or emptied. */
    @Test
    fun joinsNamesAndClearsFiles() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "parts").apply { mkdirs() }
        val a = File(dir, "a.aac").apply { writeBytes(ByteArray(1500) { 1 }) }
        val b = File(dir, "b.aac").apply { writeText("tail") }
        val joined = File(dir, "ab.aac")
        assertTrue(FileUtil.concatFiles(a.path, b.path, joined.path))
        assertEquals(1504L, joined.length())
        assertTrue(joined.readText().endsWith("tail"))
        assertFalse(FileUtil.concatFiles(a.path, File(dir, "none.aac").path, joined.path))
        assertEquals("file '${a.path}'\nfile '${b.path}'\n", File(FileUtil.writeConcatList(File(dir, "list/l.txt").path, listOf(a.path, b.path))!!).readText())

        assertEquals("ab.aac" to ".aac", FileUtil.getFileName(joined.path) to FileUtil.getFileExtension(joined.path))
        assertEquals(dir.path, FileUtil.getParentPath(joined.path))
        assertNull(FileUtil.getFileExtension("noext"))
        assertTrue(FileUtil.isAudioFile("song.MP3") && FileUtil.isVideoFile("clip.mov") && !FileUtil.isVideoFile(a.path))

        assertTrue(FileUtil.deleteFile(joined.path))
        assertFalse(FileUtil.deleteFile(joined.path))
        assertFalse(FileUtil.clearDirectory(dir.path)) // the files go; a folder with files in it stays, so it reports false
        assertEquals(listOf("list"), dir.list()!!.toList())
        assertTrue(FileUtil.clearDirectory(File(dir, "new").path) && File(dir, "new").isDirectory) // a missing folder is made
    }
}
