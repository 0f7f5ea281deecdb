/*
 * A touch delegate that first checks its own enlarged bounds and then falls back to the delegate
 * it wraps, so several views under one parent can each keep an enlarged touch area.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * 扩展触摸代理
 */
class ExpandedTouchDelegate(
    bounds: Rect,
    view: View,
    private val delegate: TouchDelegate?
) : TouchDelegate(bounds, view) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        if (super.onTouchEvent(event)) {
            handled = true
        } else {
            delegate?.let {
                if (it.onTouchEvent(event)) {
                    handled = true
                }
            }
        }
        return handled
    }
}
