/*
 * Drives the trial-class, organization-promo and organization-exercise flows end to end under
 * Robolectric, against the test backend that logIn returns. Each test opens screens through open,
 * reads the activity each step starts, and opens that one in turn: download, then person
 * detection, then exercise, then result. Detection gets no real camera frames, so detect and
 * detectWithVideo queue a pose in PoseLandmarker.handed and push one frame in by hand. Shared
 * state lives in DanceController, PoseLandmarker.handed, VideoRecorder.handed and the camera
 * provider, and closeScreens resets it after every test so none of it carries into the next.
 */
package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dance.playback.DanceController
import app.cache.CacheManager
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import com.valneria.itiaowu.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.databinding.FragmentOrgExerciseBinding
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.home.exercise.DownloadResNewActivity
import com.valneria.itiaowu.ui.home.exercise.DownloadResNewLandActivity
import com.valneria.itiaowu.ui.home.exercise.NewDetectionActivity
import com.valneria.itiaowu.ui.home.exercise.NewDetectionLandActivity
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.ui.home.theater.TheaterStickerFragment
import com.valneria.itiaowu.ui.viewmodel.OrgBuildingViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StreamConfigurationMapBuilder
import record.VideoRecorder
import testsupport.filmedVideo
import testsupport.holdingFilmedVideo
import testsupport.idleUntil
import testsupport.nextScreen
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import testsupport.strikePose
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrialClassAndOrgExerciseTest {
    /**
     * Reassigned for every test by setUp, so each test starts from a fresh login and its own
     * stored data.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Must run before the other steps, which act on the app this login prepares; fresh = true
        // keeps earlier tests' data out.
        server = logIn(fresh = true)
        Utils.init(app)
        // Clears the controller's current sticker, stage, player and course, which the tests
        // assert on, without releasing the scorer.
        DanceController.reset(releaseScorer = false)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Mounted storage, plus StatFs figures of 1,000,000 blocks with 500,000 free and
        // available, so storage checks before downloading or recording see room to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
    }

    /**
     * Every controller that open builds, in opening order, so closeScreens can tear them down in
     * reverse.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Opens a screen, closed after the test so that it stops listening to the app-wide events. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /**
     * Set only by frontCamera, so teardown shuts the camera provider down only in tests that used
     * it.
     */
    private var camera = false

    @After
    fun closeScreens() {
        // The newest screen is destroyed first, and runCatching keeps one screen's failing
        // teardown from leaving the rest open and subscribed.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // These queues are filled by the tests; leftovers would be read by the next test's
        // detection or recording.
        PoseLandmarker.handed.clear()
        VideoRecorder.handed.clear()
        // The shutdown is asynchronous, so the looper is idled until its future completes and the
        // next test can bind the camera again.
        if (camera) ProcessCameraProvider.getInstance(app).get().shutdownAsync().also { done -> idleUntil { done.isDone } }
    }

    /** A front camera for CameraX (Robolectric has none), so that the detection screens bind to it; it sends no frames. */
    private fun frontCamera() {
        // Robolectric's characteristics are filled through their shadow, because the real object
        // has no public setters.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // Two sizes times three formats give six output configurations, enough for CameraX
                // to choose preview and analysis streams.
                for (size in listOf(Size(1280, 720), Size(640, 480))) for (format in listOf(0x21, 0x22, 0x23)) addOutputSize(format, size) // BLOB, PRIVATE, YUV
            }.build())
        }
        // Registered under id "1"; once added, CameraX can enumerate it as a front-facing camera.
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("1", characteristics)
        camera = true
    }

    /** A camera frame (RGBA) as CameraX hands it to an analyzer. */
    private fun frame(): ImageProxy = object : ImageProxy {
        // 128 × 72 pixels at 4 bytes each is 36,864 zeroed bytes, matching the row stride of 512
        // and pixel stride of 4 below.
        private val pixels = ByteBuffer.allocate(128 * 72 * 4)
        override fun close() {}
        override fun getCropRect() = Rect(0, 0, 128, 72)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = PixelFormat.RGBA_8888
        override fun getHeight() = 72
        override fun getWidth() = 128
        override fun getPlanes() = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 128 * 4
            override fun getPixelStride() = 4
            // The buffer is rewound on every call, so each read starts at the first pixel even
            // after an earlier reader moved its position.
            override fun getBuffer() = pixels.rewind()
        })
        // No tag data, zero timestamp and zero rotation, with an identity sensor matrix, so the
        // analyzer sees the frame upright.
        override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0, 0, Matrix(), 0)
        override fun getImage() = null
    }

    /** A short silent WAV clip: ExoPlayer plays it to its end here, where it can't decode a real video. */
    private fun clip(): ByteArray = ByteBuffer.allocate(44 + 3200).order(ByteOrder.LITTLE_ENDIAN).apply {
        // A standard 44-byte WAV header followed by 3,200 zero bytes of PCM: mono, 8,000 Hz,
        // 16-bit, 16,000 bytes per second and 2-byte frames, so the data lasts 3,200 / 16,000 =
        // 0.2 s.
        put("RIFF".toByteArray()).putInt(36 + 3200).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(3200)
    }.array()

    /** Opens the person detection that [intent] starts and hands its camera analyzer a frame with the whole child in it, after [alone] with nobody in front of it. */
    private fun detect(intent: Intent, alone: Duration = Duration.ZERO): Intent {
        // The screen's class is read from the intent, so the same helper serves both the portrait
        // and the landscape detection.
        val detection = open(Class.forName(intent.component!!.className) as Class<out NewDetectionActivity>, intent)
        // The private analysis use case is set only once the camera is bound, so its presence is
        // the signal that frames can be handled.
        val analysis = NewDetectionActivity::class.java.getDeclaredField("imageAnalysis").apply { isAccessible = true }
        idleUntil { analysis.get(detection) != null } // the camera is bound
        // With alone > 0 the clock moves forward while nobody is seen; the check below proves the
        // screen stays put instead of moving on without a child.
        shadowOf(Looper.getMainLooper()).idleFor(alone)
        assertNull(shadowOf(app).nextStartedActivity)
        // Thirty-three landmarks, one for each point of the pose model, with x running from 0.30
        // to 0.62 and y from 0.20 to 0.84 (i = 32 gives 0.62, 0.84), so every point lies inside
        // the frame.
        PoseLandmarker.handed.add(List(33) { i -> NormalizedLandmark(0.3f + i * 0.01f, 0.2f + i * 0.02f) })
        (ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzer").apply { isAccessible = true }.get(analysis.get(detection)) as ImageAnalysis.Analyzer).analyze(frame())
        // The pose was queued before the frame so the analyzer's landmarker call finds it; the
        // screen that detection starts is returned.
        return nextScreen()
    }

    /** A trial record whose video and sound the CDN serves. */
    private fun trial(json: String): DrainageRecord {
        // The download directory is created before the first download runs.
        File(CacheManager.danceDir).mkdirs() // as after a first download: two downloads that both create it can fail (okdownload's mkdirs race)
        server.file("http://cdn.example.com/drainage/d1-example.mp4", clip())
        server.file("http://cdn.example.com/drainage/d1.mp3", clip())
        // json is pasted in after the filePath field, so callers pass one or more fields with no
        // leading comma, for example "direction":"1".
        return Gson().fromJson("""{"id":"d1","drainageName":"小熊跳跳","exampleVideo":"http://cdn.example.com/drainage/d1-example.mp4",
            "filePath":"http://cdn.example.com/drainage/d1.mp3",$json}""", DrainageRecord::class.java)
    }

    /** Follows the exercise screen [intent] starts: the count-down sound (unreadable here) fails, so recording starts and the video plays to its end. */
    private fun follow(intent: Intent): Activity = open(Class.forName(intent.component!!.className) as Class<out Activity>, intent)

    /**
     * Opens the promo screen on one video and a QR string, the state a teacher's push is received
     * in.
     */
    private fun promo() = open(DrainageVideoPlayActivity::class.java, Intent(app, DrainageVideoPlayActivity::class.java).putExtra("bundle_key_start_activity",
        Bundle().apply { putStringArrayList("key_video_url_list", arrayListOf("http://cdn.example.com/promo/1.mp4")); putString("key_drainage_qr_code_data", "https://qr/o1") }))

    /**
     * Pops the oldest activity started and not yet read, or null when there is none.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity
    /**
     * Every screen here takes its arguments in this one nested bundle, so each assertion on an
     * intent reads through it.
     */
    private fun Intent.start() = getBundleExtra("bundle_key_start_activity")!!

    private fun rows(list: RecyclerView, count: Int): List<View> {
        // An exact 4000 × 2000 measure and layout make the list bind its rows;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun aTrialClassIntroTakesTheNewStickerAndStageLetsOneBeBoughtAndPreviewsItsVideo() {
        // No exampleVideo field, so the preview below must play filePath.
        val record = Gson().fromJson("""{"id":"d1","drainageName":"小熊跳跳","filePath":"http://cdn.example.com/drainage/d1.mp4",
            "targetTypeName":"协调,节奏","suggestAgeName":"3-6岁"}""", DrainageRecord::class.java)
        val intent = Intent(app, DrainageIntroduceActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("drainage_record", record) })
        val intro = open(DrainageIntroduceActivity::class.java, intent)
        settle()
        // The binding is made for the open screen, so assertions read the views it already shows.
        val page = intro.createBinding()
        // The first of the two comma-separated target names goes into the first tag.
        assertEquals("协调", page.tvTag1.text.toString())
        assertEquals(View.VISIBLE, page.ivHasNewSticker.visibility)
        assertEquals("k2", DanceController.sticker?.id)
        assertEquals("g1", DanceController.stage?.id)

        page.ivSticker.performClick()
        settle()
        val theater = nextStarted()
        assertEquals(StarTheaterActivity::class.java.name, theater.component!!.className)
        // The intro passes 6 as the theater's source, while the organization detail passes 7
        // (checked near the end of the next test).
        assertEquals(6, theater.start().getParcelable<TheaterPageParam>("key_from_theater")!!.from)
        // The theater reports a bought sticker; the class is then practised with it.
        LiveEventBus.get<StickerInfo>("event_buy_sticker_success").post(StickerInfo(id = "k3"))
        // The bus delivers on the main looper, so it is idled before the sticker is checked.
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
        // The display info settles before the video list is loaded; the start that follows carries
        // both the list's URLs and the display info's QR code.
        OrgBuildingViewModel().apply { loadDisplayInfo(); settle(); loadVideoList() }
        settle()
        val intent = nextStarted()
        assertEquals(arrayListOf("http://cdn.example.com/promo/1.mp4", "http://cdn.example.com/promo/2.mp4"), intent.start().getStringArrayList("key_video_url_list"))
        assertEquals("https://qr.example.com/org/o1", intent.start().getString("key_drainage_qr_code_data"))
        val promo = open(DrainageVideoPlayActivity::class.java, intent)
        val page = promo.createBinding()
        // The QR bitmap is drawn asynchronously, so the test waits for it before checking
        // visibility.
        idleUntil { page.ivQrCode.drawable != null }
        assertNotNull(page.ivQrCode.drawable)
        assertEquals(View.VISIBLE, page.llQrCode.visibility)

        LiveEventBus.get<CustomPushInfo>("event_start_drainage_course_test")
            .post(CustomPushInfo(promotionRecordId = "r9", studentId = "s1", studentName = "小明", parentMobile = "13900000000"))
        settle()
        assertEquals("小明 13900000000 即将开始测评", page.tvStartInfo.text.toString())
        assertEquals(DownloadResNewLandActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("c1", DanceController.danceManager!!.course!!.id)
        // The promo's QR code is kept on the manager, so the class can show it to the parent
        // later.
        assertEquals("https://qr.example.com/org/o1", DanceController.danceManager!!.qrCode)
    }

    @Test
    fun aPushedCourseWithoutItsVideosIsNotStarted() {
        // Removing the transparent-video URL from the stored course detail makes the pushed course
        // arrive without its videos.
        server.stored("drainageCourseDetail").asJsonObject.remove("transparentUrl")
        val promo = promo()
        // Whatever the promo started while opening is dropped, so the final null check sees only
        // what the push started.
        shadowOf(app).clearNextStartedActivities()
        LiveEventBus.get<CustomPushInfo>("event_start_drainage_course_test").post(CustomPushInfo(promotionRecordId = "r9"))
        settle()
        assertEquals("获取练习数据为空", latestToastText())
        // The start line stays hidden, because it is shown only for a course that can start.
        assertEquals(View.GONE, promo.createBinding().tvStartInfo.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anOrganizationsCoursesAreListedAndACourseOpensOnItsExercises() {
        val host = open(FragmentActivity::class.java)
        val courses = OrgExerciseFragment().apply { arguments = Bundle().apply { putString("category_id", "k1") } }
        // commitNow attaches the fragment at once, so requireView succeeds right after settle.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, courses).commitNow()
        settle()
        // The first course row stands for course c1, whose id is passed on as course_id.
        rows(FragmentOrgExerciseBinding.bind(courses.requireView()).rvCourse, 1)[0].performClick()
        val intent = nextStarted()
        assertEquals("c1", intent.start().getString("course_id"))

        val detail = open(OrgExerciseDetailActivity::class.java, intent)
        settle()
        val page = detail.createBinding()
        assertEquals("热身操", page.tvExerciseTitle.text.toString())
        assertEquals("k2", DanceController.sticker?.id)
        // One tap of next moves from the first exercise to the second, which is a portrait one.
        page.llNext.performClick()
        assertEquals("律动", page.tvExerciseTitle.text.toString())
        assertEquals("练习方式：竖屏", page.tvExerciseMode.text.toString())
        // The switch shows as on for a video that is mirrored already; tapping it turns it off, so
        // the preview gets the mirror switch false with the mirrored flag true.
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

    /** The theater starts an exercise with the mirror that the detail's own start gives, the switch left as it was. */
    @Test
    fun anOrganizationExerciseStartedFromTheTheaterIsMirroredAsWhenStartedDirectly() {
        val detail = open(OrgExerciseDetailActivity::class.java, Intent(app, OrgExerciseDetailActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putString("course_id", "c1") })).also { settle() }
        detail.createBinding().ivSticker.performClick()
        settle()
        // The theater is opened from the intent the sticker tap started, so it gets the detail's
        // own parameters.
        val theater = open(StarTheaterActivity::class.java, nextStarted()).also { settle() }
        theater.supportFragmentManager.fragments.first { it is TheaterStickerFragment }.requireView().findViewById<TextView>(R.id.tv_go_dance).performClick()
        settle()
        // Read right after the theater's go, before the detail's own start replaces the current
        // player.
        val fromTheater = DanceController.currentPlayer.mirrored
        detail.createBinding().tvStartExercise.performClick()
        settle()
        assertEquals(DanceController.currentPlayer.mirrored, fromTheater)
    }

    @Test
    @Config(qualifiers = "land")
    fun aTrialClassIsFollowedInLandscapeAfterItsDownloadAndPersonDetectionAndItsRecordingEndsOnTheResult() {
        frontCamera()
        val intro = Intent(app, StarTheaterActivity::class.java).putExtra("bundle_key_start_activity", Bundle().apply {
            // direction "1" sends the trial down the landscape download and detection, while "2"
            // in the next test sends it down the portrait ones.
            putParcelable("key_theater_sticker_param", TheaterParam(drainageRecord = trial(""""direction":"1"""")))
            putParcelable("key_from_theater", TheaterPageParam(from = 6))
        })
        val theater = open(StarTheaterActivity::class.java, intro).also { settle() }
        theater.supportFragmentManager.fragments.first { it is TheaterStickerFragment }.requireView().findViewById<TextView>(R.id.tv_go_dance).performClick()
        // nextScreen is used here instead of nextStarted, since the download screen is started
        // after work that has to run first.
        val download = nextScreen()
        assertEquals(DownloadResNewLandActivity::class.java.name, download.component!!.className)
        open(DownloadResNewLandActivity::class.java, download)
        val detection = nextScreen()
        assertEquals(NewDetectionLandActivity::class.java.name, detection.component!!.className)
        val exercise = detect(detection)
        assertEquals(DrainageExerciseActivity::class.java.name, exercise.component!!.className)
        val screen = follow(exercise)
        val result = nextScreen()
        assertEquals(DrainageExerciseFinishActivity::class.java.name, result.component!!.className)
        // The exercise screen closes itself once it has started the result.
        assertTrue(screen.isFinishing)
        // The recording path is set on the player's record, and the file it names must exist once
        // the exercise ends.
        assertTrue(File(DanceController.currentPlayer.drainageRecord!!.localVideoRecordPath!!).exists())
    }

    @Test
    fun aPortraitTrialClassIsFollowedAfterItsDownloadAndPersonDetectionAndEndsOnThePortraitResult() {
        frontCamera()
        open(FragmentActivity::class.java)
        // Called without an intro screen; the plain activity opened above is the one it starts
        // from.
        DanceController.playDrainage(trial(""""direction":"2""""), false, false) // as the theater's go does
        val download = nextScreen()
        assertEquals(DownloadResNewActivity::class.java.name, download.component!!.className)
        open(DownloadResNewActivity::class.java, download)
        val detection = nextScreen()
        assertEquals(NewDetectionActivity::class.java.name, detection.component!!.className)
        val exercise = detect(detection)
        assertEquals(DrainageExercisePortraitActivity::class.java.name, exercise.component!!.className)
        follow(exercise)
        assertEquals(DrainageExerciseFinishPortraitActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(File(DanceController.currentPlayer.drainageRecord!!.localVideoRecordPath!!).exists())
    }

    @Test
    fun aChildrensDayTrialIsFollowedOnTheChildrensScreenWhoseRecordingStandsInForNoFile() {
        frontCamera()
        open(FragmentActivity::class.java)
        // Only record fields are given here, yet the flow opens the landscape download and then
        // the children's exercise screen.
        DanceController.playDrainage(trial(""""isChildrenActivity":true,"childrenActivityId":"a1"""")) // as the children's-day task does
        open(DownloadResNewLandActivity::class.java, nextScreen())
        val exercise = detect(nextScreen())
        assertEquals(ChildrenDrainageExerciseActivity::class.java.name, exercise.component!!.className)
        val screen = follow(exercise)
        // It records to the recorder's own file, which the recorder stand-in never writes.
        idleUntil(Duration.ofMillis(100)) { screen.isFinishing }
        assertEquals("录制的视频文件找不到啦，请重新录制", latestToastText())
        // No result screen is started when the recorded file is missing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Opens the organization's course on its exercises and starts the one shown after [next] taps of "next". */
    private fun startExercise(next: Int) {
        // Both exercise videos are served, since the course's download fetches them whichever one
        // is chosen.
        server.file("http://cdn.example.com/exercise/e1.mp4", clip())
        server.file("http://cdn.example.com/exercise/e2.mp4", clip())
        val detail = open(OrgExerciseDetailActivity::class.java, Intent(app, OrgExerciseDetailActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putString("course_id", "c1") })).also { settle() }
        // A fresh binding on each tap is fine, because it reads the same screen's views.
        repeat(next) { detail.createBinding().llNext.performClick() }
        detail.createBinding().tvStartExercise.performClick()
        // Landscape or portrait, an organization exercise goes through the same download screen.
        open(DownloadResActivity::class.java, nextScreen())
    }

    /** Opens the detection with the exercise's video that [intent] starts and hands it a camera frame with the whole child in it. */
    private fun detectWithVideo(intent: Intent): Intent {
        // Both the landscape screen and the portrait one are opened through this cast, so the
        // portrait one is taken to extend the landscape one.
        val detection = open(Class.forName(intent.component!!.className) as Class<out DetectionVideoLandscapeActivity>, intent)
        // The progress view disappears once rendering is ready; frames handed in earlier would not
        // be handled.
        idleUntil { detection.findViewById<View>(R.id.ll_render_progress).visibility == View.GONE } // the camera is starting
        PoseLandmarker.handed.add(List(33) { i -> NormalizedLandmark(0.3f + i * 0.01f, 0.2f + i * 0.02f) })
        // The frame reaches the screen's onFrame hook directly, with the same 128 × 72 size as the
        // analyzer's frame.
        detection.onFrame(Bitmap.createBitmap(128, 72, Bitmap.Config.ARGB_8888))
        return nextScreen()
    }

    @Test
    fun anOrganizationExerciseIsFollowedInLandscapeAfterItsDownloadAndDetectionAndEndsOnItsResult() {
        frontCamera()
        // No taps of next, so the first exercise is started.
        startExercise(next = 0) // 热身操, a landscape video exercise
        val detection = nextScreen()
        assertEquals(DetectionVideoLandscapeActivity::class.java.name, detection.component!!.className)
        val exercise = detectWithVideo(detection)
        assertEquals(OrgExerciseLandActivity::class.java.name, exercise.component!!.className)
        follow(exercise)
        assertEquals(OrgExerciseFinishLandActivity::class.java.name, nextScreen().component!!.className)
        // The player keeps the exercise that was started, e1, and the path of its recording.
        assertEquals("e1", DanceController.currentPlayer.orgExercise!!.id)
        assertTrue(File(DanceController.currentPlayer.orgExercise!!.localVideoRecordPath!!).exists())
    }

    @Test
    fun aPortraitOrganizationExerciseTurnsThePhoneThenIsFollowedAndEndsOnThePortraitResult() {
        frontCamera()
        startExercise(next = 1) // 律动, a portrait exercise
        val turn = nextScreen()
        // A portrait exercise started from the landscape download first asks for the device to be
        // turned.
        assertEquals(ChangeToPortraitScreenActivity::class.java.name, turn.component!!.className)
        open(ChangeToPortraitScreenActivity::class.java, turn)
        val detection = nextScreen() // after the turn-the-phone prompt
        assertEquals(DetectionVideoPortraitActivity::class.java.name, detection.component!!.className)
        val exercise = detectWithVideo(detection)
        assertEquals(OrgExercisePortraitActivity::class.java.name, exercise.component!!.className)
        follow(exercise)
        assertEquals(OrgExerciseFinishPortraitActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(File(DanceController.currentPlayer.orgExercise!!.localVideoRecordPath!!).exists())
    }

    @Test
    fun aPushedClassIsFollowedAfterItsDownloadAndTheChildsArrivalThenDancedBeforeTheCameraToItsScoredResult() {
        frontCamera()
        // WAV clips for the course's videos: the filmed one is held while its node is danced.
        listOf("bg", "practice").forEach { server.file("http://cdn.example.com/course/c1-$it.mp4", clip()) }
        // The alpha video is the one held by holdingFilmedVideo while its node is danced; the
        // others are short silent clips.
        server.file("http://cdn.example.com/course/c1-alpha.mp4", filmedVideo(8000))
        val pose = List(33) { i -> NormalizedLandmark(0.3f + i * 0.01f, 0.2f + i * 0.02f) }
        // Queued before the push because the download reads it while it prepares the node's
        // scoring, before any camera frame.
        PoseLandmarker.handed += pose // the picture's pose, read as the download prepares the node's scoring
        promo()
        shadowOf(app).clearNextStartedActivities()
        // The push's record and student ids are the ones that come back in the posted submission
        // below.
        LiveEventBus.get<CustomPushInfo>("event_start_drainage_course_test").post(CustomPushInfo(promotionRecordId = "r9", studentId = "s1"))
        open(DownloadResNewLandActivity::class.java, nextScreen())
        // The class has no time limit on detection: it starts only once the child is seen.
        val next = detect(nextScreen(), alone = Duration.ofSeconds(20))
        assertEquals(DrainageClassActivity::class.java.name, next.component!!.className)
        val screen = open(DrainageClassActivity::class.java, next)
        // The tracker is reached through the backing field of a by-lazy property, and reading
        // value creates it if the screen hasn't yet.
        val camera = (DrainageClassActivity::class.java.getDeclaredField("faceUnityUtil\$delegate").apply { isAccessible = true }.get(screen) as Lazy<*>).value as FaceUnityUtil
        idleUntil { screen.createBinding().qrCodeImage.drawable != null } // the parent's QR code
        // The first node is the one the filmed run scores.
        val node = DanceController.danceManager!!.nodes[0]
        holdingFilmedVideo {
            // The count-down sound (unreadable here) fails at once, the practice video plays to its end, and the second count-down
            // starts the filmed run: the recorder, then the transparent video, whose node (3 s) is scored from 1 s on.
            idleUntil(Duration.ofMillis(100)) { DanceController.danceManager!!.nodeToIndex.isNotEmpty() }
            strikePose(camera, pose)
            // The rhythm score is set by the first matching frame; the action score needs the pose
            // held for one more frame.
            idleUntil { node.curRhythmScore != null }
            strikePose(camera, pose) // and holds it for the frame that scores the action
        }
        val video = "recorded".toByteArray()
        // Queued before the video ends, so the recorder hands these bytes to the upload and they
        // can be compared with what the server stored.
        VideoRecorder.handed += video
        val result = nextScreen() // at the transparent video's end
        assertEquals(DrainageClassFinishActivity::class.java.name, result.component!!.className)
        assertTrue(screen.isFinishing)

        val page = open(DrainageClassFinishActivity::class.java, result).createBinding()
        idleUntil { page.clResult.visibility == View.VISIBLE }
        // The scores are shown half a second after the result appears.
        settle() // the scores show half a second after the result
        val rhythm = node.curRhythmScore!!
        assertTrue("$rhythm", rhythm in 60..100) // the pose struck within the node's time
        // The first submission the server stored for this class.
        val posted = server.stored("drainageSubmissions").asJsonArray[0].asJsonObject
        assertEquals(listOf("c1", "r9", "s1"), listOf("promotionId", "promotionRecordId", "offlineStudentId").map { posted[it].asString })
        // The synthetic score is the integer mean of action and rhythm: an action of 100 with a
        // rhythm of 75 gives (100 + 75) / 2 = 87.
        assertEquals(listOf(100, rhythm, (100 + rhythm) / 2), listOf("actionScore", "rhythmScore", "syntheticalScore").map { posted[it].asInt })
        // The posted file path names the public video host, which is mapped back to the upload
        // host under which the server stored the bytes.
        assertArrayEquals(video, server.file(posted["filePath"].asString.replace("video.itiaowu.net", "zyhz-test-001.oss-accelerate.aliyuncs.com"), null))
        assertEquals("${(100 + rhythm) / 2}", page.tvScore.text.toString())
        // The parent's QR code is drawn asynchronously on the result page as well.
        idleUntil { page.ivQrCode.drawable != null }
        assertNotNull(page.ivQrCode.drawable)
    }
}
