/*
 * Lets the user pick one child from a horizontal list and switch the active account to that child,
 * or open a dialog to add a new one. The list comes from the "childList" argument when one is
 * passed; otherwise it is fetched, and the entry whose id matches the session's student id is
 * marked as selected. Tapping an entry updates selectedId and the selection flags. The use button
 * calls switchChild, and only when that succeeds does loadCurrentChild run. A successful profile
 * fetch there saves the user, posts a change event carrying the parsed deep link parameter and
 * dismisses. A refresh event from the bus reloads the list.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.showDefaultToast
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.common.functions.showLoadingDialog as toggleLoading
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogAuthSelectChildBinding
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.ChildExamParam
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.account.ChildAdapter
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration

class AuthSelectChildDialog : BaseDialogFragment(R.layout.dialog_auth_select_child) {

    val binding by viewBinding(DialogAuthSelectChildBinding::bind)
    val adapter by lazy { ChildAdapter() }
    private val deepLinkParam by lazy { parseDeepLinkParam() }
    /**
     * Set only in onViewReady from the arguments. The fetched list is handed straight to the
     * adapter and is never stored here.
     */
    var childList: ArrayList<UserInfo>? = null
    /**
     * An empty value means nothing is chosen, so the use button shows a toast instead of
     * switching.
     */
    var selectedId: String = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Spacing example: at density 3.0, 12 * 3 + 0.5 = 36.5, which toInt truncates to 36 px.
        // The added 0.5 makes the conversion round to the nearest pixel rather than always down.
        with(binding.rvChildren) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@AuthSelectChildDialog.adapter
            // 12dp spacing converted to pixels
            addItemDecoration(HorizontalDecoration(0, (12f * getCurrentResources().displayMetrics.density + 0.5f).toInt()))
        }

        binding.btnCreate.setDebouncedClick {
            openAddChildDialog()
        }

        binding.btnUse.setDebouncedClick {
            if (selectedId.isNotEmpty()) {
                switchChild(selectedId)
            } else {
                showDefaultToast("请选择宝贝")
            }
        }

        selectedId = getStringArgument("selectId")
        childList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("childList", UserInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<UserInfo>("childList")
        }
        adapter.setItemClickListener {
            onChildItemClicked(it)
        }

        // The create button is hidden at three or more entries. A null list counts as zero, so the
        // button stays visible until loadChildList repeats the same check on the fetched list.
        binding.btnCreate.isGone = (childList?.size ?: 0) >= 3

        // The list is fetched only when no non-empty list was passed in. With a passed list, the
        // selection comes from the "selectId" argument and the item flags are used as they arrive.
        if (childList.isNullOrEmpty()) {
            loadChildList()
        } else {
            adapter.submitList(childList)
        }

        LiveEventBus.get("event_refresh_account_child_list", Boolean::class.java).observe(this) {
            onRefreshEvent(it)
        }
    }

    private fun parseDeepLinkParam(): DeepLinkParam? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable<DeepLinkParam>("key_deep_link_param", DeepLinkParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<DeepLinkParam>("key_deep_link_param")
        }
    }

    fun loadChildList() {
        launchRequest(
            request = {
                getApiService().getChildList()
            },
            onSuccess = { list ->
                binding.btnCreate.isGone = (list?.size ?: 0) >= 3
                if (!list.isNullOrEmpty()) {
                    // If no item matches the session's student id, selectedId keeps whatever value
                    // was read from the arguments.
                    list.forEach { item ->
                        item.isItemSelect = item.id == UserSession.instance.accountStudentId
                        if (item.isItemSelect) {
                            selectedId = item.id ?: ""
                        }
                    }
                }
                adapter.submitList(list)
            },
            onError = {
                showDefaultToast(it)
            },
            showLoading = true,
        )
    }

    private fun onRefreshEvent(refresh: Boolean) {
        loadChildList()
    }

    private fun onChildItemClicked(userInfo: UserInfo) {
        selectedId = userInfo.id ?: ""
        // The flags are changed in place on the adapter's current items, so a full
        // notifyDataSetChanged is used to redraw every row.
        adapter.items.forEach {
            it.isItemSelect = it.id == selectedId
        }
        adapter.notifyDataSetChanged()
    }

    private fun openAddChildDialog() {
        activity?.let {
            it.showDialogFragment(AddChildDialog())
        }
    }

    fun loadCurrentChild() {
        launchRequest(
            request = {
                getApiService().getUserInfo()
            },
            onSuccess = { userInfo ->
                hideLoadingDialog()
                if (null != userInfo) {
                    UserSession.instance.saveUserInfo(userInfo)
                    showDefaultToast("已切换到 ${userInfo.studentName}")

                    // Receivers get both the deep link parameter from the arguments (null if
                    // absent) and the freshly fetched user.
                    LiveEventBus.get<ChildExamParam>("event_change_baby_and_go_exam")
                        .post(ChildExamParam(deepLinkParam = deepLinkParam, userInfo = userInfo))

                    dismiss()

                } else {
                    showDefaultToast("切换获取信息失败")
                }
            },
            onError = {
                showErrorToast(it)
            },
        )
    }

    fun switchChild(id: String) {
        // The loading dialog stays up through changeChild and loadCurrentChild. Each exit path of
        // the two requests calls hideLoadingDialog, either directly or through showErrorToast.
        toggleLoading()

        launchRequest(
            request = {
                getApiService().changeChild(id)
            },
            onSuccess = {
                if (true == it) {
                    // The session id is updated before the profile fetch, so it stays changed even
                    // if loadCurrentChild then fails.
                    UserSession.instance.accountStudentId = id
                    loadCurrentChild()
                } else {
                    hideLoadingDialog()
                    showDefaultToast("切换失败")
                }
            },
            onError = {
                showErrorToast(it)
            },
        )
    }

    /**
     * All request failures go through here, so hideLoadingDialog always runs before the toast.
     */
    private fun showErrorToast(message: String?) {
        hideLoadingDialog()
        showDefaultToast(message)
    }
}
