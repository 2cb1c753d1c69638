/*
 * Base for view-binding activities that fixes the order of page setup and tracks page state.
 * onCreate calls the subclass hooks in a set order around inflating the binding and records the
 * orientation, which the focus handler later uses to decide on full screen. Tablet status and
 * status bar height are computed lazily and cached, and page start and end are reported to
 * MobclickAgent in onResume and onPause.
 */
package com.valneria.itiaowu.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.DeviceUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setFullScreen
import me.jessyan.autosize.AutoSizeActivity

abstract class BaseActivity<VB : ViewBinding> : AutoSizeActivity() {

    companion object {

        fun checkTablet() = DeviceUtils.isTablet()

        /**
         * 【方法作用】计算当前设备的状态栏高度。
         * - 如果ImmersionBar获取到的状态栏高度为0，就用35dp乘以屏幕密度换算成像素。
         */
        fun computeStatusBarHeight(baseActivity: BaseActivity<*>): Int {
            val barHeight = ImmersionBar.getStatusBarHeight(baseActivity)
            // When ImmersionBar reports 0, a fixed 35dp is converted to pixels with rounding: at
            // density 2.75, 35 × 2.75 + 0.5 = 96.75, giving 96 px.
            if (barHeight == 0) {
                return when (Int::class) {
                    Int::class ->
                        (35 * getCurrentResources().displayMetrics.density + 0.5F).toInt() // 若是Int类型，需要手动四舍五入避免截断
                    Float::class ->
                        (35 * getCurrentResources().displayMetrics.density + 0.5F).toInt()
                    else ->
                        throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
                }
            }

            return barHeight
        }

    }

    /**
     * Evaluated once on first access, so t() and isTablet() keep returning that first answer.
     */
    private val tabletFlag: Boolean by lazy { checkTablet() }

    private val pageName: String = javaClass.simpleName

    /**
     * Computed on the first getStatusBarHeight call and never refreshed afterwards.
     */
    private val cachedStatusBarHeight: Int by lazy {
        computeStatusBarHeight(this)
    }

    /**
     * Set in onCreate from the current configuration; setLandscape can override it after that.
     */
    private var landscape: Boolean = false

    /**
     * 【作用】提供ViewBinding实例，由子类决定具体类型。
     */
    abstract fun createBinding(): VB

    open fun preCreate() {}

    open fun initView() {}

    open fun initListener() {}

    /** Registers the page's event and data observers, before initData loads anything. */
    open fun initObserver() {}

    open fun initData() {}

    /** Whether the page hides the system bars even in portrait. */
    open fun isFullScreen(): Boolean = false

    open fun handleWindowFocus(hasFocus: Boolean) {
        // Full screen is applied only when focus is gained in landscape (or on a full-screen page),
        // and again every time focus returns.
        if (!hasFocus || !(landscape || isFullScreen())) return
        setFullScreen()
    }

    /**
     *  是否是平板（AutoSizeActivity要求）
     */
    override fun t(): Boolean = isTablet()

    open fun isLandscape(): Boolean {
        return landscape
    }

    fun isTablet() = tabletFlag

    fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
    }

    fun getPageName() = pageName

    /** Log tag of the page: its class name. */
    val tag: String get() = pageName

    fun getStatusBarHeight() = cachedStatusBarHeight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preCreate()
        // preCreate runs before the binding is created, so subclasses can prepare anything
        // createBinding relies on.
        val binding = createBinding()
        setContentView(binding.root)
        // Orientation is read before initView, so every init hook sees the current isLandscape
        // value.
        landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        initView()
        initListener()
        initObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Uses the runtime class name, so each subclass is reported as its own page; onPause ends
        // the same name.
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        handleWindowFocus(hasFocus)
    }
}
