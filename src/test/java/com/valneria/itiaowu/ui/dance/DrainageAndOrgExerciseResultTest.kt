/*
 * Robolectric tests of the screens shown after a drainage exercise or an organization exercise,
 * run against a BackendServer logged into fresh with no records. Each test puts a local recording
 * on DanceController's current player, builds the result screen, and waits for its result panel
 * before reading what the server stored and the bytes it received. The share helper clears
 * FileProvider's path cache, taps share, and unwraps the chooser to the sent video's content URI.
 * The album helper routes the next MediaStore video entry into a byte stream, and it has to be
 * registered before the download tap.
 */
package com.valneria.itiaowu.ui.dance

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import app.dance.playback.DanceController
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.ui.viewmodel.OrgExerciseViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The activities and the main looper run on the JVM under Robolectric at SDK 35.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DrainageAndOrgExerciseResultTest {
    /**
     * This backend is replaced in setUp before every test. Its stored collections start empty, so
     * stored returns null until a screen posts.
     */
    private lateinit var server: BackendServer
    /**
     * Every recording file holds these bytes. They are compared with the upload and with the
     * album's copy.
     */
    private val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)

    @Before
    fun setUp() {
        server = logIn(fresh = true) // no records submitted yet
        Utils.init(RuntimeEnvironment.getApplication())
        // The shared controller is cleared, so no drainage record or exercise carries over from an
        // earlier test.
        DanceController.reset(releaseScorer = false)
    }

    /** The bytes behind a returned CDN address: the test CDN serves the test bucket's objects. */
    private fun uploaded(cdnUrl: String) = server.file(cdnUrl.replace("video.itiaowu.net", "zyhz-test-001.oss-accelerate.aliyuncs.com"), null)

    /**
     * Each call makes a new temp file, so no two tests share a recording.
     */
    private fun recording() = File.createTempFile("record", ".mp4").apply { writeBytes(video) }

    /** A recording in the app's cache, which the app's file provider shares. */
    private fun cachedRecording() = File(RuntimeEnvironment.getApplication().cacheDir, "record.mp4").apply { writeBytes(video) }

    /** Taps [share] and returns what the share sheet sends: a chooser over sending a video from the app's file provider. */
    private fun share(page: Activity, share: View): Uri {
        // FileProvider keeps the paths it first resolved for the JVM's life, and each test's app has other directories.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The share tap starts the chooser on the activity, so its shadow's queue is read rather
        // than the application's.
        share.performClick()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overloads exist from SDK 33 on, which SDK 35 covers.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The action and the MIME type are checked together as one pair.
        assertEquals(Intent.ACTION_SEND to "video/*", send.action to send.type)
        return send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
    }

    /** The album's entry for the next saved video, written to [album]. */
    private fun albumEntry(page: Activity, album: ByteArrayOutputStream) =
        shadowOf(page.contentResolver).registerOutputStreamSupplier(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1")) { album }

    /**
     * The record is parsed with id d1. Its local path is set afterwards.
     */
    private fun drainage(path: String) = Gson().fromJson("""{"id":"d1","drainageName":"小熊跳跳"}""", DrainageRecord::class.java)
        .apply { localVideoRecordPath = path }

    @Test
    fun trialResultUploadsTheRecordingAndSubmitsIt() {
        // The record is set before the screen is built, because the screen reads it from the
        // current player.
        DanceController.getCurrentPlayer().drainageRecord = drainage(recording().absolutePath)
        val page = Robolectric.buildActivity(DrainageExerciseFinishActivity::class.java).setup().get()
        // The stored record is read only after the result panel shows, which is when the
        // submission has been seen.
        idleUntil { page.createBinding().clResult.visibility == View.VISIBLE }
        // Only the first stored record is checked.
        val posted = server.stored("drainageRecords").asJsonArray[0].asJsonObject
        assertEquals("d1", posted["drainageId"].asString)
        // The uploaded file holds exactly the recording's bytes.
        assertArrayEquals(video, uploaded(posted["filePath"].asString))
        assertEquals(View.VISIBLE, page.createBinding().clResult.visibility)
    }

    @Test
    fun theTrialResultVideoIsSavedToTheAlbum() {
        DanceController.getCurrentPlayer().drainageRecord = drainage(recording().absolutePath)
        val page = Robolectric.buildActivity(DrainageExerciseFinishActivity::class.java).setup().get()
        idleUntil { page.createBinding().clResult.visibility == View.VISIBLE }
        // The album entry's stream: Robolectric's own one is a file descriptor that this JVM can't close (java.io not opened to it).
        val album = ByteArrayOutputStream()
        // The stream is registered before the tap, so the save finds it.
        albumEntry(page, album)
        page.createBinding().llShareDownload.performClick()
        idleUntil { latestToastText() != null } // the save runs on a background thread
        assertEquals("下载成功", latestToastText())
        // Exactly one entry was inserted, into the external video collection.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, shadowOf(page.contentResolver).insertStatements.single().uri)
        assertArrayEquals(video, album.toByteArray())
    }

    @Test
    fun aLostRecordingIsNotSubmittedAndOffersTheRetry() {
        // No file exists at this path.
        DanceController.getCurrentPlayer().drainageRecord = drainage("/nonexistent/record.mp4")
        val page = Robolectric.buildActivity(DrainageExerciseFinishActivity::class.java).setup().get()
        // The looper is run to rest, so any upload would have finished.
        settle()
        // Nothing was posted, so the collection is still null.
        assertEquals(null, server.stored("drainageRecords"))
        // The upload-failed group offers the retry.
        assertEquals(View.VISIBLE, page.createBinding().groupUploadFailed.visibility)
    }

    @Test
    fun orgExerciseRecordIsUploadedAndSubmitted() {
        // The exercise is built directly rather than parsed from JSON.
        DanceController.getCurrentPlayer().orgExercise = OrgExercise(id = "e1", localVideoRecordPath = recording().absolutePath)
        // The portrait result screen is used here.
        val page = Robolectric.buildActivity(OrgExerciseFinishPortraitActivity::class.java).setup().get()
        idleUntil { page.createBinding().clResult.visibility == View.VISIBLE }
        // The submission is read from a different collection than the drainage records.
        val posted = server.stored("orgExerciseSubmissions").asJsonArray[0].asJsonObject
        assertEquals("e1", posted["exerciseId"].asString)
        assertArrayEquals(video, uploaded(posted["filePath"].asString))
        assertEquals(View.VISIBLE, page.createBinding().clResult.visibility)
    }

    @Test
    fun aCoursesExercisesAreListed() {
        // The exercises are loaded for course c1.
        val vm = OrgExerciseViewModel().apply { loadExercises("c1") }
        // The request completes while the looper settles.
        settle()
        // The exercises come back in the order e1, then e2.
        assertEquals(listOf("e1", "e2"), vm.exerciseList.value!!.map { it.id })
    }

    @Test
    fun thePortraitTrialResultSubmitsTheRecordingAndSharesIt() {
        // The recording sits in the cache directory, so the file provider can share it.
        DanceController.getCurrentPlayer().drainageRecord = drainage(cachedRecording().absolutePath)
        val screen = Robolectric.buildActivity(DrainageExerciseFinishPortraitActivity::class.java).setup()
        val page = screen.get()
        idleUntil { page.createBinding().clResult.visibility == View.VISIBLE }
        val posted = server.stored("drainageRecords").asJsonArray[0].asJsonObject
        assertEquals("d1", posted["drainageId"].asString)
        assertArrayEquals(video, uploaded(posted["filePath"].asString))
        // The cache path is exposed under the provider's cache root with the file's own name.
        assertEquals("content://com.valneria.itiaowu.fileprovider/cache/record.mp4", share(page, page.createBinding().llShare).toString())
        // The screen is torn down, so it does not outlive the test.
        screen.pause().stop().destroy()
    }

    @Test
    fun anOrganizationExerciseResultIsSavedToTheAlbumAndShared() {
        DanceController.getCurrentPlayer().orgExercise = OrgExercise(id = "e1", localVideoRecordPath = cachedRecording().absolutePath)
        // The landscape screen exposes its binding as a property rather than through
        // createBinding.
        val screen = Robolectric.buildActivity(OrgExerciseFinishLandActivity::class.java).setup()
        val page = screen.get()
        idleUntil { page.binding.clResult.visibility == View.VISIBLE }
        assertEquals("e1", server.stored("orgExerciseSubmissions").asJsonArray[0].asJsonObject["exerciseId"].asString)
        val album = ByteArrayOutputStream()
        albumEntry(page, album)
        // The download comes first; the share below reuses the same recording.
        page.binding.llShareDownload.performClick()
        idleUntil { latestToastText() != null } // the save runs on a background thread
        assertEquals("下载成功", latestToastText())
        assertArrayEquals(video, album.toByteArray())
        // The same cached file is shared as the same content URI.
        assertEquals("content://com.valneria.itiaowu.fileprovider/cache/record.mp4", share(page, page.binding.llShare).toString())
        screen.pause().stop().destroy()
    }
}
