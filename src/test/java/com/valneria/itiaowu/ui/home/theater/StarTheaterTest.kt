/*
 * Two quick checks on the star theater. Opened with TheaterPageParam(1), it starts with the music
 * tab's text shown and selected. StickerViewModel.exchangeSticker() pays for a bean sticker with
 * source 2 and selects it once the backend answers.
 */
package com.valneria.itiaowu.ui.home.theater

import android.content.Intent
import android.os.Bundle
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.ui.viewmodel.StickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.idleUntil
import testsupport.logIn

@RunWith(RobolectricTestRunner::class)
class StarTheaterTest {
    @Test
    fun homeTheaterOpensOnTheMusicTab() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StarTheaterActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_from_theater", TheaterPageParam(1)) })
        val activity = Robolectric.buildActivity(StarTheaterActivity::class.java, intent).setup().get()
        val tab = activity.findViewById<android.widget.TextView>(com.valneria.itiaowu.R.id.tv_music)
        assertEquals("选音乐", tab.text)
        assertEquals(true, tab.isSelected)
    }

    @Test
    fun buyingAStickerWithBeansSpendsThem() {
        val user = logIn().stored("user").asJsonObject
        // The balance is read before the exchange, so the check is a difference of 30 beans spent,
        // whatever the seeded amount.
        val before = user["energyBeans"].asInt
        val model = StickerViewModel()
        model.exchangeSticker(StickerInfo(id = "k2", source = "2", beans = "30"))
        // The exchange completes asynchronously. The selected sticker appearing marks the end of
        // the request.
        idleUntil { model.selectedSticker().value != null }
        assertEquals("k2", model.selectedSticker().value?.id)
        assertEquals(before - 30, user["energyBeans"].asInt)
    }
}
