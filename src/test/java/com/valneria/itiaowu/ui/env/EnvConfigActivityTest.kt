package com.valneria.itiaowu.ui.env

import android.os.Looper
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import com.valneria.itiaowu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnvConfigActivityTest {
    /** A tester picks the dev API and the local H5 site; the choice is saved and comes back on the next start. */
    @Test
    fun chosenEnvironmentIsSavedAndAppliedOnNextStart() {
        val screen = Robolectric.buildActivity(EnvConfigActivity::class.java).setup().get()
        screen.findViewById<android.widget.RadioButton>(R.id.btn_app_dev).isChecked = true
        screen.findViewById<android.widget.RadioButton>(R.id.btn_h5_local).isChecked = true
        screen.findViewById<android.view.View>(R.id.btn_change).performClick()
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
