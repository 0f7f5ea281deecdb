package com.mi.global.bbslib.postdetail.ui

import android.webkit.ValueCallback
import com.mi.global.bbslib.postdetail.view.RichEditor

/**
 * Runs a script of the editor page (posted to the main thread, where the WebView must be called)
 * and hands its result to callback. kind tells the steps of the publish chain apart.
 */
class JavascriptCallback(
    private val editor: RichEditor,
    private val script: String,
    private val callback: ValueCallback<*>,
    private val kind: Int
) : Runnable {
    override fun run() {
        editor.evaluate(callback, script)
    }
}
