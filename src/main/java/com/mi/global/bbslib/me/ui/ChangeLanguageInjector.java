/*
 * Single-method contract for injecting members into a ChangeLanguageActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface ChangeLanguageInjector {
    void injectChangeLanguageActivity(ChangeLanguageActivity changeLanguageActivity);
}
