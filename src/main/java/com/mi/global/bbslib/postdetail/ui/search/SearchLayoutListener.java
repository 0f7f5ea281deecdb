/*
 * Sets the search list's height once, after its first global layout pass.
 */
package com.mi.global.bbslib.postdetail.ui.search;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ForumMainBinding;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;

public final class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ForumMainBinding binding;
    public final SearchActivity activity;

    public SearchLayoutListener(ForumMainBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Removing the listener first keeps it to a single run; the setLayoutParams call below
        // starts another layout pass that would otherwise call it again.
        this.binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View titleText = this.binding.titleText;
        // Show the indicator only when the list is taller than the collapsed height, then clamp the list to it.
        titleText.setVisibility(this.binding.recyclerView.getMeasuredHeight() > CommonUtils.dpToPx(this.activity, 110.0f) ? View.VISIBLE : View.GONE);
        // For example, if dpToPx returns 330 here, a measured height of 400 shows titleText and
        // 300 hides it; in both cases the list is set to 330 pixels tall at full parent width.
        this.binding.recyclerView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(this.activity, 110.0f)));
    }
}
