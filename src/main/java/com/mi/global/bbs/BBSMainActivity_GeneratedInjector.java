package com.mi.global.bbs;

/**
 * Entry point the component implements to inject a BBSMainActivity.
 */
public interface BBSMainActivity_GeneratedInjector {
    void injectBBSMainActivity(BBSMainActivity bbsMainActivity);
}
