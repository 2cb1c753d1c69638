package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dance.playback.DanceController
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.databinding.FragmentOrgExerciseBinding
import com.valneria.itiaowu.entity.DrainageCourseDetail
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.home.exercise.DownloadResNewLandActivity
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.ui.viewmodel.OrgBuildingViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrialClassAndOrgExerciseTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = logIn(fresh = true)
        Utils.init(app)
        DanceController.reset(releaseScorer = false)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Opens a screen, closed after the test so that it stops listening to the app-wide events. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    @After
    fun closeScreens() = screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun promo() = open(DrainageVideoPlayActivity::class.java, Intent(app, DrainageVideoPlayActivity::class.java).putExtra("bundle_key_start_activity",
        Bundle().apply { putStringArrayList("key_video_url_list", arrayListOf("http://cdn.example.com/promo/1.mp4")); putString("key_drainage_qr_code_data", "https://qr/o1") }))

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity
    private fun Intent.start() = getBundleExtra("bundle_key_start_activity")!!

    private fun rows(list: RecyclerView, count: Int): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun aTrialClassIntroTakesTheNewStickerAndStageLetsOneBeBoughtAndPreviewsItsVideo() {
        val record = Gson().fromJson("""{"id":"d1","drainageName":"小熊跳跳","filePath":"http://cdn.example.com/drainage/d1.mp4",
            "targetTypeName":"协调,节奏","suggestAgeName":"3-6岁"}""", DrainageRecord::class.java)
        val intent = Intent(app, DrainageIntroduceActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("drainage_record", record) })
        val intro = open(DrainageIntroduceActivity::class.java, intent)
        settle()
        val page = intro.createBinding()
        assertEquals("协调", page.tvTag1.text.toString())
        assertEquals(View.VISIBLE, page.ivHasNewSticker.visibility)
        assertEquals("k2", DanceController.sticker?.id)
        assertEquals("g1", DanceController.stage?.id)

        page.ivSticker.performClick()
        settle()
        val theater = nextStarted()
        assertEquals(StarTheaterActivity::class.java.name, theater.component!!.className)
        assertEquals(6, theater.start().getParcelable<TheaterPageParam>("key_from_theater")!!.from)
        // The theater reports a bought sticker; the class is then practised with it.
        LiveEventBus.get<StickerInfo>("event_buy_sticker_success").post(StickerInfo(id = "k3"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("k3", DanceController.sticker?.id)

        page.clVideo.performClick()
        val preview = nextStarted()
        assertEquals(VideoPlayActivity::class.java.name, preview.component!!.className)
        assertEquals(arrayListOf("http://cdn.example.com/drainage/d1.mp4"), preview.start().getStringArrayList("key_video_url_list"))
    }

    @Test
    fun theOrganizationsPromoLoopsItsVideosUnderItsQrCodeAndATeacherPushStartsTheClass() {
        open(Activity::class.java)
        OrgBuildingViewModel().apply { loadDisplayInfo(); settle(); loadVideoList() }
        settle()
        val intent = nextStarted()
        assertEquals(arrayListOf("http://cdn.example.com/promo/1.mp4", "http://cdn.example.com/promo/2.mp4"), intent.start().getStringArrayList("key_video_url_list"))
        assertEquals("https://qr.example.com/org/o1", intent.start().getString("key_drainage_qr_code_data"))
        val promo = open(DrainageVideoPlayActivity::class.java, intent)
        val page = promo.createBinding()
        idleUntil { page.ivQrCode.drawable != null }
        assertNotNull(page.ivQrCode.drawable)
        assertEquals(View.VISIBLE, page.llQrCode.visibility)

        LiveEventBus.get<CustomPushInfo>("event_start_drainage_course_test")
            .post(CustomPushInfo(promotionRecordId = "r9", studentId = "s1", studentName = "小明", parentMobile = "13900000000"))
        settle()
        assertEquals("小明 13900000000 即将开始测评", page.tvStartInfo.text.toString())
        assertEquals(DownloadResNewLandActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("c1", DanceController.danceManager!!.course!!.id)
        assertEquals("https://qr.example.com/org/o1", DanceController.danceManager!!.qrCode)
    }

    @Test
    fun aPushedCourseWithoutItsVideosIsNotStarted() {
        server.stored("drainageCourseDetail").asJsonObject.remove("transparentUrl")
        val promo = promo()
        shadowOf(app).clearNextStartedActivities()
        LiveEventBus.get<CustomPushInfo>("event_start_drainage_course_test").post(CustomPushInfo(promotionRecordId = "r9"))
        settle()
        assertEquals("获取练习数据为空", latestToastText())
        assertEquals(View.GONE, promo.createBinding().tvStartInfo.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aTrialClassResultIsSubmittedAndShowsTheParentsReportQrCode() {
        open(Activity::class.java)
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        val course = Gson().fromJson("""{"id":"c1","durationMs":8000,"promotionNormList":[{"timeNode":3000}]}""", DrainageCourseDetail::class.java).apply {
            promotionRecordId = "r9"; teacherId = "t1"; offlineStudentId = "s1"
            userRecordVideoPath = File.createTempFile("record", ".mp4").apply { writeBytes(video) }.path
        }
        DanceController.playCourse(course, "https://qr/c1")
        DanceController.danceManager!!.apply { seekIndex = 80; currentTimeNode = 60 } // action and rhythm scores
        val result = open(DrainageClassFinishActivity::class.java)
        idleUntil { result.createBinding().clResult.visibility == View.VISIBLE }
        settle() // the scores show half a second after the result
        val posted = server.stored("drainageSubmissions").asJsonArray[0].asJsonObject
        assertEquals("r9", posted["promotionRecordId"].asString)
        assertEquals(70, posted["syntheticalScore"].asInt)
        assertEquals(4, posted["actionStartCount"].asInt)
        assertEquals(3, posted["rhythmStartCount"].asInt)
        assertArrayEquals(video, server.file(posted["filePath"].asString.replace("video.itiaowu.net", "zyhz-test-001.oss-accelerate.aliyuncs.com"), null))
        val page = result.createBinding()
        assertEquals(View.VISIBLE, page.clResult.visibility)
        assertEquals("70", page.tvScore.text.toString())
        idleUntil { page.ivQrCode.drawable != null }
        assertNotNull(page.ivQrCode.drawable)
    }

    @Test
    fun anOrganizationsCoursesAreListedAndACourseOpensOnItsExercises() {
        val host = open(FragmentActivity::class.java)
        val courses = OrgExerciseFragment().apply { arguments = Bundle().apply { putString("category_id", "k1") } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, courses).commitNow()
        settle()
        rows(FragmentOrgExerciseBinding.bind(courses.requireView()).rvCourse, 1)[0].performClick()
        val intent = nextStarted()
        assertEquals("c1", intent.start().getString("course_id"))

        val detail = open(OrgExerciseDetailActivity::class.java, intent)
        settle()
        val page = detail.createBinding()
        assertEquals("热身操", page.tvExerciseTitle.text.toString())
        assertEquals("k2", DanceController.sticker?.id)
        page.llNext.performClick()
        assertEquals("律动", page.tvExerciseTitle.text.toString())
        assertEquals("练习方式：竖屏", page.tvExerciseMode.text.toString())
        assertEquals(View.VISIBLE, page.tvSwitchOn.visibility) // the video is mirrored itself
        page.flMirror.performClick()

        page.clVideo.performClick()
        val preview = nextStarted().start()
        assertEquals(arrayListOf("http://cdn.example.com/exercise/e2.mp4"), preview.getStringArrayList("key_video_url_list"))
        assertEquals(false, preview.getBoolean("key_mirror_switch"))
        assertEquals(true, preview.getBoolean("key_video_is_mirror"))

        page.ivSticker.performClick()
        settle()
        assertEquals(7, nextStarted().start().getParcelable<TheaterPageParam>("key_from_theater")!!.from)
    }
}
