package com.mi.global.bbslib.postdetail.ui

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

class AssetLoaderWebViewClient(
    private val appAssetsHost: String,
    private val assetLoader: WebViewAssetLoader
) : WebViewClient() {
    /**
     * Returns null for requests this client does not serve, letting the WebView load them
     * normally.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val uri = request.url
        // Only the app's asset host is served from the APK's assets; the loader answers an empty
        // response for a missing asset, so it does not fall through to the network.
        return if (uri.host == appAssetsHost) assetLoader.shouldInterceptRequest(uri) else null
    }
}
