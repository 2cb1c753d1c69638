// The rows of ClassShowAdapter (the year label on each year's first row, the date) and CourseBalanceAdapter (each
// remainder with its unit and expiry).
package com.valneria.itiaowu.ui.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.entity.BalanceInfo
import com.valneria.itiaowu.entity.CourseBalanceInfo
import com.valneria.itiaowu.entity.RecordInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest {
    /**
     * Every row is inflated into this parent, which is never attached to a window.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /** A row bound at position, as the adapter's own holder (BaseQuickAdapter is a RecyclerView.Adapter of plain holders). */
    @Suppress("UNCHECKED_CAST")
    private fun <VH : RecyclerView.ViewHolder> BaseQuickAdapter<*, VH>.bound(position: Int): VH =
        createViewHolder(parent, 0).also { bindViewHolder(it, position) } as VH

    /**
     * The records differ only in millis, which is the only value that changes between rows. The
     * year and date the adapter shows therefore come from it.
     */
    private fun record(millis: Long) =
        RecordInfo(null, null, null, null, "2000-01-01", null, millis, null, null, null, null, null, null, null)

    @Test
    fun classShowYearLabelOnlyAtTheFirstRowOfEachYear() {
        val adapter = ClassShowAdapter()
        // 2024-06-15, 2024-06-10 and 2023-06-15, each at 10:00 UTC.
        adapter.submitList(listOf(record(1718445600000), record(1718013600000), record(1686823200000)))
        // The first two records fall in the same year, so only row 0 carries the label and row 1
        // is blank. Row 2 is the first of an earlier year and shows it again.
        assertEquals("2024", adapter.bound(0).binding.tvYear.text.toString())
        assertEquals("", adapter.bound(1).binding.tvYear.text.toString())
        assertEquals("2023", adapter.bound(2).binding.tvYear.text.toString())
        // The date reads month.day without zero padding, followed by the weekday.
        assertEquals("6.15 周六", adapter.bound(0).binding.tvDate.text.toString())
    }

    @Test
    fun courseBalanceListsEachRemainderWithItsUnitAndExpiry() {
        val adapter = CourseBalanceAdapter()
        // There is one balance per pay type, and each fills a different field: 1 uses
        // remainClasses, 2 uses remainAmount and 4 uses remainPeriod.
        val balances = arrayListOf(
            BalanceInfo(payType = "1", remainClasses = "3", isExpired = true),
            BalanceInfo(payType = "2", remainAmount = "150"),
            BalanceInfo(payType = "4", remainPeriod = "12"),
        )
        adapter.submitList(listOf(CourseBalanceInfo("c1", "芭蕾", balances)))
        val binding = adapter.bound(0).binding
        assertEquals("《芭蕾》", binding.courseName.text.toString())
        // The remainders are joined by "/" in list order. Each number is shown as a float ("3"
        // becomes 3.0) and followed by its unit, and only the expired balance gets the (过期) mark.
        // The course name is wrapped in 《》.
        assertEquals("剩余：3.0课时(过期)/150.0元/12天", binding.left.text.toString())
    }
}
