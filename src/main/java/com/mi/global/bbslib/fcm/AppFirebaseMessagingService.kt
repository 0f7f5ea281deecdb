package com.mi.global.bbslib.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mi.global.bbslib.commonbiz.utils.LauncherBadgeHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.NoOpContextCallbackAlt
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources2
import com.tencent.mmkv.MMKV
import java.util.UUID

class AppFirebaseMessagingService : FirebaseMessagingService() {

    private val tag = "FcmService"

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        LogUtil.d(tag, "onDeletedMessages")
    }

    override fun onMessageReceived(rs: RemoteMessage) {
        super.onMessageReceived(rs)
        // Only the number of data entries is logged, not their values.
        LogUtil.d(tag, "onMessageReceived.data: ${rs.data.size}")
        LogUtil.d(tag, "onMessageReceived.notification.title: ${rs.notification?.title}")
        val ctx = baseContext
        val notice = rs.notification
        // Only builds a notification when the message has a notification payload and
        // MimeTypeUtils.hasAllPermissions allows it; data-only messages are logged and dropped.
        if (notice != null && MimeTypeUtils.hasAllPermissions(ctx)) {
            val title = notice.title
            val body = notice.body
            val clickAction = rs.data["click_action"]
            // A blank or missing click_action yields no link, and a parse failure is logged and
            // also yields null, so the notification then carries no click_action extra.
            val url = if (clickAction.isNullOrBlank()) null else try {
                Uri.parse(clickAction)
            } catch (e: Exception) {
                LogUtil.e("NotificationUtils", "url:$clickAction,${e.message}")
                null
            }
            // Falls back to the package name when the payload names no channel.
            val channelId = notice.channelId ?: ctx.packageName
            val ns = ctx.packageName

            // The count stays 0 when there is no link or no such parameter. A non-integer value
            // such as notice_count=abc throws in toInt, is logged and leaves 0, while
            // notice_count=5 gives 5.
            var noticeCount = 0
            try {
                if (url != null) {
                    val tmpCount = url.getQueryParameter("notice_count") ?: "0"
                    noticeCount = tmpCount.toInt()
                }
            } catch (ex: Exception) {
                LogUtil.e("NotificationUtils", "Notification Count Error,Msg is " + ex.message)
            }

            val notificationParams = NotificationParams(ctx, noticeCount, channelId, ns)
            // The millisecond clock truncated to Int gives each message its own id, so it does not
            // replace an earlier notification.
            val notificationId = System.currentTimeMillis().toInt()
            val builder = NotificationCompat.Builder(ctx, channelId)
            val helper = notificationParams.badgeHelper
            // The count and high priority are applied only for a non-negative count and when the
            // badge helper's target is a NoOpContextCallbackAlt; otherwise the builder keeps its
            // defaults.
            if (noticeCount >= 0 && helper.badgeTarget is NoOpContextCallbackAlt) {
                builder.setNumber(noticeCount)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            }
            builder.setAutoCancel(true)
            builder.setShowWhen(true)

            builder.setColor(ContextCompat.getColor(ctx, CommonUiColors.cuColorPrimary))
            builder.setSmallIcon(DrawableResources2.icon_notification)
            builder.setContentTitle(title)
            builder.setContentText(body)
            val localUri = Uri.parse("bbs://mi.com/notification")
            val intent = Intent(Intent.ACTION_VIEW, localUri)
            if (url != null) {
                intent.putExtra("click_action", url.toString())
            }
            // Android 12 (API 31) and later require an explicit mutability flag on a
            // PendingIntent, hence FLAG_IMMUTABLE there.
            val flags: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            // A random request code keeps each notification's PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not overwrite the click_action extra of another
            // notification still on screen.
            val pendingIntent = PendingIntent.getActivity(
                ctx, UUID.randomUUID().hashCode(), intent, flags
            )
            builder.setContentIntent(pendingIntent)

            // With an image, posting is left to the NotificationImageTarget after Coil loads it; without one,
            // the badge is set and the notification posted at once.
            if (!(notice.imageUrl?.toString().isNullOrBlank())) {
                // 需要展示图片
                val appCtx = ctx.applicationContext
                val request = ImageRequest.Builder(appCtx)
                    .data(notice.imageUrl?.toString())
                    .target(
                        NotificationImageTarget(notificationParams, builder, notificationId)
                    ).build()
                Coil.imageLoader(appCtx).enqueue(request)
            } else {
                // 不展示图片
                val notification = builder.build()
                helper.setBadgeCount(noticeCount, notification)
                notificationParams.notificationManager.notify(
                    notificationId,
                    notification
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtil.d(tag, "onNewToken")
        if (token.isNotBlank()) {
            // Blank tokens are not stored. A new token overwrites the previous value under
            // key_fcm_token and is not uploaded from here.
            MMKV.defaultMMKV().encode("key_fcm_token", token)
        }
    }
}
