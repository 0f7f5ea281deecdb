/*
 * Keeps RecyclerViews and TabLayouts so they can be re-rendered together: refreshAll tells each
 * list's adapter its data changed, then passes every tab of each layout to TabManager.setTab with
 * whether it is the selected tab.
 */
package tabs

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonui.skin.TabManager

class TabRefresher {

    /**
     * Filled directly by callers; registerTab only adds to tabLayouts.
     */
    val recyclerViews = mutableListOf<RecyclerView>()
    val tabLayouts = mutableListOf<TabLayout>()

    fun registerTab(tab: TabLayout, tag: String?) {
        tab.tag = tag
        tabLayouts.add(tab)
    }

    fun refreshAll() {
        for (recyclerView in recyclerViews) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
        for (tabLayout in tabLayouts) {
            val count = tabLayout.tabCount
            val position = tabLayout.selectedTabPosition
            for (i in 0 until count) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    TabManager.setTab(tab, (i == position))
                }
            }
        }
    }
}
