/*
 * Tests the upload dialog's batch upload and the photo share dialog. The upload test calls
 * uploadAll from a coroutine on the IO dispatcher and waits for its failure count. It then checks
 * three things: the bytes that reached the test backend, the address kept on each record, and the
 * progress text. The share test waits past the click debounce, taps the share row and reads the
 * toast that comes back.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.DancePasNorm
import com.valneria.itiaowu.utils.OSSUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.settle
import testsupport.useBackend
import upload.UploadRecord
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UploadAndShareTest {
    /**
     * Builds a DancePasNorm through Gson from JSON that holds only the id, so every other field
     * stays as Gson leaves fields that are absent from the JSON.
     */
    private fun norm(id: String) = Gson().fromJson("""{"id":"$id"}""", DancePasNorm::class.java)

    /** The homework records' upload: each file fills its share of the bar; a lost file counts as one failure and keeps no address. */
    @Test
    fun uploadAllCountsFailuresAndShowsEachFilesShare() {
        val server = useBackend()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UploadFileDialog().also { it.show(host.supportFragmentManager, "upload") }
        val video = ByteArray(300_000) { it.toByte() }
        val records = arrayListOf(
            UploadRecord(File.createTempFile("rec", ".mp4").apply { writeBytes(video) }, norm("n1")),
            UploadRecord(File("/nonexistent/rec.mp4"), norm("n2")),
        )
        var failed: Int? = null
        // The failure count is written from the IO thread, and failed stays null until uploadAll
        // returns, which is the moment idleUntil waits for.
        CoroutineScope(Dispatchers.IO).launch { failed = dialog.uploadAll(records) }
        idleUntil { failed != null }
        settle()
        assertEquals(1, failed)
        val url = records[0].cloudPath.userUploadOssUrl!!
        // The kept address is the CDN prefix plus the object path. Removing the prefix and putting
        // the bucket host in front gives the key under which the test backend holds the uploaded
        // bytes, and those bytes must match the video.
        assertArrayEquals(video, server.file("zyhz-test-001.oss-accelerate.aliyuncs.com/" + url.removePrefix(OSSUtil.instance.cdnUrl), null))
        assertNull(records[1].cloudPath.userUploadOssUrl)
        // Two records with one uploaded: each file is worth 1/2 of the bar, and the missing file
        // adds nothing, so the text ends at 50%.
        assertEquals("50%", dialog.requireView().findViewById<TextView>(R.id.tv_progress).text.toString())
    }

    /** Sharing a photo to WeChat goes to the share SDK; its stand-in reports the service unavailable, and the app shows that. */
    @Test
    fun sharingToWechatShowsTheShareResult() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val share = ImageShareDialog.instance("我的照片", "快来看", "http://video.itiaowu.net/p/1.png").apply { show(host.supportFragmentManager, "share") }
        settle()
        // One second of main-looper time lets the click debounce run out, so the tap below is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        share.requireView().findViewById<android.view.View>(R.id.ll_share_wechat).performClick()
        settle()
        // The toast shows the result the share call reported back.
        assertEquals("share not available", latestToastText())
    }
}
