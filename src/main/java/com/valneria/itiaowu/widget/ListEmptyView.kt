/*
 * Displays an empty-list placeholder made of a background view and a message text, both set by
 * callers after construction.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.LayoutListEmptyBinding

class ListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var binding: LayoutListEmptyBinding

    init {
        binding = LayoutListEmptyBinding.inflate(LayoutInflater.from(context), this, false).apply {
            addView(root)
        }
    }

    /**
     * When color is omitted, an opaque ARGB default is parsed on each call. Text and color are
     * always set together.
     */
    fun setEmptyText(text: String, @ColorInt color: Int = Color.parseColor("#ff5c2222")) {
        binding.tvEmptyText.text = text
        binding.tvEmptyText.setTextColor(color)
    }

    /**
     * Replaces the background view's drawable, and restores the default empty-list image when
     * called without an argument.
     */
    fun setBgData(@DrawableRes i: Int = R.drawable.ic_list_empty_bg) {
        binding.viewBg.setBackgroundResource(i)
    }
}
