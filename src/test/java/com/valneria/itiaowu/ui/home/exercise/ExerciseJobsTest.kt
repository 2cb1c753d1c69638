// The exercise jobs: "my exercise" (the day, the week, interests, picture books, the month), my plan, running the plan, the AI test and the body-test reports.
package com.valneria.itiaowu.ui.home.exercise

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dance.playback.DanceController
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.TestCaseDetail
import com.valneria.itiaowu.entity.TodayExercise
import com.valneria.itiaowu.ui.common.WebViewLandActivity
import com.valneria.itiaowu.ui.dance.DetectionVideoLandscapeActivity
import com.valneria.itiaowu.ui.dance.DownloadResActivity
import com.valneria.itiaowu.ui.home.BodyReportActivity
import com.valneria.itiaowu.ui.home.BodyTestActivity
import com.valneria.itiaowu.utils.AiTestManager
import com.valneria.itiaowu.widget.MyExerciseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import practice.ExerciseType
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExerciseJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server by lazy { logIn() }

    @Before
    fun startBackend() {
        server
        Utils.init(app) // the pages open from the top activity that utilcode tracks
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    private fun next() = shadowOf(app).nextStartedActivity

    private fun RecyclerView.clickItem(position: Int) {
        measure(2000, 2000)
        layout(0, 0, 2000, 2000)
        getChildAt(position).performClick()
        settle()
    }

    @Test
    fun myExerciseShowsTheDayTheWeekInterestsAndTheMonth() {
        val page = Robolectric.buildActivity(ExerciseActivity::class.java).setup().get().also { settle() }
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
        val month = Robolectric.buildActivity(MonthPlanActivity::class.java, next()).setup().get().also { settle() }
        assertEquals(7, month.adapter.itemCount) // 2024-05-01 and 02, padded to a Sunday-to-Saturday week
        month.findViewById<RecyclerView>(R.id.rv_day).clickItem(3)
        assertTrue(month.isFinishing)
        assertEquals("5.1 练习15分钟 达标80%", b.tvRecord.text.toString().replace("< >", " "))
    }

    @Test
    fun myPlanShowsItsProgressAndIsRemadeOrCancelled() {
        val page = Robolectric.buildActivity(MyExerciseActivity::class.java, Intent(app, MyExerciseActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putString("planId", "p1") })).setup().get().also { settle() }
        val b = page.createBinding()
        assertEquals(listOf("30%", "5", "3", "2"), listOf(b.tvProgressText, b.tvLeftCount, b.tvAchievedCount, b.tvNotAchievedCount).map { it.text.toString() })
        b.tvChangePlan.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        val remake = next()
        assertEquals(MakePlanActivity::class.java.name, remake.component!!.className)
        assertEquals("p1", remake.getBundleExtra("bundle_key_start_activity")!!.getString("planId"))
        b.tvCancelPlan.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        settle()
        assertEquals("您的专属练习计划已取消", latestToastText())
        assertEquals("p1" to "0", server.stored("plan").asJsonObject.let { it["planId"].asString to it["state"].asString })
        assertTrue(page.isFinishing)
    }

    @Test
    fun thePlanDownloadsItsExercisesAndRunsThemInTurn() {
        server.file("http://video.example.test/plan/leg.mp4", ByteArray(64) { 1 })
        server.file("http://video.example.test/plan/leg.mp3", ByteArray(64) { 2 })
        val page = Robolectric.buildActivity(ExerciseActivity::class.java).setup().get().also { settle() }
        page.createBinding().llExerciseContent.getChildAt(0).findViewById<View>(R.id.cl_my_exercise).performClick()
        settle()
        val download = next()
        assertEquals(DownloadResActivity::class.java.name, download.component!!.className)
        Robolectric.buildActivity(DownloadResActivity::class.java, download).setup()
        var detection: Intent? = null
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); detection = next(); detection != null }
        assertEquals(DetectionVideoLandscapeActivity::class.java.name, detection!!.component!!.className)
        // The exercise (the game apart) got its video and sound; the game keeps the plan it counts for.
        val exercise = ExerciseType.plans.single()
        assertTrue(java.io.File(exercise.basicSkillVO!!.localVideoEndPath!!).exists())
        assertTrue(exercise.basicSkillVO!!.localActionSoundPath!!.isNotEmpty())
        assertEquals("g1" to "p1", ExerciseType.currentGame()!!.let { it.id to it.planId })
        // The run opens on the first task once the camera is ready.
        val run = Robolectric.buildActivity(MyExerciseMidActivity::class.java).setup().get().also { settle() }
        assertEquals("即将开始 任务1：压腿", run.createBinding().tvTitle.text.toString())
    }

    @Test
    fun anExpiredOrFinishedPlanDoesNotStart() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun click(json: String): String? {
            val card = MyExerciseView(host, exercise = Gson().fromJson(json, TodayExercise::class.java))
            host.setContentView(card)
            card.findViewById<View>(R.id.cl_my_exercise).performClick()
            return latestToastText()
        }
        val plan = """"images":"","practicePlanInfoVOS":[{"planId":"p1"}]"""
        assertEquals("专属练习已过期", click("""{"expireState":"2",$plan}"""))
        assertEquals("还未到专属练习开放的日期", click("""{"expireState":"3",$plan}"""))
        assertEquals("今日专属练习已完成", click("""{"state":2,$plan}"""))
    }

    @Test
    fun theAiTestTakesItsPhotosThenTheReportSetsThePlanTarget() {
        val plan = Robolectric.buildActivity(MakePlanActivity::class.java).setup().get().also { settle() }
        val case = Gson().fromJson("""{"caseSteps":[{"stepKey":"front","testDuration":"0"}]}""", TestCaseDetail::class.java)
        DanceController.setAiTestManager(AiTestManager.init(case, case, "rep1"))
        val test = Robolectric.buildActivity(AiBodyTestActivity::class.java).setup().get()
        idleUntil { test.isFinishing }
        settle()
        assertEquals("测评推荐", plan.findViewById<android.widget.TextView>(R.id.tv_target).text.toString())
    }

    @Test
    fun bodyTestReportsAreListedAndOpen() {
        Robolectric.buildActivity(BodyTestActivity::class.java).setup().get().findViewById<View>(R.id.ll_report).performClick()
        val reports = Robolectric.buildActivity(BodyReportActivity::class.java, next()).setup().get().also { settle() }
        reports.findViewById<RecyclerView>(R.id.rv_report).clickItem(0)
        val report = next()
        assertEquals(WebViewLandActivity::class.java.name, report.component!!.className)
        assertTrue(report.getStringExtra("web_url")!!, report.getStringExtra("web_url")!!.contains("d1"))
    }
}
