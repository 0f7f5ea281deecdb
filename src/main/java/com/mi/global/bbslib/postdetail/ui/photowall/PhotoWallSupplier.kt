/*
 * Supplies one of four values for a photo wall fragment, chosen by index. Index 0 opens the
 * imagery publish screen and returns Unit. Index 1 computes the banner width, and index 2 creates
 * a new pager adapter. Any other index returns the banner height.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics

class PhotoWallSupplier(
    private val fragment: PhotoWallFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val currentPage = fragment.currentPage
                ARouter.getInstance().build("/post/publishShortContent")
                    .withBoolean("isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withBoolean("helpPost", false)
                    .withBoolean("isVideoPost", false)
                    .withBoolean("isImagery", true)
                    .navigation()
                Unit
            }
            // Screen width minus twice getDp16, e.g. 1080 - 96 = 984.
            1 -> fragment.requireContext().resources.displayMetrics.widthPixels - DpLazyHolder.getDp16() * 2
            2 -> PhotoWallPagerAdapter(fragment)
            else -> (fragment.itemWidth * 0.21).toInt()
        }
    }
}
