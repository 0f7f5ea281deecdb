/*
 * Single-method contract for injecting members into a PointsFunctionActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface PointsFunctionInjector {
    void injectPointsFunctionActivity(PointsFunctionActivity pointsFunctionActivity);
}
