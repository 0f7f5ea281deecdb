package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for XfcCardBindActivity.
 */
public interface XfcCardBindActivityInjector {
    void injectXfcCardBindActivity(XfcCardBindActivity xfcCardBindActivity);
}
