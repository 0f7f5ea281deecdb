package com.mi.global.shopcomponents.analytics.newGA

/**
 * Cuts values to GA4's length limits: 36 characters for a user property, 100 for an event
 * parameter; null becomes "".
 */
object GA4StringUtils {

    @JvmStatic
    fun checkInterceptString(value: String?, isEventParam: Boolean): String {
        val text = value ?: ""
        val max = if (isEventParam) 100 else 36
        return if (text.length > max) text.substring(0, max) else text
    }
}
