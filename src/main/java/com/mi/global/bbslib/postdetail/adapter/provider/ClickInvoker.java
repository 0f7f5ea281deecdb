/*
 * Adapts a Kotlin one-argument function into an Android click listener that hands the clicked view
 * to that function.
 */
package com.mi.global.bbslib.postdetail.adapter.provider;

import android.view.View;

public final class ClickInvoker implements android.view.View.OnClickListener {

    public final int mode;
    public final kotlin.jvm.functions.Function1 action;

    public ClickInvoker(kotlin.jvm.functions.Function1 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so any mode value, 0 or otherwise, passes the view to
        // action.
        switch (mode) {
            case 0: {
                action.invoke(view);
                return;
            }
            default: {
                action.invoke(view);
                return;
            }
        }
    }
}
