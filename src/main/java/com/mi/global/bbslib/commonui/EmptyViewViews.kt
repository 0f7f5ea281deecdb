/*
 * Looks up one of CommonEmptyView's child views by kind, as a Function0: 0 is the image, 1 the
 * hint text, and any other value the button.
 */
package com.mi.global.bbslib.commonui

import android.widget.ImageView

internal class EmptyViewViews(
    private val emptyView: CommonEmptyView,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> emptyView.findViewById<ImageView>(IdResources.emptyImage)
        1 -> emptyView.findViewById<CommonTextView>(IdResources.emptyHint)
        else -> emptyView.findViewById<CommonTextView>(IdResources.emptyBtn)
    }
}
