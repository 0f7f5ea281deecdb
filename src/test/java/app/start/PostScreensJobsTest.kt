/*
 * Drives the post screens under Robolectric by building each activity, pushing values straight
 * into its view models, or calling its handlers and listeners directly, then checking the
 * resulting view-model state, views, stored flags or logs. There is no server, so some checks
 * accept either a result or an error. Robolectric does not lay out RecyclerViews by itself, so
 * list checks measure and lay them out before asking for view holders. ARouter is initialised per
 * test wherever a route or a proposal screen is used.
 */
package app.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res3.ViewIds
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.NewMultiPicsModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel
import com.mi.global.bbslib.commonbiz.viewmodel.PublishPostType
import com.mi.global.bbslib.postdetail.ui.AbsCommentsActivityHandler
import com.mi.global.bbslib.postdetail.ui.CommentOpDialog
import com.mi.global.bbslib.postdetail.ui.CommentOpDialogClickListener
import com.mi.global.bbslib.postdetail.ui.CommentPostHandler
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity
import com.mi.global.bbslib.postdetail.ui.UpgradeFeaturesActivity
import com.mi.global.bbslib.postdetail.ui.VideoDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoDetailCallback
import com.mi.global.bbslib.postdetail.util.CommentLinkExposureTracker
import com.mi.global.bbslib.postdetail.util.ExposureTracker
import com.mi.global.bbslib.postdetail.util.ListExposureState
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import org.robolectric.shadows.ShadowLog
import com.tencent.mmkv.MMKV
import org.json.JSONObject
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
 * The post screens' sends: a post with pictures goes out once they are uploaded, a reply on the
 * reply screen is a comment on its comment, a comment on a proposal goes out with the proposal's id
 * and a moderator gets the stamp button; the upgrade page clears its flags and closes. Runs under BBSApplication (the screens are Hilt's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PostScreensJobsTest {

    @Test
    fun aPostWithPicturesIsSentOnceTheyAreUploaded() {
        val screen = Robolectric.buildActivity(PublishActivity::class.java).setup().get()
        screen.binding.searchEditText.setText("Harbour at dusk")
        screen.viewModel.publishPostType.value = PublishPostType.PIC

        val picture = ImagesUploadModel.Data.Image(url = "https://img.example/1.jpg", width = 4, height = 3)
        // Posting a successful upload result (code 0, one picture) is what starts the publish
        // request for a picture post.
        screen.imageViewModel.uploadResult.value = ImagesUploadModel(0, ImagesUploadModel.Data(listOf(picture)))

        // The publish request was made with the post's text, and it answers (with no server here, a failure).
        assertEquals("Harbour at dusk", screen.viewModel.textContent)
        // Polls up to 100 times, 50 ms apart, about five seconds in all. It stops as soon as
        // either a result or an error arrives. Each pass idles the main looper so values posted
        // from the request's background thread reach the view model.
        for (i in 0 until 100) {
            if (screen.viewModel.publishResult.value != null || screen.viewModel.publishError.value != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(screen.viewModel.publishResult.value != null || screen.viewModel.publishError.value != null)
    }

    @Test
    fun aVideoPostsGridWithItsVideoRemovedShowsOnlyTheAddCell() {
        val screen = Robolectric.buildActivity(PublishActivity::class.java, Intent().putExtra("isVideoPost", true)).setup().get()
        // After the video is removed, the grid should hold a single item, of type 2.
        screen.removeVideo()
        assertEquals(listOf(2), screen.imageAdapter.items.map { it.itemType })
    }

    @Test
    fun aReplyIsACommentOnTheCommentAndItsAnswerIsTaken() {
        val screen = Robolectric.buildActivity(ReplyDetailActivity::class.java, Intent().putExtra("aid", 5001L)).setup().get()

        // Calls the send handler directly with the text and the comment being replied to, as the
        // input box would. The screen's aid of 5001 comes from the intent, not from this JSON.
        CommentPostHandler(screen, 1)(JSONObject().put("text", "Agreed").put("comment_id", "c9"), emptyList<Any>(), false)

        val sent = JSONObject(screen.mainViewModel.content)
        assertEquals(5001L, sent.getLong("aid"))
        assertEquals("c9", sent.getString("comment_id"))
        // Sending a reply also leaves the comment view model's form params empty.
        assertEquals("", screen.commentViewModel.formParams)
        // A successful post result (code 0) empties the stored request body, so the same reply
        // cannot be sent twice.
        screen.mainViewModel.postResult.value = BasicModel(0, true, "")
        assertEquals("", screen.mainViewModel.content)
    }

    @Test
    fun aCommentTakenDownWithAReasonClosesItsReplyPage() {
        val screen = Robolectric.buildActivity(ReplyDetailActivity::class.java, Intent().putExtra("aid", 5001L)).setup().get()
        // Gives the report observer a comment to act on. Without it, a report result has no
        // comment to close.
        screen.postDetailViewModel.commentItem = Gson().fromJson("""{"aid":5001,"comment_id":"c9"}""", CommentListModel.Data.CommentItem::class.java)

        // A successful report result on this comment finishes the whole reply screen.
        screen.commentViewModel.reportState.value = BasicModel(0, true, "")

        assertTrue(screen.isFinishing)
    }

    @Test
    fun aProposalCommentGoesWithTheProposalAndAModeratorGetsTheStampButton() {
        ARouter.init(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(ProposalDetailActivity::class.java, Intent().putExtra("proposal_id", 77L)).setup().get()

        // The request body takes the proposal id 77 from the intent as its aid, and check_type 1
        // is expected alongside it.
        AbsCommentsActivityHandler(screen, 0)(JSONObject().put("text", "+1"), emptyList<String>(), false)
        val sent = JSONObject(screen.getViewModel().content)
        assertEquals(77L, sent.getLong("aid"))
        assertEquals(1, sent.getInt("check_type"))
        screen.getViewModel().showComment.value = BasicModel(0, true, "")
        assertEquals("", screen.getViewModel().content)

        // Status 1 with can_update_to_projected true is the permission that shows the stamp button
        // and gives the stamp dialog one choice.
        val info = """{"code":0,"data":{"status":1,"permission":{"can_update_to_projected":true}}}"""
        screen.proposalViewModel.proposalInfo.value = Gson().fromJson(info, ProposalInfoModel::class.java)
        assertEquals(View.VISIBLE, screen.binding.titleBar.rightBtn2.visibility)
        // Reading the lazy value builds the stamp dialog, so its adapter can be counted.
        assertEquals(1, screen.stampDialogLazy.value.adapter.itemCount)
    }

    @Test
    fun aFeedRowWithoutItsPostIsStillShown() {
        val screen = Robolectric.buildActivity(PostDetailActivity::class.java, Intent().putExtra("aid", 5001L)).setup().get()
        // A feed row of the no-pictures type, with no post record in it, must still be bound
        // without failing.
        screen.getPostAdapter().setList(listOf(PostDetailListItemWrapper(PostDetailListItemWrapper.TYPE_FEED_NO_PICS)))
        val list = screen.getBinding().recyclerView
        // Exact 1080 by 1920 specs followed by layout make the RecyclerView create view holders.
        // Without this step, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.findViewHolderForAdapterPosition(0) != null)
    }

    @Test
    fun aProposalsPostWithPicturesShowsThemInItsGrid() {
        ARouter.init(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(ProposalDetailActivity::class.java, Intent().putExtra("proposal_id", 77L)).setup().get()
        // Announce type 4 with two img_info entries; the grid inside the first row is expected to
        // hold exactly these two pictures.
        val post = Gson().fromJson("""{"aid":5003,"announce_type":4,"img_info":[{"url":"https://img.example/1.jpg"},{"url":"https://img.example/2.jpg"}]}""", DiscoverListModel.Data.Record::class.java)
        screen.proposalViewModel.items.add(0, NewMultiPicsModel(post))
        // Re-sends the same list to the observer, and the idle below runs any work it posted to
        // the main thread.
        screen.proposalViewModel.relatePostList.value = screen.proposalViewModel.items
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val grid = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(ViewIds.imagesGridView)
        assertEquals(2, grid.adapter!!.itemCount)
    }

    @Test
    fun theUpgradePageOpenedByItsRouteClearsItsFlagsAndGotItClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        val postcard = ARouter.getInstance().build("/post/upgradeFeature")
        // Completion resolves the route string to its activity class through ARouter's table,
        // without starting anything.
        LogisticsCenter.completion(postcard)
        assertEquals(UpgradeFeaturesActivity::class.java, postcard.destination)
        // Both flags are set true first, so seeing them false afterwards proves that creating the
        // screen cleared them.
        CommonBaseApplication.isNeedShowUpgradePage = true
        MMKV.defaultMMKV().encode("pointPage", true)
        val screen = Robolectric.buildActivity(UpgradeFeaturesActivity::class.java).setup().get()

        assertFalse(CommonBaseApplication.isNeedShowUpgradePage)
        // The default given here is true, so a false result means false was actually stored.
        assertFalse(MMKV.defaultMMKV().decodeBool("pointPage", true))
        // The button is looked up by its resource name at runtime rather than through a generated
        // id.
        screen.findViewById<View>(app.resources.getIdentifier("cTvGotIt", "id", app.packageName))!!.performClick()
        assertTrue(screen.isFinishing)
    }

    /**
     * Records whether the dialog's OK action reached the comment, and skips the dialog's own data
     * loading.
     */
    class OkDialog : CommentOpDialog() {
        var acted = false
        override fun onCommentAction(comment: CommentListModel.Data.CommentItem) { acted = true }
        override fun initData() {}
    }

    @Test
    fun okOnACommentsDialogActsOnTheCommentAndCloses() {
        val screen = Robolectric.buildActivity(ReplyDetailActivity::class.java, Intent().putExtra("aid", 5001L)).setup().get()
        val dialog = OkDialog()
        dialog.show(screen.supportFragmentManager, "op")
        shadowOf(Looper.getMainLooper()).idle()
        // The comment is set after the dialog is shown, so it is the one OK acts on.
        dialog.comment = Gson().fromJson("""{"comment_id":"c9"}""", CommentListModel.Data.CommentItem::class.java)
        // Listener case 1 is the one driven by the OK button here: it should call onCommentAction
        // and then dismiss the dialog.
        CommentOpDialogClickListener(dialog, 1).onClick(dialog.binding.alertOk)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.acted)
        // After the looper idles, the dismissal has completed and the fragment is no longer added.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aVideoPostsDetailReportsOneView() {
        val screen = Robolectric.buildActivity(VideoDetailActivity::class.java).setup().get()
        AnalyticsTracker.init(screen)
        // Debug mode makes the tracker log each event under the SDR-RECORDER tag, which the
        // assertion below counts.
        AnalyticsTracker.debug = true
        val post = Gson().fromJson("""{"code":0,"data":{"aid":5001}}""", ShortContentDetailModel::class.java)
        // Feeds the screen a detail response for post 5001 through the callback. Exactly one
        // view_post event must be logged for it.
        VideoDetailCallback(screen, 2)(post)
        // Turned off again before the assertion, so the debug setting does not stay on after this
        // test.
        AnalyticsTracker.debug = false
        assertEquals(1, ShadowLog.getLogsForTag("SDR-RECORDER").count { it.msg.contains("eventName: view_post") })
    }

    @Test
    fun aLinkViewReboundToAnotherCommentIsCountedAgainByBothTrackers() {
        val screen = Robolectric.buildActivity(ReplyDetailActivity::class.java, Intent().putExtra("aid", 5001L)).setup().get()
        val tracker = CommentLinkExposureTracker(RecyclerView(screen), null)
        val linkView = ExpandableTextView(screen)
        linkView.identificationId = "c1"
        tracker.trackView(linkView)
        // Clearing the exposed set and giving the same view a new id (c2) must make the tracker
        // record it again. One entry is expected.
        tracker.exposedViews.clear()
        linkView.identificationId = "c2"
        tracker.trackView(linkView)
        assertEquals(1, tracker.exposedViews.size)
        val list = RecyclerView(screen)
        // The post list's tracker is expected to behave the same for link views: cleared, rebound
        // to c3, and then counted once.
        val postTracker = ExposureTracker(list, ListExposureState(list, emptyList<Any>(), "post", ""), screen)
        postTracker.addLinkView(linkView)
        postTracker.exposedLinkViews.clear()
        linkView.identificationId = "c3"
        postTracker.addLinkView(linkView)
        assertEquals(1, postTracker.exposedLinkViews.size)
    }
}
