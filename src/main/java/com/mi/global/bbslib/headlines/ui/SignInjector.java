package com.mi.global.bbslib.headlines.ui;

/**
 * Declares the call that Hilt_SignActivity uses, once its context is available, to inject a
 * SignActivity.
 */
public interface SignInjector {

    void injectSignActivity(SignActivity signActivity);
}
