/*
 * When a dialog is dismissed, hides the soft keyboard using the root view of the held window's
 * decor view. Both kind values run the same steps.
 */
package com.mi.global.bbslib.postdetail.view;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.mi.global.bbslib.commonbiz.utils.CommonUtils;

public final class WindowDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Window window;

    public WindowDismissListener(Window window, int kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Window window = this.window;
        switch (kind) {
            case 0: {
                View decorView;
                View view = null;
                // getDecorView is only called on a non-null window. If the window or its decor
                // view is null, null is passed to CommonUtils.hideKeyboard.
                if (window != null && (decorView = window.getDecorView()) != null) {
                    view = decorView.getRootView();
                }
                CommonUtils.hideKeyboard(view);
                return;
            }
            default: {
                View decorView;
                View view = null;
                if (window != null && (decorView = window.getDecorView()) != null) {
                    view = decorView.getRootView();
                }
                CommonUtils.hideKeyboard(view);
                return;
            }
        }
    }
}
