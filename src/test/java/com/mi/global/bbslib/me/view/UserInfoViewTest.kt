package com.mi.global.bbslib.me.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res.ids.BindingIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Another user's profile card when blocked: the signature, the follower and following rows and the
 * medal card go away; a user block sets the follow button to the label of the follow state, a
 * profile block leaves it; unblocked, they come back (the medal card only with medals).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserInfoViewTest {

    /** The app's base class over Robolectric's plain Application (BBSApplication is not built). */
    private class App : CommonBaseApplication() {
        override fun getDatabase(): AppDatabase = throw UnsupportedOperationException()
        fun attach(base: Context) = attachBaseContext(base)
    }

    @Test
    fun aBlockedUserShowsNoDetails() {
        val context = RuntimeEnvironment.getApplication()
        App().attach(context)
        val card = UserInfoView(context)
        val data = Gson().fromJson("{\"follow_status\":true,\"medal_cnt\":2}", UserCenterModel.Data::class.java)
        val followButton = card.findViewById<TextView>(BindingIds.userFollow)
        followButton.text = "unchanged"

        card.setBlockOrUnBlockView(true, data, true)
        assertEquals(View.GONE, card.findViewById<View>(BindingIds.textSignature).visibility)
        assertEquals(View.GONE, card.findViewById<View>(BindingIds.lineaUserFollow).visibility)
        assertEquals(View.GONE, card.findViewById<View>(BindingIds.lineaUserFollowing).visibility)
        assertEquals(View.GONE, card.findViewById<View>(BindingIds.medalCardView).visibility)
        assertEquals("unchanged", followButton.text.toString())

        card.setBlockOrUnBlockView(true, data, false)
        assertEquals(context.getString(StringResourceIds.str_following), followButton.text.toString())

        card.setBlockOrUnBlockView(false, data)
        assertEquals(View.VISIBLE, card.findViewById<View>(BindingIds.textSignature).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(BindingIds.medalCardView).visibility)
    }
}
