/*
 * Single-method contract for injecting members into a WelcomeActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface WelcomeInjector {
    void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
