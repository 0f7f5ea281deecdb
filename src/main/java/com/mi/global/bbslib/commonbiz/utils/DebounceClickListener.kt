/*
 * Drops any click that arrives within intervalMillis of the last accepted click.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.view.View

class DebounceClickListener(val intervalMillis: Long, val clickAction: (View) -> Unit) :
    View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Only accepted clicks move lastClickTime: with 500 ms, clicks at 1000, 1300 and 1600
        // fire, drop, fire.
        if (Math.abs(currentTimeMillis - lastClickTime) > intervalMillis) {
            lastClickTime = currentTimeMillis
            clickAction.invoke(v)
        }
    }
}
