package com.mi.global.bbslib.commonbiz.utils

import android.app.Activity
import android.content.res.Configuration
import statusbar.StatusBarHelper

/** The status bar of a plain screen: dark icons in the day theme, light ones at night. */
object StatusBarUtils {

    @JvmStatic
    fun setStatusBar(activity: Activity) {
        val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        StatusBarHelper.with(activity).statusBarDarkFont(!night).init()
    }
}
