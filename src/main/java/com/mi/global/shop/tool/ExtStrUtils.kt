package com.mi.global.shop.tool

import org.json.JSONObject

/**
 * Reads the extra settings a page element carries as a JSON string (its extstr).
 */
object ExtStrUtils {
    /** The value under key, or "" when extstr is empty, unreadable or has no such key. */
    @JvmStatic
    fun getValue(extstr: String?, key: String): String {
        if (extstr.isNullOrEmpty()) {
            return ""
        }
        return try {
            JSONObject(extstr).optString(key)
        } catch (e: Exception) {
            ""
        }
    }

    /** How many items the element asks to show ("count"), 0 when not given. */
    @JvmStatic
    fun getCount(extstr: String?): Int = getValue(extstr, "count").toIntOrNull() ?: 0

    /** Whether the element's countdown ("countdown", an end time in seconds) has run out. */
    @JvmStatic
    fun isTimeout(extstr: String?): Boolean {
        val end = getValue(extstr, "countdown").toLongOrNull() ?: return false
        return System.currentTimeMillis() >= end * 1000L
    }

    /** The whole number under key (e.g. a countdown in seconds), 0 when not given or not a number. */
    @JvmStatic
    fun getLong(extstr: String?, key: String): Long = getValue(extstr, key).toLongOrNull() ?: 0L
}
