package com.mi.global.bbslib.me.ui

import android.content.res.Configuration
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

/*
 * Screen measures the club activity management list sizes its add button by.
 */

/** The app's window measures. */
object CuTheme {
    /** The app's width in dp (the window's width in px over the density). */
    val appWidth: Int
        get() = CommonBaseApplication.getApplication().resources.displayMetrics.let { (it.widthPixels / it.density).toInt() }
}

/** The screen's orientation. */
object ScreenUtils {
    /** Whether the app is shown in landscape. */
    fun isLandscape(): Boolean =
        CommonBaseApplication.getApplication().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
