/*
 * Single-method contract: implementers receive a WebActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface WebActivityInjector {
    void injectWebActivity(WebActivity webActivity);
}
