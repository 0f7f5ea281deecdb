package com.mi.global.bbslib.account.ui

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.mi.global.bbslib.commonui.R
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signing in goes through the sign-in page the add-account intent opens: the account id typed in
 * becomes the signed-in account, whose service token the account repository then reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SSOAccountLoginActivityTest {

    @Test
    fun typedAccountIsSignedIn() {
        val activity = Robolectric.buildActivity(SSOAccountLoginActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.inputView).setText("1001")
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (root.getChildAt(1) as Button).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val token = XiaomiAccountManager.get(activity).getServiceToken(activity, "bbs")
        assertEquals("1001", token.userId)
        assertEquals("1001", token.serviceToken)
    }
}
