package com.valneria.itiaowu.ui.home.course

import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.gson.Gson
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.ui.dialog.BuyGameDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.latestToastText
import testsupport.settle
import testsupport.logIn

@RunWith(RobolectricTestRunner::class)
class CourseCenterAndBuyTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = logIn(fresh = true) // the seeded 120 beans
    }

    @Test
    fun theCourseCenterListsTheMenusAndACardOpensItsCourses() {
        val center = Robolectric.buildActivity(CourseCenterNewActivity::class.java).setup().get()
        settle()
        val list = center.createBinding().rvCourse
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sub = shadowOf(app).nextStartedActivity
        assertEquals(CourseCenterSubActivity::class.java.name, sub.component!!.className)
        assertEquals(1, sub.getBundleExtra("bundle_key_start_activity")!!.getInt("courseType"))
    }

    private fun buy(gameId: String): String? {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val game = Gson().fromJson("""{"id":"$gameId","source":"2"}""", FunGameInfo::class.java)
        BuyGameDialog.newInstance(game).also { it.show(host.supportFragmentManager, null); settle() }.requestBuyGame()
        settle()
        return latestToastText()
    }

    @Test
    fun buyingTakesTheBeansAndTooFewBeansIsRefused() {
        assertEquals("能量豆不足，兑换失败", buy("g2"))   // 500 beans, the user has 120
        assertEquals("兑换成功", buy("g1"))             // 50 beans
        assertEquals(70, server.stored("user").asJsonObject["energyBeans"].asInt)
        assertEquals("能量豆不足，兑换失败", buy("missing"))
    }
}
