package com.mi.global.bbslib.commonbiz.utils

import android.view.View

/**
 * Runs [callback] on click; with action 0 the callback must be present.
 */
class ClickDispatcher(
    @JvmField val action: Int,
    @JvmField val callback: (() -> Unit)?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Action 0 treats a missing callback as an error and throws on click; every other
                // action skips a null callback.
                callback!!.invoke()
            }

            else -> {
                callback?.invoke()
            }
        }
    }

}
