/*
 * A zero-argument function object whose mode chooses what to do with owner at position. Mode 0
 * calls the callback stored at that index of a list, and mode 1 computes a square grid cell size.
 * Modes 2 and above remove an item from an adapter or provider. Every mode returns Unit except 1,
 * which returns the size, and owner must be the type its mode casts to.
 */
package com.mi.global.bbslib.commonbiz.utils

import app.adapter.DraftListAdapter
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.postdetail.adapter.DiscoverImageGridAdapter2
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider

class PositionCallback(
    private val position: Int,
    private val mode: Int,
    private val owner: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // getOrNull makes an out-of-range index yield null, so nothing is called.
                val callback = (owner as List<*>).getOrNull(position) as (() -> Any?)?
                if (callback != null) callback.invoke()
                Unit
            }
            1 -> {
                val adapter = owner as DiscoverImageGridAdapter2
                val displayMetrics = getDisplayMetrics2(adapter.context)
                val itemWidth = displayMetrics.widthPixels
                val margin = CommonUtils.dpToPx(adapter.context, 28.0f)
                // Here position acts as a gap width. With a 1080 px screen, position 2 and a
                // margin of 84 px, (1080 - 4 - 168) / 3 = 302.
                val itemSize = (itemWidth - (2 * position) - (margin * 2)) / 3
                itemSize
            }
            2 -> {
                val adapter = owner as DiscoverListAdapter
                try {
                    // An invalid position throws, which is caught and printed, so the adapter is
                    // never notified.
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    Unit
                } catch (e: Exception) {
                    e.printStackTrace()
                    Unit
                }
            }
            3 -> {
                val provider = owner as PostDetailItemProvider
                // A negative position leaves the provider unchanged.
                if (position < 0) {
                    Unit
                } else {
                    provider.adapter.removeAt(position)
                    provider.reindexItems()
                    Unit
                }
            }
            else -> {
                val adapter = owner as DraftListAdapter
                try {
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    Unit
                } catch (e: Exception) {
                    e.printStackTrace()
                    Unit
                }
            }
        }
    }
}
