/*
 * Fragment counterpart of ActivityEventObserver: it passes each LiveData value to a static
 * SuperBaseFragment handler chosen by the kind fixed at construction. Kinds 0 to 2 select the
 * dialog, start and exit handlers, and every other kind reaches the finish handler. There is no
 * start-for-result branch.
 */
package com.common.mvvm.base;

import android.content.Intent;

import androidx.lifecycle.Observer;

public final class FragmentEventObserver implements Observer {
    public final int kind;
    public final SuperBaseFragment fragment;

    public FragmentEventObserver(SuperBaseFragment superBaseFragment, int kind) {
        this.kind = kind;
        this.fragment = superBaseFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                SuperBaseFragment.onShowDialogEvent(this.fragment, (SuperBaseDialog)object);
                return;
            }
            case 1: {
                SuperBaseFragment.onStartActivityEvent(this.fragment, (UiChangeViewModel.StartActivityParams)object);
                return;
            }
            case 2: {
                SuperBaseFragment.onExitApplicationEvent(this.fragment, (Boolean)object);
                return;
            }
            default: {
                SuperBaseFragment.onFinishActivityEvent(this.fragment, (Intent)object);
                return;
            }
        }
    }
}
