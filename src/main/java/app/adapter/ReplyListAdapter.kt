/*
 * Shows a user's replies as a list with two row kinds: reply rows (view type 1) and a hint row
 * (view type 0) that ends in an inline arrow icon. getDefItemViewType recognises the hint row by a
 * sentinel aid of -999 with an empty comment_id, which is exactly what addHintItem builds.
 * replaceData, appendData and addHintItem write into commentList, the list the base adapter
 * renders, and then send the matching change notification. convert binds each row, wiring clicks
 * to the user centre route, ReplyClickListener and the hint listener. The last row, whatever its
 * kind, also gets a bottom margin.
 */
package app.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.DrawableIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.postdetail.adapter.CommentImageGridAdapter
import router.RouteNavigator
import app.nick.SpannableTextRenderer
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

/**
 * currentPage is sent as the page name in the user centre route and in both page extras of
 * openPostDetail.
 */
class ReplyListAdapter(val currentPage: String = "", val sourceLocation: String = "") :
    BaseMultiItemQuickAdapter<UserCenterRepliesListModel.Data.Comment, BaseViewHolder>(ArrayList()), LoadMoreModule {
    /**
     * Holds the list object the base adapter was built with, so adding to or clearing it here
     * changes the rows the adapter shows; a change notification is still needed afterwards.
     */
    private val commentList: MutableList<UserCenterRepliesListModel.Data.Comment> = data

    init {
        // These type numbers must match what getDefItemViewType returns: 1 for reply rows, 0 for
        // the hint row.
        addItemType(1, LayoutResIds.me_user_center_replies_list_item)
        addItemType(0, LayoutResIds.me_discover_list_item_last_hint)
    }

    /**
     * Read as an Int and used as the last row's bottom margin.
     */
    private val lastItemBottomMargin = lazy(SizeProvider(this, 0))
    /**
     * Read as a Float and passed to each reply's image grid adapter.
     */
    private val itemSideMarginPx = lazy(SizeProvider(this, 1))
    /**
     * Placeholder appended to the hint text and then covered by the arrow image span. Example: the
     * hint "See more" becomes "See more [arrow]", indexOf returns 9, and the span covers 9 to 16.
     */
    private val hintText = "[arrow]"
    /**
     * Stays null until addHintItem runs; one listener serves every hint row, and the most recent
     * call wins.
     */
    private var hintClickListener: View.OnClickListener? = null

    /**
     * Binds by view type, not by item fields; a type other than 0 or 1 binds nothing, but its row
     * can still receive the last-row margin.
     */
    public override fun convert(holder: BaseViewHolder, item: UserCenterRepliesListModel.Data.Comment) {
        // 箭头占位文本
        val arrowStr = this.hintText

        // Taken before binding and compared with getItemCount at the end to find the last row.
        val pos = holder.bindingAdapterPosition
        when (holder.itemViewType) {
            0 -> {
                // 提示类型
                val hint = item.text
                // A null or empty hint leaves the recycled view's text and click listener as they
                // were.
                if (!TextUtils.isEmpty(hint)) {
                    // Any exception while building the span falls back to the plain hint text
                    // without the arrow.
                    try {
                        val content = "$hint $arrowStr"
                        val span = SpannableString(content)
                        // 加载箭头图标

                        val d = ResourcesCompat.getDrawable(
                            context.resources,
                            DrawableResources2.cu_ic_right_arrow_yellow,
                            null
                        )
                        // If the drawable cannot be loaded, the placeholder stays as plain text
                        // after the hint. The bounds are 8 by 12 dp, converted to pixels for this
                        // context.
                        if (d != null) {
                            d.setBounds(
                                0, 0,
                                CommonUtils.dpToPx(this.context, 8f),
                                CommonUtils.dpToPx(this.context, 12f)
                            )

                            // 创建 Span
                            val imageSpan = DrawableSpan(1, d)

                            // 找到箭头占位符的起始位置
                            val startIndex = content.indexOf(arrowStr)
                            // indexOf finds the first match, so a hint that itself contains the
                            // placeholder gets the icon there instead of at the end.
                            if (startIndex >= 0) {
                                span.setSpan(
                                    imageSpan, startIndex, startIndex + arrowStr.length,
                                    1
                                )
                            }
                        }

                        holder.setText(ViewIds.hintText, span)
                    } catch (e: Exception) {
                        holder.setText(ViewIds.hintText, hint)
                    }
                    // Set on every bind so recycled hint rows pick up the current listener; a null
                    // listener clears any earlier one.
                    holder.getView<View>(ViewIds.hintText).setOnClickListener(hintClickListener)
                }
            }

            1 -> {
                // 获取 View 引用
                val imageUser = holder.getView<AvatarFrameView>(ViewIds.imageUser)
                val tvUserName = holder.getView<CommonTextView>(ViewIds.tvUserName)
                val tvTime = holder.getView<TextView>(ViewIds.tvTime)
                val replyContent = holder.getView<CommonTextView>(ViewIds.replyContent)
                val replyImageGrid = holder.getView<RecyclerView>(ViewIds.replyImageGrid)
                val replyBadgeView = holder.getView<View>(ViewIds.replyBadgeView)
                val badgeText = holder.getView<TextView>(ViewIds.badgeText)
                val badgeIcon = holder.getView<ImageView>(ViewIds.badgeIcon)
                val replyPostCover = holder.getView<ImageView>(ViewIds.imageCover)
                val tvComment = holder.getView<CommonTextView>(ViewIds.tvComment)
                val tvPostTitle = holder.getView<CommonTextView>(ViewIds.tvPostTitle)
                val tvPostContent = holder.getView<CommonTextView>(ViewIds.tvPostContent)
                val commentOrPostView = holder.getView<View>(ViewIds.commentOrPostView)

                // 获取回复数据
                val replyData = item
                // May be null; the cover, title and content below each have a fallback for that
                // case.
                val postStyleInfo = replyData.post_style_info

                // 设置用户名
                tvUserName.setText(replyData.text_author)
                tvUserName.setContentDescription(
                    context.getString(StringResourceIds.str_des_feed_name, replyData.text_author)
                )
                // 设置头像
                imageUser.loadAvatar(replyData.text_author_avatar, replyData.avatar_pendant_url)
                val avatarDescription =
                    context.getString(StringResourceIds.str_des_feed_avatar, replyData.text_author)
                AccessibilityUtils.setDescription(imageUser, avatarDescription)

                // 设置回复内容
                replyContent.setText(CommonUtils.fromHtmlCompat(replyData.text.trim()))
                // 设置时间
                tvTime.setText(replyData.publish_time)
                // 设置评论内容
                tvComment.setText(CommonUtils.fromHtmlCompat(replyData.source_text))

                // 处理图片

                val oldImages = replyData.text_image_list
                // A null or empty image list hides the grid entirely.
                if (!oldImages.isNullOrEmpty()) {
                    replyImageGrid.setVisibility(View.VISIBLE)
                    replyImageGrid.setNestedScrollingEnabled(false)
                    // A new four-column GridLayoutManager and a new adapter are made on every
                    // bind; nested scrolling is turned off for the grid inside the row.
                    replyImageGrid.setLayoutManager(
                        GridLayoutManager(
                            this.context,
                            4
                        )
                    )

                    // Copies each image's width, height and URL into CommentListModel.Image, the
                    // type CommentImageGridAdapter takes.
                    val images = ArrayList<CommentListModel.Image>()
                    for (image in oldImages) {
                        images.add(CommentListModel.Image(image.width, image.height, image.image_url))
                    }

                    val adapter = CommentImageGridAdapter(
                        images,
                        (itemSideMarginPx.value as Float)
                            .toFloat()
                    )
                    replyImageGrid.setAdapter(adapter)
                } else {
                    replyImageGrid.setVisibility(View.GONE)
                }

                // 回复的是帖子时显示帖子信息，否则显示被回复的评论
                val isReplyAnnounce = replyData.is_reply_announce
                // Replies to a post show the cover, title and content and hide the quoted comment;
                // other replies do the reverse.
                if (isReplyAnnounce) {
                    replyPostCover.setVisibility(View.VISIBLE)
                    tvPostTitle.setVisibility(View.VISIBLE)
                    tvPostContent.setVisibility(View.VISIBLE)
                    tvComment.setVisibility(View.GONE)

                    // The cover URL is postStyleInfo.cover when present, otherwise subject.cover,
                    // otherwise an empty string when subject is null.
                    val subject = replyData.subject
                    // 设置封面
                    val replyPostCoverUrl = if (postStyleInfo?.cover != null) postStyleInfo.cover else (if (subject != null) subject.cover else "")

                    val imageLoader = Coil.imageLoader(
                        replyPostCover.getContext()
                    )
                    val builder = ImageRequest.Builder(replyPostCover.getContext())
                    builder.data(replyPostCoverUrl)
                    builder.target(replyPostCover)
                    // The launcher icon shows while the image loads and again if the load fails.
                    builder.placeholder(DrawableResources2.ic_launcher)
                    builder.error(DrawableResources2.ic_launcher)
                    // All four corners get the same radius, taken from DpLazyHolder.getDp5().
                    builder.transformations(
                        RoundedCornersTransformation(
                            DpLazyHolder.getDp5().toFloat(),
                            DpLazyHolder.getDp5().toFloat(),
                            DpLazyHolder.getDp5().toFloat(),
                            DpLazyHolder.getDp5().toFloat()
                        )
                    )
                    val request = builder.build()
                    imageLoader.enqueue(request)

                    // 设置帖子标题
                    val hasTitle = postStyleInfo?.title?.isNotEmpty() == true
                    tvPostTitle.setVisibility(if (hasTitle) View.VISIBLE else View.GONE)
                    tvPostTitle.setText(CommonUtils.fromHtmlCompat(if (postStyleInfo?.title != null) postStyleInfo.title else ""))

                    // 设置帖子内容
                    val hasContent = postStyleInfo?.content?.isNotEmpty() == true
                    tvPostContent.setVisibility(if (hasContent) View.VISIBLE else View.GONE)
                    tvPostContent.setText(CommonUtils.fromHtmlCompat(if (postStyleInfo?.content != null) postStyleInfo.content else ""))

                    // 如果都为空，显示默认标题
                    if (tvPostTitle.getVisibility() != View.VISIBLE && tvPostContent.getVisibility() != View.VISIBLE) {
                        tvPostTitle.setVisibility(View.VISIBLE)
                        tvPostTitle.setText(
                            context.getString(StringResourceIds.bbs_app_name)
                        )
                    }

                    // Each click target passes its own mode to ReplyClickListener: 0 for a reply
                    // to a post, 1 for a reply to a comment, and 2 for the whole row.
                    commentOrPostView.setOnClickListener(ReplyClickListener(this, replyData, 0))
                } else {
                    replyPostCover.setVisibility(View.GONE)
                    tvPostTitle.setVisibility(View.GONE)
                    tvPostContent.setVisibility(View.GONE)
                    tvComment.setVisibility(View.VISIBLE)
                    commentOrPostView.setOnClickListener(ReplyClickListener(this, replyData, 1))
                }

                // 整个 item 点击
                holder.itemView.setOnClickListener(ReplyClickListener(this, replyData, 2))


                // 设置无障碍
                val holderDescription = (tvTime.getText().toString() + "" + replyContent.getText())
                // The row's description is the time text followed directly by the reply text, with
                // no separator between them.
                AccessibilityUtils.setDescription(holder.itemView, holderDescription)

                // 设置用户点击监听

                val oldId = replyData.text_author_id
                val uiAction = {
                    RouteNavigator.getInstance()
                        .build("/me/userCenter")
                        .withString("userId", oldId)
                        .withString("sourceLocation", currentPage)
                        .navigation()
                }

                tvUserName.setOnClickListener { uiAction() }
                imageUser.setOnClickListener { uiAction() }
                // 处理各种状态
                when (replyData.comment_status) {
                    -1 -> {
                        replyBadgeView.setVisibility(View.VISIBLE)
                        badgeText.setText(context.getString(StringResourceIds.str_deleted))
                        badgeIcon.setImageResource(DrawableIds.me_ic_delete_white)
                        replyBadgeView.setVisibility(View.GONE)
                    }

                    0 -> {
                        replyBadgeView.setVisibility(View.VISIBLE)
                        badgeText.setText(context.getString(StringResourceIds.str_rejected))
                        badgeIcon.setImageResource(DrawableIds.me_ic_rejected)
                        replyBadgeView.setVisibility(View.GONE)
                    }

                    else -> replyBadgeView.setVisibility(View.GONE)
                }

                // BBS 等级图标
                val ivLevel = holder.getView<ImageView>(ViewIds.ivLevel)
                val tvUserTitle = holder.getView<TextView>(ViewIds.tvUserTitle)

                // 获取原始昵称文本
                // The name is read back from the view so the colour is applied to the text set
                // above. A null is read as an empty string.
                val oldNickText = if (tvUserName.getText() == null) "" else tvUserName.getText().toString()

                // Replaces the plain name set earlier with a colour-styled version built from
                // colorfulNick.
                val nickText = SpannableTextRenderer.colorizeText(replyData.colorfulNick, oldNickText, false)
                tvUserName.setText(nickText)

                val nickPendant = replyData.nickPendant
                // An empty URL is passed when there is no pendant or when the pendant has no
                // image.
                val nickPendantUrl = if (nickPendant != null && nickPendant.image != null) nickPendant.image else ""


                CompoundDrawableHelper.setNickPendant(tvUserName, nickPendantUrl, 17, 17)
                // The level icon is shown on every reply row; a null level is passed to
                // LevelIconBinder as 0.
                ivLevel.setVisibility(View.VISIBLE)

                // 设置用户等级和称号
                val userLevel = if (replyData.level != null) replyData.level else 0
                // A null title becomes empty, and isBlank then hides the title view for empty or
                // whitespace-only titles.
                val title = if (replyData.userTitle != null) replyData.userTitle else ""
                LevelIconBinder.setLevelIcon(ivLevel, userLevel)

                // 设置用户称号

                tvUserTitle.setVisibility(if (!title.isBlank()) View.VISIBLE else View.GONE)
                tvUserTitle.setText(title)
            }

            else -> {}
        }


        // 最后一项设置底部 margin
        if (pos == getItemCount() - 1) {
            // Only the row at the final position gets the margin. Example: with 12 rows, pos 11
            // equals 12 minus 1. Layout params of any other class are left alone.
            val lp: ViewGroup.LayoutParams? = holder.itemView.layoutParams
            if (lp is RecyclerView.LayoutParams) {
                lp.bottomMargin = lastItemBottomMargin.value as Int
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Any row with aid -999 and an empty comment_id is treated as the hint row, including one
        // that arrived through appendData or replaceData.
        if (commentList.get(position).aid == (-999L) &&
            commentList.get(position).comment_id == ""
        ) {
            // 提示类型
            return 0
        } else {
            return 1
        }
    }

    // 添加提示项
    fun addHintItem(text: String?, clickListener: View.OnClickListener?) {
        // The listener is kept on the adapter, not on the row item, so a second call replaces it
        // for every hint row.
        this.hintClickListener = clickListener
        val oldSize = commentList.size
        // aid -999 and an empty comment_id are the sentinel values getDefItemViewType checks. A
        // null text becomes empty, and convert then leaves the hint view unbound.
        val info: UserCenterRepliesListModel.Data.Comment = UserCenterRepliesListModel.Data.Comment(
            -999L, "", "", "", "", "", null,
            "", "", text ?: "", "", "", "", null,
            false, 0, 0, source_first_id = "", avatar_pendant_url = "", itemType = 0
        )
        commentList.add(info)
        // oldSize is the new row's index, so only that one position is announced as inserted.
        notifyItemInserted(oldSize)
    }

    // 进入详情
    fun openPostDetail(item: UserCenterRepliesListModel.Data.Comment) {
        // currentPage fills both page extras, and a null source_first_id is sent as an empty
        // string.
        ARouter.getInstance().build("/post/postDetail").withBoolean(
            "isFirstPage",
            false
        ).withString("currentPage", currentPage).withString("sourceLocation", currentPage)
            .withLong("aid", item.aid)
            .withString("commentId", item.comment_id).withString("sourceFirstId", item.source_first_id ?: "")
            .navigation()
    }

    // 添加数据的方法
    fun appendData(data: UserCenterRepliesListModel) {
        // A null data or comment_list leaves the list unchanged and sends no notification.
        if (data.data == null || data.data!!.comment_list == null) return

        if (data.data!!.comment_list!!.isNotEmpty()) {
            val oldSize = commentList.size
            // New rows go after any rows already present, including a hint row, so the hint stays
            // last only if it is added after the final page. Example: 20 rows plus 10 new ones
            // notify a range starting at 20 with a count of 10.
            commentList.addAll(data.data!!.comment_list!!)
            notifyItemRangeInserted(oldSize, data.data!!.comment_list!!.size)
        }
    }

    // 重新设置数据的方法
    fun replaceData(data: UserCenterRepliesListModel) {

        // Null data or a null list returns early and keeps the current rows.
        if (data.data == null || data.data!!.comment_list == null) return

        val commentList = data.data!!.comment_list
        // An empty new list also keeps the old rows, so this method cannot clear the list; a
        // non-empty one replaces all rows, the hint row included, and redraws everything.
        if (commentList!!.isNotEmpty()) {
            this.commentList.clear()
            this.commentList.addAll(commentList)
            notifyDataSetChanged()
        }
    }
}
