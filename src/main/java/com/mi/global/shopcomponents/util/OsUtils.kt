/*
 * Reads device and system details through public Android APIs and, where those fall short, through
 * reflection on hidden platform classes. The reflected handles are looked up once in the
 * initializer and cached in private fields. A failed lookup leaves its field null, and the getters
 * then return an empty string, null, 0 or false instead of throwing. getTZ passes the default
 * zone's offset to formatTZ, which pads hours and minutes through appendPadded.
 */
package com.mi.global.shopcomponents.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.util.Log
import com.mi.global.shop.tool.Device
import java.lang.reflect.Method
import java.util.TimeZone
import shopclient.ShopGlobalClient

object OsUtils {

    private var sGetProp: Method? = null
    private var miuiBuildClass: Class<*>? = null
    private var userExperienceMethod: Method? = null

    private const val TAG = "OsUtil"

    /**
     * Runs once, on the object's first use. Each lookup has its own try, so one failure does not
     * stop the others, and every caught exception is dropped without logging.
     */
    init {
        try {
            val spClass = Class.forName("android.os.SystemProperties")
            sGetProp = spClass.getMethod("get", String::class.java)
        } catch (e: Exception) {
        }

        try {
            miuiBuildClass = Class.forName("miui.os.Build")
        } catch (e: Exception) {
        }

        try {
            val miuiSettingsClass =
                Class.forName("android.provider.MiuiSettings\$Secure")
            userExperienceMethod = miuiSettingsClass.getDeclaredMethod(
                "isUserExperienceProgramEnable",
                ContentResolver::class.java
            )
            userExperienceMethod!!.isAccessible = true
        } catch (e: Exception) {
        }
    }

    /**
     * Left-pads to two digits, so 7 gives "07". With two or more digits the loop range is empty,
     * so 123 is appended unchanged.
     */
    private fun appendPadded(sb: StringBuilder, number: Int) {
        val digits = number.toString()
        for (i in 0 until 2 - digits.length) {
            sb.append('0')
        }
        sb.append(digits)
    }

    /**
     * Turns a millisecond offset into "GMT±HH:MM". For example, 19800000 ms is 330 minutes, which
     * is 5 hours and 30 minutes, giving "GMT+05:30"; -18000000 gives "GMT-05:00".
     */
    fun formatTZ(tzOffset: Int): String {
        try {
            // Integer division truncates toward zero, so sub-minute parts are dropped and -1 ms
            // yields "GMT+00:00". The sign is split off so that hours and minutes are padded as
            // positive values.
            var raw = tzOffset / 60000 // in minutes
            var sign = '+'
            if (raw < 0) {
                sign = '-'
                raw = -raw
            }
            val sb = StringBuilder(9)
            sb.append("GMT")
            sb.append(sign)
            appendPadded(sb, raw / 60) // hour
            sb.append(':')
            appendPadded(sb, raw % 60) // minutes
            return sb.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    @SuppressLint("BlockedPrivateApi")
    fun getBuild(): String {
        // Flags are checked in a fixed order: alpha, then development, then stable. The first true
        // flag picks the "A_", "D_" or "S_" prefix. If no flag is true, the class is missing, or a
        // field read throws, the result is an empty string.
        if (miuiBuildClass != null) {
            try {
                if (miuiBuildClass!!.getField("IS_ALPHA_BUILD")
                        .get(null) as Boolean
                ) {
                    // fails if the client has not been initialized
                    ShopGlobalClient.config
                    return "A_" + Device.SYSTEM_VERSION
                }
                if (miuiBuildClass!!.getField("IS_DEVELOPMENT_VERSION")
                        .get(null) as Boolean
                ) {
                    // fails if the client has not been initialized
                    ShopGlobalClient.config
                    return "D_" + Device.SYSTEM_VERSION
                }
                if (miuiBuildClass!!.getField("IS_STABLE_VERSION")
                        .get(null) as Boolean
                ) {
                    // fails if the client has not been initialized
                    ShopGlobalClient.config
                    return "S_" + Device.SYSTEM_VERSION
                }
            } catch (e: Exception) {
                Log.e(TAG, "getRomBuildCode failed: $e")
            }
        }
        return ""
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getMarketName(): String? {
        return getProp("ro.product.marketname")
    }

    private fun getProp(name: String): String? {
       return try {
            val getProp = sGetProp
            // The string template turns a null invoke result into the text "null". Null itself
            // comes back only when the handle is missing or the call throws.
            if (getProp != null) {
               "${getProp.invoke(null, name)}"
            } else null
        } catch (e: Exception) {
            Log.d(TAG, "getProp failed ex: ${e.message}")
            null
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    fun getSID(): Int {
        var userId: Int? = null
        try {
            val userHandle = Class.forName("android.os.UserHandle")
            val method: Method = userHandle.getDeclaredMethod("getUserId", Integer.TYPE)
            method.isAccessible = true
            userId = method.invoke(null, Process.myUid()) as Int?
        } catch (ex: Exception) {
            Log.e(TAG, "getUserId exception: ", ex)
        }
        return userId ?: 0
    }

    fun getTZ(): String {
        val tz = TimeZone.getDefault()
        // rawOffset is the zone's standard offset without daylight saving, so the text stays the
        // same when summer time starts.
        val tzPostfix: String = formatTZ(tz.rawOffset)
        return tzPostfix
    }

    fun isMiui(context: Context): Boolean {
        val mPackageManager: PackageManager = context.packageManager
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed. That
            // exception is caught here, so a missing package yields false.
            val pi: PackageInfo? = mPackageManager.getPackageInfo("com.xiaomi.xmsf", 0)
            if (pi != null) return true
        } catch (e: Exception) {
            Log.e("DeviceUtils", "isMIUI")
        }
        return false
    }

}
