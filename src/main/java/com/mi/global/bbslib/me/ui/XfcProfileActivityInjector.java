package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for XfcProfileActivity.
 */
public interface XfcProfileActivityInjector {
    void injectXfcProfileActivity(XfcProfileActivity xfcProfileActivity);
}
