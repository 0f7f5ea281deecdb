package com.mi.global.bbslib.commonbiz.utils

import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * Direction-bound views (arrows, previous/next buttons) turned round for a right-to-left locale.
 */
object RtlUtils {

    /**
     * Rotates [view] by 180 degrees when the default locale reads right to left, as the list
     * adapters do for their row arrows; a left-to-right locale leaves it unchanged.
     */
    @JvmStatic
    fun mirrorIfRtl(view: View?) {
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            view?.rotation = 180f
        }
    }
}
