/*
 * Implemented by the component that Hilt_RecUserDialogFragment casts, and used to inject a
 * RecUserDialogFragment.
 */
package com.mi.global.bbslib.commonbiz.view;

public interface RecUserDialogFragmentInjector {
    public void injectRecUserDialogFragment(RecUserDialogFragment fragment);
}
