/*
 * Passes each LiveData value to one of five static SuperBaseActivity handlers, choosing the
 * handler by the kind fixed at construction so that one class can serve several event streams.
 * Kinds 0 to 3 select the dialog, start-for-result, start and exit handlers. Any other kind, not
 * only 4, falls through to the finish handler.
 */
package com.common.mvvm.base;

import android.content.Intent;

import androidx.lifecycle.Observer;

public final class ActivityEventObserver implements Observer {
    public final int kind;
    public final SuperBaseActivity activity;

    public ActivityEventObserver(SuperBaseActivity superBaseActivity, int kind) {
        this.kind = kind;
        this.activity = superBaseActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // The cast in each branch must match the value type of the stream this observer is
        // attached to, or a non-null value throws ClassCastException.
        switch (this.kind) {
            case 0: {
                SuperBaseActivity.onShowDialogEvent(this.activity, (SuperBaseDialog)object);
                return;
            }
            case 1: {
                SuperBaseActivity.onStartActivityResultEvent(this.activity, (UiChangeViewModel.StartActivityParams)object);
                return;
            }
            case 2: {
                SuperBaseActivity.onStartActivityEvent(this.activity, (UiChangeViewModel.StartActivityParams)object);
                return;
            }
            case 3: {
                SuperBaseActivity.onExitApplicationEvent(this.activity, (Boolean)object);
                return;
            }
            default: {
                SuperBaseActivity.onFinishActivityEvent(this.activity, (Intent)object);
                return;
            }
        }
    }
}
