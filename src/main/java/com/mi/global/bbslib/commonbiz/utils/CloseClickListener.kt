/*
 * Click listener that passes 1 to closeCb when mode is 0 and 0 for any other mode, ignoring the
 * clicked view.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.view.View

internal class CloseClickListener(@JvmField val mode: Int, @JvmField val closeCb: (Int) -> Unit): View.OnClickListener{
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                closeCb(1)
            }
            else -> {
                closeCb(0)
            }
        }
    }
}
