/*
 * Implemented by the component that Hilt_WelcomeDialog casts, and used to inject a WelcomeDialog.
 */
package com.mi.global.bbslib.commonbiz.view;

public interface WelcomeDialogInjector {
    public void injectWelcomeDialog(WelcomeDialog dialog);
}
