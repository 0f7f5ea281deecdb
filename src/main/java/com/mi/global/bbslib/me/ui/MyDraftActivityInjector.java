package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for MyDraftActivity.
 */
public interface MyDraftActivityInjector {
    void injectMyDraftActivity(MyDraftActivity myDraftActivity);
}
