/*
 * Robolectric tests that put screens into a known state, either by listing a row or by running the
 * action that precedes an answer, and then set the answer's LiveData directly on the screen's view
 * model. Each test checks that the list read by the screen changes as that answer requires, with
 * no network involved.
 */
package app.start

import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.ui.CommonActionCallback
import com.mi.global.bbslib.me.ui.MyBlockListActivity
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.res3.ViewIds
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverTabViewModel
import com.mi.global.bbslib.discover.ui.SquareFragment
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity
import com.mi.global.bbslib.postdetail.ui.ProposalEditActivity
import com.mi.global.bbslib.postdetail.view.DiscoverTopicEventView
import headlines.HeadlinesMoreListItemWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Answers that the screens read: an unblock drops the user's row, a hidden thread leaves its list,
 * the Square tab's topic row shows the topics and threads, and a hidden post leaves a proposal's list. Runs under BBSApplication (the screens are Hilt's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListAnswersTest {

    @Test
    fun anUnblockDropsTheUsersRow() {
        val screen = Robolectric.buildActivity(MyBlockListActivity::class.java).setup().get()
        val user = BlockUserListModel.Data.UserItem(user_id = "u7", user_name = "Ana")
        screen.adapter.setList(listOf(user))

        // Runs the adapter's unblock action for the user, as tapping the row's unblock button
        // would, before the answer arrives.
        screen.adapter.unblockCallback!!(user)
        // setValue on the main thread reaches the active observer at once, so the check can follow
        // straight away.
        screen.viewModel.unblockResult.value = BasicModel(0, true, "")

        assertTrue(screen.adapter.blockedUsers.none { it.user_id == "u7" })
    }

    @Test
    fun aHiddenThreadLeavesTheFeaturedList() {
        val screen = Robolectric.buildActivity(HeadLineMoreActivity::class.java).setup().get()
        val thread = Gson().fromJson("""{"aid":41}""", HeadlinesModel.Data.Thread::class.java)
        screen.adapter.setList(listOf(HeadlinesMoreListItemWrapper(0, thread)))
        // The listed row and screen.thread are the same object, with aid 41.
        screen.thread = thread

        screen.commonViewModel.hideResult.value = BasicModel(0, true, "")

        assertTrue(screen.adapter.data.none { it.thread?.aid == 41L })
    }

    @Test
    fun theSquareTopicRowShowsItsTopicsAndThreads() {
        val activity = Robolectric.buildActivity(ProposalEditActivity::class.java).setup().get()
        val fragment = SquareFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // One wrapper with item type 0 gives the list its topic row.
        fragment.squareViewModel.listData.value = listOf(PostListItemWrapper(0))
        // Scoped to the fragment, so this is the same model instance the fragment observes.
        val tab = ViewModelProvider(fragment)[DiscoverTabViewModel::class.java]

        // One topic here plus one thread below is why two inner rows are expected.
        tab.tabTopics.value = Gson().fromJson("""{"code":0,"data":[{"topic_id":3,"topic_name":"Night shots"}]}""", TopicRecommendModel::class.java)
        tab.tabThreads.value = Gson().fromJson("""{"code":0,"data":{"records":[{"aid":9}]}}""", MIUIRecommendThreadsModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.binding!!.discoverRecyclerView
        // Raw ints carry no mode bits, so both specs are UNSPECIFIED, sized 1080 and 1920.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as DiscoverTopicEventView
        assertEquals(2, row.findViewById<RecyclerView>(ViewIds.discoverTopicEventRecyclerView).adapter!!.itemCount)
        // The adapter keeps the same topics model it was handed.
        assertEquals(fragment.adapter.topicRecommend, tab.tabTopics.value)
    }

    @Test
    fun aHiddenPostLeavesTheProposalsList() {
        val screen = Robolectric.buildActivity(ProposalDetailActivity::class.java, Intent().putExtra("proposal_id", 77L)).setup().get()
        // The row count before the hide, for comparison.
        val rows = screen.proposalViewModel.items.size
        val post = Gson().fromJson("""{"aid":88}""", DiscoverListModel.Data.Record::class.java)
        // Targets the last row, at position rows − 1, and runs the action at once.
        CommonActionCallback(screen, rows - 1, post, 5)()

        screen.commonViewModel.editContentResult.value = BasicModel(0, true, "")

        // Exactly one row fewer after the answer arrives.
        assertEquals(rows - 1, screen.proposalViewModel.items.size)
    }
}
