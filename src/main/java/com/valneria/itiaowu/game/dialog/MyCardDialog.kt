/*
 * Lets the user choose how many room cards to exchange for energy crystals, from 1 to 99 at 50
 * crystals each, and submits the exchange. onViewReady wires the close, minus, plus and buy
 * buttons, renders once while the balance is still 0, then loadUserInfo fetches the balance and
 * renders again. refreshViews is the one place that turns exchangeCount into totalPrice and
 * enables or disables buying against energyCrystal. A successful exchange closes the dialog and
 * posts the exchanged count on the exchange-success event.
 */
package com.valneria.itiaowu.game.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import app.helpers.showDefaultToast
import extensions.setRoundColors
import app.user.UserSession

/**
 * 功能描述：用能量晶体兑换房卡
 */
class MyCardDialog : BaseDialogFragment(R.layout.dialog_my_card, fullWidth = true) {
    private val binding by viewBinding(MyCardBindingFactory())

    private var roomCard = 0

    /**
     * Crystal balance stays 0 until loadUserInfo succeeds, so the first render always shows the
     * buy button disabled, since one card already costs 50.
     */
    private var energyCrystal = 0

    private var exchangeCount = 1

    /**
     * Overwritten by refreshViews as exchangeCount * 50; the starting value is the price of one
     * card.
     */
    private var totalPrice = 50

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setSafeClickListener { dismiss() }
        refreshViews()
        binding.ivMinus.setOnClickListener {
            // Keeps the count within 1..99; a press beyond either bound only shows a toast, and
            // refreshViews still runs either way.
            if (exchangeCount > 1) {
                exchangeCount -= 1
            } else {
                showDefaultToast("一次最少兑换一张")
            }
            refreshViews()
        }
        binding.ivPlus.setOnClickListener {
            if (exchangeCount < 99) {
                exchangeCount += 1
            } else {
                showDefaultToast("一次最多兑换99张")
            }
            refreshViews()
        }
        binding.btnBuy.setSafeClickListener { exchangeRoomCards() }
        loadUserInfo()
    }

    private fun exchangeRoomCards() {
        // Sends the count as a string; on success the dialog is dismissed first and then the count
        // is posted to listeners, while a failure only shows the error as a toast.
        launchRequest(
            showLoading = true,
            request = {
                getApiService().exchangeRoomCard(
                    CommonParam(
                        roomCardCount = exchangeCount.toString()
                    )
                )
            },
            onSuccess = {
                dismiss()
                LiveEventBus.get<Any>("event_exchange_room_card_success")
                    .post(exchangeCount)
            },
            onError = {
                showDefaultToast(it)
            }
        )
    }

    @SuppressLint("SetTextI18n")
    fun loadUserInfo() {
        // A logged-out user keeps the zero balance, so buying stays disabled.
        if (UserSession.instance.is_login.not()) return
        launchRequest(
            showLoading = true,
            request = { getApiService().getUserInfo() },
            onSuccess = {
                if (it == null) {
                    showDefaultToast("获取信息失败")
                } else {
                    // Missing fields count as 0, which keeps the dialog usable but blocks buying.
                    roomCard = it.roomCard ?: 0
                    energyCrystal = it.energyCrystal ?: 0
                    binding.tvCurCount.text = "x$roomCard"
                    binding.tvMyDiamondCount.text = energyCrystal.toString()
                }
                refreshViews()
            },
            onError = {
                showDefaultToast(it)
            }
        )
    }

    private fun refreshViews() {
        binding.tvBuyCount.text = exchangeCount.toString()
        // 每张房卡需要50能量晶体
        totalPrice = exchangeCount * 50
        binding.tvNeedCount.text = totalPrice.toString()

        // Example: 3 cards cost 150; with a balance of 120 the warning shows, both amounts turn
        // red and the button is disabled and greyed, while a balance of 150 or more enables it.
        if (totalPrice > energyCrystal) {
            binding.tvInsufficientBalance.isVisible = true
            binding.tvNeedCount.setTextColor(Color.parseColor("#ff6464"))
            binding.tvMyDiamondCount.setTextColor(Color.parseColor("#ff6464"))
            binding.btnBuy.isEnabled = false
            binding.btnBuy.setRoundColors(Color.parseColor("#CFCECE"), -1)
        } else {
            binding.tvInsufficientBalance.isVisible = false
            binding.tvNeedCount.setTextColor(Color.parseColor("#333333"))
            binding.tvMyDiamondCount.setTextColor(Color.parseColor("#333333"))
            binding.btnBuy.isEnabled = true
            binding.btnBuy.setRoundColors(Color.parseColor("#ff6464"), -1)
        }
    }
}
