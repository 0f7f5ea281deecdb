package com.mi.global.bbslib.commonbiz.utils

import android.app.Activity

/** The status bar of a screen drawn under it. */
object ImmersionUtils {
    /** Sets the screen's status bar as a plain screen's (StatusBarUtils). */
    @JvmStatic
    fun applyTo(activity: Activity) = StatusBarUtils.setStatusBar(activity)
}
