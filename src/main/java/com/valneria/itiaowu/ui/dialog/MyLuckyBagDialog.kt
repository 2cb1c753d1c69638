/*
 * Full-screen list of the lucky bags won in one activity ("activity_id"), loaded on open through a
 * loading view that has retry and empty states. Each row shows its content, time and redemption
 * label. Its check button opens CouponDetailDialog with the bag's id, its type and this dialog's
 * "army_type" flag. Every dismissal, by the close button or any other way, posts true on
 * "event_lucky_bag_dialog_close".
 */
package com.valneria.itiaowu.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.DialogMyLuckyBagBinding
import com.valneria.itiaowu.databinding.ItemMyLuckyBagBinding
import com.valneria.itiaowu.entity.LuckyBagInfo
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest

/** The lucky bags won in an activity; each opens its coupon. Closing it posts event_lucky_bag_dialog_close. */
class MyLuckyBagDialog : BaseDialogFragment(R.layout.dialog_my_lucky_bag, fullScreen = true) {
    private val binding by viewBinding(DialogMyLuckyBagBinding::bind)
    /**
     * Both are read lazily, at most once, so the arguments must be set before first use.
     */
    private val activityId: String by lazy { getStringArgument("activity_id") }
    private val armyType: Boolean by lazy { getBooleanArgument("army_type") }
    /**
     * Created with the dialog and kept across reloads; each load replaces its whole list.
     */
    private val adapter = BagAdapter()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setDebouncedClickListener { dismiss() }
        binding.rvBag.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBag.adapter = adapter
        binding.loadingView.setOnRetryListener { loadBags() }
        loadBags()
    }

    private fun loadBags() {
        binding.loadingView.showLoading()
        // The loading view is hidden only when at least one bag comes back; an empty or null list
        // shows its empty state.
        launchRequest(request = { apiService.getLuckyBags(activityId) }, onSuccess = {
            adapter.submitList(it)
            if (it.isNullOrEmpty()) binding.loadingView.showEmpty() else binding.loadingView.setViewVisible(false)
        }, onError = { binding.loadingView.showError() })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LiveEventBus.get<Boolean>("event_lucky_bag_dialog_close").post(true)
    }

    /**
     * Inner so that rows can read armyType from the dialog.
     */
    inner class BagAdapter : BaseQuickAdapter<LuckyBagInfo, BagHolder>() {
        override fun onBindViewHolder(holder: BagHolder, position: Int, item: LuckyBagInfo?) {
            val bag = item ?: return
            holder.binding.content.text = bag.bagContent
            holder.binding.date.text = bag.createTime
            // Only state "1" counts as unredeemed; any other value, including null, shows as
            // redeemed.
            holder.binding.status.text = if (bag.state == "1") "未核销" else "已核销"
            holder.binding.btnCheck.setDebouncedClickListener {
                showDialogOnTopActivity(CouponDetailDialog().apply {
                    arguments = Bundle().apply {
                        putString("reward_id", bag.id)
                        putBoolean("army_type", armyType)
                        // A bag without a type is sent with type "5".
                        putString("type", bag.bagType ?: "5")
                    }
                })
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            BagHolder(ItemMyLuckyBagBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class BagHolder(val binding: ItemMyLuckyBagBinding) : RecyclerView.ViewHolder(binding.root)
}
