// Class-show download and share; the basic and video homework practices from their download through the detection page; a practised homework's recording uploaded and submitted from the finish page; watching and deleting a submitted video.
package com.valneria.itiaowu.ui.homework

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.dance.playback.DanceController
import app.dialog.ConfirmDialog
import app.user.UserSession
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.DialogOperationHomeworkBinding
import com.valneria.itiaowu.databinding.FragmentClassShowPagerBinding
import com.valneria.itiaowu.databinding.FragmentHomeworkListBinding
import com.valneria.itiaowu.databinding.ItemClassShowBinding
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.param.ItemParam
import com.valneria.itiaowu.entity.param.SubmitHomeworkParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.ui.adapter.MyRecordsAdapter
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dance.DetectionVideoLandscapeActivity
import com.valneria.itiaowu.ui.dance.DownloadResActivity
import com.valneria.itiaowu.ui.dance.HumanDetectionActivity
import com.valneria.itiaowu.ui.adapter.OperationHomeworkAdapter
import com.valneria.itiaowu.ui.dialog.ClassShowItemDialog
import com.valneria.itiaowu.ui.dialog.OperationHomeworkDialog
import com.valneria.itiaowu.ui.dialog.UploadFileDialog
import com.valneria.itiaowu.ui.viewmodel.HomeworkDetailViewModel
import com.valneria.itiaowu.utils.OSSUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import record.VideoRecorder
import testsupport.idleUntil
import testsupport.nextScreen
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClassShowAndHomeworkVideoTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = logIn(fresh = true) // no submissions yet
        // Registers the application with the utility library; a later test builds a path from
        // Utils.getApp().cacheDir.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private val running = mutableListOf<ActivityController<*>>()

    /**
     * Unlike a bare buildActivity call, screens opened through this helper are recorded and torn
     * down after the test.
     */
    private fun <T : Activity> open(page: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(page, intent).setup().also { running += it }

    @After
    fun close() {
        // Newest screens go first. VideoRecorder.handed is shared between tests, so it is emptied
        // to keep bytes queued in one test from reaching the next.
        running.reversed().forEach { it.pause().stop().destroy() }
        VideoRecorder.handed.clear()
    }

    /** A fifth of a second of silence (8 kHz, 8 bit, mono WAV): it plays here and ends by itself. */
    private val clip = java.nio.ByteBuffer.allocate(44 + 1600).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 1600)
        .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        .put("data".toByteArray()).putInt(1600).put(ByteArray(1600) { 0x80.toByte() }).array()

    /**
     * Measuring and laying out at an exact 2000 × 2000 px makes the RecyclerView bind its rows
     * now. The first count rows must fit in that area, or their view holders are null and the !!
     * fails.
     */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 2000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun aClassShowPhotoIsSavedToTheAlbumAndOfferedForSharing() {
        val photo = byteArrayOf(-1, -40, -1, -32, 0, 16)
        server.file("http://oss/show1.jpg", photo)
        val screen = Robolectric.buildActivity(ClassShowActivity::class.java).setup().get()
        settle()
        // Opens the first post's nested photo list and taps its first photo. That brings up the
        // item dialog, whose pager page holds the download and share actions.
        val post = ItemClassShowBinding.bind(rows(screen.createBinding().rvClassShow, 1)[0])
        rows(post.rvSubShow, 1)[0].performClick()
        settle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ClassShowItemDialog>().single()
        val page = dialog.childFragmentManager.fragments.filterIsInstance<ClassShowPagerFragment>().single()
        val actions = FragmentClassShowPagerBinding.bind(page.requireView())
        val written = ByteArrayOutputStream() // the album entry's stream (Robolectric's own can't be closed on this JVM)
        // Supplies the test's own stream for the content URI the first album insert is expected to
        // return, so the written bytes can be read back.
        shadowOf(screen.contentResolver).registerOutputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")) { written }
        actions.llDownload.performClick()
        val album = shadowOf(screen.contentResolver)
        // The save finishes asynchronously, so the test waits until as many bytes as the photo
        // holds have been written before comparing them.
        idleUntil { written.size() == photo.size }
        assertArrayEquals(photo, written.toByteArray())
        assertEquals("下载成功", latestToastText())
        // Exactly one insert reached the media store, into external images, under a display name
        // ending in .jpg.
        val saved = album.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"))
        actions.llShareWechat.performClick()
        settle()
        assertEquals("share not available", latestToastText()) // the share SDK's stand-in answers every share so
    }

    @Test
    fun aRefreshedClassShowLabelsEachYearAtItsNewFirstRow() {
        val screen = open(ClassShowActivity::class.java).get()
        settle()
        val list = screen.createBinding().rvClassShow
        rows(list, 2) // two 2025 records
        // 2024-06-15, then 2025-06-03
        server.store("classShow", JsonParser.parseString("""{"pages":1,"records":[{"createDateLong":1718445600000},{"createDateLong":1748952000000}]}"""))
        // initData() reloads from the replaced records. Each row differs in year from the one
        // before it, so each must now show its own year label, worked out against the new list
        // rather than the earlier load.
        screen.initData()
        settle()
        assertEquals(listOf("2024", "2025"), rows(list, 2).map { ItemClassShowBinding.bind(it).tvYear.text.toString() })
    }

    @Test
    fun aBasicHomeworkFetchesItsClipsAndSoundThenIsPractisedAndRecorded() {
        UserSession.instance.env_show_human_detection = true // as a user has it unless turned off
        // The same short clip is served for the start video, end video and tip sound, so each
        // download yields a playable file.
        listOf("start.mp4", "end.mp4", "tip.mp3").forEach { server.file("http://oss/basic/$it", clip) }
        // A running host for playHomework. The intents it and each later screen start are read
        // back with nextScreen() and opened in turn.
        open(FragmentActivity::class.java)
        DanceController.playHomework(Gson().fromJson("""{"id":"sh3","homeworkId":"hw2","type":"5","exampleVideo":"http://oss/basic/start.mp4",
            "filePathEnd":"http://oss/basic/end.mp4","actionPromptSound":"http://oss/basic/tip.mp3"}""", HomeworkDetail::class.java))
        val download = open(DownloadResActivity::class.java, nextScreen())
        val detail = DanceController.getCurrentPlayer().homeworkDetail!!
        // Waits until the download has filled in the sound's local path.
        idleUntil { detail.localActionSoundPath != null }
        settle() // the page stays up for at least 1.5 s
        // The practice plays these local copies behind the landscape detection page, which moves on once the body is in frame or its wait ends.
        assertTrue(listOf(detail.localDetectionVideoPath, detail.localVideoEndPath, detail.localActionSoundPath).all { File(it!!).exists() })
        val detection = nextScreen()
        // For this type 5 homework, the detection step is the landscape video page.
        assertEquals(DetectionVideoLandscapeActivity::class.java.name, detection.component!!.className)
        open(DetectionVideoLandscapeActivity::class.java, detection)
        val practice = open(HomeworkBasicExerciseActivity::class.java, nextScreen())
        // Once the camera is ready: the action tip with its sound, the 3-2-1, then the clips while recording.
        val page = practice.get().createBinding()
        idleUntil(Duration.ofMillis(100)) { page.flImageTip.isVisible }
        // Queues bytes for VideoRecorder to hand over as the recording. The check below finds them
        // at the homework's record path once the finish page has been started.
        VideoRecorder.handed += "recorded".toByteArray()
        val finish = nextScreen()
        assertEquals(HomeworkFinishActivity::class.java.name, finish.component!!.className)
        assertEquals("recorded", File(DanceController.getCurrentPlayer().homeworkDetail!!.materialVideoRecordLocalPath!!).readText())
        assertTrue(practice.get().isFinishing)
    }

    @Test
    fun aVideoHomeworkIsPractisedBehindTheDetectionPageToItsScoreAndFinishPage() {
        UserSession.instance.env_show_human_detection = true
        server.file("http://oss/video/material.mp4", clip)
        open(FragmentActivity::class.java)
        DanceController.playHomework(Gson().fromJson("""{"id":"sh1","homeworkId":"hw1","type":"2","fileType":"2",
            "materialPath":"http://oss/video/material.mp4"}""", HomeworkDetail::class.java))
        open(DownloadResActivity::class.java, nextScreen())
        val detection = nextScreen()
        // This type 2 homework with fileType 2 goes through HumanDetectionActivity instead of the
        // landscape page.
        assertEquals(HumanDetectionActivity::class.java.name, detection.component!!.className)
        open(HumanDetectionActivity::class.java, detection) // no body is seen here, so it moves on when its wait ends
        val practice = open(HomeworkVideoExerciseActivity::class.java, nextScreen()).get()
        // Once the camera is ready: the 3-2-1, then the material plays while recording, and its end shows the score and stops the recording.
        val score = practice.createBinding().danceView.findViewById<View>(R.id.iv_judgement_bg)
        idleUntil(Duration.ofMillis(100)) { score.isVisible }
        // By the time the score shows, the camera start-up cover is gone and the material has been
        // downloaded to its local path.
        assertEquals(View.GONE, practice.createBinding().cameraInitLayout.visibility)
        assertTrue(File(DanceController.getCurrentPlayer().homeworkDetail!!.materialLocalPath!!).exists())
        // settle() lets the end of the material run on until the finish page is started and the
        // practice closes.
        settle()
        assertEquals(HomeworkFinishActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(practice.isFinishing)
    }

    @Test
    fun aPractisedRecordingIsUploadedAndSubmittedFromTheFinishPage() {
        var done: String? = null
        // observeForever needs no lifecycle owner, so the event is caught without any screen
        // observing it.
        LiveEventBus.get<String>("event_submit_homework_success").observeForever { done = it }
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        DanceController.playHomework(Gson().fromJson("""{"id":"sh1","homeworkId":"hw1","presetId":"p1","name":"小天鹅","type":"5"}""", HomeworkDetail::class.java))
        // what the basic practice leaves when its recorder hands over the video
        DanceController.getCurrentPlayer().homeworkDetail!!.materialVideoRecordLocalPath =
            File.createTempFile("record", ".mp4").apply { writeBytes(video) }.absolutePath
        val finish = Robolectric.buildActivity(HomeworkFinishActivity::class.java).setup().get()
        settle()
        // The click uploads the recording and then submits the homework. The success event carries
        // the homework's id, sh1, and marks the end of the flow.
        finish.createBinding().uploadHomeworkLayout.performClick()
        idleUntil { done != null }
        settle()
        val sent = server.stored("homeworkSubmissions").asJsonArray.single().asJsonObject
        // The submission takes homeworkId from the detail, the detail's own id as subsetId, and
        // presetId.
        assertEquals(listOf("hw1", "sh1", "p1"), listOf("homeworkId", "subsetId", "presetId").map { sent[it].asString })
        val url = sent["homeworkSubmitItemVOS"].asJsonArray[0].asJsonObject["fileUrl"].asString
        // The submitted file URL is the CDN prefix plus the object's path. Removing the prefix and
        // reading that path back from the backend shows that the exact recorded bytes were
        // uploaded.
        assertArrayEquals(video, server.file("zyhz-test-001.oss-accelerate.aliyuncs.com/" + url.removePrefix(OSSUtil.instance.cdnUrl), null))
        assertEquals("sh1", done)
        assertEquals("提交成功", latestToastText())
        assertTrue(finish.isFinishing)
    }

    @Test
    fun anExerciseHomeworkSubmitsItsScoresAndBeansSummedOverItsRecognitionNodes() {
        var done: String? = null
        LiveEventBus.get<String>("event_submit_homework_success").observeForever { done = it }
        // Two recognition nodes whose per-node values are summed into the one submitted item.
        DanceController.playHomework(Gson().fromJson("""{"id":"sh1","homeworkId":"hw1","type":"2","materialMs":8000,"dancePasNormNodeList":[
            {"id":"n1","curRhythmScore":80,"curActionScore":90,"beanCount":2},{"id":"n2","curRhythmScore":61,"curActionScore":70,"beanCount":3}]}""", HomeworkDetail::class.java))
        DanceController.getCurrentPlayer().homeworkDetail!!.materialVideoRecordLocalPath =
            File.createTempFile("record", ".mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }.absolutePath
        open(HomeworkFinishActivity::class.java).get().createBinding().uploadHomeworkLayout.performClick()
        idleUntil { done != null }
        val item = server.stored("homeworkSubmissions").asJsonArray.single().asJsonObject["homeworkSubmitItemVOS"].asJsonArray[0].asJsonObject
        // Worked sums: beans 2 + 3 = 5, rhythm 80 + 61 = 141, action 90 + 70 = 160. The expected
        // 150 equals (141 + 160) / 2 in integer division.
        assertEquals(listOf(5, 141, 160, 150), listOf("beans", "rhythmScore", "actionScore", "synthesizeScore").map { item[it].asInt })
    }

    @Test
    fun aFinishPageWithoutARecordingSubmitsNothing() {
        DanceController.playHomework(Gson().fromJson("""{"id":"sh1","homeworkId":"hw1","presetId":"p1","type":"5"}""", HomeworkDetail::class.java))
        val finish = Robolectric.buildActivity(HomeworkFinishActivity::class.java).setup().get()
        settle()
        // With no record path, the click only shows the missing-video toast, and no submission
        // list is ever created on the backend.
        finish.createBinding().uploadHomeworkLayout.performClick()
        settle()
        assertEquals("录制的视频找不到啦，无法提交", latestToastText())
        assertEquals(null, server.stored("homeworkSubmissions"))
        DanceController.getCurrentPlayer().homeworkDetail!!.materialVideoRecordLocalPath = File(Utils.getApp().cacheDir, "gone.mp4").path // since deleted
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        // A path to a file that does not exist gets past the first check but fails the upload. The
        // failure toast appears and the upload dialog is dismissed.
        finish.createBinding().uploadHomeworkLayout.performClick()
        idleUntil { latestToastText() == "提交失败，请重试" }
        assertTrue(finish.supportFragmentManager.fragments.none { it is UploadFileDialog }) // the upload button is free again
        assertEquals(null, server.stored("homeworkSubmissions"))
    }

    @Test
    fun theHomeworkTabDotsNewCommentsAndAfterAnActivitySubmissionShowsTheNextThreeRewards() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = HomeworkListFragment()
        // commitNow() attaches the fragment synchronously, so its view exists before the settle.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        // The seeded data has unread comments, so the tab's dot shows.
        assertEquals(View.VISIBLE, FragmentHomeworkListBinding.bind(page.requireView()).commentDot.visibility)
        LiveEventBus.get<Boolean>("event_show_operation_homework_dialog").post(true) // as the finish page does for an activity homework
        // The flag is posted first and the host then cycled through pause and resume. The dialog
        // is expected only after that cycle.
        host.pause().resume()
        settle()
        val rewards = host.get().supportFragmentManager.fragments.filterIsInstance<OperationHomeworkDialog>().single()
        val shown = DialogOperationHomeworkBinding.bind(rewards.requireView()).rewardsList.adapter as OperationHomeworkAdapter
        assertEquals(listOf("w2", "w3", "w4"), shown.items.map { it.id }) // from the last one earned on
    }

    @Test
    fun aSubmittedVideoOpensInThePlayerAndCanBeDeleted() {
        runBlocking {
            // Submits one video directly through the API, so the backend holds a single record for
            // the view model to load.
            getApiService().submitHomework(SubmitHomeworkParam("hw1", "sh1", null, presetId = "p1",
                homeworkSubmitItemVOS = arrayListOf(ItemParam(fileUrl = "http://oss/v.mp4", duration = 12))))
        }
        val vm = HomeworkDetailViewModel()
        vm.loadRecords(1, "hw1", "p1", "sh1")
        settle()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A bare RecyclerView in a plain host is enough to bind MyRecordsAdapter rows and click
        // one.
        val list = RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host) }
        host.setContentView(list)
        list.adapter = MyRecordsAdapter().apply { submitList(vm.recordsLiveData.value!!.records) }
        rows(list, 1)[0].performClick()
        val opened = shadowOf(host).nextStartedActivity
        // The started intent's bundle carries the id the backend gave the stored submission.
        assertEquals(server.stored("homeworkSubmissions").asJsonArray[0].asJsonObject["id"].asString,
            opened.getBundleExtra("bundle_key_start_activity")!!.getString("key_homework_submit_id"))
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, opened).setup().get()
        settle()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.iv_delete_video).visibility)
        player.findViewById<View>(R.id.iv_delete_video).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<View>(R.id.dialog_cancel).performClick() // 确定删除
        settle()
        // Confirming deletes the only submission on the backend, shows the success toast and
        // closes the player.
        assertEquals(0, server.stored("homeworkSubmissions").asJsonArray.size())
        assertEquals("删除成功", latestToastText())
        assertTrue(player.isFinishing)
    }
}
