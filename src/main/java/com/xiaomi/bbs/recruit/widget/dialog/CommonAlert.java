/*
 * Shows a cancelable AlertDialog with the given title, an empty message, and confirm and cancel
 * buttons that forward to OnListener. Button colours and sizes are applied after the dialog is
 * shown.
 */
package com.xiaomi.bbs.recruit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.xiaomi.bbs.recruit.R;

public class CommonAlert {

    public static void show(Context context, String title, OnListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage("");
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_confirm, (dialog, which) ->
                notifyOkButton(listener, dialog, which));
        builder.setNegativeButton(R.string.str_cancel, (dialog, which) ->
                notifyCancelButton(listener, dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();

        // getButton returns null until the dialog has been shown, so this styling must stay after
        // show().
        TextView positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        TextView negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setTextColor(context.getResources().getColor(R.color.rgb_F3720D));
        // The single-argument setTextSize uses sp, so this is 17sp.
        positiveButton.setTextSize(17);
        negativeButton.setTextColor(context.getResources().getColor(R.color.rgb_ADABAB));
        negativeButton.setTextSize(17);

    }

    /**
     * A back press or an outside tap dismisses the dialog without calling either listener method.
     */
    private static void notifyCancelButton(OnListener listener, DialogInterface dialog, int which) {
        listener.setCancelBtn();
    }

    private static void notifyOkButton(OnListener listener, DialogInterface dialog, int which) {
        listener.setOkBtn();
    }

    public interface OnListener {
        void setOkBtn();
        void setCancelBtn();

    }
}
