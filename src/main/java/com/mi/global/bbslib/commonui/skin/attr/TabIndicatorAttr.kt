package com.mi.global.bbslib.commonui.skin.attr

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Sets a TabLayout's selected-tab indicator color; a drawable-typed value gives Color.TRANSPARENT,
 * so the indicator is not visible.
 */
class TabIndicatorAttr : SkinAttr() {
    override fun apply(view: View) {
        if (view is TabLayout) {
            view.setSelectedTabIndicatorColor(getColor(view))
        }
    }
}
