package com.mi.global.bbslib.postdetail.util

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat

/** Colour resources read for the current theme (day or night). */
object ThemeColors {

    fun getCompatColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
