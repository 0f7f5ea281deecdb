package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.mi.global.bbslib.commonui.utils.SpUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet

/**
 * The forum site (locale code such as "global", "in", "ru") and language that the app runs in.
 * The state lives in AppSettings, which loads and saves it; this object gives the callers' names
 * for it. The language code is CommonUtils.region.
 */
object LocaleHelper {

    /**
     * Current site code, e.g. "global" or "in".
     */
    var locale: String?
        @JvmName("localeCode") get() = AppSettings.locale
        @JvmName("localeCode") set(value) {
            AppSettings.locale = value
        }

    val currentLocale: String?
        get() = AppSettings.locale

    val APP_LOCALE: String?
        get() = AppSettings.locale

    /**
     * Current site code, as the region page's rows carry it, e.g. "global" or "fr".
     */
    val APP_REGION: String?
        get() = AppSettings.locale

    val APP_LOCAL_NAME: String?
        get() = AppSettings.localeName

    var localeName: String?
        get() = AppSettings.localeName
        set(value) {
            AppSettings.localeName = value
        }

    val currentSiteName: String?
        get() = AppSettings.localeName

    val regionCode: String?
        get() = AppSettings.locale

    val currentRegionCode: String?
        get() = AppSettings.locale

    var originCountry: String?
        get() = AppSettings.originCountry
        set(value) {
            AppSettings.originCountry = value
        }

    val countries: Array<Array<String>>
        get() = AppSettings.countries

    @JvmStatic
    val localeCodes: HashSet<String>
        get() = AppSettings.localeCodes

    @JvmField
    val arabCountries: Array<String> = AppSettings.arabCountries

    /**
     * The data centres (server regions) that a site can belong to.
     */
    val DATA_CENTER: Array<String>
        get() = AppSettings.regions

    /**
     * True when a site other than "global" is chosen, so texts follow the app's language rather
     * than the system's.
     */
    val useCustomLocale: Boolean
        get() = !AppSettings.isGlobal()

    val useAppLocale: Boolean
        get() = useCustomLocale

    @JvmStatic
    fun getLocale(): String? = AppSettings.locale

    /**
     * Sets the site code in memory; switchLocale saves and applies it.
     */
    @JvmStatic
    fun setLocale(code: String?) {
        AppSettings.locale = code
    }

    /**
     * The Locale of the app's language and site country, as applyLocale sets it.
     */
    @JvmStatic
    fun getAppLocale(): Locale = Locale(CommonUtils.languageCode, AppSettings.getEffectiveLocale() ?: "")

    @JvmStatic
    fun isSpanishLanguage(): Boolean = AppSettings.isSpanishLanguage()

    @JvmStatic
    fun isGlobal(): Boolean = AppSettings.isGlobal()

    @JvmStatic
    fun isRussia(): Boolean = AppSettings.isRussia()

    @JvmStatic
    fun isRuRegion(): Boolean = AppSettings.isRussia()

    @JvmStatic
    fun isAmsRegion(): Boolean = AppSettings.isEuropeRegion()

    /**
     * Sites with their own special texts (AppSettings.specialLocales, e.g. "ru").
     */
    @JvmStatic
    fun isSpecialLocale(): Boolean = AppSettings.specialLocales.contains(AppSettings.locale)

    @JvmStatic
    fun isSpecialRegion(): Boolean = isSpecialLocale()

    @JvmStatic
    fun getSpecialLocales(): TreeSet<String> = AppSettings.specialLocales

    /**
     * The shop runs in every site but the "global" one.
     */
    @JvmStatic
    fun isShopRegion(): Boolean = !AppSettings.isGlobal()

    @JvmStatic
    fun isSupportedLocale(code: String?): Boolean = AppSettings.isSupportedLocale(code)

    @JvmStatic
    fun isSupportedRegion(code: String?): Boolean = AppSettings.isSupportedLocale(code)

    @JvmStatic
    fun getCountryName(code: String?): String = AppSettings.getCountryName(code)

    @JvmStatic
    fun getDisplayName(code: String?): String = AppSettings.getCountryName(code)

    @JvmStatic
    fun getRegionName(code: String?): String = AppSettings.getCountryName(code)

    @JvmStatic
    fun localeName(code: String?): String = AppSettings.getCountryName(code)

    /**
     * Server region of a site ("Singapore", "Europe", "Russia"), "" when unknown.
     */
    @JvmStatic
    fun getDataCenter(code: String?): String = AppSettings.getCountryRegion(code)

    @JvmStatic
    fun getSystemRegion(): String? = AppSettings.getSystemRegion()

    @JvmStatic
    fun getEffectiveLocale(): String? = AppSettings.getEffectiveLocale()

    @JvmStatic
    fun getCountryCode(): String? = AppSettings.getEffectiveLocale()

    @JvmStatic
    fun getDomainKey(russiaKey: Boolean): String = AppSettings.getDomainKey(russiaKey)

    @JvmStatic
    fun applyLocale(context: Context): Context = AppSettings.applyLocale(context)

    @JvmStatic
    fun updateAppLocale(context: Context): Context = AppSettings.applyLocale(context)

    @JvmStatic
    fun switchLocale(context: Context, code: String): Boolean = AppSettings.switchLocale(context, code)

    @JvmStatic
    fun switchRegion(context: Context, code: String): Boolean = AppSettings.switchLocale(context, code)

    /**
     * Saves the site code so that it is used from the next start on.
     */
    @JvmStatic
    fun saveRegionCode(code: String?) {
        AppSettings.locale = code
        SpUtils.putStringPref(AppSettings.app, "pref_locale_bbs", code.orEmpty())
    }

    /**
     * Date without time, in the app's language, e.g. "Mar 5, 2024".
     */
    @JvmStatic
    fun getOnlyDateStr(timeMillis: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, getAppLocale()).format(Date(timeMillis))
}
