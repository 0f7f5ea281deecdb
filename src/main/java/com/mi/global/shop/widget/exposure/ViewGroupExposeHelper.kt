/*
 * Treats a view as exposed when its on-screen visible part covers at least minPercent of its full
 * area.
 */
package com.mi.global.shop.widget.exposure

import android.graphics.Rect
import android.view.View

class ViewGroupExposeHelper {

    companion object {
        fun isViewVisible(view: View, minPercent: Float = .5f): Boolean {
            val visibleRect = Rect()
            val visible: Boolean = view.getLocalVisibleRect(visibleRect)
            var percent = 0f
            if (visible) {
                // For example, a 100x200 view with 100x100 visible gives 0.5, which passes the
                // default.
                percent = visibleRect.width().toFloat() * visibleRect.height() / (view.width * view.height)
            }
            return visible && percent >= minPercent
        }
    }

}
