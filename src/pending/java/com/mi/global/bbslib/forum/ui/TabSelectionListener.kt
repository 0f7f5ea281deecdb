/*
 * A tab listener whose type code decides what t is and what selecting a tab does. Code 1 drives a
 * points activity, 0 a home forum fragment, 2 a ViewPager and any other code a ViewPager2. Only
 * types 0 and 1 restyle tabs through TabManager on select and unselect, and reselecting a tab does
 * nothing for any type.
 */
package com.mi.global.bbslib.forum.ui

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonui.skin.TabManager
import com.mi.global.bbslib.me.ui.PointsFunctionActivity
import models.PageConfig
import app.talvozo.ExposeTracker
import app.talvozo.TalvoZo

class TabSelectionListener(val t: Any?, val type: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when(type) {
            1 -> {
                TabManager.setTab(tab, true)
                // Positions 0, 1 and 2 map to content 1, 2 and 3. Any other position, or a null
                // tab read as 0, gives 1.
                val content = when (tab?.position ?: 0) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 1
                }
                val activity = t as PointsFunctionActivity
                activity.showTabContent(content)
                val item = activity.tabFunItems.getOrNull(tab?.position ?: 0)
                val config = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                // When there is no item for the position, empty strings are sent as the button
                // name and expose value.
                ExposeTracker.clickPointsButton(config, item?.buttonName ?: "", item?.exposeValue ?: "")
            }
            0 -> {
                TabManager.setTab(tab, true)
                val fragment = t as HomeForumFragment
                // Reading the lazy value creates the user ViewModel if it does not exist yet. Its
                // content and title live data then receive the current page view and the home tab
                // title for the position.
                fragment.userViewModelLazy.value.contentLiveData.value = fragment.getCurPageView()
                fragment.userViewModelLazy.value.titleLiveData.value = TalvoZo.getHomeTab(tab?.position ?: 0)
            }
            2 -> {
                // Types 2 and 3 assume a non-null tab and throw on null.
                val position = tab!!.position
                (t as ViewPager).currentItem = position
            }
            else -> {
                val position = tab!!.position
                (t as ViewPager2).setCurrentItem(position, true)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when(type) {
            1 -> {
                TabManager.setTab(tab)
            }
            0 -> {
                TabManager.setTab(tab)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        when(type) {

        }
    }

}
