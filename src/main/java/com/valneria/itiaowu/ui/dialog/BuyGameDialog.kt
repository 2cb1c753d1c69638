/*
 * Shows a buy confirmation for one game passed in through the fragment arguments. It displays the
 * game's energyBeans count and makes one of two payment views visible, chosen by the game's source
 * code. The buy button sends a buy request with the game id. A true response shows a toast and
 * posts true on the "event_buy_game_success" bus channel, and every response dismisses the dialog.
 * The game is parsed lazily from the arguments, so instances should come from newInstance.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBuyGameBinding
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.entity.param.GameInfoParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import app.helpers.showDefaultToast

class BuyGameDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_buy_game,
) {

    //<editor-fold desc="New instance">
    companion object {
        /**
         * 创建实例
         * - [gameInfo] 游戏信息
         */
        fun newInstance(gameInfo: FunGameInfo): BuyGameDialog {
            // The "game_info" key must match the key parseGameInfo reads; if they differ, gameInfo
            // becomes null.
            return BuyGameDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("game_info", gameInfo)
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="ViewBinding">
    val binding by viewBinding(BindingFactory())
    //</editor-fold>

    //<editor-fold desc="View const">
    private val gameInfoLazy = lazy { parseGameInfo() }
    /**
     * The first read parses the arguments and caches the result, including null. With null, the
     * count shows "x 0", source falls back to "2" and the request is sent with a null gameId.
     */
    private val gameInfo get() = gameInfoLazy.value
    //</editor-fold>

    //<editor-fold desc="Parse params">
    /**
     * 解析游戏信息
     */
    private fun parseGameInfo(): FunGameInfo? {
        // API 33 and above use the typed overload; older versions fall back to the untyped
        // getParcelable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("game_info", FunGameInfo::class.java)
        } else {
            arguments?.getParcelable("game_info")
        }
    }
    //</editor-fold>

    //<editor-fold desc="View">
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 关闭
        binding.closeLayout.setDebouncedClick { dismissDialog() }

        // 数量
        binding.countText.text = "x ${gameInfo?.energyBeans ?: "0"}"

        // 支付方式
        val source = gameInfo?.source ?: "2"
        // isInvisible keeps each view's layout space. Source "2" shows only goldView, "3" shows
        // only silverView, and any other value hides both.
        binding.goldView.isInvisible = source != "2"
        binding.silverView.isInvisible = source != "3"

        // 兑换
        binding.buyButton.setDebouncedClick { onBuyClick() }
    }
    //</editor-fold>

    //<editor-fold desc="Interaction">
    /**
     * 关闭弹框
     */
    private fun dismissDialog() {
        dismiss()
    }

    /**
     * 点击兑换
     */
    private fun onBuyClick() {
        requestBuyGame()
    }

    /**
     * 请求兑换
     */
    fun requestBuyGame() {
        // Both results route to the private handlers below, and each handler ends by dismissing
        // the dialog.
        launchRequest(
            cancelable = true,
            request = {
                getApiService().buyGame(GameInfoParam(gameId = gameInfo?.id))
            },
            onSuccess = ::onBuySuccess,
            onError = ::onBuyFailure,
        )
    }

    /**
     * 兑换成功
     * - [data] 响应数据
     */
    private fun onBuySuccess(data: Boolean?) {
        // A null or false response skips the toast and the event, but the dialog is still
        // dismissed.
        if (data == true) {
            showDefaultToast("兑换成功")

            // 发送兑换成功通知
            LiveEventBus.get<Any>("event_buy_game_success").post(true)
        }

        dismiss()
    }

    /**
     * 兑换失败
     */
    private fun onBuyFailure(msg: String?) {
        // msg is ignored; the toast depends only on source, with the same "2" default as
        // onViewReady. Any other source shows no toast and just dismisses.
        val source = gameInfo?.source ?: "2"

        // 能量豆
        if (source == "2") {
            showDefaultToast("能量豆不足，兑换失败")
        }
        // 钻石
        if (source == "3") {
            showDefaultToast("晶石不足，兑换失败")
        }

        dismiss()
    }
    //</editor-fold>


    //<editor-fold desc="ViewBinding factory">
    private class BindingFactory : Function1<Fragment, DialogBuyGameBinding> {
        override fun invoke(fragment: Fragment): DialogBuyGameBinding {
            // requireView throws if the view does not exist, so the binding is only usable between
            // view creation and destruction.
            return DialogBuyGameBinding.bind(fragment.requireView())
        }
    }
    //</editor-fold>
}
