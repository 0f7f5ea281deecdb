/*
 * Starts a dialog-close check on a ProgressBarWebView. It reads a flag on the page and hands the
 * reply to a CloseDialogHandler, which then closes the dialog or calls onReject. Kind 0 reads
 * window.isDialogShow and any other kind reads window.isEventPreviewDialog.
 */
package com.mi.global.bbslib.postdetail.view;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ForumFactoryProvider implements Function0 {
    public final int kind;
    public final Function0 onAccept;
    public final Function0 onReject;
    public final ProgressBarWebView webView;

    public ForumFactoryProvider(ProgressBarWebView progressBarWebView, Function0 onAccept, Function0 onReject, int kind) {
        this.kind = kind;
        this.webView = progressBarWebView;
        this.onAccept = onAccept;
        this.onReject = onReject;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ProgressBarWebView progressBarWebView = this.webView;
        Function0 accept = this.onAccept;
        Function0 reject = this.onReject;
        switch (this.kind) {
            case 0:
                // The handler receives reject as its onRejected and accept as its onClosed, which
                // is the reverse of this constructor's argument order.
                progressBarWebView.evaluateJs("window.isDialogShow", new CallbackInvoker(0, accept), new CloseDialogHandler(progressBarWebView, reject, accept, 0));
                return unit;
            default:
                progressBarWebView.evaluateJs("window.isEventPreviewDialog", new CallbackInvoker(1, accept), new CloseDialogHandler(progressBarWebView, reject, accept, 1));
                return unit;
        }
    }
}
