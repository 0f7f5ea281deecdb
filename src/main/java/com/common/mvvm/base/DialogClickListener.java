/*
 * Sends every dialog button click, with its dialog interface and button index, straight to
 * SimpleDialog.onButtonClick.
 */
package com.common.mvvm.base;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SimpleDialog.onButtonClick(dialogInterface, which);
    }
}
