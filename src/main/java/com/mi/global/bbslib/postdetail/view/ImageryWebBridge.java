/*
 * Exposes three methods to JavaScript in a WebView, so page script can close the dialog or send
 * the user to login through the dialog's base activity.
 */
package com.mi.global.bbslib.postdetail.view;

import android.webkit.JavascriptInterface;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public final class ImageryWebBridge {
    public final ImageryAwardsTCDialog dialog;

    public ImageryWebBridge(ImageryAwardsTCDialog imageryAwardsTCDialog) {
        this.dialog = imageryAwardsTCDialog;
    }

    @JavascriptInterface
    public final void loginOut() {
        // Without a base activity the call does nothing. loginOut and onLogin behave the same.
        CommonBaseActivity activity = this.dialog.getBaseActivity();
        if (activity != null) {
            activity.toLogin();
        }
    }

    @JavascriptInterface
    public final void onBack() {
        // Allowing state loss lets page script close the dialog even after the host has saved its
        // state.
        this.dialog.dismissAllowingStateLoss();
    }

    @JavascriptInterface
    public final void onLogin() {
        CommonBaseActivity activity = this.dialog.getBaseActivity();
        if (activity != null) {
            activity.toLogin();
        }
    }
}
