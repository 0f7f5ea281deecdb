/*
 * Binds the reply-detail list, which has four row types with their own layouts: a header for the
 * comment, a title with the reply count, one row per reply and an end row. setReplyData loads the
 * rows and the count, and convert binds each row by view type. Taps on a name, time or avatar
 * always open the user center, but the like and more buttons get listeners only when the host is
 * ReplyDetailActivity. A like goes through the activity's thumbComment, whose callback updates the
 * model and then calls onSupported to rebind and track. Links in the text are registered with
 * PostCommentIndex so link clicks can report their position, and a link exposure tracker is
 * attached once the list is attached.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.extentions.delComment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import compat.ResourceColors
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.extentions.getColor
import com.mi.global.bbslib.commonbiz.extentions.setOnSingleTapListener
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.tencent.mmkv.MMKV
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import router.RouteNavigator
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity
import com.mi.global.bbslib.postdetail.util.CommentLinkExposureTracker
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.postdetail.util.PostDetailState
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import analytics.EventParams
import app.talvozo.TrackEvents
import models.PageConfig
import app.nick.SpannableTextRenderer
import app.talvozo.PostCommentIndex
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ReplyDetailAdapter(val activity: CommonBaseActivity) :
    BaseMultiItemQuickAdapter<ReplyDetailListItemWrapper, BaseViewHolder>(ArrayList()),
    LoadMoreModule {

    /**
     * Read-only view of the adapter's data, which holds the rows in display order.
     */
    val items: List<ReplyDetailListItemWrapper>
        get() = data

    /**
     * Reply count for the title row (type 1), set by setReplyData and shown only when above zero.
     */
    var totalCount = 0
    /**
     * aid of the header comment, rewritten each time a type 0 row binds.
     */
    var lastAid = 0L
    /**
     * Tracking payload for likes. onSupported writes the liked comment id into it before tracking,
     * and leaves it alone while it is null.
     */
    var shortContent: ShortContentDetailModel? = null

    /**
     * Computed once on first use and used both for text width and for the image quarter: screen
     * width minus 3×2dp gaps, a 66dp inset and a 28dp inset, divided by 4. For example, 1080px at
     * 3px per dp gives (1080 − 18 − 198 − 84) / 4 = 195px.
     */
    private val maxWidth by lazy { (getDisplayMetrics2(activity).widthPixels - (3 * CommonUtils.dpToPx(
        activity, 2f)) - CommonUtils.dpToPx(
        activity, 66f) - CommonUtils.dpToPx(activity, 28f)).toInt() / 4 }

    /**
     * Lazy, so recyclerViewOrNull, the data list and the activity's pages are captured at the
     * first access; onAttachedToRecyclerView reads it only after super has run.
     */
    val helper by lazy {
        PostDetailState(recyclerViewOrNull, data, activity.curPage, activity.sourcePage)
    }

    /**
     * These view-type numbers must match each wrapper's itemType: 0 header, 1 replies title, 2
     * reply, 3 end-of-list line.
     */
    init {
        addItemType(0, R.layout.pd_reply_detail_header_new)
        addItemType(1, R.layout.pd_reply_detail_all_replies_title)
        addItemType(2, R.layout.pd_reply_detail_reply_item)
        addItemType(3, R.layout.pd_list_item_topic_end)
    }

    override fun convert(holder: BaseViewHolder, item: ReplyDetailListItemWrapper) {
        when (holder.itemViewType) {
            0 -> {
                // A header wrapper without commentData returns before any view is touched.
                val detail = item.commentData ?: return
                lastAid = detail.aid
                // The name, time and avatar all share this listener.
                val multiActionClickListener = View.OnClickListener {
                    openUserCenter(detail.comment_user_id)
                }

                val tvName = holder.getView<TextView>(R.id.commentListItemName)
                tvName.text = detail.comment_user_name
                // The content description is built from the plain name before the name is
                // colorized below.
                tvName.contentDescription =
                    context.getString(CommonUiR.string.str_des_feed_name, detail.comment_user_name)
                AccessibilityUtils.setButtonRole(tvName)
                tvName.setOnClickListener(multiActionClickListener)

                val tvFloor = holder.getView<CommonTextView>(R.id.commentListItemFloor)
                // A floor label gets a trailing "·" before the time, and is empty when no floor is
                // given.
                tvFloor.text =
                    if (detail.comment_user_floor.isNullOrEmpty()) "" else "${detail.comment_user_floor}·"
                val tvTimeText = holder.getView<TextView>(R.id.commentListItemTime)
                tvTimeText.text = detail.comment_time
                tvTimeText.setOnClickListener(multiActionClickListener)
                val ivAvatar = holder.getView<AvatarFrameView>(R.id.commentListItemAvatar)
                ivAvatar.loadAvatar(
                    detail.comment_user_icon,
                    detail.commentUserPendantUrl
                )
                ivAvatar.contentDescription = context.getString(
                    CommonUiR.string.str_des_feed_avatar,
                    detail.comment_user_name
                )

                val ivPendant = holder.getView<ImageView>(R.id.ivPendant)
                val ivLevel = holder.getView<ImageView>(R.id.ivLevel)
                val tvUserTitle = holder.getView<TextView>(R.id.tvUserTitle)
                // Re-renders the plain name set above with the user's colorfulNick, so the name
                // has to be assigned first.
                tvName.text = SpannableTextRenderer.colorizeText(detail.colorfulNick, tvName.text?.toString().orEmpty(), false)
                ivPendant.isVisible = true
                ivLevel.isVisible = true

                val pendantUrl = detail.nickPendant?.image.orEmpty()
                // The pendant shows only for a non-blank URL, and Coil loads that URL into the
                // view.
                ivPendant.isGone = !pendantUrl.isNotBlank()
                Coil.imageLoader(ivPendant.context).enqueue(
                    ImageRequest.Builder(ivPendant.context)
                        .data(pendantUrl)
                        .target(ivPendant)
                        .build()
                )
                // A missing level falls back to 0.
                LevelIconBinder.setLevelIcon(ivLevel, detail.commentUserLevel ?: 0)
                val title = detail.commentUserTitle.orEmpty()
                // The title line is hidden when it is blank.
                tvUserTitle.isGone = !title.isNotBlank()
                tvUserTitle.text = title
                AccessibilityUtils.setButtonRole(ivAvatar)
                ivAvatar.setOnClickListener(multiActionClickListener)

                val tvSupport = holder.getView<TextView>(R.id.commentListItemThumbCount)
                // The like count uses the primary color when liked and the sub-text color
                // otherwise.
                tvSupport.setTextColor(
                    if (detail.support_status) ResourceColors.getColor(
                        context.resources,
                        CommonUiR.color.cuColorPrimary
                    ) else ResourceColors.getColor(context.resources,
                        CommonUiR.color.cuSubTextColor)
                )
                tvSupport.text = detail.support_cnt.toString()

                detail.apply {
                    // Sets the small, size-18 like icon to match the liked state and count.
                    PostDetailIconUtils.applyLikeIcon(
                        tvSupport,
                        isLiked = detail.support_status,
                        count = detail.support_cnt,
                        smallIcon = true,
                        size = 18
                    )
                }

                // Only ReplyDetailActivity wires the like and more buttons. The two
                // CommentItemClickListener calls pass their arguments in different orders, so they
                // reach different constructors.
                if (activity is ReplyDetailActivity) {
                    AccessibilityUtils.setButtonRole(tvSupport)
                    tvSupport.setOnClickListener(
                        CommentItemClickListener(
                            detail, this, holder
                        )
                    )
                    val ivMore =
                        holder.getView<ImageView>(R.id.commentListItemMore)
                    AccessibilityUtils.setButtonRole(ivMore)
                    ivMore.setOnClickListener(
                        CommentItemClickListener(
                            this,
                            detail,
                            holder
                        )
                    )
                }
                // clickLinkList is read only after showLinks has run, both for the link check and
                // for registration.
                val textContent = holder.getView<ExpandableTextView>(R.id.headTextContent)
                textContent.text = detail.comment_text
                textContent.initWidth(maxWidth)
                textContent.showLinks()
                // A link tap is tracked with the index that PostCommentIndex gives for the link,
                // keyed by the comment's aid and id.
                textContent.setLinkSpanClickListener(
                    { _, link ->
                        TrackEvents.trackLinkClick(
                            PostCommentIndex.getIndex(textContent.clickLinkList.indexOf(link), PostCommentIndex.getKey(detail.aid.toString()), detail.comment_id, link),
                            null, "comment", link, PageConfig(activity.curPage, activity.sourcePage)
                        )
                    }
                )
                // Only text that has links gets the "commentLink" tag and the comment id.
                if (textContent.clickLinkList.size > 0) {
                    textContent.tag = "commentLink"
                    textContent.identificationId = detail.comment_id
                }
                // Registers this comment's links under the same aid key and comment id that the
                // click handler later passes to getIndex.
                PostCommentIndex.registerItems(PostCommentIndex.getKey(detail.aid.toString()),
                    detail.comment_id,
                    textContent.clickLinkList)
                val imagesList = detail.comment_image
                val image = holder.getView<View>(R.id.flImage)
                val ivImage = holder.getView<GifImageView>(R.id.headSingleImageView)
                val rvImage = holder.getView<RecyclerView>(R.id.headImageGrid)
                // The image frame starts hidden and is shown only when there are images.
                image.isVisible = false
                //单图
                if (!imagesList.isNullOrEmpty()) {
                    // A single image is a square a quarter of the free width, and here the 3×2 gap
                    // is in raw pixels. For example, 1080px at 3px per dp gives (1080 − 84 − 198 −
                    // 6) / 4 = 198px.
                    if (imagesList.size == 1) {
                        val model = imagesList[0]
                        image.isVisible = true
                        ivImage.isVisible = true
                        val screenWidth = getDisplayMetrics2(context).widthPixels
                        val horizontalPadding = CommonUtils.dpToPx(context, 28f) + (CommonUtils.dpToPx(context, 66f)) + (3 * 2f)
                        val imageSize = ((screenWidth - horizontalPadding) / 4f).toInt()
                        ivImage.layoutParams.width = imageSize
                        ivImage.layoutParams.height = imageSize
                        rvImage.isGone = true
                        ivImage.loadImageSized(imageSize, imageSize,model?.image_url ?: "")
                        // Opens the media preview; the last argument is 3 for the header and 2 for
                        // replies.
                        ivImage.setOnClickListener(
                            MediaPreviewClickListener(
                                model?.image_url,
                                ivImage, 3
                            )
                        )
                    } else {
                        // Several images go to a 4-column grid, each wrapped as
                        // CommentListModel.Image(0, 0, url) with a null URL turned into an empty
                        // string.
                        image.isVisible = true
                        ivImage.isVisible = false
                        rvImage.isVisible = true
                        val list = mutableListOf<CommentListModel.Image>()
                        imagesList.forEach {
                            list.add(CommentListModel.Image(0, 0, it?.image_url ?: ""))
                        }

                        // The layout manager and a new adapter are set on every bind, so the grid
                        // never keeps another row's adapter.
                        rvImage.layoutManager = GridLayoutManager(rvImage.context, 4)
                        // The paddingWidth of 66 matches the header's inset in its single-image
                        // size.
                        val imageGridAdapter = CommentImageGridAdapter(
                            paddingWidth = 66f,
                            paddingHeight = 28f
                        )
                        rvImage.adapter = imageGridAdapter
                        imageGridAdapter.setData(list)
                    }
                }
            }
            // The title shows "(n)" for a positive totalCount and no text otherwise; for example,
            // 12 gives "(12)".
            1 -> {
                val headlineView = holder.getView<CommonTextView>(R.id.title_num)
                if (totalCount > 0)
                    headlineView.text = "($totalCount)"
                else
                    headlineView.text = null
            }
            2 -> {
                // A reply wrapper without replyData returns before any view is touched.
                val detail = item.replyData ?: return
                val multiActionClickListener = View.OnClickListener {
                    openUserCenter(detail.comment_user_id)
                }
                val ivAvatar = holder.getView<AvatarFrameView>(R.id.replyItemAvatar)
                ivAvatar.loadAvatar(detail.comment_user_icon, detail.commentUserPendantUrl)
                ivAvatar.contentDescription = context.getString(
                    CommonUiR.string.str_des_feed_avatar,
                    detail.comment_user_name
                )
                AccessibilityUtils.setButtonRole(ivAvatar)
                ivAvatar.setOnClickListener(multiActionClickListener)

                val tvName = holder.getView<TextView>(R.id.replyItemUsername).apply {
                    text = detail.comment_user_name
                    contentDescription =
                        this@ReplyDetailAdapter.context.getString(CommonUiR.string.str_des_feed_name, detail.comment_user_name)
                    setOnClickListener(multiActionClickListener)
                    AccessibilityUtils.setButtonRole(this)
                }
                val tvTimeText = holder.getView<TextView>(R.id.replyItemTime).apply {
                    text = detail.comment_time
                    setOnClickListener(multiActionClickListener)
                }
                // The liked state at bind time is captured, so the click toggles from what the row
                // showed.
                val isSupported = detail.support_status
                val tvThumbCount = holder.getView<TextView>(R.id.replyItemThumbCount).apply {
                    text = detail.support_cnt.toString()
                    setTextColor(
                        if (isSupported) ResourceColors.getColor(this@ReplyDetailAdapter.context.resources,
                            CommonUiR.color.cuColorPrimary
                        )
                        else ResourceColors.getColor(this@ReplyDetailAdapter.context.resources,
                            CommonUiR.color.cuSubTextColor)
                    )
                    PostDetailIconUtils.applyLikeIcon(
                        this,
                        isLiked = detail.support_status,
                        count = detail.support_cnt,
                        smallIcon = true,
                        size = 18
                    )

                }
                if (activity is ReplyDetailActivity) {
                    AccessibilityUtils.setButtonRole(tvThumbCount)
                    tvThumbCount.setOnClickListener(
                        View.OnClickListener {
                            supportReply(detail, holder, isSupported)
                        }
                    )
                    val ivMore =
                        holder.getView<ImageView>(R.id.replyItemMoreBtn)
                    AccessibilityUtils.setButtonRole(ivMore)
                    // The menu gets the reply, a delete action and a list action of type 2; the
                    // ListAction is built and invoked only when the menu calls it.
                    ivMore.setOnClickListener { v ->
                        (activity as ReplyDetailActivity).showCommentMenuPop(
                            v, detail, null, { delComment(holder, detail) }, { ListAction(this, 2)() }
                        )
                    }
                }
                // source_user_name is the quoted user; when it is set, the text is prefixed with
                // an icon and that name.
                val quoteContent = detail.source_user_name
                val tvContent = holder.getView<ExpandableTextView>(R.id.replyItemTxtContent)
                tvContent.setLinkSpanClickListener(
                    { _, link ->
                        TrackEvents.trackLinkClick(
                            PostCommentIndex.getIndex(tvContent.clickLinkList.indexOf(link), PostCommentIndex.getKey(detail.aid.toString()), detail.comment_id, link),
                            null, "comment", link, PageConfig(activity.curPage, activity.sourcePage)
                        )
                    }
                )
                // A tap on the reply answers it (the reply screen's reply box, addressed to its author).
                val replyClickListener = View.OnClickListener {
                    (activity as? ReplyDetailActivity)?.showReplyPostDialog(detail.comment_id, detail.comment_user_name)
                }
                // The drawable is given 30×30px bounds, because a span draws a drawable within its
                // bounds.
                val quoteIcon = context.getDrawable(R.drawable.pd_reply_detail_icon)
                if (quoteIcon != null) {
                    quoteIcon.setBounds(0, 0, 30, 30)
                }
                tvContent.initWidth(maxWidth)
                // With no quoted user, the plain reply text is shown.
                if (TextUtils.isEmpty(quoteContent)) {
                    tvContent.setOriginalText(detail.comment_text, replyClickListener)
                } else {
                    val quotedColor = context.getColor(
                        CommonUiR.color.cuSubTextColor
                    )

                    // The three leading spaces leave room for the icon. For example, "Ann" gives "
                    // Ann: hi", and the grey span covers indices 3 to 7, which is "Ann:".
                    val sssBuilder = SpannableStringBuilder(
                        "   $quoteContent: ${detail.comment_text}"
                    )

                    sssBuilder.setSpan(
                        ForegroundColorSpan(quotedColor),
                        3,
                        quoteContent!!.length + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    if (quoteIcon!=null) {
                        // The icon span covers the first two spaces.
                        sssBuilder.setSpan(
                            DrawableSpan(0, quoteIcon),
                            0, 2, 1
                        )
                    }
                    tvContent.setOriginalText(sssBuilder, replyClickListener)
                }
                // The reply listener is set on the text, its expand control and (below) the whole
                // row, so a tap anywhere on the reply answers it.
                tvContent.setOnClickListener(replyClickListener)
                tvContent.setOnOpenTextClickListener(replyClickListener)
                tvContent.showLinks()
                // The same link tagging and registration as the header, keyed by the reply's aid
                // and id.
                if (tvContent.clickLinkList.size > 0) {
                    tvContent.tag = "commentLink"
                    tvContent.identificationId = detail.comment_id
                }

                PostCommentIndex.registerItems(PostCommentIndex.getKey(detail.aid.toString()),
                    detail.comment_id,
                    tvContent.clickLinkList)
                val imagesList = detail.comment_image
                val image = holder.getView<View>(R.id.flImage)
                val ivImage = holder.getView<GifImageView>(R.id.replyItemSingleImageView)
                val rvImage = holder.getView<RecyclerView>(R.id.replyItemImageGrid)
                image.isVisible = false
                //单图
                if (!imagesList.isNullOrEmpty()) {
                    // A single reply image uses the 54 inset. For example, 1080px at 3px per dp
                    // gives (1080 − 84 − 162 − 6) / 4 = 207px.
                    if (imagesList.size == 1) {
                        val model = imagesList[0]
                        val screenWidth = getDisplayMetrics2(context).widthPixels
                        // Replies use a 54 inset where the header uses 66. This matches the
                        // paddingWidth given to the reply grid below.
                        val horizontalPadding = CommonUtils.dpToPx(context, 28f) + (CommonUtils.dpToPx(context, 54f)) + (3 * 2f)
                        val imageSize = ((screenWidth - horizontalPadding) / 4f).toInt()
                        ivImage.layoutParams.width = imageSize
                        ivImage.layoutParams.height = imageSize
                        image.isVisible = true
                        ivImage.isVisible = true
                        rvImage.isVisible = false
                        ivImage.loadImageSized(imageSize, imageSize,model?.image_url ?: "")
                        ivImage.setOnClickListener(
                            MediaPreviewClickListener(
                                model?.image_url,
                                ivImage, 2
                            )
                        )
                    } else {
                        image.isVisible = true
                        ivImage.isVisible = false
                        rvImage.isVisible = true
                        val list = mutableListOf<CommentListModel.Image>()
                        imagesList.forEach {
                            list.add(CommentListModel.Image(0, 0, it?.image_url ?: ""))
                        }

                        rvImage.layoutManager = GridLayoutManager(rvImage.context, 4)
                        val imageGridAdapter = CommentImageGridAdapter(
                            paddingWidth = 54f,
                            paddingHeight = 28f
                        )
                        rvImage.adapter = imageGridAdapter
                        imageGridAdapter.setData(list)
                        // Single taps on the grid are forwarded to the reply listener.
                        rvImage.setOnSingleTapListener { replyClickListener.onClick(rvImage) }
                    }
                }
                holder.itemView.setOnClickListener(replyClickListener)
                val ivPendant = holder.getView<ImageView>(R.id.ivPendant)
                val ivLevel = holder.getView<ImageView>(R.id.ivLevel)
                val tvUserTitle = holder.getView<TextView>(R.id.tvUserTitle)

                // Colorizes the name that the apply block above set.
                tvName.text = SpannableTextRenderer.colorizeText(detail.colorfulNick, tvName.text?.toString().orEmpty(), false)

                val pendantUrl = detail.nickPendant?.image.orEmpty()
                ivPendant.isGone = !pendantUrl.isNotBlank()
                Coil.imageLoader(ivPendant.context).enqueue(
                    ImageRequest.Builder(ivPendant.context)
                        .data(pendantUrl)
                        .target(ivPendant)
                        .build()
                )
                LevelIconBinder.setLevelIcon(ivLevel, detail.commentUserLevel ?: 0)
                val title = detail.commentUserTitle.orEmpty()
                tvUserTitle.isGone = !title.isNotBlank()
                tvUserTitle.text = title
            }
            // The end row has nothing to bind.
            3 -> {
                //底线
            }
        }
    }

    /**
     * The Kotlin property already makes a getHelper JVM method, so this function is renamed
     * helperOf for Java callers to avoid a clash.
     */
    @JvmName("helperOf")
    fun getHelper() = helper

    /** A commenter's name, time or avatar: opens the user center, without a user id for one's own comments. */
    private fun openUserCenter(commentUserId: String) {
        // With no stored id the default is empty, so any commenter with an id is treated as
        // another user.
        val userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        if (userId != commentUserId) {
            RouteNavigator.buildPostcard("/me/userCenter").withString("userId", commentUserId).navigation()
        } else {
            RouteNavigator.buildPostcard("/me/userCenter").navigation()
        }
    }

    /** A reply's like button: the screen likes (1) or unlikes (0) it; once through, the row shows it. */
    private fun supportReply(reply: ReplyDetailModel.Data.CommentItem, holder: BaseViewHolder, wasSupported: Boolean) {
        // Action 1 likes and 0 unlikes, chosen from the model's current state and sent as JSON
        // with aid and comment_id.
        val action = if (!reply.support_status) 1 else 0
        val body = JSONObject().put("aid", reply.aid)
            .put("comment_id", reply.comment_id).put("operation_action", action).toString().toRequestBody(
            MediaTypes.jsonMediaType
        )
        (activity as ReplyDetailActivity).thumbComment(body, reply.comment_user_name, reply.support_cnt) {
            // The flip is computed from wasSupported rather than the field. For example, liked
            // with 5 becomes unliked with 4, and the row then rebinds through onSupported with
            // index 1.
            reply.support_status = !wasSupported
            reply.support_cnt += if (wasSupported) -1 else 1
            onSupported(holder, reply.comment_id, wasSupported, 1)
        }
    }

    /**
     * A like of the comment or a reply went through (its row already holds the new state): the row
     * rebinds, and a new like is tracked and finishes growth task 7 (its points in a toast).
     */
    fun onSupported(holder: BaseViewHolder, commentId: String, wasSupported: Boolean, index: Int) {
        // Rebinds the holder's current layout position.
        notifyItemChanged(holder.layoutPosition)
        // comment_id changes only when shortContent and its data are non-null.
        shortContent?.data?.comment_id = commentId
        val pageConfig = PageConfig(activity.curPage, activity.sourcePage)
        // A new like is tracked as "comment-like" and a removed one as "comment-cllike".
        if (!wasSupported) {
            TrackEvents.trackShortContentAction(pageConfig, "comment-like", shortContent)
            activity.taskFinish(7, GrowthToastCallback(this, index))
        } else {
            TrackEvents.trackShortContentAction(pageConfig, "comment-cllike", shortContent)
        }
    }

    /** The first rows of the screen (the comment and the replies title) with the comment's reply count. */
    fun setReplyData(count: Int, list: List<Any>) {
        // The count is stored before setList, so the title row binds with the new value.
        totalCount = count
        // Entries that are not ReplyDetailListItemWrapper are dropped, and setList replaces every
        // row.
        setList(list.filterIsInstance<ReplyDetailListItemWrapper>())
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val postDetailViewHelper = getHelper()
        // The exposure tracker is created only once per helper, and only when the helper has a
        // RecyclerView.
        postDetailViewHelper.recyclerView?.let {
            if (postDetailViewHelper.dataSource == null) {
                postDetailViewHelper.dataSource =
                    CommentLinkExposureTracker(it, EventParams(postDetailViewHelper))
            }
        }
    }
}
