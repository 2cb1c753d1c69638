// The exercise jobs: "my exercise" (the day, the week, interests, picture books, the month), my plan, running the plan, the AI test and the body-test reports.
package com.valneria.itiaowu.ui.home.exercise

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dance.playback.DanceController
import app.user.UserSession
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.TestCaseDetail
import com.valneria.itiaowu.entity.TodayExercise
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.ui.common.WebViewLandActivity
import com.valneria.itiaowu.ui.dialog.ChangeScreenPortraitDialog
import com.valneria.itiaowu.ui.dialog.EvaluationTipDialog
import com.valneria.itiaowu.ui.dance.DetectionVideoLandscapeActivity
import com.valneria.itiaowu.ui.dance.DownloadResActivity
import com.valneria.itiaowu.ui.home.BodyReportActivity
import com.valneria.itiaowu.ui.home.BodyTestActivity
import com.valneria.itiaowu.utils.AiTestManager
import com.valneria.itiaowu.widget.MyExerciseView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import practice.ExerciseType
import record.VideoRecorder
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExerciseJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so logIn runs when startBackend first touches it; JUnit makes a new instance for each
     * test, so each test gets its own server.
     */
    private val server by lazy { logIn() }

    @Before
    fun startBackend() {
        server
        Utils.init(app) // the pages open from the top activity that utilcode tracks
        // Camera and audio are granted up front, so permission checks in the camera pages pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Every page built through open, torn down in reverse after each test.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(page: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(page, intent).setup().also { opened += it }

    @After
    fun close() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        // handed is cleared so that recordings queued by one test are not read by the next.
        VideoRecorder.handed.clear()
    }

    private fun next() = shadowOf(app).nextStartedActivity

    private fun RecyclerView.clickItem(position: Int) {
        // measure and layout give the list its children; getChildAt counts laid-out children, so
        // position matches the adapter position only while the first item is on screen.
        measure(2000, 2000)
        layout(0, 0, 2000, 2000)
        getChildAt(position).performClick()
        settle()
    }

    @Test
    fun myExerciseShowsTheDayTheWeekInterestsAndTheMonth() {
        val page = open(ExerciseActivity::class.java).get().also { settle() }
        val b = page.createBinding()
        assertEquals("今日已练习15分钟 超过全国60%的小朋友", b.tvRecord.text.toString().replace("< >", " "))
        assertEquals(2, b.rvWeek.adapter!!.itemCount)
        assertTrue(b.llExerciseContent.getChildAt(0) is MyExerciseView)
        // A first-time dance among the interests opens its picture book.
        b.rvInterest.clickItem(1)
        val book = next()
        assertEquals(WebViewLandActivity::class.java.name, book.component!!.className)
        assertTrue(book.getStringExtra("web_url")!!.contains("storyName=小兔跳舞&mediaType=1&danceId=d1"))
        // The month calendar: a picked day shows that day's figures.
        b.viewDateBg.performClick()
        // The month page is opened from the intent the click recorded, so it receives the same
        // arguments.
        val month = open(MonthPlanActivity::class.java, next()).get().also { settle() }
        assertEquals(7, month.adapter.itemCount) // 2024-05-01 and 02, padded to a Sunday-to-Saturday week
        // Day cell 3 is picked; the month page finishes, and the exercise page, still open, shows
        // that day's figures.
        month.findViewById<RecyclerView>(R.id.rv_day).clickItem(3)
        assertTrue(month.isFinishing)
        assertEquals("5.1 练习15分钟 达标80%", b.tvRecord.text.toString().replace("< >", " "))
    }

    @Test
    fun myPlanShowsItsProgressAndIsRemadeOrCancelled() {
        val page = open(MyExerciseActivity::class.java, Intent(app, MyExerciseActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putString("planId", "p1") })).get().also { settle() }
        val b = page.createBinding()
        assertEquals(listOf("30%", "5", "3", "2"), listOf(b.tvProgressText, b.tvLeftCount, b.tvAchievedCount, b.tvNotAchievedCount).map { it.text.toString() })
        b.tvChangePlan.performClick()
        // The latest dialog is the confirm raised by the change tap, and its confirm button leads
        // to MakePlanActivity with the same planId.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        val remake = next()
        assertEquals(MakePlanActivity::class.java.name, remake.component!!.className)
        assertEquals("p1", remake.getBundleExtra("bundle_key_start_activity")!!.getString("planId"))
        b.tvCancelPlan.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        settle()
        assertEquals("您的专属练习计划已取消", latestToastText())
        // Cancelling stores the plan under the same id with state 0.
        assertEquals("p1" to "0", server.stored("plan").asJsonObject.let { it["planId"].asString to it["state"].asString })
        assertTrue(page.isFinishing)
    }

    @Test
    fun thePlanDownloadsItsExercisesAndRunsThemInTurn() {
        // Each video and sound a fifth of a second of silence (8 kHz, 8 bit, mono WAV): it plays here and ends by itself.
        val clip = java.nio.ByteBuffer.allocate(44 + 1600).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 1600)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(1600).put(ByteArray(1600) { 0x80.toByte() }).array()
        // Each of the four paths the plan's exercises download is answered with the same clip.
        listOf("leg.mp4", "leg.mp3", "bend.mp4", "bend.mp3").forEach { server.file("http://video.example.test/plan/$it", clip) }
        UserSession.instance.env_show_human_detection = true // as a user has it unless turned off
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // room for the game: no low-storage notice
        // Registers a million blocks, all free and available, on external storage, so that the
        // free-space check passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        // The first child of the exercise content is the plan card, and clicking its inner layout
        // starts the download page.
        open(ExerciseActivity::class.java).also { settle() }.get().createBinding().llExerciseContent.getChildAt(0).findViewById<View>(R.id.cl_my_exercise).performClick()
        settle()
        val download = next()
        assertEquals(DownloadResActivity::class.java.name, download.component!!.className)
        open(DownloadResActivity::class.java, download)
        var detection: Intent? = null
        // next() is polled until the download page starts something, and the intent is kept for
        // the checks below.
        idleUntil(Duration.ofMillis(100)) { detection = next(); detection != null }
        assertEquals(DetectionVideoLandscapeActivity::class.java.name, detection!!.component!!.className)
        // The exercises (the game apart) got their videos and sounds; the game keeps the plan it counts for.
        assertEquals(listOf("压腿", "下腰"), ExerciseType.plans.map { it.businessName })
        assertTrue(ExerciseType.plans.all { File(it.basicSkillVO!!.localVideoEndPath!!).exists() && File(it.basicSkillVO!!.localActionSoundPath!!).exists() })
        // currentGame holds the plan's game apart from plans, which hold only the two exercises.
        assertEquals("g1" to "p1", ExerciseType.currentGame()!!.let { it.id to it.planId })
        // The run opens on the first task once the camera is ready; each task plays its tip sound, the 3-2-1 (a raw
        // sound the player here reports as failed, which the screen takes as its end), then the video while recording.
        VideoRecorder.handed += listOf("leg".toByteArray(), "bend".toByteArray())
        val run = open(MyExerciseMidActivity::class.java).also { settle() }.get()
        val title = run.createBinding().tvTitle
        assertEquals("即将开始 任务1：压腿", title.text.toString())
        // The title moves on to task 2 only after task 1's sounds and video have run out on the
        // clip.
        idleUntil(Duration.ofMillis(100)) { title.text.toString() == "即将开始 任务2：下腰" }
        assertEquals("即将开始 任务2：下腰", title.text.toString())
        var game: Intent? = null
        idleUntil(Duration.ofMillis(100)) { game = next(); game != null }
        // Both recordings are kept with their exercises, and the plan's game starts in its place.
        assertEquals(listOf("leg", "bend"), ExerciseType.plans.map { File(it.basicSkillVO!!.materialVideoRecordLocalPath!!).readText() })
        assertEquals(GameUnityActivity::class.java.name, game!!.component!!.className)
        // The unity param must carry exactly one game id, since single fails otherwise, along with
        // the plan id it counts for.
        assertEquals("g1" to "p1", game!!.getBundleExtra("bundle_key_start_activity")!!.getParcelable<UnityParam>("key_unity_param_data")!!.let { it.gameID!!.single() to it.planId })
        assertTrue(run.isFinishing)
    }

    @Test
    fun anExpiredOrFinishedPlanDoesNotStart() {
        val host = open(FragmentActivity::class.java).get()
        // Each call builds a fresh card on the same host with the given exercise and returns the
        // toast its click raised.
        fun click(json: String): String? {
            val card = MyExerciseView(host, exercise = Gson().fromJson(json, TodayExercise::class.java))
            host.setContentView(card)
            card.findViewById<View>(R.id.cl_my_exercise).performClick()
            return latestToastText()
        }
        // A raw JSON fragment, spliced after each state field so that every card has the one plan
        // p1.
        val plan = """"images":"","practicePlanInfoVOS":[{"planId":"p1"}]"""
        // expireState 2 gives the expired toast and 3 the not-yet-open one; with no expireState,
        // state 2 gives the done-today toast.
        assertEquals("专属练习已过期", click("""{"expireState":"2",$plan}"""))
        assertEquals("还未到专属练习开放的日期", click("""{"expireState":"3",$plan}"""))
        assertEquals("今日专属练习已完成", click("""{"state":2,$plan}"""))
    }

    /** The AI test from the plan's goals: the guide's five tips, the turn-the-phone notice, the algorithm's start, then the camera check. */
    @Test
    fun theAiTestGuideLeadsToTheCameraCheck() {
        // A first test with the reminder not turned off, so the tip dialog is paged by hand rather
        // than skipped.
        UserSession.is_first_show_eva_tip = true // a first test: the tips are paged through by hand
        UserSession.setNoMoreRemindEvaTip(false)
        val plan = open(MakePlanActivity::class.java).also { settle() }.get()
        val b = plan.createBinding()
        b.tvTarget.performClick()
        b.btnConfirm.performClick() // 立即测评
        settle()
        val tips = plan.supportFragmentManager.fragments.filterIsInstance<EvaluationTipDialog>().single().requireView()
        val start = tips.findViewById<TextView>(R.id.btn_start)
        // Each of the five passes records the button label before clicking it, then runs the main
        // clock 500 ms for the page change; the first four labels read next page and the fifth
        // start.
        val labels = (1..5).map { start.text.toString().also { start.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) } }
        assertEquals(listOf("下一页", "下一页", "下一页", "下一页", "开始测评"), labels)
        // The turn-the-phone notice closes by itself; the test's steps are set up and the algorithm starts.
        assertTrue(plan.supportFragmentManager.fragments.any { it is ChangeScreenPortraitDialog })
        // settle lets the portrait notice close and the test manager get set up before it is read.
        settle()
        // The manager is expected to hold report rep1 and to stand on its front step.
        assertEquals("rep1" to "front", DanceController.getAiTestManager()!!.let { it.testReportId to it.getCurrentStep().stepKey })
        val download = next()
        // exerciseType 1 travels from the download page's arguments on to the detection page, as
        // checked below.
        assertEquals("1", download.getBundleExtra("bundle_key_start_activity")!!.getString("exerciseType"))
        open(DownloadResNewActivity::class.java, download)
        var detection: Intent? = null
        // Polled in one-second steps until the download page starts the next page.
        idleUntil(Duration.ofSeconds(1)) { detection = next(); detection != null }
        assertEquals(NewDetectionActivity::class.java.name, detection!!.component!!.className)
        assertEquals("1", detection!!.getBundleExtra("bundle_key_start_activity")!!.getString("exerciseType"))
    }

    @Test
    fun theAiTestTakesItsPhotosThenTheReportSetsThePlanTarget() {
        val plan = open(MakePlanActivity::class.java).get().also { settle() }
        // A single front step with testDuration 0; the same case serves as both cases passed to
        // init.
        val case = Gson().fromJson("""{"caseSteps":[{"stepKey":"front","testDuration":"0"}]}""", TestCaseDetail::class.java)
        DanceController.setAiTestManager(AiTestManager.init(case, case, "rep1"))
        val test = open(AiBodyTestActivity::class.java).get()
        // The test page is awaited until it finishes; MakePlanActivity, opened first, then shows
        // the recommended target text.
        idleUntil { test.isFinishing }
        settle()
        assertEquals("测评推荐", plan.findViewById<android.widget.TextView>(R.id.tv_target).text.toString())
    }

    @Test
    fun theAiTestGoesOnFromThePostureStepsToTheFlexibilitySteps() {
        fun case(step: String) = Gson().fromJson("""{"caseSteps":[{"stepKey":"$step"}]}""", TestCaseDetail::class.java)
        // init takes two cases and a report id; the manager starts on the first case's step and
        // moves to the second case's step after nextStep.
        val test = AiTestManager.init(case("front"), case("split"), "rep1")
        assertEquals("front", test.getCurrentStep().stepKey)
        assertTrue(test.hasNextStep())
        test.nextStep()
        assertEquals("split", test.getCurrentStep().stepKey)
    }

    @Test
    fun bodyTestReportsAreListedAndOpen() {
        // The report list opens from the body-test page's report entry, and its intent is replayed
        // into a new BodyReportActivity.
        open(BodyTestActivity::class.java).get().findViewById<View>(R.id.ll_report).performClick()
        val reports = open(BodyReportActivity::class.java, next()).get().also { settle() }
        reports.findViewById<RecyclerView>(R.id.rv_report).clickItem(0)
        val report = next()
        assertEquals(WebViewLandActivity::class.java.name, report.component!!.className)
        // The URL doubles as the failure message, so a mismatch shows what was opened.
        assertTrue(report.getStringExtra("web_url")!!, report.getStringExtra("web_url")!!.contains("d1"))
    }
}
