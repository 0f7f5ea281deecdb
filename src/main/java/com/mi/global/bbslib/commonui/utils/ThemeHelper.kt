package com.mi.global.bbslib.commonui.utils

/**
 * Tells the registered listeners that the app's day/night setting may have changed (the theme
 * receiver calls notifyThemeChanged on every configuration change).
 */
object ThemeHelper {

    private val listeners = LinkedHashSet<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun notifyThemeChanged() {
        listeners.toList().forEach { it() }
    }
}
