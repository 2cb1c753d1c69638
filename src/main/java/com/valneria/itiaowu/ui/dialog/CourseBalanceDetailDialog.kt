/*
 * Shows a read-only list of course-balance entries passed in under "dataList", headed by the
 * "title" argument. It sends no request. The rows are handed to the adapter once the view is
 * ready. Each row shows how long the entry is valid and how much remains, with the unit chosen by
 * the entry's payType.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getOptionalStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSingleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogCourseBalanceDetailBinding
import com.valneria.itiaowu.databinding.ItemBalanceDetailBinding
import com.valneria.itiaowu.entity.BalanceInfo
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration

/**
 * @Description: 课时余额详情
 */
@Suppress("DEPRECATION")
class CourseBalanceDetailDialog : BaseDialogFragment(
    R.layout.dialog_course_balance_detail) {
    private val binding: DialogCourseBalanceDetailBinding by viewBinding(CourseBalanceBindingFactory())

    /**
     * API 33 and above use the typed getter, and older versions use the deprecated one, which is
     * the reason for the class-level suppression. The value is null when there are no arguments or
     * no such key.
     */
    private val dataList: ArrayList<BalanceInfo>? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList(
                "dataList", BalanceInfo::class.java
            )
        } else arguments?.getParcelableArrayList("dataList")
    }

    private val title: String? by lazy { getOptionalStringArgument("title") }

    private val adapter by lazy { BalanceDetailAdapter() }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.closeIcon.setOnSingleClick {
            dismiss()
        }
        binding.titleText.text = "《${title}》"
        binding.detailList.layoutManager = LinearLayoutManager(activity)
        // 4dp converted to pixels
        val density = getCurrentResources().displayMetrics.density
        // Adding 0.5 before toInt rounds to the nearest pixel, e.g. density 2.75 gives 11.5, which
        // becomes 11px.
        binding.detailList.addItemDecoration(
            LinearItemDecoration(
                (4 * density + 0.5f).toInt()
            )
        )
        binding.detailList.adapter = adapter
        adapter.submitList(dataList)
    }

    private inner class BalanceDetailAdapter :
        BaseQuickAdapter<BalanceInfo, CommonHolder<ItemBalanceDetailBinding>>() {

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(
            holder: CommonHolder<ItemBalanceDetailBinding>, position: Int, item: BalanceInfo?
        ) {
            val bind = holder.binding
            item ?: return
            // A null or empty expireDate is shown as permanently valid.
            if (item.expireDate.isNullOrEmpty()) bind.tvDate.text = "永久有效"
            else bind.tvDate.text = "有效期至：${item.expireDate}"
            // Remaining values are printed as Double for "1" and "2", so "3" shows as 3.0.
            // Unparsable values show 0. A payType other than "1", "2" or "4" leaves tvLeft
            // untouched.
            when (item.payType) {
                "1" -> bind.tvLeft.text =
                    "剩余：${(item.remainClasses?.toDoubleOrNull() ?: 0.0)}课时"

                "2" -> bind.tvLeft.text =
                    "剩余：${(item.remainAmount?.toDoubleOrNull() ?: 0.0)}元"

                "4" -> bind.tvLeft.text =
                    "剩余：${(item.remainPeriod?.toIntOrNull() ?: 0)}天"
            }
        }

        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): CommonHolder<ItemBalanceDetailBinding> {
            // attachToRoot is false so that the RecyclerView does the attaching, while the row
            // still takes its layout params from parent.
            return CommonHolder(
                ItemBalanceDetailBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

    }

    /**
     * The factory calls requireView(), so it works only after the dialog's view exists.
     */
    private class CourseBalanceBindingFactory : (Fragment) -> DialogCourseBalanceDetailBinding {
        override fun invoke(fragment: Fragment): DialogCourseBalanceDetailBinding {
            return DialogCourseBalanceDetailBinding.bind(fragment.requireView())
        }
    }
}
