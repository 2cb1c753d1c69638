/*
 * Supplies a centered toast style whose view is a fresh inflation of a fixed layout, with no icon
 * or color setup.
 */
package app.cache

import android.content.Context
import com.hjq.toast.config.IToastStyle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.valneria.itiaowu.R

class TextToastView : IToastStyle<View> {

    override fun createView(context: Context?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_toast_normal, null)
        return view
    }

    override fun getGravity(): Int {
        return Gravity.CENTER;
    }
}
