/*
 * Single-method contract: implementers receive a LoginMiddleActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface LoginMiddleInjector {
    void injectLoginMiddleActivity(LoginMiddleActivity loginMiddleActivity);
}
