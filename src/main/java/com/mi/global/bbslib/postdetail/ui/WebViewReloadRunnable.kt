/*
 * Reloads a web view when run. Kind 0 reaches the fragment's ProgressBarWebView through a nullable
 * binding and does nothing if it is absent; any other kind uses WebActivity's binding.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.postdetail.view.ProgressBarWebView

class WebViewReloadRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ImageryAwardsOrWebFragment
                (fragment.binding?.secondView as ProgressBarWebView?)?.webView?.reload()
            }
            else -> (target as WebActivity).binding.webView.webView?.reload()
        }
    }
}
