/*
 * Forwards tab events to TabManager.setTab, with true as the second argument for selection and
 * only the tab for unselection. Selection and unselection act the same for every switch value;
 * reselection calls setTab only when switch is 0 and is ignored otherwise.
 */
package com.mi.global.bbslib.headlines.ui

import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonui.skin.TabManager

internal class HeadlinesTabListener(private val switch: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab){
        when (switch) {

            0 -> TabManager.setTab(tab)
            else -> {

            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab){
        when (switch) {

            0 -> TabManager.setTab(tab, true)
            else -> {
                TabManager.setTab(tab, true)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab){
        when (switch) {

            0 -> TabManager.setTab(tab)
            else -> {
                TabManager.setTab(tab)
            }
        }
    }
}
