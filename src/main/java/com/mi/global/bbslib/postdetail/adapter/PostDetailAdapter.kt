/*
 * Builds and updates the row list of a post detail screen in a RecyclerView. setDetailData clears
 * the shared list and rebuilds it from the post model: a header, then either Quill rich text
 * parsed into text, quote, image and video rows or the plain text, image, link and video rows,
 * then vote, topic, forum, goods, featured-post and comment rows. Each row is a
 * PostDetailListItemWrapper whose itemType picks one of the providers registered in init.
 * setComments and addFooter later rebuild the comment tail with setList, and appendFeed adds feed
 * records through the shared feed delegate. Comment callbacks forward likes, menus and replies to
 * PostDetailActivity and send analytics events, while scrollHelperLazy holds the exposure-tracking
 * state that is wired on attach and reset on each rebuild.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base2.BaseProviderMultiAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.FeaturePostListModel
import com.mi.global.bbslib.commonbiz.model.ForumInfoModel
import com.mi.global.bbslib.commonbiz.model.GoodsListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.PostFeedListModel
import com.mi.global.bbslib.commonbiz.model.SealInfo
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.SingleImage
import com.mi.global.bbslib.commonbiz.model.SingleTitle
import com.mi.global.bbslib.commonbiz.model.SpaceInfo
import app.event.DeleteCommentEvent
import app.talvozo.TrackEvents
import models.PageConfig
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.commonui.utils.ContrastColors
import com.mi.global.bbslib.commonui.utils.FontCache
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.adapter.provider.ArgueListProvider
import com.mi.global.bbslib.postdetail.adapter.provider.EventDetailProvider
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider as FeedItemDelegate
import com.mi.global.bbslib.postdetail.adapter.provider.MultiPicsListProvider
import com.mi.global.bbslib.postdetail.adapter.provider.OnePicListProvider
import com.mi.global.bbslib.postdetail.adapter.provider.ResourceHost
import com.mi.global.bbslib.postdetail.adapter.provider.VideoItemProvider
import com.mi.global.bbslib.postdetail.adapter.provider.VoteItemProvider
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.util.ExposureTracker
import com.mi.global.bbslib.postdetail.util.ListExposureState
import postdetail.quill.QuillImageProvider
import postdetail.quill.QuillTextProvider
import postdetail.quill.QuillVideoProvider
import app.richtext.BlockquoteItem
import app.richtext.ClickableLinkSpan
import app.richtext.ContentItem
import app.richtext.CustomTypefaceSpan
import app.richtext.DividerItem
import richtext.FontSizeMap
import app.richtext.ImageItem
import app.richtext.TextItem
import app.richtext.VideoItem
import app.talvozo.PostCommentIndex
import analytics.EventParams
import com.tencent.mmkv.MMKV

import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-type adapter whose row type is read from each wrapper's itemType. It also acts as the
 * CommentActionCallback for the comment providers it builds, so like, menu and reply actions from
 * comment rows come back here.
 */
class PostDetailAdapter(
    val activity: PostDetailActivity,
    val currentPage: String ,// 当前页面
    val sourceLocation: String // 来源位置
) : BaseProviderMultiAdapter<PostDetailListItemWrapper>(ArrayList()), LoadMoreModule,
    CommentActionCallback {
    /**
     * Set by setDetailData. It feeds the like analytics in sendComment, is copied into the comment
     * rows that setComments builds, and is passed to the delete tracking.
     */
    var shortContentDetailModel: ShortContentDetailModel? = null
    /**
     * Set only by setDetailData. setComments attaches this model to the rows it builds but never
     * replaces it, so those rows carry the model from the last setDetailData call.
     */
    var commentModel: CommentListModel? = null
    /**
     * Running index stamped on each comment in setComments. A call that is not a load-more resets
     * it to baseIndex, so a first page of 3 comments gets 0, 1 and 2, and the next page continues
     * at 3.
     */
    var commentIndex = 0
    /**
     * Reset to baseIndex at the start of setDetailData and stamped on each featured post row in
     * order.
     */
    var featureIndex = 0
    var uiHelper: Any? = null
    var loading = false
    /**
     * The same MutableList as the adapter's data, not a copy. setDetailData and the update methods
     * write through this alias and make no notify call of their own.
     */
    private val items: MutableList<PostDetailListItemWrapper> = data
    /**
     * Built on first read from ReportSuccessAction(this, 0). getSizeValue reads its value as a
     * Number.
     */
    val sizeLazy = lazy(ReportSuccessAction(this, 0))
    /**
     * Together with minFeaturedPosts, this caps the featured section at 5 rows. The whole section
     * is dropped when fewer than 3 could be shown.
     */
    private val maxFeaturedPosts = 5
    private val minFeaturedPosts = 3
    /**
     * Assigned in init before the feed providers are built, because each of them receives this
     * same instance.
     */
    private lateinit var dataProvider: FeedItemDelegate
    /** The feed rows' delegate (the posts below the post), as the screen reaches it. */
    val itemProvider: FeedItemDelegate get() = dataProvider
    /** The post's comment count as the screen keeps it (lowered as comments are deleted). */
    var commentCount = 0
    /** The rows' child-click handler as the screen hands it (BRVAH's item child click listener). */
    var onItemAction: com.chad.library.adapter.base2.listener.OnItemChildClickListener?
        get() = getOnItemChildClickListener()
        set(value) = setOnItemChildClickListener(value)
    /**
     * Built with no arguments and kept in a field after it is registered.
     */
    private lateinit var commentProvider: PostDetailItemProvider

    /**
     * Each provider serves the item type it declares. dataProvider has to be assigned midway,
     * before the feed providers that take it.
     */
    init {
        addItemProvider(UserInfoHeadProvider(this, activity))
        addItemProvider(PostTitleProvider())
        addItemProvider(ShortContentTextProvider())
        addItemProvider(GifImageProvider(this))
        addItemProvider(ImageGridProvider(this))
        addItemProvider(LinkViewProvider(activity))
        addItemProvider(com.mi.global.bbslib.postdetail.adapter.VideoItemProvider(this, activity))
        addItemProvider(HashTagProvider(this))
        addItemProvider(VoteInfoProvider(this, activity))
        addItemProvider(ArgueItemProvider(this, activity))
        addItemProvider(ForumItemProvider(this, activity))
        addItemProvider(ContentItemProvider(2))
        addItemProvider(CommentTitleProvider(this, this))
        addItemProvider(CommentItemProvider(activity, this, this))
        addItemProvider(CommentItemProvider2(activity, this, this))
        addItemProvider(RecommendOwnerProvider(this))
        addItemProvider(EmptyCommentProvider())
        addItemProvider(ContentItemProvider(1))
        addItemProvider(FeaturedPostTitleProvider(this))
        addItemProvider(ContentItemProvider(0))
        // This one delegate is shared by all the feed-row providers below and is also reached
        // through itemProvider.
        dataProvider = FeedItemDelegate(
            this, activity
        )
        addItemProvider(PostDetailItemProvider(this, dataProvider, 2))
        addItemProvider(OnePicListProvider(this, dataProvider))
        addItemProvider(MultiPicsListProvider(this, dataProvider))
        addItemProvider(VideoItemProvider(this, dataProvider, activity))
        addItemProvider(ArgueListProvider(this, dataProvider, activity))
        addItemProvider(VoteItemProvider(this, dataProvider, activity))
        addItemProvider(ResourceHost(this, dataProvider, activity))
        addItemProvider(PostDetailItemProvider(this, dataProvider, 1))
        commentProvider = PostDetailItemProvider()
        addItemProvider(commentProvider)
        addItemProvider(ContentItemProvider(3))
        addItemProvider(EventDetailProvider(activity))
        addItemProvider(QuillTextProvider(2))
        addItemProvider(QuillImageProvider())
        addItemProvider(QuillVideoProvider(activity))
        addItemProvider(QuillTextProvider(1))
        addItemProvider(QuillTextProvider(0))
        // Registers event_btn as a child-click view, so taps on it reach the listener set through
        // onItemAction.
        addChildClickViewIds(R.id.event_btn)
    }

    /**
     * Built on first read. onAttachedToRecyclerView and setDetailData both cast its value to
     * ListExposureState, so whichever of them runs first creates it.
     */
    val scrollHelperLazy = lazy(ReportSuccessAction(this, 1))

    /**
     * Analytics are sent only when isLike is false, using the post type, the comment author, the
     * floor number and the existing like count. The request itself goes to activity.thumbComment
     * in both cases.
     */
    override fun sendComment(
        body: RequestBody,
        commentItem: CommentListModel.Data.CommentItem,
        pos: Int,
        isLike: Boolean
    ) {
        if (!isLike) {
            // Drops the first character and parses the rest, so "#12" gives 12. A null or empty
            // floor gives 0, and so does any string that fails to parse: "#" leaves an empty
            // string, toInt throws, and the catch returns 0.
            val commentUserFloor =
                try {
                    var floor: Int
                    if (commentItem.comment_user_floor.isNullOrEmpty()) {
                        floor = 0
                    } else {
                        floor = commentItem.comment_user_floor!!.substring(1).toInt()
                    }
                    floor
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

            // LIKE
            shortContentDetailModel?.data?.apply {
                // Round-trips the post data through Gson into a DiscoverListModel record so that
                // AnalyticsTracker.getPostType can read it. This block runs only when
                // shortContentDetailModel and its data are both non-null.
                val gson = CommonBaseApplication.gson
                val record = gson.fromJson(gson.toJson(this), DiscoverListModel.Data.Record::class.java)
                val params = EventParams(25)
                params.put(AnalyticsTracker.getPostType(record!!), "post_type")
                params.put(commentItem.comment_user_name, "comment_author")
                params.put(commentUserFloor, "comment_floor")
                params.put(commentItem.support_cnt, "already_got_like_num")
                AnalyticsTracker.trackEvent("LikeComment", params.build())
            }
        }

        // CommentSupportTask carries the comment, the flag, this adapter and the row position
        // along with the request.
        activity.thumbComment(
            body,
            CommentSupportTask(commentItem, isLike, this, pos)
        )
    }

    /**
     * Opens the comment menu anchored at the tapped view. Its delete action removes row i, so i
     * must still be that comment's position when the action fires.
     */
    override fun onCommentView(it: View, commentItem: CommentListModel.Data.CommentItem, i: Int) {
        activity.showCommentMenuPop(
            it,
            commentItem,
            { removeComment(i, commentItem) },
            ReportSuccessAction(this, 2),
            true
        )
    }

    /**
     * A deleted comment: its row goes (removed and notified at the same index), the delete event
     * carries the comment, and the delete is tracked with the comment's aid and author.
     */
    private fun removeComment(index: Int, comment: CommentListModel.Data.CommentItem) {
        // Removal and notifyItemRemoved use the same index, keeping RecyclerView's view of the
        // list in step with the data.
        data.removeAt(index)
        notifyItemRemoved(index)
        org.greenrobot.eventbus.EventBus.getDefault().post(DeleteCommentEvent(comment))
        TrackEvents.trackCommentDelete(
            PageConfig(activity.curPage, activity.sourcePage),
            comment.aid,
            comment.comment_user_id,
            shortContentDetailModel
        )
    }

    /**
     * Opens the reply dialog aimed at the given comment and user name.
     */
    override fun onTagSelected(commentId: String, replyToUsername: String) {
        activity.showReplyPostDialog(commentId, replyToUsername)
    }


    /**
     * The row type comes straight from the wrapper, so every wrapper's itemType needs a registered
     * provider.
     */
    override fun getItemType(data: List<PostDetailListItemWrapper>, i: Int): Int {
        return data[i].itemType
    }

    /**
     * Keeps only records whose audit_status is 0 or 2. Each kept record gets the next pendingIndex
     * from the feed delegate and a row type, is added to the delegate adapter's data, and then one
     * range insert is notified.
     */
    fun appendFeed(
        model:
        PostFeedListModel, loadMore: Boolean
    ) {
        val initialSize = items.size
        // For a load-more the range starts one row earlier and counts one extra row. With 20 rows
        // and 5 kept records, a load-more notifies (19, 6), and a first load notifies (20, 5).
        var lastPos = if (loadMore) initialSize - 1 else initialSize
        var count = if (loadMore) 1 else 0

        // 获取并过滤记录列表
        val records = model.data?.records
            ?.filter { it.audit_status == 0 || it.audit_status == 2 }
        if (!records.isNullOrEmpty()) {
            records.forEachIndexed { _, record ->
                count++
                record.index = dataProvider.pendingIndex
                dataProvider.pendingIndex++
                val data = dataProvider.adapter.data
                val imgInfo = record.img_info
                val videoInfo = record.video_info
                val voteInfo = record.vote_info
                val annoType = record.announce_type
                // Checks run in this order: an announce type the delegate doesn't support gives
                // 108. A vote gives 105 when it is single-choice with at most two options,
                // otherwise 104. Video gives 106. PC rich text gives 101 without a cover or
                // images, otherwise 102. Images give 102 for one and 103 for several. Anything
                // else gives 101. A record with both video and images gets 106, because video is
                // tested first.
                val type = when {
                    !dataProvider.supportedTypes.contains(annoType) -> 108

                    record.isVote -> {
                        val optionNum = voteInfo?.option?.size ?: 0
                        if (voteInfo?.info?.is_single == true && optionNum <= 2) {
                            105
                        } else {
                            104
                        }
                    }

                    !videoInfo.isNullOrEmpty() -> 106
                    record.isPCRichText -> {
                        // 检查是否有图片
                        if (record.cover.isNullOrEmpty() && (imgInfo.isNullOrEmpty())) {
                            101
                        } else {
                            102
                        }
                    }

                    !imgInfo.isNullOrEmpty() -> {
                        if (imgInfo.size == 1) {
                            102
                        } else {
                            103
                        }
                    }

                    else -> 101
                }
                data.add(
                    PostDetailListItemWrapper(
                        itemType = type,
                        itemData = record
                    )
                )
            }

        }
        // 插入列表更新UI
        if (lastPos >= 0 && count > 0) notifyItemRangeInserted(lastPos, count)
    }

    /**
     * Throws ClassCastException if the lazy value is not a Number.
     */
    fun getSizeValue() = (sizeLazy.value as Number).toInt()

    /**
     * Updates only the first comment title row and refreshes just that position. With no title
     * row, nothing changes.
     */
    fun updateCommentModel(model: CommentListModel?) {
        for ((index, postDetailListItemWrapper) in data.withIndex()) {
            if (postDetailListItemWrapper.itemType == PostDetailListItemWrapper.TYPE_COMMENT_TITLE) {
                postDetailListItemWrapper.commentListModel = model
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Creates the ExposureTracker only once, and only when the state already holds a RecyclerView
     * and has no helper. The feed delegate is handed to the state on every attach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (scrollHelperLazy.value as ListExposureState).run {
            this.recyclerView?.takeIf { exposureHelper == null }?.let {
                exposureHelper = ExposureTracker(
                    it,
                    this@run,
                    this
                )
            }
        }
        (scrollHelperLazy.value as ListExposureState).adapterProvider = dataProvider
    }

    /**
     * Types 10 and 11 are comment rows, without and with an image. On a first page, rows of types
     * 10 to 13 are dropped and the new comments appended. On a load-more, existing 10 and 11 rows
     * stay and only 12 and 13 are dropped. An empty first page just strips those rows and
     * refreshes the title, while an empty load-more changes nothing.
     */
    fun setComments(comments: CommentListModel, isLoadMore: Boolean) {
        if (!isLoadMore)
            commentIndex = baseIndex
        val isEmpty = comments.data?.list.isNullOrEmpty()
        if (!isLoadMore && isEmpty){
            commentIndex = baseIndex
            data.filter {
                it.itemType != 10 && it.itemType != 11 && it.itemType != 13 && it.itemType != 12
            }.also {
                val mList = mutableListOf<PostDetailListItemWrapper>()
                mList.addAll(it)
                setList(mList)
                updateCommentModel(comments)
            }
            return
        }
        if (isEmpty) {
            return
        }
        comments.data?.list?.let { commentList ->
            val newData = mutableListOf<PostDetailListItemWrapper>()
            newData.addAll(data.filter {
                if (!isLoadMore) {
                    it.itemType != 10 && it.itemType != 11 && it.itemType != 13 && it.itemType != 12
                } else
                    it.itemType != 13 && it.itemType != 12
            })
            commentList.forEach {
                // A comment with any comment_image becomes type 11 and all others type 10. For
                // example, two comments where only the second has an image give rows 10 and 11.
                val itemType = if (it.comment_image.isNullOrEmpty()) 10 else 11
                newData.add(
                    PostDetailListItemWrapper(
                        itemType,
                        shortContentDetailModel = shortContentDetailModel,
                        commentListModel = commentModel,
                        commentListItem = it
                    )
                )
                // Set after the wrapper is built. The wrapper holds the same comment object, so
                // the row still sees the index.
                it.index = commentIndex
                commentIndex++
            }
            // setList replaces the whole list, and then the title row is refreshed with the new
            // model.
            setList(newData)
            updateCommentModel(comments)
        }
    }

    /**
     * Leaves the list alone when the last row is the empty-comment row. Otherwise it removes any
     * existing end rows and appends one, so exactly one end row sits at the bottom.
     */
    fun addFooter() {
        if (data.size > 0) {
            if (data[data.size - 1].itemType == PostDetailListItemWrapper.TYPE_COMMENT_EMPTY) return
        }
        val newData = mutableListOf<PostDetailListItemWrapper>()
        newData.addAll(data.filterNot { it.itemType == PostDetailListItemWrapper.TYPE_COMMENT_END })
        newData.add(
            PostDetailListItemWrapper(
                itemType = PostDetailListItemWrapper.TYPE_COMMENT_END
            )
        )
        setList(newData)
    }

    /**
     * Errors from parsing the whole text_content array are caught below. A getJSONObject call on a
     * non-object element throws JSONException out of this method, leaving the list already cleared
     * and partly rebuilt.
     */
    @Throws(JSONException::class)
    fun setDetailData(
        detailModel: ShortContentDetailModel?,
        forumInfo: ForumInfoModel?,
        commentModel: CommentListModel?,
        shareUrl: String,
        featureList: FeaturePostListModel?,
        goodsList: GoodsListModel?
    ) {
        this.featureIndex = baseIndex
        // Runs before shortContentDetailModel is replaced, so the entry removed is the one for the
        // previous post's aid, or "0" when there was none.
        PostCommentIndex.remove((shortContentDetailModel?.data?.aid ?: 0L).toString())
        (scrollHelperLazy.value as ListExposureState).run {
            // Clears the recorded exposed positions and links so the rows of the new post are
            // reported again from scratch.
            exposureHelper?.let {
                    it.exposedPositions.clear()
                    it.exposedPositionSet.clear()
                    it.exposedLinkViews.clear()
                    it.exposedLinkSet.clear()
                    it.exposeScheduled = false
            }
        }
        (scrollHelperLazy.value as ListExposureState).shortContentDetail = detailModel
        // The list is rebuilt in display order. The alias means these adds change the adapter's
        // data directly.
        this.items.also { list ->

            list.clear()
            this.shortContentDetailModel = detailModel
            this.commentModel = commentModel
            list.add(
                PostDetailListItemWrapper(
                    itemType = PostDetailListItemWrapper.TYPE_USER_INFO_HEADER, shortContentDetailModel = detailModel
                )
            )
            // A rich-text post gets a title row. An event adds a cover image row when a cover URL
            // exists, followed by the event row.
            if (detailModel != null && detailModel.data?.isPCRichText() == true) {
                list.add(
                    PostDetailListItemWrapper(
                        itemType = PostDetailListItemWrapper.TYPE_POST_TITLE,
                        shortContentDetailModel = detailModel
                    )
                )
                if (detailModel.data?.isEvent() == true) {
                    val picUrl = detailModel.data?.cover
                    if (picUrl != null && picUrl.length > 0) {
                        // the spacer item is built here but not added to the list
                        PostDetailListItemWrapper(
                            itemType = PostDetailListItemWrapper.TYPE_SPACE,
                            shortContentDetailModel = detailModel,
                            spaceInfo = SpaceInfo()
                        )
                        list.add(
                            PostDetailListItemWrapper(
                                itemType = PostDetailListItemWrapper.TYPE_BIG_IMAGE,
                                shortContentDetailModel = detailModel,
                                singleImage = SingleImage("", picUrl)
                            )
                        )
                    }
                    list.add(PostDetailListItemWrapper(
                        itemType = PostDetailListItemWrapper.TYPE_EVENT,
                        shortContentDetailModel = detailModel,
                    ))
                }
                // text_content is read as a Quill delta, a JSON array of ops with an insert and
                // optional attributes. A blank value or an unparseable one yields no content rows.
                val textContent = detailModel.data?.text_content
                val context = activity
                val contentWrappers: List<PostDetailListItemWrapper> =
                    if (textContent != null && !textContent.isBlank()) {
                        val jsonArray = try {
                            JSONArray(textContent)
                        } catch (e: Exception) {
                            LogUtil.e("JsonParser", "Failed to parse JSON: " + e.message)
                            null
                        }
                        val parsedItems: List<ContentItem> = if (jsonArray == null) {
                            emptyList()
                        } else {
                            // split every text insert into one op per line
                            val ops = ArrayList<JSONObject>()
                            // First pass: each text insert is split so every line and every
                            // newline becomes its own op, each carrying the same attributes
                            // object. "ab\ncd\n" becomes "ab", "\n", "cd", "\n". Embeds are copied
                            // as single ops, and inserts of any other kind are dropped.
                            for (index in 0 until jsonArray.length()) {
                                val op = jsonArray.getJSONObject(index)
                                val insert = op.opt("insert")
                                val attributes = op.optJSONObject("attributes")
                                if (insert is String) {
                                    var rest: String = insert
                                    while (rest.length > 0) {
                                        if (rest.startsWith("\n")) {
                                            val lineOp = JSONObject()
                                            lineOp.put("insert", "\n")
                                            if (attributes != null) {
                                                lineOp.put("attributes", attributes)
                                            }
                                            ops.add(lineOp)
                                            rest = rest.drop(1)
                                            continue
                                        }
                                        val lineEnd = rest.indexOf('\n').takeIf { it != -1 }
                                        val segmentText = rest.substring(0, lineEnd ?: rest.length)
                                        val segmentOp = JSONObject()
                                        segmentOp.put("insert", segmentText)
                                        if (attributes != null) {
                                            segmentOp.put("attributes", attributes)
                                        }
                                        ops.add(segmentOp)
                                        rest = rest.drop(segmentText.length)
                                    }
                                } else if (insert is JSONObject) {
                                    val embedOp = JSONObject()
                                    embedOp.put("insert", insert)
                                    if (attributes != null) {
                                        embedOp.put("attributes", attributes)
                                    }
                                    ops.add(embedOp)
                                }
                            }
                            // Second pass: builder collects the styled segments of the current
                            // line. Quill puts block formatting such as lists, quotes, alignment
                            // and indent on the closing "\n", so a line becomes an item only when
                            // its newline op arrives.
                            var builder = SpannableStringBuilder()
                            val contentItems = ArrayList<ContentItem>()
                            val curPage = context.curPage
                            val sourcePage = context.sourcePage
                            contentItems.clear()
                            builder.clear()
                            var emptyLineCount = 0
                            var lastHadAttributes = false
                            var videoIndex = 0
                            var orderNumber = 1
                            var linkIndex = 0
                            for (op in ops) {
                                val insert = op.opt("insert")
                                val attributes = op.optJSONObject("attributes")
                                // A newline op closes the line and reads its block attributes.
                                // indent is parsed as an integer, falling back to 0.
                                if (insert == "\n") {
                                    val isBlockquote = attributes?.optBoolean("blockquote") ?: false
                                    val listType = attributes?.optString("list")
                                    val indent = attributes?.optString("indent")
                                    val isOrdered = listType == "ordered"
                                    val isBullet = listType == "bullet"
                                    val hasAttributes = attributes != null
                                    val align = attributes?.optString("align")
                                    // Ordered lines are numbered 1, 2, 3 in a row. Any newline
                                    // that is neither ordered nor bullet resets the counter, so
                                    // ordered, ordered, plain, ordered gives 1, 2, then 1.
                                    if (builder.length > 0) {
                                        if (isBlockquote) {
                                            val quote = BlockquoteItem(5)
                                            quote.content = builder
                                            quote.align = align
                                            contentItems.add(quote)
                                        } else {
                                            val textItem = TextItem(builder)
                                            if (isOrdered) {
                                                textItem.isOrderedList = true
                                                textItem.listOrder = orderNumber
                                                orderNumber++
                                            } else if (isBullet) {
                                                textItem.isBulletList = true
                                            }
                                            textItem.align = align
                                            textItem.indent = indent?.toIntOrNull() ?: 0
                                            contentItems.add(textItem)
                                        }
                                        // A fresh builder is created rather than cleared, because
                                        // the closed item keeps a reference to the old one.
                                        builder = SpannableStringBuilder()
                                    } else {
                                        // For blank lines: after a text line closed by a plain
                                        // "\n", emptyLineCount is 1, so each further plain "\n"
                                        // adds a divider. After a line closed by a newline with
                                        // attributes, the first plain "\n" adds a divider because
                                        // lastHadAttributes is set. The two conditions never both
                                        // hold.
                                        val divider = DividerItem
                                        if (emptyLineCount == 0 && lastHadAttributes && !hasAttributes) {
                                            contentItems.add(divider)
                                        }
                                        if (emptyLineCount > 0 && !hasAttributes) {
                                            contentItems.add(divider)
                                        }
                                    }
                                    if (!hasAttributes) {
                                        emptyLineCount++
                                    }
                                    if (!isOrdered && !isBullet) {
                                        orderNumber = 1
                                    }
                                    lastHadAttributes = hasAttributes
                                    continue
                                }
                                // Spans are applied only to non-empty segments. Every segment gets
                                // a bold or regular typeface span, then italic, underline and
                                // strike as flagged, then a color and a size span.
                                if (insert is String) {
                                    val segment = SpannableStringBuilder(insert)
                                    val length = segment.length
                                    if (length != 0) {
                                        if (attributes != null && attributes.optBoolean("bold")) {
                                            val typeface = FontCache.getTypeface(FontWeight.BOLD)
                                            segment.setSpan(CustomTypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        } else {
                                            val typeface = FontCache.getTypeface(FontWeight.REGULAR)
                                            segment.setSpan(CustomTypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                        if (attributes != null && attributes.optBoolean("italic")) {
                                            segment.setSpan(StyleSpan(Typeface.ITALIC), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                        if (attributes != null && attributes.optBoolean("underline")) {
                                            segment.setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                        if (attributes != null && attributes.optBoolean("strike")) {
                                            segment.setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                        // An empty color uses the main text color. When the stored
                                        // config_app_theme value is 2, the color is first passed
                                        // through ContrastColors.adaptToDarkTheme. If parsing
                                        // fails, the main text color is used instead.
                                        var color = attributes?.optString("color") ?: ""
                                        val colorSpan = try {
                                            if (color.length == 0) {
                                                color = ""
                                            } else if (MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == 2) {
                                                color = ContrastColors.adaptToDarkTheme(color)
                                            }
                                            if (color.length > 0) {
                                                ForegroundColorSpan(Color.parseColor(color))
                                            } else {
                                                ForegroundColorSpan(
                                                    ContextCompat.getColor(context, CommonUiR.color.cuMainTextColor)
                                                )
                                            }
                                        } catch (e: Exception) {
                                            LogUtil.e("StyleApplier", "Color parsing error: " + e.message)
                                            ForegroundColorSpan(
                                                ContextCompat.getColor(context, CommonUiR.color.cuMainTextColor)
                                            )
                                        }
                                        segment.setSpan(colorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        val sizeText = attributes?.optString("size") ?: ""
                                        // A plain number is looked up in FontSizeMap.sizes.
                                        // Failing that, a number with or without "px" is kept if
                                        // it is at least 14, and everything else becomes 14.
                                        // "18px" gives 18, "10px" gives 14, and "3" not found in
                                        // the map gives 14. The result is treated as sp and
                                        // converted to pixels.
                                        val fontSize = sizeText.toIntOrNull()?.let { FontSizeMap.sizes[it] }
                                            ?: sizeText.removeSuffix("px").toIntOrNull()?.takeIf { it >= 14 }
                                            ?: 14
                                        val sizePx = TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_SP,
                                            fontSize.toFloat(),
                                            context.resources.displayMetrics
                                        ).toInt()
                                        segment.setSpan(AbsoluteSizeSpan(sizePx), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                    // Link segments are numbered from 0 in document order. The
                                    // counter advances even when the segment is empty and gets no
                                    // span.
                                    val link = attributes?.optString("link") ?: ""
                                    if (!link.isBlank()) {
                                        val nextLinkIndex = linkIndex + 1
                                        val linkSpan = ClickableLinkSpan(
                                            context, link, linkIndex, curPage, sourcePage, detailModel
                                        )
                                        val spanLength = segment.length
                                        if (spanLength != 0) {
                                            segment.setSpan(linkSpan, 0, spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                        linkIndex = nextLinkIndex
                                    }
                                    builder.append(segment)
                                    // Text content ends any run of blank lines and clears the flag
                                    // that a previous newline had attributes.
                                    emptyLineCount = 0
                                    lastHadAttributes = false
                                    continue
                                }
                                // An embed first flushes any pending text as a plain TextItem with
                                // no list, alignment or indent. It then adds an image item, or a
                                // video item numbered 0, 1 and so on in order. Other embed kinds
                                // add nothing but still reset the counters.
                                if (insert is JSONObject) {
                                    if (builder.length > 0) {
                                        contentItems.add(TextItem(builder))
                                        builder = SpannableStringBuilder()
                                    }
                                    if (insert.has("image")) {
                                        val imageUrl = insert.getString("image")
                                        contentItems.add(ImageItem(imageUrl))
                                    } else if (insert.has("video")) {
                                        val currentVideoIndex = videoIndex
                                        videoIndex = currentVideoIndex + 1
                                        val videoUrl = insert.getString("video")
                                        contentItems.add(VideoItem(videoUrl, currentVideoIndex))
                                    }
                                    emptyLineCount = 0
                                    lastHadAttributes = false
                                    orderNumber = 1
                                }
                            }
                            // Text left after the last op, with no closing newline, becomes a
                            // final plain TextItem.
                            if (builder.length > 0) {
                                contentItems.add(TextItem(builder))
                            }
                            contentItems
                        }
                        // Item type codes map to rows: 1 text, 2 image, 3 paragraph, 4 video and 5
                        // block quote. Image rows carry no detail model, and any other code falls
                        // back to a paragraph row without one.
                        parsedItems.map { item ->
                            when (item.type) {
                                1 -> PostDetailListItemWrapper(
                                    itemType = PostDetailListItemWrapper.TYPE_QUILL_TEXT, shortContentDetailModel = detailModel, quillElement = item
                                )
                                2 -> PostDetailListItemWrapper(itemType = PostDetailListItemWrapper.TYPE_QUILL_IMAGE, quillElement = item)
                                3 -> PostDetailListItemWrapper(
                                    itemType = PostDetailListItemWrapper.TYPE_QUILL_PARAGRAPH, shortContentDetailModel = detailModel, quillElement = item
                                )
                                4 -> PostDetailListItemWrapper(
                                    itemType = PostDetailListItemWrapper.TYPE_QUILL_VIDEO, shortContentDetailModel = detailModel, quillElement = item
                                )
                                5 -> PostDetailListItemWrapper(
                                    itemType = PostDetailListItemWrapper.TYPE_QUILL_BLOCK_QUOTE, shortContentDetailModel = detailModel, quillElement = item
                                )
                                else -> PostDetailListItemWrapper(itemType = PostDetailListItemWrapper.TYPE_QUILL_PARAGRAPH, quillElement = item)
                            }
                        }
                    } else {
                        emptyList()
                    }
                list.addAll(contentWrappers)
            } else {
                // A post that isn't rich text gets a text row. If it has images, a space row
                // follows with one big image row per image, where a missing id or URL becomes "".
                // Then come a link row when extra_a is non-empty and a video row when video_info
                // has entries.
                list.add(
                    PostDetailListItemWrapper(
                        itemType = PostDetailListItemWrapper.TYPE_TXT_CONTENT, shortContentDetailModel = detailModel
                    )
                )
                detailModel?.data?.img_info?.let { images ->
                    if (!images.isNullOrEmpty()) {
                        list.add(
                            PostDetailListItemWrapper(
                                itemType = PostDetailListItemWrapper.TYPE_SPACE, shortContentDetailModel = detailModel,
                                spaceInfo = SpaceInfo()
                            )
                        )
                        images.forEach {
                            list.add(
                                PostDetailListItemWrapper(
                                    itemType = PostDetailListItemWrapper.TYPE_BIG_IMAGE, shortContentDetailModel = detailModel, singleImage = SingleImage(
                                        it.image_id ?: "", it.url ?: "")
                                )
                            )
                        }
                    }
                }
                if (!TextUtils.isEmpty(detailModel?.data?.extra_a)) {
                    list.add(
                        PostDetailListItemWrapper(
                            itemType = PostDetailListItemWrapper.TYPE_LINK, shortContentDetailModel = detailModel
                        )
                    )
                }
                detailModel?.data?.video_info?.let {
                    if (it.isNotEmpty())
                        list.add(
                            PostDetailListItemWrapper(
                                itemType = PostDetailListItemWrapper.TYPE_VIDEO, shortContentDetailModel = detailModel
                            )
                        )
                }
            }
            detailModel?.also { detail ->
                if (detail.data != null && detail.data!!.isVote()) {
                    val vote = detail.data?.vote_info
                    if (vote != null) {
                        val optionNum = vote.option?.size ?: 0
                        if (vote.info.is_single && optionNum <= 2) {
                            list.add(
                                PostDetailListItemWrapper(
                                    itemType = PostDetailListItemWrapper.TYPE_ARGUE, shortContentDetailModel = detail
                                )
                            )
                        } else {
                            list.add(
                                PostDetailListItemWrapper(
                                    itemType = PostDetailListItemWrapper.TYPE_VOTE, shortContentDetailModel = detail
                                )
                            )
                        }
                    }
                }
            }
            // Added for every post, even when detailModel is null.
            list.add(
                PostDetailListItemWrapper(
                    itemType = PostDetailListItemWrapper.TYPE_POST_END,
                )
            )
            detailModel?.data?.topics?.let {
                if (it.isNotEmpty()) {
                    list.add(
                        PostDetailListItemWrapper(
                            itemType = PostDetailListItemWrapper.TYPE_TOPIC_GRID, shortContentDetailModel = detailModel
                        )
                    )
                }
            }
            if (forumInfo != null) {
                list.add(
                    PostDetailListItemWrapper(
                        itemType = PostDetailListItemWrapper.TYPE_FORUM_VIEW, forumInfoModel = forumInfo
                    )
                )
            }
            // shortContentDetailModel was set to detailModel earlier in this call, so this row
            // carries the current post.
            goodsList?.goodsList?.let {
                if (!it.isNullOrEmpty()) {
                    list.add(
                        PostDetailListItemWrapper(
                            itemType = PostDetailListItemWrapper.TYPE_SHOP_VIEW,
                            shortContentDetailModel = shortContentDetailModel, shopData = goodsList?.goodsList
                        )
                    )
                }
            }
            // 添加 FeaturePostListModel 相关内容
            val features = featureList?.data
            // Seven features show 5 rows and four show 4. Two show nothing, and no title row is
            // added either.
            val featureCount = features?.size ?: 0
            val visibleCount = if (maxFeaturedPosts <= featureCount) maxFeaturedPosts else featureCount
            if (features != null && features.isNotEmpty() && visibleCount >= minFeaturedPosts) {
                list.add(
                    PostDetailListItemWrapper(
                        itemType = PostDetailListItemWrapper.TYPE_BIG_TITLE, bigTitle = SingleTitle(
                            context.getString(CommonUiR.string.str_featured_posts)
                        )
                    )
                )
                features.subList(0, visibleCount).forEach { feature ->
                    feature.index = featureIndex
                    list.add(
                        PostDetailListItemWrapper(
                            itemType = PostDetailListItemWrapper.TYPE_FEATURE_POST,
                            shortContentDetailModel = detailModel,
                            featurePostItem = feature,
                        )
                    )
                    featureIndex++
                }
            }
            // The comment title row is always added. It is followed by the empty-comment row when
            // there are no comments, otherwise by one row of type 10 or 11 per comment.
            list.add(
                PostDetailListItemWrapper(
                    itemType = PostDetailListItemWrapper.TYPE_COMMENT_TITLE,
                    shortContentDetailModel = detailModel,
                    commentListModel = commentModel,
                    forumInfoModel = forumInfo
                )
            )
            val comments = commentModel?.data?.list
            if (comments.isNullOrEmpty()) {
                list.add(PostDetailListItemWrapper(itemType = PostDetailListItemWrapper.TYPE_COMMENT_EMPTY))
            } else {
                comments.forEach { comment ->
                    val commentItem = PostDetailListItemWrapper(
                        itemType = if (comment.comment_image.isNullOrEmpty()) 10 else 11,
                        shortContentDetailModel = detailModel,
                        commentListModel = commentModel,
                        commentListItem = comment
                    )
                    list.add(commentItem)
                }
            }
        }
    }

    /**
     * Targets the last row whose record has this aid. If that record has no seal info, one is
     * created with id -1 and attached, and then its id is set. No row refresh is made here.
     */
    fun updateSealInfo(newId: Int, aid: Long) {
        val wrapper = items.lastOrNull {
            val record = it.itemData
            record?.aid == aid
        } ?: return
        val record = wrapper.itemData ?: return
        val sealInfo =
            record.seal_info ?: SealInfo(-1, "", "").also {
                record.seal_info = it
            }
        sealInfo.id = newId.toString().toInt()
    }

    /**
     * Targets the first row whose record has this aid. It sets suppressStatus to 1 or 0 and the
     * total score, then calls setData at that position so the row refreshes. A null aid or no
     * matching row changes nothing.
     */
    fun updateRecordScore(aid: Long?, isPoint: Boolean, score: Double?) {
        aid?.let { targetAid ->
            val position = items.indexOfFirst { it.itemData?.aid == targetAid }
            if (position in items.indices) {
                val record = data[position]
                record.itemData?.apply {
                    suppressStatus = if (isPoint) 1 else 0
                    totalScore = score
                    this@PostDetailAdapter.setData(position, record)
                }
            }
        }
    }

    companion object {
        /**
         * Starting value for the comment and featured-post indexes.
         */
        const val baseIndex=0
    }

}
