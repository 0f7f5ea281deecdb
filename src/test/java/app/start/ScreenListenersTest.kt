/*
 * Exercises screen listeners and observers by posting view-model answers parsed from inline JSON.
 * The tests then read views, adapters, started intents and click listeners. Each test builds one
 * activity and feeds it answers in order, so a later answer is checked against state the earlier
 * one left. Examples are the paging flag after two list pages, or the model field a switch writes
 * back.
 */
package app.start

import android.content.Intent
import android.os.Looper
import android.view.View
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.model.XfcCheckInRecordListModel
import com.mi.global.bbslib.commonbiz.model.XfcSyncModel
import com.mi.global.bbslib.me.ui.EditEmailActivity
import com.mi.global.bbslib.me.ui.EditNickNameActivity
import com.mi.global.bbslib.me.ui.EditProfileActivity
import com.mi.global.bbslib.me.ui.XfcActEditActivity
import com.mi.global.bbslib.me.ui.XfcActRecordListActivity
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.PostDetailClickListener2
import com.mi.global.bbslib.postdetail.ui.onDetailLoaded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Listeners and observers of the screens, driven by the answers the screens' view models post. Runs under BBSApplication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScreenListenersTest {

    /**
     * Parses with the application's shared Gson so the models' field names map as in the app; the
     * reified T supplies the class token.
     */
    private inline fun <reified T> json(text: String): T = CommonBaseApplication.gson.fromJson(text, T::class.java)

    @Test
    fun aClubsCheckInRecordsFillTheListOrShowTheEmptyView() {
        val screen = Robolectric.buildActivity(XfcActRecordListActivity::class.java).setup().get()
        // The answer names page 2 and holds two records. The test expects them to fill the
        // adapter, hide the empty view and leave hasMore true.
        screen.viewModel.listState.value = json<XfcCheckInRecordListModel>(
            """{"code":0,"data":{"pageNum":2,"list":[{"activity_id":1,"activity_name":"Meet"},{"activity_id":2,"activity_name":"Ride"}]}}""")
        assertEquals(2, screen.adapter.data.size)
        assertEquals(View.GONE, screen.binding.emptyView.visibility)
        assertTrue("a page that names the next one lets load-more go on", screen.viewModel.hasMore)

        // pageNumber is set back to 1 before the empty answer, so the screen handles it as a first
        // page. An empty first page shows the empty view and turns hasMore off.
        screen.viewModel.pageNumber = 1
        screen.viewModel.listState.value = json<XfcCheckInRecordListModel>("""{"code":0,"data":{"pageNum":1,"list":[]}}""")
        assertEquals(View.VISIBLE, screen.binding.emptyView.visibility)
        assertFalse(screen.viewModel.hasMore)
    }

    @Test
    fun theProfileRowsOpenTheirEditorsWithTheValuesShown() {
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // The profile answer fills the rows whose clicks later pass the shown values to the
        // editors as extras.
        screen.userViewModel.detailResult.value = json<UserDataModel>(
            """{"code":0,"data":{"user_name":"Annabel","email":"ann@example.org","signature":"hi","subscribe_status":true}}""")

        // emptyLayout and bannerLayout are identified here only by the editors they start: the
        // nickname editor and the email editor.
        screen.binding.emptyLayout.performClick()
        // Read from the activity's shadow because the editors are started for a result.
        val name = shadowOf(screen).nextStartedActivityForResult
        assertEquals(EditNickNameActivity::class.java.name, name.intent.component?.className)
        assertEquals("Annabel", name.intent.getStringExtra("nickName"))

        screen.binding.bannerLayout.performClick()
        val email = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(EditEmailActivity::class.java.name, email.component?.className)
        assertEquals("ann@example.org", email.getStringExtra("email"))
        assertTrue(email.getBooleanExtra("isSubscribe", false))
    }

    @Test
    fun theLoadedPostsThumbCountTapsThroughTheDetailsThumb() {
        // The aid extra 7 matches the aid in the answer passed to onDetailLoaded below.
        val intent = Intent(RuntimeEnvironment.getApplication(), PostDetailActivity::class.java).putExtra("aid", 7L)
        val screen = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val post = json<ShortContentDetailModel>("""{"code":0,"data":{"aid":7,"like":false,"like_cnt":3}}""")
        // onDetailLoaded is called directly, not through the view model, and idling lets any
        // posted work finish before the reply bar's listener is read.
        screen.onDetailLoaded(post)
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if the third reply-bar view holds any other listener type, so the
        // listener's type is checked as well as its fields.
        val thumb = shadowOf(screen.getBinding().replyBar.thirdView).onClickListener as PostDetailClickListener2
        assertEquals(post, thumb.data)
        assertEquals("flag 0: the thumb through toggleThumb, whose answer the screen observes", 0, thumb.flag)
    }

    @Test
    fun theAllClubsSwitchLocksTheClubRowsAndIsKeptInTheModel() {
        val screen = Robolectric.buildActivity(XfcActEditActivity::class.java).setup().get()
        // One club row that can switch is set before the all-clubs switch is toggled, so the lock
        // shows on that row.
        screen.secondaryAdapter.setXfcList(listOf(XfcSyncModel(3, true, true, "", "Riders")))
        val allClubs = screen.binding.syncToXfcSwitch

        // Checking sets allManageXfc to 1 and locks the row; unchecking sets it to 2 and frees the
        // row. The model holds 1 or 2, not a boolean.
        allClubs.isChecked = true
        assertEquals(1, screen.activityModel.allManageXfc)
        assertFalse(screen.secondaryAdapter.items[0].isCanSwitch)
        allClubs.isChecked = false
        assertEquals(2, screen.activityModel.allManageXfc)
        assertTrue(screen.secondaryAdapter.items[0].isCanSwitch)
    }
}
