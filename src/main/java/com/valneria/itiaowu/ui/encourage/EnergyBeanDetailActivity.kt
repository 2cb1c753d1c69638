/*
 * Shows an energy-bean bill for one month: a year/month picker chooses the month, and the view
 * model fetches the bill. Picking a month stores the raw choice in selectedYear and selectedMonth,
 * then asks the view model for a "yyyy-MM" bill. The bill observer then rewrites that selection
 * from the bill's own month. Because the picker is seeded from those two fields, it always reopens
 * on the month last shown.
 */
package com.valneria.itiaowu.ui.encourage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setStatusBarStyle as initImmersionBar
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as singleClick
import com.valneria.itiaowu.databinding.ActivityEnergyBeanDetailBinding
import com.valneria.itiaowu.ui.adapter.EnergyBeanBillAdapter
import com.valneria.itiaowu.ui.dialog.ChooseYearMonthDialog
import com.valneria.itiaowu.ui.viewmodel.EnergyBeanViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EnergyBeanDetailActivity : BaseActivity<ActivityEnergyBeanDetailBinding>() {
    /**
     * Created lazily, so createBinding and every view access share one inflated layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityEnergyBeanDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: EnergyBeanViewModel by viewModels()

    private val adapter by lazy { EnergyBeanBillAdapter() }

    /**
     * Empty until the first bill arrives or a month is chosen, so the dialog gets empty year and
     * month arguments before that.
     */
    private var selectedYear: String = ""
    private var selectedMonth: String = ""

    override fun createBinding(): ActivityEnergyBeanDetailBinding = binding

    override fun initView() {
        initImmersionBar(darkFont = true)
        // Lets ImmersionBar adjust the title bar for the status bar, so the header is not drawn
        // under it.
        ImmersionBar.setTitleBar(this, binding.clTitle)

        binding.rvBill.apply {
            layoutManager = LinearLayoutManager(this@EnergyBeanDetailActivity)
            adapter = this@EnergyBeanDetailActivity.adapter
        }

        binding.ivBack.singleClick { finish() }

        binding.viewDateClick.singleClick {
            showYearMonthDialog()
        }
    }
    /**
     * The current selection is passed as string arguments under "year" and "month", and confirming
     * routes the pick to onYearMonthSelected.
     */
    private fun showYearMonthDialog() {
        val dialog = ChooseYearMonthDialog()
        val bundle = Bundle()
        bundle.putString("year", selectedYear)
        bundle.putString("month", selectedMonth)
        dialog.arguments = bundle
        dialog.setConfirmListener { year, month ->
            onYearMonthSelected(year, month)
        }
        showDialog(dialog)
    }

    /**
     * For example, year "2024" and month "3" request "2024-03", while month "x" requests
     * "2024-01". selectedMonth still stores the unpadded input.
     */
    private fun onYearMonthSelected(year: String, month: String) {
        // Zero-pad the month, falling back to 1 when it is not a number
        val apiMonth = String.format("%02d", month.toIntOrNull() ?: 1)
        val dateStr = "${year}-${apiMonth}"
        // The selection is stored before the load, so the observer can fall back to it if the bill
        // has no month.
        selectedYear = year
        selectedMonth = month
        viewModel.loadBill(dateStr)
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        val dateFormat = SimpleDateFormat("yyyy年MM月", Locale.CHINA)

        viewModel.bill.observe(this) { billInfo ->
            val bill = billInfo?.studentBeansBillMonthVO
            // Update Selected Date
            val calendar = Calendar.getInstance()
            // Without a bill, the chosen year and month are kept, or the current ones if none was chosen.
            val createMonth = bill?.createMonthLong
            val chosenYear = selectedYear.toIntOrNull()
            // The bill's own month wins. Otherwise the chosen year is used with its month,
            // defaulting to January: year "2024" with an empty month gives January 2024. With
            // neither, the calendar keeps the current date.
            if (createMonth != null) {
                calendar.timeInMillis = createMonth
            } else if (chosenYear != null) {
                calendar.set(chosenYear, (selectedMonth.toIntOrNull() ?: 1) - 1, 1)
            }
            // Written back so the next dialog opens on the month actually displayed.
            selectedYear = calendar.get(Calendar.YEAR).toString()
            selectedMonth = (calendar.get(Calendar.MONTH) + 1).toString() // Calendar months are 0-based


            // A null bill or missing fields show zero totals, with the pay total defaulting to
            // "-0".
            binding.tvBeanCount.text = billInfo?.energyBeans ?: "0"
            binding.tvDate.text = dateFormat.format(calendar.time) // Display date
            binding.tvIncome.text = "收入 +${bill?.increaseAmount ?: "0"}"
            binding.tvPay.text = "支出 ${bill?.decreaseAmount ?: "-0"}"

            val details = bill?.details
            // An empty or missing detail list shows the empty view and clears the adapter, so rows
            // from the previous month do not remain.
            if (!details.isNullOrEmpty()) {
                binding.llEmptyView.visibility = View.GONE
                adapter.setBills(details)
            } else {
                binding.llEmptyView.visibility = View.VISIBLE
                adapter.setBills(arrayListOf()) // Clear list
            }
        }
    }

    override fun initData() {
        // The first load passes no date, and the month shown is then taken from the returned bill.
        viewModel.loadBill()
    }
}
