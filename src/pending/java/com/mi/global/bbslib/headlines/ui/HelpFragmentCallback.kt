package com.mi.global.bbslib.headlines.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.model.HelpTabListModel
import com.mi.global.bbslib.commonbiz.view.ViewEventHandler
import tabs.TabRefresher

class HelpFragmentCallback(
    private val fragment: HelpFragment,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Kind 0 rebuilds the help tabs from a loaded tab list; any other kind stores the incoming
     * value as the source page name.
     */
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val model = value as HelpTabListModel?
                if (model != null) {
                    val tabHelpLists = fragment.tabHelpLists
                    if (!tabHelpLists.isNullOrEmpty()) {
                        // Old tabs are dropped before adding new ones so a repeated load does not
                        // duplicate pages.
                        tabHelpLists.clear()
                    }
                    val fragments = fragment.fragments
                    if (!fragments.isNullOrEmpty()) {
                        fragments.clear()
                    }
                    // A model without data or list leaves both lists empty, yielding no pages.
                    model.data?.list?.let { tabHelpLists.addAll(it) }
                    // One page fragment per board tab
                    for (bean in tabHelpLists) {
                        // Fragment order follows tab order, so page index matches tab index.
                        fragments.add(com.google.android.gms.measurement.internal.w.e(bean.boardId, 0, 30, false))
                    }
                    val adapter = fragment.viewPagerAdapter
                    // The adapter keeps its own lists; they are cleared and refilled from the
                    // fragment's lists rather than sharing them.
                    adapter.tabHelpLists.clear()
                    adapter.fragments.clear()
                    adapter.tabHelpLists.addAll(tabHelpLists)
                    adapter.fragments.addAll(fragments)
                    // Notifying before reattaching ensures the pager sees the replaced pages.
                    adapter.notifyDataSetChanged()
                    (fragment.binding!!.viewPager as ViewPager2).adapter = fragment.viewPagerAdapter
                    (fragment.binding!!.viewPager as ViewPager2).offscreenPageLimit = 2
                    // Skin is applied before the tab mediator attaches and creates the tabs.
                    fragment.fragmentSkinManager.applyTabLayoutSkin(fragment.binding!!.tabLayout as TabLayout, "Ask")
                    TabRefresher(
                        fragment.binding!!.tabLayout as TabLayout,
                        fragment.binding!!.viewPager as ViewPager2,
                        ViewEventHandler(fragment, 14)
                    ).attach()
                    (fragment.binding!!.tabLayout as TabLayout).a(HelpTabListener(0))
                }
                // A null model leaves existing tabs and pages untouched.
                Unit
            }
            else -> {
                fragment.sourceLocationPage = value as String?
                Unit
            }
        }
    }
}
