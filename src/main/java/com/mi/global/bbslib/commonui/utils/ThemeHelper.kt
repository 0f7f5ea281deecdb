package com.mi.global.bbslib.commonui.utils

/**
 * The theme receiver's word that the app's day/night setting may have changed (it calls
 * notifyThemeChanged on every configuration change). The open screens take the change themselves,
 * in CommonBaseActivity/CommonBaseFragment.onConfigurationChanged, so nothing more is needed here.
 */
object ThemeHelper {

    fun notifyThemeChanged() {
    }
}
