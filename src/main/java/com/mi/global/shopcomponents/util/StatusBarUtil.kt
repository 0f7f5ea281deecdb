package com.mi.global.shopcomponents.util

import android.view.View
import android.view.Window

/**
 * Status bar helpers of the shop screens.
 */
object StatusBarUtil {

    /**
     * dark true draws the status bar's icons and text dark (for a light bar), false light.
     */
    @JvmStatic
    fun setStatusTextColor(window: Window?, dark: Boolean) {
        val decorView = window?.decorView ?: return
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
