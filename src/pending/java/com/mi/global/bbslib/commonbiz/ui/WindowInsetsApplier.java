/*
 * Insets listener for a CommonBaseActivity that handles incoming window insets in one of two ways
 * chosen by kind, returning the insets unconsumed in both cases. Kind 0 hands the work to
 * CommonBaseActivity.applyWindowInsets. Any other kind paints the view with the given color
 * resource and pads it by the left, right and bottom insets.
 */
package com.mi.global.bbslib.commonbiz.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import androidx.core.graphics.Insets;

public final class WindowInsetsApplier implements OnApplyWindowInsetsListener {
    public final int kind;
    public final CommonBaseActivity activity;
    public final int color;

    public WindowInsetsApplier(CommonBaseActivity activity, int color, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.color = color;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            case 0:
                CommonBaseActivity.applyWindowInsets(this.activity, this.color, view, windowInsets);
                return windowInsets;
            default:
                Insets insets = windowInsets.getInsets(519);
                view.setBackground(new android.graphics.drawable.ColorDrawable(androidx.core.content.ContextCompat.getColor(this.activity, this.color)));
                // Top padding is forced to 0, so only the side and bottom insets push the content
                // inward.
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                return windowInsets;
        }
    }
}
