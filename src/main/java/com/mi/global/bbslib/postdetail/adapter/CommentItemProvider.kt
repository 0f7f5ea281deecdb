/*
 * Binds a post-detail comment row that has no pictures: the author's avatar, name, level and
 * title, then floor, time, like count and more button, then the comment text and its replies.
 * convert runs three blocks, and each one acts only when the wrapper's commentListItem is present.
 * Taps on the row's parts go to CommentClickListener3 objects built with modes 0, 1 or 2. Like and
 * more taps go to the adapter, cast to CommentActionCallback. The provider's isExpanded,
 * isHighlighted and sourceTag are shared by every row it binds and are handed to CommentBinder for
 * the reply list.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.talvozo.TrackEvents
import models.PageConfig
import app.nick.SpannableTextRenderer
import app.talvozo.PostCommentIndex
import app.res3.ViewIds
import app.res3.LayoutIds
import com.chad.library.adapter.base2.BaseProviderMultiAdapter
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.postdetail.util.CommentBinder
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import compat.ResourceColors
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 评论的 ItemProvider
 */
/**
 * A comment's like button: sends 1 when the comment is not yet liked and 0 when it is (read at the
 * click) to the comment callback, with the row's position and the like state seen at bind.
 */
internal fun commentSupportClick(
    item: CommentListModel.Data.CommentItem,
    callback: Any,
    helper: BaseViewHolder,
    isLike: Boolean
) = View.OnClickListener {
    // The status is read when the tap happens, not when the row is bound, so a not-yet-liked
    // comment (false) sends 1 and a liked one (true) sends 0.
    val action = if (!item.support_status) 1 else 0
    val body = JSONObject().put("aid", item.aid)
        .put("comment_id", item.comment_id).put("operation_action", action).toString().toRequestBody(
        MediaTypes.jsonMediaType
    )
    (callback as CommentActionCallback).sendComment(body, item, helper.bindingAdapterPosition, isLike)
}

class CommentItemProvider(
    val activity: CommonBaseActivity,
    parentAdapter: BaseProviderMultiAdapter<PostDetailListItemWrapper>?,
    actionCallback: CommentActionCallback
) : BaseItemProvider<PostDetailListItemWrapper>() {
    /**
     * Passed to CommentBinder for every row that has replies; it is one value for the whole
     * provider, not one per row.
     */
    var isHighlighted = false
    /**
     * The action callback is also used as the adapter, so it must be a BaseProviderMultiAdapter or
     * the cast fails at construction; like and more taps cast it back to CommentActionCallback.
     */
    @get:JvmName("callbackAdapter") val adapter = actionCallback as BaseProviderMultiAdapter<PostDetailListItemWrapper>
    /**
     * Same scope as isHighlighted: one expand flag given to every reply list this provider binds.
     */
    var isExpanded = false
    val sourceTag = ""

    override val layoutId: Int
        get() = LayoutIds.pd_comment_list_item_no_pics

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_COMMENT_NO_PIC

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {

        // 评论基本信息 头像、名称、按钮
        item.commentListItem?.let { commentDetail ->
            val avatarView = holder.getView<AvatarFrameView>(ViewIds.commentListItemAvatar)
            val commentNameView = holder.getView<TextView>(ViewIds.commentListItemName)
            val floorView = holder.getView<TextView>(ViewIds.commentListItemFloor)
            val timeView = holder.getView<TextView>(ViewIds.commentListItemTime)
            val thumbCntView = holder.getView<TextView>(ViewIds.commentListItemThumbCount)
            val moreIcon = holder.getView<View>(ViewIds.commentListItemMore)
            val groupTag = holder.getView<TextView>(ViewIds.commentListItemGroupTag)
            // Hidden on every bind; nothing in this provider shows it.
            groupTag.visibility = View.GONE

            // One mode 1 listener, shared by the avatar, name, floor and time views.
            val clickListener = CommentClickListener3(commentDetail, this, 1)

            holder.itemView.apply {

                // 用户头像
                AccessibilityUtils.setButtonRole(avatarView)
                //  头像挂饰
                avatarView.setAvatarAndPendant(
                    commentDetail.comment_user_icon, commentDetail.commentUserPendantUrl
                )
                avatarView.contentDescription = context.getString(StringResourceIds.str_des_feed_avatar, commentDetail.comment_user_name)
                avatarView.setOnClickListener(clickListener)
                avatarView.setOnClickListener(clickListener)

                // 用户昵称
                AccessibilityUtils.setButtonRole(commentNameView)
                //  设置昵称
                commentNameView.text = commentDetail.comment_user_name
                commentNameView.contentDescription = context.getString(StringResourceIds.str_des_feed_name, commentDetail.comment_user_name)
                commentNameView.setOnClickListener(clickListener)

                // 用户等级
                val levelView = holder.getView<ImageView>(ViewIds.ivLevel)
                // 头衔
                val userTitle = holder.getView<TextView>(ViewIds.tvUserTitle)
                // 用户昵称
                val userName = holder.getView<TextView>(ViewIds.commentListItemName)

                // 按飘色昵称重新设置名称
                val userNameValue = userName.text?.toString() ?: ""
                // userName is the same view as commentNameView, so this colors the name set just
                // above; it must run after that assignment, or it would color whatever text the
                // recycled view held.
                userName.text = SpannableTextRenderer.colorizeText(commentDetail.colorfulNick, userNameValue, false)

                levelView.visibility = View.VISIBLE

                val userPendantUrl = commentDetail.nickPendant?.image ?: ""
                CompoundDrawableHelper.setNickPendant(userName, userPendantUrl, // 挂件的 Url
                    17, 17)

                // 设置等级图片,头衔
                val level = commentDetail.commentUserLevel ?: 0
                val tvUserTitle = commentDetail.commentUserTitle ?: ""
                LevelIconBinder.setLevelIcon(levelView, level)
                userTitle.visibility = if (tvUserTitle.isNotBlank()) View.VISIBLE else View.GONE
                userTitle.text = tvUserTitle

                // 楼层
                if (!commentDetail.comment_user_floor.isNullOrEmpty()) {
                    floorView.text = "${commentDetail.comment_user_floor}·"
                    AccessibilityUtils.setButtonRole(floorView)
                    floorView.setOnClickListener(clickListener)
                } else {
                    floorView.text = ""
                }

                // 评论时间
                timeView.text = commentDetail.comment_time
                timeView.setOnClickListener(clickListener)

                // Liked counts use the primary color and others the sub-text color; applyLikeIcon
                // then draws the icon from the same status and count.
                thumbCntView.text = commentDetail.support_cnt.toString()
                if (commentDetail.support_status) {
                    thumbCntView.setTextColor(
                        ResourceColors.getColor(context.resources,
                            CommonUiColors.cuColorPrimary
                        )
                    )
                } else {
                    thumbCntView.setTextColor(
                        ResourceColors.getColor(context.resources,
                            CommonUiColors.cuSubTextColor
                        )
                    )
                }

                //点赞
                PostDetailIconUtils.applyLikeIcon(thumbCntView, commentDetail.support_status, commentDetail.support_cnt, smallIcon = true, size = 18)
                // isLike is the status at bind time, while the request's operation comes from the
                // status read at the tap.
                val supportListener = commentSupportClick(
                    commentDetail,
                    adapter,
                    holder,
                    commentDetail.support_status
                )
                AccessibilityUtils.setButtonRole(thumbCntView)
                thumbCntView.setOnClickListener(supportListener)

                AccessibilityUtils.setButtonRole(moreIcon)
                // The position is read at the tap, so a row that moved since binding reports its
                // current place.
                moreIcon.setOnClickListener { v -> (adapter as CommentActionCallback).onCommentView(v, commentDetail, holder.bindingAdapterPosition) }

            }
        }

        // Second pass over the same comment: the body text and the reply list.
        item.commentListItem?.let { commentDetail ->
            // 评论的主体内容
            val commentContent = holder.getView<ExpandableTextView>(ViewIds.commentContentTextView)
            val replyListRoot = holder.getView<View>(ViewIds.commentReplyListView)

            // 文本内容最大可以占屏幕-左右间距-头像视图
            if (TextUtils.isEmpty(commentDetail.comment_text)) {
                // Empty or null text hides the view, and none of the text setup below runs.
                commentContent.visibility = View.GONE
            } else {
                val context = commentContent.context

                // Screen width less 70 dp and 28 dp: on a 1080 px screen where dpToPx multiplies
                // by a density of 3, this is 1080 - 210 - 84 = 786 px.
                val maxWidth =
                    getDisplayMetrics2(context).widthPixels - CommonUtils.dpToPx(context, 70f) -
                            CommonUtils.dpToPx(context, 28f)
                commentContent.initWidth(maxWidth)
                commentContent.visibility = View.VISIBLE
                commentContent.setMaxLines(5)
                // A second listener, mode 2, handles taps on the text, on its open text and on its
                // expand suffix.
                val clickListener = CommentClickListener3(
                    commentDetail,
                    this,
                    2
                )

                commentContent.setOnClickListener(
                    clickListener
                )

                val content = commentDetail.comment_text
                commentContent.setOriginalText(
                    content, clickListener
                )

                commentContent.setOnOpenTextClickListener(clickListener)
                // The suffix callback's arguments are dropped, and the tap is passed on as a click
                // on the text view.
                commentContent.setOnOpenSuffixClickListener(
                    ExpandableTextView.OnOpenSuffixClickListener { _, _ -> clickListener.onClick(commentContent) }
                )

                // On a link tap, the link's place in the click-link list (-1 if it is absent),
                // together with the aid and comment id, goes to PostCommentIndex.getIndex, and the
                // result is tracked as a "comment" link click on the activity's current page.
                commentContent.setLinkSpanClickListener(
                    ExpandableTextView.OnLinkSpanClickListener { _, link ->
                        TrackEvents.trackLinkClick(PostCommentIndex.getIndex(commentContent.getClickLinkList().indexOf(link), commentDetail.aid.toString(), commentDetail.comment_id, link), null, "comment", link, PageConfig(activity.getCurrentPage(), ""))
                    }
                )

                // The tag and identification id are set only when the text holds links.
                if (commentContent.getClickLinkList().size > 0) {
                    commentContent.tag = "commentLink"
                    commentContent.setIdentificationId(commentDetail.comment_id)
                }

                // Records this comment's links under its aid and comment id, even when the list is
                // empty.
                PostCommentIndex.registerItems(
                    commentDetail.aid.toString(),
                    commentDetail.comment_id,
                    commentContent.getClickLinkList(),
                )
            }

            // 回复图片和评论内容
            if (commentDetail.reply_cnt <= 0) {
                // A reply count of zero or less hides the reply list.
                replyListRoot.visibility = View.GONE
            } else {
                replyListRoot.tag = "commentList"
                replyListRoot.visibility = View.VISIBLE
                replyListRoot.contentDescription = activity.getString(StringResourceIds.str_des_comment_reply)

                // Replies are bound from the whole wrapper, using the flags shared by the whole
                // provider.
                CommentBinder.bindCommentReplies(
                    activity, holder,
                    item,
                    sourceTag,
                    isExpanded, isHighlighted
                )

            }
        }

        item.commentListItem?.let { commentDetail ->
            val clickListener = CommentClickListener3(
                commentDetail,
                this,
                0
            )
            // A tap anywhere else on the row goes to a mode 0 listener.
            holder.itemView.setOnClickListener(clickListener)
        }

    }

}
