/*
 * Holds launcher package names grouped by vendor, plus a settable badge target. setBadgeCount acts
 * only when that target is a NoOpContextCallbackAlt. In that case it writes the count into the
 * notification's extraNotification object through reflection.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.app.Notification
import android.util.Log

/**
 * 角标帮助类
 */
class LauncherBadgeHelper {
    companion object {
        // miui
        internal val miuiLauncherPackages = listOf(
            "com.miui.miuilite",
            "com.miui.home",
            "com.miui.miuihome",
            "com.miui.miuihome2",
            "com.miui.mihome",
            "com.miui.mihome2",
            "com.i.miui.launcher"
        )

        // 华为
        internal val huaweiLauncherPackages = listOf("com.huawei.android.launcher")
        // vivo
        internal val vivoLauncherPackages = listOf("com.vivo.launcher", "com.bbk.launcher2")
        // oppo
        internal val oppoLauncherPackages = listOf(
            "com.oppo.launcher"
        )
        // 三星
        internal val samsungLauncherPackages =
            listOf("com.sec.android.app.launcher", "com.sec.android.app.twlauncher")
        // google
        internal val googleLauncherPackages = listOf("com.google.android.apps.nexuslauncher")
        // transsion
        internal val transsionLauncherPackages = listOf(
            "com.transsion.XOSLauncher",
            "com.transsion.hilauncher",
            "com.transsion.itel.launcher"
        )
        // aosp
        internal val aospLauncherPackages = listOf("com.android.launcher")
    }

    @JvmField
    var badgeTarget: ContextCallback? = null

    /**
     * 设置角标数量
     * @param badgeCount Int 角标数量
     */
    fun setBadgeCount(badgeCount:Int,notification: Notification?){
        // Negative counts are ignored, while zero passes through and is written like any other
        // count.
        if (badgeCount<0){
            return
        }

        // A null target or any other callback type makes this method do nothing.
        when (badgeTarget) {

            is NoOpContextCallbackAlt -> {  //小米
                if (notification == null) {
                    return
                }
                try {
                    // Reads the field "extraNotification" declared on the notification's runtime
                    // class. If that field or the setter is absent, the reflection throws, and the
                    // catch below logs the error.
                    val extraNotificationField = notification::class.java.getDeclaredField("extraNotification")
                    val extraNotificationObj = extraNotificationField[notification]
                    val extraNotificationClass: Class<*> = extraNotificationObj::class.java
                    // The method must be looked up with the primitive int type to match
                    // setMessageCount(int).
                    val method = extraNotificationClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
                    method.invoke(extraNotificationObj, badgeCount)
                } catch (e: Exception) {
                    Log.e("Badge", "Badge Xiaomi Error,Msg is " + e.message)
                }
            }
        }
    }
}
