package com.mi.global.bbslib.fcm

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

/**
 * Posts a push notification once its image has loaded, with the image as large icon and big
 * picture; if the image fails, the notification is posted without it.
 */
class NotificationImageTarget(
    private val params: NotificationParams,
    private val builder: NotificationCompat.Builder,
    private val notificationId: Int,
) : Target {

    override fun onSuccess(result: Drawable) {
        val bitmap = result.toBitmap()
        builder.setLargeIcon(bitmap)
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?))
        post()
    }

    override fun onError(error: Drawable?) {
        post()
    }

    private fun post() {
        val notification = builder.build()
        params.badgeHelper.setBadgeCount(params.count, notification)
        params.notificationManager.notify(notificationId, notification)
    }
}
