package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import app.helpers.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.entity.page.TheaterBuyParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * A dialog fragment for purchasing theater items like stickers or stages.
 * It handles displaying purchase information, user's balance, and confirming the purchase.
 */
class TheaterBuyDialog private constructor() : BaseDialogFragment(
    layoutRes = R.layout.dialog_theater_buy) {
    // Holds the confirmation callback passed to newInstance.
    private var onConfirmListener: (() -> Unit)? = null

    // ViewBinding for the dialog's layout.
    private val binding by viewBinding(TheaterBuyBindingFactory())

    /**
     * Stores the listener for the purchase confirmation.
     * @param listener The function to store as the confirmation callback.
     */
    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }

    /**
     * Called when the view is ready. Sets up click listeners and updates the UI
     * based on the purchase information passed via arguments.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, bundle: Bundle?) {
        // Set up close button click listener.
        binding.ivClose.setDebouncedClick {
            dismiss()
        }
        // Retrieve the purchase information from the arguments.
        val buyInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed getParcelable overload is used; older releases only offer the
            // untyped one.
            arguments?.getParcelable("buy_info", TheaterBuyParam::class.java)
        } else {
            arguments?.getParcelable<TheaterBuyParam>("buy_info")
        }
        // If buyInfo is available, update the UI.
        if (buyInfo != null) {
            // The balance request starts only when "buy_info" was present, and before either
            // layout branch runs.
            loadUserInfo(buyInfo) // Load user's balance.

            // buyType 0 selects the bean label and icon; any other value selects the diamond ones.
            // loadUserInfo applies the same rule.
            val typeDes = if (buyInfo.buyType == 0) "能量豆" else "晶石"
            val typeResId = if (buyInfo.buyType == 0) R.drawable.ic_theater_buy_bean else R.drawable.ic_theater_buy_diamond
            // Update UI for sticker purchase.
            if (buyInfo.type == 0) {
                // type 0 shows the sticker panel and type 1 the stage panel. Any other type leaves
                // both hidden and sets no confirm handler.
                binding.tvTypeDes.text = "兑换面具"
                binding.ivTypeIcon.setImageResource(typeResId)
                binding.flSticker.visibility = View.VISIBLE
                binding.ivSticker.loadImage(buyInfo.stickerInfo?.pictureUrl)
                // The price falls back to "0" when stickerInfo or its beans is null.
                binding.tvDes.text = "您确定要花费${buyInfo.stickerInfo?.beans ?: "0"}${typeDes}兑换该面具吗？"
                binding.tvConfirm.setDebouncedClick {
                    buyInfo.stickerInfo?.let {
                        // The StickerInfo object itself is posted on "event_buy_sticker". The
                        // dialog closes even when stickerInfo is null, and nothing is posted then.
                        LiveEventBus.get<com.valneria.itiaowu.entity.StickerInfo>("event_buy_sticker").post(it)
                    }
                    dismiss()
                }
            }
            // Update UI for stage purchase.
            if (buyInfo.type == 1) {
                binding.tvTypeDes.text = "兑换舞台"
                binding.ivTypeIcon.setImageResource(typeResId)
                binding.flStage.visibility = View.VISIBLE
                binding.ivStage.loadImage(buyInfo.stageInfo?.thumbnailUrl)
                // The stage price is read from energyBeans whatever buyType is, and falls back to
                // "0" when null.
                binding.tvDes.text = "您确定要花费${buyInfo.stageInfo?.energyBeans ?: "0"}${typeDes}兑换该舞台吗？"
                binding.tvConfirm.setDebouncedClick {
                    buyInfo.stageInfo?.let {
                        // The stage object is posted on "event_buy_stage", mirroring the sticker
                        // branch.
                        LiveEventBus.get<com.valneria.itiaowu.entity.TheaterStageInfo>("event_buy_stage").post(it)
                    }
                    dismiss()
                }
            }
        }

    }
    /**
     * Loads the user's current balance from the API and updates the balance text view.
     * @param buyInfo The purchase information to determine which currency to display.
     */
    @SuppressLint("SetTextI18n")
    private fun loadUserInfo(buyInfo: TheaterBuyParam) {
        // On error the balance reads as zero in the currency picked by buyType, not as an error
        // message.
        launchRequest(
            request = { getApiService().getUserInfo() },
            onSuccess = { data ->
                if (buyInfo.buyType == 0)
                    binding.tvBalance.text = "能量豆余额为${data?.energyBeans ?: "0"}个"
                else
                    binding.tvBalance.text = "晶石余额为${data?.energyCrystal ?: "0"}个"
            },
            onError = {_ ->
                if (buyInfo.buyType == 0)
                    binding.tvBalance.text = "能量豆余额为0个"
                else
                    binding.tvBalance.text = "晶石余额为0个"
            }
        )
    }

    companion object {
        /**
         * Creates a new instance of the TheaterBuyDialog.
         *
         * @param buyInfo The information about the item to be purchased.
         * @param onConfirmListener The confirmation callback stored on the dialog.
         * @return A new instance of TheaterBuyDialog.
         */
        fun newInstance(buyInfo: TheaterBuyParam, onConfirmListener: () -> Unit) = TheaterBuyDialog().apply {
            // The listener is kept in a field only, not in the arguments bundle.
            this.setOnConfirmListener(onConfirmListener)
            // The key "buy_info" must match the one read in onViewReady.
            arguments = Bundle().apply { putParcelable("buy_info", buyInfo) }
        }
    }
}
