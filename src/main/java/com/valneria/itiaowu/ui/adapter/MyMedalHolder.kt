/*
 * Holds a medal group row's binding so MyMedalAdapter can reach its views.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemMyMedalBinding

class MyMedalHolder(val binding: ItemMyMedalBinding) : RecyclerView.ViewHolder(binding.root)
