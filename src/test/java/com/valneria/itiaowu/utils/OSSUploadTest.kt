// OSSUtil uploads through the served Aliyun OSS SDK to the backend stand-in (STS token from the dev API).
package com.valneria.itiaowu.utils

import android.graphics.Bitmap
import android.net.Uri
import app.cache.CacheManager
import app.imageengine.ImageCompressEngine
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.idleUntil
import testsupport.useBackend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OSSUploadTest {

    /** OSSUtil's own client fetches its STS token from the dev API and puts the file on the test bucket's https host. */
    @Test
    fun anUploadKeepsTheBytesUnderTheDayFolderAndReturnsTheirCdnAddress() {
        val server = useBackend()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(1000) { it.toByte() }) }
        val progress = mutableListOf<Float>()

        val url = OSSUtil.instance.uploadSync(file) { _, _, fraction -> progress.add(fraction) }!!

        val key = url.removePrefix(OSSUtil.instance.cdnUrl)
        assertTrue(key, key.matches(Regex("love_dancing_root/android/\\d{8}/[0-9a-f]{32}\\.mp4")))
        assertArrayEquals(file.readBytes(), server.file("zyhz-test-001.oss-accelerate.aliyuncs.com/$key", null))
        assertEquals(1f, progress.last())
    }

    /** A large picked photo is compressed by Luban into the compress folder, smaller than it was, before it is handed back. */
    @Test
    fun aLargePickedPhotoIsCompressedBeforeUse() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "big.jpg")
        val noise = java.util.Random(1).let { r -> IntArray(1500 * 2000) { r.nextInt() or (0xff shl 24) } }
        photo.outputStream().use { Bitmap.createBitmap(noise, 1500, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        var result: String? = null
        ImageCompressEngine().onStartCompress(app, arrayListOf(Uri.fromFile(photo))) { _, path -> result = path }
        idleUntil { result != null }
        val compressed = File(result!!)
        assertEquals(File(CacheManager.imgCompressDir).canonicalPath, compressed.parentFile!!.canonicalPath)
        assertTrue(compressed.length() in 1 until photo.length())
    }
}
