/*
 * Walks the start-up and sign-in flow: splash to the start screen, and the privacy prompt with
 * what accepting or refusing it does. It also covers phone and code login with its agreement tick,
 * the visitor entry and the first-profile form. Each test begins with cleared preferences and the
 * test backend. Screens are built through build(), which records them so teardown can close them
 * newest first. next() pops the intent of the latest activity start, and the tests build that
 * screen themselves to continue the flow.
 */
package com.valneria.itiaowu.ui.account

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.helpers.getBoolean2
import app.helpers.putBoolean
import app.user.UserSession
import com.blankj.utilcode.util.SPUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.ui.AppStartActivity
import com.valneria.itiaowu.ui.SplashScreenActivity
import com.cncoderx.wheelview.WheelView
import com.google.gson.JsonObject
import com.valneria.itiaowu.ui.dialog.ChooseBirthdayLandDialog
import com.valneria.itiaowu.ui.dialog.ChooseDanceLevelLandDialog
import com.valneria.itiaowu.ui.dialog.LoginPrivacyDialog
import com.valneria.itiaowu.ui.dialog.PrivacyDialog
import com.valneria.itiaowu.ui.home.MainActivity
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
import org.robolectric.shadows.ShadowToast
import testsupport.settle
import testsupport.useBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        SPUtils.getInstance().clear(true) // SPUtils keeps its prefs across tests: start each as a first run
        useBackend()
    }

    /**
     * Controllers from build(); the visitor test removes one it closed itself, so teardown does
     * not close it twice.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Closes every screen, so that no login countdown (60 one-second ticks on their own thread) outlives the test. */
    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        settle()
    }

    /**
     * The controller is recorded before setup(), so a screen that finishes during setup is still
     * closed in teardown.
     */
    private fun <T : android.app.Activity> build(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup()

    /** The latest toast's text: the Toaster stand-in puts it in its style's view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Splash only forwards to the start screen. The start screen is then built from the intent
     * splash fired, and the privacy or routing decision runs there.
     */
    private fun startScreen(): AppStartActivity {
        build(SplashScreenActivity::class.java)
        val start = next()!!
        assertEquals(AppStartActivity::class.java.name, start.component!!.className)
        return build(AppStartActivity::class.java, start).get().also { settle() }
    }

    private fun FragmentActivity.click(id: Int) {
        // A second on the main looper's clock clears the click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (supportFragmentManager.fragments.mapNotNull { it.view?.findViewById(id) } + listOfNotNull(findViewById(id))).first().performClick()
        settle()
    }

    @Test
    fun firstStartAsksForPrivacyThenFallsBackToPhoneLogin() {
        val start = startScreen()
        assertTrue(start.supportFragmentManager.fragments.any { it is PrivacyDialog })
        start.click(R.id.btn_confirm)
        // Accepting stores privacy_policy_state, then the screen starts login and finishes.
        assertTrue(getBoolean2("privacy_policy_state"))
        assertEquals(LoginActivity::class.java.name, next()!!.component!!.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun refusingPrivacyClosesTheAppAndSignedInUsersGoStraightHome() {
        val start = startScreen()
        start.click(R.id.tv_cancel)
        assertFalse(getBoolean2("privacy_policy_state"))
        assertTrue(start.isFinishing)
        // Refusing starts no other screen.
        assertNull(next())

        // A second run: privacy already accepted plus a signed-in flag route start-up straight to
        // home.
        putBoolean("privacy_policy_state", true, true)
        UserSession.is_login = true
        startScreen()
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
    }

    /**
     * Fills the phone, asks for a code, types it, optionally ticks the agreement and presses
     * login. With tick false, login is pressed without the agreement.
     */
    private fun login(phone: String, code: String, tick: Boolean = true): LoginActivity {
        // key_login_success_go_main is true, as when login is the app's entry point.
        val intent = Intent(app, LoginActivity::class.java).putExtra("bundle_key_start_activity", android.os.Bundle().apply { putBoolean("key_login_success_go_main", true) })
        val login = build(LoginActivity::class.java, intent).get()
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        login.click(R.id.tv_get_code)
        login.findViewById<EditText>(R.id.et_verify_code).setText(code)
        if (tick) login.click(R.id.fl_check)
        login.click(R.id.btn_login)
        return login
    }

    @Test
    fun phoneAndSmsCodeSignInThenTheChildsProfile() {
        val server = useBackend(fresh = true) // the profile saved here is the stand-in's user
        (server.stored("user") as JsonObject).addProperty("isPerfect", true) // a first sign-in: no child profile yet
        login("13900000000", "123456")
        assertTrue(UserSession.is_login)
        val intent = next()!!
        // With isPerfect set to true, a successful login routes to the profile form rather than
        // home.
        assertEquals(EditPersonProfileActivity::class.java.name, intent.component!!.className)
        val form = build(EditPersonProfileActivity::class.java, intent).get().also { settle() }
        form.findViewById<EditText>(R.id.et_name).setText("小星")
        form.click(R.id.fl_baby_birthday) // the picker opens on the stored 2018-05-01
        val birthday = form.supportFragmentManager.fragments.filterIsInstance<ChooseBirthdayLandDialog>().single().requireView()
        // Two years back from the opening year, month index 2 and day index 7 give 2016, March 8,
        // because both of those wheels start at index 0.
        birthday.findViewById<WheelView>(R.id.wd_year).run { setCurrentIndex(currentIndex - 2) }
        birthday.findViewById<WheelView>(R.id.wd_month).setCurrentIndex(2)
        birthday.findViewById<WheelView>(R.id.wd_day).setCurrentIndex(7)
        form.click(R.id.tv_confirm)
        assertEquals("2016年3月8日", form.findViewById<TextView>(R.id.tv_birthday).text.toString())
        form.click(R.id.fl_level)
        form.supportFragmentManager.fragments.filterIsInstance<ChooseDanceLevelLandDialog>().single().requireView()
            .findViewById<WheelView>(R.id.wd_level).setCurrentIndex(1)
        form.click(R.id.tv_confirm)
        assertEquals("民间舞二级", form.findViewById<TextView>(R.id.tv_level_name).text.toString())
        // The form's own confirm saves the profile to the backend and then starts home.
        form.click(R.id.tv_confirm)
        val saved = server.stored("user") as JsonObject
        assertEquals(listOf("小星", "2016-03-08", "2"), listOf("studentName", "birthday", "danceLevel").map { saved[it].asString })
        val home = next()!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        build(MainActivity::class.java, home)
        settle()
        assertNull(next()) // the saved profile is not sent back to the form
    }

    @Test
    fun loginRulesEmptyPhoneWrongCodeAndUntickedAgreement() {
        // An empty phone gets the invalid-number toast.
        login("", "123456")
        assertEquals("请输入正确的手机号", toast())
        login("13900000000", "000000")
        assertEquals("验证码错误", toast())
        assertFalse(UserSession.is_login)
        // Without the tick, pressing login opens the agreement dialog.
        val unticked = login("13900000000", "123456", tick = false)
        assertTrue(unticked.supportFragmentManager.fragments.any { it is LoginPrivacyDialog })
    }

    @Test
    fun loginOpenedFromInsideTheAppOffersNoVisitorEntry() {
        val intent = Intent(app, LoginActivity::class.java).putExtra("bundle_key_start_activity", android.os.Bundle().apply { putBoolean("key_login_success_go_main", false) })
        val login = build(LoginActivity::class.java, intent).get()
        // With key_login_success_go_main false, the visitor entry is not shown.
        assertFalse(login.findViewById<TextView>(R.id.tv_visitor).isShown)
    }

    @Test
    fun visitorEntersHomeWithoutSigningInAndComesBackThere() {
        val intent = Intent(app, LoginActivity::class.java).putExtra("bundle_key_start_activity", android.os.Bundle().apply { putBoolean("key_login_success_go_main", true) })
        val screen = build(LoginActivity::class.java, intent)
        screen.get().click(R.id.tv_visitor)
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        // Closed here, so it is dropped from the teardown list.
        screens -= screen
        assertTrue(UserSession.use_visitor_mode)
        assertFalse(UserSession.is_login)

        // The next start has privacy accepted and visitor mode set but no sign-in, and it still
        // routes home.
        putBoolean("privacy_policy_state", true, true)
        startScreen()
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
    }
}
