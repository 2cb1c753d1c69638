package com.valneria.itiaowu.ui.common

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityWebviewBinding
import com.valneria.itiaowu.utils.SavePictureUtil
import com.valneria.itiaowu.utils.ShareUtil
import app.helpers.showDefaultToast

/** Portrait web page (the portrait twin of WebViewLandActivity), opened by openWebView / openH5Page. */
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityWebviewBinding.inflate(layoutInflater) }
    private val pageUrl by lazy { intent.getStringExtra("web_url").orEmpty() }
    private val useWebViewTitle by lazy { intent.getBooleanExtra("use_web_view_title", false) }

    override fun createBinding() = binding

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.titleBar.isVisible = !intent.getBooleanExtra("hide_title_bar", false)
        binding.titleBarTitle.text = intent.getStringExtra("web_title") ?: "AI眺舞"
        binding.ivRightMore.isVisible = intent.getBooleanExtra("display_share_btn", false)
        // Its menu's share (1) shares the page; nothing names what its download (2) would save.
        binding.ivRightMore.setDebouncedClickListener {
            showDialogFragment(RightMoreDialog().apply {
                setListener { if (it == 1) ShareUtil.shareUrl(this@WebViewActivity, pageUrl, binding.titleBarTitle.text.toString(), "") }
            })
        }
        binding.ivTitleBack.setDebouncedClickListener { if (binding.webView.canGoBack()) binding.webView.goBack() else finish() }
        binding.titleClose.setDebouncedClickListener { finish() }
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setSupportZoom(intent.getBooleanExtra("enable_zoom", false))
            builtInZoomControls = supportZoom()
            displayZoomControls = false
            textZoom = 100
        }
        // The same JS bridge as the landscape page, so H5 pages of the opened page's site can call back into the app.
        val bridge = IJsInterface(binding.webView)
        binding.webView.addJavascriptInterface(bridge, "messageHandlers")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                bridge.pageTrusted = IJsInterface.sameOrigin(url, pageUrl)
                binding.indicator.startLoading()
            }
            override fun onPageFinished(view: WebView?, url: String?) = binding.indicator.stopLoading()
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (useWebViewTitle && !title.isNullOrEmpty()) binding.titleBarTitle.text = title
            }
        }
        binding.webView.loadUrl(pageUrl)
    }

    override fun initListener() {
        observeEvent<Boolean>("event_finish_web_activity") { finish() }
        // The bridge hands over the page's report poster (giveReportImg); it is saved to the album.
        observeEvent<Bitmap>("event_web_save_poster") {
            SavePictureUtil.addPictureToAlbum(this, it, "poster_${System.currentTimeMillis()}.jpg")
            showDefaultToast("保存成功")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
