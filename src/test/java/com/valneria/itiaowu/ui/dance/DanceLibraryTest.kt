/*
 * Walks the dance library screens end to end against the BackendServer returned by logIn. The path
 * covers a dance's part list, a part's intro with its records and preview, and practising a part
 * on the camera through to a scored, uploaded result. It also covers the full-screen follow-along,
 * dancing to theater music and the hand-off from a picture book. DanceController carries state
 * between screens, so a flow starts through it or through a tap, and the next screen is built from
 * the intent that was launched. Where sounds or video cannot play here, reflection reaches the
 * player listeners and their events are reported by hand.
 */
package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dance.playback.DanceController
import app.user.UserSession
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import com.valneria.itiaowu.databinding.ItemDancePartBinding
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DanceScoreInfo
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.ui.common.IJsInterface
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.MyDanceRecordDialog
import com.valneria.itiaowu.ui.viewmodel.DanceExerciseFinishViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DanceLibraryTest {
    /**
     * logIn returns this server. Tests register downloadable files on it and read back the
     * submissions and uploaded files the screens sent.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The fixed bytes given as the recording. Uploads are compared with them byte for byte.
     */
    private val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)

    @Before
    fun setUp() {
        server = logIn(fresh = true)
        Utils.init(app)
        // DanceController keeps its state across screens and tests, so it is reset before any
        // screen reads it.
        DanceController.reset(releaseScorer = false)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 1,000,000 blocks with 500,000 free and available for external storage, which
        // is also marked mounted.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    /**
     * Robolectric removes each launch as it is read, so successive calls return launches oldest
     * first.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity
    /**
     * Screens take their arguments from this bundle extra, and the !! fails the test if it is
     * missing.
     */
    private fun Intent.start() = getBundleExtra("bundle_key_start_activity")!!

    /**
     * A RecyclerView creates no row views until it is measured and laid out. A forced 4000 by 2000
     * pass gives the first count rows holders, and the !! fails for any row that did not fit.
     */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Runs the main looper with its clock moving (count downs and players wait on it) until [done] holds or 15 s have passed. */
    private fun passTimeUntil(done: () -> Boolean) {
        // The 15 s limit is wall time, while each pass moves the looper clock on by 100 ms. The
        // short sleep leaves other threads time to post their work.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aPartsDancesAreListedAndADanceIntroShowsItsPreviewMirrorAndRecords() {
        val open = Intent(app, DancePartActivity::class.java).putExtra("bundle_key_start_activity",
            Bundle().apply { putParcelable("key_dance_info", DancePageParam(danceId = "d1", isFirst = false)) })
        val part = Robolectric.buildActivity(DancePartActivity::class.java, open).setup().get()
        settle()
        // The latest toast is the failure message, so a failed load shows its own reason.
        assertEquals(latestToastText(), 2, part.createBinding().rvDancePart.adapter!!.itemCount)
        val first = ItemDancePartBinding.bind(rows(part.createBinding().rvDancePart, 1)[0])
        assertEquals("第一段", first.partName.text.toString())
        // Stars are selected from the left; this part shows two of three.
        assertEquals(listOf(true, true, false), listOf(first.star1, first.star2, first.star3).map { it.isSelected })
        first.root.performClick()

        val intro = Robolectric.buildActivity(DanceIntroduceActivity::class.java, nextStarted()).setup().get()
        settle()
        val page = intro.createBinding()
        assertEquals("第一段", page.tvTitle.text.toString())
        assertEquals("已练习3次", page.tvSubmitCount.text.toString())
        assertEquals("k2", DanceController.sticker?.id) // the newest sticker and stage go with the practice
        assertEquals("g1", DanceController.stage?.id)
        assertEquals(View.VISIBLE, page.tvSwitchOn.visibility) // the dance is mirrored
        // Tapping the mirror control switches mirroring off.
        page.flMirror.performClick()
        assertEquals(View.VISIBLE, page.tvSwitchOff.visibility)

        page.llMyRecord.performClick()
        // Runs the main looper so the record dialog is added before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val records = intro.supportFragmentManager.fragments.filterIsInstance<MyDanceRecordDialog>().single()
        assertTrue(records.binding.tvStar2.isSelected)
        records.binding.clVideo.performClick()
        // Tapping the record's video starts a player whose only item is that record's address.
        assertEquals(arrayListOf("http://cdn.example.com/record/r1.mp4"), nextStarted().start().getStringArrayList("key_video_url_list"))

        // The intro's own video tile plays the part's preview video.
        page.clVideo.performClick()
        val preview = nextStarted()
        assertEquals(VideoPlayActivity::class.java.name, preview.component!!.className)
        assertEquals(arrayListOf("http://cdn.example.com/dance/p1.mp4"), preview.start().getStringArrayList("key_video_url_list"))
    }

    /**
     * Follows a part from the intro's start button, through the download and camera screens, to
     * the scored and uploaded result, and then starts practising again. The filmed video, the pose
     * and the recording bytes are all fed in, so the scores and the upload are known in advance.
     */
    @Test
    fun aPartIsPractisedFromItsIntroOnTheCameraToItsScoredResultThenPractisedAgain() {
        UserSession.instance.env_show_human_detection = false
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The part's standard video (mirrored, as its intro starts): the clip that stands in for the filmed video.
        server.file("http://cdn.example.com/dance/p1-transparent-image.mp4", filmedVideo(5000))
        // Builds 33 landmarks at distinct positions. The same list serves as the picture's pose
        // and as the child's pose, which the full scores below depend on.
        val pose = List(33) { i -> NormalizedLandmark(0.3f + i * 0.01f, 0.2f + i * 0.02f) }
        // handed outlives a test, so it is cleared before this pose is added.
        PoseLandmarker.handed.clear()
        PoseLandmarker.handed += pose // the picture's pose, read as the download prepares the node's scoring

        val open = Intent(app, DancePartActivity::class.java).putExtra("bundle_key_start_activity",
            Bundle().apply { putParcelable("key_dance_info", DancePageParam(danceId = "d1", isFirst = false)) })
        val part = Robolectric.buildActivity(DancePartActivity::class.java, open).setup().get()
        settle()
        rows(part.createBinding().rvDancePart, 1)[0].performClick()
        val intro = Robolectric.buildActivity(DanceIntroduceActivity::class.java, nextStarted()).setup().get()
        settle()
        intro.createBinding().tvStartExercise.performClick()
        // The download screen is built only to run its work. The exercise launch it makes is then
        // read.
        Robolectric.buildActivity(DownloadResActivity::class.java, nextScreen()).setup()
        val exercise = nextScreen()
        assertEquals(DanceExerciseActivity::class.java.name, exercise.component!!.className)
        ShadowChoreographer.setPaused(true) // frames come as the clock moves, so the node line doesn't run the clock on to its end
        val screen = Robolectric.buildActivity(DanceExerciseActivity::class.java, exercise).setup()
        // faceUnityUtil is the camera object that strikePose feeds.
        val camera = screen.get().faceUnityUtil
        // The part's first time node is the one whose rhythm score is waited on.
        val node = DanceController.currentPlayer.getTimeNodes()[0]
        holdingFilmedVideo {
            // Once the camera is ready: the part's voice, then recording, the 3-2-1 (unreadable here, so it goes on at once) and
            // the standard video, whose start reaches the node (800 ms).
            idleUntil(Duration.ofMillis(100)) { DanceController.currentPlayer.getPlayedNodeMap().isNotEmpty() }
            Thread.sleep(900) // the child strikes the picture's pose as the node's 800 ms run out
            strikePose(camera, pose)
            idleUntil(Duration.ofMillis(100)) { node.curRhythmScore != null }
            strikePose(camera, pose) // and holds it for the frame that scores the action
        }
        // The recorder gives these bytes as the recorded video, so the upload can be checked
        // against them.
        VideoRecorder.handed += video
        val result = nextScreen() // at the standard video's end
        assertEquals(DanceExerciseFinishActivity::class.java.name, result.component!!.className)
        assertTrue(screen.get().isFinishing)
        // The exercise screen is torn down before the result screen is built.
        screen.pause().stop().destroy()

        val page = Robolectric.buildActivity(DanceExerciseFinishActivity::class.java, result).setup().get().createBinding()
        idleUntil { page.clResult.visibility == View.VISIBLE }
        // Reads the first video submission the server stored.
        val posted = server.stored("videoSubmissions").asJsonArray[0].asJsonObject
        assertEquals(listOf("d1", "p1"), listOf(posted["danceId"].asString, posted["pasId"].asString))
        // Matching the same pose gives full action, rhythm and overall scores, plus 10 beans.
        assertEquals(listOf(100, 100, 100, 10), listOf("actionScore", "rhythmScore", "synthesizeScore", "beans").map { posted[it].asInt })
        val fileUrl = posted["items"].asJsonArray[0].asJsonObject["fileUrl"].asString
        // The submitted address carries a different host from the one the upload was stored under.
        // The host is swapped before the bytes are looked up.
        assertArrayEquals(video, server.file(fileUrl.replace("video.itiaowu.net", "zyhz-test-001.oss-accelerate.aliyuncs.com"), null))
        assertEquals("返回首页", page.tvNextFun.text.toString()) // no next part in the score

        page.llShareWechat.performClick()
        assertEquals("share not available", latestToastText()) // the share stand-in
        page.btnExerciseAgain.performClick()
        // Practising again goes back through the download screen.
        assertEquals(DownloadResActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aScoreWithANextPartOpensThatPartsIntro() {
        val result = Robolectric.buildActivity(DanceExerciseFinishActivity::class.java).setup().get()
        settle()
        // Setting the score directly skips the submit. A nextPasId switches the button to the next
        // practice.
        ViewModelProvider(result)[DanceExerciseFinishViewModel::class.java].scoreLiveData.value = DanceScoreInfo(danceId = "d1", nextPasId = "p2")
        val page = result.createBinding()
        assertEquals("进入下一个练习", page.tvNextFun.text.toString())
        page.tvNextFun.performClick()
        settle()
        val next = nextStarted()
        assertEquals(DanceIntroduceActivity::class.java.name, next.component!!.className)
        // The next part's id travels under key_dance_part_info, and the finish screen closes
        // itself.
        assertEquals("p2", next.start().getParcelable<DanceInfo>("key_dance_part_info")!!.id)
        assertTrue(result.isFinishing)
    }

    @Test
    fun aFullScreenFollowAlongRecordsUntilStoppedAndSaysWhenTheRecordingIsLost() {
        UserSession.instance.env_show_human_detection = false
        // This homework, type "2" with fileType "0", is routed to the full-screen screen.
        DanceController.playHomework(Gson().fromJson("""{"id":"h1","type":"2","fileType":"0"}""", HomeworkDetail::class.java))
        assertEquals(DanceFullScreenActivity::class.java.name, nextStarted().component!!.className)
        val screen = Robolectric.buildActivity(DanceFullScreenActivity::class.java).setup()
        val follow = screen.get()
        val page = follow.createBinding()
        // Waits until the overlay is hidden and its last shown number is 1.
        passTimeUntil { page.flCountDown.visibility == View.GONE && page.tvCountDown.text.toString() == "1" } // the 3-2-1 count down
        // The count-down sound cannot be read under Robolectric here (java.io is not opened to it), so its end is
        // reported to the screen's listener as the player reports it.
        (MusicPlayer::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(follow.countDownPlayer) as MusicPlayerListener).onCompletion()
        passTimeUntil { page.tvRecordTime.text.toString() == "00:00:01" } // recording, and its clock runs
        assertEquals(View.VISIBLE, page.groupRecordBtn.visibility)
        assertEquals("00:00:01", page.tvRecordTime.text.toString())
        // Stopping ends the recording and closes the screen.
        page.ivStopRecord.performClick()
        // The recorder stand-in encodes nothing, so the stopped recording leaves no file.
        assertEquals("录制的视频文件找不到啦，请重新录制", latestToastText())
        assertTrue(follow.isFinishing)
        screen.pause().stop().destroy()
    }

    /** The screen's sound player's listener: its sounds can't be read under Robolectric, so their events are reported to it as the player reports them. */
    private fun soundsOf(screen: DanceMusicActivity): MusicPlayerListener {
        // Reflection reads the screen's private, lazily created MusicPlayer and then the listener
        // it reports to.
        val player = (DanceMusicActivity::class.java.getDeclaredField("musicPlayer\$delegate").apply { isAccessible = true }.get(screen) as Lazy<*>).value
        return MusicPlayer::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(player) as MusicPlayerListener
    }

    @Test
    fun dancingToMusicCountsDownThenRecordsWithTheMusicAndStopsWhenItCannotPlay() {
        UserSession.instance.env_show_human_detection = false
        // playTheaterMusic launches the download screen first; the music screen is built directly
        // here.
        DanceController.playTheaterMusic(TheaterMusicInfo(path = "http://cdn.example.com/music/m1.mp3", musicName = "小星星"))
        assertEquals(DownloadResActivity::class.java.name, nextStarted().component!!.className)
        val screen = Robolectric.buildActivity(DanceMusicActivity::class.java).setup()
        val page = screen.get().createBinding()
        idleUntil { page.llRenderProgress.visibility == View.GONE } // the camera is on and the ready music plays
        // The end of the ready music brings up the count down.
        soundsOf(screen.get()).onCompletion()
        assertEquals(View.VISIBLE, page.flCountDown.visibility)
        soundsOf(screen.get()).onReady() // the 3-2-1 sound starts
        passTimeUntil { screen.get().isFinishing }
        assertEquals(View.GONE, page.flCountDown.visibility)
        // Recording started with the music, which ExoPlayer cannot play here: the recording is dropped and the screen closes.
        assertTrue(latestToastText()!!.startsWith("音频播放失败："))
        // No result screen is launched after the failure.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        screen.pause().stop().destroy()
    }

    @Test
    fun aDanceToMusicIsUploadedAndSubmittedWithItsBeansAndShared() {
        DanceController.playTheaterMusic(TheaterMusicInfo(path = "http://cdn.example.com/music/m1.mp3"))
        // Sets the recorded file path on the current music info, so the finish screen has a file
        // to upload without any recording.
        DanceController.currentPlayer.getMusicInfo()!!.localRecordVideoFilePath = File.createTempFile("music", ".mp4").apply { writeBytes(video) }.path
        val screen = Robolectric.buildActivity(DanceMusicFinishActivity::class.java).setup()
        val page = screen.get().createBinding()
        idleUntil { page.clResult.visibility == View.VISIBLE }
        // The first music submission carries the uploaded video's address. The host is swapped
        // before the stored bytes are compared.
        val url = server.stored("musicSubmissions").asJsonArray[0].asJsonObject["submitVideoUrl"].asString
        assertArrayEquals(video, server.file(url.replace("video.itiaowu.net", "zyhz-test-001.oss-accelerate.aliyuncs.com"), null))
        // A music dance adds 5 beans.
        assertEquals("+5", page.tvBeanCount.text.toString())
        page.llShareWechat.performClick()
        assertEquals("share not available", latestToastText())
        screen.pause().stop().destroy()
    }

    @Test
    fun afterAPictureBookItsDanceOpensWhenTheCountDownEnds() {
        // The bridge is used on a bare WebView with no page started, and finishMedal still
        // launches the finish screen.
        IJsInterface(WebView(app)).postMessage("""{"actionName":"finishMedal","param":{"storyId":"s1","storyName":"小熊的舞会",
            "danceId":"d1","mediaType":"2","mediaUrl":"http://cdn.example.com/book/s1.mp4"}}""")
        val finish = Robolectric.buildActivity(PictureBookFinishActivity::class.java, nextStarted()).setup().get()
        // The finish screen closes itself when its count down ends, and opens the dance as it
        // does.
        idleUntil { finish.isFinishing }
        val dance = nextStarted()
        assertEquals(DancePartActivity::class.java.name, dance.component!!.className)
        // The dance id from the message, d1, is carried on to the part list.
        assertEquals("d1", dance.start().getParcelable<DancePageParam>("key_dance_info")!!.danceId)
    }
}
