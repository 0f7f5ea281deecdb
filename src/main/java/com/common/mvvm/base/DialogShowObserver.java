/*
 * Forwards each emitted SuperBaseDialog to a static dismiss handler without holding a page
 * reference. Kind 0 goes to SuperBaseActivity and any other kind goes to SuperBaseFragment.
 */
package com.common.mvvm.base;

import androidx.lifecycle.Observer;

public final class DialogShowObserver implements Observer {
    public final int kind;

    public DialogShowObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                SuperBaseActivity.onDismissDialogEvent((SuperBaseDialog)object);
                return;
            }
            default: {
                SuperBaseFragment.onDismissDialogEvent((SuperBaseDialog)object);
                return;
            }
        }
    }
}
