/*
 * Click listener that maps a tab index to a loadMoreHelper argument: index 0 gives 2, index 1
 * gives 3, and any other index gives 4.
 */
package com.mi.global.bbslib.postdetail.ui.search

import android.view.View

class SearchTabClickListener(
    val fragment: SearchResultAllFragment,
    val tabIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (tabIndex == 0) {
            fragment.loadMoreHelper(2)
            return
        }
        if (tabIndex == 1) {
            fragment.loadMoreHelper(3)
        } else {
            fragment.loadMoreHelper(4)
        }
    }
}
