/*
 * Exposes three JavaScript-callable methods on the given activity: onBack finishes it, while
 * onLogin and loginOut both call its toLogin method.
 */
package com.mi.global.bbslib.forum.ui;

import android.webkit.JavascriptInterface;

public final class AgreementJsBridge {
    public final XfcAgreementActivity activity;

    public AgreementJsBridge(XfcAgreementActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void onBack() {
        activity.finish();
    }

    @JavascriptInterface
    public final void onLogin() {
        activity.toLogin();
    }

    @JavascriptInterface
    public final void loginOut() {
        activity.toLogin();
    }
}
