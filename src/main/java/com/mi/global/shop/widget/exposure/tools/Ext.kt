package com.mi.global.shop.widget.exposure.tools

import android.graphics.Rect
import android.view.View

/**
 * Share of the view's area on screen, 0..100; 0 for a null, hidden or zero-size view. The rect, when
 * given, receives the visible part.
 */
fun View?.getVisibleAreaPercent(rect: Rect?): Int {
    val view = this ?: return 0
    if (!view.isShown || view.width == 0 || view.height == 0) {
        return 0
    }
    val visibleRect = rect ?: Rect()
    if (!view.getLocalVisibleRect(visibleRect)) {
        return 0
    }
    return (visibleRect.width().toLong() * visibleRect.height() * 100 / (view.width.toLong() * view.height)).toInt()
}
