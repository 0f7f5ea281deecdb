package app.start

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.me.ui.MyBlockListActivity
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Answers that the screens now read: an unblock drops the user's row, and a post the user may edit
 * opens in the editor. Runs under BBSApplication (the screens are Hilt's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UnreadAnswersTest {

    @Test
    fun anUnblockDropsTheUsersRow() {
        val screen = Robolectric.buildActivity(MyBlockListActivity::class.java).setup().get()
        val user = BlockUserListModel.Data.UserItem(user_id = "u7", user_name = "Ana")
        screen.adapter.setList(listOf(user))

        screen.adapter.unblockCallback!!(user)
        screen.viewModel.unblockResult.value = BasicModel(0, true, "")

        assertTrue(screen.adapter.blockedUsers.none { it.user_id == "u7" })
    }

    @Test
    fun aPostTheUserMayEditOpensInTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        // ARouter opens screens from this test's application (its context stays from the first init).
        ARouter.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val screen = Robolectric.buildActivity(ProposalDetailActivity::class.java, Intent().putExtra("proposal_id", 77L)).setup().get()
        screen.editRecord = Gson().fromJson("""{"aid":88,"announce_type":4}""", DiscoverListModel.Data.Record::class.java)

        screen.commonViewModel.editContentResult.value = BasicModel(0, true, "")
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PublishActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("isEdit", false))
    }
}
