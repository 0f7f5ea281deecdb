/*
 * Injection hook for PushDialogA, reached by casting the generated component.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui;

public interface PushDialogAInjector {
    void injectPushDialogA(PushDialogA pushDialogA);

}
