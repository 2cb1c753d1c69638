package com.valneria.itiaowu.ui.env

import android.content.Intent
import android.os.Looper
import android.view.View
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import com.blankj.utilcode.util.SPUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.logIn
import testsupport.settle

@RunWith(RobolectricTestRunner::class)
class EnvConfigActivityTest {
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        settle()
    }

    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Home for the account signed in with [phone], once it has read the account (and its phone) from the server. */
    private fun homeOf(phone: String): MainActivity {
        screens.forEach { it.pause().stop().destroy() } // one home at a time
        screens.clear()
        SPUtils.getInstance().clear(true)
        logIn(fresh = true, mobile = phone)
        val home = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        idleUntil { UserSession.phoneNum == phone }
        while (next() != null) Unit
        return home
    }

    /** A long press on home's settings opens the environment page for a tester's phone only; the choice is saved and comes back on the next start. */
    @Test
    fun aTesterSwitchesTheEnvironmentFromHomeAndItIsAppliedOnNextStart() {
        homeOf("13800000009").findViewById<View>(R.id.iv_setting).performLongClick()
        assertNull(next())

        homeOf("13800000001").findViewById<View>(R.id.iv_setting).performLongClick()
        val page = next()!!
        assertEquals(EnvConfigActivity::class.java.name, page.component!!.className)
        val screen = Robolectric.buildActivity(EnvConfigActivity::class.java, page).also { screens += it }.setup().get()
        screen.findViewById<android.widget.RadioButton>(R.id.btn_app_dev).isChecked = true
        screen.findViewById<android.widget.RadioButton>(R.id.btn_h5_local).isChecked = true
        screen.findViewById<View>(R.id.btn_change).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("切换成功", ShadowToast.getLatestToast().view.findViewById<android.widget.TextView>(android.R.id.message).text.toString()) // the Toaster stand-in's view
        assertEquals("dev", UserSession.env_url_test)

        // next start: the process comes up on the production hosts, then AppContext applies what was saved
        AppEnvironment.currentEnv = EnvType.PRODUCTION
        AppEnvironment.currentH5Env = EnvType.PRODUCTION
        AppEnvironment.applySavedEnv()
        assertEquals(EnvType.DEV, AppEnvironment.getEnv())
        assertEquals(EnvType.LOCAL, AppEnvironment.getH5Env())
        assertEquals("http://develop.sample-dev.example/api/", AppEnvironment.getApiBaseUrl())
    }
}
