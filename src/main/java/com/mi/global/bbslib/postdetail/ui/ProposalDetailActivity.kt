/*
 * Shows one proposal's detail screen as a single list: the proposal body with its status timeline,
 * section headers, related posts in several layouts, a load-more bar and comments, all taken from
 * ProposalDetailViewModel.items. onCreate wires the comment bar and builds the OneAdapter with one
 * item module per model class. It then registers observers whose updates either reset the adapter
 * to the view model's items or reload the detail, and starts the first detail and related-post
 * loads. Row clicks record clickedPosition before opening a post, so later answers such as a
 * hidden post can remove the right row. Between onCreate and onDestroy the activity also listens
 * to FeedEvents and FeedSignal, removing rows or refreshing comments when they report changes.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.extentions.FollowStateCallback
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.ui.CommonActionCallback
import com.mi.global.bbslib.postdetail.view.MoreDialog
import kotlin.jvm.internal.Ref
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import feed.FeedSignal
import com.mi.global.bbslib.commonui.SpaceItemDecoration
import com.idanatz.oneadapter.OneAdapter
import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.extentions.applyThemeColors
import com.mi.global.bbslib.commonbiz.extentions.dp
import com.mi.global.bbslib.commonbiz.extentions.mirrorForRtl
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonbiz.itemmodels.BoardItem
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeaderModel
import com.mi.global.bbslib.commonbiz.model.MoreModel
import com.mi.global.bbslib.commonbiz.model.NewMultiPicsModel
import com.mi.global.bbslib.commonbiz.model.NewNoPicsModel
import com.mi.global.bbslib.commonbiz.model.NewOnePicModel
import com.mi.global.bbslib.commonbiz.model.NewUnSupportedModel
import com.mi.global.bbslib.commonbiz.model.NewVideosModel
import com.mi.global.bbslib.commonbiz.model.ProposalContentModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.YoutubeUtils
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonui.AvatarFrameView
import app.resources2.ColorResources
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CompoundDrawableTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverImageGridAdapter
import com.mi.global.bbslib.postdetail.adapter.TimelineHorizontalAdapter
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import com.mi.global.bbslib.postdetail.vm.ProposalDetailViewModel
import com.tencent.mmkv.MMKV
import databinding.ActivityProposalDetailBinding
import app.binding.DiscoverListItemHeaderBinding
import databinding.PdDiscoverListItemMultiPicsBinding
import databinding.PdDiscoverListItemNoPicBinding
import databinding.PdDiscoverListItemOnePicBinding
import databinding.PdDiscoverListItemVideoBinding
import databinding.PdProposalcontentLayoutBinding
import databinding.PhoneModelTagBinding
import feed.CommentListItem
import feed.FeedListItem
import feed.UserBlockedItem
import org.json.JSONObject
import text.ContentTextParser
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import app.timeline.TimelineAttributes
import app.timeline.TimelineModel
import app.timeline.TimelineStatus
import java.util.Observable
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CornerUtils
import feed.FeedEvents

/**
 * ARouter opens this screen under /proposal/info. Callers put the proposal id into the long extra
 * proposal_id, which every load here reads; a missing extra reads as 0 and no request is made.
 */
@Route(path = "/proposal/info")
class ProposalDetailActivity: Hilt_ProposalDetailActivity(), SwipeRefreshLayout.OnRefreshListener {

    //变量声明
    private val gridSpaceLazy by lazy { CommonUtils.dpToPx(this, 14f) }
    /**
     * Inflated on first access, which onCreate makes by passing its root view to setContentView,
     * so every view reached through binding exists from then on.
     */
    val binding by lazy { ActivityProposalDetailBinding.inflate(layoutInflater) }
    /**
     * Spacing between cells of the three-column picture grid in PicsPostItem.
     */
    private val gridSpace by lazy { CommonUtils.dpToPx(this, 1f) }
    /**
     * Assigned in onCreate; the observers, removeCommentItem, updateCommentItem and update() all
     * use it, so none of them may run before onCreate has built it.
     */
    lateinit var adapter: OneAdapter
    /**
     * Scoped to this activity by the viewModels delegate, so its items and LiveData outlive a
     * configuration change and the observers registered in onCreate see the existing state.
     */
    val proposalViewModel by viewModels<ProposalDetailViewModel>()
    /**
     * Forced during construction, because the registerForActivityResult initializer below reads it
     * while the activity's properties are being set up.
     */
    private val resultContract by lazy { ProposalDetailResultContract(this) }
    /** The status stamps (the menu's stamp entry shows them, ProposalDetailLazyProvider kind 10), built on first use. */
    val stampDialogLazy = lazy { ProposalDetailLazyProvider(this, 8)() as ShareDialog2 }
    /** The moderator's menu (the title bar's stamp button shows it): the stamp entry and the reset. */
    val stampDialog by lazy { ProposalDetailLazyProvider(this, 7)() as ShareDialog2 }
    /** The menus' entries (ProposalDetailLazyProvider kinds 2-6), which ProposalDetailCallback kind 4 lists by permission. */
    val statusMenuItem = lazy { ProposalDetailLazyProvider(this, 2)() as HeaderItemModel }
    val createdItem = lazy { ProposalDetailLazyProvider(this, 3)() as HeaderItemModel }
    val projectedItem = lazy { ProposalDetailLazyProvider(this, 4)() as HeaderItemModel }
    val developingItem = lazy { ProposalDetailLazyProvider(this, 5)() as HeaderItemModel }
    val finishedItem = lazy { ProposalDetailLazyProvider(this, 6)() as HeaderItemModel }
    /**
     * Gives Java callers the name proposalViewModelOf, since the property's own JVM getter
     * getProposalViewModel already takes the plain name.
     */
    @JvmName("proposalViewModelOf")
    fun getProposalViewModel() = proposalViewModel
    /** The shown proposal's id (the screen's extra). */
    val proposalId: Long get() = intent.getLongExtra("proposal_id", 0L)
    /**
     * Registered as a property initializer so the registration happens before the activity starts,
     * as the activity-result API requires. Each launch passes a post's aid, and the answer goes to
     * PostUpdateResultCallback.
     */
    private val activityResultLauncher = registerForActivityResult(resultContract, PostUpdateResultCallback())
    /** Opens a listed post's detail, whose answer updates the row (as a row click does). */
    fun openPostDetail(aid: Long) = activityResultLauncher.launch(aid)
    /**
     * Adapter position of the last clicked row or more bar; -1 means none, which makes the
     * hide-result observer report failure instead of removing a row. It is not reset after a
     * removal.
     */
    var clickedPosition = -1
    /**
     * update() removes a deleted post's row only when that post's aid is above 0 and equals this
     * value. With the starting value of 0, that check never matches.
     */
    var currentAid = 0L
    /** The shown proposal's id (its intent extra), for the comment reloads. */
    var postId = 0L
    /** The comment bar under the proposal (its avatar, hint and comment button). */
    lateinit var commentBarBinding: databinding.PdCommentBarBinding
    /**
     * Null means a sent comment belongs to the proposal itself; isPostComment depends on this.
     */
    var jsonData: JSONObject? = null
    /** The comment sent went to a listed post (ProposalDetailCallback2 kind 0 keeps it in jsonData), not to the proposal. */
    val isPostComment: Boolean get() = jsonData != null
    /**
     * Top and bottom margin given to a post's topic tags in showTopicTags.
     */
    private val topMarginLazy by lazy { CommonUtils.dpToPx(this, 12f) }
    /**
     * Width of a video cover and of the expandable post text: the screen width minus 17dp. On a
     * 1080px-wide screen at density 3 that is 1080 - 51 = 1029px.
     */
    private val videoCoverWidth by lazy { resources.getDisplayMetrics().widthPixels - CommonUtils.dpToPx(this, 17f) }

    //函数声明
    private fun loadData() {
        // Reloads the whole detail. The result arrives through proposalInfo, whose observers stop
        // the refresh spinner and reset the list. Pull-to-refresh and the delete, follow and block
        // observers all come back here.
        val detailId = intent.getLongExtra("proposal_id", 0L)
        if (detailId != 0L) {
            proposalViewModel.loadProposalDetail(detailId.toString())
        }
    }

    /**
     * Requests the next page of comments for the intent's proposal. The answer arrives through
     * moreCommentList, whose observer resets the adapter to the full items list.
     */
    fun appendMoreCommtents() {
        val proposalId = intent.getLongExtra("proposal_id", 0L)
        if (proposalId != 0L) {
            proposalViewModel.loadMoreComments(proposalId.toString())
        }
    }

    /**
     * Called from the related-posts more bar. The next page arrives through relatePostList, which
     * resets the adapter items the same way.
     */
    private fun appendMoreRelatePosts() {
        val proposalId = intent.getLongExtra("proposal_id", 0L)
        if (proposalId != 0L) {
            proposalViewModel.loadMoreRelatePosts(proposalId.toString())
        }
    }

    /**
     * Acts only for help posts (is_help == 1). The normal footer is made INVISIBLE, so it keeps
     * its space, while the help footer with its own counters and more menu is shown.
     */
    private fun helpPostFooter(view: View, record: DiscoverListModel.Data.Record, metadata: Metadata) {
        if (record.is_help == 1) {
            view.findViewById<AppCompatImageView>(ViewIds.ivHelpSign).visibility = View.VISIBLE
            view.findViewById<View>(ViewIds.footer).visibility = View.INVISIBLE
            view.findViewById<View>(ViewIds.helpFooter).visibility = View.VISIBLE
            view.findViewById<View>(ViewIds.linkView)?.visibility = View.GONE
            // Captured at bind time, so the more dialog's hide callback reports the row this view
            // was bound to.
            val position = metadata.position
            val likeNumberText = view.findViewById<CommonTextView>(ViewIds.discoverListItemFooterLikeNumberText)
            val repliesNumberText = view.findViewById<CommonTextView>(ViewIds.discoverListItemFooterRepliesNumberText)
            // Joins a count and a localized word, e.g. like_cnt 12 gives "12" followed by the
            // str_help_item_likes text.
            likeNumberText.text = "${record.like_cnt} ${resources.getString(StringResourceIds.str_help_item_likes)}"
            repliesNumberText.text = "${record.comment_cnt} ${resources.getString(StringResourceIds.str_help_item_replies)}"
            val replyText = view.findViewById<View>(ViewIds.discoverListItemFooterReplyText)
            // Replying requires login; ProposalLoginAction kind 2 runs with the record once login
            // is done.
            replyText.setOnClickListener { mustLogin(ProposalLoginAction(2, record, this)) }
            AccessibilityUtils.setButtonRole(replyText)
            val moreView = view.findViewById<ImageView>(ViewIds.list_item_more)
            AccessibilityUtils.setButtonRole(moreView)
            moreView.setOnClickListener {
                // Opens the more dialog for the record; its hide, once confirmed, hides the post
                // (CommonActionCallback kind 5, which keeps the row's position for the answer).
                val dialog = MoreDialog(0)
                dialog.parseData(record)
                dialog.onLoginCallback = { CommonActionCallback(this, position, record, 5)() }
                dialog.show(supportFragmentManager, "moreDialog")
            }
        }
    }

    private fun showCommonHeader(
        header: DiscoverListItemHeaderBinding,
        record: DiscoverListModel.Data.Record,
        metadata: Metadata
    ) {
        // Fills the author header shared by every post layout: the name as HTML, the time, the
        // avatar with its pendant, and a follow button whose look and visibility depend on the
        // follow state and the signed-in user.
        val followBtn = header.discoverListItemHeaderFollowBtn
        val headUrl = record.author?.head_url
        val pendantUrl = record.author?.avatar_pendant_url
        header.divider.visibility = View.GONE
        val timeText = header.subtitle
        (timeText.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
        timeText.text = record.create_time_format
        record.author?.author_name?.let {
            header.discoverListItemHeaderTitle.text = CommonUtils.fromHtmlCompat(it)
        }
        val avatar = header.discoverListItemHeaderImg
        avatar.setAvatar(headUrl, pendantUrl)
        AccessibilityUtils.setButtonRole(avatar)
        // Both branches open the same user-center route; only the userId extra differs.
        avatar.setOnClickListener {
            // The stored user id is compared with the post author; the author's id is passed only
            // for another user, otherwise the own user center opens.
            if (MMKV.defaultMMKV().decodeString("key_user_id", "") != record.user_id) {
                ARouter.getInstance().build("/me/userCenter").withString("userId", record.user_id).navigation()
            } else {
                ARouter.getInstance().build("/me/userCenter").navigation()
            }
        }
        // A follow_status that is null or false is drawn as the follow button with its background
        // shape; only true shows the plain following text.
        if (record.author?.follow_status == true) {
            followBtn.setTextColor(ContextCompat.getColor(followBtn.context, ColorResources.followingBtTextColor))
            followBtn.setBackgroundResource(0)
            followBtn.setText(StringResourceIds.str_following)
        } else {
            followBtn.setTextColor(ContextCompat.getColor(followBtn.context, ColorResources.followBtTextColor))
            followBtn.setBackgroundResource(DrawableIds.pd_follow_btn_shape)
            followBtn.setText(StringResourceIds.str_follow)
        }
        val userId = record.user_id
        var showFollow = true
        // A signed-out viewer always sees the button. When signed in, it is hidden only if the
        // post has a non-blank user id equal to the stored key_user_id, e.g. both "42".
        if (AccountSessionManager.isLoggedIn()) {
            // The follow button is hidden on the current user's own posts.
            val currentUserId = MMKV.defaultMMKV().decodeString("key_user_id", "")
            showFollow = !(!userId.isNullOrBlank() && currentUserId == userId)
        }
        followBtn.visibility = if (showFollow) View.VISIBLE else View.GONE
        AccessibilityUtils.setButtonRole(followBtn)
        followBtn.setOnClickListener {
            val userId = record.user_id
            // Blank or null user ids skip the follow action entirely.
            if (!userId.isNullOrBlank()) {
                // The follow status is wrapped in a mutable reference so the task run after
                // login can read and update it.
                val expFollow = Ref.ObjectRef<Boolean?>()
                expFollow.element = record.author?.follow_status
                mustLogin {
                    // Follows when the current state is false or unknown (type 1) and unfollows
                    // only when it is exactly true (type 0).
                    val followType = if (expFollow.element != true) 1 else 0
                    // The request sends the CSRF token from UserCache. FollowStateCallback
                    // receives the record, the shared reference and the row metadata, and
                    // followResult's observer then reloads the detail.
                    commonViewModel.followUser(
                        userId,
                        followType,
                        UserCache.getCsrfToken(),
                        FollowStateCallback(record, expFollow, this, metadata)
                    )
                }
            }
        }
    }

    /**
     * Chooses the post text. PC rich-text posts show the title in bold followed by the summary,
     * parsed as HTML. Other posts show text_content through ContentTextParser, and the view stays
     * GONE when that text is null or blank.
     */
    private fun showContent(view: ExpandableTextView, record: DiscoverListModel.Data.Record, metadata: Metadata) {
        // Sets the view's width to the video cover width before any text is given to it.
        view.initWidth(videoCoverWidth)
        if (record.isPCRichText) {
            val text = "<b>${record.title}</b> ${record.summary}"
            view.visibility = View.VISIBLE
            view.setOriginalText(CommonUtils.fromHtmlCompat(text))
        } else {
            view.visibility = View.GONE
            val textContent = record.text_content
            if (!textContent.isNullOrBlank()) {
                view.visibility = View.VISIBLE
                view.setOriginalText(ContentTextParser.parse(textContent))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The lazy binding is inflated here, so the comment bar and recycler view below exist from
        // this point.
        setContentView(binding.rootView)

        // Both observables call update() with feed changes until onDestroy removes this activity
        // from them.
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)

        val dialogViewBinding = binding.commentBar
        commentBarBinding = dialogViewBinding
        val isLoginCheck = isLogin()
        // A signed-in user sees their stored avatar and pendant in the comment bar; otherwise the
        // default avatar is set.
        if (isLoginCheck) {
            (dialogViewBinding.userAvatar as AvatarFrameView).setAvatar(
                MMKV.defaultMMKV().decodeString("key_user_avatar", ""),
                MMKV.defaultMMKV().decodeString("key_user_avatar_pendant", ""))
        } else {
            (dialogViewBinding.userAvatar as AvatarFrameView).setAvatarDefault()

        }
        (dialogViewBinding.commentHint as CompoundDrawableTextView).mirrorForRtl()

        // ProposalDetailClickListener kind 0 handles taps on the comment button.
        val listener = ProposalDetailClickListener(this, 0)
        (dialogViewBinding.commentButton as CommonTextView).setOnClickListener(listener)

        with(binding) {
            recyclerView.setPadding(0, 0, 0, 0)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            // Each module binds one model class, so ProposalDetailViewModel.items can mix proposal
            // content, headers, post variants, the more bar and comments in one list.
            adapter = OneAdapter(recyclerView) {
                itemModules += ProposalContentItem()
                itemModules += HeaderItem()
                itemModules += OnePicPostItem()
                itemModules += PicsPostItem()
                itemModules += ShortTxtPostItem()
                itemModules += VideoPostItem()
                itemModules += UnSupportedItem()
                itemModules += RelatePostMoreItem()
                itemModules += CommentEmptyItem()
                itemModules += CommentNoPicItem()
                itemModules += CommentPicsItem()
            }
            // A pull gesture calls onRefresh, which reloads the detail through loadData.
            refreshLayout.apply {
                applyThemeColors()
                setOnRefreshListener(this@ProposalDetailActivity)
            }
        }

        // Kept for the comment refreshes in update(); 0 when the extra is missing.
        postId = intent.getLongExtra("proposal_id", 0L)
        // proposalInfo has a second observer further down; this one ends the refresh spinner and
        // shows the rebuilt list.
        proposalViewModel.proposalInfo.observe(this) {
            binding.refreshLayout.isRefreshing = false
            adapter.setItems(proposalViewModel.items)
        }

        // Related posts, first comments and further comments each reset the adapter to the full
        // current items list instead of appending rows.
        proposalViewModel.relatePostList.observe(this) {
            adapter.setItems(proposalViewModel.items)
        }

        proposalViewModel.commentList.observe(this) {
            adapter.setItems(proposalViewModel.items)
        }

        proposalViewModel.moreCommentList.observe(this) {
            adapter.setItems(proposalViewModel.items)
        }

        // Deleting, following or blocking makes the page fetch the whole detail again.
        getViewModel().deleteResult.observe(this) {
            loadData()
        }

        commonViewModel.followResult.observe(this@ProposalDetailActivity) {
            loadData()
        }
        commonViewModel.blockResult.observe(this) {
            loadData()
        }
        // A hidden post leaves the list at the row its more dialog was opened on.
        commonViewModel.editContentResult.observe(this) {
            // Success needs code 0 and a recorded row. Any other code, or clickedPosition still at
            // -1, only shows the failure toast.
            if (it.code == 0 && clickedPosition >= 0) {
                removeCommentItem(clickedPosition)
                toast(StringResourceIds.str_content_hidden_success)
            } else {
                toast(StringResourceIds.str_content_hidden_failed)
            }
        }
        // A status the moderator stamped, the stamp menus by permission, a sent comment and its pictures.
        proposalViewModel.resultCode.observe(this) { ProposalDetailCallback(this, 3)(it) }
        proposalViewModel.proposalInfo.observe(this) { ProposalDetailCallback(this, 4)(it) }
        getViewModel().showComment.observe(this) { ProposalDetailCallback(this, 5)(it) }
        replyViewModel.uploadResult.observe(this) { ProposalDetailCallback(this, 6)(it) }
        // The detail and the first page of related posts are requested separately, and each answer
        // resets the list through its own observer.
        loadData()
        proposalViewModel.loadRelatePosts(postId.toString())


    }

    /**
     * Leaves both observables so they stop calling update() on a finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
    }


    /**
     * Binds related posts that carry a video: the shared header, content, help footer and tags,
     * plus a cover for the first video that opens the video detail screen. A tap on the row itself
     * records its position and opens the post through the result launcher.
     */
    inner class VideoPostItem : ItemModule<NewVideosModel>() {

        init {
            config {
                setLayoutResource(LayoutIds.pd_discover_list_item_video)
            }
            onCreate {
                // Adds 1dp on each side of every new row.
                it.rootView.setPadding(1.0f.dp, 0, 1.0f.dp, 0)
            }
            onBind { model, viewBinder, metadata ->

                bindVideo(model, viewBinder, metadata)
            }
            eventHooks += ClickEventHook<NewVideosModel>().apply {
                onClick { model, _, metadata ->
                    // Mark the clicked position.
                    clickedPosition = metadata.position
                    activityResultLauncher.launch(model.thread.aid)
                }
            }
        }

        /**
         * Only the first entry of video_info is used; with none, the cover keeps its recycled size
         * and image, and the title stays hidden.
         */
        private fun bindVideo(model: NewVideosModel, viewBinder: ViewBinder, metadata: Metadata) {
            val discoverItemBindFunction = viewBinder.bindings(PdDiscoverListItemVideoBinding::bind)
            val textView = discoverItemBindFunction.contentLayout.textContent as ExpandableTextView
            val boardTV = discoverItemBindFunction.forumLayout.tvForumName
            showCommonHeader(discoverItemBindFunction.header, model.thread, metadata)
            // Video rows cut the text at three lines, as picture rows do; text-only rows allow
            // five.
            textView.setMaxLines(3)
            showContent(textView, model.thread, metadata)
            helpPostFooter(viewBinder.rootView, model.thread, metadata)
            discoverItemBindFunction.hashTagGridView.showTopicTags(model.thread)
            discoverItemBindFunction.phoneModelTagView.showModelTag(model.thread)

            // Shows the first board's name, or an empty string when there is no board.
            boardTV.text = model.thread.board?.firstOrNull()?.board_name ?: ""

            val videoView = discoverItemBindFunction.rootView.findViewById<View>(ViewIds.videoView)
            val videoCover = videoView.findViewById<ImageView>(ViewIds.videoImg)
            val videoTitle = videoView.findViewById<TextView>(ViewIds.videoTitle)
            val videoPlay = videoView.findViewById<View>(ViewIds.videoPlay)
            val thread = model.thread
            val imgInfo = thread.video_info
            videoTitle.visibility = View.GONE
            CornerUtils.setRadius(videoCover, CommonUtils.dpToPx(videoView.context, 11.0f))
            if (imgInfo?.isNotEmpty() == true) {
                videoCover.layoutParams.width = videoCoverWidth
                // The cover keeps a fixed ratio: a width of 1029px gives a height of (1029 *
                // 0.592).toInt() = 609px.
                videoCover.layoutParams.height = (videoCoverWidth * 0.592f).toInt()

                var coverUrl = imgInfo[0].cover
                // An empty cover URL falls back to the YouTube thumbnail derived from the video
                // URL.
                if (TextUtils.isEmpty(coverUrl)) {
                    coverUrl = YoutubeUtils.getYoutubeThumbnailUrl(imgInfo[0].url)
                }

                videoCover.load(coverUrl)

                val url = imgInfo[0].url
                if (YoutubeUtils.isYoutubeUrl(url)) {
                    // Only YouTube links fetch a page title. When it arrives non-empty, it is
                    // shown and also written back into the model's video entry.
                    getHtmlDocTitle(imgInfo[0].url) { docTitle ->
                        val title = docTitle as String? ?: ""
                        if (title.length != 0) {
                            videoTitle.text = title
                            imgInfo[0].title = title
                            videoTitle.visibility = View.VISIBLE
                        }
                    }
                }
                // The cover and the play button share one listener that opens the video detail
                // with the post's aid, the current page name and the video URL.
                val clickListener = View.OnClickListener {
                    ARouter.getInstance().build("/post/videoDetail").withLong("aid", thread.aid)
                        .withString("sourceLocation", getCurrentPage()).withString("videoUrl", url)
                        .navigation()
                }
                videoCover.setOnClickListener(clickListener)
                videoPlay.setOnClickListener(clickListener)
                AccessibilityUtils.setButtonRole(videoPlay)
                AccessibilityUtils.setButtonRole(videoCover)
                (videoCover.layoutParams as ConstraintLayout.LayoutParams).topMargin = CommonUtils.dpToPx(this@ProposalDetailActivity,12f)
            }
        }
    }

    /**
     * Shows the unsupported-post layout as it is; binding sets nothing.
     */
    inner class UnSupportedItem : ItemModule<NewUnSupportedModel>() {

        init {
            config {
                setLayoutResource(LayoutIds.pd_discover_list_item_unsupport)
            }
            onBind { _, _, _ ->
            }
        }

    }

    /**
     * Pull-to-refresh reloads only the detail; related posts are not requested again here.
     */
    override fun onRefresh() {
        loadData()
    }
    /**
     * Binds related posts without pictures, with the same header, content, footer and tags as the
     * other post rows but up to five text lines.
     */
    inner class ShortTxtPostItem : ItemModule<NewNoPicsModel>() {

        init {
            config {
                setLayoutResource(LayoutIds.pd_discover_list_item_no_pic)
            }
            onCreate {
                it.rootView.setPadding(1.0f.dp, 0, 1.0f.dp, 0)
            }
            onBind { model, viewBinder, metadata ->

                bindShortText(model, viewBinder, metadata)
            }
            eventHooks += ClickEventHook<NewNoPicsModel>().apply {
                onClick { model, _, metadata ->
                    // Mark the clicked position.
                    clickedPosition = metadata.position
                    activityResultLauncher.launch(model.thread.aid)
                }
            }
        }

        private fun bindShortText(model: NewNoPicsModel, viewBinder: ViewBinder, metadata: Metadata) {
            val discoverItemDefaultBinder = viewBinder.bindings(PdDiscoverListItemNoPicBinding::bind)
            val textView = discoverItemDefaultBinder.contentLayout.textContent as ExpandableTextView
            val boardTV = discoverItemDefaultBinder.forumLayout.tvForumName

            showCommonHeader(
                discoverItemDefaultBinder.header,
                model.thread, metadata
            )

            textView.setMaxLines(5)
            showContent(textView, model.thread, metadata)
            helpPostFooter(viewBinder.rootView, model.thread, metadata)
            discoverItemDefaultBinder.hashTagGridView.showTopicTags(model.thread)
            discoverItemDefaultBinder.phoneModelTagView.showModelTag(model.thread)
            boardTV.text = model.thread.board?.firstOrNull()?.board_name ?: ""
        }

    }

    /**
     * Binds related posts with several pictures in a three-column grid beneath the shared header
     * and content.
     */
    inner class PicsPostItem : ItemModule<NewMultiPicsModel>() {

        init {
            config {
                setLayoutResource(LayoutIds.pd_discover_list_item_multi_pics)
            }
            onCreate {
                it.rootView.setPadding(1.0f.dp, 0, 1.0f.dp, 0)
            }
            onBind { model, viewBinder, metadata ->

                bindPics(model, viewBinder, metadata)
            }
            eventHooks += ClickEventHook<NewMultiPicsModel>().apply {
                onClick { model, _, metadata ->
                    // Mark the clicked position.
                    clickedPosition = metadata.position
                    activityResultLauncher.launch(model.thread.aid)
                }
            }
        }

        private fun bindPics(model: NewMultiPicsModel, viewBinder: ViewBinder, metadata: Metadata) {
            val discoverItemDefaultBinder = viewBinder.bindings(PdDiscoverListItemMultiPicsBinding::bind)

            val textView = discoverItemDefaultBinder.contentLayout.textContent as ExpandableTextView
            val boardTV = discoverItemDefaultBinder.forumLayout.tvForumName

            val threadInfo = model.thread
            discoverItemDefaultBinder.imageRecyclerView.apply {
                // A new grid layout manager is set on each bind.
                layoutManager = GridLayoutManager(this.context, 3)
                // The grid's spacing replaces any decoration a recycled view still has.
                while (this.itemDecorationCount > 0) this.removeItemDecorationAt(0)
                this.addItemDecoration(SpaceItemDecoration(gridSpace, 0))
            }
            threadInfo.img_info.let {
                if (it?.isNotEmpty() == true) {
                    // A recycled row keeps its grid adapter, so one is created only the first
                    // time. If img_info is empty, the adapter is left as it was.
                    val gridAdapter = (discoverItemDefaultBinder.imageRecyclerView.adapter ?: DiscoverImageGridAdapter().also { discoverItemDefaultBinder.imageRecyclerView.adapter = it }) as DiscoverImageGridAdapter
                    val images = threadInfo.img_info!!
                    val blogImages: MutableList<DiscoverListModel.Data.Record.ImgInfo> = mutableListOf()
                    // Copies only each picture's id and URL into the list given to the grid.
                    for (i in 0 until images.size) {
                        blogImages.add(DiscoverListModel.Data.Record.ImgInfo(images[i].image_id, images[i].url))
                    }
                    gridAdapter.setList(blogImages)
                }
            }
            // The grid does not scroll by itself, so gestures go to the outer list.
            discoverItemDefaultBinder.imageRecyclerView.isNestedScrollingEnabled = false

            boardTV.text = model.thread.board?.firstOrNull()?.board_name ?: ""

            showCommonHeader(
                discoverItemDefaultBinder.header,
                model.thread, metadata
            )

            textView.setMaxLines(3)
            showContent( textView, model.thread, metadata)
            helpPostFooter(viewBinder.rootView, model.thread, metadata)
            discoverItemDefaultBinder.hashTagGridView.showTopicTags(model.thread)
            discoverItemDefaultBinder.phoneModelTagView.showModelTag(model.thread)
        }

    }

    /**
     * Binds related posts with one picture, and opens a full-screen preview when the picture is
     * tapped.
     */
    inner class OnePicPostItem : ItemModule<NewOnePicModel>() {

        init {
            config {
                setLayoutResource(LayoutIds.pd_discover_list_item_one_pic)
            }
            onBind { model, viewBinder, metadata ->

                bindOnePic(model, viewBinder, metadata)
            }
            eventHooks += ClickEventHook<NewOnePicModel>().apply {
                onClick { model, _, metadata ->
                    // Mark the clicked position.
                    clickedPosition = metadata.position
                    activityResultLauncher.launch(model.thread.aid)
                }
            }
        }

        private fun bindOnePic(model: NewOnePicModel, viewBinder: ViewBinder, metadata: Metadata) {
            val discoverListItemOnePicBinder = viewBinder.bindings(PdDiscoverListItemOnePicBinding::bind)
            val textView = discoverListItemOnePicBinder.contentLayout.textContent as ExpandableTextView
            val boardTV = discoverListItemOnePicBinder.forumLayout.tvForumName

            val threadInfo = model.thread
            val imgView = discoverListItemOnePicBinder.image

            // A PC rich-text post with a cover shows that cover. Otherwise the first img_info URL
            // is used, if it is non-empty; with neither, the image view is left untouched.
            if (!TextUtils.isEmpty(threadInfo.cover) && threadInfo.isPCRichText) {
                imgView.loadImageWithRadius(model.thread.cover.orEmpty(), false, null)
                imgView.setOnClickListener {
                    ImagePreviewHelper.preview(listOf(model.thread.cover.orEmpty()), listOf(discoverListItemOnePicBinder.image))
                }
            } else if (threadInfo.img_info?.isNotEmpty() == true) {
                val imgUrl = model.thread?.img_info?.get(0)?.url
                if (!TextUtils.isEmpty(imgUrl)) {
                    imgView.loadImageWithRadius(imgUrl!!, false, null)
                    imgView.setOnClickListener {
                        ImagePreviewHelper.preview(listOf(imgUrl), listOf(discoverListItemOnePicBinder.image))
                    }
                }
            }
            boardTV.text = model.thread.board?.firstOrNull()?.board_name ?: ""
            showCommonHeader(
                discoverListItemOnePicBinder.header,
                model.thread, metadata
            )

            textView.setMaxLines(3)
            showContent(textView, model.thread, metadata)
            helpPostFooter(viewBinder.rootView, model.thread, metadata)
            discoverListItemOnePicBinder.hashTagGridView.showTopicTags(model.thread)
            discoverListItemOnePicBinder.phoneModelTagView.showModelTag(model.thread)
        }

    }

    /**
     * Binds section titles such as the related-posts and comments headers, with the count view
     * hidden.
     */
    inner class HeaderItem : ItemModule<HeaderModel>() {

        init {
            config {
                setLayoutResource(LayoutResources.pd_comment_title_layout)
            }
            onCreate {
                val layoutParams = it.rootView.layoutParams
                // The margin is cleared only when the row already has RecyclerView layout params.
                if (layoutParams is RecyclerView.LayoutParams) {
                    layoutParams.marginStart = 0
                }
                val titleView = it.findViewById<CommonTextView>(ViewIds.commentBigTitle)
                titleView.textSize = 17f
                val params = titleView.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = 16f.dp
                params.topMargin = 12f.dp
                params.bottomMargin = 12f.dp
            }
            onBind { model, viewBinder, _ ->
                viewBinder.findViewById<View>(ViewIds.divider).layoutParams.height = if (model.id == 0) 30 else 20
                viewBinder.findViewById<CommonTextView>(ViewIds.commentBigTitle).text = model.name
                viewBinder.findViewById<CommonTextView>(ViewIds.commentCount).visibility = View.GONE
            }
        }

    }

    /**
     * Binds the proposal itself: its text, its boards as a horizontal list, a status stamp, a
     * horizontal timeline of its stages and the view count.
     */
    inner class ProposalContentItem : ItemModule<ProposalContentModel>() {

        init {
            config {
                setLayoutResource(LayoutIds.pd_proposalcontent_layout)
            }
            onCreate {
                setUpTimelineList(it)
            }
            onBind { model, viewBinder, metadata ->

                bindProposal(model, viewBinder, metadata)

            }
        }

        /** Sets up a new proposal row's board and timeline lists (what onCreate does). */
        fun bindContent(viewBinder: ViewBinder) = setUpTimelineList(viewBinder)

        private var forumsAdapter: OneAdapter? = null
        private var timeLineAdapter: TimelineHorizontalAdapter? = null
        /**
         * One list per module that every timeline adapter built in setUpTimelineList holds.
         * bindProposal refills it in place, so these adapters all show the last bound proposal's
         * stages.
         */
        private val mDataList = ArrayList<TimelineModel>()
        /** The time line's look (marker and line sizes and colours), built once per item module. */
        val attributes get() = mAttributes
        private val mAttributes by lazy {
            TimelineAttributes().apply {
                markerSize = 9f.dp
                markerColor = ContextCompat.getColor(this@ProposalDetailActivity, ColorResources.timeLineMarker)
                markerInCenter = true
                markerStartPadding = 2f.dp
                markerTopPadding = 0f.dp
                markerEndPadding = 2f.dp
                markerBottomPadding = 0f.dp
                linePadding = 0f.dp
                lineWidth = 2f.dp
                startLineColor = ContextCompat.getColor(this@ProposalDetailActivity, ColorResources.timeLineStartLine)
                endLineColor = ContextCompat.getColor(this@ProposalDetailActivity, ColorResources.timeLineStartLine)
                lineDashWidth = 1f.dp
                lineDashGap = 1f.dp
            }
        }

        /**
         * Runs once per created row. It sets the padding and the horizontal layout managers and
         * builds the timeline adapter over mDataList; binding attaches that adapter.
         */
        private fun setUpTimelineList(viewBinder: ViewBinder) {
            viewBinder.rootView.setPadding(
                15f.dp,
                15f.dp,
                15f.dp,
                22f.dp
            )
            val proposalBoardBinder = viewBinder.bindings(PdProposalcontentLayoutBinding::bind)

            proposalBoardBinder.boardRecyclerView.layoutManager =
                LinearLayoutManager(
                    this@ProposalDetailActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

            proposalBoardBinder.timeLineRecyclerView.layoutManager =
                LinearLayoutManager(
                    this@ProposalDetailActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // Replaces the module's adapter, which still wraps the same mDataList.
            timeLineAdapter = TimelineHorizontalAdapter(mDataList, mAttributes)

        }

        fun bindProposal(
            model: ProposalContentModel,
            viewBinder: ViewBinder,
            metadata: Metadata
        ) {
            val proposalBoardBinder = viewBinder.bindings(PdProposalcontentLayoutBinding::bind)
            proposalBoardBinder.tvContent.text = model.data?.content
            // Each board becomes a HeaderModel whose id is its index, shown by a new OneAdapter
            // with a BoardItem module on every bind.
            model.data?.boards?.let {
                val mdataList = mutableListOf<HeaderModel>()
                for (i in 0 until it.size) {
                    mdataList.add(HeaderModel(i, it[i].boardName))
                }
                OneAdapter(proposalBoardBinder.boardRecyclerView).apply {
                    attachItemModule(BoardItem())
                    this.setItems(mdataList)
                }
            }

            // Statuses 2, 3 and 4 show their stamp. A null status, a status of 1 or below, or an
            // unlisted one leaves the stamp INVISIBLE, which keeps its space.
            if ((model.data?.status ?: 0) > 1) {
                val imgStringRes = when (model.data?.status) {
                    2 -> DrawableResources2.proposal_approved
                    3 -> DrawableResources2.proposal_developing
                    4 -> DrawableResources2.proposal_solved
                    else -> -1
                }

                if (imgStringRes != -1) {
                    proposalBoardBinder.ivStatus.show()
                    proposalBoardBinder.ivStatus.setImageResource(imgStringRes)

                } else {
                    proposalBoardBinder.ivStatus.visibility = View.INVISIBLE
                }
            } else {
                proposalBoardBinder.ivStatus.visibility = View.INVISIBLE
            }

            val mDataListTemp = mutableListOf<TimelineModel>()

            // A stage is ACTIVE once the proposal's status has reached the stage's own status.
            // With proposal status 3, a developing entry of status 3 is active and a finished
            // entry of status 4 is not.
            val created = model.data?.status_history?.created?.let {
                TimelineModel(
                    getString(StringResourceIds.str_proposal_created),
                    it.update_time,
                    if(model.data!!.status>=it.status)  TimelineStatus.ACTIVE else  TimelineStatus.INACTIVE
                )
            }

            // Stages missing from status_history are skipped, and the rest keep the order created,
            // projected, developing, finished.
            created?.let { mDataListTemp.add(it) }

            val projected = model.data?.status_history?.projected?.let {
                TimelineModel(
                    getString(StringResourceIds.str_proposal_lixiang),
                    it.update_time,
                    if(model.data!!.status>= it.status)  TimelineStatus.ACTIVE else  TimelineStatus.INACTIVE
                )
            }
            projected?.let { mDataListTemp.add(it) }

            val developing = model.data?.status_history?.developing?.let {
                TimelineModel(
                    getString(StringResourceIds.str_proposal_developing),
                    it.update_time,
                    if(model.data!!.status>=it.status)  TimelineStatus.ACTIVE else  TimelineStatus.INACTIVE
                )
            }
            developing?.let { mDataListTemp.add(it) }
            val finished = model.data?.status_history?.finished?.let {
                TimelineModel(
                    getString(StringResourceIds.str_proposal_improved),
                    it.update_time,
                    if(model.data!!.status>= it.status)  TimelineStatus.ACTIVE else  TimelineStatus.INACTIVE
                )
            }
            finished?.let { mDataListTemp.add(it) }
            // Cleared and refilled rather than replaced, because the timeline adapter holds this
            // list object.
            mDataList.clear()
            mDataList.addAll(mDataListTemp)
            // Attaching the adapter on every bind makes the timeline redraw from the refilled
            // list.
            proposalBoardBinder.timeLineRecyclerView.adapter =  timeLineAdapter

            model.data?.let {
                // The count is followed by a fixed English word, e.g. 1200 gives "1200 views".
                val view = "${it.view_cnt} views"
                proposalBoardBinder.tvViews.text = view
            }

        }

    }

    // 关联帖子加载更多
    inner class RelatePostMoreItem : ItemModule<MoreModel>() {

        /**
         * The related-posts more bar. A tap records its position and requests the next related
         * page.
         */
        init {
            config {
                setLayoutResource(LayoutResources.common_list_morebar)
            }
            onCreate {
                it.rootView.setPadding(
                    15f.dp,
                    0,
                    15f.dp,
                    0
                )
            }
            eventHooks += ClickEventHook<MoreModel>().apply {
                onClick { _, _, metadata ->
                    clickedPosition = metadata.position
                    appendMoreRelatePosts()
                }
            }
        }

    }

    /**
     * Removes the row from the adapter and the same index from the view model's items, so the next
     * setItems does not bring it back; both lists must stay index-aligned.
     */
    override fun removeCommentItem(i: Int) {
        adapter.remove(i)
        proposalViewModel.removeItem(i)
    }
    /**
     * Rebinds one row in place, e.g. after a post's counts change.
     */
    override fun updateCommentItem(i: Int) {
        adapter.update(i)
    }

        /**
         * Shows the device tag only when device_type is non-blank; otherwise the tag layout is
         * GONE.
         */
        fun PhoneModelTagBinding.showModelTag(
            record: DiscoverListModel.Data.Record
        ) {
            if (!record.device_type.isNullOrBlank()) {
                tagLayout.visibility = View.VISIBLE
                tagText.text = record.device_type

            } else {
                tagLayout.visibility = View.GONE

            }
        }

        /**
         * Lays out topic tags only when the post has topics. With none, the view keeps whatever
         * margins and data a recycled row gave it.
         */
        fun HashTagGridView.showTopicTags(
            data: DiscoverListModel.Data.Record
        ) {
            if (!data.topics.isNullOrEmpty()) {
                // Adjust the layout params.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = topMarginLazy
                params.bottomMargin = topMarginLazy
                // Copies each topic's id and name into the list handed to setTopicData.
                val topicsList = data.topics?.map { value ->
                    DiscoverListModel.Data.Record.Topic(value.topic_id,value.topic_name)
                }?.toCollection(ArrayList())
                setTopicData(topicsList, null)
            }
        }


/**
 * Observer callback for FeedEvents and FeedSignal. A type-0 FeedListItem removes its adapter row
 * only for a positive aid equal to currentAid and a non-negative position. A new comment or a
 * blocked user reloads the comments for postId.
 */
override fun update(observable: Observable?, arg: Any?) {
        when (arg) {
            is FeedListItem -> {
                if (arg.type == 0) {
                    // Remove the item if it's current post detail.
                    if (arg.aid > 0 && arg.aid == currentAid) {
                        if (arg.position >= 0) {
                            adapter.remove(arg.position)
                        }
                    }
                }
            }

            is CommentListItem -> {
                proposalViewModel.refreshComments(postId)
            }

            is UserBlockedItem -> {

                // 屏蔽后刷新评论列表
                proposalViewModel.refreshComments(postId)
            }
        }
    }
}
