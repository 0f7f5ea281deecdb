/*
 * Checks that UserCenterResultHandler, built from the user center activity and the value 1,
 * answers a follow result with a toast picked by the result's code. The test attaches a
 * CommonBaseApplication subclass first. It then builds the activity without running its lifecycle
 * and feeds the handler two parsed results in turn, draining the main looper before each read of
 * the latest toast.
 */
package com.mi.global.bbslib.me.ui

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonui.StringResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A refused follow on a profile: code 600009 (the user has blocked the viewer) gets its own tip,
 * any other failing code the generic one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserCenterResultHandlerTest {

    /** The app's base class over Robolectric's plain Application (BBSApplication is not built). */
    private class App : CommonBaseApplication() {
        /**
         * The test never expects a database; any call here ends the test with
         * UnsupportedOperationException.
         */
        override fun getDatabase(): AppDatabase = throw UnsupportedOperationException()
        /**
         * attachBaseContext is protected, so this public wrapper lets the test hand in the
         * Robolectric application as base context.
         */
        fun attach(base: Context) = attachBaseContext(base)
    }

    @Test
    fun aBlockedFollowGetsItsOwnTip() {
        App().attach(RuntimeEnvironment.getApplication())
        // get() without create() only constructs the activity; it serves as the context for the
        // strings and the toast.
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java).get()
        val followResult = UserCenterResultHandler(activity, 1)

        // Gson fills only the code field; every other field of Data is left as Gson leaves absent
        // fields.
        followResult(Gson().fromJson("{\"code\":600009}", UserCenterModel.Data::class.java))
        // Runs queued main-thread work so a toast the handler posted is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(StringResourceIds.str_flow_block_tip), ShadowToast.getTextOfLatestToast()?.toString())

        // The same handler is reused, so this toast must replace the first one as the latest.
        followResult(Gson().fromJson("{\"code\":500}", UserCenterModel.Data::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(StringResourceIds.str_flow_failed), ShadowToast.getTextOfLatestToast()?.toString())
    }
}
