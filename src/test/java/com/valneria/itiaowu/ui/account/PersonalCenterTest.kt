/*
 * Drives the personal center's four tabs, the home avatar's child picker, and the policy and
 * contact pages as a signed-in user. It checks both the screens and what the test backend stored.
 * Setup clears the saved preferences, signs in afresh and saves the fetched user info. Every
 * screen opened through start() is recorded, so teardown can dismiss open dialogs and close the
 * screens newest first. Interaction goes through view() and tap(), which search fragment views
 * top-first, click, and then let queued work run. row() lays a RecyclerView out so that a given
 * row exists before it is read.
 */
package com.valneria.itiaowu.ui.account

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.user.UserSession
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.valneria.itiaowu.R
import com.valneria.itiaowu.ui.common.WebViewActivity
import com.valneria.itiaowu.ui.common.WebViewLandActivity
import com.valneria.itiaowu.ui.dialog.AddChildDialog
import com.valneria.itiaowu.ui.dialog.ModifyPhoneDialog
import com.valneria.itiaowu.ui.dialog.SelectChildDialog
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.upgrade.AppUpgradeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.letThePickerOpen
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.io.File
import kotlinx.coroutines.runBlocking
import com.valneria.itiaowu.net.getApiService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalCenterTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The backend returned by logIn; tests read what it stored under keys such as children,
     * feedback and update.
     */
    private lateinit var server: BackendServer

    @Before
    fun signIn() {
        SPUtils.getInstance().clear(true)
        server = logIn(fresh = true) // the seeded children 小舞 (s1, active) and 小跳 (s2)
        // runBlocking fetches the user info before any screen starts, so the screens find a saved
        // profile when they open.
        UserSession.saveUserInfo(runBlocking { getApiService().getUserInfo() }.data!!) // as home keeps it: the child profile is complete
    }

    /**
     * Every controller from start(), kept so teardown can close it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Leaves nothing running for the next test: the dialogs dismissed, the screens closed (their
     * coroutines cancelled), and what that posts run while this test's application is still up.
     */
    @After
    fun closeScreens() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        // Reverse order closes the screens opened last first, e.g. a contact page before the
        // center that launched it.
        screens.reversed().forEach { it.pause().stop().destroy() }
        settle()
    }

    /**
     * setup() runs create, start and resume; settle() afterwards lets the screen's first requests
     * and posts finish before the test reads it.
     */
    private fun <T : FragmentActivity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get().also { settle() }

    /** The personal center opened on one of its tabs (0 account, 1 feedback, 2 privacy, 3 settings). */
    private fun open(tab: Int) = start(PersonalCenterActivity::class.java,
        Intent(app, PersonalCenterActivity::class.java).putExtra("bundle_key_start_activity", bundleOf("key_personal_center_position" to tab)))

    /**
     * Fragments are searched last-added first, so a dialog's view wins over a same-id view in the
     * page beneath. The activity's own layout is the fallback, and first() throws when nothing
     * matches.
     */
    private fun FragmentActivity.view(id: Int): View =
        (supportFragmentManager.fragments.reversed().mapNotNull { it.view?.findViewById<View>(id) } + listOfNotNull(findViewById(id))).first()

    private fun FragmentActivity.tap(id: Int) = tap(view(id))

    /**
     * Shared by every tap helper: after the click, settle() runs what it posted, such as requests
     * or dialogs, so the next assertion sees the result.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        view.performClick()
        settle()
    }

    /**
     * Assumes the latest shown dialog is a ConfirmDialog with a positive button; otherwise the
     * cast or the !! fails.
     */
    private fun confirm() = tap((ShadowDialog.getLatestDialog() as ConfirmDialog).getPositiveButton()!!)

    /** Row [index] of a list, laid out (the rows fill the list's width, so one at a time). */
    private fun FragmentActivity.row(list: Int, index: Int): View {
        val rv = view(list) as RecyclerView
        rv.scrollToPosition(index)
        // Measuring and laying out at 1000 by 1000 makes the RecyclerView bind the rows at the
        // scrolled position. Without it no view holder exists and the !! below fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 1000)
        return rv.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Pops the next started-activity intent, so each call consumes one; it is null when none was
     * started.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Casts the stored children to a JsonArray; fails if the key holds anything else.
     */
    private fun children() = server.stored("children") as JsonArray

    @Test
    fun addingAndEditingAChild() {
        val center = open(0)
        // With two seeded children, position 2 is the add tile.
        tap(center.row(R.id.rv_children, 2)) // the add tile after the two children
        center.view(R.id.et_baby_name).let { (it as EditText).setText("小星") }
        center.tap(R.id.fl_birthday)
        center.tap(R.id.tv_confirm) // the picker's date (today)
        // The picker confirms its default date, so the expected birthday is read back from the
        // page rather than fixed in the test.
        val birthday = center.view(R.id.tv_birthday).let { (it as TextView).text.toString() }
        center.tap(R.id.ll_gender_boy)
        center.tap(R.id.btn_confirm)
        val added = children().last().asJsonObject
        // The new child is the last stored entry. The boy choice is stored as gender 0, and with
        // no level chosen danceLevel is 0.
        assertEquals(listOf("小星", birthday, "0", "0"), listOf("studentName", "birthday", "gender", "danceLevel").map { added.get(it).asString })
        assertEquals("小星", center.row(R.id.rv_children, 2).text(R.id.tv_child_name))

        // The row's edit icon is used after switching to manage mode.
        center.tap(R.id.btn_manage)
        tap(center.row(R.id.rv_children, 1).findViewById(R.id.iv_edit))
        val name = center.view(R.id.et_baby_name) as EditText
        assertEquals("小跳", name.text.toString())
        name.setText("小跳跳")
        center.tap(R.id.btn_confirm)
        // The change is looked up by id s2 on the server, and the same row on screen shows the new
        // name.
        assertEquals("小跳跳", children().first { it.asJsonObject["id"].asString == "s2" }.asJsonObject["studentName"].asString)
        assertEquals("小跳跳", center.row(R.id.rv_children, 1).text(R.id.tv_child_name))
    }

    @Test
    fun childFormNeedsANameAndABirthday() {
        val center = open(0)
        tap(center.row(R.id.rv_children, 2))
        center.tap(R.id.btn_confirm)
        assertEquals("请输入宝贝姓名", latestToastText())
        (center.view(R.id.et_baby_name) as EditText).setText("   ")
        center.tap(R.id.btn_confirm)
        assertEquals("请输入宝贝姓名", latestToastText())
        (center.view(R.id.et_baby_name) as EditText).setText("小星")
        center.tap(R.id.btn_confirm)
        assertEquals("请选择宝贝生日", latestToastText())
        // None of the three attempts reached the server, and the form stays open.
        assertEquals(2, children().size())
        assertTrue(center.supportFragmentManager.fragments.any { it is AddChildDialog })
    }

    @Test
    fun switchingTheActiveChild() {
        val center = open(0)
        assertEquals(listOf("小舞", "小跳"), (0..1).map { center.row(R.id.rv_children, it).text(R.id.tv_child_name) })
        tap(center.row(R.id.rv_children, 1))
        assertEquals("s2", UserSession.accountStudentId)
        // Only the selected row shows its tick: visible on row 1, gone on row 0.
        assertEquals(View.VISIBLE, center.row(R.id.rv_children, 1).findViewById<View>(R.id.iv_select).visibility)
        assertEquals(View.GONE, center.row(R.id.rv_children, 0).findViewById<View>(R.id.iv_select).visibility)
    }

    @Test
    fun switchingTheChildFromTheHomeAvatar() {
        // Home opens directly. The avatar opens a SelectChildDialog whose confirm both switches
        // the child and closes the dialog.
        val home = start(MainActivity::class.java, Intent(app, MainActivity::class.java))
        home.tap(R.id.iv_avatar_bg2)
        tap(home.row(R.id.rv_children, 1))
        home.tap(R.id.btn_confirm)
        assertEquals("s2", UserSession.accountStudentId)
        assertEquals("已切换到 小跳", latestToastText())
        assertFalse(home.supportFragmentManager.fragments.any { it is SelectChildDialog })
    }

    @Test
    fun changingThePhoneNeedsItsSmsCode() {
        val center = open(0)
        center.tap(R.id.iv_edit)
        // The stored number is shown masked, with its middle four digits hidden.
        assertEquals("138****0009", (center.view(R.id.tv_phone_num) as TextView).text.toString())
        center.tap(R.id.tv_change)
        (center.view(R.id.et_phone_num) as EditText).setText("13900000001")
        center.tap(R.id.btn_send)
        assertEquals("已发送验证码", latestToastText())
        (center.view(R.id.et_code) as EditText).setText("000000")
        // A wrong code leaves the stored phone unchanged; the correct code then replaces it and
        // closes the dialog.
        center.tap(R.id.btn_confirm)
        assertEquals("验证码错误", latestToastText())
        assertEquals("13800000009", UserSession.phoneNum)
        (center.view(R.id.et_code) as EditText).setText("123456")
        center.tap(R.id.btn_confirm)
        assertEquals("修改成功", latestToastText())
        assertEquals("13900000001", UserSession.phoneNum)
        assertFalse(center.supportFragmentManager.fragments.any { it is ModifyPhoneDialog })
    }

    @Test
    fun feedbackWithPicturesAndCustomerService() {
        // Permissions are granted beforehand so that tapping the add tile can open the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val center = open(1)
        (center.view(R.id.et_feedback) as EditText).setText("跟跳时画面卡顿")
        // The counter shows the characters typed out of 300: the 7-character text gives 7/300.
        assertEquals("7/300", center.view(R.id.tv_text_count).let { (it as TextView).text.toString() })
        letThePickerOpen()
        tap(center.row(R.id.rv_select_file, 0).findViewById(R.id.iv_item))
        val pictures = listOf("a.jpg", "b.jpg").map { name ->
            LocalMedia().apply { path = File(app.cacheDir, name).apply { writeBytes(name.toByteArray()) }.path }
        }
        // Instead of a picker result, the picker's result listener is called directly with two
        // small files as media.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(pictures))
        settle()
        assertEquals(3, (center.view(R.id.rv_select_file) as RecyclerView).adapter!!.itemCount) // two pictures and the add tile
        center.tap(R.id.tv_submit_feedback)
        // Submission can take more than one settle(), so the test waits for its success toast.
        idleUntil { latestToastText() == "提交反馈成功" }
        val sent = (server.stored("feedback") as JsonArray).last().asJsonObject
        assertEquals("跟跳时画面卡顿", sent["content"].asString)
        // fileUrl is one string joined by comma and space; two pictures give two urls.
        val urls = sent["fileUrl"].asString.split(", ")
        assertEquals(2, urls.size)
        assertEquals("", (center.view(R.id.et_feedback) as EditText).text.toString())

        center.tap(R.id.tv_contact)
        // Robolectric only records started intents, so the contact page is built here from the
        // intent the center fired.
        val contact = start(ContactServiceActivity::class.java, next()!!)
        assertEquals("400-820-0000", contact.view(R.id.tv_phone).let { (it as TextView).text.toString() })
        assertEquals("工作时间：工作日9:00-18:00", contact.view(R.id.tv_work_day).let { (it as TextView).text.toString() })
        contact.tap(R.id.btn_copy_phone)
        // The copy button puts the number on the system clipboard as the first clip item.
        assertEquals("400-820-0000", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", latestToastText())
    }

    @Test
    fun emptyFeedbackIsNotSent() {
        val center = open(1)
        (center.view(R.id.et_feedback) as EditText).setText("  ")
        center.tap(R.id.tv_submit_feedback)
        assertEquals("请输入要反馈的内容", latestToastText())
        // No feedback key on the server means nothing was posted.
        assertNull(server.stored("feedback"))
    }

    @Test
    fun policiesOpenTheirPagesAndDeletingTheAccountSignsOut() {
        val center = open(2)
        // Each policy row must start a WebViewActivity; the urls are collected in tap order.
        val pages = listOf(R.id.fl_user_service, R.id.fl_privacy_protected_service, R.id.fl_children_privacy).map { id ->
            center.tap(id)
            next()!!.also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }.getStringExtra("web_url")
        }
        assertEquals(listOf("AIDanceUserAgreement", "AIDanceUserPrivacyPolicy", "ChildrenAgreement").map { "https://h5-dev.example/#/$it" }, pages)

        center.tap(R.id.fl_logout)
        val page = next()!!
        assertEquals(WebViewLandActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5-dev.example/#/userLogout", page.getStringExtra("web_url"))
        // Account deletion runs on the landscape web page; its button asks for confirmation before
        // signing out.
        val deletion = start(WebViewLandActivity::class.java, page)
        deletion.tap(R.id.tv_logout)
        confirm()
        assertEquals("注销成功", latestToastText())
        assertFalse(UserSession.is_login)
        assertEquals(LoginActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun settingsClearCacheCheckForUpdateAndSwitchMusic() {
        // A 2 KB file makes the cache size nonzero before clearing.
        File(app.cacheDir, "clip.mp4").writeBytes(ByteArray(2048))
        val settings = open(3)
        val size = settings.view(R.id.tv_cache_size) as TextView
        assertTrue(size.text.toString() != "0.00B")
        settings.tap(R.id.cl_clear_cache)
        confirm()
        // Clearing can take more than one settle(), so the size and the file are checked only
        // after the success toast.
        idleUntil { latestToastText() == "清理缓存成功" }
        assertEquals("0.00B", size.text.toString())
        assertFalse(File(app.cacheDir, "clip.mp4").exists())

        settings.tap(R.id.cl_check_update)
        assertEquals("已经是最新版啦", latestToastText())

        // With cleared preferences music starts enabled, and each state shows its own switch
        // image.
        assertTrue(UserSession.is_open_music)
        settings.tap(R.id.fl_music_switch_off)
        assertFalse(UserSession.is_open_music)
        assertEquals(View.VISIBLE, settings.view(R.id.iv_switch_off).visibility)
        settings.tap(R.id.fl_music_switch_off)
        assertTrue(UserSession.is_open_music)
        assertEquals(View.VISIBLE, settings.view(R.id.iv_switch_on).visibility)
    }

    @Test
    fun anAvailableUpdateOpensTheUpgradeDialog() {
        (server.stored("update") as JsonObject).addProperty("update", true)
        val settings = open(3)
        settings.tap(R.id.cl_check_update)
        assertTrue(settings.supportFragmentManager.fragments.any { it is AppUpgradeDialog })
    }

    @Test
    fun signingOut() {
        val settings = open(3)
        assertEquals("退出登录", settings.view(R.id.tv_sign_out).let { (it as TextView).text.toString() })
        // Sign-out also asks for confirmation; afterwards the session is cleared and login is
        // started.
        settings.tap(R.id.cl_sign_out)
        confirm()
        assertFalse(UserSession.is_login)
        assertEquals("", UserSession.userToken)
        assertEquals(LoginActivity::class.java.name, next()!!.component!!.className)
    }
}
