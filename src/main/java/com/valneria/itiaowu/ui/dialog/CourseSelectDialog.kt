/*
 * Shows a bottom dialog that lists the courses passed in the "courseList" argument, with an
 * all-courses entry placed first. Tapping a row posts that CourseBalanceInfo on the
 * "event_course_schedule_select" LiveEventBus channel and closes the dialog. The course list is
 * read from the arguments only when first used, so the arguments must be set before the view is
 * ready. The inner adapter calls back into the dialog to post the event and dismiss it.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogCourseSelectBinding
import com.valneria.itiaowu.databinding.ItemCourseSelectBinding
import com.valneria.itiaowu.entity.CourseBalanceInfo

class CourseSelectDialog : BaseDialogFragment(
    R.layout.dialog_course_select,
    animationRes = R.style.BottomDialogAnim
) {

    /**
     * The binding is built from requireView, so it can only be used once the view exists, from
     * onViewReady onward.
     */
    private val binding: DialogCourseSelectBinding by viewBinding { fragment -> DialogCourseSelectBinding.bind(fragment.requireView()) }

    /**
     * API 33 and later use the typed overload; older levels use the deprecated untyped one, hence
     * the suppression. A missing bundle or key gives null, and the dialog then lists only the
     * leading entry.
     */
    @Suppress("DEPRECATION")
    private val courseList: ArrayList<CourseBalanceInfo>? by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelableArrayList("courseList", CourseBalanceInfo::class.java)
            else -> arguments?.getParcelableArrayList("courseList")
        }
    }

    /**
     * Lazy, so one adapter instance is reused.
     */
    private val adapter: CourseSelectAdapter by lazy { createAdapter() }

    private fun createAdapter(): CourseSelectAdapter = CourseSelectAdapter()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivBack.setDebouncedClick {
            dismiss()
        }
        binding.rvCourse.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@CourseSelectDialog.adapter
        }

        // Leading entry that stands for all courses
        val mutableList: MutableList<CourseBalanceInfo> = mutableListOf()
        // This entry goes through the same click path as real courses, so observers receive it
        // like any other selection.
        mutableList.add(CourseBalanceInfo(
            "",
            "全部课程",
            null
        ))

        // Passed courses follow the leading entry in argument order, and duplicates are kept. For
        // example, two passed courses give three rows.
        courseList?.let {
            mutableList.addAll(it)
        }

        // A new list is submitted each time the view is ready, so a recreated view rebuilds the
        // whole list.
        adapter.submitList(mutableList)

    }


    /**
     * The adapter is inner so that rows can reach the enclosing dialog to dismiss it.
     */
    inner class CourseSelectAdapter : BaseQuickAdapter<CourseBalanceInfo, CommonHolder<ItemCourseSelectBinding>>() {

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: CommonHolder<ItemCourseSelectBinding>, position: Int, item: CourseBalanceInfo?) {
            // A null item binds nothing.
            item?.run {
                holder.binding.course.text = courseName
                // A new listener is set on each bind, so a recycled row always captures its
                // current item.
                holder.itemView.setDebouncedClick {
                    selectCourse(item, this@CourseSelectDialog)
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonHolder<ItemCourseSelectBinding> {
            return CommonHolder(ItemCourseSelectBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        /**
         * The event is posted before the dialog is dismissed.
         */
        private fun selectCourse(info: CourseBalanceInfo, dialog: CourseSelectDialog) {
            LiveEventBus.get<CourseBalanceInfo>("event_course_schedule_select").post(info)
            dialog.dismiss()
        }

    }

}
