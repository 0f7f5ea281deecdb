/*
 * One-shot layout listener: once the footer of a ProgressBinding has been measured, it pulls the
 * content layout up against a tall footer by setting the content's top margin.
 */
package com.mi.global.bbslib.me.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ProgressBinding;
import com.mi.global.bbslib.commonbiz.DpLazyHolder;

public final class LevelInfoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LevelInfoView levelInfoView;
    public final ProgressBinding owner;

    public LevelInfoLayoutListener(ProgressBinding progressBinding, LevelInfoView levelInfoView) {
        this.owner = progressBinding;
        this.levelInfoView = levelInfoView;
    }


    @Override
    public final void onGlobalLayout() {
        ProgressBinding progressBinding = this.owner;
        View footerLayout = progressBinding.footerLayout;
        // The listener removes itself first, so it runs only once, on the first layout pass after
        // it is registered.
        footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int footerHeight = footerLayout.getMeasuredHeight();
        ViewGroup.LayoutParams lp = progressBinding.contentLayout.getLayoutParams();
        ConstraintLayout.LayoutParams params = lp instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) lp : null;
        // Example: a footer measured at 200 px, above the limit, with getDp15() at 45, gives a top
        // margin of 155. At or below the limit, or without ConstraintLayout params, the margin is
        // left as it was.
        if (params != null && footerHeight > LevelInfoView.getFooterHeightLimit(this.levelInfoView)) {
            params.topMargin = footerHeight - DpLazyHolder.getDp15();
        }
    }
}
