/*
 * Injection hook for PushDialogB, reached by casting the generated component.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui;

public interface PushDialogBInjector {
    void injectPushDialogB(PushDialogB pushDialogB);

}
