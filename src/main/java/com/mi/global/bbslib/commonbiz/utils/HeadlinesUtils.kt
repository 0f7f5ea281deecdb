package com.mi.global.bbslib.commonbiz.utils

/** Time texts of the club activity screens. */
object HeadlinesUtils {
    /** A time as "yyyy-MM-dd HH:mm" (the activity edit screen's time texts and their descriptions). */
    @JvmStatic
    fun getDateTime(timeMillis: Long): String = BadgeTimeUtils.formatDateTimeMinutes(timeMillis)
}
