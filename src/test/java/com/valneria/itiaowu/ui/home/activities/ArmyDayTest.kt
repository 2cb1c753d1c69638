/*
 * Checks buying an army-day chance with energy beans. buyChance sets the price on the backend's
 * first activity and in the page's start detail, opens the page, confirms the purchase dialog and
 * reads the user's energyBeans back from the server. One test expects the price deducted from the
 * fresh account's 120 beans; the other, with a price above the balance, expects the balance
 * unchanged and a toast.
 */
package com.valneria.itiaowu.ui.home.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.gson.Gson
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.ui.dialog.ArmyGetChanceDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.latestToastText
import testsupport.idleUntil
import testsupport.logIn

@RunWith(RobolectricTestRunner::class)
class ArmyDayTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = logIn(fresh = true) // the seeded 120 beans and no purchases
    }

    /** Opens the army-day page for activity a1 costing [price] beans a chance, buys a chance, and returns the beans left. */
    private fun buyChance(price: Int): Int {
        // Both the backend record and the start detail carry the same price.
        server.stored("activityCenter").asJsonArray[0].asJsonObject.addProperty("beans", price)
        val detail = Gson().fromJson("""{"id":"a1","beans":$price}""", ActivityDetailInfo::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), ArmyDayActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_activity_detail", detail) })
        val activity = Robolectric.buildActivity(ArmyDayActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.iv_get_chance).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ArmyGetChanceDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is ArmyGetChanceDialog }
        dialog.requireView().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        // A refused purchase stores nothing, so the wait ends on either a stored purchase or any
        // toast; the following idle runs what is left on the main looper before the balance is
        // read.
        idleUntil { server.stored("purchases") != null || latestToastText() != null }
        shadowOf(Looper.getMainLooper()).idle()
        return server.stored("user").asJsonObject["energyBeans"].asInt
    }

    @Test
    fun buyingAChanceSpendsItsBeans() = assertEquals(120 - 30, buyChance(30))

    @Test
    fun tooFewBeansBuyNothing() {
        assertEquals(120, buyChance(500))
        assertEquals("能量豆不足", latestToastText())
    }
}
