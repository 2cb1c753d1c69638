package app.toast

import android.app.Application
import android.view.View
import android.widget.Toast

/** 全局 Toast：应用上下文与默认样式（setToastView），show 用给定或默认样式的视图显示文字 */
object ToastHelper {
    private var application: Application? = null
    private var style: lf.d<View>? = null
    private var debugMode = false

    fun setToastView(application: Application, style: lf.d<View>) {
        this.application = application
        this.style = style
    }

    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    fun show(text: CharSequence, style: lf.d<View>? = this.style) {
        val app = application ?: return
        if (debugMode) android.util.Log.d("ToastHelper", text.toString())
        Toast(app).apply {
            if (style != null) {
                view = style.a(app).also { it.findViewById<android.widget.TextView>(android.R.id.message)?.text = text }
                setGravity(style.getGravity(), 0, 0)
            } else setText(text)
            duration = Toast.LENGTH_SHORT
        }.show()
    }
}
