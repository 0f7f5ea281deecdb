package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.postdetail.util.BaseJsInterface
import binding.ActivityWebBinding

/**
 * In-app web page ("/post/webView"): loads loadUrl with the community cookies, titled loadTitle
 * (title bar hidden with isHideTitle), exposes the page bridge as "Android" when isNeedJSInterface
 * is set, and answers the page's file choosers with the system image or video picker.
 */
@Route(path = "/post/webView")
class WebActivity : Hilt_WebActivity() {

    val binding: ActivityWebBinding
        @JvmName("webBinding") get() = bindingLazy.value

    private val bindingLazy = lazy { WebActionHandler(this, 7).invoke() as ActivityWebBinding }

    /** URL of the page shown (the last one started). */
    var url: String = ""

    /** Back on the title bar closes the screen instead of going back in the page history. */
    var finishOnBack = false

    /** A form page (formUrl given) takes one image per chooser. */
    var isFormPage = false
    var formUrl: String = ""
    var formFilled = false

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var maxImageCount = 9

    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        deliverFiles(uris.take(maxImageCount))
    }

    private val videoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        deliverFiles(listOfNotNull(uri))
    }

    fun getBinding(): ActivityWebBinding = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        url = intent.getStringExtra("loadUrl") ?: ""
        formUrl = intent.getStringExtra("formUrl") ?: ""
        isFormPage = formUrl.isNotBlank()
        finishOnBack = intent.getBooleanExtra("isTitleBackForFinish", false)
        intent.getStringExtra("sourceLocation")?.let { sourceLocationPage = it }

        binding.statusBarView.visibility = if (intent.getBooleanExtra("isShowStatusBar", false)) View.VISIBLE else View.GONE
        binding.titleBar.visibility = if (intent.getBooleanExtra("isHideTitle", false)) View.GONE else View.VISIBLE
        binding.titleBar.setLeftTitle(intent.getStringExtra("loadTitle") ?: "")
        binding.titleBar.backBtn.setOnClickListener(WebActivityClickListener(this, 0))

        val progressWebView = binding.webView
        progressWebView.getWebSettings()?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
        }
        progressWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                super.onPageStarted(view, pageUrl, favicon)
                if (pageUrl != null) url = pageUrl
            }

            override fun shouldOverrideUrlLoading(view: WebView?, target: String?): Boolean {
                target?.let { openUrl(it) { next -> view?.loadUrl(next) } }
                return true
            }
        })
        progressWebView.webView?.webChromeClient = WebActivityChromeClient(this)
        if (intent.getBooleanExtra("isNeedJSInterface", false)) {
            progressWebView.webView?.addJavascriptInterface(BaseJsInterface(this, getCurrentPage()), "Android")
        }
        progressWebView.setOnBackPressedListener { onBackPressedInWeb() }

        CommonUtils.setBaseCookies()
        CommonUtils.syncLoginCookies(this)
        progressWebView.loadUrl(if (isFormPage) formUrl else url)
    }

    /**
     * Web links load in the page (through loader); any other scheme (mail, phone, store...) goes to
     * the app that handles it.
     */
    fun openUrl(target: String, loader: (String) -> Unit) {
        if (target.startsWith("http://") || target.startsWith("https://")) {
            loader(target)
            return
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        } catch (e: Exception) {
            LogUtil.d("WebActivity", "no app for $target: ${e.message}")
        }
    }

    /** Back goes back in the page history while there is one, else closes the screen. */
    fun goBack() {
        val webView = binding.webView.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    fun onBackPressedInWeb() {
        goBack()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goBack()
    }

    /** Opens the image picker for the page's file chooser; at most count images are passed on. */
    fun choseImageFile(callback: ValueCallback<Array<Uri>>, count: Int) {
        cancelFileChooser()
        filePathCallback = callback
        maxImageCount = if (count > 0) count else 1
        imagePicker.launch("image/*")
    }

    fun choseVideoFile(callback: ValueCallback<Array<Uri>>) {
        cancelFileChooser()
        filePathCallback = callback
        videoPicker.launch("video/*")
    }

    /** Answers a pending file chooser with nothing, as the page waits for exactly one answer. */
    fun cancelFileChooser() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    private fun deliverFiles(uris: List<Uri>) {
        filePathCallback?.onReceiveValue(if (uris.isEmpty()) null else uris.toTypedArray())
        filePathCallback = null
    }

    override fun onDestroy() {
        cancelFileChooser()
        binding.webView.release()
        super.onDestroy()
    }

    companion object Statics {
        /** The static Companion reference that Java callers read. */
        @JvmField
        val Companion = WebActivityCompanion()
    }
}
