/*
 * Shows a bottom sheet with year and month wheels and reports the picked year and month as plain
 * numbers, without the 年 and 月 suffixes the wheels display. Years cover the last yearRange years
 * ending with the current one. For the current year the month wheel is cut to months up to today,
 * and updateMonthEntries swaps between the short and full month lists as the year changes, using
 * isCurrentYear to remember which list is shown. onViewReady reads optional "year" and "month"
 * arguments and passes them to setupPickers, which seeds the selection and installs the wheel
 * listeners; confirm forwards selectedYear and selectedMonth.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.VibrateUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChooseYearMonthBinding
import java.util.Calendar

class ChooseYearMonthDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_choose_year_month,
    themeRes = R.style.common_dialog_style,
    fullWidth = true,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim
) {

    private val tag: String = ChooseYearMonthDialog::class.java.simpleName

    private val binding by viewBinding { fragment: Fragment ->
        DialogChooseYearMonthBinding.bind(fragment.requireView())
    }

    /**
     * True while the month wheel holds currentYearMonths rather than allMonths.
     */
    private var isCurrentYear: Boolean = false

    private var monthChangedListener: ((month: String) -> Unit)? = null

    private var yearChangedListener: ((year: String) -> Unit)? = null

    private var confirmListener: ((year: String, month: String) -> Unit)? = null

    private var yearRange: Int = 30

    private val allMonths: ArrayList<String> by lazy {
        val months = arrayListOf<String>()
        for (i in 1..12) {
            months.add("$i" + "月")
        }
        months

    }

    /**
     * A prefix of allMonths up to the current month: Calendar.MONTH is zero-based, so in March it
     * is 2 and the list is 1月, 2月, 3月.
     */
    private val currentYearMonths: ArrayList<String> by lazy {
        val months = arrayListOf<String>()
        val moment = Calendar.getInstance()
        val curMonth = moment.get(Calendar.MONTH)
        for (i in 1..curMonth + 1) {
            months.add("$i" + "月")
        }
        months
    }

    /**
     * Oldest first: with yearRange 30 and current year Y the entries run from Y-29 to Y, so the
     * current year sits at the last index.
     */
    private val years: ArrayList<String> by lazy {
        val years = arrayListOf<String>()
        val moment = Calendar.getInstance()
        val curYear = moment.get(Calendar.YEAR)
        for (year in yearRange - 1 downTo 0) {
            years.add("${curYear - year}年")
        }
        years
    }

    private var selectedYear: String = ""

    private var selectedMonth: String = ""

    /**
     * A month not offered this year, such as 5 while it is March, falls back to the last entry,
     * which is today's month.
     */
    private fun indexOfCurrentMonth(month: String): Int {
        val index = currentYearMonths.indexOf("${month}月")
        return if (index == -1) {
            currentYearMonths.size - 1
        } else currentYearMonths.indexOf("${month}月")
    }

    private fun indexOfYear(year: String): Int {
        val index = years.indexOf("${year}年")
        return if (index == -1) {
            9
        } else years.indexOf("${year}年")
    }


    private fun indexOfMonth(month: String): Int {
        val index = allMonths.indexOf("${month}月")
        return if (index == -1) {
            allMonths.size - 1
        } else allMonths.indexOf("${month}月")
    }

    /**
     * Switching into the current year always moves the wheel to the current month. Switching away
     * only resets the list when the short list was showing, so moving between two past years
     * leaves the month wheel alone.
     */
    private fun updateMonthEntries(
        selectedYear: String, curYear: String, curMonth: String
    ) {
        if (selectedYear == curYear) {
            isCurrentYear = true
            binding.wdMonth.setEntries(currentYearMonths)
            val selectedIndex = indexOfCurrentMonth(curMonth)
            binding.wdMonth.currentIndex = selectedIndex
        } else if (isCurrentYear) {
            isCurrentYear = false
            binding.wdMonth.setEntries(allMonths)
            val selectedIndex = indexOfMonth(curMonth)
            binding.wdMonth.currentIndex = selectedIndex
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupPickers(year: String = "", month: String = "") {
        //初始化显示的Month
        binding.wdMonth.setEntries(allMonths)

        //初始化显示的年份
        binding.wdYear.setEntries(years)

        isCurrentYear = false
        //获取当前年份
        val curYear = Calendar.getInstance().get(Calendar.YEAR)
        //获取当前month
        val curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

        if (year.isEmpty()) {
            selectedYear = "$curYear"
            binding.wdYear.currentIndex = indexOfYear(selectedYear)
        } else {
            selectedYear = year
            binding.wdYear.currentIndex = indexOfYear(selectedYear)
            updateMonthEntries(selectedYear, "$curYear", "$curMonth")
        }
        // An empty argument means the current month; in the current year a month later than today
        // is clamped back to today.
        selectedMonth = month.ifEmpty { "$curMonth" }
        if (isCurrentYear && currentYearMonths.indexOf("${selectedMonth}月") == -1) {
            selectedMonth = "$curMonth"
        }
        // Indices in allMonths and currentYearMonths agree because one is a prefix of the other,
        // so this works for either list.
        binding.wdMonth.currentIndex = indexOfMonth(selectedMonth)

        binding.wdYear.apply {
            setOnWheelChangedListener { _, _, index ->
                VibrateUtils.vibrate(20)
                selectedYear = years[index].replace("年", "")
                updateMonthEntries(selectedYear, "$curYear", "$curMonth")
                yearChangedListener?.invoke(selectedYear)
            }
        }

        binding.wdMonth.apply {
            setOnWheelChangedListener { _, _, index ->
                VibrateUtils.vibrate(20)
                // Reading from allMonths is valid even while the short list is shown, for the same
                // prefix reason.
                selectedMonth = allMonths[index].replace("月", "")
                monthChangedListener?.invoke(selectedMonth)
            }
        }

    }

    fun setMonthChangedListener(listener: (month: String) -> Unit) {
        this.monthChangedListener = listener
    }

    fun setConfirmListener(listener: (year: String, month: String) -> Unit) {
        this.confirmListener = listener
    }

    fun setYearChangedListener(listener: (year: String) -> Unit) {
        this.yearChangedListener = listener
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        val year = arguments?.getString("year") ?: ""
        val month = arguments?.getString("month") ?: ""

        binding.tvCancel.onSingleClick {
            dismiss()
        }

        binding.tvConfirm.onSingleClick {
            confirmListener?.invoke(selectedYear, selectedMonth)
            dismiss()
        }
        setupPickers(year, month)
    }
}
