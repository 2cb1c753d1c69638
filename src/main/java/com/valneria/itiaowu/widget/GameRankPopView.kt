/*
 * Shows a small popup menu of two or four text options, reports the chosen option's key to a
 * callback, then closes the EasyWindow tagged windowTag. The layout is inflated once in init, but
 * labels, visibility and click handlers are set in onAttachedToWindow according to extended.
 * extended and windowTag therefore must be given to the constructor before the view is attached.
 * setListener can be called any time before a click, because each handler reads listener only when
 * it fires.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.hjq.window.EasyWindow
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickWithDebounce
import com.valneria.itiaowu.databinding.LayoutGameRankPopViewBinding

class GameRankPopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    private var extended: Boolean = false,
    private var windowTag: String? = null,
) : FrameLayout(context, attrs) {

    private lateinit var binding: LayoutGameRankPopViewBinding

    private var listener: ((String) -> Unit)? = null

    /**
     * Inflates without attaching, then adds the root itself, so the root becomes this
     * FrameLayout's only child.
     */
    init {
        binding =
            LayoutGameRankPopViewBinding.inflate(LayoutInflater.from(context), this, false).apply {
                addView(root)
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Extended mode shows all four options and their separators. The clicks send "1", "2" and
        // "3", and tv4 sends an empty string; each then closes the window.
        if (extended) {
            binding.tv1.text = "今日";
            binding.tv2.text = "本周";
            binding.tv3.text = "本月";
            binding.tv4.text = "全部";
            binding.tv3.isVisible = true
            binding.tv4.isVisible = true
            binding.line2.isVisible = true
            binding.line3.isVisible = true
            binding.tv1.clickWithDebounce {
                listener?.invoke("1")
                EasyWindow.cancelByTag(windowTag)
            }
            binding.tv2.clickWithDebounce {
                listener?.invoke("2")
                EasyWindow.cancelByTag(windowTag)

            }
            binding.tv3.clickWithDebounce {
                listener?.invoke("3")
                EasyWindow.cancelByTag(windowTag)

            }
            binding.tv4.clickWithDebounce {
                listener?.invoke("")
                EasyWindow.cancelByTag(windowTag)

            }
        } else {
            binding.tv1.text = "得分";
            binding.tv2.text = "次数";
            binding.tv3.isVisible = false
            binding.tv4.isVisible = false
            binding.line2.isVisible = false
            binding.line3.isVisible = false
            binding.tv1.clickWithDebounce {
                listener?.invoke("1")
                EasyWindow.cancelByTag(windowTag)
            }
            binding.tv2.clickWithDebounce {
                listener?.invoke("2")
                EasyWindow.cancelByTag(windowTag)
            }
        }
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }


}
