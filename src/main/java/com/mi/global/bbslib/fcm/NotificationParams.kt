package com.mi.global.bbslib.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonbiz.utils.LauncherBadgeHelper
import com.mi.global.bbslib.commonbiz.utils.NoOpContextCallbackAlt

/**
 * What one push notification needs before it is posted: the notification manager with the message's
 * channel in place, and the badge helper of the device's launcher. A MIUI launcher takes the count
 * from the notification itself (LauncherBadgeHelper.setBadgeCount); every other known launcher is
 * sent [count] here, through BadgeTimeUtils' branch for its family.
 */
class NotificationParams(context: Context, val count: Int, channelId: String, channelName: String) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val badgeHelper = LauncherBadgeHelper()

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val launcher = try {
            context.packageManager.resolveActivity(home, 0)?.activityInfo?.packageName
        } catch (e: Exception) {
            null
        }
        badgeHelper.badgeTarget = when (launcher) {
            in LauncherBadgeHelper.miuiLauncherPackages -> NoOpContextCallbackAlt()
            in LauncherBadgeHelper.googleLauncherPackages -> BadgeTimeUtils(1)
            in LauncherBadgeHelper.huaweiLauncherPackages -> BadgeTimeUtils(2)
            in LauncherBadgeHelper.oppoLauncherPackages -> BadgeTimeUtils(4)
            in LauncherBadgeHelper.samsungLauncherPackages -> BadgeTimeUtils(5)
            in LauncherBadgeHelper.transsionLauncherPackages -> BadgeTimeUtils(9)
            in LauncherBadgeHelper.vivoLauncherPackages -> BadgeTimeUtils(0)
            else -> null
        }
        badgeHelper.badgeTarget?.onContextEvent(count, context)
    }
}
