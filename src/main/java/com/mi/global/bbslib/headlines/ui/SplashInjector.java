package com.mi.global.bbslib.headlines.ui;

/**
 * Declares the call that Hilt_SplashActivity uses to inject a SplashActivity.
 */
public interface SplashInjector {

    void injectSplashActivity(SplashActivity splashActivity);
}
