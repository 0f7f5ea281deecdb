/*
 * Single-method contract for injecting members into an EditEmailActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface EditEmailInjector {
    void injectEditEmailActivity(EditEmailActivity editEmailActivity);
}
