package app.adapter

import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt
import com.mi.global.bbslib.commonui.CommonUiColors

/**
 * Lazy values of the draft list: case 0 is the video cover width (the screen width less 28dp of
 * margins), anything else the colour of a draft without title.
 */
class DraftSizeProvider(val instance: DraftListAdapter, val case: Int) : () -> Int {
    override fun invoke(): Int {
        return if (case == 0) {
            DimensionUtilsKt.getDisplayMetrics2(instance.context).widthPixels - CommonUtils.dpToPx(instance.context, 28f)
        } else {
            ContextCompat.getColor(instance.context, CommonUiColors.cuDefaultTextColor)
        }
    }
}
