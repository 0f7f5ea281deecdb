/*
 * Dismiss listener that uses its kind code to decide which dialog key to drop from
 * PushDialogUtils.pushMessageIds when the dialog closes.
 */
package com.mi.global.bbslib.commonbiz.ui;

import android.content.DialogInterface;

import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kind 0 clears the email-input key, kind 1 does nothing, and any other value clears the
        // region-switch key.
        switch (this.kind) {
            case 0:
                PushDialogUtils.pushMessageIds.remove("inputEmailDialog");
                return;
            case 1:
                // Nothing to clean up for this dialog.
                return;
            default:
                PushDialogUtils.pushMessageIds.remove("regionSwitchDialog");
                return;
        }
    }
}
