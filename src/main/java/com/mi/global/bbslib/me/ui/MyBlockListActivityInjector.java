package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for MyBlockListActivity.
 */
public interface MyBlockListActivityInjector {
    void injectMyBlockListActivity(MyBlockListActivity myBlockListActivity);
}
