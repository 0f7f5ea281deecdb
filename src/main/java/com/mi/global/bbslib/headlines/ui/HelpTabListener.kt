package com.mi.global.bbslib.headlines.ui

import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonui.skin.TabManager

/**
 * Tab listener of the help page (kind 0): the selected board tab takes the selected style, the
 * one left goes back to the plain style.
 */
class HelpTabListener(private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        TabManager.setTab(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        TabManager.setTab(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
