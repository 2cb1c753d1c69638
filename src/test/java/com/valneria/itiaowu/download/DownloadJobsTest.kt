// The download jobs: a practice video with progress through OkDownloadManager from the stand-in, failures, the temp cache, the free-storage check.
package com.valneria.itiaowu.download

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import app.dance.playback.DanceController
import com.valneria.itiaowu.entity.ArmyInfo
import com.valneria.itiaowu.ui.dance.DownloadResActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.latestToastText
import testsupport.settle
import app.cache.CacheManager
import com.valneria.itiaowu.entity.BaseActivityVideoInfo
import com.valneria.itiaowu.entity.CourseExerciseInfo
import com.valneria.itiaowu.ui.viewmodel.DownloadResViewModel
import com.valneria.itiaowu.utils.StorageSizeUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import testsupport.TestBackend
import testsupport.idleUntil
import app.download.DownloadListener
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {

    /**
     * A getter, so each use reads the shared TestBackend server. file() registers the bytes served
     * for a URL, and holding the server's monitor, as later tests do, keeps it from answering.
     */
    private val server get() = TestBackend.server

    @Test
    fun downloadsAnActivityVideoWithProgressToItsLocalPath() {
        // Each byte is its index cut to 8 bits, so a truncated or shifted file fails the byte
        // comparison. 200,000 / 1024 rounds down to 195, the KB figure in the second accepted
        // status text.
        val bytes = ByteArray(200_000) { it.toByte() }
        server.file("http://video.example.test/army/day.mp4", bytes)
        val info = BaseActivityVideoInfo(fileUrl = "http://video.example.test/army/day.mp4")
        val model = DownloadResViewModel()
        val progress = mutableListOf<Int?>()
        // observeForever needs no lifecycle owner and records every progress value, so the last
        // assertion can check that each one falls in 0..100.
        model.progressLiveData.observeForever { progress.add(it) }

        model.downloadActivityVideo(info)
        // Waits for either success or an error message, so a failure ends the wait too and the
        // assertions below report which outcome happened.
        idleUntil { model.boolLiveData.value == true || model.messageLiveData.value != null }

        assertEquals(true, model.boolLiveData.value)
        // The download fills in localVideoPath on info, and reading that file back shows the bytes
        // arrived unchanged.
        assertArrayEquals(bytes, File(info.localVideoPath!!).readBytes())
        // Whether okdownload's length trial learns the size depends on the connection that an earlier test may have set up.
        assertTrue(model.statusLiveData.value in setOf("正在加载资源包", "开始下载资源包，约195KB"))
        // Requires at least one progress value and every value in 0..100; a null entry fails the
        // range check, since a nullable value is never in a range when null.
        assertTrue(progress.isNotEmpty() && progress.all { it in 0..100 })
    }

    @Test
    fun aMissingFileOrAnEmptyUrlReportsFailureAndCancelIsRemembered() {
        val model = DownloadResViewModel()
        // An empty URL fails without a request, so the message is checked with no idle wait.
        model.downloadActivityVideo(BaseActivityVideoInfo(fileUrl = ""))
        assertEquals("下载失败", model.messageLiveData.value)

        val missing = DownloadResViewModel()
        // A URL the server has no file for fails only after the request, hence the wait.
        missing.downloadActivityVideo(BaseActivityVideoInfo(fileUrl = "http://video.example.test/none.mp4"))
        idleUntil { missing.messageLiveData.value != null }
        assertEquals("下载失败", missing.messageLiveData.value)

        // cancelDownload after a failed job still sets isCancelled, so the flag does not depend on
        // a download being under way.
        missing.cancelDownload()
        assertTrue(missing.isCancelled)
    }

    @Test
    fun aMissingExerciseVideoReportsFailure() {
        val model = DownloadResViewModel()
        // A missing exercise file reports the same failure message, and boolLiveData stays unset:
        // null, not false.
        model.downloadExerciseList(arrayListOf(CourseExerciseInfo(wareUrl = "http://video.example.test/none-exercise.mp4")))
        idleUntil { model.boolLiveData.value == true || model.messageLiveData.value != null }
        assertEquals("下载失败", model.messageLiveData.value)
        assertNull(model.boolLiveData.value)
    }

    /** Back on the download screen cancels the download under way: the screen closes quietly and no next screen opens. */
    @Test
    fun backOnTheDownloadScreenCancelsTheDownload() {
        server.file("http://video.example.test/army/back.mp4", ByteArray(200_000))
        // The army info carries the URL registered above. It is reset to null at the end so later
        // tests start without it.
        DanceController.setArmyInfo(ArmyInfo(activityId = "a1").apply { fileUrl = "http://video.example.test/army/back.mp4" })
        val intent = Intent(RuntimeEnvironment.getApplication(), DownloadResActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putBoolean("key_need_init_ata", false) })
        val screen = synchronized(server) { // the download waits for the stand-in while the test holds it
            Robolectric.buildActivity(DownloadResActivity::class.java, intent).setup().also { it.get().onBackPressedDispatcher.onBackPressed() }
        }
        // The server is released when the block exits; settle lets the cancelled job's callbacks
        // run before the checks for a finishing screen, no started activity and no toast.
        settle()
        assertTrue(screen.get().isFinishing && screen.get().viewModel.isCancelled)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertNull(latestToastText())
        // Runs the screen through the rest of its lifecycle so it does not outlive the test.
        screen.pause().stop().destroy()
        DanceController.setArmyInfo(null)
    }

    /** A silent download (Unity's file download) started on the main thread returns while the stand-in still holds its answer. */
    @Test
    fun aSilentDownloadReturnsAtOnceAndReportsTheFileLater() {
        val bytes = ByteArray(1000) { it.toByte() }
        server.file("http://video.example.test/unity/shared.png", bytes)
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val answered = AtomicBoolean(false)
        thread { synchronized(server) { held.countDown(); release.await(5, TimeUnit.SECONDS); answered.set(true) } } // the stand-in waits until let go, at most 5 s
        // Blocks until the helper thread holds the server's monitor, so the download below is sure
        // to find the server held.
        held.await()
        var saved: File? = null
        // Called on the test thread while the server is held. If this call waited for the file, it
        // would block until the helper's 5 s limit and answered would already be true.
        OkDownloadManager.getInstance().downloadAsyncSilently("http://video.example.test/unity/shared.png", CacheManager.tempFileDir, "shared.png",
            listener = object : DownloadListener { override fun onComplete(file: File) { saved = file } })
        // Read right after the call returns. It is still false only if the call did not wait,
        // because the helper sets it only after release or the 5 s timeout.
        val returnedBeforeTheAnswer = !answered.get()
        release.countDown()
        // onComplete arrives on a later turn once the server answers, so the test idles until the
        // listener stores the file.
        idleUntil { saved != null }
        assertTrue(returnedBeforeTheAnswer)
        assertArrayEquals(bytes, saved!!.readBytes())
    }

    /** cancel() stops the download started last even after an earlier one has ended and called back. */
    @Test
    fun cancelStopsTheLaterDownloadAfterTheEarlierOneEnds() {
        server.file("http://video.example.test/army/first.mp4", ByteArray(1000))
        val accepted = mutableListOf<Socket>()
        ServerSocket(0).use { silent -> // the second file's host takes the request and never answers
            thread { runCatching { while (true) silent.accept().also { synchronized(accepted) { accepted.add(it) } } } }
            val manager = OkDownloadManager.getInstance()
            var firstDone = false
            var secondCancelled = false
            manager.downloadAsync("http://video.example.test/army/first.mp4", CacheManager.tempFileDir, "first.mp4",
                listener = object : DownloadListener { override fun onComplete(file: File) { firstDone = true } })
            // Started after the first, so this is the download cancel() must reach even after the
            // first has completed and called back.
            manager.downloadAsync("http://127.0.0.1:${silent.localPort}/second.mp4", CacheManager.tempFileDir, "second.mp4",
                listener = object : DownloadListener { override fun onCancel() { secondCancelled = true } })
            idleUntil { firstDone }
            manager.cancel()
            idleUntil { secondCancelled }
            // Closes the accepted sockets that were kept open. The listening socket itself is
            // closed when use ends.
            synchronized(accepted) { accepted.forEach { it.close() } }
            assertTrue(firstDone && secondCancelled)
        }
    }

    @Test
    fun clearingTheTempCacheEmptiesItsFolder() {
        // mkdirs makes sure the temp folder exists before the file is written.
        val kept = File(CacheManager.tempFileDir, "share.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        CacheManager.clearTempFileCache()
        // The clear may finish after the call returns, so the test waits for the file to
        // disappear.
        idleUntil { !kept.exists() }
        assertFalse(kept.exists())
    }

    @Test
    fun freeStorageIsCheckedAgainstTheSizeAPracticeNeeds() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // a mounted card with 50 free blocks
        // The arguments are path, block count 100, free blocks 50 and available blocks 50. One
        // byte fits, and Long.MAX_VALUE cannot, whatever the block size.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50)
        assertTrue(StorageSizeUtil.checkAvailable(1))
        assertFalse(StorageSizeUtil.checkAvailable(Long.MAX_VALUE))
    }
}
