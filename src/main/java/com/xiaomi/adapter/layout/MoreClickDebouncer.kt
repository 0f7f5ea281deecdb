/*
 * Forwards clicks to the view's onMoreClickListener, but drops any click that arrives within 500
 * ms of the last accepted one.
 */
package com.xiaomi.adapter.layout

import android.view.View

class MoreClickDebouncer(private val view: EnergyLabelView) : View.OnClickListener {
        var onClickTime = 0L
        override fun onClick(v: View) {
            if (System.currentTimeMillis() - onClickTime > 500L) {
                onClickTime = System.currentTimeMillis()
                view.onMoreClickListener?.invoke()
            }
        }
}
