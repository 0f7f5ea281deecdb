/*
 * Holds date helpers and a launcher badge updater. The companion's static functions parse and
 * format dates in the device's default locale and time zone, and most of them turn failures into
 * 0, null, an empty string or the raw input instead of throwing. formatRelativeTime sorts an age
 * into localized phrases, and formatTimeOrDefault wraps it with a fallback. An instance is built
 * with launcherType, and onContextEvent uses that value to pick one way of pushing an unread count
 * to the home screen icon, through broadcasts or content provider calls, logging and swallowing
 * errors. The instance also records shop errors in Crashlytics and lazily creates the shared
 * NetworkManager with its HTTP client.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.common.Marker
import app.shop.login.TokenExpiredListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder
import com.mi.global.bbslib.commonui.StringResourceIds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * launcherType selects the branch in onContextEvent: 1, 2, 3, 4, 5 and 9 each have their own
 * branch, and any other value falls to the default branch.
 */
class BadgeTimeUtils(@JvmField val launcherType: Int):ContextCallback, TokenExpiredListener , Marker {

    companion object {
        @JvmStatic
        fun parseDateSeconds(dateStr: String): Long {
            // Parses a yyyy-MM-dd string as local midnight and returns whole epoch seconds.
            // Unparseable input is logged and gives 0, and so does a null parse result.
            return try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dateDate = simpleDateFormat.parse(dateStr)
                (dateDate?.time ?: 0L) / 1000L
            } catch (e: Exception) {
                Log.e("TimeConvertUtils", "Format Start of Day time error,msg is ${e.message}")
                0
            }
        }

        @Throws(ParseException::class)
        @JvmStatic
        fun formatRelativeTime(dateTime: Long?, dateTimeString: String?,context: Context): String {
            // An explicit dateTime wins. Otherwise the string is parsed, and a null string or null
            // parse result falls back to now, which makes the age near zero. A malformed string
            // throws ParseException out of this method.
            val timeMillis = dateTime ?: if (dateTimeString != null) {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                simpleDateFormat.parse(dateTimeString)?.time ?: System.currentTimeMillis()
            } else {
                System.currentTimeMillis()
            }

            // This age is in milliseconds. Zero or negative (a time in the future) skips the when
            // below, so the result is an empty string.
            val differenceSeconds = System.currentTimeMillis() - timeMillis
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Both ends are cut to local midnight by formatting to a date-only string and parsing
            // it back, so daysBetween counts calendar days rather than 24-hour spans.
            val currentTimeMillis = simpleDateFormat.parse(
                simpleDateFormat.format(Date(System.currentTimeMillis()))
            )?.time ?: System.currentTimeMillis()
            val targetTimeMillis = simpleDateFormat.parse(
                simpleDateFormat.format(Date(timeMillis))
            )?.time ?: timeMillis

            // Example: a post at 23:00 yesterday, read at 01:00 today, has an age of 2 hours but a
            // daysBetween of 1.
            val daysBetween = (currentTimeMillis - targetTimeMillis) / (24 * 3600 * 1000)

            var resultText = ""
            if (differenceSeconds > 0) {
                resultText = when {
                    // The first test is three hours (3 * 1000 * 3600 ms) and comes before calendar
                    // days, so the example above shows the moment-ago text. After that, day gaps
                    // map to fixed counts: 0 gives today, 1 gives one day, 2 gives two, 3–4 give
                    // three, 5–9 give five and 10 or more give ten. For example, 7 days gives the
                    // days-ago text with 5.
                    differenceSeconds <= 3 * 1000 * 3600 -> context.getString(StringResourceIds.str_a_moment_ago)
                    daysBetween <= 0 -> context.getString(StringResourceIds.str_today)
                    daysBetween <= 1 -> context.getString(StringResourceIds.str_1_day_ago)
                    daysBetween <= 2 -> context.getString(StringResourceIds.str_days_ago,2)
                    daysBetween <= 4 -> context.getString(StringResourceIds.str_days_ago,3)
                    daysBetween <= 9 -> context.getString(StringResourceIds.str_days_ago,5)
                    else -> context.getString(StringResourceIds.str_days_ago,10)
                }
            }
            return resultText!!
        }

        @JvmStatic
        fun startOfDayMillis(dateMillis: Long): Long? {
            // Formatting and then parsing drops the time of day, so this returns local midnight in
            // milliseconds, or null if formatting or parsing fails.
            return try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dateDate = simpleDateFormat.parse(
                    simpleDateFormat.format(Date(dateMillis))
                )
                return dateDate?.time
            } catch (e: Exception) {
                Log.e("TimeConvertUtils", "Format Start of Day time error,msg is ${e.message}")
                null
            }
        }

        @JvmStatic
        fun formatDateTimeMinutes(dateMillis: Long): String {
            return try {
                // Formats in the default time zone to minute precision. Failures are logged and
                // give an empty string.
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(dateMillis))
            } catch (e: Exception) {
                Log.e("TimeConvertUtils", "Format time error,msg is ${e.message}")
                ""
            }
        }

        @JvmStatic
        fun formatTimeOrDefault(
            dateTime: Long?,
            dateTimeString: String?,
            context: Context,
            noUseRelativeFormat: Boolean
        ): String {
            // When relative formatting is off, the raw string is returned unchanged and dateTime
            // is ignored, so a caller that passes only a timestamp gets an empty string.
            if (noUseRelativeFormat) {
                return (dateTimeString ?: "")
            }

            try {
                return formatRelativeTime(dateTime, dateTimeString, context)
            } catch (e: Exception) {
                return (dateTimeString ?: "")
            }
        }

        @JvmStatic
        fun readIntentFlag(intentClassName: String?): Int{
            // Stays 0 when the class or field is missing or the lookup fails. Throwables other
            // than Exception are swallowed without a log.
            var flag = 0
            try {
                val intentClass = Class.forName(intentClassName)
                // The field is static, so the object passed to get is ignored.
                flag = intentClass.getField("FLAG_RECEIVER_INCLUDE_BACKGROUND").get(intentClass) as Int
            } catch (e: Exception) {
                Log.e("Badge","Badge Error is ${e.message}")
            } catch (throwable: Throwable) {
            }
            return flag
        }
    }

    /** An error the shop SDK reports is recorded in Crashlytics, as the host's listener in AppInitializer does. */
    override fun onShopError(message: String) {
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException(message))
    }

    /**
     * Every branch does nothing for a count of zero or less, and each branch catches its own
     * exceptions, so a failed badge update is only logged and never reaches the caller.
     */
    override fun onContextEvent(count: Int, context: Context) {
        when (launcherType) {
            //Google
            1 -> {
                try {
                    if (count <= 0) {
                        return
                    }
                    // This branch also requires API level 26 or higher; older devices get no
                    // broadcast.
                    if (Build.VERSION.SDK_INT < 26) {
                        return
                    }
                    // The class name of the app's launch activity goes into the extras. The
                    // hard-coded splash activity is used when the package has no launch intent or
                    // the intent has no component, and later branches use the same fallback.
                    var launcherClassName = "com.mi.global.bbslib.headlines.ui.SplashActivity"
                    val launcherIntent =
                        context.packageManager.getLaunchIntentForPackage(context.packageName)
                    if (launcherIntent != null) {
                        launcherClassName =
                            launcherIntent.component?.className ?: "com.mi.global.bbslib.headlines.ui.SplashActivity"
                    }
                    val mIntent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                    mIntent.putExtra("badge_count", count)
                    mIntent.putExtra("badge_count_package_name", context.packageName)
                    mIntent.putExtra("badge_count_class_name", launcherClassName)
                    context.sendBroadcast(mIntent)
                } catch (e: Exception) {
                    Log.e("Badge", "Badge Google Error,Msg is ${e.message}")
                }
            }
            //华为
            2 -> {
                if (count > 0) {
                    try {
                        // The package, launch class and count go in a bundle for a provider call.
                        // Any exception from the call, such as a missing provider, is logged.
                        val badgeBundle = Bundle()
                        badgeBundle.putString("package", context.applicationInfo.packageName)
                        val launcherIntent =
                            context.packageManager.getLaunchIntentForPackage(context.applicationInfo.packageName)
                        val launcherClassName =
                            launcherIntent?.component?.className ?: "com.mi.global.bbslib.headlines.ui.SplashActivity"
                        badgeBundle.putString("class", launcherClassName)
                        badgeBundle.putInt("badgenumber", count)
                        context.contentResolver
                            .call(
                                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                                "change_badge",
                                null,
                                badgeBundle
                            )
                    } catch (e: Exception) {
                        Log.e("Badge", "Badge HuaWei Error,Msg is ${e.message}")
                    }
                }
            }
            //摩托罗拉、HTC
            3 -> {
                if (count > 0) {
                    try {
                        // Both broadcasts are sent inside one try block, so if the first send
                        // throws, the second is skipped.
                        val packageName = context.packageName
                        //HTC
                        val htcIntent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
                        htcIntent.putExtra("com.htc.launcher.extra.COMPONENT", packageName)
                        htcIntent.putExtra("com.htc.launcher.extra.COUNT", count)
                        context.sendBroadcast(htcIntent)
                        //moto
                        val motoIntent = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
                        motoIntent.putExtra("packagename", packageName)
                        motoIntent.putExtra("count", count)
                        context.sendBroadcast(motoIntent)
                    } catch (e: Exception) {
                        Log.e("Badge", "Badge Moto and Htc Error,Msg is ${e.message}")
                    }

                }
            }
            //oppo
            4 -> {
                if (count > 0) {
                    try {
                        val intent = Intent("com.oppo.unsettledevent")
                        intent.putExtra("pakeageName", context.packageName)
                        intent.putExtra("number", count)
                        intent.putExtra("upgradeNumber", count)
                        // The broadcast is sent only if some receiver is registered for it.
                        // Otherwise the count is set through a content provider, and a failure
                        // there is only logged at debug level.
                        if (context.packageManager.queryBroadcastReceivers(intent, 0).size > 0) {
                            context.sendBroadcast(intent)
                        } else {
                            try {
                                val bundle = Bundle()
                                bundle.putInt("app_badge_count", count)
                                context.contentResolver.call(
                                    Uri.parse("content://com.android.badge/badge"),
                                    "setAppBadgeCount", null, bundle
                                )
                            } catch (ignored: Throwable) {
                                Log.d("Badge", "OPPO unable to resolve intent")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("Badge", "OPPO set Badge failed,msg is ${e.message}")
                    }
                }
            }
            //三星
            5 -> {
                if (count > 0) {
                    try {
                        // This is the same broadcast as branch 1, but without the API level check.
                        val launcherIntent =
                            context.packageManager.getLaunchIntentForPackage(context.packageName)
                        val launcherClassName =
                            launcherIntent?.component?.className ?: "com.mi.global.bbslib.headlines.ui.SplashActivity"
                        val mIntent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                        mIntent.putExtra("badge_count", count)
                        mIntent.putExtra("badge_count_package_name", context.packageName)
                        mIntent.putExtra("badge_count_class_name", launcherClassName)
                        context.sendBroadcast(mIntent)
                    } catch (e: Exception) {
                        Log.e("Badge", "Badge Samsung Error,Msg is ${e.message}")
                    }
                }
            }
            //传音
            9 -> {
                if (count > 0) {
                    try {
                        val launcherIntent =
                            context.packageManager.getLaunchIntentForPackage(context.packageName)
                        // This is null when the package has no launch intent; the broadcast is
                        // still sent, with a null component extra.
                        val launcherComponentName = launcherIntent?.component
                        val mIntent = Intent("com.mediatek.action.UNREAD_CHANGED")
                        mIntent.putExtra(
                            "com.mediatek.intent.extra.UNREAD_COMPONENT",
                            launcherComponentName
                        )
                        mIntent.putExtra("com.mediatek.intent.extra.UNREAD_NUMBER", count)
                        context.sendBroadcast(mIntent)
                    } catch (e: Exception) {
                        Log.e("Badge", "Badge Transsion Error,Msg is ${e.message}")
                    }
                }
            }
            //默认或未知情况
            else -> {
                if (count > 0) {
                    // Reads a system property through reflection on the hidden SystemProperties
                    // class. If that fails, rom stays null and the provider path below is taken.
                    var rom: String?=null
                    try {
                        val classThis = Class.forName("android.os.SystemProperties")
                        val getMethod =
                            classThis.getMethod("get", String::class.java, String::class.java)
                        getMethod.isAccessible = true
                        rom = getMethod.invoke(null, "ro.vivo.os.name", "") as String
                    } catch (e: Exception) {
                    }
                    // The prefix check ignores case. A missing or non-matching property uses the
                    // content provider, and a matching one uses the broadcast in the else branch.
                    if (rom == null || !rom.startsWith("Funtouch", true)) {
                        var client: ContentProviderClient? = null
                        try {
                            val mUri = Uri.parse("content://com.vivo.abe.provider.launcher.notification.num")
                            val bundle = Bundle()
                            val launcherIntent =
                                context.packageManager.getLaunchIntentForPackage(context.packageName)
                            val launcherClassName =
                                launcherIntent?.component?.className ?: "com.mi.global.bbslib.headlines.ui.SplashActivity"
                            bundle.putString("package", context.packageName)
                            bundle.putString("class", launcherClassName)
                            bundle.putInt("badgenumber", count)
                            // An unstable client is used so that a crash in the provider's process
                            // does not take this process down. It is null when no such provider
                            // exists, and then nothing is sent.
                            client = context.contentResolver.acquireUnstableContentProviderClient(mUri)
                            if (client != null) {
                                val extra = client.call("change_badge", null, bundle)
                                if (extra != null) {
                                    extra.getInt("result")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // The client is freed on every outcome: close() from API 24 on,
                            // release() below it.
                            if (client != null) {
                                if (Build.VERSION.SDK_INT >= 24) {
                                    client.close()
                                } else {
                                    client.release()
                                }
                            }
                        }
                    } else {
                        try {
                            val launcherIntent =
                                context.packageManager.getLaunchIntentForPackage(context.packageName)
                            val launcherClassName =
                                launcherIntent?.component?.className ?: "com.mi.global.bbslib.headlines.ui.SplashActivity"
                            val intent = Intent()
                            intent.action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
                            intent.putExtra("packageName", context.packageName)
                            intent.putExtra("className", launcherClassName)
                            intent.putExtra("notificationNum", count)
                            // From API 26 on, the flag from readIntentFlag is added; a lookup that
                            // gave 0 adds nothing.
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent.addFlags(readIntentFlag(Intent::class.java.canonicalName))
                            }
                            context.sendBroadcast(intent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            Log.e("Badge", "Badge Vivo Error,Msg is ${e.message}")
                        }
                    }
                }
            }
        }
    }

    // Lazily creates the shared singleton together with its client
    @Synchronized
    fun getNetworkManager(): NetworkManager? {
        // Only the first call creates the instance and sets NetworkManager.client; later calls
        // return the stored instance and leave the client as it is. The lock is this object's
        // monitor.
        if (NetworkManager.instance == null) {
            NetworkManager.instance = NetworkManager()
            NetworkManager.client = OkHttpClientHolder.getClient()
        }
        return NetworkManager.instance
    }
}
