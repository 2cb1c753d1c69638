/*
 * Hosts a full-screen WebView that loads the "url" extra when it is non-empty and otherwise the
 * "web_url" extra, and mirrors the page title into a native title bar. initView configures the
 * WebView, wires the back, retry and optional account-deletion buttons, and then starts the first
 * load; loadTargetPage repeats the same precedence when the user retries. The WebViewClient
 * switches the shared loading view on each page start and finish, and recomputes the JS bridge's
 * pageTrusted flag on every page start. Back presses step through WebView history before leaving,
 * and onDestroy tears the WebView down before calling the base class.
 */
package com.valneria.itiaowu.ui.common

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityWebviewLandBinding
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILog
import app.dialog.ConfirmDialog
import app.helpers.showDefaultToast
import app.user.UserSession

class WebViewLandActivity() : BaseActivity<ActivityWebviewLandBinding>() {

    private val pageUrl by lazy { intent?.getStringExtra("web_url").orEmpty() }
    /**
     * Shown only when no "url" extra is loaded; in either case the title is later replaced by each
     * page's own title through onReceivedTitle.
     */
    private val pageTitle by lazy { intent?.getStringExtra("web_title") ?: "AI眺舞" }
    /**
     * Both flags read false when the intent or the extra is missing.
     */
    val isLogout by lazy { intent?.getBooleanExtra("is_logout", false) ?: false }
    val hideTitleBar by lazy { intent?.getBooleanExtra("hide_title_bar", false) ?: false }

    override fun createBinding() = binding

    /**
     * Inflated once on first access and returned by createBinding, so the base class and this
     * class share one view hierarchy.
     */
    private val binding: ActivityWebviewLandBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWebviewLandBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setFullScreen()
        if (hideTitleBar) {
            binding.titleBar.isVisible = false
        }
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        setupWebView()

        binding.ivTitleBack.setDebouncedClick {
            finish()
        }
        // Retry reloads using the same "url"-over-"web_url" precedence as the first load.
        binding.loadingView.setOnRetryListener {
            loadTargetPage()
        }

        // A non-empty "url" extra takes precedence over web_url/web_title.
        if (!loadUrlExtraIfPresent()) {
            showPageTitle(pageTitle)
            ILog.i(tag, "web url: $pageUrl")
            binding.webView.loadUrl(pageUrl)
        }

        // The logout entry is only shown when is_logout is set.
        binding.tvLogout.isVisible = isLogout
        binding.tvLogout.setDebouncedClick {
            ConfirmDialog.Builder(this)
                .setImmersive(true)
                .hideTitle()
                .setContent("该操作将删除此账号下的所有宝贝且无法恢复，确定注销账号吗？")
                .setConfirmButton("确定注销") {
                    // On success the session is logged out after the toast; on failure a non-null
                    // error message is shown in place of the generic text.
                    launchRequest(true, request = {
                        getApiService().logoutAccount()
                    }, onSuccess = {
                        showDefaultToast("注销成功")
                        UserSession.instance.logout()
                    }, onError = {
                        showDefaultToast(it ?: "注销账号失败")
                    })
                }
                .build()
                .show()
        }
    }

    override fun initListener() {
        // The Boolean payload is ignored; any posted value closes this screen.
        observeEvent<Boolean>("event_finish_web_activity") {
            finish() // close the current web page when the finish event arrives
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = binding.webView.settings

        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        // Lets an HTTPS page load some HTTP subresources instead of blocking all mixed content.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        // Fixes text scaling at 100% so the system font-size setting does not resize page text.
        webSettings.textZoom = 100

        // Register the JS bridge that lets pages of the opened page's site call back into native code.
        val bridge = IJsInterface(binding.webView)
        // Pages reach the bridge as window.messageHandlers, and this holds for every page the
        // WebView navigates to, including other sites.
        binding.webView.addJavascriptInterface(bridge, "messageHandlers")
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // Switch the shared loading view back to content after the page finishes loading.
                binding.loadingView.setViewVisible()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Runs before each navigation, so the flag follows the page now loading; it is
                // compared with the "url" extra when that is non-empty and with pageUrl otherwise,
                // matching what initView loaded.
                bridge.pageTrusted = IJsInterface.sameOrigin(url, intent?.getStringExtra("url").takeUnless { it.isNullOrEmpty() } ?: pageUrl)
                // Show the shared loading view while the target page is still loading.
                binding.loadingView.showLoading()
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The default returns false, so the WebView follows every link and redirect
                // itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true suppresses the system dialog, and confirm() must be called or the
            // page's alert() call never returns.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                message?.let {
                    showDefaultToast(it)
                }
                result?.confirm()
                return true
            }
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Ignores the passed title and reads the current history entry, the same source
                // the back key uses.
                updateTitleFromHistory()
            }
        }
    }

    private fun loadUrlExtraIfPresent(): Boolean {
        val url = intent?.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            return false
        }

        binding.webView.loadUrl(url)
        return true
    }

    private fun loadTargetPage() {
        if (loadUrlExtraIfPresent()) {
            return
        }
        ILog.i(tag, "web url: $pageUrl")
        binding.webView.loadUrl(pageUrl)
    }

    private fun showPageTitle(title: String?) {
        binding.titleBarTitle.text = title ?: "AI眺舞"
    }

    // Web back navigation updates the native title bar from the current history entry.

    private fun updateTitleFromHistory() {
        // currentItem is null while history is empty, in which case the title bar keeps its
        // current text.
        val historyItem = binding.webView.copyBackForwardList().currentItem
        historyItem?.let {
            showPageTitle(it.title)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key only while there is WebView history; on the first page the
        // activity handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            updateTitleFromHistory()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun enableSwipeBack(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Clean up WebView resources before destroy.
        binding.webView.clearHistory()
        binding.webView.clearCache(true)
        // Loading a blank page stops any running scripts and media before the view is detached and
        // destroyed.
        binding.webView.loadUrl("about:blank")
        // The WebView is removed from its parent before destroy().
        binding.frameContainer.removeView(binding.webView)
        binding.webView.removeAllViews()
        // No WebView call is valid after this point.
        binding.webView.destroy()

        super.onDestroy()
    }
}
