/*
 * Forwards a click to one of two static BaseQuickAdapter handlers, chosen by the kind given at
 * construction. Kind 0 calls f, and any other kind calls e, each receiving the stored holder, the
 * stored adapter and the clicked view.
 */
package com.chad.library.adapter.base2;

import android.view.View;

import com.chad.library.adapter.base2.viewholder.BaseViewHolder;

public final class c implements View.OnClickListener {
    public final BaseQuickAdapter c;
    public final int a;
    public final BaseViewHolder b;

    public c(BaseViewHolder baseViewHolder, BaseQuickAdapter baseQuickAdapter, int kind) {
        this.a = kind;
        this.b = baseViewHolder;
        this.c = baseQuickAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                BaseQuickAdapter.f(this.b, this.c, view);
                return;
            default:
                BaseQuickAdapter.e(this.b, this.c, view);
                return;
        }
    }
}
