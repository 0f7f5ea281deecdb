/*
 * Hilt_PinThreadDialog casts its component to this type to inject itself on attach.
 */
package com.mi.global.bbslib.postdetail.view;

public interface PinThreadDialogInjector {
    void injectPinThreadDialog(PinThreadDialog pinThreadDialog);
}
