package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for XfcActEditActivity.
 */
public interface XfcActEditActivityInjector {
    void injectXfcActEditActivity(XfcActEditActivity xfcActEditActivity);
}
