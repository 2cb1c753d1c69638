/*
 * Drives the join-organization dialogs, the region search, the class show list and the bean-priced
 * dance list against the test backend, and checks what each one sends or stores there. A
 * FragmentActivity built in @Before hosts every dialog and page, and @After destroys it before the
 * next test. Results are read through server.stored(key), which returns the backend's JSON for
 * that key. It returns null where a test expects nothing to have been sent. The seeded user starts
 * with 120 beans.
 */
package com.valneria.itiaowu.ui.home

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.databinding.DialogBeanUnlockBinding
import com.valneria.itiaowu.databinding.DialogJoinOrgBinding
import com.valneria.itiaowu.databinding.DialogJoinOrgSameNameBinding
import com.valneria.itiaowu.databinding.DialogNotEnoughBeansBinding
import com.valneria.itiaowu.databinding.DialogSelectDanceLevelBinding
import com.valneria.itiaowu.databinding.FragmentDanceListBinding
import com.valneria.itiaowu.databinding.ItemClassShowBinding
import com.valneria.itiaowu.databinding.ItemDanceListBinding
import com.valneria.itiaowu.databinding.ItemOrgNameBinding
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.ui.account.SearchOrgActivity
import com.valneria.itiaowu.ui.adapter.DanceAdapter
import com.valneria.itiaowu.ui.dialog.BeanUnlockDialog
import com.valneria.itiaowu.ui.dialog.JoinOrgDialog
import com.valneria.itiaowu.ui.dialog.JoinOrgSameNameDialog
import com.valneria.itiaowu.ui.dialog.NotEnoughBeansDialog
import com.valneria.itiaowu.ui.dialog.SelectDanceLevelDialog
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.ui.homework.DanceListFragment
import com.valneria.itiaowu.ui.dance.DancePartActivity
import com.valneria.itiaowu.entity.page.DancePageParam
import org.junit.Assert.assertEquals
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
import testsupport.logIn
import testsupport.settle
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrganizationJobsTest {
    private lateinit var server: BackendServer
    private lateinit var host: FragmentActivity
    /**
     * The controller is kept alongside host because closeHost needs it to drive pause, stop and
     * destroy.
     */
    private lateinit var screen: ActivityController<FragmentActivity>

    @Before
    fun startBackend() {
        server = logIn(fresh = true) // the seeded 120 beans and no registrations
        Utils.init(RuntimeEnvironment.getApplication())
        // setup() leaves the host resumed, so dialogs shown on it are attached at once.
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = screen.get()
    }

    /** Closes the host, so its pages stop listening to the app-wide events the next test posts. */
    @After
    fun closeHost() {
        screen.pause().stop().destroy()
    }

    /** The first count rows of a laid-out list. */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        // An exact 4000 by 2000 layout binds view holders without a window. The !! below throws if
        // fewer than count rows were laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * single() fails the test unless exactly one fragment of type T is attached to the host.
     */
    private inline fun <reified T : Fragment> shown() = host.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * The page is added into the activity's content view with commitNow, so its view exists as
     * soon as the call returns.
     */
    private fun open(page: Fragment) = host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

    @Test
    fun joiningAnOrganizationFoundByNameSendsTheChildTheOrganizationAndTheLevel() {
        val dialog = JoinOrgDialog().also { it.show(host.supportFragmentManager, null) }
        settle()
        val join = DialogJoinOrgBinding.bind(dialog.requireView())
        join.etBabyName.setText("小舞")
        join.flOrg.performClick()
        // The organization field does not pick in place. It starts SearchJoinOrgActivity, and the
        // test catches that intent here.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(SearchJoinOrgActivity::class.java.name, next.component!!.className)

        // The search screen is built from the captured intent, so it gets whatever extras the
        // dialog attached.
        val search = Robolectric.buildActivity(SearchJoinOrgActivity::class.java, next).setup().get()
        search.createBinding().etOrgName.setText("小天鹅")
        // Calls the editor action with IME_ACTION_SEARCH, the action the keyboard's search key
        // sends.
        search.createBinding().etOrgName.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        // Clicking the first result must close the search and put that name into the still-open
        // dialog.
        rows(search.createBinding().rvOrg, 1)[0].performClick()
        assertTrue(search.isFinishing)
        assertEquals("小天鹅舞蹈学校", join.tvOrgName.text.toString())

        join.flLevel.performClick()
        settle()
        val levels = DialogSelectDanceLevelBinding.bind(shown<SelectDanceLevelDialog>().requireView())
        // The second level row is picked, and confirm commits it. It reaches the request as openId
        // "2".
        rows(levels.rvLevel, 2)[1].performClick()
        levels.tvConfirm.performClick()
        settle()
        join.btnSubmit.performClick()
        settle()
        val sent = server.stored("orgRegistrations").asJsonArray.single().asJsonObject
        // A single stored registration pairs o1, the typed child name and the chosen level.
        assertEquals(listOf("o1", "小舞", "2"), listOf("customersId", "studentName", "openId").map { sent[it].asString })
        assertEquals(View.VISIBLE, join.clSubmitSuccess.visibility)
    }

    @Test
    fun joiningWithoutAnOrganizationSendsNothing() {
        val dialog = JoinOrgDialog().also { it.show(host.supportFragmentManager, null) }
        settle()
        val join = DialogJoinOrgBinding.bind(dialog.requireView())
        join.etBabyName.setText("小舞")
        join.btnSubmit.performClick()
        settle()
        // Null means no registration was stored. The dialog stays on its form (clContent) rather
        // than switching to the success view.
        assertNull(server.stored("orgRegistrations"))
        assertEquals(View.VISIBLE, join.clContent.visibility)
    }

    @Test
    fun searchingARegionListsItsOrganizationsAndHandsBackTheChosenOne() {
        var chosen: Any? = null
        // observeForever needs no lifecycle owner, so this observer receives the organization the
        // search posts on event_select_org.
        LiveEventBus.get<Any>("event_select_org").observeForever { chosen = it }
        val screen = Robolectric.buildActivity(SearchOrgActivity::class.java).setup().get()
        settle()
        val search = screen.createBinding()
        // The region line is already filled in before any search is typed.
        assertEquals("所在地区：北京市 北京市 东城区", search.addressText.text.toString())
        search.orgNameInput.setText("舞蹈")
        search.orgNameInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        val orgs = rows(search.orgList, 2).map { ItemOrgNameBinding.bind(it) }
        assertEquals(listOf("小天鹅舞蹈学校", "星光艺术中心"), orgs.map { it.orgNameText.text.toString() })
        // Clicking the second row must post o2 and finish the search screen.
        orgs[1].orgNameText.performClick()
        assertEquals("o2", (chosen as Organization).id)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSameNamePupilsOldPhoneIsReboundWithItsCode() {
        val dialog = JoinOrgSameNameDialog().apply {
            // user_info supplies the existing pupil st9 and the old phone, and common_param
            // supplies the organization, name and level of the new join.
            arguments = bundleOf("user_info" to UserInfo(id = "st9", parentMobile = "13912345678"),
                "common_param" to CommonParam(customersId = "o1", studentName = "小舞", openId = "1"))
        }
        dialog.show(host.supportFragmentManager, null)
        settle()
        val same = DialogJoinOrgSameNameBinding.bind(dialog.requireView())
        same.btnConfirm.performClick() // 换绑手机
        settle()
        // The prompt quotes only the last four digits of 13912345678, which are 5678.
        assertEquals("请准备好您的旧号码（尾号5678）接收验证码，准备好后进入下一步。", same.tvContent.text.toString())
        same.btnConfirm.performClick() // 下一步
        settle()
        assertEquals(View.VISIBLE, same.groupCode.visibility)
        // Confirming with the code field still empty must send nothing, as the null check below
        // shows.
        same.btnConfirm.performClick() // no code yet
        settle()
        assertNull(server.stored("orgRegistrations"))
        same.etCode.setText("123456")
        same.btnConfirm.performClick()
        settle()
        val sent = server.stored("orgRegistrations").asJsonArray.single().asJsonObject
        // The rebind request pairs the organization with the existing student id st9, the old
        // phone and the typed code.
        assertEquals(listOf("o1", "st9", "13912345678", "123456"),
            listOf("customersId", "organizationStudentId", "oldParentMobile", "code").map { sent[it].asString })
        assertEquals(View.VISIBLE, same.clSubmitSuccess.visibility)
    }

    @Test
    fun joiningAnywayDespiteTheSameNameAsksForTheCheckedJoin() {
        val dialog = JoinOrgSameNameDialog().apply {
            arguments = bundleOf("user_info" to UserInfo(id = "st9", parentMobile = "13912345678"),
                "common_param" to CommonParam(customersId = "o1", studentName = "小舞", openId = "1"))
        }
        dialog.show(host.supportFragmentManager, null)
        settle()
        val same = DialogJoinOrgSameNameBinding.bind(dialog.requireView())
        same.btnCancel.performClick() // 仍然进入
        settle()
        same.btnConfirm.performClick() // 确定
        settle()
        // Only the type field of the single stored request is checked, and it must be "3".
        assertEquals("3", server.stored("orgRegistrations").asJsonArray.single().asJsonObject["type"].asString)
        assertEquals(View.VISIBLE, same.clSubmitSuccess.visibility)
    }

    @Test
    fun theClassShowListsTheTeachersPosts() {
        val screen = Robolectric.buildActivity(ClassShowActivity::class.java).setup().get()
        settle()
        val show = screen.createBinding()
        // A hidden empty view means the posts arrived.
        assertEquals(View.GONE, show.emptyView.visibility)
        val posts = rows(show.rvClassShow, 2).map { ItemClassShowBinding.bind(it) }
        // The first post's date reads as today, and the second carries a month.day date with a
        // weekday.
        assertEquals(listOf("今天", "6.1 周日"), posts.map { it.tvDate.text.toString() })
        // Only the first post shows a teacher message.
        assertEquals(listOf(View.VISIBLE, View.GONE), posts.map { it.llTeacherMsg.visibility })
        // The second post's nested list holds two items.
        assertEquals(2, posts[1].rvSubShow.adapter!!.itemCount)
    }

    @Test
    fun aLockedDanceIsUnlockedWithBeansOnceThePriceIsConfirmed() {
        val page = DanceListFragment().also { open(it) }
        settle()
        val list = FragmentDanceListBinding.bind(page.requireView())
        // The first dance is the locked one, priced at 30 beans.
        ItemDanceListBinding.bind(rows(list.rvDance, 2)[0]).content.performClick()
        settle()
        val quote = DialogBeanUnlockBinding.bind(shown<BeanUnlockDialog>().requireView())
        // The balance stays 120 while the price is only shown. After confirm it must be 120 − 30 =
        // 90.
        assertEquals("30  解锁", quote.tvBeanCount.text.toString())
        assertEquals(120, server.stored("user").asJsonObject["energyBeans"].asInt)
        quote.clConfirm.performClick()
        settle()
        assertEquals(90, server.stored("user").asJsonObject["energyBeans"].asInt)
        // After unlocking, the first dance's status reads "1" and the second stays "0".
        assertEquals(listOf("1", "0"), (list.rvDance.adapter as DanceAdapter).items.map { it.status })
        // Unlocked, the dance opens its parts to practise.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every intent already queued, so the read after the next click sees only that
        // click's intent.
        while (started.nextStartedActivity != null) Unit // what the unlock itself opened
        ItemDanceListBinding.bind(rows(list.rvDance, 2)[0]).content.performClick()
        val parts = started.nextStartedActivity
        assertEquals(DancePartActivity::class.java.name, parts.component!!.className)
        // The part screen's start bundle must carry dance id d1 and key_enter_type "2".
        assertEquals("d1" to "2", parts.getBundleExtra("bundle_key_start_activity")!!.let { it.getParcelable<DancePageParam>("key_dance_info")!!.danceId to it.getString("key_enter_type") })
    }

    @Test
    fun aDanceDearerThanTheBeansShowsTheBeansLeft() {
        val page = DanceListFragment().also { open(it) }
        settle()
        val list = FragmentDanceListBinding.bind(page.requireView())
        // The second dance costs more than the 120 beans held, so it opens the not-enough dialog
        // instead of a quote.
        ItemDanceListBinding.bind(rows(list.rvDance, 2)[1]).content.performClick()
        settle()
        assertEquals("当前能量豆  120", DialogNotEnoughBeansBinding.bind(shown<NotEnoughBeansDialog>().requireView()).beanCount.text.toString())
        // No beans are taken when the dance cannot be afforded.
        assertEquals(120, server.stored("user").asJsonObject["energyBeans"].asInt)
    }
}
