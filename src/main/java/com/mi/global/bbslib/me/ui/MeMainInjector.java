/*
 * Single-method contract for injecting members into a MeMainActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface MeMainInjector {
    void injectMeMainActivity(MeMainActivity meMainActivity);
}
