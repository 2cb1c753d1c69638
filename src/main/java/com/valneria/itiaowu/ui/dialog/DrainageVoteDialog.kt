/*
 * Fetches the vote options from the dictionary service into a list, lets the user mark one, and
 * posts that choice for the submission named in the arguments. The selection is held on each
 * DictType's itemSelect flag: the click listener rewrites it across the list, and the binder turns
 * it into the row's selected state. vote() reads the flag back, so it can send a vote only after
 * the options have loaded and one was tapped. On success the dialog closes.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.showDefaultToast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClickListener
import com.valneria.itiaowu.databinding.DialogDrainageVoteBinding
import com.valneria.itiaowu.databinding.ItemVoteBinding
import com.valneria.itiaowu.entity.DictType
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/** Vote on a submitted trial-class video ("submitId"): one option from the "DrainageVote" dictionary. */
class DrainageVoteDialog : BaseDialogFragment(R.layout.dialog_drainage_vote) {

    private val binding by viewBinding { DialogDrainageVoteBinding.bind(it.requireView()) }

    private val adapter = VoteAdapter()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.rvVote.layoutManager = LinearLayoutManager(requireContext())
        binding.rvVote.adapter = adapter
        // Every item's flag is reset so at most one stays true; tapping row 2 after row 0 clears
        // row 0 and sets row 2.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.items.forEachIndexed { index, item -> item.itemSelect = index == position }
            // A full rebind is needed because both the old and the new selected rows change.
            adapter.notifyDataSetChanged()
        }
        binding.tvVote.setOnSafeClickListener { vote() }
        launchRequest(request = { getApiService().getDictTypes(arrayListOf("DrainageVote")) },
            onSuccess = { adapter.submitList(it) }, onError = { showDefaultToast(it) })
    }

    private fun vote() {
        // With no option marked, including an empty or not yet loaded list, only the prompt is
        // shown and nothing is sent.
        val option = adapter.items.firstOrNull { it.itemSelect } ?: return showDefaultToast("请选择投票选项")
        launchRequest(true, request = { getApiService().voteDrainage(getStringArgument("submitId"), option.id) },
            onSuccess = { showDefaultToast("投票成功"); dismiss() }, onError = { showDefaultToast(it) })
    }

    private class VoteAdapter : BaseQuickAdapter<DictType, CommonHolder<ItemVoteBinding>>() {
        override fun onBindViewHolder(holder: CommonHolder<ItemVoteBinding>, position: Int, item: DictType?) {
            holder.binding.tvName.text = item?.value
            // A null item or an unset flag shows as unselected.
            holder.binding.tvName.isSelected = item?.itemSelect == true
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            CommonHolder(ItemVoteBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
