/*
 * Binds top-level comments in a load-more list, and each row shows the avatar, a coloured
 * nickname, the level icon and title, the time, the like count, a three-line expandable body, up
 * to two reply previews and a view-more line. Image comments also get a picture grid. The row kind
 * comes from itemType, which updateItemTypes sets. onCreateDefViewHolder turns type 0 into the
 * registered text-only layout and any other type into a CommentImageGridHolder. Taps go to
 * CommentActionListener, CommentThumbListener and CommentClickListener2. reportLike sends a
 * LikeComment event built from the post data kept in shortContentDetailModel.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.content.Context
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import analytics.EventParams
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils.dpToPx
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.fromHtmlCompat
import com.mi.global.bbslib.commonbiz.utils.getScreenSize
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.postdetail.view.CommentListView
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import app.nick.SpannableTextRenderer
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class CommentListAdapter @JvmOverloads constructor(
    internal val ctx: Context, val commentListView: CommentListView? = null,
    internal val isFlow: Boolean = false,
    val currentPage: String = "",
    val sourceLocation: String = "",
) : BaseMultiItemQuickAdapter<CommentListModel.Data.CommentItem, BaseViewHolder>(ArrayList()), LoadMoreModule {
    /**
     * Points at the list held in data when the adapter is built, so edits made through it change
     * the rows the adapter binds.
     */
    val commentList: MutableList<CommentListModel.Data.CommentItem> = data
    var shortContentDetailModel: ShortContentDetailModel? = null

    init {
        // Only type 0 is registered here; type 1 rows are inflated by the onCreateDefViewHolder
        // override instead.
        addItemType(0, R.layout.pd_comment_list_item_no_pics)
    }

    /**
     * Starts at -1, which is below any valid adapter position.
     */
    var selectedPosition = -1
    internal var content = ""

    /**
     * Lazy, so the dp conversion runs once, on the first bind that reads it.
     */
    private val horizontalPadding = lazy {
        dpToPx(ctx, 28f)
    }

    override fun convert(holder: BaseViewHolder, item: CommentListModel.Data.CommentItem) {
        // 一级评论
        val avatar = holder.getView<AvatarFrameView>(R.id.commentListItemAvatar)
        val name = holder.getView<TextView>(R.id.commentListItemName)
        val time = holder.getView<TextView>(R.id.commentListItemTime)
        val thumbCount = holder.getView<TextView>(R.id.commentListItemThumbCount)
        val more = holder.getView<View>(R.id.commentListItemMore)
        val groupTag = holder.getView<TextView>(R.id.commentListItemGroupTag)
        groupTag.visibility = View.GONE
        // One listener with mode 2 is shared by the avatar, name and time views.
        val commentActionListener = CommentActionListener(item, this, 2)
        // 基本信息
        avatar.loadAvatar(item.comment_user_icon, item.commentUserPendantUrl)
        avatar.setOnClickListener(commentActionListener)
        avatar.setOnClickListener(commentActionListener)
        name.text = item.comment_user_name
        name.setOnClickListener(commentActionListener)
        time.text = item.comment_time
        time.setOnClickListener(commentActionListener)
        // 点赞按钮
        thumbCount.text = item.support_cnt.toString()
        // A liked comment shows its count in the primary colour; otherwise the count uses the
        // secondary text colour.
        if (item.support_status) {
            thumbCount.setTextColor(ResourcesCompat.getColor(ctx.resources, CommonUiR.color.cuColorPrimary, null))
        } else {
            thumbCount.setTextColor(ResourcesCompat.getColor(ctx.resources, CommonUiR.color.cuSubTextColor, null))
        }
        PostDetailIconUtils.applyLikeIcon(
            thumbCount,
            item.support_status,
            item.support_cnt,
            size = 20
        )
        // The first argument of both listeners is 0 inside PostDetailActivity and 1 inside
        // VideoCommentDetailActivity. With any other context, the like count and the more button
        // get no listener in this bind.
        if (ctx is PostDetailActivity) {
            thumbCount.setOnClickListener(
                CommentThumbListener(
                    0, holder, item, this, item.support_status
                )
            )
            more.setOnClickListener(
                CommentClickListener2(
                    this, item, holder, 0
                )
            )
        }
        if (ctx is VideoCommentDetailActivity) {
            thumbCount.setOnClickListener(
                CommentThumbListener(
                    1, holder, item, this, item.support_status
                )
            )
            more.setOnClickListener(
                CommentClickListener2(
                    this, item, holder, 1
                )
            )
        }


        // 昵称前面的等级icon和等级title
        val icLevel = holder.getView<ImageView>(R.id.ivLevel)
        val tvUserTitle = holder.getView<TextView>(R.id.tvUserTitle)
        val tvUserName = holder.getView<TextView>(R.id.commentListItemName)
        // Reads back the plain name set a few lines above, so colorizeText gets that user name as
        // the text to colour.
        val commentUserName = tvUserName.text?.toString() ?: ""
        val colorfulComment = SpannableTextRenderer.colorizeText(
            item.colorfulNick,
            commentUserName,
            false
        )
        tvUserName.text = colorfulComment
        icLevel.visibility = View.VISIBLE
        CompoundDrawableHelper.setNickPendant(tvUserName, item.nickPendant?.image ?: "", 17, 17)
        // A missing level becomes 0 and a blank title hides the title view.
        val level = item.commentUserLevel?.toInt() ?: 0
        val userTitle = item.commentUserTitle ?: ""
        LevelIconBinder.setLevelIcon(icLevel, level)
        tvUserTitle.visibility = if (userTitle.isNotBlank()) View.VISIBLE else View.GONE
        tvUserTitle.text = userTitle

        val commentContentTextView = holder.getView<ExpandableTextView>(R.id.commentContentTextView)
        val replyListView = holder.getView<View>(R.id.commentReplyListView)
        val richText = item.comment_text.fromHtmlCompat()
        // An empty body after HTML conversion hides the text view completely.
        if (android.text.TextUtils.isEmpty(richText)) {
            commentContentTextView.visibility = View.GONE
        } else {
            commentContentTextView.visibility = View.VISIBLE
            val context = commentContentTextView.context
            val screenWidth = context.getScreenSize().widthPixels

            val margins = dpToPx(context, 70f)
            // The text width is the screen width minus 98dp. For example, a 1080px screen at
            // density 3 loses 84px plus 210px, which leaves 786px for initWidth.
            val remainingWidth = screenWidth - (dpToPx(context, 28f) + margins)

            commentContentTextView.initWidth(remainingWidth)
            commentContentTextView.maxLines = 3

            // The same mode-1 listener serves both the text and its expand action, and the body
            // stays collapsed to three lines until then.
            val listener = CommentActionListener(item, this, 1)
            commentContentTextView.setOriginalText(richText, listener)
            commentContentTextView.setOnOpenTextClickListener(listener)
        }
        // A reply count of zero or below hides the whole reply block.
        if (item.reply_cnt <= 0) {
            replyListView.visibility = View.GONE
        } else {
            replyListView.visibility = View.VISIBLE

            // Any exception while filling the reply rows is logged, and the bind then goes on with
            // the image grid and row click.
            try {
                val tvFirst = holder.getView<TextView>(R.id.commentReplyText1)
                val tvSecond = holder.getView<TextView>(R.id.commentReplyText2)
                val tvMore = holder.getView<TextView>(R.id.commentReplyShowMore)
                val replyListView = holder.getView<View>(R.id.commentReplyListView)

                val replyCount = item.reply_cnt
                val context = holder.itemView.context

                // A count of 1 shows one row and a count of 2 shows two rows. Any larger count
                // shows two rows plus a view-more line that is formatted with the full count.
                when (replyCount) {
                    1 -> {
                        // Only one reply
                        tvFirst.visibility = View.VISIBLE
                        tvSecond.visibility = View.GONE
                        tvMore.visibility = View.GONE
                        tvFirst.text = buildReplyText(item.reply?.get(0))
                    }

                    2 -> {
                        // Two replies
                        tvFirst.visibility = View.VISIBLE
                        tvSecond.visibility = View.VISIBLE
                        tvMore.visibility = View.GONE
                        tvFirst.text = buildReplyText(item.reply?.get(0))
                        tvSecond.text = buildReplyText(item.reply?.get(1))
                    }

                    else -> {
                        // More than 2 replies => show "view more replies"
                        tvFirst.visibility = View.VISIBLE
                        tvSecond.visibility = View.VISIBLE
                        tvMore.visibility = View.VISIBLE

                        tvFirst.text = buildReplyText(item.reply?.get(0))
                        tvSecond.text = buildReplyText(item.reply?.get(1))

                        // "查看更多回复" text
                        tvMore.text = context.resources.getString(
                            CommonUiR.string.str_view_more_replies, replyCount
                        )
                    }
                }

                replyListView.setOnClickListener(
                    CommentActionListener(this, item)
                )
            } catch (e: Exception) {
                Log.e("CommentListAdapter", "err:${e.message}")
            }
        }
        // The grid only appears for type 1 rows built by onCreateDefViewHolder. Its data is
        // replaced only when the grid already has a CommentImageGridAdapter.
        if(holder.itemViewType == 1 && holder is CommentImageGridHolder) {
            val imgDataList = item.comment_image
            val commentGridView = holder.imageGrid
            commentGridView.visibility = View.VISIBLE
            if (commentGridView.adapter is CommentImageGridAdapter) {
                val adapter = commentGridView.adapter as CommentImageGridAdapter
                adapter.setData(imgDataList)
            }
        }
        // A mode-0 listener handles taps on the rest of the row.
        val commentClickListener = CommentActionListener(item, this, 0)
        holder.itemView.setOnClickListener(commentClickListener)
        val view = holder.itemView
        // Padding is set again on every bind because rows are recycled; it is 28dp on the left and
        // right and zero on the top and bottom.
        view.setPadding(horizontalPadding.value.toInt(), 0, horizontalPadding.value.toInt(), 0)
    }

    /**
     * Sends nothing while shortContentDetailModel or its data is null. The floor number is
     * 1-based, so floorIndex 0 is reported as floor 1, and the post type depends on isPCRichText.
     */
    fun reportLike(item: CommentListModel.Data.CommentItem, floorIndex: Int) {
        shortContentDetailModel?.data?.run {
            // shortpost：短内容 article：长内容
            val postType = if (isPCRichText()) "article" else "shortpost"
            val params = EventParams(25)
            params.put(postType, "post_type")
            params.put(item.comment_user_name, "comment_author")
            params.put(floorIndex + 1, "comment_floor")
            params.put(item.support_cnt, "already_got_like_num")
            trackEvent("LikeComment", params.build())
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
       // Type 0 uses the layout registered in init, and every other view type gets the picture
       // layout wrapped in a CommentImageGridHolder.
       return if (viewType == 0) {
            super.onCreateDefViewHolder(parent, viewType)
        } else {
            // 加载图文布局并返回 ViewHolder
            val view = LayoutInflater.from(ctx).inflate(R.layout.pd_comment_list_item_with_pics, parent, false)
            CommentImageGridHolder(this, view)
        }
    }

    companion object {
        /**
         * A null or empty comment_image list gives type 0 and any image gives type 1; these types
         * choose which holder onCreateDefViewHolder builds.
         */
        fun updateItemTypes(items: List<CommentListModel.Data.CommentItem>) {
            for (item in items) {
                if (item.comment_image.isNullOrEmpty()) {
                    item.itemType = 0
                } else {
                    item.itemType = 1
                }
            }
        }
        fun buildReplyText(reply: CommentListModel.Data.CommentItem.Reply?): Spanned {
            val commentUser = reply?.reply_user_name
            val replyText = reply?.reply_text
            val sourceUser = reply?.source_user_name

            return if (android.text.TextUtils.isEmpty(sourceUser)) {
                // 如果 source_user_name 为空，只显示: reply_user_name: reply_text
                val finalContent = "<font color='#000000'>$commentUser: </font>$replyText"
                finalContent.fromHtmlCompat()
            } else {
                // 如果 source_user_name 不为空，显示:
                // reply_user_name: @source_user_name reply_text
                val finalContent = "<font color='#000000'>$commentUser: </font>" +
                        "<font color='#9D9B99'>@${sourceUser}</font> $replyText"
                finalContent.fromHtmlCompat()
            }
        }
    }
}
