// The organization home (server tabs, timetable, rules, switching, status notices) and asking again after a refused join.
package com.valneria.itiaowu.ui.home

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import com.valneria.itiaowu.databinding.DialogChangeOrgBinding
import com.valneria.itiaowu.databinding.DialogJoinOrgBinding
import com.valneria.itiaowu.databinding.DialogJoinOrgFailedBinding
import com.valneria.itiaowu.databinding.DialogOrgStatusBinding
import com.valneria.itiaowu.databinding.ItemOrgBinding
import com.valneria.itiaowu.databinding.ItemOrgFunBinding
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.ui.dance.OrgExerciseFragment
import com.valneria.itiaowu.ui.dialog.ChangeOrgDialog
import com.valneria.itiaowu.ui.dialog.ImproveProfileDialog
import com.valneria.itiaowu.ui.dialog.JoinOrgDialog
import com.valneria.itiaowu.ui.dialog.JoinOrgFailedDialog
import com.valneria.itiaowu.ui.dialog.OrgStatusDialog
import com.valneria.itiaowu.ui.dialog.RuleDialog
import com.valneria.itiaowu.ui.homework.DanceListFragment
import com.valneria.itiaowu.ui.homework.HomeworkListFragment
import com.valneria.itiaowu.ui.homework.MyCourseScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.logIn
import testsupport.settle

@RunWith(RobolectricTestRunner::class)
class OrgHomeTest {
    /**
     * The server is kept from logIn(fresh = true) so that tests can seed stored JSON (displayInfo,
     * studentOrgs) before opening the home, or read orgRegistrations afterwards.
     */
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = logIn(fresh = true) // displayInfo: a dance, a homework and an exercise tab; one lesson on the timetable
        // Utils.init gives the utilcode library the test application. It runs after logIn and
        // before any screen is built.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Builds and resumes the home, then settles, so a test reads the screen only after settle()
     * has returned.
     */
    private fun openHome() = Robolectric.buildActivity(OrgBuildingActivity::class.java).setup().get().also { settle() }

    /**
     * Forces an exact 2000 by 2000 measure and layout so the RecyclerView binds view holders
     * without a window, then returns the first count rows. With count 0 it only lays out, which is
     * how the tab test uses it. The !! throws if a wanted row was not bound.
     */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 2000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Finds the fragment of type T. single() throws if there is none or more than one, so each
     * call also asserts that exactly one is attached.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown() = supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun theHomeShowsTheServersTabsEachOnItsOwnPage() {
        val home = openHome()
        val list = home.createBinding().rvFunction
        // a tab row fills the list's height, so each is scrolled to before it is read
        val names = (0..2).map {
            list.scrollToPosition(it)
            rows(list, 0)
            ItemOrgFunBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).nameText.text.toString()
        }
        assertEquals(listOf("民间舞考级", "作业", "机构练习"), names)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        // Clicking the tab at index 2 must move the pager to page 2.
        assertEquals(2, home.createBinding().viewPager2.currentItem)
        // A FragmentStateAdapter tags each page fragment "f" plus its item id. So the pages are
        // found by that tag through pagerAdapter.getItemId rather than by position.
        val pages = (0..2).map { home.supportFragmentManager.findFragmentByTag("f" + home.pagerAdapter.getItemId(it))!!.javaClass }
        assertEquals(listOf(DanceListFragment::class.java, HomeworkListFragment::class.java, OrgExerciseFragment::class.java), pages)
    }

    @Test
    fun theTimetableButtonOpensTheScheduleAndTheHelpButtonTheRules() {
        val home = openHome()
        val bar = home.createBinding()
        assertEquals(View.VISIBLE, bar.llMyClassTable.visibility)
        bar.llMyClassTable.performClick()
        // shadowOf(home) reads the intents this activity started. The schedule check needs no
        // settle between the click and the read.
        assertEquals(MyCourseScheduleActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        bar.ivDrainageHelp.performClick()
        settle()
        assertTrue(home.shown<RuleDialog>().binding.tvContent.text.startsWith("1.使用运行学员端的手机"))
    }

    @Test
    fun switchingOrganizationShowsTheChosenOnesName() {
        // Adds a second organization before the home opens, so the change dialog lists it. Its row
        // must show msgView, and clicking the dialog's first row must rename the home after it.
        server.stored("studentOrgs").asJsonArray.add(JsonParser.parseString("""{"id": "o2", "name": "星光艺术中心", "isHomeworkMessage": "1"}"""))
        val home = openHome()
        home.createBinding().llChangeOrg.performClick()
        settle()
        val org = ItemOrgBinding.bind(rows(DialogChangeOrgBinding.bind(home.shown<ChangeOrgDialog>().requireView()).orgList, 1)[0])
        assertEquals(View.VISIBLE, org.msgView.visibility)
        org.content.performClick()
        settle()
        assertEquals("星光艺术中心", home.createBinding().tvOrgName.text.toString())
    }

    @Test
    fun anOrganizationWithoutServiceSaysSoInsteadOfAskingForTheProfile() {
        // orgState "1" must bring up the status notice with the not-in-service text.
        server.stored("displayInfo").asJsonObject.addProperty("orgState", "1")
        val home = openHome()
        val notice = DialogOrgStatusBinding.bind(home.shown<OrgStatusDialog>().requireView())
        assertEquals("小天鹅舞蹈学校暂时未开通服务，可以联系机构开通哦~", notice.contentText.text.toString())
        // Checks that the profile prompt is not shown alongside the status notice.
        assertTrue(home.supportFragmentManager.fragments.none { it is ImproveProfileDialog })
        notice.backButton.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun aPupilWhoLeftMayPickAnotherOrganizationOrLeaveTheHome() {
        // orgState "2" brings the left-school notice, which offers changing the organization.
        server.stored("displayInfo").asJsonObject.addProperty("orgState", "2")
        val home = openHome()
        val notice = DialogOrgStatusBinding.bind(home.shown<OrgStatusDialog>().requireView())
        assertEquals("你已经从小天鹅舞蹈学校退学了哦~", notice.contentText.text.toString())
        notice.changeOrgButton.performClick()
        settle()
        DialogChangeOrgBinding.bind(home.shown<ChangeOrgDialog>().requireView()).closeButton.performClick()
        // Closing the change dialog without picking an organization must finish the home as well.
        assertTrue(home.isFinishing)
    }

    @Test
    fun aRefusedJoinShowsTheTeachersNoteAndAsksAgainWithTheSameOrganization() {
        // A bare FragmentActivity hosts these dialogs, so none of the home's own startup runs
        // here.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        JoinOrgFailedDialog().apply {
            // The org_info argument carries the teacher's comment and the pupil's earlier answers,
            // which the retry must reuse.
            arguments = bundleOf("org_info" to Organization(id = "o1", name = "小天鹅舞蹈学校", comment = "请填写孩子的真实姓名",
                studentName = "王小舞", danceLevel = "2", danceLevelName = "民间舞二级"))
        }.show(host.supportFragmentManager, null)
        settle()
        val failed = DialogJoinOrgFailedBinding.bind(host.shown<JoinOrgFailedDialog>().requireView())
        assertEquals("备注：请填写孩子的真实姓名", failed.tvComment.text.toString())
        failed.btnSubmit.performClick()
        settle()
        val join = DialogJoinOrgBinding.bind(host.shown<JoinOrgDialog>().requireView())
        assertEquals("小天鹅舞蹈学校", join.tvOrgName.text.toString())
        join.btnSubmit.performClick()
        settle()
        val sent = server.stored("orgRegistrations").asJsonArray.single().asJsonObject
        // The resubmitted registration carries the organization id, the pupil's name and
        // danceLevel "2" from org_info, which is sent under openId.
        assertEquals(listOf("o1", "王小舞", "2"), listOf("customersId", "studentName", "openId").map { sent[it].asString })
    }
}
