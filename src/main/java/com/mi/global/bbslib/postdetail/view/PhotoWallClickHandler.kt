/*
 * Routes a click to the item's more-button callback for index 0 and to its user-info callback for
 * every other index.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View

class PhotoWallClickHandler(private val itemView: PhotoWallItemView, private val index: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (index) {
            0 -> itemView.onItemMoreClick?.invoke()
            1 -> itemView.onUserInfoClick?.invoke()
            else -> itemView.onUserInfoClick?.invoke()
        }
    }
}
