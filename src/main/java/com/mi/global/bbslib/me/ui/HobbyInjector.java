/*
 * Single-method contract for injecting members into a HobbyActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface HobbyInjector {
    void injectHobbyActivity(HobbyActivity hobbyActivity);
}
