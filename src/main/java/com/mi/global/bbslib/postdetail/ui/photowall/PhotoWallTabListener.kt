/*
 * Keeps tab styling in step with selection through TabManager and, on selection, updates the
 * fragment's submit button for the chosen tab.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import com.mi.global.bbslib.commonui.skin.TabManager

class PhotoWallTabListener(
    private val fragment: PhotoWallFragment,
    private val tabs: ArrayList<PhotoWallTabInfoModel.TabData>,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        TabManager.setTab(tab, true)
        // Indexes tabs by position, so the list must follow the pager order including the leading
        // "all" tab; an out-of-range position hides the button.
        val tabData = tabs.getOrNull(tab.position)
        fragment.updateSubmitButton(tabData)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        TabManager.setTab(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        TabManager.setTab(tab)
    }
}
