/*
 * Each call returns one title bar child, found by view id. Indexes 0 through 8 map to the status
 * bar, buttons and titles in a fixed order. Any other index, including a negative one, falls
 * through to rightBtn3, so callers must keep their indexes in step with this table.
 */
package com.mi.global.bbslib.commonui

import android.view.View
import android.widget.ImageView

/**
 * Looks up one child view of [titleBar], chosen by [index].
 */
class TitleBarViewProvider(val titleBar: CommonTitleBar, val index: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (index) {
      0 -> titleBar.findViewById<View>(R.id.statusBarView)
      1 -> titleBar.findViewById<ImageView>(R.id.rightBtn4)
      2 -> titleBar.findViewById<ImageView>(R.id.backBtn)
      3 -> titleBar.findViewById<CommonTextView>(R.id.leftTitle)
      4 -> titleBar.findViewById<CommonTextView>(R.id.middleTitle)
      5 -> titleBar.findViewById<ImageView>(R.id.rightBtn2)
      6 -> titleBar.findViewById<ImageView>(R.id.rightBtn1)
      7 -> titleBar.findViewById<CommonTextView>(R.id.rightSubmitButton)
      8 -> titleBar.findViewById<CommonTextView>(R.id.rightTxt3)
      else -> titleBar.findViewById<ImageView>(R.id.rightBtn3)
    }
  }
}
