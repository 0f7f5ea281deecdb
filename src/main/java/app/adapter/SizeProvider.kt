/*
 * Computes a pixel size on demand: 20dp for case 0, otherwise a quarter of the screen width after
 * 40/360 of it is removed. For example, a width of 1080px gives (1080 - 120) / 4 = 240.
 */
package app.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt

class SizeProvider(val instance: ReplyListAdapter, val case: Int) : () -> Any {
    override fun invoke(): Any {
        if (case == 0) {
            return CommonUtils.dpToPx(instance.context, 20f)
        } else {
            val displayMetrics = DimensionUtilsKt.getDisplayMetrics2(instance.context)
            val screenWidth = displayMetrics.widthPixels
            return ((screenWidth * 1f) - (screenWidth * 40f)/360)/4f
        }
    }
}
