package com.mi.global.bbslib.postdetail.view

/**
 * Back handling of a web page that may show its own dialog: asks the page whether its dialog is
 * open (kind 0: window.isDialogShow, other kinds: window.isEventPreviewDialog) and, if so, asks it
 * to close the dialog; otherwise, or when the page cannot be asked, goBack runs.
 */
class WebViewDialogSupplier(
    private val webView: ProgressBarWebView,
    private val onFail: () -> Unit,
    private val goBack: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val query = if (kind == 0) "window.isDialogShow" else "window.isEventPreviewDialog"
        webView.evaluateJs(query, CallbackInvoker(kind, onFail), CloseDialogHandler(webView, goBack, onFail, kind))
    }
}
