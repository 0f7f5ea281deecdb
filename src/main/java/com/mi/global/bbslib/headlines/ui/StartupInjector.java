package com.mi.global.bbslib.headlines.ui;

/**
 * Declares the call that Hilt_StartupActivity uses to inject a StartupActivity.
 */
public interface StartupInjector {

    void injectStartupActivity(StartupActivity startupActivity);
}
