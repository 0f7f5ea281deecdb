/*
 * Computes one colour or size for NotificationListAdapter, chosen by kind and read again from the
 * owner's context each time invoke runs.
 */
package app.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.commonui.CommonUiColors
import androidx.core.content.ContextCompat

class LayoutMetricsSupplier(
    private val owner: NotificationListAdapter,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds 0 and 1 return colour ints and the other kinds return pixel sizes; kind 4 yields a
        // Float.
        return when (kind) {
            0 -> ContextCompat.getColor(owner.context, CommonUiColors.cuColorPrimary)
            1 -> ContextCompat.getColor(owner.context, CommonUiColors.linkTextColor1)
            2 -> getDisplayMetrics(owner.context).widthPixels - DpLazyHolder.getDp2() * 2
            // This is 56% of the cover width, truncated, so a cover of 1000 gives 560.
            3 -> ((owner.coverWidth.value as Number).toInt() * 0.56).toInt()
            4 -> {
                val totalWidth = getDisplayMetrics(owner.context).widthPixels.toFloat()
                // The spacing takes 60/360 of the screen width and the rest is split four ways. At
                // 1080 px wide, 180 px of spacing leaves 900, which gives 225.0.
                val spacingPx = totalWidth * 60.0f / 360.0f
                (totalWidth - spacingPx) / 4.0f
            }
            5 -> getDisplayMetrics(owner.context).widthPixels - CommonUtils.dpToPx(owner.context, 82.0f)
            else -> getDisplayMetrics(owner.context).widthPixels - CommonUtils.dpToPx(owner.context, 28.0f)
        }
    }
}
