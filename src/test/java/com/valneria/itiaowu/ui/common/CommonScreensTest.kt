/*
 * Drives shared screens and dialogs under Robolectric: the landscape H5 page and its JavaScript
 * bridge, the delete flow of both video players, photo preview sharing, the birthday picker and
 * the camera permission prompt. Each test builds a host activity and works it through views,
 * dialogs or the bridge. It calls settle or idleUntil so that posted work runs before it asserts.
 * Taps go through the tap helper, which first moves the main looper's clock on.
 */
package com.valneria.itiaowu.ui.common

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer
import app.dialog.ConfirmDialog
import com.cncoderx.wheelview.WheelView
import com.valneria.itiaowu.R
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.ui.dialog.ChooseBirthdayLandDialog
import com.valneria.itiaowu.ui.dialog.ImageShareDialog
import com.valneria.itiaowu.ui.dialog.withBirthday
import com.valneria.itiaowu.utils.PermissionXUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.settle
import testsupport.logIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    /**
     * Looks for the id in every fragment's view first, then in the activity's own tree, and clicks
     * the first match; it throws if nothing has the id. The second of idling lets a tap that
     * follows another get past the click debounce. settle then runs whatever the click posted.
     */
    private fun FragmentActivity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        (supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(id) } + listOfNotNull(findViewById(id))).first().performClick()
        settle()
    }

    /** An H5 page opens with its bridge (for its site's pages alone); the page's pay call gets the unpaid answer and its close call ends the screen. */
    @Test
    fun h5PageWithJsBridge() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewLandActivity::class.java)
            .putExtra("web_url", "https://website.sample-web.example/#/report").putExtra("web_title", "报告")
        val page = Robolectric.buildActivity(WebViewLandActivity::class.java, intent).setup().get()
        val web = shadowOf(page.findViewById<WebView>(R.id.web_view))
        assertEquals("https://website.sample-web.example/#/report", web.lastLoadedUrl)
        val bridge = web.getJavascriptInterface("messageHandlers") as IJsInterface
        // Messages are JSON with an actionName and an optional param. The reply is checked through
        // the last JavaScript the page evaluated: orderPay gets 2, and the pageStatus 3 is passed
        // back as the second argument.
        bridge.postMessage("""{"actionName":"orderPay","param":{"payData":"order=1","pageStatus":"3"}}""")
        settle()
        assertEquals("javascript:orderPay(2,3)", web.lastEvaluatedJavascript)
        web.webViewClient.onPageStarted(page.findViewById(R.id.web_view), "https://another-site.example/", null) // a link followed off the site
        bridge.postMessage("""{"actionName":"finishActivity"}""")
        settle()
        // While the page last started is off the site, finishActivity is ignored. Once the site's
        // page starts again, the same message closes the screen.
        assertFalse(page.isFinishing)
        web.webViewClient.onPageStarted(page.findViewById(R.id.web_view), "https://website.sample-web.example/#/report", null)
        bridge.postMessage("""{"actionName":"finishActivity"}""")
        settle()
        assertTrue(page.isFinishing)
    }

    /** A recorded homework video plays, landscape or portrait; its owner deletes it (through the backend stand-in) and the player closes. */
    @Test
    fun playAndDeleteMyRecordedVideo() {
        logIn() // deleting my record needs a signed-in user
        val url = "http://develop.sample-dev.example/v/1.mp4"
        // Both players read these extras: the list of addresses to play, the homework flag, and
        // the submit id that names the record to delete.
        val extras = Bundle().apply {
            putStringArrayList("key_video_url_list", arrayListOf(url))
            putBoolean("key_is_from_homework", true)
            putString("key_homework_submit_id", "s1")
        }
        // Both orientations run the same flow, and each controller is destroyed before the next
        // screen is built.
        for (screen in listOf(VideoPlayActivity::class.java, VideoPlayPortraitActivity::class.java)) {
            val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle_key_start_activity", extras)
            val controller = Robolectric.buildActivity(screen, intent).setup()
            val player = controller.get()
            // Reflection reaches the screen's private, lazily created VideoPlayer and then the
            // ExoPlayer inside it, to read which item was loaded. Renaming either field breaks
            // these lines.
            val videoPlayer = (screen.getDeclaredField("videoPlayer\$delegate").apply { isAccessible = true }.get(player) as Lazy<*>).value!!
            val exo = VideoPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(videoPlayer) as ExoPlayer
            assertEquals(url, exo.currentMediaItem!!.localConfiguration!!.uri.toString())
            player.tap(R.id.iv_delete_video)
            (ShadowDialog.getLatestDialog() as ConfirmDialog).getNegativeButton()!!.performClick() // 确定删除
            // The delete finishes later, so the looper runs until the screen is finishing. Only
            // then are the toast and the finish state checked.
            idleUntil { player.isFinishing }
            assertTrue(player.isFinishing)
            assertEquals("删除成功", latestToastText())
            controller.pause().stop().destroy()
        }
    }

    /** A photo opens full screen; with sharing on, the share button opens the share sheet. */
    @Test
    fun photoPreviewAndShare() {
        // key_photo_path is the file shown, and share set to true makes the share button visible.
        val extras = Bundle().apply { putString("key_photo_path", "/sdcard/a.png"); putBoolean("share", true) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity::class.java).putExtra("bundle_key_start_activity", extras)
        val preview = Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.iv_share).visibility)
        preview.tap(R.id.iv_share)
        // The share sheet is a fragment, so it is looked for in the fragment manager, not as a
        // dialog window.
        assertTrue(preview.supportFragmentManager.fragments.any { it is ImageShareDialog })
    }

    /** The birthday picker opens on the date it is given and hands the picked date to its caller. */
    @Test
    fun birthdayPickerReturnsTheDate() {
        // A bare FragmentActivity hosts the dialog. withBirthday sets the starting year, month and
        // day as strings.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked = ""
        val dialog = ChooseBirthdayLandDialog().withBirthday("2018", "3", "7")
        dialog.setOnConfirm { y, m, d -> picked = "$y-$m-$d" }
        dialog.show(host.supportFragmentManager, "birthday")
        settle()
        host.tap(R.id.tv_confirm)
        // Confirming with no wheel turned gives back the given date without zero padding, and the
        // dialog removes itself.
        assertEquals("2018-3-7", picked)
        assertFalse(dialog.isAdded)
    }

    /** A day the newly picked month lacks falls back to that month's last day. */
    @Test
    fun birthdayPickerKeepsTheDayWithinAShorterMonth() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked = ""
        val dialog = ChooseBirthdayLandDialog().withBirthday("2018", "3", "31")
        dialog.setOnConfirm { y, m, d -> picked = "$y-$m-$d" }
        dialog.show(host.supportFragmentManager, "birthday")
        settle()
        // Index 1 of the month wheel is the second month. Day 31 does not exist there, so the
        // confirmed day becomes 28, that month's last day in that year.
        dialog.requireView().findViewById<WheelView>(R.id.wd_month).setCurrentIndex(1) // 2月
        host.tap(R.id.tv_confirm)
        assertEquals("2018-2-28", picked)
    }

    /** The camera is asked for with an explanation first; refusing it stops, an earlier grant goes straight on. */
    @Test
    fun permissionIsExplainedBeforeItIsAsked() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var granted = 0
        var stopped = 0
        // The first lambda counts grants and the second counts stops.
        PermissionXUtil.requestOnlyCameraPermission(host, { granted++ }, { stopped++ })
        settle()
        val explain = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(explain.isShowing)
        // The negative button declines the explanation, so stopped becomes 1 and granted stays 0.
        explain.getNegativeButton()!!.performClick()
        settle()
        assertEquals(0 to 1, granted to stopped)

        // With the camera already granted, no explanation is shown and the grant callback runs
        // straight away, so only granted rises.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        PermissionXUtil.requestOnlyCameraPermission(host, { granted++ }, { stopped++ })
        settle()
        assertEquals(1 to 1, granted to stopped)
    }
}
