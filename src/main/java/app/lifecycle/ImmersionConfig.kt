/*
 * Keeps one process-wide set of screen options behind getInstance, changed through setters that
 * each return the same object so calls can be chained.
 */
package app.lifecycle

/** 全局屏幕配置：状态栏、键盘、设计稿尺寸（dp）与 Activity 回调 */
class ImmersionConfig private constructor() {
    var statusBarEnabled = false
        private set
    var keyboardEnabled = false
        private set
    /**
     * Stays 0 until set, and ActivityCallback leaves density unchanged while it is 0 or below.
     */
    var designWidth = 0
        private set
    var designHeight = 0
        private set
    var statusBarHeight = 0
        private set
    var navigationBarEnabled = false
        private set
    var logEnabled = false
        private set
    val isFragmentAdaptEnabled = false

    fun enableStatusBar(enabled: Boolean) = apply { statusBarEnabled = enabled }
    /**
     * The callback goes into AppLifecycle's shared callbacks, not into this object, so a later
     * newConfig does not drop it.
     */
    fun setCallback(callback: ActivityCallback) = apply { AppLifecycle.callbacks.setCallback(callback) }
    fun setKeyboardEnable(enabled: Boolean) = apply { keyboardEnabled = enabled }
    fun setDesignWidth(width: Int) = apply { designWidth = width }
    fun setDesignHeight(height: Int) = apply { designHeight = height }
    fun setStatusBarHeight(height: Int) = apply { statusBarHeight = height }
    fun setNavigationBarEnabled(enabled: Boolean) = apply { navigationBarEnabled = enabled }
    fun setLogEnabled(enabled: Boolean) = apply { logEnabled = enabled }

    companion object {
        @Volatile
        private var instance = ImmersionConfig()

        @JvmStatic
        fun getInstance() = instance

        /**
         * Replaces the shared instance with a fresh one holding default values, so settings made
         * before it are lost; call it first, then the setters.
         */
        fun newConfig() = ImmersionConfig().also { instance = it }
    }
}
