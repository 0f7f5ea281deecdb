package app.discover.list

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

/**
 * The selector i picks the value: 0, 1 and 2 return 7, 12 and 14dp converted to px, and any other
 * value returns the screen width in pixels.
 */
class DimensionSupplier(private val owner: DiscoverPostAdapter, private val i: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (i) {
            0 -> { CommonUtils.activityDpToPx(owner.activity, 7f) }
            1 -> { CommonUtils.activityDpToPx(owner.activity, 12f) }
            2 -> { CommonUtils.activityDpToPx(owner.activity, 14f) }
            else -> { getDisplayMetrics2(owner.activity).widthPixels }
        }
    }
}
