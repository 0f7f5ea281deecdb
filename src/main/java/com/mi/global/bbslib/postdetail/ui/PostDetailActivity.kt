/*
 * Shows one forum post and its comments, keyed by the post aid read from the launch intent.
 * onCreate does the wiring. It registers with EventBus, the account session and three Observable
 * sources, observes many LiveData results from several view models, and starts the first detail
 * load. Each result lands in a handler that updates the shared PostDetailAdapter. Helpers such as
 * the binding, adapter, dialogs and timer are held in Lazy fields and reached through casting
 * getters. Static callbacks in the companion let other screens react to thumbs, follows and
 * deletion. onDestroy unregisters each listener and resets those callbacks.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import com.mi.global.bbslib.commonbiz.model.ImageModel
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.extentions.applyDefaultStyle
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.view.CommentMenuPopup
import com.mi.global.bbslib.commonbiz.viewmodel.CommentListViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.VideoFrameViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CompoundDrawableTextView
import com.mi.global.bbslib.me.ui.ObserverAdapter
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.postdetail.util.ListExposureState
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import com.mi.global.bbslib.postdetail.vm.ActivityViewModel
import feed.FeedListItem
import feed.FeedSignal
import feed.UserBlockedItem
import app.talvozo.PostCommentIndex
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.binding.PostDetailActivityBinding
import pin.PinHelper
import app.event.DeleteCommentEvent
import app.event.TimestampEvent
import java.util.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import feed.FeedEvents

@Route(path = "/post/postDetail")
class PostDetailActivity : Hilt_PostDetailActivity(), SwipeRefreshLayout.OnRefreshListener, LoginStateListener {

    /**
     * Process-wide hooks kept as statics, so whichever screen sets them is called from the post
     * detail screen. onDestroy puts each back to a do-nothing default so a finished activity is no
     * longer reached through them.
     */
    companion object {
        @JvmStatic
        val defaultThumbAndCommentCallback: Function3<*, *, *, *> = { _: Any?, _: Any?, _: Any? -> }

        @JvmStatic
        val defaultFollowUserStatusChangedCallback: Function0<*> = {}

        /**
         * Invoked by onThreadDeleted just before the activity finishes. onDestroy resets it to a
         * fresh empty lambda.
         */
        @JvmStatic
        var deleteThreadCallback: Function0<*> = {}

        @JvmStatic
        var thumbCommentCallback: Function3<*, *, *, *> = defaultThumbAndCommentCallback

        /**
         * Invoked through onFollowUserStatusChanged. It is reset to
         * defaultFollowUserStatusChangedCallback on destroy.
         */
        @JvmStatic
        var followUserStatusChangedCallback: Function0<*> = defaultFollowUserStatusChangedCallback

        // Drops the "?t=" query part; returns the input unchanged when it has none
        @JvmStatic
        fun stripTimestamp(url: String?): String? {
            // A null or empty url is returned as is. Otherwise indexOf gives -1 when "?t=" is
            // absent, substring(0, -1) throws, and the catch hands back the full url. For example,
            // "a/b?t=5" becomes "a/b".
            if (!TextUtils.isEmpty(url)) {
                return try {
                    url!!.substring(0, url.indexOf("?t="))
                } catch (e: Exception) {
                    url
                }
            }
            return url
        }
    }

    /**
     * Read by the pin branch of update to reach the loaded post's boards and topics. While it is
     * null, that branch skips the model and only patches the matching adapter row.
     */
    @JvmField
    var shortContentDetail: ShortContentDetailModel? = null
    @JvmField
    var board: Board? = null
    @JvmField
    var pendingItems: List<*>? = null
    @JvmField
    var isThumbed: Boolean = false
    @JvmField
    var requestJson: JSONObject? = null
    @JvmField
    var pageIndex: Int = 0
    /**
     * Cleared by submitPostContent right after the JSON is handed to the view model, before any
     * submit result arrives through submitState.
     */
    @JvmField
    var isPublishing: Boolean = false
    @JvmField
    var isLoaded: Boolean = false
    @JvmField
    var isLoginRequired: Boolean = false

    /**
     * ARouter fills this during inject in onCreate, but the "aid" intent extra then overwrites it,
     * falling back to 0 when the extra is absent. A negative value finishes the activity.
     */
    @Autowired
    @JvmField
    var aid: Long = 0

    /**
     * Each PostDetailLambda(this, n) is a lazy initializer. getBinding casts this one to
     * PostDetailActivityBinding, so the first getBinding call, made for setContentView, builds the
     * view tree.
     */
    @JvmField
    val bindingLazy = lazy(PostDetailLambda(this, 0))
    val imageViewModel by viewModels<ImageViewModel>()
    private val postDetailViewModel by viewModels<CommentListViewModel2>()
    val forumListViewModel by viewModels<ForumListViewModel>()
    val commentViewModel by viewModels<CommentPostViewModel>()
    val renovationPublishViewModel by viewModels<RenovationPublishViewModel>()
    val videoFrameViewModel by viewModels<VideoFrameViewModel>()
    private val activityViewModel by viewModels<ActivityViewModel>()
    @JvmField
    val stampItemsLazy = lazy(PostDetailLambda(this, 4))
    @JvmField
    val spanCount = 3
    /**
     * Its value is cast to ActivityFinishTimer. onCreate starts it only for a logged-in user, and
     * onDestroy cancels it, which creates the timer there if it was never touched.
     */
    @JvmField
    val finishTimerLazy = lazy(PostDetailLambda(this, 5))
    /** Seconds a signed-in user stays on the post before the read-post task (type 1) is reported done. */
    @JvmField
    var timerSeconds = 10
    /**
     * Built on the first getPostAdapter call. The adapter's data list holds every row, and most
     * handlers below find their items by scanning it.
     */
    @JvmField
    val postAdapterLazy = lazy(PostDetailLambda(this, 7))
    @JvmField
    val replyPostDialogLazy = lazy(PostDetailLambda(this, 8))
    @JvmField
    val shareDialogLazy = lazy(PostDetailLambda(this, 9))
    @JvmField
    val commentMenuPopupLazy = lazy(PostDetailLambda(this, 10))
    /** The chooser dialog of the help post's proposal entry (ProposalCreateAction). */
    val emailDialog = lazy { ShareDialog2(this) }
    /** The comment menu (PostDetailLambda kind 10 builds a CommentMenuPopup). */
    @Suppress("UNCHECKED_CAST")
    val commentMenuDialog get() = commentMenuPopupLazy as Lazy<CommentMenuPopup>
    /** The share sheet's callback: a shared post counts one share more. */
    val shareListener: (Any?, Any?) -> Unit = { _, _ -> (this as com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity).getCommonViewModel().addShareCnt(aid) }

    @JvmField
    @Autowired
    var position: Int = -1
    /**
     * Copied into the list view model in onCreate, with null becoming an empty string, and blanked
     * on every pull-to-refresh. sourceFirstId is treated the same way.
     */
    @JvmField
    @Autowired
    var commentId: String? = ""
    @JvmField
    @Autowired
    var sourceFirstId: String? = ""

    @JvmField
    var postUrl = ""
    @JvmField
    var lastKeyword: String = ""
    @JvmField
    var lastSource: String = ""

    /** The reply editor (onInputPub binds the draft into it). */
    val replyPostDialog: ReplyPostDialog get() = replyPostDialogLazy.value as ReplyPostDialog
    /** The draft PostDetailActionHandler kind 2 keeps: text in lastSource, images in selectedImages. */
    val inputCache: String get() = lastSource
    val imageCache: List<*> get() = selectedImages
    /** The comment a reply goes to (null: the post) and its tid type (-1: none). */
    var replyTargetId: String? = null
    var tidType = -1
    /** Comments limited to members, except on a comment event (onInputPub refuses the editor). */
    var isCommentOnly = false
    var isCommentEvent = false
    /** The text last handed to the editor. */
    var tipMessage = ""
    /**
     * Images picked for the reply draft. imageCache exposes this same list.
     */
    @JvmField
    val selectedImages = ArrayList<Any?>()
    @JvmField
    val errorHandlerLazy = lazy(PostDetailLambda(this, 11))
    @JvmField
    val commentsHelperLazy = lazy(PostDetailLambda(this, 12))
    @JvmField
    val commentDialogLazy = lazy(PostDetailLambda(this, 13))
    @JvmField
    var lastLoadTime: Long = -1L

    /** The aid of the post whose status was checked last (PostDetailActionHandler kind 0). */
    var checkedAid: Long = 0L

    /**
     * Created as a field initializer because an activity result launcher has to be registered
     * before the activity is started.
     */
    val eventSignLauncher: ActivityResultLauncher<*> = registerForActivityResult(
        EventSignUpContract(this),
        PostDetailCallbacks(this)
    )

    /**
     * Scrolls so the first TYPE_SHOP_VIEW row sits at the very top with offset 0. When no such row
     * exists, indexOfFirst returns -1 and the click does nothing.
     */
    val actionClickListener by lazy { View.OnClickListener { val index = getPostAdapter().data.indexOfFirst { it.itemType == PostDetailListItemWrapper.TYPE_SHOP_VIEW }; if (index != -1 && index < getPostAdapter().data.size) (getBinding().recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(index, 0) } }
    /**
     * Separate PostDetailCallbacks(this) objects also serve as the load-more listener, the
     * adapter's item action, the child-click handler and the event launcher's result callback.
     */
    @JvmField
    val commentCallback = PostDetailCallbacks(this)
    @JvmField
    val itemInvoker = { _: Boolean, _: Int, _: Int -> Unit }
    @JvmField
    val reportCommentAction = PostDetailLambda(this, 2)
    @JvmField
    val deleteCommentAction = PostDetailLambda(this, 3)
    @JvmField
    val loadMoreListener = PostDetailCallbacks(this)
    /**
     * Detached from the RecyclerView both on pull-to-refresh and in onDestroy.
     */
    @JvmField
    val scrollListener = StampScrollListener(this)

    fun getEventViewModel(): ActivityViewModel {
        return activityViewModel
    }

    fun getViewModel(): CommentListViewModel2 {
        return postDetailViewModel
    }

    override fun initCurrentPage(): String {
        return "post"
    }

    fun getPostAdapter(): PostDetailAdapter {
        return postAdapterLazy.value as PostDetailAdapter
    }

    fun getCommentPostViewModel(): CommentPostViewModel {
        return commentViewModel
    }

    fun getBinding(): PostDetailActivityBinding {
        return bindingLazy.value as PostDetailActivityBinding
    }

    /**
     * Builds {"text_content", "url", "img_list": [{"url"}, ...]} and hands the string to
     * renovationPublishViewModel. img_list is left out when imgs is null or empty. The outcome
     * comes back through submitState, which onCreate routes to onFeedPostPublished.
     */
    @Throws(JSONException::class)
    fun submitPostContent(textContent: String?, url: String?, imgs: List<ImagesUploadModel.Data.Image>?) {
        val json = JSONObject()
        json.put("text_content", textContent)
        json.put("url", url)
        if (!imgs.isNullOrEmpty()) {
            val imgArr = JSONArray()
            for (item in imgs) {
                imgArr.put(JSONObject().put("url", item.url))
            }
            json.put("img_list", imgArr)
        }
        renovationPublishViewModel.submitPublishJson(json.toString())
        isPublishing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only results from request code 9999 carry picked images under "data".
        if (resultCode == Activity.RESULT_OK && requestCode == 9999) {
            // The call returns null when the "data" extra is missing, and then the reply editor
            // keeps its current images.
            val parcelableArrayListExtra = intent?.getParcelableArrayListExtra<Parcelable>("data")
            if (parcelableArrayListExtra != null) {
                // Each element is treated as an ImageModel and ordered by ts ascending before it
                // goes into the reply editor. For example, ts 30, 10, 20 ends up as 10, 20, 30.
                parcelableArrayListExtra.sortWith(compareBy { (it as ImageModel).ts })
                (replyPostDialogLazy.value as ReplyPostDialog).setImages(parcelableArrayListExtra)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(getBinding().root)
        // The timer starts before aid is read, so it also starts when the checks below finish the
        // activity. onDestroy cancels it in every case.
        if (isLogin()) {
            (finishTimerLazy.value as ActivityFinishTimer).start()
        }
        ARouter.getInstance().inject(this)
        // Every registration here, namely EventBus, the session listener and the three Observable
        // sources whose notifications arrive in update, is undone in onDestroy.
        EventBus.getDefault().register(this)
        AccountSessionManager.addListener(this)
        FeedSignal.profile.addObserver(this)
        FeedSignal.instance.addObserver(this)
        FeedEvents.getInstance().addObserver(this)
        // Overrides whatever ARouter injected into aid just above.
        aid = intent?.getLongExtra("aid", 0L) ?: 0L
        // A VIEW intent passes its uri to LinkManager and closes this screen. finish only
        // schedules destruction, so the rest of onCreate still executes.
        if (intent?.action == "android.intent.action.VIEW") {
            val uri = intent?.data
            if (uri != null) {
                LinkManager.openLink(this, uri.toString(), getCurrentPage(), false)
                finish()
            }
        }
        if (aid < 0L) {
            finish()
        } else {
            // postUrl has the form host/regionCode/post/aid/, with the host chosen by
            // CommonBaseApplication.TEST. For example, aid 42 gives a path ending in /post/42/.
            val host = if (CommonBaseApplication.TEST) "http://test.forum.example" else "https://forum.example"
            postUrl = String.format("%s/%s/post/%d/", host, LocaleHelper.regionCode, aid)
            // Each result is wrapped in an ObserverAdapter. Most go to a dedicated handler, the
            // block, suppress, move, pin, stamp and event results all funnel into onPostChanged,
            // and forum-list errors and video frames only redraw the whole adapter.
            imageViewModel.uploadResult.observe(this, ObserverAdapter(19) { onImagesUploaded(it) })
            getViewModel().detailResult.observe(this, ObserverAdapter(19) { onDetailLoaded(it) })
            getViewModel().commentResult.observe(this, ObserverAdapter(19) { onCommentsLoaded(it) })
            getViewModel().thumbResult.observe(this, ObserverAdapter(19) { onPostThumbed(it) })
            commonViewModel.followResult.observe(this, ObserverAdapter(19) { onAuthorFollowed(it) })
            commonViewModel.deleteResult.observe(this, ObserverAdapter(19) { onPostDeleted(it) })
            commonViewModel.hideResult.observe(this, ObserverAdapter(19) { onPostHidden(it) })
            forumListViewModel.errorLive.observe(this, ObserverAdapter(19) { getPostAdapter().notifyDataSetChanged() })
            getCommentPostViewModel().deleteResultData.observe(this, ObserverAdapter(19) { onCommentResult(it, getCommentPostViewModel().deleteCallback) })
            getCommentPostViewModel().reportResultData.observe(this, ObserverAdapter(19) { onCommentResult(it, getCommentPostViewModel().reportCallback) })
            getCommentPostViewModel().replyResultData.observe(this, ObserverAdapter(19) { onReplyPosted(it) })
            getCommentPostViewModel().postResultData.observe(this, ObserverAdapter(19) { onReplyPosted(it) })
            getCommentPostViewModel().likeResultData.observe(this, ObserverAdapter(19) { onCommentResult(it, null) })
            renovationPublishViewModel.submitState.observe(this, ObserverAdapter(19) { onFeedPostPublished(it) })
            getEventViewModel().eventData.observe(this, ObserverAdapter(19) { onPostChanged(it) })
            // The detail load starts before the blockResult, suppressResult, moveResult, pinResult,
            // stampResult and videoFrameLiveData observers further down are attached; LiveData still hands
            // those observers the latest value once they are attached.
            getViewModel().loadPostDetail(aid, true)
            commonViewModel.blockResult.observe(this, ObserverAdapter(19) { onPostChanged(it) })
            commonViewModel.suppressResult.observe(this, ObserverAdapter(19) { onPostChanged(it) })
            commonViewModel.moveResult.observe(this, ObserverAdapter(19) { onPostChanged(it) })
            getViewModel().pinResult.observe(this, ObserverAdapter(19) { onPostChanged(it) })
            // Replaces the item provider's callback with one that ignores its three arguments.
            getPostAdapter().itemProvider.itemCallback = { _, _, _ -> Unit }
            commonViewModel.stampResult.observe(this, ObserverAdapter(19) { onPostChanged(it) })
            videoFrameViewModel.videoFrameLiveData.observe(this, ObserverAdapter(19) { getPostAdapter().notifyDataSetChanged() })
            // collectFeed runs in lifecycleScope, so it is cancelled together with the activity.
            lifecycleScope.launch { collectFeed() }
        }
        // These are set after loadPostDetail(aid, true) has already been called above, and they
        // also run when the activity was finished for a negative aid.
        getViewModel().commentId = commentId ?: ""
        getViewModel().sourceFirstId = sourceFirstId ?: ""
        getBinding().titleBar.setLeftTitle(com.mi.global.bbslib.commonui.R.string.str_post)
        val binding = getBinding()
        (binding.replyBar.fourthView as CommonTextView).setOnClickListener(PostDetailClickListener(0, this))
        binding.titleBar.setRightButton1(app.res3.DrawableIds.pd_ic_more, PostDetailClickListener(2, this))
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.adapter = getPostAdapter()
        val refreshLayout = binding.refreshLayout
        refreshLayout.applyDefaultStyle()
        refreshLayout.setOnRefreshListener(this)
        getPostAdapter().loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        getPostAdapter().onItemAction = PostDetailCallbacks(this)
        // The first reply-bar view gets ActionClickListener kind 7. Its accessibility label is the
        // third entry of homeTabTitlesWithShop, or empty when the array is shorter.
        val shareButton: View = binding.replyBar.firstView as ImageView
        shareButton.setOnClickListener(ActionClickListener(7, this, binding))
        val tabTitles = resources.getStringArray(com.mi.global.bbslib.commonui.R.array.homeTabTitlesWithShop)
        shareButton.contentDescription = tabTitles.getOrNull(2) ?: ""
        getPostAdapter().setOnItemChildClickListener(PostDetailCallbacks(this))
        // When the isJumpToFinish extra is true, the imagery awards publish screen is opened on
        // top of this one.
        if (intent?.getBooleanExtra("isJumpToFinish", false) ?: false) {
            buildPostcard("/post/publishImageryAwards").navigation()
        }
        startTimerOrShowEmailDialog()
    }

    /**
     * Undoes the registrations made in onCreate and restores the static callbacks. getBinding,
     * finishTimerLazy.value and commentDialogLazy.value build their objects here if they were
     * never used before.
     */
    override fun onDestroy() {
        super.onDestroy()
        getBinding().recyclerView.removeOnScrollListener(scrollListener)
        EventBus.getDefault().unregister(this)
        AccountSessionManager.removeListener(this)
        FeedSignal.profile.deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        FeedEvents.getInstance().deleteObserver(this)
        deleteThreadCallback = {}
        thumbCommentCallback = defaultThumbAndCommentCallback
        followUserStatusChangedCallback = defaultFollowUserStatusChangedCallback
        (finishTimerLazy.value as ActivityFinishTimer).cancel()
        (commentDialogLazy.value as CommonDialog).dismiss()
        val postAdapter = getPostAdapter()
        // When the adapter's exposure helper exists, its layout-change and scroll listeners are
        // removed from the RecyclerView it tracks.
        val scrollTracker = (postAdapter.scrollHelperLazy.value as ListExposureState).exposureHelper
        if (scrollTracker != null) {
            val scrollTask = scrollTracker.exposeTaskLazy.value as Function0<*>
            val recyclerView = scrollTracker.mRecyclerView
            recyclerView.removeCallbacks(Runnable { scrollTask() })
            val highlightTask = scrollTracker.delayedTaskLazy.value as Function0<*>
            recyclerView.removeCallbacks(Runnable { highlightTask() })
            recyclerView.removeOnLayoutChangeListener(scrollTracker.layoutChangeListener)
            recyclerView.removeOnScrollListener(scrollTracker.scrollListener)
        }
        // Drops this post's PostCommentIndex entry, keyed by the loaded aid as a string, or by "0"
        // when no detail was ever loaded.
        val detailAid = postAdapter.shortContentDetailModel?.data?.aid ?: 0L
        PostCommentIndex.remove(detailAid.toString())
    }

    /**
     * Runs on the main thread for every deleted comment, but only a comment whose aid matches this
     * post changes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDeleteComment(deleteCommentEvent: DeleteCommentEvent) {
        val delCommentItem = deleteCommentEvent.delCommentItem ?: return
        if (aid == delCommentItem.aid) {
            val reply = delCommentItem.reply
            // Worked example: a comment with 2 replies gives deletedCount 3. A title total of 10
            // then becomes 7, and a total of 2 is clamped to 0.
            var deletedCount = if (reply != null && !reply.isEmpty()) delCommentItem.reply!!.size else 0
            // the comment itself plus its replies
            deletedCount++
            val postAdapter = getPostAdapter()
            // commentCount drops by exactly one, for the top-level comment, while the title total
            // further down drops by the comment plus its replies.
            postAdapter.commentCount--
            var commentIndex = 0
            // Renumbers index from 0 in list order, over rows that carry a commentListItem and
            // whose itemType is not 9.
            for (wrapper in postAdapter.data) {
                if (wrapper.itemType != 9 && wrapper.commentListItem != null) {
                    wrapper.commentListItem?.index = commentIndex
                    commentIndex++
                }
            }
            postAdapter.data.forEachIndexed { index, wrapper ->
                if (wrapper.itemType == PostDetailListItemWrapper.TYPE_COMMENT_TITLE) {
                    val data = wrapper.commentListModel?.data
                    if (data != null) {
                        val remaining = data.total - deletedCount
                        wrapper.commentListModel?.data?.total = if (remaining >= 0) remaining else 0
                        postAdapter.notifyItemChanged(index)
                        // This return leaves onEventDeleteComment itself, so only the first title
                        // row with data is changed and redrawn.
                        return
                    }
                }
            }
        }
    }

    /**
     * Marks the author followed on every provider item whose aid equals the event's timestamp,
     * then redraws the provider's whole list. Nothing happens when that list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(timestampEvent: TimestampEvent) {
        val adapter = getPostAdapter().itemProvider.adapter
        if (!adapter.data.isNullOrEmpty()) {
            for (item in adapter.data) {
                val itemData = item.itemData
                if (itemData != null && itemData.aid == timestampEvent.timestamp) {
                    item.itemData?.author?.follow_status = true
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Forwards to the static followUserStatusChangedCallback, whose default does nothing.
     */
    fun onFollowUserStatusChanged() {
        followUserStatusChangedCallback.invoke()
    }

    /**
     * The work is PostDetailLambda kind 6, posted through runOnUiThread, which runs it at once
     * when already on the main thread. It is skipped while the activity is finishing.
     */
    override fun onLoginSuccess(userId: String?, serviceToken: String?, extra: String?) {
        val binding = getBinding()
        val loginAction = PostDetailLambda(this, 6)
        if (binding != null && !isFinishing) {
            runOnUiThread { loginAction() }
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh first shifts the stamp view up by the current scroll offset and detaches
        // the stamp scroll listener.
        val computeVerticalScrollOffset = getBinding().recyclerView.computeVerticalScrollOffset()
        getBinding().stampView.translationY = -computeVerticalScrollOffset.toFloat()
        getBinding().recyclerView.removeOnScrollListener(scrollListener)
        // All paging state (target comment, both cursors, the first-page and end flags) is reset
        // and load-more is re-enabled before the detail reloads. With aid -1 no reload starts, but
        // the accessibility announcement still runs.
        if (aid != -1L) {
            getViewModel().commentId = ""
            getViewModel().sourceFirstId = ""
            getViewModel().commentCursor = ""
            val viewModel = getViewModel()
            viewModel.replyCursor = ""
            viewModel.isFirstPage = true
            getViewModel().isLoadEnd = false
            getPostAdapter().loadMoreModule.loadMoreComplete()
            getPostAdapter().loadMoreModule.isEnableLoadMore = true
            getViewModel().loadPostDetail(aid, false)
        }
        getBinding().refreshLayout.announceForAccessibility(getString(com.mi.global.bbslib.commonui.R.string.str_des_refreshing))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onThemeChanged(isNightMode: Boolean) {
        super.onThemeChanged(isNightMode)
        getPostAdapter().notifyDataSetChanged()
    }

    /**
     * The static delete hook runs first, then the activity finishes.
     */
    fun onThreadDeleted() {
        deleteThreadCallback.invoke()
        finish()
    }

    fun toggleThumb() {
        showLoadingDialog()
        // The body is {"aid": aid, "action": !isThumbed}, so with isThumbed false it sends action
        // true. isThumbed is not changed here. The answer arrives through thumbResult, observed by
        // onPostThumbed, after the loading dialog has been shown.
        val body: RequestBody = JSONObject().put("aid", aid).put("action", !isThumbed).toString().toRequestBody(MediaTypes.jsonMediaType)
        val viewModel = getViewModel()
        viewModel.thumbPost(body)
    }

    /**
     * The reply bar's third view shows the count as plain text, and PostDetailIconUtils picks its
     * icon from liked and likeCount.
     */
    fun updateThumbView(likeCount: Int, liked: Boolean) {
        val thumbView: TextView = getBinding().replyBar.thirdView as CompoundDrawableTextView
        thumbView.text = likeCount.toString()
        PostDetailIconUtils.applyLikeIcon(thumbView, liked, likeCount, true)
    }

    /**
     * Stores both callbacks and the item in CommentPostViewModel, so the deleteResultData and
     * reportResultData observers can pass the matching callback to onCommentResult. The menu's
     * auth takes delete from can_delete, a fixed false second flag and manage from can_manage.
     * show fills the popup first. The popup then closes if it is already open and otherwise
     * anchors at v, so a second tap shuts it.
     */
    fun showCommentMenuPop(
        v: View,
        data: CommentListModel.Data.CommentItem,
        deleteCallback: Function0<*>,
        reportCallback: Function0<*>,
        allowCopy: Boolean = false
    ) {
        getCommentPostViewModel().reportCallback = reportCallback
        getCommentPostViewModel().deleteCallback = deleteCallback
        getCommentPostViewModel().commentItem = data
        val auth = DiscoverListModel.Data.Record.Auth(
            data.permission.can_delete,
            false,
            data.permission.can_manage
        )
        val commentMenuPopup = commentMenuPopupLazy
        (commentMenuPopup.value as CommentMenuPopup).show(auth, data.comment_user_id, allowCopy, data.comment_text)
        if ((commentMenuPopup.value as CommentMenuPopup).popupWindow.isShowing) {
            (commentMenuPopup.value as CommentMenuPopup).dismiss()
        } else {
            (commentMenuPopup.value as CommentMenuPopup).showAt(v)
        }
    }

    /**
     * Nothing opens unless mustLogin runs the block. The editor's result goes to
     * PostDetailResultHandler kind 0.
     */
    fun showReplyPostDialog(commentId: String? = null, replyToUsername: String = "") {
        mustLogin {
            val dialog = replyPostDialogLazy.value as ReplyPostDialog
            dialog.replyCallback = PostDetailResultHandler(this, 0)
            dialog.show(commentId, replyToUsername)
        }
    }

    fun thumbComment(body: RequestBody, callback: Function0<*>) {
        // verifyCallback is assigned before verifyImage starts, so the caller's callback is
        // already in place when the result arrives.
        mustLogin { commentViewModel.verifyCallback = { callback() }; commentViewModel.verifyImage(UserCache.getCsrfToken(), body) }
    }

    fun toggleFollowForum(boardId: Int, collect: Int, board: ForumListModel.Data.ForumListItem.Board) {
        mustLogin { forumListViewModel.collectBoard(boardId, collect, board) }
    }

    /**
     * Dispatches on the payload type. A map carries a new nickName and headUrl, a FeedSignal
     * reloads comments from an empty cursor, a UserBlockedItem triggers a full onRefresh, and a
     * FeedListItem is handled by its type code. Other payloads are ignored.
     */
    override fun update(observable: Observable?, obj: Any?) {
        if (obj is MutableMap<*, *>) {
            // Calling toString on a missing key yields the text "null", which is then written into
            // the items.
            val nickName = obj["nickName"].toString()
            val headUrl = obj["headUrl"].toString()
            val adapter = getPostAdapter().itemProvider.adapter
            if (!adapter.data.isNullOrEmpty()) {
                adapter.data.forEachIndexed { index, item ->
                    if (!PostDetailItemProvider.isOtherUser(item.itemData?.user_id)) {
                        item.itemData?.author?.head_url = headUrl
                        item.itemData?.author?.author_name = nickName
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        } else if (obj is FeedSignal) {
            getViewModel().commentCursor = ""
            getViewModel().loadComments()
        } else if (obj is UserBlockedItem) {
            onRefresh()
        } else if (obj is FeedListItem) {
            val type = obj.type
            val itemAid = obj.aid
            // Type 0 removes the row by aid. Types 3 and 4 update its score with true and false,
            // type 2 applies seal info from stampData, and type 5 applies pin results. Other codes
            // do nothing.
            if (type == 0) {
                getPostAdapter().itemProvider.removeItemByAid(itemAid)
            } else {
                val totalScore = obj.totalScore
                if (type == 3) {
                    getPostAdapter().updateRecordScore(itemAid, true, totalScore)
                } else if (type == 4) {
                    getPostAdapter().updateRecordScore(itemAid, false, totalScore)
                } else if (type == 2) {
                    val stampData = obj.stampData
                    if (stampData != null) {
                        getPostAdapter().updateSealInfo(stampData.stampId, stampData.aid)
                    }
                } else if (type == 5) {
                    val pinResult = obj.pinResultData
                    if (pinResult != null) {
                        val model = shortContentDetail
                        if (model != null) {
                            val data = model.data
                            if (data != null && pinResult.aid == data.aid) {
                                // Only pins with isSuccess are kept, and associateBy keeps the
                                // last pin for a repeated id. Board pins are matched against the
                                // first board only, by board_id as a string, and take
                                // forumExpireTime. Topic pins take topExpireTime.
                                val pinList = pinResult.pinListData
                                // topType 1 pins a board, topType 2 pins a topic
                                val boardPins = pinList
                                    ?.filter { it.isSuccess && it.topType == 1 }
                                    ?.associateBy { it.boardId }
                                    ?: emptyMap()
                                val firstBoard = data.board?.firstOrNull()
                                if (firstBoard != null && boardPins.isNotEmpty()) {
                                    val pin = boardPins[firstBoard.board_id.toString()]
                                    if (pin != null) {
                                        firstBoard.is_top = pin.isTop
                                        firstBoard.expire_time = pinResult.forumExpireTime
                                    }
                                }
                                val topicPins = pinList
                                    ?.filter { it.isSuccess && it.topType == 2 }
                                    ?.associateBy { it.topicId }
                                    ?: emptyMap()
                                val topics = data.topics
                                if (!topics.isNullOrEmpty() && topicPins.isNotEmpty()) {
                                    for (topic in topics) {
                                        val pin = topicPins[topic.topic_id.toString()]
                                        if (pin != null) {
                                            topic.is_top = pin.isTop
                                            topic.expire_time = pinResult.topExpireTime
                                        }
                                    }
                                }
                                // The post counts as top (is_top 1) when its first board or any of
                                // its topics is top. For example, a board that is not top with one
                                // of three topics top gives 1, and no top topic gives 0.
                                val isBoardTop = firstBoard?.is_top == true
                                val topTopicCount = topics?.count { it.is_top == true } ?: 0
                                if (!isBoardTop && topTopicCount <= 0) {
                                    data.is_top = 0
                                } else {
                                    data.is_top = 1
                                }
                            }
                        }
                        // Apart from the model update, the first adapter row with the same aid
                        // receives the pin result through PinHelper. The return then ends update
                        // in either case.
                        val wrapper = getPostAdapter().data.firstOrNull { it.itemData?.aid == pinResult.aid }
                        if (wrapper?.itemData == null) {
                            return
                        }
                        val itemData = wrapper.itemData
                        if (itemData != null) {
                            PinHelper.applyPinResult(pinResult, itemData)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * This and onLogout are empty, so an invalid token or a logout leaves the screen as it is.
     */
    fun onInvalidAuthorToken() {}

    override fun onLogout() {}
}
