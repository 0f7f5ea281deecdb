package com.mi.global.shopcomponents.util

import java.util.TimeZone

object TimeUtils {
    /**
     * The device's time zone id, e.g. "Europe/Madrid", sent as the tz user property.
     */
    @JvmStatic
    fun getTimeZoneName(): String = TimeZone.getDefault().id
}
