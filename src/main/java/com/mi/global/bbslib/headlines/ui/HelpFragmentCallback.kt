/*
 * Applies results delivered back to HelpFragment, with kind choosing the branch. Kind 0 rebuilds
 * the help tabs from a tab list model: it refills the fragment's title and page lists, copies them
 * into the pager adapter, then binds pager, skin and tab mediator. Any other kind stores a source
 * page string. A null model at kind 0 leaves everything unchanged.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.model.HelpTabListModel
import com.mi.global.bbslib.commonui.skin.TabManager
import com.mi.global.bbslib.commonui.R
import com.google.android.material.tabs.TabLayoutMediator

class HelpFragmentCallback(
    private val fragment: HelpFragment,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val model = value as HelpTabListModel?
                if (model != null) {
                    // This is the fragment's own pageTitles list, so clearing and refilling it
                    // also changes what the tab mediator reads below.
                    val tabHelpLists = fragment.pageTitles
                    if (!tabHelpLists.isNullOrEmpty()) {
                        tabHelpLists.clear()
                    }
                    val fragments = fragment.pageFragments
                    if (!fragments.isNullOrEmpty()) {
                        fragments.clear()
                    }
                    // A missing data or list yields no titles, and so no page fragments.
                    model.data?.list?.let { tabHelpLists.addAll(it) }
                    // One page fragment per board tab
                    for (bean in tabHelpLists) {
                        // Pages line up with titles by index, which the mediator relies on when
                        // naming tabs.
                        fragments.add(HelpChildFragment.newInstance(bean.boardId))
                    }
                    // The adapter and binding must already exist, or these !! dereferences throw.
                    val adapter = fragment.pagerAdapter!!
                    // The adapter's lists are cleared and refilled, not replaced, and
                    // notifyDataSetChanged then tells the pager the whole data set changed.
                    adapter.items.clear()
                    adapter.fragments.clear()
                    adapter.items.addAll(tabHelpLists)
                    adapter.fragments.addAll(fragments)
                    adapter.notifyDataSetChanged()
                    fragment.binding!!.pager.adapter = fragment.pagerAdapter
                    // Keeps up to two pages on each side of the current one alive off screen.
                    fragment.binding!!.pager.offscreenPageLimit = 2
                    fragment.fragmentSkinManager.applyTabLayoutSkin(fragment.binding!!.tabLayout as TabLayout, "Ask")
                    // The mediator creates one tab per pager page, naming it from pageTitles at
                    // that position and passing true only for the first tab.
                    TabLayoutMediator(
                        fragment.binding!!.tabLayout,
                        fragment.binding!!.pager,
                        { tab, position ->
                            val name = fragment.pageTitles[position].name
                            TabManager.initTab(tab, R.layout.tab_layout_item, R.id.tvTabTitle, name, position == 0)
                        }
                    ).attach()
                    fragment.binding!!.tabLayout.addOnTabSelectedListener(HelpTabListener(0))
                }
                Unit
            }
            else -> {
                // A null value is stored as an empty string.
                fragment.sourceLocationPage = (value as String?) ?: ""
                Unit
            }
        }
    }
}
