/*
 * Gathers app-wide helpers for activities, fragments and views: system-bar styling through
 * ImmersionBar, start parameters, web pages and dialogs opened on the top activity, RecyclerView
 * centring, video compression and duration lookup, date conversions, dp/px conversion and small
 * string utilities. Many helpers take no context: they find one through
 * ActivityUtils.getTopActivity() or AppContext.instance, and do nothing, or fall back to system
 * resources, when no activity is on top. startTopActivityWithBundle nests its bundle under
 * "bundle_key_start_activity", the same key the getStart... readers look up. Every date helper
 * catches its own failures, logs them through logError and returns an empty string or 0.
 */
package com.valneria.itiaowu.common.functions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.game.GameProcessInitService
import com.valneria.itiaowu.ui.common.WebViewActivity
import com.valneria.itiaowu.ui.common.WebViewLandActivity
import com.valneria.itiaowu.umeng.LoginUtil
import com.valneria.itiaowu.utils.FastLinearSmoothScroller
import com.valneria.itiaowu.utils.ILog
import com.valneria.itiaowu.utils.ILogHelper
import app.cache.CacheManager
import app.helpers.showDefaultToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.net.errorMessage
import com.valneria.itiaowu.utils.PermissionXUtil
import android.os.SystemClock
import vision.KeyTableBuilder
import app.vision.LoadingDialogManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.buffer
import okio.source
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategies
import com.google.gson.reflect.TypeToken
import click.ViewClickUtil
import java.io.File
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Handler bound to the main looper, created once when this file's top-level code first loads.
 * runOnMainThread and runOnMainThreadDelayed post through it, so their blocks run on the UI thread
 * in posting order.
 */
val mainHandler = Handler(Looper.getMainLooper())

/**
 * 隐藏状态栏和导航栏，实现全屏显示
 */
fun Activity.hideBars() {
    // 使用ImmersionBar隐藏系统栏（状态栏和导航栏）
    ImmersionBar.with(this, false)
        .hideBar(BarHide.FLAG_HIDE_BAR)
        .init()
}

/**
 * 显示状态栏和导航栏
 */
fun Activity.showBars() {
    // 显示系统栏（状态栏和导航栏）
    ImmersionBar.with(this, false)
        .hideBar(BarHide.FLAG_SHOW_BAR)
        .init()
}

/**
 * Hides both system bars. With useKeyboardEnable, it also turns on ImmersionBar's keyboard
 * adaptation. Any Throwable from the bar setup is logged and swallowed, so a styling failure never
 * reaches the caller.
 */
fun Activity.setFullScreen(useKeyboardEnable: Boolean = false) {
    try {
        ImmersionBar.with(this, false)
            .apply {
                this.hideBar(BarHide.FLAG_HIDE_BAR)
                if (useKeyboardEnable) {
                    // Keyboard adaptation is only ever switched on here, never explicitly off.
                    // When the flag is false, the builder's own default applies.
                    this.keyboardEnable(true)
                }
            }
            .init()
    } catch (e: Throwable) {
        e.logError("修改状态栏fullScreen")
    }
}

/**
 * Both this function and the extension compile to a static method taking (Activity, Boolean) in
 * the same class, so the JvmName keeps their JVM signatures apart.
 */
@JvmName("setFullScreenOf") fun setFullScreen(activity: Activity, useKeyboardEnable: Boolean = false) = activity.setFullScreen(useKeyboardEnable)

/**
 * Same builder path as hideBars, but with the flag that hides the status bar alone.
 */
fun Activity.hideStatusBar() {
    ImmersionBar.with(this, false)
        .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        .init()
}

/**
 * Same builder path as hideBars, but with the flag that hides the navigation bar alone.
 */
fun Activity.hideNavigationBar() {
    ImmersionBar.with(this, false)
        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        .init()
}

/**
 * 设置状态栏样式
 *
 * @param color 状态栏颜色，默认为白色
 * @param transparent 是否使用透明状态栏，默认为false
 * @param fitsSystemWindows 非透明状态栏时是否fitsSystemWindows，默认为true
 * @param darkFont 状态栏字体是否使用深色，默认为true（深色字体）
 * @param keyboardEnable 是否启用键盘适配，默认为false
 */
fun Activity.setStatusBarStyle(
    @ColorRes color: Int = R.color.white,
    transparent: Boolean = false,
    fitsSystemWindows: Boolean = true,
    darkFont: Boolean = true,
    keyboardEnable: Boolean = false
) {
    // Any Exception from the builder is logged with its full stack trace and swallowed.
    try {
        ImmersionBar.with(this, false).apply {
            // A transparent bar always turns fitsSystemWindows off and ignores the
            // fitsSystemWindows argument, so content draws under the status bar.
            if (transparent) {
                transparentStatusBar()
                fitsSystemWindows(false)
            } else {
                // color is a colour resource id, not an ARGB value.
                statusBarColor(color)
                fitsSystemWindows(fitsSystemWindows)
            }
            // Keyboard adaptation and font colour apply in both branches. The navigation bar is
            // always set to white with dark icons, whatever the arguments.
            keyboardEnable(keyboardEnable)
            statusBarDarkFont(darkFont)
            // 设置导航栏颜色
            navigationBarColor(R.color.white)
            // 设置导航栏图标深色/浅色
            navigationBarDarkIcon(true)
        }.init()
    } catch (e: Exception) {
        ILog.e("ImmersionBar", "修改状态栏颜色异常: ${e.stackTraceToString()}")
    }
}

/**
 * Fragment counterpart of setStatusBarStyle with the same branch rules. Here ImmersionBar is bound
 * to the fragment instead of an activity.
 */
fun Fragment.setFragmentStatusBarStyle(
    @ColorRes color: Int = R.color.white,
    transparent: Boolean = false,
    fitsSystemWindows: Boolean = true,
    darkFont: Boolean = true,
    keyboardEnable: Boolean = false
) {
    // A fragment that is not attached has no activity, so styling is skipped before ImmersionBar
    // is touched.
    this.activity ?: return
    try {
        ImmersionBar.with(this, false).apply {
            if (transparent) {
                transparentStatusBar()
                fitsSystemWindows(false)
            } else {
                statusBarColor(color)
                fitsSystemWindows(fitsSystemWindows)
            }
            keyboardEnable(keyboardEnable)
            statusBarDarkFont(darkFont)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
        }.init()
    } catch (e: Exception) {
        ILog.e("ImmersionBar", "修改状态栏颜色异常: ${e.stackTraceToString()}")
    }
}

/**
 * Makes both the status bar and the navigation bar transparent and turns fitsSystemWindows off, so
 * fragment content draws behind both. Navigation icons are set dark.
 */
fun Fragment.setFragmentTransparentStatusBar(enableKeyBoard: Boolean = false) {
    // A detached fragment returns here without styling.
    this.activity ?: return

    try {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            transparentNavigationBar()
            fitsSystemWindows(false)
            navigationBarDarkIcon(true)
            keyboardEnable(enableKeyBoard)
        }.init()
    } catch (e: Exception) {
        ILog.e("ImmersionBar", "修改状态栏颜色异常: ${e.stackTraceToString()}")
    }
}

/**
 * Finishes every live activity whose class exactly equals one in clz. contains compares Class
 * objects, so subclasses of a listed class are not matched.
 */
fun finishActivitiesOf(clz: ArrayList<Class<out Activity>>, noAnim: Boolean = false) {
    ActivityUtils.getActivityList().forEach { activity ->
        if (clz.contains(activity.javaClass)) {
            activity.finish()
            if (noAnim) {
                // Calling overridePendingTransition(0, 0) right after finish removes the exit
                // animation for that activity.
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}

/**
 * Inverse of finishActivitiesOf: every live activity whose class is not listed is finished.
 */
fun finishActivitiesExcept(
    clz: ArrayList<Class<out Activity>>,
    finishAnimAppend: Boolean = false
) {
    ActivityUtils.getActivityList().forEach { activity ->
        if (!clz.contains(activity.javaClass)) {
            // finishAnimAppend is passed through unchanged to ActivityUtils.finishActivity.
            ActivityUtils.finishActivity(activity, finishAnimAppend)
        }
    }
}

/**
 * 获取Activity传递的String参数
 * @param key 参数键
 * @param defaultStr 默认值
 * @return 参数值或默认值
 */
fun Activity.getStartStringExtra(key: String, defaultStr: String = ""): String {
    // Reads from the nested bundle stored under "bundle_key_start_activity", not from top-level
    // intent extras. A missing intent, a missing bundle or a missing key all give defaultStr.
    // Bundle.getString with a default also returns that default when the key maps to null.
    return intent?.getBundleExtra("bundle_key_start_activity")?.getString(key, defaultStr) ?: defaultStr
}

/**
 * 获取Activity传递的Int参数
 * @param key 参数键
 * @param defaultValue 默认值
 * @return 参数值或默认值
 */
fun Activity.getStartIntExtra(key: String, defaultValue: Int = 0): Int {
    // Same nested-bundle lookup. A key stored with a different type also gives defaultValue,
    // because Bundle's typed getters return the default on a type mismatch.
    return intent?.getBundleExtra("bundle_key_start_activity")?.getInt(key, defaultValue)
        ?: defaultValue
}

/**
 * Reads the nested start bundle from an Intent passed in directly, not from the activity's current
 * intent.
 */
fun Intent.getStringFromIntent(key: String, defaultStr: String = ""): String {
    return this.getBundleExtra("bundle_key_start_activity")?.getString(key, defaultStr) ?: defaultStr
}

/**
 * 获取Activity传递的Long参数
 * @param key 参数键
 * @param defaultValue 默认值
 * @return 参数值或默认值
 */
fun Activity.getStartLongExtra(key: String, defaultValue: Long = 0L): Long {
    // Long variant of the same nested-bundle lookup, with the same fallbacks.
    return intent?.getBundleExtra("bundle_key_start_activity")?.getLong(key, defaultValue)
        ?: defaultValue
}

/**
 * 获取Activity传递的Boolean参数
 * @param key 参数键
 * @param defaultValue 默认值
 * @return 参数值或默认值
 */
fun Activity.getStartBooleanExtra(key: String, defaultValue: Boolean = false): Boolean {
    // Boolean variant of the same nested-bundle lookup, with the same fallbacks.
    return intent?.getBundleExtra("bundle_key_start_activity")?.getBoolean(key, defaultValue)
        ?: defaultValue
}

/**
 * 获取Activity传递的Parcelable参数
 * @param key 参数键
 * @return 参数值或null
 */
inline fun <reified T : Parcelable> Activity.getStartParcelableExtra(key: String): T? {
    // From API 33, the type-checked getParcelable(key, Class) is used. Older releases use the
    // deprecated untyped getter and cast the result to T. The function must stay inline, because
    // only a reified T can supply T::class.java.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable<T>(key)
    }
}

/**
 * Same version split as getStartParcelableExtra, but reads the start bundle from newIntent instead
 * of the activity's intent.
 */
inline fun <reified T : Parcelable> getParcelableFromIntent(newIntent: Intent, key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        newIntent.getBundleExtra("bundle_key_start_activity")?.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        newIntent.getBundleExtra("bundle_key_start_activity")?.getParcelable<T>(key)
    }
}

/**
 * 获取Activity传递的ArrayList<String>参数
 * @param key 参数键
 * @return 参数值或空列表
 */
fun Activity.getStartStringArrayListExtra(key: String): ArrayList<String> {
    // Never returns null: a missing intent, bundle or key gives a new empty list.
    return intent?.getBundleExtra("bundle_key_start_activity")?.getStringArrayList(key)
        ?: ArrayList()
}

/**
 * Unlike the string-list reader, this returns null rather than an empty list when nothing is
 * found.
 */
inline fun <reified T : Parcelable> Activity.getStartParcelableArrayListExtra(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent?.getBundleExtra("bundle_key_start_activity")
            ?.getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent?.getBundleExtra("bundle_key_start_activity")?.getParcelableArrayList<T>(key)
    }
}

/**
 * Fragment helpers read arguments directly. They do not look inside the nested start bundle that
 * the activity readers use.
 */
fun Fragment.getStringArgument(key: String, defaultStr: String = ""): String =
    arguments?.getString(key, defaultStr) ?: defaultStr

fun Fragment.getStringArrayListArgument(key: String): ArrayList<String> {
    return this.arguments?.getStringArrayList(key) ?: ArrayList<String>()
}

fun Fragment.getIntArgument(key: String, defaultValue: Int = 0): Int =
    arguments?.getInt(key, defaultValue) ?: defaultValue

fun Fragment.getBooleanArgument(key: String, defaultValue: Boolean = false): Boolean =
    arguments?.getBoolean(key, defaultValue) ?: defaultValue

/**
 * Same API 33 split as the activity Parcelable readers. Null arguments give null.
 */
inline fun <reified T : Parcelable> Fragment.getParcelableArgument(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<T>(key)
    }
}

/**
 * Returns null, not an empty list, when arguments or the key are missing.
 */
inline fun <reified T : Parcelable> Fragment.getParcelableArrayListArgument(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList<T>(key)
    }
}

/**
 * Starts T from whichever activity is on top, so no context argument is needed. With no top
 * activity it does nothing. A null bundle starts T with no start extras, and every getStart...
 * reader then returns its default.
 */
inline fun <reified T : Activity> startTopActivityWithBundle(bundle: Bundle? = null) {
    val topActivity = ActivityUtils.getTopActivity() ?: return
    val intent = Intent(topActivity, T::class.java).apply {
        bundle?.let {
            putExtra("bundle_key_start_activity", it)
        }
    }
    topActivity.startActivity(intent)
}

fun openLandscapeWebView(
    url: String,
    title: String = "AI眺舞",
    isLogout: Boolean = false,
    hideTitleBar: Boolean = false
) {
    // Options go in as top-level extras, not inside the nested start bundle.
    val topActivity = ActivityUtils.getTopActivity() ?: return
    val intent = Intent(topActivity, WebViewLandActivity::class.java).apply {
        putExtra("web_url", url)
        putExtra("web_title", title)
        putExtra("is_logout", isLogout)
        putExtra("hide_title_bar", hideTitleBar)
    }
    topActivity.startActivity(intent)
}

/**
 * Portrait counterpart of openLandscapeWebView. is_report_page is its only extra option.
 */
fun openWebView(url: String, title: String = "AI眺舞", isReportPage: Boolean = false) {
    val topActivity = ActivityUtils.getTopActivity() ?: return
    val intent = Intent(topActivity, WebViewActivity::class.java).apply {
        putExtra("web_url", url)
        putExtra("web_title", title)
        putExtra("is_report_page", isReportPage)
    }
    topActivity.startActivity(intent)
}

/**
 * 设置View的防抖点击事件
 * @param debounceTime 防抖时间间隔，默认400ms
 * @param goBackTop 是否重置返回到主页的倒计时，默认true
 * @param listener 点击事件的回调
 */
fun View.setDebouncedClickListener(
    debounceTime: Long = 400,
    goBackTop: Boolean = true,
    listener: () -> Unit
) {
    // Click handling and debouncing are left to ViewClickUtil with debounceTime. On each click
    // that ViewClickUtil passes on, KeyTableBuilder.reset() runs first when goBackTop is true, and
    // then listener runs.
    ViewClickUtil.setDebounceClick(this, debounceTime) {
        if (goBackTop) {
            KeyTableBuilder.reset()
        }
        listener()
    }
}

/**
 * Resolves against AppContext.instance, so it works without any activity and uses the
 * application's context rather than a screen's.
 */
fun getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(AppContext.instance, colorRes)
}

/**
 * getColorCompat(Int) and Int.getColorCompat() both compile to getColorCompat(int), so the JvmName
 * is needed to avoid a clash.
 */
@JvmName("getColorCompatOf") fun Int.getColorCompat() = getColorCompat(this)

fun getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(AppContext.instance, drawableRes)
}

/**
 * Same reason as getColorCompatOf: without the JvmName, both functions would compile to
 * getDrawableCompat(int).
 */
@JvmName("getDrawableCompatOf") fun Int.getDrawableCompat() = getDrawableCompat(this)

/**
 * Centres the item at position in the list in two passes. The first is a normal scroll that brings
 * the item into the layout. The second, once scrolling is idle, scrolls by the distance between
 * the item's centre and the list's centre. An out-of-range position or a missing layout manager
 * makes the call a no-op, and only the layout manager's scrolling axis is corrected.
 */
fun RecyclerView.scrollToCenter(
    position: Int,
    smooth: Boolean = true
) {
    // 基本校验
    if (position < 0 || position >= adapter?.itemCount ?: 0) return
    // Captured here and reused inside the idle listener. A layout manager set later is not seen by
    // that listener.
    val layoutManager = this.layoutManager ?: return

    // 若 RecyclerView 尚未拿到有效尺寸，等布局完成后再执行（确保 width/height > 0）
    if (width <= 0 || height <= 0) {
        // Before the first layout, width and height are zero and the centring maths would mean
        // nothing, so the call is retried from the next layout change. The listener removes itself
        // before retrying; if the size is still zero, the retry defers again.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                removeOnLayoutChangeListener(this)
                scrollToCenter(position, smooth)
            }
        })
        return
    }

    // Posting lets any pending layout pass finish before the scroll starts.
    post {

        // 先滚动到目标 position，使目标 view 被创建并可计算
        if (smooth) smoothScrollToPosition(position) else scrollToPosition(
            position
        )

        // 滚动停止后把目标 view 居中到 RecyclerView 中央
        val centerListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state matters. The listener unregisters itself on the first idle,
                // so it centres once and does not act on later user scrolls.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    // If the item is not laid out at this point, centring is skipped without
                    // notice.
                    val targetView = layoutManager.findViewByPosition(position) ?: return
                    // 计算目标 view 的全局位置与 RecyclerView 的中心
                    val viewRect = Rect()
                    // Both rects are in the same global coordinates, so the difference of their
                    // centres is the distance to scroll. An item that is partly clipped gives a
                    // smaller rect, so its centre is only approximate.
                    targetView.getGlobalVisibleRect(viewRect)
                    val recyclerRect = Rect()
                    recyclerView.getGlobalVisibleRect(recyclerRect)

                    // 计算目标在 x 轴 和 y 轴的中心偏移
                    val viewCenterX = viewRect.left + viewRect.width() / 2
                    val recyclerCenterX = recyclerRect.left + recyclerRect.width() / 2
                    // Example: an item visible from x = 600 to 800 in a list spanning 0 to 1080
                    // gives 700 - 540 = 160, so the list scrolls by 160 px and the item moves 160
                    // px left, to the middle.
                    val deltaX = viewCenterX - recyclerCenterX

                    val viewCenterY = viewRect.top + viewRect.height() / 2
                    val recyclerCenterY = recyclerRect.top + recyclerRect.height() / 2
                    val deltaY = viewCenterY - recyclerCenterY

                    // A layout manager that scrolls on both axes is corrected only horizontally,
                    // because the horizontal case is checked first.
                    when {
                        layoutManager.canScrollHorizontally() -> { // 水平
                            if (smooth) recyclerView.smoothScrollBy(deltaX, 0)
                            else recyclerView.scrollBy(deltaX, 0)
                        }

                        layoutManager.canScrollVertically() -> { // 垂直
                            if (smooth) recyclerView.smoothScrollBy(0, deltaY)
                            else recyclerView.scrollBy(0, deltaY)
                        }
                    }

                }
            }
        }
        // Registered right after the scroll call, inside the same posted block, so the idle state
        // at the end of that scroll is caught.
        addOnScrollListener(centerListener)
        // An instant scroll reports no idle state, so centring runs after the next layout.
        if (!smooth) post { centerListener.onScrollStateChanged(this, RecyclerView.SCROLL_STATE_IDLE) }
    }
}


/**
 * Jumps straight to position, then 50 ms later starts a FastLinearSmoothScroller aimed at the same
 * position. Works only with a LinearLayoutManager and does nothing otherwise. An out-of-range
 * position is ignored.
 */
fun RecyclerView.scrollToPositionAndCenter(position: Int) {
    if (position >= 0 && position < (adapter?.itemCount ?: 0)) {
        val layoutManager = this.layoutManager as? LinearLayoutManager ?: return
        ILogHelper.info(
            "MyTest",
            "pos: $position, firstPos: ${layoutManager.findFirstVisibleItemPosition()}"
        )
        // After the instant jump, the smooth scroll that follows only has to cover the last short
        // distance. The 50 ms delay gives the jump time to take effect.
        scrollToPosition(position)
        // 延迟启动平滑滚动（等待位置变化完成）
        postDelayed({
            val smoothScroller = FastLinearSmoothScroller(context)
            smoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(smoothScroller)
        }, 50)
    }
}


/**
 * Shows dialog with the top activity's fragment manager. If there is no top activity, or it is not
 * a FragmentActivity, nothing happens, and the arguments, the cancelable flag and the listener are
 * not applied either.
 */
fun showDialogOnTopActivity(
    dialog: BaseDialogFragment,
    tag: String? = null,
    cancelable: Boolean = true,
    bundle: Bundle? = null,
    listener: DialogInterface.OnDismissListener? = null
) {
    val topActivity = ActivityUtils.getTopActivity() ?: return
    if (topActivity is FragmentActivity) {
        // A null bundle leaves any existing arguments in place instead of clearing them.
        if (bundle != null) {
            dialog.arguments = bundle
        }
        dialog.isCancelable = cancelable
        dialog.setOnDismissListener(listener)
        dialog.show(topActivity.supportFragmentManager, tag)
    }
}

/**
 * Shows the dialog with all defaults: cancelable, no tag, no bundle and no dismiss listener.
 */
fun BaseDialogFragment.showDialogOnTopActivity() = showDialogOnTopActivity(this)

/**
 * Same setup as showDialogOnTopActivity, but on this activity, so the caller decides which
 * fragment manager is used.
 */
fun FragmentActivity.showDialogFragment(
    dialog: BaseDialogFragment,
    tag: String? = null,
    cancelable: Boolean = true,
    bundle: Bundle? = null,
    listener: DialogInterface.OnDismissListener? = null
) {
    if (bundle != null) {
        dialog.arguments = bundle
    }
    dialog.isCancelable = cancelable
    dialog.setOnDismissListener(listener)
    dialog.show(this.supportFragmentManager, tag)
}

/**
 * Reads an asset as UTF-8 text one line at a time and appends '\n' after each line. The result
 * therefore ends with a newline whenever the file has content, and CRLF endings become LF. Any
 * failure, such as a missing asset, returns an empty string.
 */
fun readAssetFile(fileName: String): String {
    return runCatching {
        buildString {
            AppContext.instance.resources.assets.open(fileName).use { stream ->
                val reader = stream.source().buffer()
                while (true) {
                    // readUtf8Line returns null at end of input; the elvis break then leaves the
                    // loop, and use closes the stream.
                    append(reader.readUtf8Line() ?: break).append('\n')
                }
            }
        }
    }.getOrElse { "" }
}

/**
 * Always posts, even when already on the main thread, so block runs after the current message
 * instead of at once.
 */
fun runOnMainThread(block: () -> Unit) {
    mainHandler.post(block)
}

/**
 * delayMillis is measured from the moment of posting on the main handler.
 */
fun runOnMainThreadDelayed(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}

/**
 * Transcodes sourceFile into the compression cache directory under the same file name and blocks
 * the calling thread until the transcoder finishes. Returns the source when it is missing, null on
 * failure, and otherwise the output if it has content or the source if it does not. Only names
 * ending in .mp4 get the 720x1280 video strategy; other files use the transcoder's default.
 */
fun compressVideo(sourceFile: File, onProgressChanged: ((percent: Int) -> Unit)? = null): File? {
    val cacheDir = File(CacheManager.videoCompressDir)
    if (!cacheDir.exists()) {
        cacheDir.mkdirs() // 创建压缩视频目录
    }
    if (!sourceFile.exists()) {
        // A missing source is returned as it is, not as null. The cache directory has already been
        // created by this point.
        return sourceFile // 文件不存在
    }
    val startTime = System.currentTimeMillis()
    ILogHelper.info("CompressVideo", "开始压缩")
    // The directory string and the file name are joined with no separator, so
    // CacheManager.videoCompressDir must end with one. An earlier output with the same name is
    // written over.
    val outputPath = File(CacheManager.videoCompressDir + sourceFile.name)
    val vc = Transcoder.into(outputPath.absolutePath).addDataSource(sourceFile.absolutePath)
    if (sourceFile.name.lowercase().endsWith(".mp4")) {
        vc.setVideoTrackStrategy(DefaultVideoStrategies.for720x1280())
    }
    // The listener runs on the transcoder's callback thread, so onProgressChanged is called there
    // too.
    val future = vc.setListener(object : TranscoderListener {
        override fun onTranscodeFailed(exception: Throwable) {
            exception.logError("CompressVideo", "压缩失败")
        }

        override fun onTranscodeProgress(progress: Double) {
            // Example: a progress of 0.437 gives 43, and 1.0 gives 100.
            val percent = (progress * 100).toInt()
            onProgressChanged?.invoke(percent)
            // progress.toInt() equals 1 only once progress reaches 1.0. The elapsed time is then
            // logged in whole seconds, truncated.
            if (progress.toInt() == 1) {
                val endTime = System.currentTimeMillis()
                ILogHelper.info("CompressVideo", "压缩耗时：${(endTime - startTime) / 1000}秒")
            }
        }

        override fun onTranscodeCompleted(successCode: Int) {}

        override fun onTranscodeCanceled() {}
    }).transcode()
    // Transcoding runs on the library's thread; a failure surfaces from get() as an exception.
    val code = if (runCatching { future.get() }.isSuccess) 0 else 1
    // A failed transcode is reported as null, even if a partial file was written to
    // outputPath.
    if (code != 0) {
        return null
    }
    // Transcoder leaves the output empty when the video needs no compression: the source goes on as it is.
    return outputPath.takeIf { it.length() > 0 } ?: sourceFile
}

/**
 * 从视频文件获取时长
 */
fun getVideoDurationMs(videoPath: String): Long? {
    // Returns the duration in milliseconds as the metadata reports it. Returns null if the source
    // cannot be set, if there is no duration entry, or if the entry is not a number.
    var duration: Long? = null
    val retriever = MediaMetadataRetriever()
    try {
        ILogHelper.info("GetVideoDuration", "开始获取视频时长")
        retriever.setDataSource(videoPath)
        val str = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        ILogHelper.info("GetVideoDuration", "获取视频时长为：$str")
        duration = str?.toLong()
    } catch (e: Exception) {
        e.logError("获取视频时长失败")
    } finally {
        // Runs whether or not extraction succeeded, and any exception from release itself is
        // swallowed.
        runCatching { retriever.release() }
    }
    return duration
}

/**
 * Starts GameProcessInitService only while the app is in the foreground. Any Throwable from the
 * check or from startService is swallowed.
 */
fun Activity.startGameProcessService() {
    try {
        if (AppUtils.isAppForeground()) {
            startService(Intent(this, GameProcessInitService::class.java))
        }
    } catch (e: Throwable) {
        // 启动失败时忽略
    }
}


fun getDeviceModel(): String = Build.MODEL

/**
 * Lower-cases Build.BRAND and maps the listed sub-brand names onto the parent name shown beside
 * them, so callers can branch on one value per group. Any other brand is returned lower-cased and
 * otherwise unchanged.
 */
fun getDeviceBrand(): String {
    return Build.BRAND.lowercase().run {
        when (this) {
            "oneplus", "realme" -> "oppo"
            "redmi" -> "xiaomi"
            "iqoo" -> "vivo"
            else -> this
        }
    }
}

/**
 * action runs only when LoginUtil.instance.tryLogin returns true. When it returns false, action is
 * neither queued nor retried.
 */
fun checkLoginAndRun(isPlaySound: Boolean = false, action: (() -> Unit)? = null) {
    if (LoginUtil.instance.tryLogin(isPlaySound)) {
        action?.invoke() // 当用户已经登录时才执行回调
    }
}

// 维度转换函数

fun pxToDp(px: Int): Float {
    // Density comes from getCurrentResources, so the result follows the top activity's display
    // when there is one.
    val density = getCurrentResources().displayMetrics.density
    return (px / density + 0.5f)
}

/**
 * T is checked at run time through the reified T::class. Only Float and Int work; any other type,
 * Double or Long included, throws IllegalArgumentException. Adding 0.5 before truncating rounds
 * positive values to the nearest integer: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
inline fun <reified T> convertDpToPxInt(dp: T): Int {
    val density = getCurrentResources().displayMetrics.density

    return when (T::class) {
        Float::class -> (dp as Float * density + 0.5f).toInt()
        Int::class -> ((dp as Int).toFloat() * density + 0.5f).toInt()
        else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
    }
}

/**
 * Same type check as convertDpToPxInt, but without rounding: 10 dp at density 2.75 gives 27.5.
 */
inline fun <reified T> convertDpToPxFloat(dp: T): Float {
    val density = getCurrentResources().displayMetrics.density

    return when (T::class) {
        Float::class -> dp as Float * density
        Int::class -> (dp as Int).toFloat() * density
        else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
    }
}

/**
 * Index 0 holds x and index 1 holds y of the view's top-left corner, in screen coordinates.
 */
fun getScreenLocation(view: View): IntArray {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return location
}

/**
 * The extension and the plain function would both compile to getScreenLocation(View), so the
 * JvmName keeps them apart.
 */
@JvmName("getScreenLocationOf") fun View.getScreenLocation() = getScreenLocation(this)

/**
 * 格式化ZonedDateTime到上海时区
 */
fun formatZonedDateToShanghai(
    inputDate: String,
    outputPattern: String = "yyyy年MM月dd日 EEEE"
): String {
    // The input must carry an offset, with an optional bracketed zone id, as ISO_ZONED_DATE_TIME
    // requires. The instant stays the same and only the wall-clock time moves to Asia/Shanghai. In
    // the default pattern, EEEE prints the full weekday name in the device locale.
    return runCatching {
        val zonedDateTime = ZonedDateTime.parse(inputDate, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        zonedDateTime.withZoneSameInstant(ZoneId.of("Asia/Shanghai"))
            .format(DateTimeFormatter.ofPattern(outputPattern, Locale.getDefault()))
    }.getOrElse { e ->
        e.logError()
        ""
    }
}

/**
 * 将日期转换为UTC ISO格式
 */
fun convertDateToUtcIso(
    inputDate: String,
    inputPattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    // The parsed local time is labelled as UTC with no zone conversion, so the wall-clock value
    // stays the same and gains a Z suffix. Milliseconds are always printed, as .000 when the input
    // has none.
    return runCatching {
        val localDateTime = LocalDateTime.parse(inputDate, DateTimeFormatter.ofPattern(inputPattern))
        val utcDateTime = OffsetDateTime.of(localDateTime, ZoneOffset.UTC)
        utcDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }.getOrElse { e ->
        e.logError()
        ""
    }
}

/**
 * 将日期转换为带时区偏移的ISO格式
 */
fun convertDateToIsoWithOffset(inputDate: String, inputPattern: String): String {
    // Parses a date only. The time is always midnight and the offset is always +8 hours, whatever
    // the device zone is; XXX prints that offset as +08:00. Any Throwable is logged and gives an
    // empty string.
    return try {
        val localDate = LocalDate.parse(inputDate, DateTimeFormatter.ofPattern(inputPattern))
        val offsetDateTime =
            OffsetDateTime.of(localDate, LocalTime.MIDNIGHT, ZoneOffset.ofHours(8))
        offsetDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
    } catch (e: Throwable) {
        e.logError()
        ""
    }
}

/**
 * 将即时时间字符串格式化到上海时区
 */
fun formatInstantInShanghai(inputDate: String, outputPattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return runCatching {
        // Instant.parse accepts ISO instant text. The result is shown as Shanghai wall-clock time
        // in outputPattern.
        val instant = Instant.parse(inputDate)
        val formatter = DateTimeFormatter.ofPattern(outputPattern)
        instant.atZone(ZoneId.of("Asia/Shanghai")).format(formatter)
    }.getOrElse { e ->
        e.logError()
        ""
    }
}

/**
 * 将OffsetDateTime字符串格式化为指定格式
 */
fun formatOffsetDateTime(
    dateTime: String,
    formatPattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    return runCatching {
        // Formats the value in its own offset. Unlike the Shanghai helpers, no zone conversion
        // happens here.
        val offsetDateTime = OffsetDateTime.parse(dateTime)
        val formatter = DateTimeFormatter.ofPattern(formatPattern)
        offsetDateTime.format(formatter)
    }.getOrElse { e ->
        e.logError()
        ""
    }
}


/**
 * 格式化本地日期
 */
fun formatLocalDate(localDate: LocalDate): String {
    // Builds yyyy-MM-dd by hand, padding month and day to two digits. The year is not padded, so
    // years below 1000 print with fewer than four digits.
    val year = localDate.year
    val month = localDate.monthValue.toString().padStart(2, '0')
    val day = localDate.dayOfMonth.toString().padStart(2, '0')
    return "$year-$month-$day"
}

/**
 * The extension and the plain function would both compile to formatLocalDate(LocalDate), hence the
 * JvmName.
 */
@JvmName("formatLocalDateOf") fun LocalDate.formatLocalDate() = formatLocalDate(this)

/**
 * 将日期格式化为星期几
 */
fun getWeekdayName(
    inputDateStr: String,
    inputPattern: String = "yyyy-MM-dd HH:mm:ss",
    textStyle: TextStyle = TextStyle.SHORT
): String {
    // The day name always uses Locale.CHINA, whatever the device locale. The input pattern may
    // contain time fields: they must parse, but only the date is kept.
    return runCatching {
        val pattern = DateTimeFormatter.ofPattern(inputPattern)
        val localDate = LocalDate.parse(inputDateStr, pattern)
        localDate.dayOfWeek.getDisplayName(textStyle, Locale.CHINA)
    }.getOrElse { e ->
        e.logError()
        ""
    }
}

/**
 * 获取当前资源，无栈顶Activity时使用系统资源
 */
@JvmName("getCurrentResourcesFn")
fun getCurrentResources(): Resources {
    // The JvmName on this function keeps it apart from the currentResources getter, which compiles
    // to getCurrentResources. With no top activity, Resources.getSystem() is returned; it holds
    // only platform resources, not the app's own.
    return ActivityUtils.getTopActivity()?.resources ?: Resources.getSystem()
}

/**
 * 将date转换为millis
 */
fun parseDateToMillis(
    dateString: String,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): Long {
    // The text is read as device-local time.
    return runCatching {
        LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern(pattern))
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }.getOrElse { e ->
        e.logError()
        // A failure gives 0, the same value the epoch itself produces.
        0L
    }
}

fun formatEpochMillis(
    millis: Long,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    // Uses the device's current zone, as parseDateToMillis does. An invalid pattern, or one that
    // asks for zone fields a LocalDateTime lacks, makes it return an empty string.
    return runCatching {
        val instant = Instant.ofEpochMilli(millis)
        val dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        val formatter = DateTimeFormatter.ofPattern(pattern)
        dateTime.format(formatter)
    }.getOrElse { e ->
        e.logError()
        ""
    }
}

/**
 * 通过id获取字符串
 */
fun getStringById(@StringRes resId: Int): String {
    // Resolves through the application context, so the string follows the app's configuration
    // rather than one activity's.
    return AppContext.instance.getString(resId)
}

/**
 * 根据输入日期 不同的日期格式 输出不同的日期格式
 */
fun reformatDate(
    inputDateString: String?,
    inputPattern: String,
    outputPattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    // Null and empty input return an empty string at once, without logging.
    inputDateString ?: return ""
    if (inputDateString.isEmpty()) return ""
    return runCatching {
        val inputFormatter = DateTimeFormatter.ofPattern(inputPattern)
        // A date-time parse is tried first. If the input pattern has no time fields, that parse
        // fails, and the date is parsed on its own and set to the start of the day. Example: an
        // input pattern of yyyyMMdd with the default output prints the date followed by 00:00:00.
        val dateTime = try {
            LocalDateTime.parse(inputDateString, inputFormatter)
        } catch (e: Exception) {
            LocalDate.parse(inputDateString, inputFormatter).atStartOfDay()
        }
        dateTime.format(DateTimeFormatter.ofPattern(outputPattern))
    }.getOrElse { e ->
        e.logError()
        ""
    }
}

/**
 * 解析错误
 */
fun Throwable.logError(tag: String = "ErrorInfo", msg: String = "") {
    // stackTraceToString already includes the message. The message alone is used only if building
    // the trace throws.
    val error = try {
        this.stackTraceToString()
    } catch (e: Exception) {
        this.message
    }
    // With the default empty msg, the log line starts with ", StackTrace:".
    ILog.e(tag, "$msg, StackTrace: $error")
}

/**
 * 将文件转换为MultipartBody.Part
 */
fun createMultipartPart(name: String = "file", file: File?): MultipartBody.Part? {
    // A null file gives null, so an optional file can be passed straight through. The part's media
    // type is always multipart/form-data rather than the file's own type, and the filename sent is
    // file.name.
    file ?: return null
    // 创建 RequestBody 并关联文件类型
    val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
    // 构建 MultipartBody.Part
    return MultipartBody.Part.createFormData(name, file.name, requestFile)
}

/**
 * 给返回按钮添加回调
 */
fun FragmentActivity.addBackPressedCallback(
    isEnabled: Boolean = true,
    onBackPressed: (() -> Unit)? = null
) {
    // The callback is tied to this activity's lifecycle: it is active only while the activity is
    // started and is removed when it is destroyed. While enabled, it consumes every back press, so
    // a null onBackPressed turns back into a no-op.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(isEnabled) {
        override fun handleOnBackPressed() {
            onBackPressed?.invoke()
        }
    })
}

/**
 * 获取url文件后缀名
 */
fun getUrlFileExtension(url: String): String {
    // 从 URL 中提取文件名（去掉参数和路径部分）
    val fileName = url.split("?").firstOrNull()
        ?.substringAfterLast("/", "")
        ?: return ""

    // fileName is empty when the part before ? has no slash at all, because substringAfterLast is
    // given an empty fallback, or when it ends with a slash.
    if (fileName.isEmpty()) return ""

    // 找到最后一个点分隔符
    val lastDotIndex = fileName.lastIndexOf('.')
    // No dot, or a dot at the very end, gives no extension. Examples: photo.JPEG gives jpeg,
    // archive.tar.gz gives gz, and .hidden gives hidden.
    return if (lastDotIndex != -1 && lastDotIndex < fileName.length - 1) {
        fileName.substring(lastDotIndex + 1).lowercase()
    } else {
        ""
    }
}


fun hideLoadingDialog() {
    LoadingDialogManager.dismiss()
}

/**
 * 将字符串设置一个非空，否则返回默认字符串
 */
fun String?.orDefault(defaultStr: String) = if (this.isNullOrEmpty()) defaultStr else this

/**
 * cancellable and dim are passed to LoadingDialogManager.show unchanged. hideLoadingDialog
 * dismisses through the same manager.
 */
fun showLoadingDialog(cancellable: Boolean = false, dim: Boolean = true) {
    LoadingDialogManager.show(cancellable, dim)
}

/**
 * 手机号中间四位打码
 */
fun maskPhoneNumber(phoneNumber: String): String {
    // Only strings of 11 or more characters are masked. The first 3 and the last 4 characters are
    // kept, and everything in between becomes exactly four asterisks, so longer input comes out
    // shorter. Example: 12345678901 gives 123****8901, while a 10-character string is returned
    // unchanged.
    if (phoneNumber.length >= 11) {
        return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length - 4)
    }
    return phoneNumber
}

/**
 * Same arithmetic and type check as convertDpToPxInt.
 */
inline fun <reified T> convertDpToPxRounded(dp: T): Int {
    val density = getCurrentResources().displayMetrics.density
    return when (T::class) {
        Float::class -> (dp as Float * density + 0.5f).toInt()
        Int::class -> ((dp as Int).toFloat() * density + 0.5f).toInt()
        else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
    }
}

/**
 * The anonymous TypeToken subclass captures T together with its type arguments, such as a list's
 * element type, which T::class alone would lose.
 */
inline fun <reified T> getGenericType(): Type {
    return object : TypeToken<T>() {}.type
}

/**
 * Unlike getStringArgument, this returns null when the key or the arguments are missing.
 */
fun Fragment.getOptionalStringArgument(key: String): String? = arguments?.getString(key)

/**
 * Evaluated on every read, so it follows whichever activity is on top at that moment.
 */
val currentResources: Resources get() = getCurrentResources()

/**
 * Calls the Int branch of the reified convertDpToPxInt, which rounds to the nearest pixel.
 */
fun Int.dip2pxInt() = convertDpToPxInt(this)

/**
 * Calls the top-level generic convertDpToPxInt, not itself, because that is the only candidate
 * that takes one argument.
 */
fun Int.convertDpToPxInt() = convertDpToPxInt(this)

/**
 * Transparent status bar with every other default: dark font, keyboard adaptation off, white
 * navigation bar.
 */
fun Activity.setStatusBarTransparent() = setStatusBarStyle(transparent = true)

/**
 * Uses the default yyyy-MM-dd HH:mm:ss pattern in the string's own offset.
 */
fun String.formatDateTime() = formatOffsetDateTime(this)

/**
 * Gives the Shanghai date with its weekday, or an empty string when parsing fails.
 */
fun String.formatDisplayDate() = formatZonedDateToShanghai(this)

/**
 * The plain function and the Throwable extension would both compile to logError(Throwable, String,
 * String), so the JvmName keeps them apart.
 */
@JvmName("logErrorFn")
fun logError(throwable: Throwable, tag: String = "ErrorInfo", msg: String = "") = throwable.logError(tag, msg)

/**
 * Shows the default toast with the text that errorMessage() derives from this throwable.
 */
fun Throwable.showNetworkError() = showDefaultToast(errorMessage())

/** Observes the LiveEventBus event [key] for as long as this owner lives. */
fun <T> LifecycleOwner.observeEvent(key: String, onEvent: (T) -> Unit) =
    LiveEventBus.get<T>(key).observe(this) { onEvent(it) }

/**
 * One timestamp shared by every runThrottled call in the process. A block run from one place
 * therefore suppresses blocks from any other place until the interval has passed.
 */
private var lastThrottledRun = 0L

/** Runs [block] unless another throttled block ran less than [intervalMs] ago, so a repeated tap acts once. */
fun runThrottled(intervalMs: Long = 400, block: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    // Zero means nothing has run yet, so the first call always runs. Example with 400 ms: runs at
    // 1000 and 1300 differ by 300 < 400, so the second is dropped. A third call at 1450 is
    // measured from 1000 and runs.
    if (lastThrottledRun != 0L && now - lastThrottledRun < intervalMs) return
    lastThrottledRun = now
    block()
}

/**
 * Requests the camera permission through PermissionXUtil, passing ifGranted and ifDenied on
 * unchanged.
 */
fun FragmentActivity.checkPermissionAndRun(ifGranted: (() -> Unit)? = null, ifDenied: (() -> Unit)? = null) =
    PermissionXUtil.requestCameraPermission(this, ifGranted, ifDenied)

/** Opens an H5 page in the app's web view (the landscape one when full screen), with the page's options as extras. */
fun openH5Page(
    url: String, title: String = "AI眺舞", fullScreen: Boolean = false, showTitleBar: Boolean = true, enableZoom: Boolean = false,
    displayShareBtn: Boolean = false, useWebViewTitle: Boolean = false, isNeedResume: Boolean = false
) {
    // fullScreen picks the landscape activity. showTitleBar is inverted into hide_title_bar, the
    // same key openLandscapeWebView sets.
    val topActivity = ActivityUtils.getTopActivity() ?: return
    topActivity.startActivity(Intent(topActivity, if (fullScreen) WebViewLandActivity::class.java else WebViewActivity::class.java).apply {
        putExtra("web_url", url)
        putExtra("web_title", title)
        putExtra("hide_title_bar", !showTitleBar)
        putExtra("enable_zoom", enableZoom)
        putExtra("display_share_btn", displayShareBtn)
        putExtra("use_web_view_title", useWebViewTitle)
        putExtra("is_need_resume", isNeedResume)
    })
}

/**
 * Opens the page with every option at its default: portrait, title bar shown, no zoom and no share
 * button.
 */
fun String.openH5Page() = openH5Page(this)

/** Opens the url outside the app, in whichever app handles it (usually the browser). */
fun openExternalLink(url: String) {
    val topActivity = ActivityUtils.getTopActivity() ?: return
    // No chooser is shown. If no installed app handles the url, startActivity throws
    // ActivityNotFoundException, which is not caught here.
    topActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
