/*
 * Shows page load progress on the web view's progress bar and answers file inputs for WebActivity.
 * A request that accepts any video/ type goes to the video chooser; every other request asks the
 * page for window.photoNum through callJsMethod and opens the image chooser with that count or a
 * default. The companion helper opens the same image chooser directly.
 */
package com.mi.global.bbslib.postdetail.ui

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class WebActivityChromeClient(private val activity: WebActivity) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView?, i: Int) {
        val progressBar: ProgressBar? = activity.binding.webView.progressBar
        if (progressBar != null) {
            // The bar hides once loading reaches 100 percent.
            progressBar.setVisibility(if (i == 100) View.GONE else View.VISIBLE)
            progressBar.setProgress(i)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        valueCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Without a callback no picker is opened and false is returned.
        if (valueCallback == null) {
            return false
        }
        val acceptTypes: Array<String> = fileChooserParams?.acceptTypes ?: arrayOf()
        for (str in acceptTypes) {
            // The match is case-sensitive, so video/mp4 picks the video chooser but Video/mp4 does
            // not.
            if (str.startsWith("video/", false)) {
                activity.choseVideoFile(valueCallback)
                return true
            }
        }
        val photoNumScript = "window.photoNum"
        // The default limit is 1 on form pages and 9 otherwise.
        val i = if (activity.isFormPage) 1 else 9
        val defaultCountAction: () -> Unit = {
            activity.choseImageFile(valueCallback, i)
        }
        // The page may report its own photo count; otherwise the default count is used
        val scriptCountAction: (String?) -> Unit = { str ->
            var count = i
            if (str != null) {
                // For example a result of "4" gives 4, while null or "abc" keeps the default.
                val parsed = str.toIntOrNull()
                if (parsed != null) {
                    count = parsed
                }
            }
            activity.choseImageFile(valueCallback, count)
        }
        activity.binding.webView.callJsMethod(photoNumScript, defaultCountAction, scriptCountAction)
        return true
    }

    companion object {
        /** Opens the image picker of the page's file input for up to [count] images. */
        @JvmStatic
        fun chosenHeadImg(activity: WebActivity, callback: ValueCallback<Array<Uri>?>, count: Int) {
            @Suppress("UNCHECKED_CAST")
            activity.choseImageFile(callback as ValueCallback<Array<Uri>>, count)
        }
    }
}
