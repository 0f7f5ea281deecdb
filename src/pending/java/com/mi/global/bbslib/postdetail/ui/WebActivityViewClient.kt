/*
 * A WebViewClient for the web activity. It reapplies a theme action as resources load, fills a
 * form URL once the page becomes visible or finishes loading, and sends every navigation through
 * the activity's openUrl. Form filling is guarded by the activity's formFilled flag, which the two
 * page callbacks share. The loaded URL is built from formUrl and formData.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mi.global.bbslib.commonbiz.utils.WebViewThemeAction
import com.tencent.mmkv.MMKV
import app.binding.BoardData
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import androidx.core.content.ContextCompat

class WebActivityViewClient(
    private val binding: BoardData,
    private val activity: WebActivity,
) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        val webView = binding.webContainer.webView
        // Theme handling applies from API 34 on
        if (webView != null && Build.VERSION.SDK_INT > 33) {
            // A stored config_app_theme of 2 selects WebViewThemeAction mode 0. Any other value,
            // including the -1 default when unset, selects mode 1; either action is posted to the
            // main thread.
            if (MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == 2) {
                ContextCompat.getMainExecutor(webView.context).execute(WebViewThemeAction(webView, 0))
            } else {
                ContextCompat.getMainExecutor(webView.context).execute(WebViewThemeAction(webView, 1))
            }
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // Whichever page callback runs first with the flag clear posts the fill. Setting
        // formFilled inside the posted block makes later callbacks skip it, and a blank formUrl
        // never fills.
        if (!activity.formUrl.isBlank() && !activity.formFilled) {
            binding.webContainer.post {
                val formattedUrl = activity.formatFormUrl(activity.formUrl, activity.formData)
                binding.webContainer.loadFormUrl(formattedUrl)
                activity.formFilled = true
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!activity.formUrl.isBlank() && !activity.formFilled) {
            binding.webContainer.post {
                val formattedUrl = activity.formatFormUrl(activity.formUrl, activity.formData)
                binding.webContainer.loadFormUrl(formattedUrl)
                activity.formFilled = true
            }
        }
    }

    /**
     * Always returns true, so the WebView never navigates on its own. openUrl decides, and it may
     * call back with a target to load into this view; a null url is only logged.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            activity.openUrl(it) { target ->
                view?.loadUrl(target)
            }
        }
        LogUtil.d("WebActivity", "shouldOverrideUrlLoading is " + url)
        return true
    }
}
