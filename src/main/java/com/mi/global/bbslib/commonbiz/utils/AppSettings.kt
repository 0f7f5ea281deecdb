/*
 * Holds the app's site selection: which supported country code is active, its language, display
 * name and origin region, all kept in process-wide fields and in preferences. init must run first:
 * it restores the saved choice or detects one from the system region and then the SIM, fills
 * keysByLocale and localeCodes, and applies the locale to the application context.
 * getOpenCountries narrows the fixed country table to the codes stored in MMKV, and switchLocale
 * picks from that list, persists the choice and re-applies the locale. applyLocale combines
 * CommonUtils.languageCode with getEffectiveLocale, so it depends on locale, originCountry and
 * CommonUtils.region being set.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.CookieManager
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.LocaleModel
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TreeSet

object AppSettings {
    /**
     * Set by init and used by applyLocale on older platforms; reading it before init throws
     * because it is lateinit.
     */
    lateinit var app: CommonBaseApplication
    /**
     * Fixed table of 32 rows by 5 columns: site code, language code, display name, domain key and
     * server region. Every loop over it hard-codes 0..31, so adding a row means changing the size
     * and all those ranges together.
     */
    val countries = Array(32) {
        Array(5) { "" } 
    }

    init {
        countries[0][0] = "global"
        countries[0][1] = "global"
        countries[0][2] = "Global"
        countries[0][3] = "18n_bbs_global"
        countries[0][4] = "Singapore"

        countries[1][0] = "bd"
        countries[1][1] = "en"
        countries[1][2] = "Bangladesh"
        countries[1][3] = "18n_bbs_bd"
        countries[1][4] = "Singapore"

        countries[2][0] = "co"
        countries[2][1] = "es"
        countries[2][2] = "Colombia"
        countries[2][3] = "18n_bbs_co"
        countries[2][4] = "Singapore"

        countries[3][0] = "de"
        countries[3][1] = "de"
        countries[3][2] = "Deutschland"
        countries[3][3] = "18n_bbs_de"
        countries[3][4] = "Europe"

        countries[4][0] = "eg"
        countries[4][1] = "ar"
        countries[4][2] = "مِصر"
        countries[4][3] = "i18n_bbs_eg"
        countries[4][4] = "Singapore"

        countries[5][0] = "fi"
        countries[5][1] = "fi"
        countries[5][2] = "Suomi"
        countries[5][3] = "i18n_bbs_fi"
        countries[5][4] = "Europe"

        countries[6][0] = "fr"
        countries[6][1] = "fr"
        countries[6][2] = "France"
        countries[6][3] = "18n_bbs_fr"
        countries[6][4] = "Europe"

        countries[7][0] = "id"
        countries[7][1] = "id"
        countries[7][2] = "Indonesia"
        countries[7][3] = "18n_bbs_id"
        countries[7][4] = "Singapore"

        countries[8][0] = "it"
        countries[8][1] = "it"
        countries[8][2] = "Italia"
        countries[8][3] = "18n_bbs_it"
        countries[8][4] = "Europe"

        countries[9][0] = "my"
        countries[9][1] = "en"
        countries[9][2] = "Malaysia"
        countries[9][3] = "18n_bbs_my"
        countries[9][4] = "Singapore"

        countries[10][0] = "mx"
        countries[10][1] = "es"
        countries[10][2] = "México"
        countries[10][3] = "18n_bbs_mx"
        countries[10][4] = "Singapore"

        countries[11][0] = "mie"
        countries[11][1] = "ar"
        countries[11][2] = "الخليج العربي"
        countries[11][3] = "i18n_bbs_mie"
        countries[11][4] = "Singapore"

        countries[12][0] = "nl"
        countries[12][1] = "nl"
        countries[12][2] = "Nederland"
        countries[12][3] = "i18n_bbs_nl"
        countries[12][4] = "Europe"

        countries[13][0] = "ng"
        countries[13][1] = "en"
        countries[13][2] = "Nigeria"
        countries[13][3] = "i18n_bbs_ng"
        countries[13][4] = "Singapore"

        countries[14][0] = "pk"
        countries[14][1] = "en"
        countries[14][2] = "Pakistan"
        countries[14][3] = "i18n_bbs_pk"
        countries[14][4] = "Singapore"

        countries[15][0] = "ph"
        countries[15][1] = "en"
        countries[15][2] = "Philippines"
        countries[15][3] = "18n_bbs_ph"
        countries[15][4] = "Singapore"

        countries[16][0] = "pl"
        countries[16][1] = "pl"
        countries[16][2] = "Polska"
        countries[16][3] = "18n_bbs_pl"
        countries[16][4] = "Europe"

        countries[17][0] = "ro"
        countries[17][1] = "ro"
        countries[17][2] = "România"
        countries[17][3] = "i18n_bbs_ro"
        countries[17][4] = "Europe"

        countries[18][0] = "ru"
        countries[18][1] = "ru"
        countries[18][2] = "Россия"
        countries[18][3] = "i18n_bbs_ru"
        countries[18][4] = "Russia"

        countries[19][0] = "es"
        countries[19][1] = "es"
        countries[19][2] = "España"
        countries[19][3] = "18n_bbs_es"
        countries[19][4] = "Europe"

        countries[20][0] = "th"
        countries[20][1] = "th"
        countries[20][2] = "ประเทศไทย"
        countries[20][3] = "18n_bbs_th"
        countries[20][4] = "Singapore"

        countries[21][0] = "tr"
        countries[21][1] = "tr"
        countries[21][2] = "Türkiye"
        countries[21][3] = "i18n_bbs_tr"
        countries[21][4] = "Singapore"

        countries[22][0] = "ua"
        countries[22][1] = "uk"
        countries[22][2] = "Україна"
        countries[22][3] = "18n_bbs_ua"
        countries[22][4] = "Singapore"

        countries[23][0] = "uk"
        countries[23][1] = "en"
        countries[23][2] = "United Kingdom"
        countries[23][3] = "18n_bbs_uk"
        countries[23][4] = "Europe"

        countries[24][0] = "vn"
        countries[24][1] = "vi"
        countries[24][2] = "Việt Nam"
        countries[24][3] = "18n_bbs_vn"
        countries[24][4] = "Singapore"

        countries[25][0] = "rs"
        countries[25][1] = "sr"
        countries[25][2] = "Srbija"
        countries[25][3] = "i18n_bbs_rs"
        countries[25][4] = "Europe"

        countries[26][0] = "pe"
        countries[26][1] = "es"
        countries[26][2] = "Perú"
        countries[26][3] = "i18n_bbs_pe"
        countries[26][4] = "Singapore"

        countries[27][0] = "br"
        countries[27][1] = "pt"
        countries[27][2] = "Brasil"
        countries[27][3] = "i18n_bbs_br"
        countries[27][4] = "Singapore"

        countries[28][0] = "cl"
        countries[28][1] = "es"
        countries[28][2] = "Chile"
        countries[28][3] = "i18n_bbs_cl"
        countries[28][4] = "Singapore"

        countries[29][0] = "kz"
        countries[29][1] = "ru"
        countries[29][2] = "Қазақстан"
        countries[29][3] = "i18n_bbs_kz"
        countries[29][4] = "Singapore"

        countries[30][0] = "cz"
        countries[30][1] = "cz"
        countries[30][2] = "Česká republika"
        countries[30][3] = "i18n_bbs_cz"
        countries[30][4] = "Europe"

        countries[31][0] = "laes"
        countries[31][1] = "es"
        countries[31][2] = "América Latina"
        countries[31][3] = "i18n_bbs_laes"
        countries[31][4] = "Singapore"
    }

    /**
     * The region detected on first start (system region, or SIM region when that was consulted),
     * saved as pref_locale_origin; getEffectiveLocale uses it as the country while locale is
     * "global".
     */
    var originCountry: String? =""
    /**
     * Codes that init maps to language "ar"; only "eg" also has a row in countries, so the others
     * end up as locale "global" after validateLocale.
     */
    @JvmField
    val arabCountries = arrayOf("ps", "jo", "sy", "sa", "iq", "ye", "kw", "qa",
            "bh", "om", "dz", "ma", "tn", "ly", "sd", "eg", "mr")

    /**
     * Codes that init maps to language "es"; a match keeps an already set localeName and sets
     * "Global" only when none is set.
     */
    @JvmField
    val spanishAmericaCountries = arrayOf("cl", "pe", "co", "ec", "do", "gt",
            "sv", "hn", "ni", "cr", "pa", "ar", "uy", "laes")

    /**
     * The active site code, matched case-insensitively against column 0 of countries; null until
     * init or a saved preference sets it.
     */
    @JvmField
    var locale: String? = null

    var localeName: String? = null

    /** The region of the push topic: the current locale, "" while unknown. */
    val region: String
        get() = locale.orEmpty()

    /** The regions that share the "arab" push topic. */
    val specialRegions: Array<String>
        get() = arabCountries

    /** The region part of the push topic before the first command result: the current locale. */
    fun getRegionCode(): String = region

    /**
     * The distinct server-region values used in column 4 of countries.
     */
    val regions = arrayOf("Singapore", "Europe", "Russia")

    init {
        Arrays.asList("es", "pl", "it", "fr", "gb")
    }

    val specialLocales = TreeSet(Collections.singletonList("ru"))

    /**
     * Lower-case site codes filled by init; empty before then, so isSupportedLocale returns false
     * for everything until init has run.
     */
    var localeCodes = HashSet<String>()

    /**
     * Replaces an empty value or any code without a row in countries with "global"; the comparison
     * here is case-sensitive, unlike the lookups below.
     */
    fun validateLocale() {
        if (TextUtils.isEmpty(locale)) {
            locale = "global"
        }
        var valid = false
        for (i in 0..31) {
            if (locale == countries[i][0]) {
                valid = true
                break
            }
        }
        if (!valid) {
            locale = "global"
        }
    }

    /**
     * Returns rows of only 3 columns (code, language, name), ordered as in the stored JSON array,
     * not as in countries. Stored codes with no table row are skipped, and if the stored text is
     * not a JSON array the parse throws and the full 5-column table is returned instead.
     */
    fun getOpenCountries(): Array<Array<String>> {
        var tmp = countries
        try {
            val openCountryStr = MMKV.defaultMMKV().decodeString("pref_key_open_country","")
            val countriesConfig = JSONArray(openCountryStr)
            val countryList = arrayListOf<LocaleModel>()
            for (i in 0 until countriesConfig.length()) {
                val local = countriesConfig.getString(i)
                for (j in 0..31) {
                    if (countries[j][0].equals(local, true)) {
                        val country = LocaleModel()
                        country.local = countries[j][0]
                        country.lang = countries[j][1]
                        country.name = countries[j][2]
                        countryList.add(country)
                        break
                    }
                }
            }
            tmp = Array(countryList.size) { Array(3) { "" } }
            for (i in countryList.indices) {
                tmp[i][0] = countryList[i].local
                tmp[i][1] = countryList[i].lang
                tmp[i][2] = countryList[i].name
            }
        } catch (e: Exception) {
            LogUtil.e("applocale", " getCountriesMap :" + e.message)
        }
        return tmp
    }

    /**
     * Case-insensitive lookup of column 2; an empty or unknown code gives "".
     */
    fun getCountryName(locale:String?): String {
        if (TextUtils.isEmpty(locale)){
            return ""
        }
        for (i in 0..31) {
            if (countries[i][0].equals(locale, true)) {
                return countries[i][2]
            }
        }
        return ""
    }

    /**
     * Reads the device region through a platform build class found by reflection; when the class
     * or method is absent or the call fails, the error is logged and null is returned, which sends
     * init on to the SIM check.
     */
    fun getSystemRegion(): String? {
        var locale: String? = null
        try {
            val getLocal = Class.forName("miui.os.Build").getMethod("getRegion")
            locale = getLocal.invoke(null) as String?
        } catch (e: Exception) {
            LogUtil.e("applocale", " getCurrentLocal :" + e.message)
        }
        return locale
    }

    /**
     * Same lookup as getCountryName but returns column 4, the server region, for example "de"
     * gives "Europe" and "ru" gives "Russia".
     */
    fun getCountryRegion(locale:String?): String {
        if (TextUtils.isEmpty(locale)){
            return ""
        }
        for (i in 0..31) {
            if (countries[i][0].equals(locale, true)) {
                return countries[i][4]
            }
        }
        return ""
    }

    /**
     * The shop's answer once it has followed the app to its site (ShopSdkUtil.switchRegion). The
     * site is chosen by then and the callers go on themselves: the main page shows the shop's tab,
     * a region change restarts from the splash. The region page isn't opened, as it would ask for
     * the site again.
     */
    fun showSwitchRegionFragment() {
    }

    /**
     * Collapses every Arab code to the shared value "arab", for example "sa" becomes "arab"; any
     * other locale, including null, comes back unchanged.
     */
    fun getArabLocale(): String? {
        var currentLocale = locale
        for (arab in arabCountries) {
            if(!TextUtils.isEmpty(locale) && locale.equals(arab, true)){
                currentLocale =  "arab"
                break
            }
        }
        return currentLocale
    }

    /**
     * The country part for the Java Locale: null locale gives ""; a real site such as "de" gives
     * "de". For "global" it gives originCountry, for example "sa" after a first start in that
     * region, or "" when the origin is null or itself "global".
     */
    fun getEffectiveLocale(): String? {
        val currentLocale = locale ?: return ""
        return if ("global".equals(currentLocale, true)) {
            originCountry ?: return ""
            if ("global".equals(originCountry, true)) {
                ""
            } else {
                originCountry
            }
        } else {
            locale
        }
    }

    /**
     * With russiaKey set, only Russia and the global key are distinguished. Otherwise the key
     * comes from keysByLocale, so before init, or for a code without a row, the global key is
     * used.
     */
    fun getDomainKey(russiaKey:Boolean):String{
        if(russiaKey){
            return  if(isRussia()) "i18n_bbs_ru" else "i18n_bbs_global"
        }
        return  keysByLocale.get(locale)?:"18n_bbs_global"
    }

    /**
     * Restores locale, language (CommonUtils.region), name and origin from preferences; detection
     * runs only when the locale or language was never saved.
     */
    fun init(app: CommonBaseApplication) {
        AppSettings.app = app
        locale = SpUtils.getStringPref(app, "pref_locale_bbs", null)
        CommonUtils.region = SpUtils.getStringPref(app, "pref_lang_bbs", null)
        localeName = SpUtils.getStringPref(app, "pref_locale_name", null)
        originCountry = SpUtils.getStringPref(app, "pref_locale_origin", "")
        // Later loops overwrite earlier matches. "eg" first takes its table row, then the Arab
        // loop sets the name to the Arab-world one. "co" takes "Colombia" and then language "es",
        // and keeps that name because it is already non-null.
        if (locale == null || CommonUtils.region == null) {
            var currentRegion = getSystemRegion() //system region
            for (i in 0..31) {
                if (countries[i][0].equals(currentRegion, true)) {
                    locale = countries[i][0]
                    CommonUtils.region = countries[i][1]
                    localeName = countries[i][2]
                }
            }
            // An Arab code outside the table, such as "sa", gives locale "sa" and language "ar"
            // here, and validateLocale later turns the locale into "global" while the language
            // stays "ar".
            for (tmp in arabCountries) {
                if (tmp.equals(currentRegion, true)) {
                    locale = tmp
                    CommonUtils.region = "ar"
                    localeName = "العالم العربي "
                }
            }
            for (tmp in spanishAmericaCountries) {
                if (tmp.equals(currentRegion, true)) {
                    locale = tmp
                    CommonUtils.region = "es"
                    if (localeName == null) {
                        localeName = "Global"
                    }
                }
            }
            // The SIM country is consulted only when the system region matched nothing; it is not
            // checked against the Spanish-America list.
            if (locale == null || CommonUtils.region == null) {
                currentRegion = (app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso //SIM card region
                for (i in 0..31) {
                    if (countries[i][0].equals(currentRegion, true)) {
                        locale = countries[i][0]
                        CommonUtils.region = countries[i][1]
                        localeName = countries[i][2]
                    }
                }
                for (tmp in arabCountries) {
                    if (tmp.equals(currentRegion, true)) {
                        locale = tmp
                        CommonUtils.region = "ar"
                        localeName = "العالم العربي "
                    }
                }
            }
            // Saves whichever region was read last, which may be null, so the origin reflects the
            // SIM when the SIM was consulted.
            originCountry=currentRegion
            SpUtils.putStringPref(app,"pref_locale_origin",currentRegion)
            // Nothing matched, so every field falls back to the global site before validation and
            // saving.
            if (locale == null || CommonUtils.region == null) {
                locale = "global"
                CommonUtils.region = "global"
                localeName = "Global"
            }
            // Needed because the Arab and Spanish-America loops can set codes without a table row;
            // the values are saved only after this check.
            validateLocale()
            SpUtils.putStringPref(app, "pref_locale_bbs", locale)
            SpUtils.putStringPref(app, "pref_lang_bbs", CommonUtils.region)
            SpUtils.putStringPref(app, "pref_locale_name", localeName)
        }
        // Runs on every start, including when the preferences were already present, so the saved
        // language is applied before any screen reads resources.
        applyLocale(app.baseContext)
        // Rebuilt on every init from column 0 and column 3, so keysByLocale and localeCodes always
        // match the table.
        val codes = Array(32) { "" }
        for (i in 0..31) {
            codes[i] = countries[i][0]
            keysByLocale.put(countries[i][0],countries[i][3])
        }
        localeCodes = HashSet(Arrays.asList(*codes))
    }

    /**
     * Site code to domain key, for example "ru" to "i18n_bbs_ru"; stays empty until init.
     */
    val keysByLocale=HashMap<String,String>()

    fun isSupportedLocale(locale: String?): Boolean {
        if (TextUtils.isEmpty(locale)) return false
        // Lower-cases with a fixed locale so that the system default locale cannot change the
        // result; "DE" is found as "de".
        val tmp = locale!!.lowercase(Locale.UK)
        return localeCodes.contains(tmp)
    }

    /**
     * The argument is lower-cased but the stored locale is not, so an upper-case saved locale
     * never matches.
     */
    fun isCurrentLocale(locale: String?): Boolean {
        if (TextUtils.isEmpty(locale)) return false
        val tmp = locale!!.lowercase(Locale.UK)
        return tmp == AppSettings.locale
    }

    fun isSpanishLanguage(): Boolean {
        return "es".equals(CommonUtils.region, true)
    }

    /**
     * The codes are those rows of countries whose column 4 is "Europe", plus "gb".
     */
    fun isEuropeRegion(): Boolean {
        return "fi".equals(locale, true)|| "fr".equals(locale, true)
                ||"de".equals(locale, true) ||"it".equals(locale, true)
                ||"nl".equals(locale, true) ||"pl".equals(locale, true)
                ||"ro".equals(locale, true) ||"uk".equals(locale, true)
                ||"es".equals(locale, true) ||"gb".equals(locale, true)
                ||"rs".equals(locale, true) ||"cz".equals(locale, true)
    }

    fun isGlobal(): Boolean {
        return "global".equals(locale, true)
    }

    fun isRussia(): Boolean {
        return "ru".equals(locale, true)
    }

    /**
     * Builds the locale from the language code and getEffectiveLocale; the "mie" site is
     * special-cased to its language and country "me". On N and later the caller must use the
     * returned context, because the passed one is left untouched; earlier versions update both
     * resource sets in place and return the same context.
     */
    fun applyLocale(context: Context): Context {
        var locale = Locale(CommonUtils.languageCode, getEffectiveLocale())
        if ("mie" == AppSettings.locale) {
            locale = Locale(CommonUtils.region, "me")
        }
        // Changes the process-wide default, so formatting everywhere follows the site, not only
        // this context.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        var newContext = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newContext = context.createConfigurationContext(config)
        } else {
            app.baseContext.resources.updateConfiguration(config, app.baseContext.resources.displayMetrics)
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }

        return newContext
    }

    /** Keeps a newly chosen site (and its language) and applies it. */
    fun saveLanguage(context: Context, locale: String): Boolean = switchLocale(context, locale)

    /** Applies the kept site's language to the context again. */
    fun refresh(context: Context): Context = applyLocale(context)

    /**
     * Looks the code up in the open list and switches only when the code or language differs from
     * the current one; returns true only when a switch happened.
     */
    fun switchLocale(activity: Context, locale: String): Boolean {
        var changed = false
        val openLocales = getOpenCountries()
        var index = 0
        for(i in openLocales.indices){
            if(openLocales[i].isNotEmpty() && openLocales[i][0]==locale){
                index = i
                break
            }
        }
        // The bounds check keeps the index inside both the 32-row table size and the open list,
        // which can be shorter.
        if (index < 32 && index < openLocales.size) {
            val found = openLocales[index][0] != AppSettings.locale
                    || openLocales[index][1] != CommonUtils.region
            if (found) {
                try {
                    // Cookies from the previous site are cleared before the switch; a failure is
                    // only logged and does not stop the switch.
                    CookieManager.getInstance().removeAllCookie()
                } catch (e: Exception) {
                    LogUtil.e("applocale", " switchLocaleNew :" + e.message)
                }
                AppSettings.locale = openLocales[index][0]
                CommonUtils.region = openLocales[index][1]
                AppSettings.localeName = openLocales[index][2]
                // All three values are saved with commitStringPref before the context is rebuilt,
                // so the next start restores the new site.
                SpUtils.commitStringPref(activity, "pref_locale_bbs", AppSettings.locale)
                SpUtils.commitStringPref(activity, "pref_lang_bbs", CommonUtils.region)
                SpUtils.commitStringPref(activity, "pref_locale_name", AppSettings.localeName)

                (CommonUtils.application ?: throw RuntimeException("you must call LanguageHelper.init first!"))?.let {
                    // Clears the dynamic domain kept for the old site; if CommonUtils.application
                    // is null, the expression just above throws before anything here runs,
                    // although the new site values are already saved.
                    SpUtils.putStringPref(it, "pref_key_dynamic_domain", null)
                }
                // The returned context is discarded here, so on N and later only Locale.setDefault
                // takes effect for the passed context.
                applyLocale(activity)
                changed = true
            }
        }
        return changed
    }
}
