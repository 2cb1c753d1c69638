/*
 * Shows a floating notice at the top of the screen with push content, and only while the app is in
 * the foreground. show() uses the given activity or the top one, builds the view, wraps it in an
 * EasyWindow tagged TAG, and passes that window back to the view. When the view attaches, it sets
 * the text and chooses a tall or short background depending on whether the content contains "班级".
 * It also makes a tap close the notice and starts a timer that closes it after three seconds.
 * Detaching cancels the timer.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.hjq.window.EasyWindow
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as debounceClick
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.databinding.LayoutWinterNotifyBinding
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WinterNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val info: CustomPushInfo? = null,
) : FrameLayout(context, attrs) {

    companion object {
        const val TAG = "winter_notify"

        /**
         * Returns silently when the app is in the background or no activity is available, and any
         * Throwable is logged rather than rethrown.
         */
        fun show(info: CustomPushInfo? = null, activity: FragmentActivity? = null) {
            try {
                if (!AppUtils.isAppForeground()) {
                    ILogHelper.info("PushUtil", "WinterNotify 非前台，忽略， processName: ${ProcessUtils.getCurrentProcessName()}")
                    return
                }
                ILogHelper.info("PushUtil", "WinterNotify processName: ${ProcessUtils.getCurrentProcessName()}")
                // 未传入 activity 时使用栈顶 activity
                val topActivity = activity ?: ActivityUtils.getTopActivity()
                topActivity?.let { a ->
                    ILogHelper.info("PushUtil", "WinterNotify activity: ${a.javaClass.simpleName}")
                    val view = WinterNotifyView(a, info = info)
                    // The tag lets the click handler close this window by tag alone; the timer closes only this window.
                    EasyWindow.with(a)
                        .setContentView(view)
                        .setGravity(Gravity.TOP)
                        .setAnimStyle(R.style.ScaleDialogAnim)
                        .setTag(TAG)
                        .also { view.easyWindow = it }
                        .show()
                }
            } catch (e: Throwable) {
                logError(e, "WinterNotifyView", "活动时长提醒")
            }
        }
    }

    /**
     * The pending auto-close coroutine, or null when none is running.
     */
    private var job: Job? = null

    /**
     * Set only by show(); for a view built any other way it stays null, and the timer's cancel
     * does nothing.
     */
    private var easyWindow: EasyWindow? = null

    private var binding: LayoutWinterNotifyBinding? = null
    private val nonNullBinding: LayoutWinterNotifyBinding get() = binding!!

    init {
        binding = LayoutWinterNotifyBinding.inflate(LayoutInflater.from(context), this, false)
        addView(nonNullBinding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null info or content shows empty text with the short layout.
        val content = info?.content ?: ""
        nonNullBinding.tvContent.text = content
        if (content.contains("班级")) {
            val layoutParams = nonNullBinding.tvContent.layoutParams
            val density = appResources().displayMetrics.density
            // Converts dp to rounded pixels. For example, at density 3, 56 gives 168.5, which
            // becomes 168 px, and 41 gives 123.5, which becomes 123 px.
            layoutParams.height = (56 * density + 0.5f).toInt()
            nonNullBinding.tvContent.setBackgroundResource(R.drawable.ic_winter_notify_long)
        } else {
            val layoutParams = nonNullBinding.tvContent.layoutParams
            val density = appResources().displayMetrics.density
            layoutParams.height = (41 * density + 0.5f).toInt()
            nonNullBinding.tvContent.setBackgroundResource(R.drawable.ic_winter_notify_short)
        }
        // The tap cancels the timer first, so the timer cannot later try to close the window the
        // tap already closed.
        nonNullBinding.tvContent.debounceClick {
            job?.cancel()
            job = null
            EasyWindow.cancelByTag(TAG)
        }
        // 3 秒后自动关闭
        job = CoroutineScope(Dispatchers.Default).launch {
            // The coroutine runs in its own scope, not tied to the view, and switches to Main
            // after the delay because window operations must run on the UI thread.
            delay(3000L)
            withContext(Dispatchers.Main) {
                easyWindow?.cancel()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer from outliving the view. If the view is attached again,
        // onAttachedToWindow starts a new timer.
        job?.cancel()
        job = null
    }
}
