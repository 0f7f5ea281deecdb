/*
 * The interceptor method only forwards to checkAndStartGP, which Java callers can also call
 * statically.
 */
package com.mi.global.shopcomponents.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/**
 * Opens Google Play links (market:// and play.google.com/store) in the Play app, else in any app
 * that shows them.
 */
class GooglePlayIntentInterceptor : Interceptor {

    override fun intercept(activity: Activity, view: WebView, url: String): Boolean {
        return checkAndStartGP(activity, url)
    }

    companion object {
        private const val PLAY_PACKAGE = "com.android.vending"

        @JvmStatic
        fun checkAndStartGP(activity: Activity, url: String): Boolean {
            // Other links return false and are left to the caller.
            if (!url.startsWith("market://") && !url.startsWith("https://play.google.com/store/")) {
                return false
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setPackage(PLAY_PACKAGE)
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                // Without the Play app the package-bound intent fails, so the link is offered to
                // any viewer; if that fails too, the link is dropped.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (ignored: Exception) {
                }
            }
            // Returns true once the link matched, even if no app opened it.
            return true
        }
    }
}
