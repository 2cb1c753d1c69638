/*
 * Shows a dialog that lists reward details in a horizontal RecyclerView. The list comes from a
 * parcelable array argument and is handed to the adapter once the view is ready. Tapping the close
 * image dismisses the dialog.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogOperationHomeworkBinding
import com.valneria.itiaowu.entity.RewardDetail
import com.valneria.itiaowu.ui.adapter.OperationHomeworkAdapter

class OperationHomeworkDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_operation_homework,
) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogOperationHomeworkBinding.bind(fragment.requireView())
    }

    private val adapter by lazy { OperationHomeworkAdapter() }

    /**
     * Uses the typed getParcelableArrayList on Android 13 and later and the deprecated untyped
     * form on older versions. A missing bundle or key yields an empty list, so submitList never
     * receives null.
     */
    private val rewardList: ArrayList<RewardDetail> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("reward_list", RewardDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<RewardDetail>("reward_list")
        } ?: ArrayList()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.closeImage.setDebouncedClick {
            dismiss()
        }
        binding.rewardsList.run {
            // Horizontal and not reversed, so rewards scroll sideways in list order.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@OperationHomeworkDialog.adapter
        }
        adapter.submitList(rewardList)
    }
}
