/*
 * Lists course balances, building for each one a single centered coloured line of remaining
 * classes, money or days per student class entry, and opens a detail dialog on tap. In SpanUtils
 * each setForegroundColor styles the text appended just before it, so every number, unit and
 * separator gets its colour right after its append. Values under a threshold (5 classes, 200 yuan,
 * 10 days) are shown red, others gray. The tap handler is a companion function that passes the raw
 * entry list and course name to the dialog.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ItemMyBalanceBinding
import com.valneria.itiaowu.entity.CourseBalanceInfo
import com.valneria.itiaowu.ui.dialog.CourseBalanceDetailDialog

class CourseBalanceAdapter : BaseQuickAdapter<CourseBalanceInfo, CommonHolder<ItemMyBalanceBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemMyBalanceBinding> {
        val binding = ItemMyBalanceBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonHolder<ItemMyBalanceBinding>,
        position: Int,
        item: CourseBalanceInfo?
    ) {
        val data = item ?: return
        val binding = holder.binding

        binding.courseName.text = "《${data.courseName}》"

        // With a null list only the gray "剩余：" prefix is shown.
        val list = data.studentClassVOList ?: arrayListOf()
        val builder = SpanUtils.with(binding.left)
            .append("剩余：").setForegroundColor("#999999".toColorInt())

        // 付费类型（1：课时，2：金额，4：时间周期）
        val size = list.size
        list.forEachIndexed { index, dto ->
            when (dto.payType) {
                "1" -> {
                    // Unparseable or missing values count as 0.0, which falls under the red
                    // threshold; the Double prints with a decimal, e.g. "3" becomes "3.0".
                    val remainClasses = dto.remainClasses?.toDoubleOrNull() ?: 0.0
                    builder.append(remainClasses.toString())

                    if (remainClasses < 5) {
                        builder.setForegroundColor("#FF6162".toColorInt())
                    } else {
                        builder.setForegroundColor("#666666".toColorInt())
                    }
                    // Expired entries get "(过期)" appended after the unit, e.g. "3.0课时(过期)".
                    val unit = if (dto.isExpired == true) "(过期)" else {
                        ""
                    }
                    builder.append("课时$unit")
                }

                "2" -> {
                    val remainAmount = dto.remainAmount?.toDoubleOrNull() ?: 0.0
                    builder.append(remainAmount.toString())

                    if (remainAmount < 200) {
                        builder.setForegroundColor("#FF6162".toColorInt())
                    } else {
                        builder.setForegroundColor("#666666".toColorInt())
                    }
                    val unit = if (dto.isExpired == true) "(过期)" else {
                        ""
                    }
                    builder.append("元$unit")
                }

                "4" -> {
                    // 时间周期
                    val remain = dto.remainPeriod?.toIntOrNull() ?: 0
                    // Period values are parsed as Int, so they print without a decimal, unlike the
                    // class and money branches.
                    builder.append(remain.toString())

                    if (remain < 10) {
                        builder.setForegroundColor("#FF6162".toColorInt())
                    } else {
                        builder.setForegroundColor("#666666".toColorInt())
                    }
                    val unit = if (dto.isExpired == true) "(过期)" else {
                        ""
                    }
                    builder.append("天$unit")
                }

                else -> {
                    // 暂不处理
                }
            }

            // 恢复字体颜色
            builder.setForegroundColor("#999999".toColorInt())
            // Separators go between entries only, e.g. two entries give "剩余：3.0课时/500.0元" with 3.0
            // red and 500.0 dark gray.
            if (index < size - 1) {
                builder.append("/")
                builder.setForegroundColor("#999999".toColorInt())
            }
        }

        // create() applies the accumulated spans to binding.left, the view passed to
        // SpanUtils.with.
        builder.setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).create()

        holder.itemView.onSingleClick {
            onBalanceClick(data)
        }
    }

    companion object {
        fun onBalanceClick(item: CourseBalanceInfo) {
            showDialogOnTopActivity(CourseBalanceDetailDialog(), bundle = Bundle().apply {
                // The dialog receives the whole studentClassVOList, which may be null, rather than
                // the formatted text.
                putParcelableArrayList("dataList", item.studentClassVOList)
                putString("title",item.courseName)
            })
        }
    }
}
