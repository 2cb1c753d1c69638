/*
 * Shows short messages: the success, warning and default helpers skip null or empty text and show
 * it through Toaster with either an icon-and-colour style or a plain text style, while showToast
 * calls the platform Toast directly with the application context.
 */
package app.helpers

import android.graphics.Color
import android.widget.Toast
import androidx.annotation.StringRes
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import app.cache.ImageToastView
import app.cache.TextToastView
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster

/**
 * 显示成功消息的吐司通知。
 * @param str - 要在吐司消息中显示的成功消息字符串
 * */
fun showSuccessToast(str: String?) {
    if (str.isNullOrEmpty()) return
    Toaster.show(ToastParams().apply {
        text = str
        style = ImageToastView(
            iconRes = R.drawable.ic_toast_success,
            textColor = Color.parseColor("#4BE38A")
        )
    })
}

/**
 * Unlike the Toaster helpers, the text is shown even when empty.
 */
fun showToast(msg: String) {
    Toast.makeText(AppContext.instance, msg, Toast.LENGTH_SHORT).show()
}

/**
 * The resource is resolved against the application context, then shown in the default Toaster
 * style.
 */
fun showToastRes(@StringRes msgId: Int) {
    val msg = AppContext.instance.getString(msgId)
    showDefaultToast(msg)
}

/**
 * 显示默认样式的吐司通知。
 * @param str - 要在吐司消息中显示的默认字符串
 * */
fun showDefaultToast(str: String?) {
    if (str.isNullOrEmpty()) return
    Toaster.show(ToastParams().apply {
        text = str
        style = TextToastView()
    })
}

/**
 * 显示警告消息的吐司通知。
 * @param str - 要在吐司消息中显示的警告消息字符串
 * */
fun showWarningToast(str: String?) {
    if (str.isNullOrEmpty()) return
    Toaster.show(ToastParams().apply {
        text = str
        style = ImageToastView(
            iconRes = R.drawable.ic_toast_warn,
            textColor = Color.parseColor("#FFBD6F")
        )
    })
}

/**
 * The extension and the top-level showDefaultToast would both compile to a static method taking
 * one String, so the JVM name is changed.
 */
@JvmName("showDefaultToastOf")
fun String?.showDefaultToast() = showDefaultToast(this)
