/*
 * Each call returns one child of the search edit text, found by view id. Indexes 0 to 2 pick the
 * icon, the input and the topic symbol, and any other index returns the cover.
 */
package com.mi.global.bbslib.commonui

import android.view.View
import android.widget.ImageView

/**
 * Looks up one child view of [searchEditText], chosen by [index].
 */
class SearchEditTextViewProvider(val searchEditText: CommonSearchEditText, val index: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (index) {
      0 -> searchEditText.findViewById<ImageView>(R.id.icon)
      1 -> searchEditText.findViewById<CommonEditText>(R.id.input)
      2 -> searchEditText.findViewById<CommonTextView>(R.id.topicSymbol)
      else -> searchEditText.findViewById<View>(R.id.cover)
    }
  }
}
