/*
 * Handles the string reply to a JavaScript query on a web view and decides how to close a page
 * dialog. If the reply parses strictly as true, it evaluates a close function on the page. That
 * call gets a CallbackInvoker running onClosed and a FalseResultCallback that runs onRejected
 * unless the reply is true. Any other reply runs onRejected at once. Kind 0 targets
 * window.closeDialogFn and any other kind targets window.closeEventPreviewDialog.
 * ForumFactoryProvider builds this handler for its matching isDialogShow or isEventPreviewDialog
 * query.
 */
package com.mi.global.bbslib.postdetail.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class CloseDialogHandler implements Function1 {
    public final int kind;
    public final Function0 onClosed;
    public final Function0 onRejected;
    public final ProgressBarWebView webView;

    public CloseDialogHandler(ProgressBarWebView progressBarWebView, Function0 onRejected, Function0 onClosed, int kind) {
        this.kind = kind;
        this.webView = progressBarWebView;
        this.onRejected = onRejected;
        this.onClosed = onClosed;
    }

    @Override
    public final Object invoke(Object obj) {
        // The reply must be a String or null; any other type throws a ClassCastException here.
        String result = (String) obj;
        Unit unit = Unit.INSTANCE;
        ProgressBarWebView progressBarWebView = this.webView;
        Function0 rejected = this.onRejected;
        Function0 closed = this.onClosed;
        switch (this.kind) {
            case 0: {
                Boolean parsed;
                boolean dialogShown;
                // toBooleanStrictOrNull accepts only the exact strings "true" and "false", so
                // null, "TRUE" or "undefined" all count as false and lead to onRejected.
                if (result != null && (parsed = StringsKt.toBooleanStrictOrNull(result)) != null) {
                    dialogShown = parsed;
                } else {
                    dialogShown = false;
                }
                if (dialogShown) {
                    progressBarWebView.evaluateJs("window.closeDialogFn()", new CallbackInvoker(3, closed), new FalseResultCallback(1, rejected));
                } else {
                    rejected.invoke();
                }
                return unit;
            }
            default: {
                Boolean parsed;
                boolean dialogShown;
                if (result != null && (parsed = StringsKt.toBooleanStrictOrNull(result)) != null) {
                    dialogShown = parsed;
                } else {
                    dialogShown = false;
                }
                if (dialogShown) {
                    progressBarWebView.evaluateJs("window.closeEventPreviewDialog()", new CallbackInvoker(2, closed), new FalseResultCallback(0, rejected));
                } else {
                    rejected.invoke();
                }
                return unit;
            }
        }
    }
}
