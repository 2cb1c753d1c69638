/*
 * Shows a bottom sheet with three linked wheels for picking a year, month and day. The wheels
 * start from the "year", "month" and "day" string arguments, and the choice is reported as plain
 * number strings. onViewReady stores the arguments, wires cancel and confirm, then calls
 * initWheels, which fills the wheels and installs their change listeners. The wheels show suffixed
 * labels such as "5月", while year, month and day hold the bare numbers: the index helpers map
 * numbers to labels, and the listeners strip the suffix off again. Changing year or month rebuilds
 * the shared days list through updateDays, and in the current year the month wheel is limited to
 * months up to now.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.VibrateUtils
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setFragmentTransparentStatusBar
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChooseBirthdayPortaitBinding
import com.valneria.itiaowu.utils.ILogHelper
import java.util.Calendar

class ChooseBirthdayPortraitDialog : BaseDialogFragment(
    R.layout.dialog_choose_birthday_portait,
    R.style.common_dialog_style,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim
) {

    private val tag = ChooseBirthdayPortraitDialog::class.java.simpleName

    private val binding by viewBinding(BindingFactory())

    private var isCurrentYear = false

    /**
     * Read only when years is first built, so it must be set before the view is ready; with 40 the
     * year wheel holds 40 entries ending at the current year.
     */
    var yearSpan = 40

    private val allMonths by lazy {
        ArrayList<String>().apply {
            for (i in 1 until 13) {
                add("${i}月")
            }
        }
    }

    /**
     * Calendar.MONTH counts from 0, so adding 2 gives an exclusive bound one past the current
     * month: in March MONTH is 2, the bound is 4 and the list is 1月 to 3月.
     */
    private val monthsUntilNow by lazy {
        ArrayList<String>().apply {
            val month = Calendar.getInstance().get(Calendar.MONTH) + 2
            for (i in 1 until month) {
                add("${i}月")
            }

        }
    }

    private val years by lazy { buildYears() }

    /**
     * Refilled by updateDays for the selected year and month and shared with the day wheel, whose
     * listener indexes into it.
     */
    private val days = ArrayList<String>()

    private var year = ""
    private var month = ""
    private var day = ""

    private var monthListener: ((String) -> Unit)? = null
    private var yearListener: ((String) -> Unit)? = null
    private var dayListener: ((String) -> Unit)? = null
    private var confirmListener: ((String, String, String) -> Unit)? = null

    /**
     * Maps a bare year to its wheel position, falling back to index 9 when the year is not listed.
     */
    private fun yearIndex(y: String): Int {
        return with(years) {
            val index = indexOf("${y}年")
            if (index == -1) 9 else indexOf("${y}年")
        }
    }

    /**
     * Like monthIndex but over the shortened current-year list; a month not yet reached selects
     * the last entry, which is the current month.
     */
    private fun monthIndexOfThisYear(m: String): Int {
        return with(monthsUntilNow) {
            val index = indexOf("${m}月")
            if (index == -1) monthsUntilNow.size - 1 else indexOf("${m}月")
        }
    }

    /**
     * Maps a bare month number to its wheel position; an unknown value such as an empty string
     * selects the last entry, 12月.
     */
    private fun monthIndex(m: String): Int {
        return with(allMonths) {
            val index = indexOf("${m}月")
            if (index == -1) allMonths.size - 1 else indexOf("${m}月")
        }
    }

    /**
     * Returns 0 while no days are built; otherwise a day past the month's end, such as 31 in a
     * 30-day month, selects the last day.
     */
    private fun dayIndex(d: String): Int {
        if (days.isEmpty()){
            return 0
        }

        return with(days) {
            val index = indexOf("${d}日")
            if (index == -1) days.size - 1 else indexOf("${d}日")
        }
    }


    private var wheelChanged = false

    /**
     * Fills the wheels and positions them on the given values, with empty arguments meaning
     * today's year, month or day, and only then installs the change listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initWheels(initYear: String = "", initMonth: String = "", initDay: String = "") {

        binding.wdMonth.setEntries(allMonths)
        binding.wdYear.setEntries(years)

        isCurrentYear = false
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        ILogHelper.error(tag, "currentDate: $currentYear-$currentMonth-$currentDay")

        if (initYear.isEmpty()) {
            year = currentYear.toString()
            binding.wdYear.setCurrentIndex(yearIndex(year))
        } else {
            year = initYear
            binding.wdYear.setCurrentIndex(yearIndex(year))

            // When the chosen year is the current one, the month wheel switches to the shortened
            // list before a month index is applied.
            if (year == currentYear.toString()) {
                binding.wdMonth.setEntries(monthsUntilNow)
                isCurrentYear = true
                binding.wdMonth.setCurrentIndex(monthIndexOfThisYear(currentMonth.toString()))
            }
        }

        month = if (initMonth.isEmpty()) currentMonth.toString() else initMonth
        binding.wdMonth.setCurrentIndex(monthIndex(month))

        // year and month must be numeric strings here because toInt throws on anything else; the
        // day list has to exist before dayIndex can place the day wheel.
        updateDays(year.toInt(), month.toInt())
        day = if (initDay.isEmpty()) currentDay.toString() else initDay
        binding.wdDay.setCurrentIndex(dayIndex(day))

        binding.wdYear.setOnWheelChangedListener { _, _, position ->
            wheelChanged = true
            VibrateUtils.vibrate(20)

            year = years[position].replace("年", "")

            // The current year only offers the months up to now
            if (year == currentYear.toString()) {
                isCurrentYear = true
                binding.wdMonth.setEntries(monthsUntilNow)
                binding.wdMonth.setCurrentIndex(monthIndexOfThisYear(currentMonth.toString()))
            } else if (isCurrentYear) {
                isCurrentYear = false
                binding.wdMonth.setEntries(allMonths)
                binding.wdMonth.setCurrentIndex(monthIndex(currentMonth.toString()))
            }
            // Rebuilds days so that moving into or out of a leap year changes February's length.
            updateDays(year.toInt(), month.toInt())
            yearListener?.invoke(year)
        }

        binding.wdMonth.setOnWheelChangedListener { _, _, position ->
            wheelChanged = true
            VibrateUtils.vibrate(20)

            // The label is read from allMonths even while the shortened list is shown; the
            // shortened list is a prefix of it, so the same position names the same month.
            month = allMonths[position].replace("月", "")
            updateDays(year.toInt(), month.toInt())
            monthListener?.invoke(month)
        }

        binding.wdDay.setOnWheelChangedListener { _, _, position ->
            wheelChanged = true
            VibrateUtils.vibrate(20)



            // days is the list last built by updateDays, which matches the wheel's current
            // entries.
            day = days[position].replace("日", "")
            dayListener?.invoke(day)
        }

    }


    fun setOnMonthChangedListener(listener: (String) -> Unit) {
        this.monthListener = listener
    }

    fun setOnDayChangedListener(listener: (String) -> Unit) {
        this.dayListener = listener
    }

    fun setOnConfirmListener(listener: (String, String, String) -> Unit) {
        this.confirmListener = listener
    }

    fun setOnYearChangedListener(yearListener: ((String) -> Unit)) {
        this.yearListener = yearListener
    }


    /**
     * Lists years oldest first: with yearSpan 40, i runs from 39 down to 0, so index 0 is 39 years
     * ago and index 39 is the current year.
     */
    private fun buildYears(): ArrayList<String> = ArrayList<String>().apply {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        for (i in (yearSpan - 1) downTo 0) {
            add("${currentYear - i}年")
        }
    }

    /**
     * Builds the day labels for a month; month is 1-based and is converted to Calendar's 0-based
     * field.
     */
    private fun updateDays(year: Int, month: Int) {
        days.clear()
        val instance = Calendar.getInstance()
        instance.set(Calendar.YEAR, year)
        instance.set(Calendar.MONTH, month - 1)
        // Fixing the day to 1 keeps today's date, say the 31st, from rolling the calendar into the
        // next month before the maximum is read.
        instance.set(Calendar.DATE, 1)

        // getActualMaximum gives the month's length, and +1 turns it into an exclusive bound, so
        // February in a leap year yields 1日 to 29日.
        val max = instance.getActualMaximum(Calendar.DATE) + 1
        for (i in 1 until max) {
            days.add("${i}日")
        }

        binding.wdDay.setEntries(days)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        setFragmentTransparentStatusBar(true)
        // The bottom spacer takes the navigation bar's height so the wheels sit above it.
        binding.space.layoutParams.height = ImmersionBar.getNavigationBarHeight(this)

        binding.flRoot.setOnClickListener { dismiss() }

        wheelChanged = false

        // Missing arguments fall back to fixed defaults rather than to today's date.
        val y = arguments?.getString("year") ?: "2019"
        val m = arguments?.getString("month") ?: "1"
        val d = arguments?.getString("day") ?: "1"

        year = y
        month = m
        day = d

        binding.tvCancel.setThrottledClickListener { dismiss() }
        // Reports the bare number strings currently held, which the wheel listeners keep in step
        // with the selection.
        binding.tvConfirm.setThrottledClickListener {
            confirmListener?.invoke(year, month, day)
            dismiss()
        }

        initWheels(y, m, d)
    }

    /**
     * Binds to the view the base class already inflated; requireView throws if this runs before
     * that view exists.
     */
    class BindingFactory : (Fragment) -> DialogChooseBirthdayPortaitBinding {
        override fun invoke(fragment: Fragment): DialogChooseBirthdayPortaitBinding {
            return DialogChooseBirthdayPortaitBinding.bind(fragment.requireView())
        }

    }

}
