/*
 * Click handler for an AddNumberView. Kind 0 calls the view's static decrease helper, and any
 * other kind calls increase, so the change to the count happens in those helpers.
 */
package com.mi.global.bbslib.postdetail.view;

import android.view.View;

public final class AddNumberClickListener implements View.OnClickListener {
    /**
     * 0 selects decrease, and any other value selects increase.
     */
    public final int kind;
    public final AddNumberView addNumberView;

    public AddNumberClickListener(AddNumberView addNumberView, int kind) {
        this.kind = kind;
        this.addNumberView = addNumberView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AddNumberView addNumberView = this.addNumberView;
        switch (kind) {
            case 0:
                AddNumberView.decrease(addNumberView);
                return;
            default:
                AddNumberView.increase(addNumberView);
                return;
        }
    }
}
