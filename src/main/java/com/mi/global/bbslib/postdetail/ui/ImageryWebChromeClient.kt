/*
 * Keeps a fragment's web view progress and refresh indicators in step with page loading, and sends
 * the page's file-input requests to the fragment's pickers. Each progress update sets the progress
 * bar. At 100 it also hides the loading view and stops the swipe refresh. A file request that
 * accepts video goes through a media permission dialog, and the fragment keeps the callback. Any
 * other request asks the page for a photo count and opens the image picker with that count. The
 * fragment's binding must be non-null whenever these callbacks fire.
 */
package com.mi.global.bbslib.postdetail.ui

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView

class ImageryWebChromeClient(private val fragment: ImageryAwardsOrWebFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        (fragment.binding!!.secondView as ProgressBarWebView).progressBar?.let {
            // The bar hides once loading reaches 100.
            it.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            it.progress = newProgress
        }
        // Only a finished load clears the loading overlay and the pull-to-refresh spinner, so a
        // load that stops below 100 leaves both showing.
        if (newProgress == 100) {
            (fragment.binding!!.firstView as CommonLoadingView).visibility = View.GONE
            (fragment.binding!!.thirdView as SwipeRefreshLayout).isRefreshing = false
        }
    }

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ): Boolean {
        // With no callback there is nowhere to deliver files, so false hands the request back to
        // the WebView's default handling.
        filePathCallback ?: return false
        val acceptTypes = params?.acceptTypes ?: emptyArray<String>()
        for (acceptType in acceptTypes) {
            if (acceptType.startsWith("video/")) {
                // The first accept type starting with "video/" decides the path. Any earlier
                // pending callback is cleared before the new one is stored.
                fragment.clearFilePathCallback()
                val activity = fragment.requireActivity()
                if (activity is CommonBaseActivity) {
                    fragment.filePathCallback = filePathCallback
                    ImagePreviewHelper().showMediaPermissionDialog(
                        activity,
                        true,
                        false,
                        ImageryAwardsClickListener(fragment, 0),
                        null
                    )
                }
                // True is returned even when the activity is not a CommonBaseActivity; in that
                // case no dialog opens and the callback is not stored.
                return true
            }
        }
        // A valid URL on the fragment limits the picker to 1 image; otherwise up to 9 are allowed.
        val defaultCount = if (fragment.urlValid) 1 else 9
        val binding = fragment.binding!!
        // The page may report how many photos it accepts; otherwise the default count is used
        (binding.secondView as ProgressBarWebView).callJsMethod(
            "window.photoNum",
            { forwardFileChooserWithInt(fragment, filePathCallback, defaultCount) },
            { result: String? -> forwardFileChooserWithString(defaultCount, fragment, filePathCallback, result) }
        )
        return true
    }

    companion object {

        /** Opens the image picker of the page's file input for up to [count] images. */
        @JvmStatic
        fun chosenHeadImg(fragment: ImageryAwardsOrWebFragment, uploadMsg: ValueCallback<Array<Uri>>?, count: Int) {
            fragment.launchImagePicker(uploadMsg, count)
        }

        private fun forwardFileChooserWithString(defaultCount: Int, fragment: ImageryAwardsOrWebFragment, uploadMsg: ValueCallback<Array<Uri>>?, photoNum: String?) {
            // A reply that is not a whole number falls back to the default, so "3" gives 3, while
            // "abc" or null gives defaultCount.
            fragment.launchImagePicker(
                uploadMsg, photoNum?.toIntOrNull() ?: defaultCount
            )
        }

        /**
         * Passes the default count through unchanged, without reading anything from the page.
         */
        private fun forwardFileChooserWithInt(fragment: ImageryAwardsOrWebFragment, uploadMsg: ValueCallback<Array<Uri>>?, count: Int) {
            fragment.launchImagePicker(uploadMsg, count)
        }
    }
}
