/*
 * Wraps a show or dismiss of a BaseDialog as a Runnable. Kind 0 calls performShow and any other
 * kind calls performDismiss, on whichever thread runs it.
 */
package com.common.mvvm.base;

public final class DialogActionRunnable implements Runnable {
    public final int kind;
    public final BaseDialog dialog;

    public DialogActionRunnable(BaseDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BaseDialog.performShow(this.dialog);
                return;
            }
            default: {
                BaseDialog.performDismiss(this.dialog);
                return;
            }
        }
    }
}
