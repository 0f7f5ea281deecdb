package com.mi.global.bbslib.headlines.ui;

/**
 * Member-injection entry point that the Hilt component implements for HeadlinesMainActivity.
 */
public interface HeadlinesMainInjector {
    void injectHeadlinesMainActivity(HeadlinesMainActivity headlinesMainActivity);
}
