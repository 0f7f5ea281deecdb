/*
 * A plain Dialog built with a theme resource chosen by the caller, with no added behavior.
 */
package com.mi.global.bbslib.postdetail.view;

import android.app.Dialog;
import android.content.Context;

public final class StyledDialog extends Dialog {
    public StyledDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
