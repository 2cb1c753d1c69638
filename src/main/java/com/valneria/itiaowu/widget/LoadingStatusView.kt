/*
 * Switches an overlay between a loading spinner, an empty message and an error layout, with a
 * retry action. showLoading applies its state at once. showEmpty, showError and setViewVisible
 * make the view visible immediately but swap the inner layouts 150 ms later on the main thread. A
 * showLoading call made inside that window is therefore overwritten when the delayed block runs.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickWithDebounce
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.databinding.LayoutLoadingStatusBinding

class LoadingStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var retryListener: (() -> Unit)?=null;

    private lateinit var binding: LayoutLoadingStatusBinding

    init {
        binding = LayoutLoadingStatusBinding.inflate(LayoutInflater.from(context), this, false).apply {
            addView(root)
        }

    }

    /**
     * Runs only when the view is inflated from layout XML, so click swallowing and retry wiring
     * exist only in that case.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Swallow clicks so they don't fall through to views underneath
        setOnClickListener { }
        // Retry switches back to the spinner before calling the listener, so the caller only has
        // to call showEmpty or showError once its reload ends.
        binding.retryText.clickWithDebounce {
            showLoading()
            retryListener?.invoke()
        }
    }

    /**
     * With false, the whole view hides at once and the delayed block also hides the empty layout.
     * With true, it acts like showEmpty.
     */
    fun setViewVisible(isVisible: Boolean = false) {
        this.isVisible = isVisible
        runOnMainThreadDelayed(150) {
            binding.progress.isVisible = false
            binding.emptyLayout.isVisible = isVisible
            binding.errorLayout.isVisible = false
        }
    }

    /**
     * A null color keeps the text's current color.
     */
    fun setEmptyText(emptyText: String, @ColorInt color: Int? = null) {
        binding.emptyText.text = emptyText;
        color?.let {
            binding.emptyText.setTextColor(it)
        }
    }

    fun showEmpty(){
        this.isVisible = true
        runOnMainThreadDelayed(150) {
            binding.progress.isVisible = false
            binding.emptyLayout.isVisible = true
            binding.errorLayout.isVisible = false
        }
    }

    fun showError() {
        this.isVisible = true
        runOnMainThreadDelayed(150) {
            binding.progress.isVisible = false
            binding.emptyLayout.isVisible = false
            binding.errorLayout.isVisible = true
        }
    }

    fun showLoading() {
        this.isVisible = true
        binding.progress.isVisible = true
        binding.emptyLayout.isVisible = false
        binding.errorLayout.isVisible = false
    }

    fun setOnRetryListener(retryListener: () -> Unit) {
        this.retryListener = retryListener
    }
}
