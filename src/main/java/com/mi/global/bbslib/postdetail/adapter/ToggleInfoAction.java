/*
 * Instances differ only by the boolean captured at construction. The mode selects one of eight
 * branches (cases 0 to 6 plus the default), and all of them behave the same. As a result, the
 * node's checked state after any call always equals the captured value, whatever mode was chosen.
 */
package com.mi.global.bbslib.postdetail.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.mi.global.bbs.homepage.HomepageHelpers;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity;

/**
 * Callback taking a View and an AccessibilityNodeInfoCompat; every mode applies the "info" view
 * flag and then stores the toggled value on the AccessibilityNodeInfoCompat.
 */
public final class ToggleInfoAction implements Function2 {
    /**
     * Selects a branch. Values 0 to 6 have their own case, and any other value uses the default,
     * with the same effect.
     */
    public final int mode;
    /**
     * Captured once, so every invoke writes this same value. Reporting a different state needs a
     * new instance.
     */
    public final boolean toggled;

    public ToggleInfoAction(boolean toggled, int mode) {
        this.mode = mode;
        this.toggled = toggled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        boolean toggled = this.toggled;
        switch (this.mode) {
            case 0: {
                View tvInfo = (View)p1;
                AccessibilityNodeInfoCompat it = (AccessibilityNodeInfoCompat)p2;
                // The flag is applied to the view before setFlag runs, so the view sees the
                // checked state from before this toggle.
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", it, "info", true);
                it.setChecked(toggled);
                return unit;
            }
            case 1: {
                View tvInfo = (View)p1;
                AccessibilityNodeInfoCompat it = (AccessibilityNodeInfoCompat)p2;
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", it, "info", true);
                it.setChecked(toggled);
                return unit;
            }
            case 2: {
                View tvInfo = (View)p1;
                AccessibilityNodeInfoCompat it = (AccessibilityNodeInfoCompat)p2;
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", it, "info", true);
                it.setChecked(toggled);
                return unit;
            }
            case 3: {
                int requestNone = PhotoDetailsActivity.REQUEST_NONE;
                View tvInfo = (View)p1;
                AccessibilityNodeInfoCompat it = (AccessibilityNodeInfoCompat)p2;
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", it, "info", true);
                it.setChecked(toggled);
                return unit;
            }
            case 4: {
                View tvInfo = (View)p1;
                AccessibilityNodeInfoCompat it = (AccessibilityNodeInfoCompat)p2;
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", it, "info", true);
                it.setChecked(toggled);
                return unit;
            }
            case 5: {
                View tvInfo = (View)p1;
                AccessibilityNodeInfoCompat it = (AccessibilityNodeInfoCompat)p2;
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", it, "info", true);
                it.setChecked(toggled);
                return unit;
            }
            case 6: {
                View tvInfo = (View)p1;
                AccessibilityNodeInfoCompat it = (AccessibilityNodeInfoCompat)p2;
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", it, "info", true);
                it.setChecked(toggled);
                return unit;
            }
            // Any mode outside 0 to 6 lands here and does exactly what the numbered cases do.
            default: {
                View tvInfo = (View)p1;
                AccessibilityNodeInfoCompat it = (AccessibilityNodeInfoCompat)p2;
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", it, "info", true);
                it.setChecked(toggled);
                return unit;
            }
        }
    }
}
