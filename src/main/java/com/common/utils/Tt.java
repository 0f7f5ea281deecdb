/*
 * Shows short toasts through one shared Toast, which later calls reuse by changing its text, so
 * messages replace each other instead of queueing.
 */
package com.common.utils;

import android.content.Context;
import android.widget.Toast;

public class Tt {

    public static Toast toast;

    public static void show(Context context, String msg) {
        if (toast != null) {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

}
