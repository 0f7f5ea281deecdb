/*
 * Forwards a long press to one of two static BaseQuickAdapter handlers, chosen by the kind given
 * at construction. Kind 0 calls g, and any other kind calls d, each receiving the stored holder,
 * the stored adapter and the pressed view.
 */
package com.chad.library.adapter.base2;

import android.view.View;

import com.chad.library.adapter.base2.viewholder.BaseViewHolder;

public final class d_2 implements View.OnLongClickListener {
    public final BaseQuickAdapter c;
    public final int a;
    public final BaseViewHolder b;

    public d_2(BaseViewHolder baseViewHolder, BaseQuickAdapter baseQuickAdapter, int kind) {
        this.a = kind;
        this.b = baseViewHolder;
        this.c = baseQuickAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled;
        // The handler's boolean is returned unchanged; true tells the view the long press was
        // consumed.
        switch (this.a) {
            case 0:
                handled = BaseQuickAdapter.g(this.b, this.c, view);
                return handled;
            default:
                handled = BaseQuickAdapter.d(this.b, this.c, view);
                return handled;
        }
    }
}
