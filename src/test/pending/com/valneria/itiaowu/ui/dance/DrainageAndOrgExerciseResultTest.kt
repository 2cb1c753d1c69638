// Waits in src/test/pending until the dance result screens, their view models and the shared web compile.
package com.valneria.itiaowu.ui.dance

import android.os.Looper
import android.view.View
import app.dance.playback.DanceController
import app.user.UserSession
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.ui.viewmodel.OrgExerciseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DrainageAndOrgExerciseResultTest {
    private lateinit var server: BackendServer
    private val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)

    @Before
    fun setUp() {
        server = BackendServer(0, Paths.get("stubs/backend/data"))
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        Utils.init(RuntimeEnvironment.getApplication())
        UserSession.saveLoginInfo(runBlocking { getApiService().login(LoginParam(code = "123456", mobile = "13800000009")) }.data!!)
        DanceController.reset(releaseScorer = false)
    }

    @After
    fun stopBackend() = server.stop()

    private fun settle() = repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun recording() = File.createTempFile("record", ".mp4").apply { writeBytes(video) }

    private fun drainage(path: String) = Gson().fromJson("""{"id":"d1","drainageName":"小熊跳跳"}""", DrainageRecord::class.java)
        .apply { localVideoRecordPath = path }

    @Test
    fun trialResultUploadsTheRecordingAndSubmitsIt() {
        DanceController.getCurrentPlayer().drainageRecord = drainage(recording().absolutePath)
        val page = Robolectric.buildActivity(DrainageExerciseFinishActivity::class.java).setup().get()
        settle()
        val posted = server.stored("drainageRecords").asJsonArray[0].asJsonObject
        assertEquals("d1", posted["drainageId"].asString)
        assertArrayEquals(video, server.file(posted["filePath"].asString, null))
        assertEquals(View.VISIBLE, page.createBinding().clResult.visibility)
    }

    @Test
    fun aLostRecordingIsNotSubmittedAndOffersTheRetry() {
        DanceController.getCurrentPlayer().drainageRecord = drainage("/nonexistent/record.mp4")
        val page = Robolectric.buildActivity(DrainageExerciseFinishActivity::class.java).setup().get()
        settle()
        assertEquals(null, server.stored("drainageRecords"))
        assertEquals(View.VISIBLE, page.createBinding().groupUploadFailed.visibility)
    }

    @Test
    fun orgExerciseRecordIsUploadedAndSubmitted() {
        DanceController.getCurrentPlayer().orgExercise = OrgExercise(id = "e1", localVideoRecordPath = recording().absolutePath)
        val page = Robolectric.buildActivity(OrgExerciseFinishPortraitActivity::class.java).setup().get()
        settle()
        val posted = server.stored("orgExerciseSubmissions").asJsonArray[0].asJsonObject
        assertEquals("e1", posted["exerciseId"].asString)
        assertArrayEquals(video, server.file(posted["filePath"].asString, null))
        assertEquals(View.VISIBLE, page.createBinding().clResult.visibility)
    }

    @Test
    fun aCoursesExercisesAreListed() {
        val vm = OrgExerciseViewModel().apply { loadExercises("c1") }
        settle()
        assertEquals(listOf("e1", "e2"), vm.exerciseList.value!!.map { it.id })
    }
}
