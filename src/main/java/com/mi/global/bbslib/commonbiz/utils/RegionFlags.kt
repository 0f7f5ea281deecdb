package com.mi.global.bbslib.commonbiz.utils

/**
 * Region flags worked out once at start from AppSettings: true when the locale is not Russia and
 * the language is not Arabic.
 */
object RegionFlags {
    @JvmField
    var notRussiaNorArabic = false
}
