/*
 * Turns forum post records into rows of a multi-layout RecyclerView list and binds each row's
 * author header, body text, media, vote, topics, board, badge and footer actions. Records enter
 * through setRecords, replaceWithModel or appendRecords. These keep only audit status 0 or 2,
 * number each kept record in arrival order, and let addRecordItem pick one of the integer view
 * types registered in init. Special rows (banner 0, forum top list 5, end 6, last hint 11) come
 * from those loaders or from addEndItem and addLastHint. Binding runs convert, then bindItemView,
 * which branches on the view type and, for post rows, calls bindHeader, bindLinkView and
 * bindBadge. Clicks and outside events (likes, follows, deletes, score changes, author edits)
 * change the records held in items and refresh rows by position, either fully or through a Record
 * payload that rebinds only the like and follow views.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.model.convertBoard
import analytics.EventParams
import com.mi.global.bbslib.commonbiz.model.BasicModel
import org.json.JSONObject
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback
import com.mi.global.bbslib.commonbiz.utils.AnalyticsEvents
import app.talvozo.TrackEvents
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import formatter.CommentFormatter
import app.nick.SpannableTextRenderer
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonui.SpaceItemDecoration
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.argueview.ArgueView
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.SealInfo
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AdapterSkinHelp
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.postdetail.view.DiscoverTopicEventView
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import com.mi.global.bbslib.postdetail.view.LinkView
import com.mi.global.bbslib.postdetail.view.vote.VoteView
import com.tencent.mmkv.MMKV
import app.event.TimestampEvent
import models.PageConfig
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper
import com.mi.global.bbslib.commonui.utils.CornerUtils
import androidx.core.content.ContextCompat

/**
 * The constructor flags change how shared rows look. showAuditBadge lets bindBadge show rejected
 * or deleted badges. showHeadPortrait swaps the avatar header for a small portrait placed before
 * the subtitle. useShortTime goes to every time formatter. currentPage and sourceLocation pick
 * page-specific layouts and are passed into every navigation and tracking call the rows make.
 */
open class DiscoverListAdapter(
    val activity: CommonBaseActivity,
        val showAuditBadge: Boolean = false,
    @JvmField val currentPage: String = "",
    @JvmField var sourceLocation: String = "",
        val showHeadPortrait: Boolean = false,
        val useShortTime: Boolean = false
) : BaseMultiItemQuickAdapter<PostListItemWrapper, BaseViewHolder>(ArrayList()), LoadMoreModule {

    /**
     * Read only when a type 5 row is bound. setRecords replaces it whenever it is given a non-null
     * model and keeps the old one otherwise.
     */
    var topListModel: ForumDetailTopListModel? = null
    /**
     * Created on the first attach to a RecyclerView. The loaders that rebuild the list call
     * refresh() on it before clearing, and setExposureEnabled switches it on and off.
     */
    var exposureListener: RvItemExposureListener? = null
        /**
         * One listener shared by every last-hint row; each call to addLastHint replaces it.
         */
        var lastHintClickListener: View.OnClickListener? = null
    /**
     * The banner row (type 0) binds only when both this and miuiRecommendThreads are set; with
     * either missing, the banner view keeps whatever it showed before.
     */
    var topicRecommend: TopicRecommendModel? = null
    var miuiRecommendThreads: MIUIRecommendThreadsModel? = null

    /**
     * Passed unchanged to the hash tag grid together with each post's topics.
     */
    var topicTagLimit: Int? = null
    // 与适配器数据为同一个列表
    @JvmField val items: MutableList<PostListItemWrapper> = data
    /**
     * Can be set directly or through setOnBoardChanged, whose wrapper drops calls that carry a
     * null record.
     */
    @JvmField var onBoardChanged: ((DiscoverListModel.Data.Record?, Int) -> Unit)? = null
    var onExposeCallback: (Long, Int) -> Unit = { _, _ -> }

    /** The post being shared from this list (its aid); null when no share is running. */
    var sharingAid: Long? = null
        private set

    /** Marks the post being shared from this list; null clears the mark once the share has ended. */
    fun setShareCollectId(aid: Long?) {
        sharingAid = aid
    }

    /**
     * Called from openPostDetail with the record and its current binding position just before the
     * post page opens. It is not called for help posts that open a proposal instead.
     */
    var onItemClickCallback: (DiscoverListModel.Data.Record?, Int) -> Unit = { _, _ -> }

    var headlinesListener: ((Any?, Any?) -> Any)? =  null
    var onVoteClick: ((DiscoverListModel.Data.Record?, (showDetail: Boolean, timestamp: Long) -> Unit, shouldShow: Boolean) -> Unit)? = null

    /**
     * Receives the row's record, its binding position (looked up when the icon is clicked) and the
     * clicked view. Both footer icon variants of a row, and the unsupported row's icons, call it.
     */
    var onMoreClick: ((DiscoverListModel.Data.Record?, Int, View) -> Unit)? = null
    /** Told a post's new suppress state and score instead of the list updating the row itself. */
    var onSuppressChanged: ((Long?, Boolean, Double?) -> Unit)? = null
    /** A post moved to another board/topics (aid, new board, new topics); when null the row is patched in place. */
    var onFollowEvent: ((Long?, DiscoverListModel.Data.Record.Board, List<DiscoverListModel.Data.Record.Topic>) -> Unit)? = null

    /**
     * Any record whose announce_type is outside this list becomes an unsupported row (type 12) in
     * addRecordItem, before any vote, video or image check is made.
     */
    val supportedAnnounceTypes = listOf(1, 2, 4, 6, 7, 23)

    /**
     * Maps each view type to its layout. The banner (0) and the forum top list (5) are not
     * registered here, because onCreateDefViewHolder builds their views in code.
     */
    init {
        addItemType(14, LayoutIds.pd_discover_list_item_vote)
        addItemType(15, LayoutIds.pd_discover_list_item_argue)
        addItemType(1, LayoutIds.pd_discover_list_item_no_pic)
        addItemType(3, LayoutIds.pd_discover_list_item_multi_pics)
        addItemType(4, LayoutIds.pd_discover_list_item_video)
        addItemType(2, LayoutIds.pd_discover_list_item_one_pic)
        addItemType(6, LayoutIds.pd_list_item_topic_end)
        addItemType(11, LayoutIds.pd_discover_list_item_last_hint)
        addItemType(12, LayoutIds.pd_discover_list_item_unsupport)
    }

    /**
     * Each of these sizes is resolved through DimenSupplier on its first read and then kept for
     * the adapter's whole life.
     */
    val noDeviceTagMargin: Int by lazy(DimenSupplier(this, 0))
    val topicMargin: Int by lazy(DimenSupplier(this, 1))
    val avatarIndent: Int by lazy(DimenSupplier(this, 2))
    /**
     * Unlike the lazy sizes, this one is computed when the adapter is constructed. It spaces the
     * cells of the multi-image grid.
     */
    val gridSpacing = CommonUtils.dpToPx(activity, 5.0f)
    val videoWidth: Int by lazy(DimenSupplier(this, 3))
    val endItemHeight: Int by lazy(DimenSupplier(this, 4))
    /**
     * Marker text appended to the last-hint line and then covered by an arrow drawable span; its
     * length (7 characters) sets where the span ends.
     */
    val arrow = "[arrow]"

    /**
     * Index for the next added record. Loaders that replace the list reset it to 0, while
     * appendRecords continues from it. For example, a first page of 10 kept records gets indices 0
     * to 9, and a second page of 10 gets 10 to 19.
     */
    var itemIndex = 0

    /**
     * Highlighted in rich-text titles and passed to the expandable description on every bind. A
     * change shows only in rows bound afterwards.
     */
    var searchWord: String = ""

    /** The page the list was opened from (sourceLocation), under the name the screens' handlers use. */
    var sourceLocationPage: String
        get() = sourceLocation
        set(value) { sourceLocation = value }

    /**
     * Appends the next page; a model without data or records changes nothing.
     */
    fun appendModel(model: DiscoverListModel) {
        appendRecords(model.data?.records)
    }

    /** A first page (or a refresh): the list is replaced by the model's records only, with no banner row. */
    fun updateModel(model: DiscoverListModel) = replaceWithModel(this, model, false)

    /**
     * Only records that pass the audit filter reach this point, so filtered-out records take no
     * index.
     */
    fun assignIndex(it: DiscoverListModel.Data.Record) {
        it.index = itemIndex
        itemIndex++
    }

    companion object {
        /**
         * View type of the banner row that replaceWithModel and setRecords put first when
         * showBanner is true.
         */
        const val TYPE_TOPIC_EVENT = 0

        /**
         * Returns true when nobody is signed in, or when the id is null or blank. Otherwise it
         * compares the id with the one stored under "key_user_id". For example, a stored "42"
         * against a userId of "42" gives false, so that user's own posts hide the follow button.
         */
        fun isOtherUser(userId: String?): Boolean {
            if (!AccountSessionManager.isLoggedIn()) {
                return true
            }
            val currentUserId = MMKV.defaultMMKV().decodeString("key_user_id", "")
            return userId.isNullOrBlank() || currentUserId != userId
        }

        /**
         * Replaces the list with the records alone: no banner row and no forum top list row.
         */
        fun replaceRecords(adapter: DiscoverListAdapter, list: List<DiscoverListModel.Data.Record>?) {
            adapter.setRecords(list, false, null)
        }

        /**
         * 重新渲染列表
         *
         * @param [adapter] adapter
         * @param [model] 模型
         * @param [showBanner] 显示横幅
         */
        fun replaceWithModel(
            adapter: DiscoverListAdapter,
            model: DiscoverListModel,
            showBanner: Boolean = true
        ) {
            // Index numbering starts again from 0 because the whole list is rebuilt.
            adapter.itemIndex = 0
            adapter.exposureListener?.refresh()
            val list = adapter.items
            list.clear()
            if (showBanner) {
                list.add(PostListItemWrapper(TYPE_TOPIC_EVENT))
            }
            val records = model.data?.records
            if (!records.isNullOrEmpty()) {
                // Only records with audit status 0 or 2 are kept. Each one gets its index and its
                // view type in addRecordItem.
                records.filter { it.audit_status == 0 || it.audit_status == 2 }.forEach { adapter.addRecordItem(it) }
                adapter.notifyDataSetChanged()
            }
        }


        /**
         * Renumbers records from 0 in list order, skipping rows without a record (banner, top
         * list, end and hint rows). For example, [banner, A, B, end] gives A=0 and B=1. The
         * removal and move methods call it so that indices follow the remaining posts.
         */
        fun reindexItems(list: List<PostListItemWrapper>) {
            var i = 0
            list.forEach { w ->
                w.itemData?.let { l ->
                    l.index = i
                    i++
                }
            }
        }
        /**
         * Prefers a non-blank user_id, then the author's id, then an empty string. The empty
         * string makes isOtherUser return true.
         */
        fun getUserId(record: DiscoverListModel.Data.Record?): String {
            return record?.user_id?.takeIf { it.isNotBlank() }
                ?: record?.author?.author_id
                ?: ""
        }

        /**
         * 上报关注用户事件
         */
        fun trackFollowUser(record: DiscoverListModel.Data.Record?) {
            // Sends the author's name under "user_name"; a null record sends a null name.
            AnalyticsTracker.trackEvent("FollowUser", EventParams(25).put(record?.author?.author_name, "user_name").toJson())
        }
    }

    /**
     * Banner and top-list views are built in code with the activity as context; the top-list row
     * is a bare RecyclerView that bindItemView fills later. Every other type inflates the layout
     * registered in init.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_TOPIC_EVENT) {
            BaseViewHolder(DiscoverTopicEventView(activity))
        } else if (viewType == 5) {
            val rvList = RecyclerView(activity)
            return BaseViewHolder(rvList)
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * The exposure listener is made only when none exists yet. Its second argument is true on any
     * page whose name does not start with "home".
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull?.let { rv ->
            if (exposureListener == null) {
                    val isHomeFeed = currentPage.startsWith("home")
                exposureListener =  RvItemExposureListener(
                        rv,
                    !isHomeFeed,
                        PostExposureListener(this)
                )
            }
        }
        // Registers the list for skin changes; detaching removes it again.
        AdapterSkinHelp.addRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops exposure reporting for this list; the listener object itself stays in its field.
        exposureListener?.remove()
        AdapterSkinHelp.removeRecyclerView(recyclerView)
    }

    /**
     * Full bind without a payload; all view logic lives in the open bindItemView so subclasses can
     * override it.
     */
    override fun convert(holder: BaseViewHolder, item: PostListItemWrapper) {
        bindItemView(holder, item)
    }

/**
 * Partial bind. A Record payload, sent by the like click and by toggleFollow, refreshes only the
 * like counts, the like icons and the follow button of a row, leaving images and text untouched.
 * Other payloads do nothing beyond the base call. The method is final, so subclasses cannot change
 * it.
 */
final override fun convert(holder: BaseViewHolder, item: PostListItemWrapper, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) return

        when (payloads[0]) {
            is DiscoverListModel.Data.Record -> {
                val record = payloads[0] as DiscoverListModel.Data.Record
                val tvLike = holder.getView<TextView>(ViewIds.discoverListItemFooterThumbText)
                val tvLike1 = holder.getView<TextView>(ViewIds.discoverListItemFooterThumbText1)
                // Both footer variants get the count; the layout decides which of them is visible.
                tvLike.text = record.like_cnt.toString()
                tvLike1.text = record.like_cnt.toString()
                PostDetailIconUtils.applyLikeIcon(
                    tvLike,
                    record.like,
                    record.like_cnt,
                )
                PostDetailIconUtils.applyLikeIcon(
                    tvLike1,
                    record.like,
                    record.like_cnt,
                )

                val btFollow = holder.getView<TextView>(ViewIds.discoverListItemHeaderFollowBtn)
                val followStatus = record.author?.follow_status == true
                setFollowButton(btFollow, followStatus)
                // Moves accessibility focus to the follow button so that a screen reader announces
                // its new label.
                btFollow.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }
        }
    }

    /**
     * 绑定项类型
     * @param holder
     * @param item
     */
    open fun bindItemView(holder: BaseViewHolder, item: PostListItemWrapper) {

        // Each branch assumes the layout registered for its type, since every getView looks up ids
        // inside that row.
        when (holder.itemViewType) {

         TYPE_TOPIC_EVENT -> {
                val view = holder.itemView
                if (view is DiscoverTopicEventView) {
                    // With either model missing, the banner returns early and keeps its earlier
                    // content.
                    if (topicRecommend == null || miuiRecommendThreads == null) return
                    view.setRecommendTopicsAndMIUIThreads(topicRecommend!!, miuiRecommendThreads!!)
                }
            }
            //不带图片的帖子
            1 -> {
                // Text-only post: link preview, header and badge, with no media.
                bindLinkView(holder, item)
                bindHeader(holder, item)
                bindBadge(holder, item)
            }
            //单图帖子
            2 -> {

                val itemData = item.itemData
                val display = holder.getView<GifImageView>(ViewIds.imageView)
                val eventLabel = holder.getView<Group>(ViewIds.event_label)
                // The event label is hidden first, so a recycled row shows it only when this
                // record turns it on.
                eventLabel.visibility = View.GONE
                if (itemData?.isPCRichText == true){
                    // Rich-text posts prefer the cover, then the first image. For example, no
                    // cover and two images shows only the first image.
                    val imageUrl = when {
                        !itemData.cover.isNullOrEmpty() -> {
                            itemData.cover
                        }
                        itemData.img_info.isNullOrEmpty().not() -> {
                            val imgInfo = itemData.img_info
                            imgInfo?.get(0)?.url
                        }
                        else -> {
                            null
                        }
                    }
                    // Rich-text images load with the true flag and an 11 radius; a post with no
                    // image loads an empty string.
                    display.loadImageWithRadius(imageUrl ?: "", true, 11f)
                    if (imageUrl != null){
                        eventLabel.visibility = if (itemData.isEvent) View.VISIBLE else View.GONE
                        // The preview listener's last argument is 1 for rich-text posts and 0 for
                        // plain ones.
                        display.setOnClickListener(MediaPreviewClickListener(imageUrl, display, 1))
                    }

                } else {
                    // Plain posts show their first image here. addRecordItem gives plain posts
                    // type 2 only when they have exactly one image.
                    val list = itemData?.img_info
                    if (!list.isNullOrEmpty()){
                        val url = list[0].url ?: ""
                        display.loadImageWithRadius(url, false, null)
                        if (url.isNotEmpty()) {
                            display.setOnClickListener(MediaPreviewClickListener(url,display ,0))
                        }
                    }

                }
                bindLinkView(holder, item)
                bindHeader(holder, item)
                bindBadge(holder, item)
            }
            //多图帖子
            3 -> {
                val rvImages = holder.getView<RecyclerView>(ViewIds.imagesGridView)
                // Three columns; for example, 5 images fill one row of 3 and one of 2.
                rvImages.layoutManager = GridLayoutManager(rvImages.context, 3)
                // The grid's spacing replaces any decoration a recycled view still has.
                while (rvImages.itemDecorationCount > 0) rvImages.removeItemDecorationAt(0)
                rvImages.addItemDecoration(SpaceItemDecoration(gridSpacing, 0))


                val data = item.itemData?.img_info
                if (!data.isNullOrEmpty()){
                    // A new row's grid gets its adapter here, a recycled row keeps its own.
                    ((rvImages.adapter ?: DiscoverImageGridAdapter().also { rvImages.adapter = it }) as DiscoverImageGridAdapter).setList(data)
                }

                rvImages.isNestedScrollingEnabled = false
                bindLinkView(holder, item)
                bindHeader(holder, item)
                bindBadge(holder, item)
            }
            //视频帖子
            4 -> {
                val ivVideoFirstImg = holder.getView<ImageView>(ViewIds.videoImg)
                val tvVideoTitle = holder.getView<TextView>(ViewIds.videoTitle)
                val llVideo = holder.getView<View>(ViewIds.videoView)

                bindHeader(holder, item)
                val itemData = item.itemData
                // Only the first video is shown. Missing fields become empty strings, and a
                // missing aid becomes 0.
                val videoInfo = item.itemData?.video_info?.firstOrNull()
                val itemTitle = videoInfo?.title ?: ""
                val itemCover = videoInfo?.cover ?: ""
                val itemVideoUrl = videoInfo?.url ?: ""
                val itemId = item.itemData?.aid ?:0L

                // The title view stays hidden; the title is used only in the click area's content
                // description.
                tvVideoTitle.visibility = View.GONE
                // The height is 0.592 of the width. For example, a videoWidth of 1000 px gives a
                // height of 592 px.
                ivVideoFirstImg.layoutParams.apply {
                    width = videoWidth
                    height = (videoWidth * 0.592f).toInt()
                }
                val params = ivVideoFirstImg.layoutParams as ConstraintLayout.LayoutParams
                // A 12 dp top margin, converted to pixels.
                params.topMargin = CommonUtils.dpToPx(activity, 12.0f)

                CornerUtils.setRadius(ivVideoFirstImg, CommonUtils.dpToPx(context, 11.0f))
                Coil.imageLoader(ivVideoFirstImg.context).enqueue(
                    ImageRequest.Builder(ivVideoFirstImg.context)
                        .data(itemCover)
                        .target(ivVideoFirstImg)
                        .build()
                )

                // The click listener gets the adapter, the record, the holder, the aid and the
                // first video's URL.
                llVideo.setOnClickListener(
                    VideoClickListener(this, itemData, holder, itemId, itemVideoUrl)
                )


                llVideo.contentDescription = context.getString(StringResourceIds.str_des_video_item_desc,itemTitle)
                bindBadge(holder, item)
            }
            //最后项（页脚）
            6 -> {
                // The footer row takes its height from endItemHeight.
                holder.itemView.layoutParams.height = endItemHeight
            }
            //不支持的帖子类型
            12 -> {
                // Unsupported post. The header, counts and more buttons are bound here without
                // bindHeader, the board group is always hidden, and the hint text's click calls
                // activity.toGooglePlay.
                val itemData = item.itemData
                bindFooterClicks(holder, itemData)
                val icSubtitle = holder.getView<ImageView>(ViewIds.discoverListItemHeaderSubtitleIcon)
                val tvSubtitle = holder.getView<TextView>(ViewIds.discoverListItemHeaderSubtitle)
                val tvTitle = holder.getView<TextView>(ViewIds.discoverListItemHeaderTitle)
                val ivAvatar = holder.getView<AvatarFrameView>(ViewIds.discoverListItemHeaderImg)
                val btFollow = holder.getView<TextView>(ViewIds.discoverListItemHeaderFollowBtn)
                val tvLike = holder.getView<TextView>(ViewIds.discoverListItemFooterThumbText)
                val tvComment = holder.getView<TextView>(ViewIds.discoverListItemFooterCommentText)
                val ivMore = holder.getView<ImageView>(ViewIds.discoverListItemFooterMore)
                val showBoard = holder.getView<Group>(ViewIds.showForumGroup)
                val hideBoard = holder.getView<Group>(ViewIds.notShowForumGroup)
                val tvLike1 = holder.getView<CommonTextView>(ViewIds.discoverListItemFooterThumbText1)
                val tvComment1 = holder.getView<CommonTextView>(ViewIds.discoverListItemFooterCommentText1)
                val ivMore1 = holder.getView<ImageView>(ViewIds.discoverListItemFooterMore1)

                    val context = holder.itemView.context
                val headUrl = itemData?.author?.head_url
                val avatarFrameUrl = itemData?.author?.avatar_pendant_url

                // Same header choice as in bindHeader. Without the head portrait, the subtitle
                // shows the post time with no indent and the avatar loads with its pendant frame.
                // With it, a small portrait precedes "name  posted".
                if (!showHeadPortrait) {
                    icSubtitle.visibility = View.GONE
                    val layoutParams = tvSubtitle.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = 0
                    tvSubtitle.text = BadgeTimeUtils.formatTimeOrDefault(
                        itemData?.create_time,
                        itemData?.create_time_format,
                        context,
                            useShortTime
                    )
                    itemData?.author?.author_name?.let { tvTitle.text = CommonUtils.fromHtmlCompat(it) }
                    ivAvatar.loadAvatar(headUrl, avatarFrameUrl)
                } else {
                    icSubtitle.visibility = View.VISIBLE
                    val layoutParams = tvSubtitle.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = avatarIndent
                    val imageLoader = Coil.imageLoader(icSubtitle.context)
                    val request = ImageRequest.Builder(icSubtitle.context)
                        .data(headUrl)
                        .target(icSubtitle)
                        .placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
                        .build()
                    imageLoader.enqueue(request)
                    val posted = holder.itemView.context.getString(StringResourceIds.str_posted)
                    tvSubtitle.text = "${itemData?.author?.author_name}  $posted"
                    // Here the user clicks open the center of the author's author_id, while
                    // bindHeader uses getUserId.
                    itemData?.author?.let { author ->
                        val onUserClick = View.OnClickListener { openUserCenter(author.author_id) }
                        tvSubtitle.setOnClickListener(onUserClick)
                        icSubtitle.setOnClickListener(onUserClick)
                    }
                }

                val followStatus = itemData?.author?.follow_status ?: false
                // The listener's last argument is 1 here and 0 in bindHeader.
                btFollow.setOnClickListener(FollowClickListener(this@DiscoverListAdapter, itemData, followStatus, holder, 1))
                setFollowButton(btFollow, followStatus)

                // The follow button is hidden on the "discover-following" page and on the
                // signed-in user's own posts.
                if (sourceLocation == "discover-following") {
                    btFollow.visibility = View.GONE
                } else {
                    if (isOtherUser(getUserId(itemData)))
                        btFollow.visibility = View.VISIBLE
                    else
                        btFollow.visibility = View.GONE
                }

                // Unsupported rows always show the no-board group.
                showBoard.visibility = View.INVISIBLE
                hideBoard.visibility = View.VISIBLE


                tvLike.text = itemData?.like_cnt.toString()
                tvLike1.text = (itemData?.like_cnt ?: 0).toString()
                PostDetailIconUtils.applyLikeIcon(
                    tvLike,
                    itemData?.like ?: false,
                    itemData?.like_cnt ?: 0,
                )
                PostDetailIconUtils.applyLikeIcon(
                    tvLike1,
                    itemData?.like ?: false,
                    itemData?.like_cnt ?: 0,
                )
                tvComment.text =itemData?.comment_cnt.toString()
                tvComment1.text = (itemData?.comment_cnt ?: 0).toString()

                tvComment.contentDescription = CommentFormatter.formatCount(itemData?.comment_cnt ?: 0, context)
                tvComment1.contentDescription = CommentFormatter.formatCount(itemData?.comment_cnt ?: 0, context)


                // The position is read when the icon is clicked, so rows inserted or removed
                // before this one do not make it stale.
                val more = { v: View -> onMoreClick?.invoke(itemData, holder.bindingAdapterPosition, v) }
                AccessibilityUtils.setButtonRole(ivMore)
                ivMore.setOnClickListener(ClickDelegateListener(more, 0))
                AccessibilityUtils.setButtonRole(ivMore1)
                ivMore1.setOnClickListener(ClickDelegateListener(more, 1))

                val hintText = holder.getView<TextView>(ViewIds.unsupportedHintText)
                hintText.setText(StringResourceIds.str_unsupported_type)
                hintText.setOnClickListener(
                        View.OnClickListener { activity.toGooglePlay() }
                )

            }
            //版块置顶帖列表
            5 -> {
                // Without topListModel the row stays empty.
                topListModel?.let { model ->
                    (holder.itemView as? RecyclerView)?.let { rv ->

                        rv.layoutManager = LinearLayoutManager(rv.context)
                        // A new layout manager and a new adapter are made on every bind, so the
                        // top list never shows a recycled adapter's rows.
                        rv.adapter = ForumTopListAdapter(currentPage, sourceLocation)

                        // Data is copied only when it is non-empty; an empty list leaves the new
                        // adapter's topList untouched.
                        model.data?.takeIf { it.isNotEmpty() }?.let { data ->
                            val topAdapter = rv.adapter as ForumTopListAdapter
                            topAdapter.topList.clear()
                            topAdapter.topList.addAll(data)
                            topAdapter.notifyDataSetChanged()
                        }


                        // Fresh layout params give the full-width list its topicMargin above.
                        val lp = RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        lp.topMargin = topicMargin
                        rv.layoutParams = lp
                    }
                }
            }
            //投票
            14 -> {
                val itemData = item.itemData
                val img = holder.getView<GifImageView>(ViewIds.imageView)

                // The cover shows only when it is non-empty; otherwise the image view is removed
                // from the layout.
                if (itemData?.cover.isNullOrEmpty().not()){
                    img.visibility = View.VISIBLE
                    img.loadImage(itemData?.cover ?: "")
                } else {
                    img.visibility = View.GONE
                }

                val voteView = holder.getView<VoteView>(ViewIds.voteview)
                voteView.setBackground()
                voteView.setUnfold(true)
                // Only non-empty vote JSON is submitted. onVoted builds the callback that updates
                // the counts once the server answers.
                voteView.setOnVoteSubmitClickListener(
                    { voteJson: String, optionId: Int ->
                        if (voteJson.length > 0) activity.submitVote(voteJson, optionId, onVoted(voteView, itemData, voteJson))
                    }
                )
                voteView.setData(itemData!!.vote_info)
                // The vote view's "more" action opens this row's post detail.
                voteView.setOnMoreViewClick(View.OnClickListener { openPostDetail(holder, itemData) })

                bindHeader(holder, item)
                bindBadge(holder, item)
            }
            //单选且不超过两个选项的投票
            15 -> {
                val itemData = item.itemData
                val img = holder.getView<GifImageView>(ViewIds.imageView)

                if (itemData?.cover.isNullOrEmpty().not()){
                    img.visibility = View.VISIBLE
                    img.loadImage(itemData?.cover ?: "")
                } else {
                    img.visibility = View.GONE
                }

                val voteView = holder.getView<ArgueView>(ViewIds.argueView)

                if (itemData != null){
                    val size = itemData.vote_info?.option?.size ?: 0
                    val info = itemData.vote_info?.info
                    if (info != null){
                        // This is the same condition addRecordItem uses to choose type 15. The
                        // listener and data are set only while it holds.
                        if (info.is_single && size <= 2) {
                            voteView.setOnArgueSubmitListener { voteJson, position ->
                                activity.submitVote(voteJson, position) { voteView.recordVote() }
                            }
                            voteView.setData(itemData.vote_info)
                        }
                    }
                }

                bindHeader(holder, item)

                bindBadge(holder, item)
            }
            //底部提示
            11 -> {
                // Rows without hint text keep whatever they showed before.
                val text = item.lastHintText
                if (text != null) {
                    try {
                        // For example, the text "See more" becomes "See more [arrow]". indexOf
                        // finds the marker at 9, and the span covers 9 to 16, the 7 characters of
                        // the marker.
                        val str = "$text $arrow"
                        val startPos = arrow.length
                        val ss = SpannableString(str)
                        val imageDrawable = context.getDrawable(DrawableResources.icon_arrow_primary_right)
                        if (imageDrawable != null) {
                            // The arrow is drawn 8 dp wide and 12 dp tall.
                            imageDrawable.setBounds(
                                0,
                                0,
                                CommonUtils.dpToPx(context, 8f),
                                CommonUtils.dpToPx(context, 12f)
                            )
                            val imageSpan = DrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE, imageDrawable)
                            val indexPos = str.indexOf(arrow, 0)
                            if (indexPos >= 0) {
                                ss.setSpan(imageSpan, indexPos, indexPos + startPos, 1)
                            }
                        }
                        holder.setText(ViewIds.hintText, ss)
                    } catch (e: Exception){
                        // Any failure while building the span falls back to the plain text,
                        // without the marker.
                        holder.setText(ViewIds.hintText, text)
                    }

                    val hintView = holder.getView<View>(ViewIds.hintText)
                    AccessibilityUtils.setButtonRole(hintView)
                    // Every hint row sends its clicks to the one listener stored by addLastHint.
                    hintView.setOnClickListener(lastHintClickListener)
                }
            }
        }
   }

    /**
     * Previews only the first link; rich-text posts never show one.
     */
    fun bindLinkView(holder: BaseViewHolder, item: PostListItemWrapper) {
        val linkView = holder.getView<LinkView>(ViewIds.linkView)
        val postItem = item.itemData
        if (postItem?.isPCRichText == true) {
            linkView.visibility = View.GONE
        } else {
            val linkInfo = postItem?.links?.firstOrNull()
            if (linkInfo != null) {
                linkView.visibility = View.VISIBLE
                linkView.setData(linkInfo, currentPage)
            } else {
                linkView.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing for a row without a record. The like toggle is optimistic: for example, like
     * false with like_cnt 10 becomes true with 11 at once, and the row gets a Record payload so
     * only its like and follow views rebind. Then thumbThread receives the old state. Its callback
     * tracks "post-like" and calls taskFinish(4, …) after a new like, or tracks "post-cllike"
     * after an unlike.
     */
    fun bindFooterClicks(holder: BaseViewHolder, item: DiscoverListModel.Data.Record?) {
        val data = item ?: return
        val thumb = holder.getView<View>(ViewIds.discoverListItemFooterThumbText)
        val thumb1 = holder.getView<CommonTextView>(ViewIds.discoverListItemFooterThumbText1)
        val like = View.OnClickListener {
            val isLike: Boolean = data.like
            data.like = !isLike
            data.like_cnt += if (isLike) -1 else 1
            // layoutPosition is read at click time, not at bind time.
            notifyItemChanged(holder.layoutPosition, data)
            activity.thumbThread(data.aid, isLike) {
                if (!isLike) {
                    AnalyticsEvents.trackLikePost(data)
                    TrackEvents.trackInteraction(PageConfig(currentPage, sourceLocationPage), "post-like", data.aid, data.author?.author_id ?: "", data.index)
                    activity.taskFinish(4, { CommonActivityCallback(activity, 18)(it) })
                } else {
                    TrackEvents.trackInteraction(PageConfig(currentPage, sourceLocationPage), "post-cllike", data.aid, data.author?.author_id ?: "", data.index)
                }
            }
        }
        AccessibilityUtils.setButtonRole(thumb)
        AccessibilityUtils.setButtonRole(thumb1)
        thumb.setOnClickListener(like)
        thumb1.setOnClickListener(like)
    }

    /**
     * Binds everything around a post's media for types 1 to 4, 14 and 15. The order is: like
     * clicks, author line, level and time, follow button, counts, title and description, topics,
     * board, device tag, row click, more buttons, and finally the accessibility texts. The row
     * description at the end reads the subtitle text, so it has to run after the subtitle is set.
     */
    fun bindHeader(holder: BaseViewHolder, item: PostListItemWrapper) {
        val postItem = item.itemData
        bindFooterClicks(holder, postItem)

        val subtitleContainer = holder.getView<LinearLayout>(ViewIds.subtitleContainer)
        val icSubtitle = holder.getView<ImageView>(ViewIds.discoverListItemHeaderSubtitleIcon)
        val tvSubtitle = holder.getView<TextView>(ViewIds.discoverListItemHeaderSubtitle)
        val tvTitle = holder.getView<TextView>(ViewIds.discoverListItemHeaderTitle)
        val ivAvatar = holder.getView<AvatarFrameView>(ViewIds.discoverListItemHeaderImg)
        val btFollow = holder.getView<TextView>(ViewIds.discoverListItemHeaderFollowBtn)
        val tvLike = holder.getView<TextView>(ViewIds.discoverListItemFooterThumbText)
        val tvComment = holder.getView<TextView>(ViewIds.discoverListItemFooterCommentText)
        val tvContent = holder.getView<CommonTextView>(ViewIds.textTitle)
        val tvDesc = holder.getView<ExpandableTextView>(ViewIds.textContent)
        val tagsGridView = holder.getView<HashTagGridView>(ViewIds.hashTagGridView)
        val footDiv = holder.getView<View>(ViewIds.discoverListItemFooterDivider)
        val tagView = holder.getView<View>(ViewIds.phoneModelTagView)
        val deivceTv = holder.getView<TextView>(ViewIds.phoneModelText)
        val ivMore = holder.getView<ImageView>(ViewIds.discoverListItemFooterMore)
        val tvBoard = holder.getView<CommonTextView>(ViewIds.tvForumName)
        val showBoard = holder.getView<Group>(ViewIds.showForumGroup)
        val hideBoard = holder.getView<Group>(ViewIds.notShowForumGroup)
        val tvLike1 = holder.getView<CommonTextView>(ViewIds.discoverListItemFooterThumbText1)
        val tvComment1 = holder.getView<CommonTextView>(ViewIds.discoverListItemFooterCommentText1)
        val ivMore1 = holder.getView<ImageView>(ViewIds.discoverListItemFooterMore1)

        val context = holder.itemView.context
        val headUrl = postItem?.author?.head_url
        val avatarFrameUrl = postItem?.author?.avatar_pendant_url
        // Uses getUserId, so a blank user_id falls back to the author's id.
        val onUserClick = View.OnClickListener { openUserCenter(getUserId(postItem)) }

        // The name line holds the author's name on every page; the pages that show the subtitle line
        // (home_miui, forum) name the author there too when the small head portrait leads it.
        postItem?.author?.author_name?.let { tvTitle.text = CommonUtils.fromHtmlCompat(it) }
        // Without the head portrait, the subtitle shows the post time with no indent, the avatar
        // loads with its pendant frame, and both the name and the avatar open the user center.
        // With it, the portrait (with a placeholder and an error icon) precedes "name  posted",
        // indented by avatarIndent, and only the subtitle container opens the user center.
        if (!showHeadPortrait) {
            icSubtitle.visibility = View.GONE
            val layoutParams = tvSubtitle.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 0
            tvSubtitle.text = BadgeTimeUtils.formatTimeOrDefault(
                postItem?.create_time,
                postItem?.create_time_format,
                context,
                useShortTime
            )
            ivAvatar.loadAvatar(headUrl, avatarFrameUrl)
            AccessibilityUtils.setButtonRole(tvTitle)
            AccessibilityUtils.setButtonRole(ivAvatar)
            tvTitle.setOnClickListener(onUserClick)
            ivAvatar.setOnClickListener(onUserClick)
        } else {
            icSubtitle.visibility = View.VISIBLE
            val layoutParams = tvSubtitle.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = avatarIndent
            val imageLoader = Coil.imageLoader(icSubtitle.context)
            val request = ImageRequest.Builder(icSubtitle.context)
                .data(headUrl)
                .target(icSubtitle)
                .placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
                .error(DrawableResources.pd_head_portrait_empty_login_icon)
                .build()
            imageLoader.enqueue(request)
            val posted = holder.itemView.context.getString(StringResourceIds.str_posted)
            tvSubtitle.text = "${postItem?.author?.author_name}  $posted"

            AccessibilityUtils.setButtonRole(subtitleContainer)
            subtitleContainer.setOnClickListener(onUserClick)
        }


        val tvTime = holder.getView<TextView>(ViewIds.tvTimeAgo)
        val icLevel = holder.getView<ImageView>(ViewIds.ivLevel)
        val tvLevelTitle = holder.getView<TextView>(ViewIds.tvUserTitle)
        val subtitle = holder.getView<View>(ViewIds.subtitleContainer)
        val localTitle = holder.getView<TextView>(ViewIds.discoverListItemHeaderTitle)

        // Reads back the name assigned above, so that assignment must come first; the colorful
        // nick list then restyles the same text.
        val originalText = localTitle.text?.toString() ?: ""
        val nickList = postItem?.author?.colorfulNick
        val spannableString = SpannableTextRenderer.colorizeText(nickList, originalText, false)
        localTitle.text = spannableString

        val page = currentPage
        // On home_miui and forum, the subtitle line replaces the level icon, the user title and
        // the time. Every other page hides the subtitle and shows those instead, with a 17 by 17
        // nick pendant beside the name.
        val earlyReturn = if (page == "home_miui" || page == "forum") {
            subtitle.visibility = View.VISIBLE
            icLevel.visibility = View.GONE
            tvLevelTitle.visibility = View.GONE
            tvTime.visibility = View.GONE
            true
        } else {
            false
        }
        if (!earlyReturn){
            val ext = postItem?.author?.nickPendant?.image?:""

            CompoundDrawableHelper.setNickPendant(localTitle, ext, 17, 17)
            subtitle.visibility = View.GONE
            icLevel.visibility = View.VISIBLE
            tvTime.visibility = View.VISIBLE
            val lv = postItem?.author?.level ?: 0
            val ut = postItem?.author?.userTitle ?: ""
            LevelIconBinder.setLevelIcon(icLevel,lv)
            // The user title shows only when it is non-blank.
            tvLevelTitle.visibility = if (ut.isNotBlank()) View.VISIBLE else View.GONE
            tvLevelTitle.text = ut
            tvTime.text = BadgeTimeUtils.formatTimeOrDefault(
                postItem?.create_time,
                postItem?.create_time_format,
                this.context,
                useShortTime
            )
        }

        val followStatus = postItem?.author?.follow_status ?: false
        setFollowButton(btFollow, followStatus)

        // Same visibility rule as the unsupported row: hidden on the following feed and on one's
        // own posts.
        if (sourceLocation == "discover-following") {
            btFollow.visibility = View.GONE
        } else {
            if (isOtherUser(getUserId(postItem)))
                btFollow.visibility = View.VISIBLE
            else
                btFollow.visibility = View.GONE
        }

        AccessibilityUtils.setButtonRole(btFollow)
        btFollow.setOnClickListener(FollowClickListener(this@DiscoverListAdapter, postItem, followStatus, holder, 0))

        tvLike.text = postItem?.like_cnt.toString()
        tvLike1.text = (postItem?.like_cnt ?: 0).toString()
        PostDetailIconUtils.applyLikeIcon(
            tvLike,
            postItem?.like ?: false,
            postItem?.like_cnt ?: 0,
        )
        PostDetailIconUtils.applyLikeIcon(
            tvLike1,
            postItem?.like ?: false,
            postItem?.like_cnt ?: 0,
        )

        tvComment.text = postItem?.comment_cnt.toString()
        tvComment1.text = (postItem?.comment_cnt ?: 0).toString()
        tvComment.contentDescription = CommentFormatter.formatCount(postItem?.comment_cnt ?: 0, context)
        tvComment1.contentDescription = CommentFormatter.formatCount(postItem?.comment_cnt ?: 0, context)

        PostDetailIconUtils.applyCommentIcon(tvComment)
        PostDetailIconUtils.applyCommentIcon(tvComment1)

        // The description width follows videoWidth. Text-only rows (type 1) allow 5 lines, and
        // every other type allows 3.
        tvDesc.initWidth(videoWidth)
        tvDesc.maxLines = if (holder.itemViewType == 1) 5 else 3

        // Title and description clicks use argument 0; the whole row uses 1.
        val recordClick = RecordClickListener(this, holder, postItem, 0)
        // A rich-text post shows its title with the search word highlighted in the primary color
        // and 5 dp above the description; without a title it gets 8 dp. Plain posts never show the
        // title and always get 8 dp.
        if (postItem?.isPCRichText == true){
            if (postItem.title.isNullOrBlank().not()) {
                tvContent.text = CommonUtils.highlightKeyword(
                    ContextCompat.getColor(this.context, CommonUiColors.cuColorPrimary), CommonUtils.fromHtmlCompat(postItem.title ?: "").toString(), searchWord
                )
                tvContent.visibility = View.VISIBLE
                tvContent.setOnClickListener(recordClick)
                val mlp = tvDesc.layoutParams as (ViewGroup.MarginLayoutParams)
                mlp.topMargin = CommonUtils.dpToPx(this.context, 5.0f)
                tvDesc.layoutParams =mlp
            } else {
                tvContent.visibility = View.GONE
                tvContent.setOnClickListener(null)
                val mlp = tvDesc.layoutParams as (ViewGroup.MarginLayoutParams)
                mlp.topMargin = CommonUtils.dpToPx(this.context, 8.0f)
                tvDesc.layoutParams =mlp
            }

            if (postItem.summary.isNullOrBlank().not()) {
                tvDesc.visibility = View.VISIBLE
                tvDesc.setSearchWord(searchWord)
                tvDesc.setOriginalText(postItem.summary, recordClick)
                tvDesc.setOnClickListener(recordClick)
                // For rich text the suffix click does nothing, while plain posts send the
                // expand-text click to the post.
                tvDesc.setOnOpenSuffixClickListener(View.OnClickListener { })
            } else {
                tvDesc.visibility = View.GONE
            }

        } else {
            val mlp = tvDesc.layoutParams as (ViewGroup.MarginLayoutParams)
            mlp.topMargin = CommonUtils.dpToPx(this.context, 8.0f)
            tvDesc.layoutParams =mlp
            tvContent.visibility = View.GONE
            if (postItem?.summary.isNullOrBlank().not()) {
                tvDesc.visibility = View.VISIBLE
                tvDesc.setSearchWord(searchWord)
                tvDesc.setOriginalText(postItem?.summary, recordClick)
                tvDesc.setOnClickListener(recordClick)
                tvDesc.setOnOpenTextClickListener(recordClick)
            } else {
                tvDesc.visibility = View.GONE
            }
        }

        val topics = postItem?.topics

        // With topics, the grid gets topicMargin above and below and the divider loses its top
        // margin. Without them, the divider gets noDeviceTagMargin only when there is also no
        // device tag.
        if (!topics.isNullOrEmpty()) {
            tagsGridView.visibility = View.VISIBLE

            val lp = tagsGridView.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = topicMargin
            lp.bottomMargin = topicMargin


            val divLp = footDiv.layoutParams as ConstraintLayout.LayoutParams
            divLp.topMargin = 0

            tagsGridView.setTopicData(postItem?.topics, topicTagLimit)
        } else {
            tagsGridView.visibility = View.GONE

            val divLp = footDiv.layoutParams as ConstraintLayout.LayoutParams
            divLp.topMargin = if (TextUtils.isEmpty(postItem?.device_type)) noDeviceTagMargin else 0
        }

        // A board tag's click tracks the post's index (0 if none) and opens that board's forum
        // detail page.
        tagsGridView.onForumTagClickListener = { _, board ->
            TrackEvents.trackSubforumSection(PageConfig(currentPage, sourceLocation), "feed", board.board_id, board.board_name, postItem?.index ?: 0)
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                .withString("sourceLocation", currentPage).withParcelable("board", board).navigation()
        }

        // Only the first board is shown. The two groups swap with INVISIBLE, so the hidden one
        // still keeps its space.
        val record = postItem?.board?.takeIf { it.isNotEmpty() }?.get(0)
        if (record == null){
            showBoard.visibility = View.INVISIBLE
            hideBoard.visibility = View.VISIBLE
        } else {
            showBoard.visibility = View.VISIBLE
            hideBoard.visibility = View.INVISIBLE
        }

        tvBoard.text = record?.board_name ?: ""
        tvBoard.contentDescription = holder.itemView.context.getString(StringResourceIds.str_des_forum_name,tvBoard.text)

        val onForumClick = View.OnClickListener {
            // Nothing happens when the feed record has no board; the record index defaults to 0.
            record?.let {
                val board = it.convertBoard()
                TrackEvents.trackSubforumSection(PageConfig(currentPage, sourceLocation), "feed", board.board_id, board.board_name, postItem?.index ?: 0)
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withParcelable("board", board)
                    .navigation()
            }
        }
        AccessibilityUtils.setButtonRole(tvBoard)
        tvBoard.setOnClickListener(onForumClick)

        if (TextUtils.isEmpty(postItem?.device_type)) {
            tagView.visibility = View.GONE
        } else {
            tagView.visibility = View.VISIBLE
            deivceTv.text = postItem?.device_type
        }

        // A click anywhere else on the row also goes through RecordClickListener, with argument 1.
        holder.itemView.setOnClickListener(RecordClickListener(this@DiscoverListAdapter, holder, postItem, 1))

        val more = { v: View -> onMoreClick?.invoke(postItem, holder.bindingAdapterPosition, v) }
        AccessibilityUtils.setButtonRole(ivMore)
        ivMore.setOnClickListener(ClickDelegateListener(more, 0))

        AccessibilityUtils.setButtonRole(ivMore1)
        ivMore1.setOnClickListener(ClickDelegateListener(more, 1))


        val userName = postItem?.author?.author_name ?: ""
        ivAvatar.contentDescription = holder.itemView.context.getString(StringResourceIds.str_des_feed_avatar,userName)
        localTitle.contentDescription = holder.itemView.context.getString(StringResourceIds.str_des_feed_name,userName)

        // The row's spoken description joins the name, the subtitle text and the content;
        // rich-text posts put the title and the text on separate lines.
        holder.itemView.contentDescription = holder.itemView.context.getString(
            StringResourceIds.str_des_feed_item,
            userName,
            tvSubtitle.text,
            if (postItem?.isPCRichText == true) {
                "${postItem.title}\n${postItem.text_content}"
            } else {
                postItem?.text_content ?: ""
            }
        )
    }

    /**
     * Text color, background shape and label always switch together between the following and
     * follow styles.
     */
    fun setFollowButton(view: TextView, isFollowing: Boolean) {
        if (isFollowing) {
            view.setTextColor(ContextCompat.getColor(context, CommonUiColors.followingBtTextColor))
            view.setBackgroundResource(DrawableIds.pd_following_btn_shape)
            view.text = context.resources.getString(StringResourceIds.str_following)
        } else {
            view.setTextColor(ContextCompat.getColor(context, CommonUiColors.followBtTextColor))
            view.setBackgroundResource(DrawableIds.pd_follow_btn_shape)
            view.text = context.resources.getString(StringResourceIds.str_follow)
        }
    }

    /**
     * 打开帖子详情；求助帖带有提案时打开提案页
     */
    fun openPostDetail(holder: BaseViewHolder, record: DiscoverListModel.Data.Record?) {
        // The row's record is read from items at the holder's layout position, not taken from the
        // record argument; an out-of-range position opens nothing.
        val layoutPosition = holder.layoutPosition
        val itemData = if (layoutPosition >= 0 && layoutPosition < items.size) {
            items[layoutPosition].itemData
        } else {
            null
        }
        // After a follow change on the detail page, every row of that author is flipped through
        // toggleFollow.
        val onItemChange = { toggleFollow(getUserId(record)) }
        val noAction: () -> Unit = {}
        if (itemData == null) return

        val aid = itemData.aid
        val detailAction: () -> Unit =
            if (itemData.announce_type != 6) ({
                try {
                    data.removeAt(layoutPosition)
                    notifyItemRemoved(layoutPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }) else noAction
        // These are fields on PostDetailActivity shared by every row, so each opening overwrites
        // the callbacks of the previous one. All three act on the position captured here.
        PostDetailActivity.followUserStatusChangedCallback = onItemChange
        PostDetailActivity.deleteThreadCallback = detailAction
        PostDetailActivity.thumbCommentCallback = { like: Boolean?, likeCount: Int?, commentCount: Int? ->
            if (like != null) itemData.like = like
            if (commentCount != null) itemData.comment_cnt = commentCount
            if (likeCount != null) itemData.like_cnt = likeCount
            // The row is refreshed only if at least one value was given.
            if (like != null || likeCount != null || commentCount != null) notifyItemChanged(layoutPosition)
        }

        // Help posts report ViewRequestPost when sourceLocation is set. "personal-posts" becomes
        // "personalpage-activity" for one's own post, "personalpage-posts" for another user's, and
        // "" when an id is missing. "subforumpage" stays as it is, and any other page gives "".
        if (record != null && record.is_help == 1) {
            if (!sourceLocation.isNullOrEmpty()) {
                val pageLocation = if (sourceLocation == "personal-posts") {
                    val currentUserId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                    val userId = getUserId(record)
                    if (userId.isNotBlank() && !currentUserId.isNullOrEmpty()) {
                        if (userId == currentUserId) "personalpage-activity" else "personalpage-posts"
                    } else {
                        ""
                    }
                } else if (sourceLocation == "subforumpage") {
                    "subforumpage"
                } else {
                    ""
                }
                var boardName: String? = ""
                if (!record.board.isNullOrEmpty()) {
                    boardName = record.board!![0].board_name
                }
                val hasPics = !record.img_info.isNullOrEmpty()
                val params = EventParams("source_location", pageLocation)
                params.put(record.author?.author_name, "post_author")
                params.put(record.aid.toString(), "post_id")
                params.put(record.title, "post_title")
                params.put(boardName, "in_which_subforum")
                params.put(record.view_count, "views_num")
                params.put(record.like_cnt, "likes_num")
                params.put(record.comment_cnt, "comments_num")
                params.put(hasPics, "has_pics_or_not")
                AnalyticsTracker.trackEvent("ViewRequestPost", params.build())
            }
        }

        val page = currentPage
        // A help post with a proposal opens the first proposal's page and returns. It skips
        // onItemClickCallback, feed tracking and the post page.
        if (record != null && record.is_help == 1) {
            if (!record.proposal.isNullOrEmpty()) {
                HomepageHelpers.buildBooleanPostcard(page, "currentPage", "/proposal/info", "isFirstPage", false)
                    .withString("sourceLocation", page)
                    .withLong("proposal_id", record.proposal!![0].proposal_id)
                    .navigation()
                return
            }
        }
        // Otherwise the callback runs first, then feed tracking with the row's index, then
        // navigation to the post with its aid.
        onItemClickCallback(record, holder.bindingAdapterPosition)
        TrackEvents.trackFeedItem(PageConfig(page, sourceLocation), itemData.index, itemData)
        HomepageHelpers.buildBooleanPostcard(page, "currentPage", "/post/postDetail", "isFirstPage", false)
            .withString("sourceLocation", page)
            .withLong("aid", aid)
            .navigation()
    }

    /**
     * Turning exposure on also refreshes the listener; turning it off only sets the flag.
     */
    fun setExposureEnabled(isEnable: Boolean) {
        exposureListener?.enableExposure = isEnable
        if (isEnable)
            exposureListener?.refresh()
    }

    /**
     * A missing, non-positive or unknown aid is ignored. A given board replaces the board list as
     * a one-item list, the topics are replaced even when null, and setData rebinds the row.
     */
    fun updateTopics(aid: Long?, item: DiscoverListModel.Data.Record.Board?, topics: List<DiscoverListModel.Data.Record.Topic>?) {
        if (aid == null || aid <= 0) return
        val index = data.indexOfFirst { it.itemData?.aid == aid }.takeIf { it >= 0 } ?: -1
        if (index < 0) return
        val wrapper = data[index]
        item?.let { wrapper.itemData?.board = listOf(it) }
        wrapper.itemData?.topics = topics
        setData(index, wrapper)
    }

    /**
     * Matches on record.user_id and flips every matching post. For example, three posts by the
     * same user all flip together, each rebinding only its like and follow views through the
     * payload.
     */
    fun toggleFollow(authorId: String?) {
        if (items.isEmpty()) return
        items.forEachIndexed { idx, it ->
            val record = it.itemData

            if (record != null && record.user_id == authorId) {
                val followStatus = record.author?.follow_status == true
                record.author?.follow_status = !followStatus
                notifyItemChanged(idx,record)
            }
        }
    }

    /**
     * Appends the hint row at the very end, after any end row already there.
     */
    fun addLastHint(text: String?, listener: View.OnClickListener?) {
        lastHintClickListener = listener
        val index = items.size
        items.add(index, PostListItemWrapper(11,
            lastHintText = text
        ))
        notifyItemInserted(index)
    }

    fun setSealId(sealId:Int,aid: Long) {
        // Takes the first row with this aid. When it has no seal info, one with id -1 and empty
        // strings is created, and then its id is set. The row is not refreshed, so the change
        // shows on its next bind.
        val item = data.filter{it.itemData?.aid == aid}.getOrNull(0)

        if (item == null){
            return
        }
        var sealInfo = item.itemData?.seal_info
        if (sealInfo==null){
            sealInfo = SealInfo(-1,"","")
            item.itemData?.seal_info = sealInfo
        }
        sealInfo!!.id = sealId
    }

    /**
     * Marks as followed the author of each row whose aid equals the event's timestamp value, then
     * rebinds the whole list even when nothing matched.
     */
    fun onFollowEvent(e: TimestampEvent) {
        if (items.isEmpty()) return
        items.forEach {
            if (it.itemData?.aid == e.timestamp) {
                it.itemData?.author?.follow_status = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 更新当前登录用户所发帖子的昵称和头像
     * @param [userName] 用户名称
     * @param [webUrl] 用户头像
     */
    fun updateAuthor(userName: String?, webUrl: String?) {
        // Only the signed-in user's posts change. When nobody is signed in, isOtherUser is true
        // for every row, so nothing changes.
        if (items.isEmpty()) return
        items.forEachIndexed { index, w ->
            val model = w.itemData
            val userId = getUserId(model)
            val isOther = isOtherUser(userId)
            if (!isOther){
                val author = model?.author
                author?.head_url = webUrl
                author?.author_name = userName
                notifyItemChanged(index)
            }
        }
    }

    /** The row of the post the result names shows the post's new state (no record: unchanged). */
    fun updateStatus(result: com.mi.global.bbslib.postdetail.ui.ResultData) {
        // The whole record is replaced. headerLayoutCount is added to turn the data index into an
        // adapter position.
        val record = result.record ?: return
        val index = data.indexOfFirst { it.itemData?.aid == result.aid }
        if (index >= 0) {
            data[index].itemData = record
            notifyItemChanged(index + headerLayoutCount)
        }
    }

    /**
     * A blank id is ignored. Rows without a record survive, because their author id is null.
     * setList replaces the data, and the remaining posts are then renumbered.
     */
    fun removeByUser(userId: String) {
        if (userId.isBlank()) return
        val filtered = ArrayList<PostListItemWrapper>()
        items.forEach {
            if (it.itemData?.author?.author_id != userId) {
                filtered.add(it)
            }
        }
        setList(filtered)
        reindexItems(data)
    }

    fun removeByAid(aid: Long) {
        if (aid <= 0) return
        // Only the first row with this aid is removed, and the remaining posts are renumbered.
        val index = data.indexOfFirst { it.itemData?.aid == aid }.takeIf { it >= 0 } ?: -1
        if (index >= 0) {
            removeAt(index)
            reindexItems(data)
        }
    }

    /**
     * Updates the first matching row in place and rebinds it; an unknown aid is ignored.
     */
    fun updateSuppressStatus(aid: Long?, suppressed: Boolean, score: Double?) {
        aid ?: return
        var idx = -1
        for (i in data.indices) {
            if (data[i].itemData?.aid == aid) {
                idx = i
                break
            }
        }
        if (idx >= 0) {
            val wrapper = data[idx]
            val record = wrapper.itemData
            if (record != null) {
                record.suppressStatus = if (suppressed) 1 else 0
                record.totalScore = score
                setData(idx, wrapper)
            }
        }
    }

    /**
     * Unsuppressing only updates the row. Suppressing compares the new score (null counts as 0.0)
     * with the lowest score in the list, where rows without a score count as Double.MAX_VALUE. For
     * example, scores 5.0, 3.0 and none give a minimum of 3.0: a new score of 2.0 removes the row,
     * while 4.0 marks it suppressed and moves it to the end.
     */
    fun updateScore(aid: Long?, suppressed: Boolean, score: Double?) {
        aid ?: return
        if (!suppressed) {
            updateSuppressStatus(aid, false, score)
            return
        }
        var idx = -1
        for (i in data.indices) {
            if (data[i].itemData?.aid == aid) {
                idx = i
                break
            }
        }
        // The minimum includes the target row's own current score.
        val minCurrent = if (data.isEmpty()) Double.MAX_VALUE else data.map { it.itemData?.totalScore ?: Double.MAX_VALUE }.reduce { acc, d -> kotlin.math.min(acc, d) }
        if (idx >= 0 && idx < data.size) {
            val newScore = score ?: 0.0
            if (newScore <= minCurrent) {
                removeAt(idx)
                reindexItems(data)
            } else {
                val w = data[idx]
                w.itemData?.let { it.suppressStatus = 1; it.totalScore = score }
                // The row is moved in data directly and then reported as a move, not as a removal
                // and an insert.
                data.removeAt(idx)
                data.add(w)
                notifyItemMoved(idx, data.size - 1)
                reindexItems(data)
            }
        }
    }

    /**
     * bind徽章
     * @param holder
     * @param item
     */
    fun bindBadge(holder: BaseViewHolder, item: PostListItemWrapper) {
        // The views are looked up before the flag check. When badges are off, their visibility is
        // left as the layout sets it.
        val badgeContainer = holder.getView<View>(ViewIds.discoverListItemBadge)
        val badgeIcon = holder.getView<ImageView>(ViewIds.badgeIcon)
        val badgeText = holder.getView<TextView>(ViewIds.badgeText)

        if (!showAuditBadge) return
        val itemData = item.itemData
        val auditStatus = itemData?.audit_status
        // 0 shows the rejected badge, 1 hides it, and -1 shows the deleted badge. Any other
        // status, or null, leaves the badge as it was.
        when (auditStatus) {
            0 -> {
                badgeContainer.visibility = View.VISIBLE
                badgeIcon.setImageResource(DrawableIds.pd_ic_rejected)

                badgeText.text = activity.getString(StringResourceIds.str_rejected)
                badgeContainer.contentDescription =activity.getString(StringResourceIds.str_rejected)
            }
            1 -> {
                badgeContainer.visibility = View.GONE
            }
            -1 -> {
                badgeContainer.visibility = View.VISIBLE
                badgeIcon.setImageResource(DrawableIds.pd_ic_delete_white)
                badgeText.text =activity.getString(StringResourceIds.str_deleted)
                badgeContainer.contentDescription =activity.getString(StringResourceIds.str_deleted)
            }
            else -> {
            }
        }
    }

    /**
     * 重置列表数据
     *
     * @param [list] 记录列表
     * @param [showBanner] 是否添加顶部话题项
     * @param [model] 版块置顶列表
     */
    fun setRecords(list: List<DiscoverListModel.Data.Record>?, showBanner: Boolean, model: ForumDetailTopListModel?) {
        // The same rebuild as replaceWithModel, with an optional top-list row placed after the
        // banner. A null model keeps the old topListModel but adds no row.
        itemIndex = 0
        exposureListener?.refresh()

        items.clear()
        if (showBanner) {
            items.add(PostListItemWrapper(TYPE_TOPIC_EVENT))
        }

        if (model != null) {
            topListModel = model
            items.add(PostListItemWrapper(5))
        }

        if (!list.isNullOrEmpty()) {
            list.filter { it.audit_status == 0 || it.audit_status == 2 }.forEach {
                addRecordItem(it)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 添加记录项
     *
     * @param [it] 记录
     */
    fun addRecordItem(it: DiscoverListModel.Data.Record) {
        // The index is assigned before the view type is chosen. The checks run in a fixed order:
        // unsupported type, vote, video, rich text or feature, images, and finally text. For
        // example, a vote with a single choice and two options gets 15, and the same vote with
        // three options gets 14.
        assignIndex(it)
        val imageList = it.img_info
        val videos = it.video_info

        val voteInfo = it.vote_info

        if (it.announce_type !in supportedAnnounceTypes) {
            items.add(PostListItemWrapper(12, it))
        } else if (it.isVote) {
            val optionSize = voteInfo?.option?.size ?: 0
            val info = voteInfo?.info
            if (info != null && info.is_single && optionSize <= 2) {
                items.add(PostListItemWrapper(15, it))
            } else {
                items.add(PostListItemWrapper(14, it))
            }
        } else if (!videos.isNullOrEmpty()) {
            items.add(PostListItemWrapper(4, it))
        } else if (it.isPCRichText || it.isFeature) {
            // A rich-text or feature post with no cover and no images gets 1; otherwise it gets 2,
            // even with several images.
            if (TextUtils.isEmpty(it.cover)&&it.img_info.isNullOrEmpty()){
                items.add(PostListItemWrapper(1, it))
            } else {
                items.add(PostListItemWrapper(2, it))
            }
        } else if (!imageList.isNullOrEmpty()) {
            // Plain posts get 2 for one image and 3 for more. In this branch and the last one, the
            // summary's HTML is turned into plain text once, when the row is added.
            val type = if (imageList.size == 1) 2 else 3
            val sum = it.summary
            if (!sum.isNullOrEmpty()) {
                it.summary = CommonUtils.fromHtmlCompat(sum ?: "").toString()
            }
            items.add(PostListItemWrapper(type, it))
        } else {
            val sum = it.summary
            if (!sum.isNullOrEmpty()) {
                it.summary = CommonUtils.fromHtmlCompat(sum ?: "").toString()
            }
            items.add(PostListItemWrapper(1, it))
        }
    }

    /**
     * 添加记录
     *
     * @param [list] 列表
     */
    fun appendRecords(list: List<DiscoverListModel.Data.Record>?) {
        // A null or empty list is ignored. New records continue the numbering from itemIndex.
        if (list.isNullOrEmpty()) return
        val oldSize = items.size
        val filtered = list.filter { it.audit_status == 0 || it.audit_status == 2 }
        filtered.forEach { addRecordItem(it) }
        // A first page replaces the empty view's row: told as an insert, the list kept that row
        // (now the load-more row at the end) in place and opened at its end.
        if (oldSize == 0) notifyDataSetChanged() else notifyItemRangeInserted(oldSize, filtered.size)
    }

    /**
     * 添加结束项
     */
    fun addEndItem() {
        val index = items.size
        // Adds the end row only when the last row is not already one, so repeated calls leave a
        // single end row.
        if (items.lastOrNull()?.itemType != 6) {
            items.add(index, PostListItemWrapper(6))
            notifyItemInserted(index)
        }
    }

    /** Record edits asked for from a row (the forum detail page starts editing the record). */
    var onEditRecord: ((DiscoverListModel.Data.Record, Int) -> Unit)? = null

    /** The user center's edit of its own post (the record, then any extra); the page starts editing it. */
    var actionHandler: ((Any, Any?) -> Any)? = null

    /** Told a post's new board and topics (the forum detail page keeps or drops the row). */
    var onTopicsChanged: ((Long?, DiscoverListModel.Data.Record.Board?, List<DiscoverListModel.Data.Record.Topic>?) -> Any?)? = null

    // The forum detail page's callback setters, in the shapes it calls them.
    @JvmName("assignOnExposeCallback")
    fun setOnExposeCallback(callback: (DiscoverListModel.Data.Record, Int) -> Unit) {
        onEditRecord = callback
    }

    @JvmName("assignOnVoteClick")
    fun setOnVoteClick(callback: (Long?, DiscoverListModel.Data.Record.Board?, List<DiscoverListModel.Data.Record.Topic>?) -> Any?) {
        onTopicsChanged = callback
    }

    /** The exposure of a row (PostExposureListener reports it through onBoardChanged). */
    @JvmName("assignOnBoardChanged")
    fun setOnBoardChanged(callback: (DiscoverListModel.Data.Record, Int) -> Unit) {
        // Calls that carry a null record are dropped before they reach the callback.
        onBoardChanged = { record, position -> record?.let { callback(it, position) } }
    }

    @JvmName("assignOnItemClickCallback")
    fun setOnItemClickCallback(callback: (DiscoverListModel.Data.Record, Int) -> Unit) {
        // A null record never reaches the callback, and the position is the one openPostDetail
        // passes.
        onItemClickCallback = { record, position -> record?.let { callback(it, position) } }
    }

    /** The suppress state/score change of a post (SuppressToggleCallback reports it). */
    @JvmName("assignOnMoreClick")
    fun setOnMoreClick(callback: (Long?, Boolean, Double?) -> Any?) {
        onSuppressChanged = { aid, suppressed, score -> callback(aid, suppressed, score) }
    }


    /** Opens a user's center; the signed-in user's own id opens it without a userId extra. */
    fun openUserCenter(userId: String?) {
        val postcard = HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
            .withString("sourceLocation", currentPage)
        // The userId extra is added only when the id differs from the one stored under
        // "key_user_id".
        if (MMKV.defaultMMKV().decodeString("key_user_id", "") != userId) {
            postcard.withString("userId", userId)
        }
        postcard.navigation()
    }

    /**
     * After a vote the server accepted (code 0), the record's vote counts the picked options of
     * voteJson and the vote view shows the result.
     */
    fun onVoted(voteView: VoteView, record: DiscoverListModel.Data.Record?, voteJson: String): (Any?) -> Unit = { result ->
        val info = record?.vote_info
        if ((result as? BasicModel)?.code == 0 && info != null) {
            // The ids picked in voteJson's "vote_option_id" array raise their options' counts. For
            // example, picks [3, 5] with options 3, 5 and 7 add 1 to options 3 and 5. The total
            // vote_cnt rises by 1 for each submission, and the view then redraws from the updated
            // info.
            val picked = JSONObject(voteJson).optJSONArray("vote_option_id")
            info.info.vote_status = true
            info.info.vote_cnt += 1
            info.option?.forEach { option ->
                for (i in 0 until (picked?.length() ?: 0)) {
                    if (picked!!.optLong(i) == option.option_id) {
                        option.option_cnt += 1
                        option.vote_status = true
                    }
                }
            }
            voteView.setData(info)
        }
    }
}
