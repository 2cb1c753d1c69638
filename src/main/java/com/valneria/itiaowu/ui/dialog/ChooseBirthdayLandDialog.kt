/*
 * Shows a full-width dialog with year, month and day wheels for picking either a past birthday or,
 * when the "make_plan" argument is true, a date from today onward. onViewReady reads the
 * arguments, wires the buttons and calls setUpWheels, which fills the wheels and attaches change
 * listeners. Each wheel change rewrites selectedYear, selectedMonth or selectedDay, then rebuilds
 * the wheels below it through updateMonthWheel and updateDays, which clamp the selection to the
 * entries they install. The lazy year and month lists read makePlan and the calendar on first use,
 * so makePlan has to be set before setUpWheels runs. Confirm passes the three selected strings to
 * the listener given to setOnConfirm.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.VibrateUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickNoRepeat
import com.valneria.itiaowu.common.functions.getBooleanArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChooseBirthdayLandBinding
import com.valneria.itiaowu.utils.ILogHelper
import java.util.Calendar

class ChooseBirthdayLandDialog : BaseDialogFragment(
  layoutRes = R.layout.dialog_choose_birthday_land,
  themeRes = R.style.common_dialog_style_no_dim_full,
  animationRes = R.style.BottomDialogAnim,
  fullWidth = true
) {

  override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    // Reset on every view setup, so only wheel moves after this point set it to true.
    userChanged = false
    // Missing arguments become empty strings, which setUpWheels replaces with today's year, month
    // or day.
    val year = arguments?.getString("year") ?: ""
    val month = arguments?.getString("month") ?: ""
    val day = arguments?.getString("day") ?: ""
    // Read before setUpWheels so yearsList, built lazily on first access, sees the right mode.
    makePlan = getBooleanArgument("make_plan", false)
    // The title asks for a date in plan mode and for a birthday otherwise.
    binding.titleText.text = if (makePlan) "请选择日期" else "请选择生日"

    binding.cancelText.clickNoRepeat {
      dismiss()
    }

    binding.confirmText.clickNoRepeat {
      // The listener gets bare numbers as strings, e.g. "2024", "4", "15", because the wheel
      // suffixes are stripped whenever a value is stored.
      onConfirm?.invoke(selectedYear, selectedMonth, selectedDay)
      dismiss()
    }

    // Tapping spaceView dismisses without confirming, the same as cancel.
    binding.spaceView.clickNoRepeat {
      dismiss()
    }

    setUpWheels(year, month, day)
  }

  /**
   * Optional per-wheel callbacks, each called after the dependent wheels have been rebuilt.
   */
  private var onYearChanged: ((String) -> Unit)? = null
  private var onDayChanged: ((String) -> Unit)? = null
  private var onMonthChanged: ((String) -> Unit)? = null
  private var onConfirm: ((String, String, String) -> Unit)? = null
  private val tag = ChooseBirthdayLandDialog::class.java.simpleName

  var userChanged = false

  var selectedYear = ""
  var selectedMonth = ""
  var selectedDay = ""
  /**
   * Binds through requireView(), so binding may only be touched once the view exists, as in
   * onViewReady.
   */
  private val binding by viewBinding { fragment: Fragment ->
    DialogChooseBirthdayLandBinding.bind(fragment.requireView())
  }

  /**
   * 下拉选择年数量
   */
  var yearCount = 40

  /**
   * makePlan == true 的时候，月份到12月
   */
  var makePlan = false



  /**
   * Fills the three wheels for the given date, using today for each empty part, then attaches
   * listeners; months are set before days because updateDays reads selectedMonth after
   * updateMonthWheel has clamped it.
   */
  @SuppressLint("ClickableViewAccessibility")
  fun setUpWheels(year: String = "", month: String = "", day: String = "") {
    binding.monthWheel.setEntries(allMonths)
    binding.yearWheel.setEntries(yearsList)

    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, so April gives 3 and currentMonth becomes 4.
    val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    ILogHelper.info(tag, "currentDate: $currentYear-$currentMonth-$currentDay")
    ILogHelper.info(tag, "传参: $year-$month-$day")

    // An argument year that is missing from yearsList puts the wheel at index 9 through
    // indexOfYear.
    if (year.isEmpty()) {
      selectedYear = currentYear.toString()
      binding.yearWheel.setCurrentIndex(indexOfYear(selectedYear))
    } else {
      selectedYear = year
      binding.yearWheel.setCurrentIndex(indexOfYear(selectedYear))
    }

    if (month.isEmpty()) {
      selectedMonth = currentMonth.toString()
    } else {
      selectedMonth = month
    }
    // Installs the month list for this year and mode and may replace selectedMonth; e.g. in
    // birthday mode in April, month "9" of the current year becomes "4".
    updateMonthWheel(selectedYear, currentYear.toString(), selectedMonth)
    // toInt throws NumberFormatException if the year or month argument is not a plain number.
    updateDays(
      selectedYear.toInt(),
      selectedMonth.toInt(),
      currentYear,
      currentMonth,
      currentDay
    )

    if (day.isEmpty()) {
      selectedDay = currentDay.toString()
    } else {
      selectedDay = day
    }

    // Puts the day wheel on selectedDay, or on the last entry when updateDays did not include that
    // day.
    binding.dayWheel.setCurrentIndex(indexOfDay(selectedDay))

    binding.yearWheel.setOnWheelChangedListener { view, oldIndex, newIndex ->
      userChanged = true
      VibrateUtils.vibrate(20)
      // Entries carry the 年 suffix, which is stripped so selectedYear can be parsed with toInt.
      selectedYear = yearsList[newIndex].replace("年", "")
      // Months are rebuilt before days so that updateDays gets a month that exists in the new
      // year's list.
      updateMonthWheel(selectedYear, currentYear.toString(), selectedMonth)
      updateDays(
        selectedYear.toInt(),
        selectedMonth.toInt(),
        currentYear,
        currentMonth,
        currentDay
      )
      onYearChanged?.invoke(selectedYear)
    }

    binding.monthWheel.setOnWheelChangedListener { view, oldIndex, newIndex ->
      userChanged = true
      VibrateUtils.vibrate(20)
      // Picks the same list that updateMonthWheel installed for this year and mode, so newIndex
      // maps to the entry shown.
      if (makePlan) {
        selectedMonth = if (selectedYear == currentYear.toString()) {
          futureMonths[newIndex].replace("月", "")
        } else {
          allMonths[newIndex].replace("月", "")
        }
      } else {
        selectedMonth = if (selectedYear == currentYear.toString()) {
          monthsToDate[newIndex].replace("月", "")
        } else {
          allMonths[newIndex].replace("月", "")
        }
      }
      updateDays(
        selectedYear.toInt(),
        selectedMonth.toInt(),
        currentYear,
        currentMonth,
        currentDay
      )
      onMonthChanged?.invoke(selectedMonth)
    }

    binding.dayWheel.setOnWheelChangedListener { view, oldIndex, newIndex ->
      userChanged = true
      VibrateUtils.vibrate(20)
      // days holds whatever updateDays last put on the wheel, so newIndex indexes that list.
      selectedDay = days[newIndex].replace("日", "")
      onDayChanged?.invoke(selectedDay)
    }
  }

  /**
   * Swaps the month wheel's entries by mode and year and writes the shown month back to
   * selectedMonth; a month that is not in the list falls to the last entry, e.g. plan mode in
   * April with month "2" of the current year gives "12".
   */
  fun updateMonthWheel(year: String, currentYear: String, month: String) {
    if (makePlan) {
      if (year == currentYear) {
        binding.monthWheel.setEntries(futureMonths)
        ILogHelper.info(tag, "index1 is :${indexOfFutureMonth(month)}")
        binding.monthWheel.setCurrentIndex(indexOfFutureMonth(month))
        selectedMonth = futureMonths[indexOfFutureMonth(month)].replace("月", "")
      } else {
        binding.monthWheel.setEntries(allMonths)
        ILogHelper.info(tag, "index2 is :${indexOfMonth(month)}")
        binding.monthWheel.setCurrentIndex(indexOfMonth(month))
        selectedMonth = allMonths[indexOfMonth(month)].replace("月", "")
      }
    } else {
      if (year == currentYear) {
        binding.monthWheel.setEntries(monthsToDate)
        ILogHelper.info(tag, "index3 is :${indexOfMonthToDate(month)}")
        binding.monthWheel.setCurrentIndex(indexOfMonthToDate(month))
        selectedMonth = monthsToDate[indexOfMonthToDate(month)].replace("月", "")
      } else {
        binding.monthWheel.setEntries(allMonths)
        ILogHelper.info(tag, "index4 is :${indexOfMonth(month)}")
        binding.monthWheel.setCurrentIndex(indexOfMonth(month))
        selectedMonth = allMonths[indexOfMonth(month)].replace("月", "")
      }
    }
  }

  /**
   * Built once, on first access, from makePlan and yearCount as they are at that moment. With the
   * default 40, birthday mode lists currentYear-39 up to currentYear, and plan mode lists
   * currentYear up to currentYear+39.
   */
  private val yearsList: ArrayList<String> by lazy {
    val list = ArrayList<String>()
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    if (makePlan) {
      // Adds currentYear+39 down to currentYear, so the reverse below leaves the list ascending.
      for (i in (yearCount - 1) downTo 0) {
        list.add("${currentYear + i}年")
      }
      // 反转列表
      list.reverse()
    } else {
      for (i in (yearCount - 1) downTo 0) {
        list.add("${currentYear - i}年")
      }
    }
    return@lazy list
  }

  private fun indexOfYear(year: String): Int {
    return yearsList.indexOf("${year}年").let {
      if (it == -1) 9 else it
    }
  }

  /**
   * Fixed list from 1月 to 12月, used for any year other than the current one.
   */
  private val allMonths: ArrayList<String> by lazy {
    val list = ArrayList<String>()
    for (i in 1..12) {
      list.add("${i}月")
    }
    return@lazy list
  }
  /**
   * An unknown month falls back to the last index, which is 12月.
   */
  private fun indexOfMonth(month: String): Int {
    return allMonths.indexOf("${month}月").let {
      if (it == -1) allMonths.size - 1 else it
    }
  }

  /**
   * Used for the current year in birthday mode: January through this month, e.g. 1月 to 4月 in
   * April. It is cached on first access.
   */
  private val monthsToDate: ArrayList<String> by lazy {
    val list = ArrayList<String>()
    // Calendar 的月份从 0 开始，列表到当前月份为止
    val monthIndex = Calendar.getInstance().get(Calendar.MONTH)
    for (i in 1..monthIndex + 1) {
      list.add("${i}月")
    }
    return@lazy list
  }
  private fun indexOfMonthToDate(month: String): Int {
    return monthsToDate.indexOf("${month}月").let {
      if (it == -1) monthsToDate.size - 1 else it
    }
  }


  /**
   * Used for the current year in plan mode: this month through December, e.g. 4月 to 12月 in April.
   */
  private val futureMonths: ArrayList<String> by lazy {
    val list = ArrayList<String>()
    // Calendar 的月份从 0 开始，列表从当前月份到12月
    val monthIndex = Calendar.getInstance().get(Calendar.MONTH)
    for (i in monthIndex + 1..12) {
      list.add("${i}月")
    }
    return@lazy list
  }
  private fun indexOfFutureMonth(month: String): Int {
    return futureMonths.indexOf("${month}月").let {
      if (it == -1) futureMonths.size - 1 else it
    }
  }

  /**
   * Shared day list, cleared and refilled by every updateDays call and read by the day wheel
   * listener.
   */
  private val days = ArrayList<String>()
  private fun indexOfDay(day: String): Int {
    // Before the first updateDays call the list is empty, so index 0 is returned.
    if (days.isEmpty()) return 0
    return days.indexOf("${day}日").let {
      if (it == -1) days.size - 1 else it
    }
  }

  fun setOnMonthChanged(listener: (String) -> Unit) {
    onMonthChanged = listener
  }

  fun setOnYearChanged(listener: (String) -> Unit) {
    onYearChanged = listener
  }

  fun setOnDayChanged(listener: (String) -> Unit) {
    onDayChanged = listener
  }

  fun setOnConfirm(listener: (String, String, String) -> Unit) {
    onConfirm = listener
  }

  /**
   * Rebuilds the day list for the given year and month, then reselects selectedDay and clamps it
   * to the last entry; e.g. selectedDay "31" followed by February 2023 gives 1日 to 28日, and
   * selectedDay becomes "28".
   */
  fun updateDays(
    year: Int,
    month: Int,
    currentYear: Int,
    currentMonth: Int,
    currentDay: Int
  ) {
    days.clear()
    if (makePlan) {
      // 设置年份和月份到 Calendar 实例
      val calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1) // Calendar 的月份从 0 开始
        set(Calendar.DAY_OF_MONTH, 1)  // 重置到月份的第一天
      }

      // 获取该月的最大天数
      val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

      // 当前年月从今天开始，其他月份从1到maxDay
      if (currentYear == year && currentMonth == month) {
        // In plan mode the current month starts at today; e.g. on the 15th of a 30-day month the
        // list runs from 15日 to 30日.
        for (i in currentDay..maxDay) {
          days.add("${i}日")
        }
      } else {
        for (i in 1..maxDay) {
          days.add("${i}日")
        }
      }
    } else {
      // 设置年份和月份到 Calendar 实例
      val calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1) // Calendar 的月份从 0 开始
        set(Calendar.DAY_OF_MONTH, 1)  // 重置到月份的第一天
      }

      // 当前年月到今天为止，其他月份从1到该月的最大天数
      if (currentYear == year && currentMonth == month) {
        // In birthday mode the current month stops at today, so later days cannot be picked.
        for (i in 1..currentDay) {
          days.add("${i}日")
        }
      } else {
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..maxDay) {
          days.add("${i}日")
        }
      }
    }
    binding.dayWheel.setEntries(days)
    val dayIndex = indexOfDay(selectedDay)
    binding.dayWheel.setCurrentIndex(dayIndex)
    // Writes the shown day back, so after a rebuild selectedDay matches the entry the wheel shows.
    selectedDay = days[dayIndex].replace("日", "")
  }

}

/** Sets the date the wheels open on (the "year", "month" and "day" arguments); [makePlan] picks a plan date instead of a birthday. */
fun ChooseBirthdayLandDialog.withBirthday(year: String, month: String, day: String, makePlan: Boolean = false) = apply {
  // Merges into any existing arguments Bundle. Call it before the dialog is shown, because
  // onViewReady reads these keys only during view setup.
  arguments = (arguments ?: Bundle()).apply { putString("year", year); putString("month", month); putString("day", day); putBoolean("make_plan", makePlan) }
}
