package com.mi.global.bbslib.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message with a notification part and no image is shown at once with its title and text;
 * a new push token is kept for the upload, a blank one is not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppFirebaseMessagingServiceTest {

    @Test
    fun notificationMessageIsShownAndTokenKept() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val service = Robolectric.setupService(AppFirebaseMessagingService::class.java)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Reply")
            putString("gcm.n.body", "Someone answered your post")
            putString("click_action", "https://example.invalid/thread?notice_count=3")
        }))

        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Reply", shadowOf(shown[0]).contentTitle.toString())
        assertEquals("Someone answered your post", shadowOf(shown[0]).contentText.toString())

        service.onNewToken("tok-1")
        service.onNewToken(" ")
        assertEquals("tok-1", MMKV.defaultMMKV().decodeString("key_fcm_token", ""))
    }
}
