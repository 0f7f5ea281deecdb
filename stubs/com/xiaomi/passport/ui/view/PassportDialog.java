// Stand-in for the maker's passport/account SDK (not served here): the sign-in pages' dialog (title, message, two buttons) with chained setters.
package com.xiaomi.passport.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class PassportDialog extends AlertDialog {
    public PassportDialog(Context context) {
        super(context);
    }

    public PassportDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public PassportDialog setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    public PassportDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(BUTTON_POSITIVE, text, listener);
    }

    public PassportDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(BUTTON_NEGATIVE, text, listener);
    }

    /** A tap dismisses the dialog, then tells the listener (if any) with the button tapped. */
    private PassportDialog setButton(final int which, String text, final View.OnClickListener listener) {
        setButton(which, text, (DialogInterface dialog, int w) -> {
            if (listener != null) listener.onClick(getButton(w));
        });
        return this;
    }
}
