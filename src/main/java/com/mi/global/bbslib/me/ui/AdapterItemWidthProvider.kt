/*
 * Computes a pixel width from the screen width of the adapter's context, with kind choosing the
 * formula.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class AdapterItemWidthProvider(
    private val owner: ActManagementAdapter,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val displayMetrics = getDisplayMetrics2(this.owner.context)
                // Kind 0 is the full width less 10dp on each side. For example, 1080 - 2 * 30 =
                // 1020 if dp10 is 30px.
                return displayMetrics.widthPixels - ((DpLazyHolder.dp10.value as Int) * 2)
            }
            else -> {
                val displayMetrics = getDisplayMetrics2(this.owner.context)
                // Any other kind takes 54% of the width less 14dp per side, truncated. For
                // example, (1080 - 84) * 0.54 = 537.84, giving 537.
                return ((displayMetrics.widthPixels - ((DpLazyHolder.dp14.value as Int) * 2)) * 0.54).toInt()
            }
        }
    }
}
