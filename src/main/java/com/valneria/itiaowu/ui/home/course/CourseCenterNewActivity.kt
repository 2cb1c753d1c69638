/*
 * Loads the course menus and lists them as image cards in a vertical RecyclerView. initView sets
 * up the list and makes the loading view's retry rerun initData. initData shows loading, then
 * tells the loading view whether the result was empty and submits it, or switches the view to its
 * error state. MenuAdapter binds each menu's image and hot and new badges. A tap starts
 * CourseCenterSubActivity with the menu type packed into a nested bundle.
 */
package com.valneria.itiaowu.ui.home.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.loadImage
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ActivityCourseCenterNewBinding
import com.valneria.itiaowu.databinding.ItemCourseNewBinding
import com.valneria.itiaowu.entity.CourseCenterItemInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * The course center: one card per course menu (levels, trial classes, games, organization courses, picture books,
 * special courses); a card opens that menu's course list.
 */
class CourseCenterNewActivity : BaseActivity<ActivityCourseCenterNewBinding>() {

    private val binding by lazy { ActivityCourseCenterNewBinding.inflate(layoutInflater) }
    private val menuAdapter = MenuAdapter()

    override fun createBinding() = binding

    override fun initView() {
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.rvCourse.layoutManager = LinearLayoutManager(this)
        binding.rvCourse.adapter = menuAdapter
        binding.loadingView.setOnRetryListener { initData() }
    }

    override fun initData() {
        binding.loadingView.showLoading()
        // setViewVisible gets true when the list is null or empty. submitList still receives the
        // list as it came, null included.
        launchRequest(request = { getApiService().getCourseMenus() }, onSuccess = {
            binding.loadingView.setViewVisible(it.isNullOrEmpty())
            menuAdapter.submitList(it)
        }, onError = { binding.loadingView.showError() })
    }

    class MenuAdapter : BaseQuickAdapter<CourseCenterItemInfo, CommonHolder<ItemCourseNewBinding>>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            CommonHolder(ItemCourseNewBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: CommonHolder<ItemCourseNewBinding>, position: Int, item: CourseCenterItemInfo?) {
            holder.binding.ivCourse.loadImage(item?.menuPath)
            // The flags are strings: only exactly "1" shows a badge. A null item or any other
            // value hides it.
            holder.binding.ivHot.isVisible = item?.isHot == "1"
            holder.binding.ivNew.isVisible = item?.isNew == "1"
            holder.itemView.setDebouncedClickListener {
                // The course type travels inside a Bundle stored under
                // "bundle_key_start_activity", not as a top-level extra. A menuType that is null
                // or not a number, e.g. "abc", is sent as 0.
                context.startActivity(Intent(context, CourseCenterSubActivity::class.java)
                    .putExtra("bundle_key_start_activity", Bundle().apply { putInt("courseType", item?.menuType?.toIntOrNull() ?: 0) }))
            }
        }
    }
}
