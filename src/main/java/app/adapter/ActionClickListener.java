/*
 * Wraps a UiAction as a View.OnClickListener: every click calls action.invoke() once, whatever
 * mode holds, and the clicked view itself is never read.
 */
package app.adapter;

import android.view.View;

import forum.adapter.UiAction;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final UiAction action;

    public ActionClickListener(UiAction action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
