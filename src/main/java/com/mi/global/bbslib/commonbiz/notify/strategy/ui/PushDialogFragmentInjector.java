/*
 * Injection hook for PushDialogFragment, used by its Hilt base class.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui;

public interface PushDialogFragmentInjector {
    void injectPushDialogFragment(PushDialogFragment pushDialogFragment);
}
