/*
 * Single-method contract for injecting members into a ChangeBackgroundActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface ChangeBackgroundInjector {
    void injectChangeBackgroundActivity(ChangeBackgroundActivity changeBackgroundActivity);
}
