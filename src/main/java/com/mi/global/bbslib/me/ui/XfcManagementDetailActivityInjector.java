package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for XfcManagementDetailActivity.
 */
public interface XfcManagementDetailActivityInjector {
    void injectXfcManagementDetailActivity(XfcManagementDetailActivity xfcManagementDetailActivity);
}
