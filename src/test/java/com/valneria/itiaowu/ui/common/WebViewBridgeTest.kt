/*
 * Exercises the portrait web screen and its JavaScript bridge. Each test opens WebViewActivity
 * either through openWebView or openH5Page and the launch they record, or from a built intent. It
 * then posts JSON messages to the interface registered as messageHandlers. The checks cover the
 * screens a message starts, the poster it saves and the menu it shows. The first test also shows a
 * message dropped while the page last started is off the site and accepted again once the site's
 * page starts.
 */
package com.valneria.itiaowu.ui.common

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.openH5Page
import com.valneria.itiaowu.common.functions.openWebView
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.ui.dance.PictureBookFinishActivity
import com.valneria.itiaowu.ui.dance.SpecialCourseListActivity
import com.valneria.itiaowu.ui.home.BodyTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.settle
import java.io.ByteArrayOutputStream
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest {
    /**
     * As a getter, it returns the application of the current test run on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** openWebView opens the portrait page; its bridge (for its site's pages alone) opens a special course, saves the report poster, and the body test replaces the page. */
    @Test
    fun portraitPageBridgeOpensScreensAndSavesThePoster() {
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // openWebView is given no activity, yet its launch is recorded on home, the activity that
        // was set up last. The test then builds the page from that intent.
        openWebView("https://website.sample-web.example/#/danceReport", "报告")
        val intent = shadowOf(home).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(page.findViewById<WebView>(R.id.web_view))
        assertEquals("https://website.sample-web.example/#/danceReport", web.lastLoadedUrl)
        val bridge = web.getJavascriptInterface("messageHandlers") as IJsInterface

        val special = """{"actionName":"targetSpecialDetails","param":{"specialId":"s1","guidePath":"g.mp4"}}"""
        web.webViewClient.onPageStarted(page.findViewById(R.id.web_view), "https://another-site.example/", null) // a link followed off the site
        bridge.postMessage(special)
        // Off the site, the message starts no screen.
        assertNull(shadowOf(page).nextStartedActivity)
        web.webViewClient.onPageStarted(page.findViewById(R.id.web_view), "https://website.sample-web.example/#/danceReport", null) // back
        bridge.postMessage(special)
        val course = shadowOf(page).nextStartedActivity
        assertEquals(SpecialCourseListActivity::class.java.name, course.component!!.className)
        // The course travels as a parcelable under courseInfo in the start bundle, carrying the
        // message's specialId and guidePath.
        val info = course.getBundleExtra("bundle_key_start_activity")!!.getParcelable("courseInfo", SpecialCourseInfo::class.java)!!
        assertEquals("s1" to "g.mp4", info.id to info.guidePath)

        // A 4 by 4 PNG is encoded to Base64 and sent as posterUrl, so the poster reaches the
        // bridge as data, not as an address.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        bridge.postMessage("""{"actionName":"giveReportImg","param":{"posterUrl":"${Base64.getEncoder().encodeToString(png.toByteArray())}"}}""")
        // Saving completes later, so the looper runs until the success toast appears.
        idleUntil { latestToastText() == "保存成功" }
        // Exactly one insert goes into the shared images collection, and its display name starts
        // with poster_.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("poster_"))

        bridge.postMessage("""{"actionName":"openEvaluation"}""")
        settle()
        // openEvaluation both starts the body test screen and finishes the web page.
        assertEquals(BodyTestActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    /** A picture-book page's finish call opens the finish screen with the story and its media (music for type 1), and closes the page. */
    @Test
    fun pictureBookFinishCarriesTheStoryAndClosesThePage() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("web_url", "https://website.sample-web.example/#/book")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val bridge = shadowOf(page.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("messageHandlers") as IJsInterface
        // mediaType "1" puts mediaUrl into musicUrl and leaves fileUrl null. storyId becomes the
        // book's id, and danceId is copied over.
        bridge.postMessage("""{"actionName":"finishMedal","param":{"storyId":"b1","storyName":"小熊","danceId":"d1","mediaType":"1","mediaUrl":"m.mp3"}}""")
        settle()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(PictureBookFinishActivity::class.java.name, next.component!!.className)
        val book = next.getBundleExtra("bundle_key_start_activity")!!.getParcelable("key_picture_book_info", PictureBookInfo::class.java)!!
        assertEquals(listOf("b1", "d1", "m.mp3", null), listOf(book.id, book.danceId, book.musicUrl, book.fileUrl))
        assertTrue(page.isFinishing)
    }

    /** A page opened with its share button (the trial intro's cast help) shares itself from the button's menu. */
    @Test
    fun theMoreMenuSharesThePage() {
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // displayShareBtn = true shows the more button, which opens the menu holding the share
        // row.
        openH5Page(H5Constants.SCREEN_PROJECTION, "投屏帮助", displayShareBtn = true)
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val page = screen.get()
        page.findViewById<View>(R.id.iv_right_more).performClick()
        settle()
        val menu = page.supportFragmentManager.fragments.filterIsInstance<RightMoreDialog>().single()
        // After share is tapped, the menu has closed whatever answer the share gave.
        menu.requireView().findViewById<View>(R.id.cl_share).performClick()
        settle()
        assertEquals("share not available", latestToastText()) // the share service's stand-in answers every share so
        assertTrue(page.supportFragmentManager.fragments.none { it is RightMoreDialog })
        screen.pause().stop().destroy() // its event observers would answer a later page's events
    }
}
