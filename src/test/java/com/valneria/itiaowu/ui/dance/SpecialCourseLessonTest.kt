// Taking a special (story) course: the lesson list's lock and tip, the story game (Unity stand-in) and its call back, the lesson result, and a recorded video downloaded to the album.
package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.UserSession
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.valneria.itiaowu.databinding.ItemSpecialCourseBinding
import com.valneria.itiaowu.databinding.LayoutLoadingStatusBinding
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.entity.SpecialCourseItem
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.media.VideoPlayerListener
import com.valneria.itiaowu.ui.dialog.SpecialLockDialog
import com.valneria.itiaowu.ui.dialog.SpecialTipDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import testsupport.TestBackend
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class SpecialCourseLessonTest {
    /**
     * The getter reads the application on each access, so it always refers to the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test starts logged in.
        logIn()
        Utils.init(app) // screens open from the top activity that utilcode tracks
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // room for the game: no low-storage dialog
        // The external storage directory reports a million blocks, all free and all available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        // Unity's calls reach the screens as LiveEventBus broadcasts: its receiver is registered once a process,
        // so it is registered again on this test's application, as a fresh start of the app would do.
        AppUtils::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
        // Resetting the registration flag makes setContext register the receiver again, so this
        // step must come before the next line.
        LiveEventBusCore::class.java.getDeclaredField("isRegisterReceiver").apply { isAccessible = true }.set(LiveEventBusCore.get(), false)
        // The broadcast receiver is registered on this test's application.
        LiveEventBus.config().setContext(app)
    }

    private fun openCourse(): SpecialCourseListActivity {
        // The course s1 has a guide video, which SpecialTipDialog is opened for.
        val info = SpecialCourseInfo(id = "s1", guidePath = "http://oss/special/tip.mp4")
        // The course info travels inside a bundle under bundle_key_start_activity, with the key
        // courseInfo.
        val screen = Robolectric.buildActivity(SpecialCourseListActivity::class.java,
            Intent().putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("courseInfo", info) })).setup().get()
        // The lessons load while the looper settles.
        settle()
        return screen
    }

    private fun row(screen: SpecialCourseListActivity, position: Int): View {
        val list = screen.createBinding().rvDancePart
        if (position >= 0) list.scrollToPosition(position) // a row fills the list's width
        // RecyclerView only creates view holders during layout, and nothing lays it out in a test,
        // so it is measured and laid out by hand at 1000×600.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 600)
        // Passing -1 skips the scroll and returns the holder at position 0. The !! fails if that
        // row is not on screen.
        return list.findViewHolderForAdapterPosition(maxOf(position, 0))!!.itemView
    }

    private fun tapLesson(screen: SpecialCourseListActivity, position: Int) {
        // The click's work finishes in settle before the caller checks the result.
        row(screen, position).performClick()
        settle()
    }

    /**
     * The lesson belongs to course s1.
     */
    private fun lesson(id: String) = Gson().fromJson("""{"id":"$id","specialId":"s1","specialItemName":"第一课"}""", SpecialCourseItem::class.java)

    @Test
    fun aLessonOpensItsStoryGameAfterTheTipAndTheGameOpensItsRecord() {
        // The course is bought and the tip is due, so tapping a lesson shows the tip first.
        UserSession.buy_special_course = true
        UserSession.should_show_special_course_tip = true
        val screen = openCourse()
        tapLesson(screen, 0)
        // Exactly one tip dialog is showing.
        val tip = screen.supportFragmentManager.fragments.filterIsInstance<SpecialTipDialog>().single()
        assertTrue(tip.binding.btnStart.isVisible)
        tip.binding.btnStart.performClick()
        settle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GameUnityActivity::class.java.name, started.component!!.className)
        // The parameters are nested in the start bundle under key_unity_param_data.
        val param = started.getBundleExtra("bundle_key_start_activity")!!.getParcelable<UnityParam>("key_unity_param_data")!!
        // Tapping row 0 gives the first game id i1 and the course type "8".
        assertEquals(listOf("i1", "8"), listOf(param.gameID!![0], param.courseType))
        // The game asks for the lesson's screen recordings: the course list opens them.
        val game = Robolectric.buildActivity(GameUnityActivity::class.java, started).setup().get()
        // The call names lesson i1.
        game.unityCallAndroid("""{"type":"OpenSpecificCourseVideoRecode","param":{"specialItemId":"i1"}}""")
        // The call reaches the course list through a broadcast, so the test waits for the
        // resulting start.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val record = shadowOf(app).nextStartedActivity
        assertEquals(SpecialCourseRecordActivity::class.java.name, record.component!!.className)
        // The record screen gets the lesson id under itemId.
        assertEquals("i1", record.getBundleExtra("bundle_key_start_activity")!!.getString("itemId"))
    }

    @Test
    fun aLessonOfACourseNotBoughtIsRefusedAndTheListGoesBackToTheLastUnlocked() {
        // The course is not bought.
        UserSession.buy_special_course = false
        val screen = openCourse()
        // Row 1 shows its lock before it is tapped.
        assertTrue(ItemSpecialCourseBinding.bind(row(screen, 1)).flLock.isVisible)
        tapLesson(screen, 1)
        val lock = screen.supportFragmentManager.fragments.filterIsInstance<SpecialLockDialog>().single()
        // The lock dialog shows this exact text.
        assertEquals("学习舞蹈要循序渐近，科学练习，\n请先完成前面已解锁的课程吧！", lock.binding.contentText.text.toString())
        // Confirming closes the dialog and moves the list.
        lock.binding.btnConfirm.performClick()
        settle()
        row(screen, -1) // lays the list out where the lock sent it
        // The list now starts at row 0.
        assertEquals(0, (screen.createBinding().rvDancePart.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // Nothing was started from the locked lesson.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aFinishedLessonIsSubmittedAndShowsItsBeans() {
        val item = lesson("i1")
        val intent = Intent(app, SpecialCourseFinishActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("courseItem", item) })
        // The lesson arrives in the start bundle under courseItem.
        val page = Robolectric.buildActivity(SpecialCourseFinishActivity::class.java, intent).setup().get()
        idleUntil { page.createBinding().group.isVisible }
        // The last stored submission is the one from this screen.
        val posted = TestBackend.server.stored("specialSubmits").asJsonArray.last().asJsonObject
        // It carries both the course id and the lesson id.
        assertEquals(listOf("s1", "i1"), listOf(posted["specialId"].asString, posted["specialIdItem"].asString))
        // The bean count comes back as x5.
        assertEquals("x5", page.createBinding().countText.text.toString())
        // The next icon is hidden.
        assertFalse(page.createBinding().nextIcon.isVisible)
    }

    @Test
    fun aLessonVideoWatchedAgainFromItsResultEndsOnTheResultSubmittedAgain() {
        // The lesson has a video path and lasts 60000 ms.
        val item = Gson().fromJson("""{"id":"i3","specialId":"s1","specialPath":"http://cdn.example.com/special/i3.mp4","durationMs":60000}""", SpecialCourseItem::class.java)
        val result = Robolectric.buildActivity(SpecialCourseFinishActivity::class.java, Intent(app, SpecialCourseFinishActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("courseItem", item) })).setup()
        idleUntil { result.get().createBinding().group.isVisible }
        // Watching again finishes the result screen and starts the video screen.
        result.get().createBinding().againIcon.performClick()
        assertTrue(result.get().isFinishing)
        result.pause().stop().destroy()
        // ExoPlayer can't play the lesson here (it reports an error once the main looper runs), so as soon as the screen has
        // asked for the video, its start and end are reported to the screen's listener as the player reports them.
        val video = Robolectric.buildActivity(SpecialCourseExerciseActivity::class.java, shadowOf(app).nextStartedActivity).create()
        // videoPlayer is a Kotlin lazy delegate, so its backing field videoPlayer$delegate holds a
        // Lazy. Reading value creates the player if it does not exist yet.
        val player = (SpecialCourseExerciseActivity::class.java.getDeclaredField("videoPlayer\$delegate").apply { isAccessible = true }.get(video.get()) as Lazy<*>).value
        // The listener is read from the player by reflection.
        val events = VideoPlayer::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(player) as VideoPlayerListener
        events.onPlayStart()
        assertEquals(60000f, video.get().createBinding().slider.valueTo) // the progress runs over the lesson's length
        // The end of the video finishes the screen and opens the result screen again.
        events.onPlayCompleted()
        assertTrue(video.get().isFinishing)
        video.destroy()
        // The restarted result screen comes from the queued intent.
        val again = Robolectric.buildActivity(SpecialCourseFinishActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idleUntil { again.get().createBinding().group.isVisible }
        // There is one submission from the first result screen and one from the second.
        assertEquals(2, TestBackend.server.stored("specialSubmits").asJsonArray.count { it.asJsonObject["specialIdItem"]?.asString == "i3" })
        again.pause().stop().destroy()
    }

    @Test
    fun aSubmissionThatFailsOffersARetry() {
        val intent = Intent(app, SpecialCourseFinishActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("courseItem", lesson("i2")) })
        // The offline block covers both building the screen and settling.
        val page = TestBackend.offline {
            Robolectric.buildActivity(SpecialCourseFinishActivity::class.java, intent).setup().get().also { settle() }
        }
        // The status layout is the loading view's first child.
        val status = LayoutLoadingStatusBinding.bind(page.createBinding().loadingView.getChildAt(0))
        // The error layout shows, and the content group stays hidden.
        assertTrue(status.errorLayout.isVisible)
        assertFalse(page.createBinding().group.isVisible)
        // logIn runs again outside the offline block before the retry is tapped.
        logIn()
        status.retryText.performClick()
        idleUntil { page.createBinding().group.isVisible }
        // The retry posts lesson i2.
        assertEquals("i2", TestBackend.server.stored("specialSubmits").asJsonArray.last().asJsonObject["specialIdItem"].asString)
    }

    @Test
    fun aRecordedVideoIsDownloadedToTheAlbum() {
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        // The server serves these bytes at the record's address.
        TestBackend.server.file("http://oss/special/r1.mp4", video)
        // One stored submission, r1 for lesson i1, points at that file.
        TestBackend.server.store("specialSubmits", JsonParser.parseString("""[{"id":"r1","specialIdItem":"i1","specialItemInfoName":"第一课","filePath":"http://oss/special/r1.mp4"}]"""))
        val screen = Robolectric.buildActivity(SpecialCourseRecordActivity::class.java,
            Intent().putExtra("bundle_key_start_activity", Bundle().apply { putString("itemId", "i1") })).setup()
        val page = screen.get()
        // The content group shows once the record list has loaded.
        idleUntil { page.createBinding().groupContent.isVisible }
        val album = ByteArrayOutputStream() // the album entry's stream (Robolectric's own can't be closed on this JVM)
        // The entry with id 1 in the video collection writes into [album].
        shadowOf(page.contentResolver).registerOutputStreamSupplier(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1")) { album }
        page.createBinding().llDownload.performClick()
        // The test waits until every byte has reached the album stream.
        idleUntil { album.size() == video.size }
        assertEquals("下载成功", latestToastText())
        // Exactly one entry was inserted into the external video collection.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, shadowOf(page.contentResolver).insertStatements.single().uri)
        assertArrayEquals(video, album.toByteArray())
        // The screen is torn down after the checks.
        screen.pause().stop().destroy()
    }
}
