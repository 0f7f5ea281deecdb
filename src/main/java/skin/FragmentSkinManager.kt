package skin

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonui.skin.TabManager

/**
 * The fragment's share of the skin (day/night) handling: the lists and tab layouts registered
 * here are restyled by refreshAll. The fragment clears both lists when its view is destroyed.
 */
class FragmentSkinManager {

    val recyclerViews = arrayListOf<RecyclerView>()

    val skinViews = arrayListOf<TabLayout>()

    /** Tags the tab layout with its tab style (a TabManager type) and keeps it for refreshAll. */
    fun registerTab(tabLayout: TabLayout, tag: String) {
        tabLayout.tag = tag
        skinViews.add(tabLayout)
    }

    /** Tags the tab layout with its tab style and restyles its tabs now. */
    fun applyTabLayoutSkin(tabLayout: TabLayout, tag: String) {
        tabLayout.tag = tag
        refreshTabLayout(tabLayout)
    }

    private fun refreshTabLayout(tabLayout: TabLayout) {
        val selected = tabLayout.selectedTabPosition
        for (i in 0 until tabLayout.tabCount) {
            TabManager.setTab(tabLayout.getTabAt(i), i == selected)
        }
    }

    /** Rebinds every registered list and restyles every registered tab layout. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAll() {
        for (recyclerView in recyclerViews) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
        for (tabLayout in skinViews) {
            refreshTabLayout(tabLayout)
        }
    }
}
