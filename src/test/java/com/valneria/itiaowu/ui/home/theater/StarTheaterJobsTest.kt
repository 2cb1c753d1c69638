/*
 * Robolectric tests that drive the star theater screen through its music, sticker and stage tabs
 * against the in-process backend. They cover the camera and microphone prompt before going on, a
 * sticker's bundle download into the cache, and buying a stage with beans or a sticker with
 * crystals. Tests first edit the backend's stored JSON, then open the screen with open(), reach a
 * tab's resumed pager page with allStickers() or list(), and tap a row by predicate with
 * tapItem(). Balances are read back from the stored user object the backend serves, and
 * DanceController is checked for what the screen hands on.
 */
package com.valneria.itiaowu.ui.home.theater

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dance.playback.DanceController
import app.user.UserSession
import app.dialog.ConfirmDialog
import backend.BackendServer
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.dance.DownloadResActivity
import com.valneria.itiaowu.ui.dialog.TheaterBuyDialog
import app.cache.CacheManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StarTheaterJobsTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens a test opened, closed after it so that their event observers do not answer a later test. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup(), so a screen whose setup throws part way is still
     * torn down after the test.
     */
    private fun <T : Activity> show(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().visible().get()

    /**
     * Newest screens are torn down first. Each lifecycle step is wrapped on its own, so a step
     * that throws skips neither the remaining steps nor the remaining screens.
     */
    @After
    fun close() = screens.reversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }

    @Before
    fun start() {
        server = logIn(fresh = true) // stickers k1 (owned), k2 (30 beans); 120 beans
        UserSession.has_set_info = true // a signed-in child with a profile may buy
        // Makes external storage report mounted, with 1,000,000 blocks of which 500,000 are free
        // and available, for any code that queries the storage before writing downloads.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
    }

    private fun open(page: TheaterPageParam, param: TheaterParam? = null): StarTheaterActivity {
        // The page and the optional sticker param travel inside one bundle extra. With no param,
        // its key is left out of the bundle rather than set to null.
        val intent = Intent(app, StarTheaterActivity::class.java).putExtra("bundle_key_start_activity", Bundle().apply {
            putParcelable("key_from_theater", page)
            param?.let { putParcelable("key_theater_sticker_param", it) }
        })
        // settle() lets the screen's posted start-up work run before the caller looks at its
        // fragments.
        return show(StarTheaterActivity::class.java, intent).also { settle() }
    }

    /** The sticker tab's list of all stickers ("8888"), as the user swipes to it. */
    private fun allStickers(theater: StarTheaterActivity): RecyclerView {
        val tab = theater.supportFragmentManager.fragments.first { it is TheaterStickerFragment }
        // Jumps to page 1 without animation, so no smooth scroll has to be idled through before
        // the page fragment is looked up.
        tab.requireView().findViewById<ViewPager2>(R.id.sticker_pager).setCurrentItem(1, false)
        settle()
        // ViewPager2 can keep neighbouring page fragments attached, so the page being shown is
        // told apart by being resumed.
        val page = tab.childFragmentManager.fragments.filterIsInstance<StickerItemFragment>().first { it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_theater)
        // The page fills its list asynchronously. The wait here needs more than one item, where
        // list() settles for one.
        idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        return list
    }

    /** The list of the resumed [page] type in [tab]'s pager, once it has items. */
    private fun list(tab: androidx.fragment.app.Fragment, page: Class<out androidx.fragment.app.Fragment>): RecyclerView {
        // Same resumed-page rule as allStickers(). page.isInstance also accepts subclasses of the
        // given type.
        val list = tab.childFragmentManager.fragments.first { page.isInstance(it) && it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rv_theater)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * Each item checked before the match is cast to StickerInfo, so a list holding other item
     * types fails with a ClassCastException.
     */
    private fun tapSticker(list: RecyclerView, id: String) = tapItem(list) { (it as StickerInfo).id == id }

    private fun tapItem(list: RecyclerView, matches: (Any?) -> Boolean) {
        val items = (list.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items
        // indexOfFirst gives -1 when nothing matches. That leaves no view holder, and the !! below
        // then fails the test with a NullPointerException.
        val index = items.indexOfFirst(matches)
        // Scrolling first and settling makes the row laid out and bound, since
        // findViewHolderForAdapterPosition only returns rows that are currently laid out.
        list.scrollToPosition(index)
        settle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle()
    }

    @Test
    fun goingOnAsksForTheCameraFirstThenPlaysTheChosenMusic() {
        // Adds a music record to the stored list, giving the music tab a row to pick by name
        // later.
        server.stored("musicRecords").asJsonArray.add(Gson().fromJson("""{"path":"http://cdn.example.com/music/m1.mp3","libraryName":"小星星"}""", JsonObject::class.java))
        val theater = open(TheaterPageParam(1))
        val music = theater.supportFragmentManager.fragments.filterIsInstance<TheaterMusicFragment>().first()
        val go = music.binding.tvGoDance
        go.performClick()
        settle()
        // Without the camera and audio permissions, the go button only shows this dialog.
        // Declining it must neither start a screen nor finish the theater.
        val ask = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(ask.isShowing)
        ask.getNegativeButton().performClick()
        settle()
        assertNull(shadowOf(theater).nextStartedActivity)
        assertFalse(theater.isFinishing)

        // Once both permissions are granted the dialog no longer appears, and the missing music
        // choice is caught next, with only a toast.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        go.performClick()
        settle()
        assertEquals("请点击选择音乐", latestToastText())
        assertFalse(theater.isFinishing)

        // Picking the added record makes it the chosen music. The go click then starts the
        // download screen, leaves the music on the current player and finishes the theater.
        tapItem(list(music, MusicItemFragment::class.java)) { (it as TheaterMusicInfo).musicName == "小星星" }
        go.performClick()
        settle()
        assertEquals(DownloadResActivity::class.java.name, shadowOf(theater).nextStartedActivity?.component?.className)
        assertEquals("小星星", DanceController.currentPlayer.musicInfo?.musicName)
        assertTrue(theater.isFinishing)
    }

    @Test
    fun anOwnedStickerIsDownloadedAndCarriedIntoThePractice() {
        val url = "http://cdn.example.com/sticker/k1.bundle"
        // The first stored sticker is the owned k1. Giving it a URL and serving bytes there lets
        // the tap download it.
        server.stored("stickers").asJsonArray[0].asJsonObject.addProperty("stickerUrl", url)
        server.file(url, "bundle-k1".toByteArray())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val dance = Gson().fromJson("""{"id":"v1","danceName":"小天鹅"}""", DanceInfo::class.java)
        val theater = open(TheaterPageParam(2), TheaterParam(danceInfo = dance))

        tapSticker(allStickers(theater), "k1")
        // The cached file is named by the lowercase MD5 hex of the URL plus the bundle extension,
        // so the test rebuilds that name to find it. The download runs asynchronously, hence the
        // wait for a non-empty file.
        val file = File(CacheManager.stickerDir, EncryptUtils.encryptMD5ToString(url).lowercase() + ".bundle")
        idleUntil { file.length() > 0 }
        assertEquals("bundle-k1", file.readText())
        assertEquals("k1", DanceController.getSticker()?.id)

        val go = theater.supportFragmentManager.fragments.first { it is TheaterStickerFragment }.requireView().findViewById<TextView>(R.id.tv_go_dance)
        assertEquals("选好了，去练习", go.text)
        // Going on carries both the dance passed in through TheaterParam and the downloaded
        // sticker to the current player.
        go.performClick()
        settle()
        assertEquals(DownloadResActivity::class.java.name, shadowOf(theater).nextStartedActivity?.component?.className)
        assertEquals("v1", DanceController.currentPlayer.danceInfo?.id)
        assertEquals("k1", DanceController.getSticker()?.id)
        assertTrue(theater.isFinishing)
    }

    /** A bean stage is confirmed in the buy dialog, paid in beans and its background downloaded for the camera; with too few beans nothing is spent. */
    @Test
    fun buyingAStageWithBeansLoadsItsBackground() {
        // This is the backend's live stored object. Properties set on it change the balance the
        // next request sees, and reads show what a purchase deducted.
        val user = server.stored("user").asJsonObject
        val url = "http://cdn.example.com/stage/g1.jpg"
        server.file(url, "stage-g1".toByteArray())
        val theater = open(TheaterPageParam(1))
        // Tapping the stage area switches the theater to its stage tab.
        theater.findViewById<View>(R.id.fl_stage).performClick()
        settle()
        val stages = list(theater.supportFragmentManager.fragments.first { it is TheaterStageFragment }, StageItemFragment::class.java)
        fun buy(beans: Int) {
            user.addProperty("energyBeans", beans)
            tapItem(stages) { (it as TheaterStageInfo).id == "g1" }
            // Each buy() opens a new dialog while earlier ones can still be listed, so the latest
            // one is taken.
            val dialog = theater.supportFragmentManager.fragments.filterIsInstance<TheaterBuyDialog>().last()
            assertEquals("您确定要花费50能量豆兑换该舞台吗？", dialog.requireView().findViewById<TextView>(R.id.tv_des).text)
            dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            settle()
        }

        // With 10 beans against the 50-bean price, the exchange is refused and the balance stays
        // at 10.
        buy(10)
        idleUntil { latestToastText() == "能量豆不足，兑换失败" }
        assertEquals("能量豆不足，兑换失败", latestToastText())
        assertEquals(10, user["energyBeans"].asInt)

        // With 120 beans the purchase goes through: 120 − 50 leaves 70, and the stage image is
        // downloaded into the stage cache under the MD5-based name.
        buy(120)
        val file = File(CacheManager.stageDir, EncryptUtils.encryptMD5ToString(url).lowercase() + ".jpg")
        idleUntil { file.length() > 0 }
        assertEquals("stage-g1", file.readText())
        assertEquals(70, user["energyBeans"].asInt)
        assertEquals("g1", DanceController.theaterStageInfo?.id)
    }

    /** A crystal sticker (source 3) is confirmed in the buy dialog and paid in crystals; with too few nothing is spent. */
    @Test
    fun exchangingWithCrystals() {
        val user = server.stored("user").asJsonObject
        // A sticker not yet owned, with source 3. Its price field holds 20, which the crystal
        // exchange below deducts.
        server.stored("stickers").asJsonArray.add(Gson().fromJson(
            """{"id":"k3","stickerName":"小鹿","stickerType":"1","source":"3","isHave":"0","beans":"20"}""", JsonObject::class.java))
        val theater = open(TheaterPageParam(1))
        // Tapping the sticker area switches to the sticker tab before the all-stickers page is
        // reached.
        theater.findViewById<View>(R.id.fl_sticker).performClick()
        settle()
        val list = allStickers(theater)
        fun buy(crystals: Int): TheaterBuyDialog {
            user.addProperty("energyCrystal", crystals)
            tapSticker(list, "k3")
            val dialog = theater.supportFragmentManager.fragments.filterIsInstance<TheaterBuyDialog>().last()
            val balance = dialog.requireView().findViewById<TextView>(R.id.tv_balance)
            // The dialog fills in the balance asynchronously, so this wait also shows that the
            // dialog read the balance just set.
            idleUntil { balance.text == "晶石余额为${crystals}个" }
            assertEquals("晶石余额为${crystals}个", balance.text)
            dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            settle()
            return dialog
        }

        // 10 crystals are below the price of 20, so the exchange fails and nothing is taken.
        buy(10)
        idleUntil { latestToastText() == "晶石不足，兑换失败" }
        assertEquals("晶石不足，兑换失败", latestToastText())
        assertEquals(10, user["energyCrystal"].asInt)

        // With 50 crystals the deduction arrives asynchronously: 50 − 20 leaves 30. Beans stay at
        // the seeded 120, and the sticker becomes the selected one.
        buy(50)
        idleUntil { user["energyCrystal"].asInt != 50 }
        assertEquals(30, user["energyCrystal"].asInt)
        assertEquals(120, user["energyBeans"].asInt)
        idleUntil { DanceController.getSticker()?.id == "k3" }
        assertEquals("k3", DanceController.getSticker()?.id)
    }
}
