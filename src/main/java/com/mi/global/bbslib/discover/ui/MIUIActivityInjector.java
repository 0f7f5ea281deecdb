package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a MIUIActivity.
 */
public interface MIUIActivityInjector {
    void injectMIUIActivity(MIUIActivity injectee);
}
