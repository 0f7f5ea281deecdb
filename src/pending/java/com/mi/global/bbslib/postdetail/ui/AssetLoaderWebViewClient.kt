package com.mi.global.bbslib.postdetail.ui

import android.content.res.AssetManager
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

class AssetLoaderWebViewClient(
    private val appAssetsHost: String,
    private val assetLoader: m4.d_2
) : WebViewClient() {
    /**
     * Returns null for requests this client does not serve, letting the WebView load them
     * normally.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val uri = request.url
        if (uri.host == appAssetsHost) {
            @Suppress("UNCHECKED_CAST")
            for (matcher in assetLoader.a as ArrayList<m4.c>) {
                val isHttp = uri.scheme == "http"
                val prefix = matcher.b
                // Only https requests on the matcher's authority and path prefix get a handler
                val pathHandler: m4.b_2? =
                    if (isHttp || uri.scheme != "http" && uri.scheme != "https" ||
                        uri.authority != matcher.a || !uri.path.startsWith(prefix)
                    ) null else matcher.c
                if (pathHandler == null) {
                    continue
                }
                // The prefix is used as a regex, so regex characters in it change what gets
                // stripped.
                val path = uri.path.replaceFirst(prefix.toRegex(), "")
                try {
                    val assetHelper = pathHandler.a
                    // Drops one leading slash so the path is relative to the assets root; a lone
                    // "/" is kept as is.
                    val assetPath = if (path.length > 1 && path[0] == '/') path.substring(1) else path
                    val stream = assetHelper.a.assets.open(assetPath, AssetManager.ACCESS_STREAMING)
                    val rawResource: InputStream =
                        if (assetPath.endsWith(".svgz")) GZIPInputStream(stream) else stream
                    val mimeType = n4.d_2.c(path)
                    return WebResourceResponse(mimeType, null, rawResource)
                } catch (e: IOException) {
                    Log.e("WebViewAssetLoader", "Error opening asset path: $path", e)
                    // An empty response, rather than null, keeps a missing asset from falling
                    // through to the network.
                    return WebResourceResponse(null, null, null)
                }
            }
        }
        return null
    }
}
