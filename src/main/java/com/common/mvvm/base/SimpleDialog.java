package com.common.mvvm.base;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A dialog described by its DialogParams and shown against an activity; the window is built on
 * the first show and the same one is shown again later.
 */
public abstract class SimpleDialog {

    private static final Map<DialogInterface, DialogParams> PARAMS_BY_DIALOG = new WeakHashMap<>();

    protected final DialogParams params = new DialogParams();
    protected BaseDialog baseDialog;

    static synchronized void register(DialogInterface dialog, DialogParams params) {
        PARAMS_BY_DIALOG.put(dialog, params);
    }

    /**
     * A bottom button of the window was clicked: runs that button's action.
     */
    public static void onButtonClick(DialogInterface dialogInterface, int which) {
        DialogParams dialogParams;
        synchronized (SimpleDialog.class) {
            dialogParams = PARAMS_BY_DIALOG.get(dialogInterface);
        }
        if (dialogParams == null) {
            return;
        }
        ButtonParams button;
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                button = dialogParams.positiveButton;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                button = dialogParams.negativeButton;
                break;
            default:
                button = dialogParams.neutralButton;
                break;
        }
        if (button.action != null) {
            button.action.call();
        }
    }

    /**
     * A button of the custom view was clicked: runs its action and closes the dialog.
     */
    public static void onButtonClick(SimpleDialog dialog, ButtonParams button, View view) {
        if (button.action != null) {
            button.action.call();
        }
        dialog.dismiss();
    }

    public void setView(View view) {
        params.customView = view;
    }

    public void onPositiveClick(BaseDialog.OnAction action) {
        params.positiveButton.action = action;
    }

    public void onNegativeClick(BaseDialog.OnAction action) {
        params.negativeButton.action = action;
    }

    public BaseDialog show(FragmentActivity activity) {
        if (baseDialog == null) {
            baseDialog = new BaseDialog(activity, params);
        }
        baseDialog.show();
        return baseDialog;
    }

    public boolean isShowing() {
        return baseDialog != null && baseDialog.isShowing();
    }

    public void dismiss() {
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }
}
