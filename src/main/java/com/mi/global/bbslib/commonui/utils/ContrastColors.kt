package com.mi.global.bbslib.commonui.utils

import android.graphics.Color

/**
 * Colours given by content (such as rich-text colours) made readable on the dark theme.
 */
object ContrastColors {

    /**
     * A dark colour ("#rrggbb" or "#aarrggbb", luminance below one half) comes back with its red,
     * green and blue inverted, so black text turns white; a light colour, or a string that is no
     * colour, comes back as given.
     */
    @JvmStatic
    fun adaptToDarkTheme(color: String): String {
        val c = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            return color
        }
        val luminance = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255
        if (luminance >= 0.5) return color
        val inverted = Color.argb(Color.alpha(c), 255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c))
        return String.format("#%08X", inverted)
    }
}
