/*
 * Runnable that passes a stored CommonTextView, text and two int values to ToastUtils.showSnackbar
 * when run, so the call can be deferred.
 */
package com.mi.global.bbslib.commonbiz.utils;

import com.mi.global.bbslib.commonui.CommonTextView;

public final class TextViewUpdater implements Runnable {
    public final int kind;
    public final CommonTextView textView;
    public final String text;
    public final int primaryValue;
    public final int secondaryValue;

    public TextViewUpdater(CommonTextView textView, String text, int primaryValue, int secondaryValue, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.text = text;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final void run() {
        // Every kind value reaches the same showSnackbar call with the same arguments.
        switch (this.kind) {
            case 0:
                ToastUtils.showSnackbar(this.textView, this.text, this.primaryValue, this.secondaryValue);
                return;
            default:
                ToastUtils.showSnackbar(this.textView, this.text, this.primaryValue, this.secondaryValue);
                return;
        }
    }
}
