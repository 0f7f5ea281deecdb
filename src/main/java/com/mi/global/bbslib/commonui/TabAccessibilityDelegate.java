/*
 * Describes one tab to accessibility services as clickable, as selected or not according to the
 * constructor flag, and with a localized role description stored in the node's extras.
 */
package com.mi.global.bbslib.commonui;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class TabAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final PagerSlidingTabStrip tabStrip;

    public final boolean selected;

    public TabAccessibilityDelegate(PagerSlidingTabStrip tabStrip, boolean selected) {
        this.tabStrip = tabStrip;
        this.selected = selected;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat node) {
        // The framework defaults are filled in first, so the settings below override them.
        super.onInitializeAccessibilityNodeInfo(host, node);
        node.setClickable(true);
        node.setSelected(selected);
        String string = tabStrip.getContext().getString(StringResourceIds.str_des_tab);
        android.os.Bundle extras = node.getExtras();
        extras.putCharSequence("AccessibilityNodeInfo.roleDescription", string);
    }
}
