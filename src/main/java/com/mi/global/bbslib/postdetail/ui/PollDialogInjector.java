/*
 * Single-method contract: implementers receive a PollDialogFragment and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface PollDialogInjector {
    void injectPollDialogFragment(PollDialogFragment pollDialogFragment);
}
