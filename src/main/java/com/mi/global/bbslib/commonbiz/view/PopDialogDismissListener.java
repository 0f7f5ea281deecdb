/*
 * Listens for a popup window being dismissed and then removes "popDialog" from the shared static
 * PushDialogUtils.pushMessageIds.
 */
package com.mi.global.bbslib.commonbiz.view;

import android.widget.PopupWindow;

import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils;

public final class PopDialogDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
        PushDialogUtils.pushMessageIds.remove("popDialog");
    }
}
