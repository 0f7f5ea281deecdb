package app.headlines.ui

import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

// Computes the item width (kind 0) or the item height derived from it.
class FeatureSizeLookup(
    val owner: HeadlinesFeatureAdapter,
    val kind: Int,
) : () -> Int {
    /**
     * Kind 0 splits the screen width left after margins into two columns; for example (1080 - 2*42
     * - 36) / 2 = 480 when one dp equals three pixels.
     */
    override fun invoke(): Int =
        when (kind) {
            0 -> {
                (getDisplayMetrics2(owner.context).widthPixels - DpLazyHolder.getDp14() * 2 - DpLazyHolder.getDp12()) / 2
            }

            else -> {
                // The width is truncated to an Int before being divided by ratio, and the result
                // is truncated again.
                ((owner.imageWidth).toInt() / owner.ratio).toInt()
            }
        }
}
