/*
 * Exercises the course center, its menus for each course type and the buy-game dialog under
 * Robolectric, against the server that logIn returns before each test. Every activity built here
 * is recorded in screens and torn down in reverse after the test. Most tests chain menu, row and
 * tap: build a menu for a course type, lay out its list to reach a row, then tap past the click
 * debounce and let pending work settle. Opened pages are read back from the intents the shadow
 * application recorded, whose start bundle holds the arguments. buy shows the dialog on a bare
 * host activity and returns the toast that followed.
 */
package com.valneria.itiaowu.ui.home.course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valneria.itiaowu.databinding.ItemCourseCenterBinding
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.ui.dance.DancePartActivity
import com.valneria.itiaowu.ui.dance.DrainageIntroduceActivity
import com.valneria.itiaowu.ui.dance.SpecialCourseListActivity
import com.valneria.itiaowu.ui.dialog.BuyGameDialog
import com.valneria.itiaowu.ui.dialog.SpecialLockDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.latestToastText
import testsupport.settle
import testsupport.logIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CourseCenterAndBuyTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startBackend() {
        server = logIn(fresh = true) // the seeded 120 beans
        Utils.init(app) // the course cards open from the top activity that utilcode tracks
    }

    /** Closes the screens, so that they stop listening for the course cards' clicks. */
    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Takes the next recorded start out of the shadow's queue, so two calls return two different
     * intents.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity
    /**
     * Every page here reads its arguments from the bundle under bundle_key_start_activity; the !!
     * fails the test if that bundle is missing.
     */
    private fun Intent.start() = getBundleExtra("bundle_key_start_activity")!!

    /** A course menu's list, as its card in the course center opens it. */
    private fun menu(courseType: Int): CourseCenterSubActivity = Robolectric.buildActivity(CourseCenterSubActivity::class.java,
        Intent(app, CourseCenterSubActivity::class.java).putExtra("bundle_key_start_activity", Bundle().apply { putInt("courseType", courseType) }))
        .also { screens += it }.setup().get().also { settle() }

    private fun row(menu: CourseCenterSubActivity, position: Int): View {
        val list = menu.createBinding().gameList
        // The list gets an exact 3000 by 2000 size and a layout pass, since without them it
        // creates no view holders and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 3000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        view.performClick()
        settle()
    }

    @Test
    fun theCourseCenterListsTheMenusAndACardOpensItsCourses() {
        val center = Robolectric.buildActivity(CourseCenterNewActivity::class.java).also { screens += it }.setup().get()
        settle()
        val list = center.createBinding().rvCourse
        assertEquals(2, list.adapter!!.itemCount)
        // The first card carries courseType 1, which is checked below on the started intent.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sub = nextStarted()
        assertEquals(CourseCenterSubActivity::class.java.name, sub.component!!.className)
        assertEquals(1, sub.start().getInt("courseType"))
    }

    @Test
    fun aLevelMenuListsItsAgesAndTrialClassesAndAClassOpensItsIntro() {
        val menu = menu(1)
        assertEquals(2, menu.createBinding().subTypeList.adapter!!.itemCount) // 3-4岁, 5-6岁
        tap(row(menu, 0))
        val intro = nextStarted()
        assertEquals(DrainageIntroduceActivity::class.java.name, intro.component!!.className)
        assertEquals("小熊跳跳", intro.start().getParcelable<DrainageRecord>("drainage_record")!!.drainageName)
    }

    @Test
    fun theDanceMenuListsALevelsDancesAndADanceOpensItsParts() {
        val menu = menu(11)
        // Type 11 is the dance menu, which shows the star count layout; row 1 is its second dance.
        assertEquals(View.VISIBLE, menu.createBinding().starCountLayout.visibility)
        assertEquals("采茶舞", ItemCourseCenterBinding.bind(row(menu, 1)).tvName.text.toString())
        tap(row(menu, 1))
        val parts = nextStarted()
        assertEquals(DancePartActivity::class.java.name, parts.component!!.className)
        assertEquals("d2", parts.start().getParcelable<DancePageParam>("key_dance_info")!!.danceId)
    }

    @Test
    fun theSpecialMenuOpensAnOpenCourseAndSaysALockedOneIsNotOpenYet() {
        val menu = menu(12)
        tap(row(menu, 0))
        val lessons = nextStarted()
        assertEquals(SpecialCourseListActivity::class.java.name, lessons.component!!.className)
        assertEquals("s1", lessons.start().getParcelable<SpecialCourseInfo>("courseInfo")!!.id)
        tap(row(menu, 1))
        // single fails the test if the locked row raised no lock dialog, or more than one.
        val lock = menu.supportFragmentManager.fragments.filterIsInstance<SpecialLockDialog>().single()
        assertEquals("课程暂未开放，敬请期待！", lock.binding.contentText.text.toString())
    }

    /** Taps the buy button of the buy dialog of a game paid from [source] (2 beans, 3 crystals). */
    private fun buy(gameId: String, source: String = "2"): String? {
        // A plain FragmentActivity is enough to host the dialog, and it goes into screens so that
        // closeScreens tears it down.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { screens += it }.setup().get()
        val game = Gson().fromJson("""{"id":"$gameId","source":"$source"}""", FunGameInfo::class.java)
        val dialog = BuyGameDialog.newInstance(game).also { it.show(host.supportFragmentManager, null); settle() }
        tap(dialog.binding.buyButton)
        return latestToastText()
    }

    @Test
    fun buyingTakesTheBeansAndTooFewBeansOrCrystalsIsRefused() {
        // The calls run in order against one stored user: the two refusals leave the 120 beans
        // alone, the 50-bean purchase brings them to 120 − 50 = 70, and an unknown game id is
        // refused with the same beans message.
        assertEquals("能量豆不足，兑换失败", buy("g2"))   // 500 beans, the user has 120
        assertEquals("晶石不足，兑换失败", buy("g2", source = "3"))
        assertEquals("兑换成功", buy("g1"))             // 50 beans
        assertEquals(70, server.stored("user").asJsonObject["energyBeans"].asInt)
        assertEquals("能量豆不足，兑换失败", buy("missing"))
    }
}
