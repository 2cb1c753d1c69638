/*
 * Shows bill entries in a RecyclerView, one inflated row per entry, with the signed amount, the
 * remark and the creation time as "yyyy-MM-dd HH:mm". setBills replaces the whole list and redraws
 * every row.
 */
package com.valneria.itiaowu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemEnergyBeanBillBinding
import com.valneria.itiaowu.entity.BillDetail
import java.text.SimpleDateFormat
import java.util.Locale

class EnergyBeanBillAdapter : RecyclerView.Adapter<BeanBillHolder>() {

    @JvmField
    var bills = arrayListOf<BillDetail>()
    fun setBills(list: ArrayList<BillDetail>) {
        this.bills = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = bills.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeanBillHolder {
        val binding =
            ItemEnergyBeanBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BeanBillHolder(binding)
    }

    override fun onBindViewHolder(holder: BeanBillHolder, position: Int) {
        val bill = bills[position]
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val binding = holder.binding
        // Positive amounts get an explicit plus sign, so 5 becomes "+5". Zero and negative amounts
        // show as they are, and a null amount leaves the text null.
        binding.count.text = if ((bill.amount ?: 0) > 0) "+${bill.amount}" else bill.amount?.toString()
        binding.name.text = bill.remark
        // A null timestamp falls back to 0 and is formatted as the epoch.
        binding.date.text = dateFormat.format(bill.createDateLong ?: 0L)
    }
}
