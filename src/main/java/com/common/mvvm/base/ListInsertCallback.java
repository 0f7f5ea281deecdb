/*
 * Passes list insertions to the owner's onListItemInsert with the same list, start index and
 * count. Kind 0 casts the owner to SuperBaseActivity and any other kind casts it to
 * SuperBaseFragment, so a mismatched owner throws ClassCastException on the first insert.
 */
package com.common.mvvm.base;

import androidx.databinding.ObservableList;

public final class ListInsertCallback extends BaseOnListenerCallBack {
    public final int kind;
    public final Object owner;

    public ListInsertCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemRangeInserted(ObservableList list, int start, int count) {
        switch (this.kind) {
            case 0: {
                ((SuperBaseActivity)this.owner).onListItemInsert(list, start, count);
                return;
            }
            default: {
                ((SuperBaseFragment)this.owner).onListItemInsert(list, start, count);
                return;
            }
        }
    }
}
