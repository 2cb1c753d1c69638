/*
 * Lists the user's test reports. Three filter buttons (all, "1", "2") each reload the list from
 * getTestReports and mark the chosen button as selected. The last filter is kept so the loading
 * view's retry repeats it, and initData starts with all. Tapping a row opens a full-screen H5
 * report page built from the row's detail and report ids.
 */
package com.valneria.itiaowu.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.openH5Page
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ActivityBodyReportBinding
import com.valneria.itiaowu.databinding.ItemReportBinding
import com.valneria.itiaowu.entity.TestReport
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * My body-test reports, all or by test (1 body photo test, 2 dance test); a tap opens the report page.
 */
class BodyReportActivity : BaseActivity<ActivityBodyReportBinding>() {
    private val binding by lazy { ActivityBodyReportBinding.inflate(layoutInflater) }
    private val adapter = ReportAdapter()
    /**
     * "" means no filter; retry reuses whatever was last chosen.
     */
    private var reportType = ""

    override fun createBinding() = binding

    override fun initView() {
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.rvReport.layoutManager = LinearLayoutManager(this)
        binding.rvReport.adapter = adapter
        binding.btnAll.setDebouncedClickListener { load("") }
        binding.btnBody.setDebouncedClickListener { load("1") }
        binding.btnDance.setDebouncedClickListener { load("2") }
        binding.loadingView.setOnRetryListener { load(reportType) }
        // Reads the adapter's current items, so the position matches the list last submitted.
        adapter.setOnItemClickListener { _, _, position ->
            val report = adapter.items[position]
            // Reports of type "1" open the body-test page and all others open the dance-test page;
            // missing ids are sent as empty strings.
            openH5Page(if (report.reportType == "1") H5Constants.getBodyTestReport(report.reportDetailId ?: "", report.reportId ?: "")
                else H5Constants.getDanceTestReport(report.reportDetailId ?: "", report.reportId ?: ""), fullScreen = true)
        }
    }

    override fun initData() = load("")

    private fun load(type: String) {
        reportType = type
        // Exactly one button is selected for each of "", "1" and "2".
        binding.btnAll.isSelected = type == ""
        binding.btnBody.isSelected = type == "1"
        binding.btnDance.isSelected = type == "2"
        binding.loadingView.showLoading()
        launchRequest(request = { getApiService().getTestReports(type) }, onSuccess = {
            binding.loadingView.setViewVisible(it.isNullOrEmpty())
            adapter.submitList(it)
        }, onError = { binding.loadingView.showError() })
    }

    class ReportAdapter : BaseQuickAdapter<TestReport, CommonHolder<ItemReportBinding>>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            CommonHolder(ItemReportBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: CommonHolder<ItemReportBinding>, position: Int, item: TestReport?) {
            // A null item leaves both texts empty.
            holder.binding.tvName.text = item?.reportTypeName
            holder.binding.tvTime.text = item?.createTime
        }
    }
}
