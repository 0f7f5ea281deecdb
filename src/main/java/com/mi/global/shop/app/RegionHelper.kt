package com.mi.global.shop.app

/**
 * The shop's current country code and language, set by ShopApp from the resolved locale pair,
 * and the region checks read from the country code.
 */
object RegionHelper {

    @JvmField
    var countryCode: String = ""

    @JvmField
    var language: String = ""

    @JvmStatic
    fun isAustria(): Boolean = "at".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isFrance(): Boolean = "fr".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isGermany(): Boolean = "de".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isIndia(): Boolean = "in".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isIndonesia(): Boolean = "id".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isNetherlands(): Boolean = "nl".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isPoland(): Boolean = "pl".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isRomania(): Boolean = "ro".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isRussia(): Boolean = "ru".equals(countryCode, ignoreCase = true)

    @JvmStatic
    fun isSpain(): Boolean = "es".equals(countryCode, ignoreCase = true)
}
