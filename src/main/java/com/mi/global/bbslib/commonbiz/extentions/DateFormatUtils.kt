/*
 * Formats epoch timestamps as English-locale date strings using four shared SimpleDateFormat
 * patterns. Each function loads the value into a Calendar in the default time zone and formats its
 * time. The first three functions take seconds, while toDateTimeSecondsString takes milliseconds.
 */
package com.mi.global.bbslib.commonbiz.extentions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatUtils {
    val formatDate: SimpleDateFormat = SimpleDateFormat("MM.dd HH:mm", Locale.ENGLISH)
    val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    val dateTimeSecondsFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    fun toDateString(seconds: Long): String {
        val mydate = Calendar.getInstance()
        // Seconds are scaled to milliseconds, so 90 becomes 90000; passing milliseconds here would
        // land far in the future.
        mydate.timeInMillis = seconds * 1000
        return dateFormat.format(mydate.time)
    }

    /**
     * Takes seconds, like toDateString, in the "MM.dd HH:mm" form of formatDate.
     */
    fun formatDate(seconds: Long): String {
        val mydate = Calendar.getInstance()
        mydate.timeInMillis = seconds * 1000
        return formatDate.format(mydate.time)
    }

    fun toDateTimeString(seconds: Long): String {
        val mydate = Calendar.getInstance()
        mydate.timeInMillis = seconds * 1000
        return dateTimeFormat.format(mydate.time)
    }

    /**
     * Unlike the other three functions, the argument is already in milliseconds and is used
     * unscaled.
     */
    fun toDateTimeSecondsString(millis: Long): String {
        val mydate = Calendar.getInstance()
        mydate.timeInMillis = millis
        return dateTimeSecondsFormat.format(mydate.time)
    }
}
