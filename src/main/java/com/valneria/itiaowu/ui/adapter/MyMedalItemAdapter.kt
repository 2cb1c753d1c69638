/*
 * Lays out each medal in a group's grid at the cell width given by MyMedalAdapter and loads either
 * the lit or the unlit image. A tapped lit medal is posted to LiveEventBus under
 * "event_medal_detail". The cell height and image width are derived once from that width.
 */
package com.valneria.itiaowu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSingleClick
import com.valneria.itiaowu.databinding.ItemMyMedalItemBinding
import com.valneria.itiaowu.entity.MedalItem
import app.helpers.loadImage

class MyMedalItemAdapter(val itemWidth: Int) : RecyclerView.Adapter<MyMedalItemHolder>() {

    private var items: ArrayList<MedalItem> = ArrayList()

    // 10dp、4dp 转 px
    val itemHeight: Double = (itemWidth * 1.123) + (10f * appResources().displayMetrics.density + 0.5f).toInt()
    val imageWidth: Int = itemWidth - (4f * appResources().displayMetrics.density + 0.5f).toInt()

    private fun postMedalDetail(item: MedalItem) {
        // Taps on unlit medals post nothing.
        if (item.isLight == true) {
            LiveEventBus
                .get<MedalItem>("event_medal_detail")
                .post(item)
        }
    }

    override fun onBindViewHolder(holder: MyMedalItemHolder, position: Int) {
        items[position].apply {
            // The cell size is forced on every bind so each cell matches the grid column computed
            // by the outer adapter.
            holder.itemView.layoutParams.run {
                width = itemWidth
                height = itemHeight.toInt()
            }
            holder.binding.run {
                ivMedal.layoutParams.width = imageWidth
                tvMedalDesc.text = this@apply.medalDesc

                // isLight must be true, not null, for the lit URL to be used.
                val url = if (isLight == true) imgLightUrl else imgUrl
                ivMedal.loadImage(url)

                ivMedal.setOnSingleClick {
                    postMedalDetail(this@apply)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMedalItemHolder {
        val binding = ItemMyMedalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyMedalItemHolder(binding)
    }

    fun setItems(list: ArrayList<MedalItem>) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
