package app.discover.list

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

/**
 * The kind picks the value: 0, 1 and 2 return 7, 12 and 14dp converted to px, and any other
 * value returns the screen width in pixels.
 */
class DimensionSupplier(private val owner: DiscoverPostAdapter, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> { CommonUtils.activityDpToPx(owner.activity, 7f) }
            1 -> { CommonUtils.activityDpToPx(owner.activity, 12f) }
            2 -> { CommonUtils.activityDpToPx(owner.activity, 14f) }
            else -> { getDisplayMetrics2(owner.activity).widthPixels }
        }
    }
}
