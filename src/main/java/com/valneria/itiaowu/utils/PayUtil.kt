/*
 * Starts an Alipay payment for a prepared order string and turns the SDK's resultStatus into a
 * Boolean callback and optional toasts.
 */
package com.valneria.itiaowu.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.helpers.showDefaultToast
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayUtil {

    companion object {

        /**
         * tipError controls only the toasts; whether the callback runs depends on resultStatus
         * alone.
         */
        fun startAliPay(
            activity: FragmentActivity,
            orderInfo: String,
            tipError: Boolean = true,
            callback: (Boolean) -> Unit,
        ) {
            // payV2 blocks until the payment flow ends, so it runs on the IO dispatcher inside the
            // activity's lifecycle scope, which cancels the coroutine when the activity is
            // destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                //获取支付结果 同步回调
                val alipay = PayTask(activity)
                val result: Map<String, String> = alipay.payV2(orderInfo, true)
                // Toasts and the callback run back on the main thread.
                withContext(Dispatchers.Main) {
                    //判断返回值
                    val resultStatus = result["resultStatus"]
                    // 9000 calls back true. 8000 only shows the processing toast and makes no
                    // callback. Any other value, including a missing key, shows the failure toast
                    // and calls back false.
                    if (resultStatus == "9000") {
                        //支付成功
                        callback.invoke(true)
                    } else if (resultStatus == "8000") {
                        if (tipError) {
                            showDefaultToast("订单正在处理中")
                        }
                    } else {
                        if (tipError) {
                            showDefaultToast("订单支付失败")
                        }
                        callback.invoke(false)
                    }
                }
            }
        }
    }
}
