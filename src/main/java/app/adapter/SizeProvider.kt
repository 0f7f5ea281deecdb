package app.adapter

import com.google.android.gms.internal.mlkit_code_scanner.i7_2
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt

/**
 * Lazy size value: case 0 is 20 in the helper's units, anything else is a quarter of the screen
 * width after 40/360 margin.
 */
class SizeProvider(val instance: ReplyListAdapter, val case: Int) : () -> Any {
    override fun invoke(): Any {
        if (case == 0) {
            return i7_2.g(instance.context, 20f)
        } else {
            val displayMetrics = DimensionUtilsKt.getDisplayMetrics2(instance.context)
            val screenWidth = displayMetrics.widthPixels
            // E.g. width 1080: (1080 - 120) / 4 = 240 px.
            return ((screenWidth * 1f) - (screenWidth * 40f)/360)/4f
        }
    }
}
