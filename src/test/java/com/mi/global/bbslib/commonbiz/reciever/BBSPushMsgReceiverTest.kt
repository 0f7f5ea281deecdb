package com.mi.global.bbslib.commonbiz.reciever

import android.content.Intent
import android.os.Looper
import android.os.Message
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbs.BBSMainActivity
import com.mi.global.bbslib.headlines.ui.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An opened push of type 1 opens its link (the "url" as pushUrl): through the splash screen while
 * the privacy policy is not agreed, else on the main page; a push of another type opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BBSPushMsgReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Hands the push content to the receiver's handler and waits a while for the screen it starts. */
    private fun open(content: String): Intent? {
        BBSPushMsgReceiver.PushHandler().handleMessage(Message.obtain().apply { obj = content })
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aPostPushOpensTheSplashUntilThePrivacyPolicyIsAgreed() {
        MMKV.initialize(app)
        ARouter.init(app)
        // ARouter opens screens through the application that first set it up in this sandbox (an
        // earlier test's, if one ran); it is pointed at this test's application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val push = """{"type_id":"1","url":"https://example.org/thread/7"}"""

        val beforeConsent = open(push)
        assertEquals(SplashActivity::class.java.name, beforeConsent?.component?.className)
        assertEquals("https://example.org/thread/7", beforeConsent?.getStringExtra("pushUrl"))

        MMKV.defaultMMKV().encode("privacy_policy_agree", true)
        val afterConsent = open(push)
        assertEquals(BBSMainActivity::class.java.name, afterConsent?.component?.className)
        assertEquals("https://example.org/thread/7", afterConsent?.getStringExtra("pushUrl"))

        assertNull(open("""{"type_id":"2","url":"https://example.org/thread/8"}"""))
    }
}
