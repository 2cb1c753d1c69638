package app.cache

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.valneria.itiaowu.R

class TextToastView : lf.d<View> {

    override fun a(context: Context?): View {
        // Inflated without a parent, so root layout params in the XML are ignored.
        val view = LayoutInflater.from(context).inflate(R.layout.view_toast_normal, null)
        return view
    }

    override fun getGravity(): Int {
        return Gravity.CENTER;
    }
}
