/*
 * Implemented by the component that Hilt_InterestDialog casts, and used to inject an
 * InterestDialog.
 */
package com.mi.global.bbslib.commonbiz.view;

public interface InterestDialogInjector {
    public void injectInterestDialog(InterestDialog dialog);
}
