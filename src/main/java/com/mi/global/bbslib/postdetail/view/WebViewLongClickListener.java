/*
 * Consumes every long click by returning true, so the view's default long-press handling does not
 * run.
 */
package com.mi.global.bbslib.postdetail.view;

import android.view.View;

public final class WebViewLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
