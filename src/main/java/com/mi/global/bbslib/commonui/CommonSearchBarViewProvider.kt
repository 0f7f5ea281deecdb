/*
 * Each call returns one child of the wrapped search bar, found by view id. Indexes 0 through 3
 * pick fixed children, and any other index, including a negative one, returns searchBarRightText.
 */
package com.mi.global.bbslib.commonui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Looks up one child view of [searchBar], chosen by [index].
 */
class CommonSearchBarViewProvider(val searchBar: CommonSearchBar, val index: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (index) {
      0 -> searchBar.findViewById<View>(R.id.cover)
      1 -> searchBar.findViewById<View>(R.id.statusBarView)
      2 -> searchBar.findViewById<CommonSearchEditText>(R.id.searchEditText)
      3 -> searchBar.findViewById<ImageView>(R.id.searchBarRightBtn)
      else -> searchBar.findViewById<TextView>(R.id.searchBarRightText)
    }
  }
}
