package com.mi.global.bbslib.discover.ui;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mi.global.bbslib.commonbiz.extentions.ViewExtensionsKt;

import com.mi.global.bbslib.commonui.R;

/**
 * Colours of the discover event lists that follow the day/night theme: the refresh indicator's
 * (as every list's) and the empty list's hint, in the theme's secondary text colour.
 */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static void applySwipeRefresh(SwipeRefreshLayout layout) {
        ViewExtensionsKt.applyRefreshColors(layout);
    }

    public static void applyTextColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cuSubTextColor));
    }
}
