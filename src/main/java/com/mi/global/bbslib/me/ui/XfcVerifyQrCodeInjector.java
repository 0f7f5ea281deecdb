/*
 * Injection method that ActivityContextInjector's index 2 branch calls for an
 * XfcVerifyQrCodeActivity.
 */
package com.mi.global.bbslib.me.ui;

public interface XfcVerifyQrCodeInjector {
    void injectXfcVerifyQrCodeActivity(XfcVerifyQrCodeActivity xfcVerifyQrCodeActivity);
}
