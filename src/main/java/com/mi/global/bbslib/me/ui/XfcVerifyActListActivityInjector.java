package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for XfcVerifyActListActivity.
 */
public interface XfcVerifyActListActivityInjector {
    void injectXfcVerifyActListActivity(XfcVerifyActListActivity xfcVerifyActListActivity);
}
