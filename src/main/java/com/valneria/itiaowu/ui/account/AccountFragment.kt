/*
 * Shows the account page: the not-logged-in hint, the phone number and student name, and a
 * horizontal list of children. Data comes from a PersonalCenterViewModel shared with the host
 * activity, and reloads are triggered by LiveEventBus events. Observers are registered in
 * onViewCreated, and the child list is requested straight away only when the session is logged in;
 * otherwise the login-success event requests it. The manage button toggles manageMode, which
 * drives the adapter's edit mode and the visibility of the phone edit icon.
 */
package com.valneria.itiaowu.ui.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.checkLoginAndRun as navigateToLogin
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentAccountCenterBinding
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.ui.dialog.ModifyPhoneDialog
import com.valneria.itiaowu.ui.viewmodel.PersonalCenterViewModel
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import app.tracker.EventTracker
import app.user.UserSession

class AccountFragment : Fragment(R.layout.fragment_account_center) {

    /**
     * Bound from the view inflated from R.layout.fragment_account_center, so it is usable only
     * while that view exists.
     */
    private val binding by viewBinding(FragmentAccountCenterBinding::bind)
    /**
     * Scoped to the host activity, so other screens of that activity see the same LiveData.
     */
    private val viewModel by activityViewModels<PersonalCenterViewModel>()
    private val childAdapter by lazy { ChildAdapter() }

    /**
     * Lives on the fragment instance, so it survives view recreation and is reapplied to ivEdit
     * when the view is created again.
     */
    private var manageMode = false

    /**
     * 刷新学员名称
     */
    private fun refreshStudentInfo(isRefreshing: Boolean) {
        viewModel.fetchUserInfo(isRefreshing)
    }

    /**
     * The argument is ignored; selection is recomputed from UserSession's accountStudentId. For
     * example, with items A and B and accountStudentId B, only B ends up selected, and add-button
     * items are left untouched.
     */
    private fun updateSelectedItems(isCurrentSelect: Boolean?) {
        childAdapter.items.forEach {
            if (!it.isAddBtn) {
                it.isItemSelect = it.id == UserSession.instance.accountStudentId
            }
        }
        // A full rebind is used because any non-add item's selected flag may have changed.
        childAdapter.notifyDataSetChanged()
    }

    /**
     * 注册所有的观察者
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // 用户个人信息更新
        viewModel.getUserInfoLiveData().observe(viewLifecycleOwner) {
            onUserInfoChanged(it)
        }

        // 注册观察者，监听宝贝列表数据变化
        viewModel.getBabyListLiveData().observe(viewLifecycleOwner) {
            onChildListChanged(it)
        }

        // 登录成功
        LiveEventBus.get("event_login_success", Boolean::class.java)
            .observe(viewLifecycleOwner) { isFromModifyPhone ->
                onLoginSuccess(isFromModifyPhone)
            }

        // The Boolean carried by this event is ignored; onRefreshChildList always forces a reload.
        LiveEventBus.get("event_refresh_account_child_list", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                onRefreshChildList(it)
            }

        // The event's Boolean is passed straight through as the isRefreshing flag of
        // fetchUserInfo.
        LiveEventBus.get("event_refresh_account_student_info", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                refreshStudentInfo(it)
            }
        // Re-marks the selected child whenever the switched value is emitted, for example after
        // switchBaby.
        viewModel.getBabySwitched().observe(viewLifecycleOwner) {
            updateSelectedItems(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the initial state from the session; onUserInfoChanged re-evaluates it on every
        // user-info update.
        binding.llNotLogin.isVisible = !UserSession.instance.is_login
        binding.llNotLogin.setOnClickListener {
            onLoginHintClick(it)
        }
        binding.tvLogin.setSafeClickListener {
            openLoginPage()
        }

        //RecyclerView set layoutManger,adapter,ItemDecoration
        binding.rvChildren.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvChildren.adapter = childAdapter
        // Adds 12dp of spacing, converted to pixels with rounding. With a density of 2.75, 12 ×
        // 2.75 + 0.5 = 33.5, which truncates to 33 px.
        binding.rvChildren.addItemDecoration(
            HorizontalDecoration(
                0,
                (12 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            )
        )
        // Hidden until logged in; onLoginSuccess shows it later.
        binding.btnManage.isVisible = UserSession.instance.is_login
        binding.ivEdit.isVisible = manageMode
        binding.btnManage.setSafeClickListener {
            // Each tap flips manageMode and keeps the adapter edit mode, the button label and the
            // edit icon in step with it.
            if (!manageMode) {
                manageMode = true
                childAdapter.setEditMode(true)
                binding.btnManage.text = "完成"
                binding.ivEdit.isVisible = true
            } else {
                manageMode = false
                childAdapter.setEditMode(false)
                binding.btnManage.text = "管理"
                binding.ivEdit.isVisible = false

            }
            //管理账号点击
            EventTracker.track(page = "settings", event = "settings_account_management_click")
        }
        //修改手机号
        binding.ivEdit.setSafeClickListener {
            activity?.let {
                it.showDialogFragment(ModifyPhoneDialog())
            }
        }
        childAdapter.setItemClickListener {
            onChildItemClick(it)
        }


        observeViewModel()
        // When logged out, the list is loaded later through onLoginSuccess instead.
        if (UserSession.instance.is_login) {
            viewModel.loadBabyList()
        }
    }

    /**
     * 用户信息发生变化
     */
    private fun onUserInfoChanged(userInfo: UserInfo) {

        binding.llNotLogin.isVisible = !UserSession.instance.is_login
        // 首页更新信息
        LiveEventBus.get<UserInfo>("event_update_user_info").post(userInfo)
        // Every user-info update also forces a child-list reload with the refresh flag set.
        viewModel.loadBabyList(true)
        userInfo.let {
            binding.tvPhoneNum.text = it.parentMobile
            binding.tvUsername.text = it.studentName
        }

    }

    /**
     * 宝贝列表发生变化
     */
    private fun onChildListChanged(childList: ArrayList<UserInfo>) {
        childAdapter.submitList(childList)

    }

    /**
     * 登录成功
     */
    private fun onLoginSuccess(isFromModifyPhoneActivity: Boolean?) {
        // 显示管理按钮
        binding.btnManage.isVisible = true
        // Loads without the refresh flag, unlike the refresh-event and user-info paths, which pass
        // true.
        viewModel.loadBabyList()
    }

    // 拦截未登录提示区域的点击
    private fun onLoginHintClick(it: View) {
    }

    private fun openLoginPage() {
        navigateToLogin()
    }

    private fun onRefreshChildList(isRefreshing: Boolean?) {
        // 重新加载数据
        viewModel.loadBabyList(true)
    }

    /**
     * A child with a null id is switched using an empty string.
     */
    private fun onChildItemClick(userInfo: UserInfo) {
        // 切换宝贝
        viewModel.switchBaby(userInfo.id ?: "")
    }

}
