package com.mi.global.bbslib.commonbiz.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

/**
 * Kind 0 of BehaviorAnimator (which stays pending: its other kinds are Material's and Coil's own
 * code): keeps the first child of the content frame as tall as the part of the window that the
 * soft keyboard leaves visible, so the screen's bottom input stays above the keyboard.
 */
public final class ContentResizeHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View child;
    public final FrameLayout.LayoutParams params;
    public boolean first = true;
    public int contentHeight;
    public int usableHeightPrevious;

    public ContentResizeHelper(View child) {
        this.child = child;
        this.params = (FrameLayout.LayoutParams) child.getLayoutParams();
    }

    public static void installLayoutListener(CommonBaseActivity commonBaseActivity) {
        View childAt = ((FrameLayout) commonBaseActivity.findViewById(android.R.id.content)).getChildAt(0);
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(new ContentResizeHelper(childAt));
    }

    @Override
    public void onGlobalLayout() {
        // The first layout gives the full height of the content, before any keyboard shows.
        if (first) {
            contentHeight = child.getHeight();
            first = false;
        }
        Rect rect = new Rect();
        child.getWindowVisibleDisplayFrame(rect);
        int usableHeight = rect.bottom - rect.top;
        if (usableHeight != usableHeightPrevious) {
            int fullHeight = child.getRootView().getHeight();
            int keyboardHeight = fullHeight - usableHeight;
            // More than a quarter of the screen hidden means the keyboard is up.
            params.height = keyboardHeight > fullHeight / 4 ? fullHeight - keyboardHeight : contentHeight;
            child.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
