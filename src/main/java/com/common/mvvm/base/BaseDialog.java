/*
 * Builds one Android AlertDialog, once, in the constructor, from a DialogParams. It forwards the
 * dialog's show, dismiss, cancel and key events to the optional actions in those params. It also
 * registers the dialog with SimpleDialog, so code holding only the DialogInterface can reach the
 * params. show and dismiss go through runOnUi, which runs at once on the main thread and otherwise
 * posts to a shared main-looper handler.
 */
package com.common.mvvm.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

/**
 * The dialog window built from a DialogParams: title, message or custom view, up to three buttons
 * and the show, dismiss, cancel and key actions. Showing and dismissing always run on the main
 * thread.
 */
public class BaseDialog {

    /**
     * A button's action.
     */
    public interface OnAction {
        void call();
    }

    /**
     * Told of a key pressed while the dialog shows; returns true when it consumed the key.
     */
    public interface OnKeyDownAction {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * One handler is shared by every instance, and posted actions run in the order they were
     * posted.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final Dialog mDialog;
    /**
     * The same object is kept, so action fields changed after construction take effect at the next
     * event. Title, message, view and button texts are read only in the constructor.
     */
    private final DialogParams mParams;

    public BaseDialog(FragmentActivity activity, DialogParams params) {
        mParams = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (params.title != null) {
            builder.setTitle(params.title);
        }
        if (params.message != null) {
            builder.setMessage(params.message);
        }
        if (params.customView != null) {
            builder.setView(params.customView);
        }
        // A button is added only when its text is non-null. The three button objects themselves
        // must be non-null, or this line throws.
        if (params.positiveButton.text != null) {
            builder.setPositiveButton(params.positiveButton.text, new DialogClickListener());
        }
        if (params.negativeButton.text != null) {
            builder.setNegativeButton(params.negativeButton.text, new DialogClickListener());
        }
        if (params.neutralButton.text != null) {
            builder.setNeutralButton(params.neutralButton.text, new DialogClickListener());
        }
        builder.setCancelable(params.cancelable);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        mDialog.setOnShowListener(this::onShow);
        mDialog.setOnDismissListener(this::onDismiss);
        mDialog.setOnCancelListener(this::onCancel);
        mDialog.setOnKeyListener(this::onKey);
        // The map is weak-keyed, so this entry drops once the dialog is unreachable.
        SimpleDialog.register(mDialog, params);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public DialogParams getParams() {
        return mParams;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Called off the main thread, this returns before the window opens, so isShowing may still be
     * false right afterwards.
     */
    public void show() {
        runOnUi(new DialogActionRunnable(this, 0));
    }

    public void dismiss() {
        runOnUi(new DialogActionRunnable(this, 1));
    }

    static void performShow(BaseDialog dialog) {
        dialog.mDialog.show();
    }

    static void performDismiss(BaseDialog dialog) {
        // This check makes a dismiss that runs before any show do nothing.
        if (dialog.mDialog.isShowing()) {
            dialog.mDialog.dismiss();
        }
    }

    private static void runOnUi(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            UI_HANDLER.post(action);
        }
    }

    private void onShow(DialogInterface dialog) {
        if (mParams.showAction != null) {
            mParams.showAction.call();
        }
    }

    private void onDismiss(DialogInterface dialog) {
        if (mParams.dismissAction != null) {
            mParams.dismissAction.call();
        }
    }

    private void onCancel(DialogInterface dialog) {
        if (mParams.cancelAction != null) {
            mParams.cancelAction.call();
        }
    }

    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns false when no key action is set, which leaves the key to the dialog's own
        // handling.
        return mParams.keyDownAction != null && mParams.keyDownAction.onKeyDown(keyCode, event);
    }
}
