/*
 * Turns a Kotlin one-argument function into an Android click listener, so that each click passes
 * the clicked view to that function. The mode is stored, but mode 0 and every other mode make the
 * same call.
 */
package com.mi.global.bbslib.postdetail.adapter;

import android.view.View;

public final class ClickDelegateListener implements View.OnClickListener {
    public final int mode;
    public final kotlin.jvm.functions.Function1 action;

    /**
     * The function gets the clicked View, and its return value is discarded.
     */
    public ClickDelegateListener(kotlin.jvm.functions.Function1 function1, int mode) {
        this.mode = mode;
        this.action = function1;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                this.action.invoke(v);
                return;
            }
            default: {
                this.action.invoke(v);
                return;
            }
        }
    }
}
