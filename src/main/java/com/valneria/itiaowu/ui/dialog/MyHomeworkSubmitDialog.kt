/*
 * Shows a full-height dialog on the right edge that lists the user's submitted homework in a
 * two-column grid, loaded page by page. Once the view is ready it shows a loading state, waits 300
 * ms and requests page 1. refresh() fetches whatever page currently holds, 12 items at a time. It
 * replaces the list on page 1 and appends on later pages. The trailing load-more footer increments
 * page before calling refresh(), and tapping a card opens the homework detail screen.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.loadImage
import app.helpers.setDpPadding
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogMyHomeworkSubmitBinding
import com.valneria.itiaowu.databinding.ItemMyHomeworkSubmitBinding
import com.valneria.itiaowu.entity.HomeworkSubmitInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.adapter.loadmore.DefaultLoadMoreAdapter
import com.valneria.itiaowu.ui.homework.HomeworkDetailActivity
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Deprecated("废弃")
class MyHomeworkSubmitDialog : BaseDialogFragment(
    R.layout.dialog_my_homework_submit,
    fullHeight = true,
    fullWidth = true,
    gravity = Gravity.END,
    themeRes = R.style.RightDialogAnim
) {
    /**
     * Binds to the fragment's existing view, so it may only be read after the view exists, from
     * onViewReady onward.
     */
    private val binding by viewBinding { fragment: Fragment ->
        DialogMyHomeworkSubmitBinding.bind(fragment.requireView())
    }
    private val adapter by lazy { HomeworkSubmitAdapter() }

    private var page = 1
    private var dataLoaded = false

    /**
     * The RecyclerView is given this helper's adapter rather than the plain item adapter, so the
     * trailing load-more footer is shown after the items.
     */
    private val loadStateAdapter by lazy {
        val mLoadMoreAdapter = DefaultLoadMoreAdapter()
        mLoadMoreAdapter.setOnLoadMoreListener(object :
            TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                // The page number advances before the request. If that request fails, onFailRetry
                // calls refresh() with the same, already advanced page, which asks for it again.
                page++
                refresh()
            }

            override fun onFailRetry() {
                refresh()
            }
        })
        QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(mLoadMoreAdapter).build()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setSafeClick { dismiss() }
        val rvHomeworkSubmit = binding.rvHomeworkSubmit
        rvHomeworkSubmit.layoutManager = GridLayoutManager(activity, 2)
        rvHomeworkSubmit.adapter = loadStateAdapter.adapter
        // dp -> px, rounded
        val horizontalSpace = (11 * appResources().displayMetrics.density + 0.5f).toInt()
        val verticalSpace = (12 * appResources().displayMetrics.density + 0.5f).toInt()
        val edgeSpace = (18 * appResources().displayMetrics.density + 0.5f).toInt()
        rvHomeworkSubmit.addItemDecoration(
            GridItemDecoration(
                rightDividerWidth = edgeSpace,
                leftDividerWidth = (18 * appResources().displayMetrics.density + 0.5f).toInt(),
                columnSpacing = horizontalSpace,
                rowSpacing = verticalSpace,
            )
        )

        binding.loadingView.setEmptyText("小朋友，你还没有提交练习哦~")
        // A failure on page 1 is shown through loadingView, so retrying from there starts again
        // from the first page.
        binding.loadingView.setOnRetryListener {
            page = 1
            dataLoaded = false
            refresh()
        }

        // Runs in the view's lifecycle scope, showing loading for 300 ms before the first request
        // and resetting paging state first.
        lifecycleScope.launch {
            binding.loadingView.showLoading()
            delay(300)
            dataLoaded = false
            page = 1
            refresh()
        }
    }

    private fun refresh() {
        launchRequest(
            request = {
                getApiService().getHomeworkPaperList(
                    CommonParam(
                        page = page,
                        pageSize = 12,
                        orgId = UserSession.organizationId
                    )
                )
            },
            onSuccess = { info ->
                val submitList = info?.records
                val totalPage = info?.pages ?: 0
                if (page == 1) {
                    // The empty view is shown when the first page is null or has no records.
                    binding.loadingView.setViewVisible(submitList.isNullOrEmpty())
                    adapter.submitList(submitList)
                    dataLoaded = true
                } else {
                    if (!submitList.isNullOrEmpty()) {
                        adapter.addAll(submitList)
                    } else {
                        // The trailing state set here is always replaced by the page < totalPage
                        // check below.
                        loadStateAdapter.trailingLoadState = LoadState.NotLoading.Complete
                    }
                }
                if (page < totalPage) {
                    // For example, with totalPage 3, page 2 leaves the footer Incomplete so more
                    // can load, and page 3 marks it Complete. A null response gives totalPage 0,
                    // so the state is Complete.
                    loadStateAdapter.trailingLoadState = LoadState.NotLoading.Incomplete
                } else {
                    loadStateAdapter.trailingLoadState = LoadState.NotLoading.Complete
                }
            },
            onError = {
                if (page > 1) {
                    // Errors on later pages are shown in the footer, keeping the items that are
                    // already listed.
                    loadStateAdapter.trailingLoadState = LoadState.Error(RuntimeException("加载出错"))
                } else {
                    binding.loadingView.showError()
                }
            }
        )
    }

    inner class SubmitHolder(val binding: ItemMyHomeworkSubmitBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HomeworkSubmitAdapter :
        BaseQuickAdapter<HomeworkSubmitInfo, SubmitHolder>() {
        /**
         * Inflates without attaching to the parent, since the RecyclerView attaches item views
         * itself.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SubmitHolder {
            val itemViewBinding = ItemMyHomeworkSubmitBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return SubmitHolder(itemViewBinding)
        }

        override fun onBindViewHolder(holder: SubmitHolder, position: Int, item: HomeworkSubmitInfo?) {
            // Null items are left unbound, so the holder keeps whatever it showed before.
            if (item == null) return
            holder.binding.run {
                clContent.setDpPadding(8, 3)
                cover.loadImage(item.cover)
                // Only the exact string "1" shows the commented label; any other value, including
                // null, shows the not-commented label.
                status.text = if (item.isComment == "1") "已点评" else "未点评"
                text.text = item.createTimeStr
                // The listener is set again on every bind, so a recycled holder opens the item it
                // currently shows.
                root.setSafeClick { openHomeworkDetail(item) }
            }
        }

        /**
         * Starts the detail screen from ActivityUtils' top activity instead of the dialog's own
         * context. If there is no top activity, the tap does nothing.
         */
        private fun openHomeworkDetail(item: HomeworkSubmitInfo) {
            val data = Bundle().apply {
                putString("key_homework_id", item.homeworkId)
                putString("key_homework_sub_id", item.subsetId)
                putString("key_enter_type", "2")
            }
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                // The detail arguments travel as one nested Bundle under a single extra key, not
                // as separate extras.
                Intent(topActivity, HomeworkDetailActivity::class.java).apply {
                    putExtra(
                        "bundle_key_start_activity",
                        data
                    )
                }.also { topActivity.startActivity(it) }
            }
        }
    }
}
