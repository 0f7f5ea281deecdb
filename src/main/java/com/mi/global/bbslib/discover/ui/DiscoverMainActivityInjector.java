package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a DiscoverMainActivity.
 */
public interface DiscoverMainActivityInjector {
    void injectDiscoverMainActivity(DiscoverMainActivity injectee);
}
