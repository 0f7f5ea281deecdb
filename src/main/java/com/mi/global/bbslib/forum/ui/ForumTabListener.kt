/*
 * Reacts to tab changes on the forum detail screen. It styles the selected and unselected tabs and
 * shows the title and share button only on the first tab. It loads a page the first time its tab
 * is chosen, hides the avatar on tab 3, and sets needsRefresh and the name text's enabled state
 * from the position.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View
import app.ui.binding.ForumTabsBinding
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.extentions.hide
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonbiz.ui.CommonForumBaseFragment
import com.mi.global.bbslib.commonui.skin.TabManager

class ForumTabListener(
    val binding: ForumTabsBinding,
    val activity: ForumDetailActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // Marks the tab as selected; onTabUnselected calls setTab without the flag to undo this.
        TabManager.setTab(tab, true)

        val position = tab.position
        val forumNameText = binding.titleBar.middleTitle
        val share = binding.titleBar.rightBtn1

        if (position == 0) {
            share.visibility = View.VISIBLE
            forumNameText.visibility = View.VISIBLE
        } else {
            share.visibility = View.GONE
            forumNameText.visibility = View.GONE
        }

        val adapter = activity.tabAdapterLazy.value as forum.adapter.ForumPagerAdapter
        val pagesListSize = adapter.fragments.size

        // Load a page's data the first time its tab is selected
        if (position in 0..<pagesListSize) {
            val fragment = adapter.fragments[position] as CommonForumBaseFragment
            // hasMore is set after loading so later selections do not reload. A fragment that is
            // not yet added is left for a later selection.
            if (!fragment.hasMore && fragment.isAdded) {
                fragment.loadData("", true, true)
                fragment.hasMore = true
            }
        }

        val avatarImage = binding.avatarImage
        if (position == 3) {
            avatarImage.hide()
        } else {
            avatarImage.show()
        }

        // Tabs 2 and up set needsRefresh and disable the name text; tabs 0 and 1 clear
        // needsRefresh and enable the name text again.
        if (position > 1) {
            activity.needsRefresh = true
            activity.binding.nameText.isEnabled = false
        } else {
            activity.needsRefresh = false
            activity.binding.nameText.isEnabled = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            TabManager.setTab(tab)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
