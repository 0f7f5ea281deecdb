package com.mi.global.bbslib.commonbiz.ui;

import android.view.View;

import androidx.core.view.i2_2;
import androidx.core.view.w;

import graphics.Insets;

/**
 * Kind 0 delegates to the activity; any other kind paints the color background and pads the left,
 * right and bottom from the insets.
 */
public final class WindowInsetsApplier implements w {
    public final int kind;
    public final CommonBaseActivity activity;
    public final int color;

    public WindowInsetsApplier(CommonBaseActivity commonBaseActivity, int i, int i2) {
        this.kind = i2;
        this.activity = commonBaseActivity;
        this.color = i;
    }

    @Override
    public final i2_2 p(View view, i2_2 windowInsets) {
        switch (this.kind) {
            case 0:
                CommonBaseActivity.applyWindowInsets(this.activity, this.color, view, windowInsets);
                return windowInsets;
            default:
                Insets insets = windowInsets.a.f(519);
                view.setBackground(new androidx.core.splashscreen.a_2(this.activity, this.color));
                // The top padding stays 0, so content can draw under the top inset.
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                return windowInsets;
        }
    }
}
