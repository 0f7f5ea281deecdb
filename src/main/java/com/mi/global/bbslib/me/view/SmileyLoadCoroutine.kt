/*
 * Loads the smiley list and, if it has entries, builds the pager on the main thread; nothing
 * happens when the cache is empty or the list comes back empty.
 */
package com.mi.global.bbslib.me.view

import androidx.viewpager.widget.ViewPager
import com.mi.global.bbslib.commonbiz.utils.SmileyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SmileyView.loadSmileys(viewPager: ViewPager) {
    // The list is loaded only when the cache already holds a value.
    val hasSmileyList = SmileyManager.smileyCache.get() != null
    val smileyList = if (hasSmileyList) {
        SmileyManager.loadSmileyList()
    } else {
        null
    }
    if (!smileyList.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            setupSmileyPager(smileyList, viewPager)
        }
    }
}
