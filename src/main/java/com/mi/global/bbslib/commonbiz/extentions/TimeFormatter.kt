package com.mi.global.bbslib.commonbiz.extentions

import java.text.DateFormat
import java.util.Date

/**
 * Times as they are read out or reported: format and describeTime give the spoken form of a
 * server time in seconds (a long date and a short time in the device locale), formatTime the
 * "yyyy-MM-dd HH:mm:ss" form of a time in milliseconds, as events report it.
 */
object TimeFormatter {

    @JvmStatic
    fun format(seconds: Long): String =
        DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(Date(seconds * 1000))

    @JvmStatic
    fun describeTime(seconds: Long): String = format(seconds)

    @JvmStatic
    fun formatTime(millis: Long): String = DateFormatUtils.toDateTimeSecondsString(millis)
}
