package com.mi.global.bbslib.postdetail.view

import android.view.KeyEvent
import android.view.View

class WebViewBackKeyListener(private val progressWebView: ProgressBarWebView, private val webView: NestedWebView): View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down is handled, so the matching key-up never triggers a second back step.
        if (event.action == KeyEvent.ACTION_DOWN) {//Intercept key down events, check the key value
            if (keyCode == KeyEvent.KEYCODE_BACK) {//The key value to intercept is back
                // A registered back handler takes priority over web history.
                progressWebView.onBackPressedListener?.let {
                    it()
                    return true
                }
                if (webView.canGoBack() ){
                    webView.goBack()
                    return true
                }
            }
        }
        // Returning false lets the host handle back when the page has no history.
        return false
    }

}
