/*
 * Shows an event detail page: a swipe-to-refresh list fed by PostDetailViewModel, a bottom bar
 * that opens a reply editor, and views, an adapter and loaders that are built lazily. onCreate
 * reads the ids from the intent, wires the list and the adapter callbacks, logs a page view and
 * starts the first detail load. It then routes each view-model LiveData to an XfcActDetailCallback
 * chosen by index. Refresh and load-more share the view model's afterToken and the adapter's
 * load-more switch. Login changes rerun an initializer action, and leaving after a like change
 * broadcasts the card's like and want-to-go counts over EventBus.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.ImageModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.EventParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CompoundDrawableTextView
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import com.tencent.mmkv.MMKV
import app.ui.binding.EmptyStateBinding
import events.XfcActivityNotifyEvent
import org.greenrobot.eventbus.EventBus
import forum.adapter.PostDetailAdapter
import com.mi.global.bbslib.commonbiz.model.XfcDetailListItemWrapper
import app.talvozo.PageRegistry
import router.RouteNavigator

@Route(path = "/forum/xfcActivityDetail")
class XfcActDetailActivity : Hilt_XfcActDetailActivity(), SwipeRefreshLayout.OnRefreshListener, LoginStateListener {

    /**
     * Each lazy field runs XfcActDetailInitializer with its own index on first access. The typed
     * getters further down cast those results, so each index and its cast must stay paired.
     */
    val binding = lazy(XfcActDetailInitializer(this, 2))

    /**
     * These view models are scoped to this activity, so any fragment hosted here that asks for
     * activityViewModels<PostDetailViewModel>() gets this same instance.
     */
    val activityViewModel by viewModels<PostDetailViewModel>()
    val commentViewModel by viewModels<CommentPostViewModel>()

    val adapter = lazy(XfcActDetailInitializer(this, 3))

    /**
     * Every use of this lazy value casts it to ReplyPostDialog, so initializer index 4 must return
     * one.
     */
    val postListView = lazy(XfcActDetailInitializer(this, 4))

    /** The reply editor and the view model that keeps its draft (onInputPub). */
    val replyPostDialog: ReplyPostDialog get() = postListView.value as ReplyPostDialog
    val viewModel: PostDetailViewModel get() = activityViewModel
    /** The comment a reply goes to (null: the event post). */
    var replyTargetId: String? = null
    /** Comments limited to members, except on a comment event (onInputPub refuses the editor). */
    var isCommentOnly = false
    var isCommentEvent = false

    /**
     * onDestroy reads this flag to decide whether to broadcast the activity card's state, and
     * clears it afterwards.
     */
    var likeChanged = false
    val userViewModel by viewModels<ImageViewModel>()

    val pageLoader = lazy(XfcActDetailInitializer(this, 5))

    /**
     * This ActivityClickHandler serves as the adapter's load-more listener; onCreate builds a
     * separate instance to handle item child clicks.
     */
    val loadMoreListener = ActivityClickHandler(this)

    val xfcCallback = XfcActDetailCallback(this, 0)

    /**
     * Pull-to-refresh clears afterToken and reloads the detail under the view model's loading
     * wrapper. It also switches off the adapter's load-more, which is not switched back on in this
     * method.
     */
    override fun onRefresh() {
        val detailViewModel = activityViewModel
        detailViewModel.afterToken = ""
        detailViewModel.launchWithLoading { detailViewModel.loadPostDetail() }
        adapterPost.loadMoreModule.isEnableLoadMore = false
    }

    fun onInvalidAuthorToken() {
    }

    var needsRefresh = false
    var hasLoaded = false
    /**
     * Page name for this screen; the same string is sent as the page type in the page-view event.
     */
    override fun initCurrentPage(): String {
        return "xfc_activity"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 9999 is handled; a cancel or any other request code
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                9999 -> {
                    val selectedImages =
                        data?.getParcelableArrayListExtra<Parcelable>("data")
                    selectedImages?.let {
                        // With more than one item, those with a non-null imageUrl move to the
                        // front. The sort is stable, so [a(null), b(url), c(null), d(url)] becomes
                        // [b, d, a, c]. Every element is cast to ImageModel, so any other
                        // Parcelable here throws. The list is then handed to the reply editor.
                        if (selectedImages.size > 1) {
                            selectedImages.sortWith(compareByDescending { (it as ImageModel).imageUrl != null })
                        }
                        (postListView.value as ReplyPostDialog).addSelectedImages(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to the binding inflates it here; every later access reuses that same
        // instance.
        setContentView(activityBinding.root)
        RouteNavigator.getInstance()
        RouteNavigator.inject(this)

        // Missing extras default to 0. The xfcActId extra becomes topicId, which the page-view
        // event and the EventBus notice both reuse, and the xfcId extra is stored as commentPage.
        activityViewModel.postAid = intent.getLongExtra("aid", 0L)
        activityViewModel.topicId = intent.getLongExtra("xfcActId", 0L)
        activityViewModel.commentPage = intent.getIntExtra("xfcId", 0)
        // Inside this block, the fourth view of the bottom bar opens the reply editor with no
        // comment id.
        with(activityBinding) {
            titleBar.setLeftTitle(R.string.str_event_tab_title)
            (itemBinding.fourthView as CommonTextView).setOnClickListener {
                showReplyPostDialog()
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@XfcActDetailActivity)
                // Clearing itemAnimator makes item changes redraw without animation.
                itemAnimator = null
            }
            refreshLayout.apply {
                setColorSchemeResources(*getSwipeRefreshColorRes())
                setOnRefreshListener(this@XfcActDetailActivity)
            }
            // The load-more listener is attached before the adapter is set on the list. The
            // adapter gets XfcActCallback index 2 for comment actions and index 1 for item clicks.
            adapterPost.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
            recyclerView.adapter = adapterPost
            adapterPost.commentActionCallback = XfcActCallback(this@XfcActDetailActivity, 2)
            adapterPost.itemClickCallback = XfcActCallback(this@XfcActDetailActivity, 1)
            adapterPost.setOnItemChildClickListener(ActivityClickHandler(this@XfcActDetailActivity))
        }
        with(activityBinding.itemBinding) {
            // When logged in, the avatar and its pendant come from values cached in MMKV;
            // otherwise the default avatar is shown. The third bar view is hidden in both cases.
            val login = isLogin()
            val avatarView = secondView as AvatarFrameView
            if (login) {
                avatarView.loadAvatar(
                    MMKV.defaultMMKV().decodeString("key_user_avatar", ""),
                    MMKV.defaultMMKV().decodeString("key_user_avatar_pendant", "")
                )
            } else {
                avatarView.setAvatarDefault()
            }
            (thirdView as CompoundDrawableTextView).visibility = View.GONE
        }

        // page view event of the activity detail page
        val homePages = PageRegistry.homePages
        val currentPage = currentPage
        val sourceLocationPage = sourceLocationPage
        val xfcActivityId = activityViewModel.topicId
        // The page-view event carries the page type, a fixed tip value, the source page and the
        // event's topicId.
        val params = EventParams(25)
        AnalyticsTracker.addPageType(params, "xfc_activity")
        AnalyticsTracker.addTipParams(params, "1222.76.0.1.40830")
        params.put(sourceLocationPage, "source_location")
        params.put(xfcActivityId, "xfc_activity_id")
        AnalyticsTracker.trackEvent("page_view", params.build())

        // The first load clears afterToken the same way onRefresh does, but uses launch rather
        // than launchWithLoading.
        val detailViewModel = activityViewModel
        detailViewModel.afterToken = ""
        detailViewModel.launch { detailViewModel.loadPostDetail() }
        // Each observer builds a fresh XfcActDetailCallback whose index picks the handler. All
        // observers are tied to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed.
        commonViewModel.loadingState.observe(this, Observer { XfcActDetailCallback(this, 0)(it) })

        commentViewModel.loading.observe(this, Observer { XfcActDetailCallback(this, 1)(it) })

        activityViewModel.detailLiveData.observe(this, Observer { XfcActDetailCallback(this, 2)(it) })
        activityViewModel.commentsLiveData.observe(this, Observer { XfcActDetailCallback(this, 3)(it) })
        activityViewModel.replyLiveData.observe(this, Observer { XfcActDetailCallback(this, 4)(it) })
        userViewModel.uploadResult.observe(this, Observer { XfcActDetailCallback(this, 5)(it) })
        commentViewModel.postResultData.observe(this, Observer { XfcActDetailCallback(this, 6)(it) })
        commentViewModel.likeResultData.observe(this, Observer { XfcActDetailCallback(this, 7)(it) })
        activityViewModel.likeLiveData.observe(this, Observer { XfcActDetailCallback(this, 8)(it) })

        activityViewModel.followLiveData.observe(this, Observer { XfcActDetailCallback(this, 9)(it) })
    }

    /**
     * The reply editor opens only through mustLogin. With no commentId, it opens without a target
     * comment.
     */
    fun showReplyPostDialog(commentId: String? = null, replyToUsername: String = "") {
        mustLogin { (postListView.value as ReplyPostDialog).show(commentId, replyToUsername) }
    }

    /**
     * Both getters read their lazy value, so the first call builds it, and a wrong initializer
     * result fails here with ClassCastException.
     */
    val activityBinding: EmptyStateBinding
        get() = binding.value as EmptyStateBinding

    val adapterPost: PostDetailAdapter
        get() = adapter.value as PostDetailAdapter

    override fun onDestroy() {
        // This runs only after a like change. It finds the first item of type 200 and, if that
        // item carries data, posts its like and want-to-go state with topicId, sending null flags
        // as false. All of this happens before super.onDestroy.
        if (likeChanged) {
            // item type 200 is the activity card
            val postItem = adapterPost.data.find {
                it.itemType == 200
            } as? XfcDetailListItemWrapper
            val xfcItem = postItem?.data
            if (xfcItem != null) {
                EventBus.getDefault().post(
                    XfcActivityNotifyEvent(
                        activityViewModel.topicId,
                        xfcItem.isLiked ?: false,
                        xfcItem.likeCnt,
                        xfcItem.isWantGo ?: false,
                        xfcItem.wantCnt
                    )
                )
            }
            likeChanged = false
        }
        super.onDestroy()
    }

    override fun onLoginSuccess(
        openId: String ?,
        openType: String ?,
        extraArgs: String ?
    ) {
        // Runs initializer action 1 unless the activity is finishing. runOnUiThread runs it at
        // once when already on the main thread and posts it there from any other thread.
        val currentBinding = activityBinding
        val action = XfcActDetailInitializer(this, 1)
        if (currentBinding != null && !isFinishing) {
            runOnUiThread { action() }
        }
    }

    override fun onLogout() {
        // Uses the same guard and thread handling as onLoginSuccess, but with initializer action
        // 0.
        val currentBinding = activityBinding
        val action = XfcActDetailInitializer(this, 0)
        if (currentBinding != null && !isFinishing) {
            runOnUiThread { action() }
        }
    }
}
