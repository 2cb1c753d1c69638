/*
 * Lets the user pick one of their children from a horizontal list and switch the session to that
 * child. loadChildren fetches the list and preselects the child whose id equals
 * UserSession.accountStudentId, item taps move the selection, and the confirm button passes the
 * chosen id to switchChild. selectedChildId and selectedChildName are shared by the load callback,
 * the tap callback and switchChild, whose success toast shows the stored name. Only on a true
 * response is the session id updated, two LiveEventBus events posted and the dialog closed.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.showDefaultToast
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogSelectChildBinding
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.account.ChildAdapter
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration

/**
 * 选择孩子弹窗。
 *
 * 获取当前用户所有孩子列表，支持选中切换，切换成功后通过 LiveEventBus 通知。
 */
class SelectChildDialog : BaseDialogFragment(R.layout.dialog_select_child, 0, false, false, false, true) {

    val binding by viewBinding { fragment ->
        DialogSelectChildBinding.bind(fragment.requireView())
    }

    /**
     * Created once per dialog; the tap listener and loadChildren both work on this same instance.
     */
    private val adapter by lazy {
        ChildAdapter()
    }

    /** 当前选中的孩子 ID */
    private var selectedChildId: String = ""
    /**
     * Kept beside the id only so the success toast can show which child was chosen.
     */
    private var selectedChildName: String = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 初始化 RecyclerView
        binding.rvChildren.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvChildren.adapter = adapter
        val density = getCurrentResources().displayMetrics.density
        // Converts 12dp to pixels, rounded by adding 0.5 before truncating: at density 2.75, 33.0
        // + 0.5 becomes 33.
        val spanBetween = (12 * density + 0.5f).toInt()
        binding.rvChildren.addItemDecoration(HorizontalDecoration(0, spanBetween))

        // 孩子选中回调
        adapter.setItemClickListener { userInfo ->
            selectedChildId = userInfo.id ?: ""
            // A null id becomes an empty string, which the confirm button treats as no selection.
            selectedChildName = userInfo.studentName ?: ""
            // 刷新选中状态
            adapter.items.forEach { child ->
                child.isItemSelect = (child.id == selectedChildId)
            }
            // The whole list is redrawn because the previously selected item and the new one both
            // change their flag.
            adapter.notifyDataSetChanged()
        }

        // 确认按钮
        binding.btnConfirm.setDebouncedClick {
            // The id stays empty until a child is preselected on load or tapped, so confirm does
            // nothing before then.
            if (selectedChildId.isNotEmpty()) {
                switchChild(selectedChildId)
            }
        }

        // 加载孩子列表
        loadChildren()
    }

    /**
     * 加载孩子列表。
     */
    private fun loadChildren() {
        // Null or empty results skip preselection and are still submitted to the adapter.
        launchRequest(
            true,
            request = { getApiService().getChildren() },
            onSuccess = { children ->
                if (!children.isNullOrEmpty()) {
                    // 标记当前已选中的孩子
                    for (child in children) {
                        // If no child matches the session id, the selection keeps its previous
                        // value; if several match, the last one wins.
                        child.isItemSelect = (child.id == UserSession.accountStudentId)
                        if (child.isItemSelect) {
                            selectedChildId = child.id ?: ""
                            selectedChildName = child.studentName ?: ""
                        }
                    }
                }
                adapter.submitList(children)
            },
            onError = { message ->
                showDefaultToast(message)
            }
        )
    }

    /**
     * 切换孩子。
     */
    fun switchChild(id: String) {
        launchRequest(
            true,
            request = { getApiService().changeChild(id) },
            onSuccess = { success ->
                if (success == true) {
                    // Any response other than exactly true, including null, takes the failure
                    // branch and leaves the session unchanged.
                    UserSession.accountStudentId = id
                    // 通知刷新
                    LiveEventBus.get<Boolean>("event_change_baby_success").post(true)
                    // Both events carry true; listeners elsewhere react to the switch.
                    LiveEventBus.get<Boolean>("event_join_org_update_user_info").post(true)
                    dismiss()
                    // The name comes from the stored selection, not from the id passed in.
                    showDefaultToast("已切换到 $selectedChildName")
                } else {
                    // Shown when the request completes but the server does not confirm the switch;
                    // the dialog stays open.
                    showDefaultToast("切换失败")
                }
            },
            onError = { message ->
                showDefaultToast(message)
            }
        )
    }
}
