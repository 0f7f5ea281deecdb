/*
 * Returns one piece of the photo-wall item per index: the scaled icon width for index 1, otherwise
 * a child view found by id, with every index above 6 resolving to the same final view. Each call
 * does a fresh lookup.
 */
package com.mi.global.bbslib.postdetail.view

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mi.global.bbslib.commonui.CommonTextView
import app.res3.ViewIds

class PhotoWallViewLookup(private val itemView: PhotoWallItemView, private val index: Int) : () -> Any? {
  override fun invoke(): Any? = when (index) {
    0 -> itemView.findViewById<ImageView>(ViewIds.imagePhoto)
    1 -> PhotoWallItemView.scaleIconWidth(itemView)
    2 -> itemView.findViewById<ImageView>(ViewIds.imagerUser)
    3 -> itemView.findViewById<CommonTextView>(ViewIds.tvUser)
    4 -> itemView.findViewById<ImageView>(ViewIds.imageMore)
    5 -> itemView.findViewById<ImageView>(ViewIds.imageMoreIcon)
    6 -> itemView.findViewById<ConstraintLayout>(ViewIds.imgXia)
    else -> itemView.findViewById<ImageView>(ViewIds.imgXiaIcon)
  }
}
