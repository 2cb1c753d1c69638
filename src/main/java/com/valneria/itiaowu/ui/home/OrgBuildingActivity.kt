/*
 * Shows an organization's home screen, where a vertical function list selects pages in a
 * horizontal ViewPager2, and both are filled from the display info the view model loads. initData
 * starts the loads, and initListener routes view-model LiveData and LiveEventBus events into the
 * view. onDanceInfoLoaded then fills both adapters, may preselect a category, posts refresh
 * events, and shows either a status dialog or a profile prompt. An organization switch goes from
 * ChangeOrgDialog through the event_change_org event to viewModel.switchOrg, and the resulting
 * organization emission updates the name and reloads user info.
 */
package com.valneria.itiaowu.ui.home

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartIntExtra
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityOrgBuildingBinding
import com.valneria.itiaowu.entity.DisplayDanceInfo
import com.valneria.itiaowu.entity.HomeworkRedPoint
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.ui.adapter.OrgBuildingPagerAdapter
import com.valneria.itiaowu.ui.adapter.OrgFunAdapter
import com.valneria.itiaowu.ui.dialog.ChangeOrgDialog
import com.valneria.itiaowu.ui.dialog.ImproveProfileDialog
import com.valneria.itiaowu.ui.dialog.OrgStatusDialog
import com.valneria.itiaowu.ui.dialog.RuleDialog
import com.valneria.itiaowu.ui.homework.MyCourseScheduleActivity
import com.valneria.itiaowu.ui.viewmodel.OrgBuildingViewModel
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.dance.scoring.DanceScorer
import app.tracker.EventTracker
import app.user.UserSession

class OrgBuildingActivity : BaseActivity<ActivityOrgBuildingBinding>() {

    /**
     * Inflated once under a synchronized lazy, so createBinding and every view access in this
     * class share the same binding instance.
     */
    private val binding: ActivityOrgBuildingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOrgBuildingBinding.inflate(layoutInflater).apply { if (false) setContentView(root) }
    }

    override fun createBinding(): ActivityOrgBuildingBinding = binding

    val viewModel: OrgBuildingViewModel by viewModels()
    val funAdapter by lazy { OrgFunAdapter() }
    val pagerAdapter by lazy { OrgBuildingPagerAdapter(this) }
    /**
     * Read lazily from the start intent's "index" extra, defaulting to 0, and fixed after the
     * first read; a value of 1 asks onDanceInfoLoaded to preselect the matching category.
     */
    val currentIndex by lazy { getStartIntExtra("index", 0) }

    override fun initData() {
        binding.tvOrgName.text = UserSession.org_name
        viewModel.loadDisplayInfo()
        viewModel.loadTimetable()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight().toInt()

        binding.viewLeftBg.apply {
            setupWith(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            setBlurRadius(10f)
        }

        initViewPager()
        initFunList()

        binding.ivBack.setSafeClickListener { finish() }
        binding.llMyClassTable.setSafeClickListener { openCourseSchedule() }
        binding.llChangeOrg.setSafeClickListener { onChangeOrgClick() }
        binding.ivMyCoursePop.isVisible = false
        binding.tvDrainageClass.setSafeClickListener { viewModel.loadVideoList() }
        binding.ivDrainageHelp.setSafeClickListener { showRuleDialog() }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        // Each observer is tied to this activity's lifecycle, so updates stop after it is
        // destroyed.
        viewModel.getHasData().observe(this) { updateClassTableVisibility(it) }

        viewModel.getRedPoint().observe(this) { updateOrgRedDot(it) }

        LiveEventBus.get("event_change_org", Organization::class.java)
            .observe(this, Observer<Organization> { org -> onOrgChangeEvent(org) })

        viewModel.getOrganization().observe(this) { updateOrgName(it) }

        // A successful profile completion reloads user info, the same reload that follows every
        // organization name update.
        LiveEventBus.get("event_improve_profile_success", Boolean::class.java)
            .observe(this, Observer<Boolean> { viewModel.loadUserInfo() })

        viewModel.getDisplayInfo().observe(this) { info ->
            onDanceInfoLoaded(info)
        }
    }

    /**
     * Swiping is disabled, so the page changes only when a function-list item is clicked or a
     * category is preselected on load; offscreenPageLimit keeps up to four pages on each side of
     * the current one.
     */
    private fun initViewPager() {
        binding.viewPager2.apply {
            isUserInputEnabled = false
            offscreenPageLimit = 4
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
        }
    }

    private fun initFunList() {
        // The pixel spacing is rounded by adding 0.5 before truncating, e.g. density 2.75 gives 12
        // * 2.75 + 0.5 = 33.5, which becomes 33 px.
        binding.rvFunction.apply {
            layoutManager = LinearLayoutManager(this@OrgBuildingActivity)
            // 12dp item spacing converted to pixels
            addItemDecoration(LinearItemDecoration((12f * getCurrentResources().displayMetrics.density + 0.5f).toInt()))
            adapter = funAdapter
        }
        // Positions in the function list map one-to-one onto pager pages, so both adapters must
        // hold the same category order.
        funAdapter.setOnItemClickListener { _, _, position ->
            binding.viewPager2.setCurrentItem(position, false)
            funAdapter.selectedPosition = position
            funAdapter.notifyDataSetChanged()

            val category = funAdapter.items[position]
            // baseCategory "600" and "700" get their own tracking events, and every other category
            // is tracked as a course click.
            when (category.baseCategory) {
                "600" -> EventTracker.track(eventName = "school_homework_tab_click", pageName = "school")
                "700" -> EventTracker.track(eventName = "school_grade_tab_click", pageName = "school")
                else -> EventTracker.track(eventName = "school_course_click", pageName = "school")
            }
        }
    }

    private fun openCourseSchedule() {
        // Starts the schedule screen from whichever activity is on top; if there is none, nothing
        // opens but the click is still tracked.
        ActivityUtils.getTopActivity()?.let { topActivity ->
            topActivity.startActivity(Intent(topActivity, MyCourseScheduleActivity::class.java))
        }
        EventTracker.track(eventName = "school_schedule_click", pageName = "school")
    }

    private fun showRuleDialog() {
        showDialogFragment(RuleDialog(), bundle = Bundle().apply {
            putString("rule", "1.使用运行学员端的手机，投屏到电视等大屏幕设备上作测评体验。\n" +
                    "2.使用运行教师端的手机，控制孩子体验的顺序。\n" +
                    "3.学员端画面上的二维码，家长扫码后，需要填写姓名及手机号，接收并填写验证码，成功提交后，才会显示在教师端排队队列中。新用户会成为机构的学员线索。\n" +
                    "4.排队队列每日重置清零，当天扫码排队的家长，只能在当天安排体验。")
        })
    }

    private fun onChangeOrgClick() {
        // The callback reloads the red point after the dialog, so the organization badge reflects
        // the latest state.
        showDialogOnTopActivity(ChangeOrgDialog()) {
            viewModel.loadRedPoint()
        }
        EventTracker.track(eventName = "school_switch_click", pageName = "school")
    }

    private fun updateClassTableVisibility(hasData: Boolean) {
        binding.llMyClassTable.isVisible = hasData
    }

    private fun updateOrgRedDot(point: HomeworkRedPoint) {
        // The badge shows only when isOrgRedDot is exactly 1; any other value hides it.
        binding.orgMsgPoint.isVisible = point.isOrgRedDot == 1
    }

    private fun onOrgChangeEvent(org: Organization) {
        // A null or empty id shows a failure toast and leaves the current organization unchanged.
        if (org.id.isNullOrEmpty()) {
            showDefaultToast("切换机构失败")
            return
        }
        viewModel.switchOrg(org)
    }

    private fun updateOrgName(org: Organization) {
        // A null name is shown as empty text, and every organization emission also triggers a
        // user-info reload.
        binding.tvOrgName.text = org.name.orEmpty()
        viewModel.loadUserInfo()
    }

    private fun onDanceInfoLoaded(info: DisplayDanceInfo?) {
        // A null result is ignored, so the lists and pages keep whatever they showed before.
        if (info == null) return

        // The drainage group is shown only when isOpenPromotion is the string "1".
        binding.groupDrainage.isVisible = info.isOpenPromotion == "1"

        funAdapter.submitList(info.categoryTreeVOList)
        // The pager gets an empty list when the category list is null, so it clears its pages
        // instead of keeping old ones.
        pagerAdapter.updateCategories(info.categoryTreeVOList ?: arrayListOf())

        val categoryCount = info.categoryTreeVOList?.size ?: 0
        // Scans for the first category with id 2 or the matching name, posts whether showLevelList
        // equals 1, and stops at that first match. With currentIndex 1 and the match at position
        // 3, both the list selection and the pager move to 3.
        for (index in 0 until categoryCount) {
            val category = info.categoryTreeVOList!![index]
            if (category.id == 2L || category.categoryName == "民间舞考级") {
                val showLevelResult = info.showLevelList == 1
                LiveEventBus.get<Boolean>("event_refresh_dance_list").post(showLevelResult)
                if (currentIndex == 1) {
                    funAdapter.selectedPosition = index
                    funAdapter.notifyDataSetChanged()
                    binding.viewPager2.setCurrentItem(index, false)
                }
                break
            }
        }

        // These refresh events are posted on every non-null load, whether or not a matching
        // category was found.
        LiveEventBus.get<Boolean>("event_refresh_org_exercise").post(true)
        LiveEventBus.get<Boolean>("event_refresh_org_homework_list").post(true)

        // An orgState of "1" or "2" shows a non-cancelable status dialog and skips the profile
        // check; any other state goes straight to the profile check.
        if (info.orgState == "1" || info.orgState == "2") {
            val dialog = OrgStatusDialog()
            dialog.arguments = Bundle().apply {
                putString("org_status", info.orgState)
                putString("org_name", info.organizationName)
            }
            showDialogFragment(dialog, cancelable = false)
        } else {
            showImproveProfileIfNeeded()
        }
    }

    fun showChangeOrgDialog() {
        // Passes dismiss_request as true and shows the dialog as non-cancelable, so the user
        // cannot back out of it.
        val dialog = ChangeOrgDialog()
        dialog.arguments = Bundle().apply {
            putBoolean("dismiss_request", true)
        }
        showDialogFragment(dialog, cancelable = false)
    }

    fun showImproveProfileIfNeeded() {
        // Prompts, non-cancelably, when the level is unavailable or there is no student id; either
        // condition alone is enough.
        if (!UserSession.level_available || UserSession.accountStudentId.isEmpty()) {
            showDialogOnTopActivity(ImproveProfileDialog(), cancelable = false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTracker.track(eventName = "school_exit_click", pageName = "school")
        // The scorer release runs on the Default dispatcher in a new scope, so it continues after
        // this activity is gone.
        CoroutineScope(Dispatchers.Default).launch {
            DanceScorer.release()
        }
    }

    /**
     * Dark status-bar text is used only outside night mode; the navigation bar below follows the
     * same rule.
     */
    fun isStatusBarDarkFont(): Boolean = !isNightMode()

    fun isNavigationBarDarkFont(): Boolean = !isNightMode()

    /**
     * Masks uiMode down to its night bits, so other uiMode flags do not affect the result.
     */
    private fun isNightMode() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
