/*
 * WebViewClient for the imagery awards or web fragment, and each callback reports back to that
 * fragment. It ends the fragment's loading state once a page is visible or finished, and
 * re-enables refresh after a main-frame load error. It records loss of the render process to
 * Crashlytics and the log. Every link navigation is handled here: it is sent to a non-browser app
 * when one can take it, and otherwise loaded back into the same WebView.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CrashlyticsUserKeys

class ImageryWebViewClient(
    private val fragment: ImageryAwardsOrWebFragment
) : WebViewClient() {
    public override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // Commit-visible and page-finished both call hideLoadingAndResetRefresh, so it can run
        // twice for a single page and must tolerate repeat calls.
        this.fragment.hideLoadingAndResetRefresh()
    }

    public override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        this.fragment.hideLoadingAndResetRefresh()
    }

    public override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures enable refresh; a failed sub-resource, such as one image,
        // leaves the flag as it was.
        if (request != null && request.isForMainFrame) {
            this.fragment.refreshEnabled = true
        }
    }

    public override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // RenderProcessGoneDetail.didCrash exists only from API 26, so older devices record a
        // fixed message and log the detail object itself.
        if (Build.VERSION.SDK_INT >= 26) {
            CrashlyticsUserKeys.firebaseCrashlytics?.recordException(
                Exception("WebView render process gone. Did it crash? " + detail.didCrash())
            )
            LogUtil.e("WebView", "WebView render process gone. Did it crash? " + detail.didCrash())
        } else {
            CrashlyticsUserKeys.firebaseCrashlytics?.recordException(Exception("WebView render process gone. it crash?"))
            LogUtil.e("WebView", "WebView render process gone. Did it crash? " + detail)
        }

        // Returning true tells the WebView the app handled the loss, so the app process is not
        // killed along with the renderer.
        return true
    }

    public override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            val fragment = this.fragment
            // FLAG_ACTIVITY_REQUIRE_NON_BROWSER is available from API 30. With it, startActivity
            // throws when only a browser could open the URL, and the catch then loads the URL in
            // this WebView instead.
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    intent.addCategory("android.intent.category.BROWSABLE")
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    view?.loadUrl(url)
                }
            } else {
                view?.loadUrl(url)
            }
        }

        LogUtil.d("ImageryAwardsFragment", "shouldOverrideUrlLoading is " + url)
        // Returning true for every URL, null included, means the WebView never navigates on its
        // own; the explicit loadUrl calls above are the only way a link is followed inside it.
        return true
    }
}
