/*
 * Builds a centered toast view from a layout with an icon and a message text, using the given
 * drawable and text color; a new view is inflated on each createView call.
 */
package app.cache

import android.content.Context
import com.hjq.toast.config.IToastStyle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.valneria.itiaowu.R

class ImageToastView(@DrawableRes val iconRes:Int, @ColorInt val textColor:Int): IToastStyle<View> {

    override fun createView(context: Context?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_toast_image, null)
        view.findViewById<ImageView>(R.id.iv_flag)
            .setImageResource(iconRes)
        // Only the text color is set here; the view with id android.R.id.message gets no text in
        // this class.
        view.findViewById<TextView>(android.R.id.message).setTextColor(textColor)
        return view
    }

    override fun getGravity(): Int {
        return Gravity.CENTER;
    }
}
