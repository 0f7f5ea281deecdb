package com.mi.global.bbslib.me.ui

import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Opening a profile by its route: "/me/userCenter" leads to the user center, and the user and the
 * source that the caller names reach the screen when it injects its route's extras.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserCenterRouteTest {

    @Test
    fun theRouteHandsTheScreenItsUserAndSource() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        val postcard = ARouter.getInstance().build("/me/userCenter")
            .withString("userId", "1234").withString("sourceLocation", "comment")
        LogisticsCenter.completion(postcard)
        assertEquals(UserCenterActivity::class.java, postcard.destination)

        val intent = Intent(app, postcard.destination).putExtras(postcard.extras)
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java, intent).get()
        ARouter.getInstance().inject(activity)
        assertEquals("1234", activity.userId)
        assertEquals("comment", activity.sourceLocation)
    }
}
