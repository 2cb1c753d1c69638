/*
 * Holds the inflated energy-bean bill item binding so a RecyclerView adapter can reach its views.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemEnergyBeanBillBinding

class BeanBillHolder(val binding: ItemEnergyBeanBillBinding) : RecyclerView.ViewHolder(binding.root)
