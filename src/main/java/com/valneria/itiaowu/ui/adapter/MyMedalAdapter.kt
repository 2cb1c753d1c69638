/*
 * Shows medal groups as rows, each with a title and a five-column grid of its medalItemList drawn
 * by MyMedalItemAdapter. The column width is the totalWidth passed in, minus the gaps between
 * columns, and every inner adapter receives it so the cells fill the row. setMedals replaces the
 * whole list and redraws all rows.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.databinding.ItemMyMedalBinding
import com.valneria.itiaowu.entity.StudentMedal
import com.valneria.itiaowu.widget.decoration.GridItemDecoration

class MyMedalAdapter(totalWidth: Int) : RecyclerView.Adapter<MyMedalHolder>() {

    private var medals = ArrayList<StudentMedal>()
    // 12dp 转 px
    val horizontalSpacing: Int = (12f * appResources().displayMetrics.density + 0.5f).toInt()
    val verticalSpacing: Int = (12f * appResources().displayMetrics.density + 0.5f).toInt()
    val spanCount: Int = 5
    // 扣除列间距后每个勋章的宽度
    val cellSize: Int = (totalWidth - horizontalSpacing * (spanCount - 1)) / spanCount

    override fun onBindViewHolder(holder: MyMedalHolder, position: Int) {
        medals[position].apply {
            val context = holder.itemView.context
            holder.binding.run {
                title.text = medalName.orEmpty()
                medalList.run {
                    layoutManager = GridLayoutManager(
                        context,
                        spanCount
                    )
                    // Removing the old decoration before adding a new one keeps exactly one
                    // spacing decoration on a recycled grid.
                    if (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(
                        GridItemDecoration(
                            0,
                            0,
                            0,
                            0,
                            0,
                            horizontalSpacing,
                            verticalSpacing
                        )
                    )
                    adapter = MyMedalItemAdapter(cellSize).apply {
                        // A null medalItemList becomes an empty grid.
                        setItems(medalItemList ?: arrayListOf())
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMedalHolder {
        val binding = ItemMyMedalBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyMedalHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMedals(list: ArrayList<StudentMedal>) {
        // Stores the caller's list itself, not a copy.
        this.medals = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return medals.size
    }
}
