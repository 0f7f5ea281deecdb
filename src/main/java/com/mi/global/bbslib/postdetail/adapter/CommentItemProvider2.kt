/*
 * Binds a post-detail comment row that can carry pictures, for wrappers whose type is
 * TYPE_COMMENT_WITH_PICS. convert reads the wrapper's commentListItem in three passes: first the
 * header (avatar, coloured name with pendant, floor, time, like count, level and title), then the
 * expandable text and the reply list, then the picture grid and the whole-row click. Taps go to
 * CommentClickListener objects built with different action codes, to the like listener from
 * commentSupportClick, and to the callback kept as adapter for the more button.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.BaseProviderMultiAdapter
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.extentions.setOnSingleTapListener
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
import app.nick.SpannableTextRenderer
import app.talvozo.PostCommentIndex
import app.talvozo.TrackEvents
import models.PageConfig
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class CommentItemProvider2(
    val activity: CommonBaseActivity, adapter_: BaseProviderMultiAdapter<*>, callback: CommentActionCallback,
) :
    BaseItemProvider<PostDetailListItemWrapper>() {
    // The adapter kept here is the one passed as the third argument
    @get:JvmName("callbackAdapter") val adapter: BaseProviderMultiAdapter<*> = callback as BaseProviderMultiAdapter<*>

    val sourcePage: String = ""
    /**
     * Read on every bind and passed to CommentBinder.bindCommentReplies, so changing either flag
     * only affects rows bound afterwards.
     */
    var isXfcPost: Boolean = false
    var isXfcMember: Boolean = false

    /**
     * Together with itemViewType, this makes the multi-provider adapter inflate the with-pics
     * layout for wrappers of TYPE_COMMENT_WITH_PICS.
     */
    override val layoutId: Int get() {
        return LayoutIds.pd_comment_list_item_with_pics
    }

    override val itemViewType: Int get() {
        return PostDetailListItemWrapper.TYPE_COMMENT_WITH_PICS
    }

    /**
     * When commentListItem is null, none of the three passes runs and nothing in the row is set.
     */
    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        item.commentListItem?.let {
            val ciCommentUserAvatarIv = helper.getView<AvatarFrameView>(ViewIds.commentListItemAvatar)
            val ciCommentUserNameTv = helper.getView<TextView>(ViewIds.commentListItemName)
            val ciCommentUserFloorTv = helper.getView<TextView>(ViewIds.commentListItemFloor)
            val ciCommentTimeTv = helper.getView<TextView>(ViewIds.commentListItemTime)
            val ciCommentThumbCntTv = helper.getView<TextView>(ViewIds.commentListItemThumbCount)
            val ciCommentMoreIv = helper.getView<View>(ViewIds.commentListItemMore)
            val ciCommentUserGroupTv = helper.getView<TextView>(ViewIds.commentListItemGroupTag)
            ciCommentUserGroupTv.visibility = View.GONE
            // One listener, built with action 2, is shared by the avatar, name, floor and time
            // views, so any of them opens the same target.
            val clickToDetailListener = CommentClickListener(it, this, 2)
            val itemView = helper.itemView
            ciCommentUserAvatarIv.loadAvatar(
                it.comment_user_icon,
                it.commentUserPendantUrl
            )
            ciCommentUserAvatarIv.contentDescription =
                itemView.context.getString(StringResourceIds.str_des_feed_avatar, it.comment_user_name)

            ciCommentUserAvatarIv.setOnClickListener(clickToDetailListener)
            AccessibilityUtils.setButtonRole(ciCommentUserAvatarIv)
            ciCommentUserNameTv.text = it.comment_user_name
            ciCommentUserNameTv.contentDescription =
                itemView.context.getString(StringResourceIds.str_des_feed_name, it.comment_user_name)
            ciCommentUserNameTv.setOnClickListener(clickToDetailListener)
            AccessibilityUtils.setButtonRole(ciCommentUserNameTv)

            // A floor such as "12" is shown as "12·", while a null or empty floor clears the text.
            if (!it.comment_user_floor.isNullOrEmpty()) {
                ciCommentUserFloorTv.text = "${it.comment_user_floor}·"
                AccessibilityUtils.setButtonRole(ciCommentUserFloorTv)
                ciCommentUserFloorTv.setOnClickListener(clickToDetailListener)
            } else {
                ciCommentUserFloorTv.text = ""
            }
            ciCommentTimeTv.text = it.comment_time
            AccessibilityUtils.setButtonRole(ciCommentTimeTv)
            ciCommentTimeTv.setOnClickListener(clickToDetailListener)
            ciCommentThumbCntTv.text = it.support_cnt.toString()

            val isSupported = it.support_status

            // A liked comment gets the primary colour on its count, otherwise the sub-text colour,
            // and the icon is set just after from the same flag.
            if (isSupported) {
                ciCommentThumbCntTv.setTextColor(
                    ResourceColors.getColor(
                        itemView.context.resources,
                        CommonUiColors.cuColorPrimary
                    )
                )
            } else {
                ciCommentThumbCntTv.setTextColor(
                    ResourceColors.getColor(
                        itemView.context.resources,
                        CommonUiColors.cuSubTextColor
                    )
                )
            }

            PostDetailIconUtils.applyLikeIcon(ciCommentThumbCntTv, isSupported, it.support_cnt, true, 18)

            // The like listener receives the support status as it was read during this bind.
            val clickToThumbListener =
                commentSupportClick(it, adapter, helper, isSupported)
            AccessibilityUtils.setButtonRole(ciCommentThumbCntTv)
            ciCommentThumbCntTv.setOnClickListener(clickToThumbListener)
            AccessibilityUtils.setButtonRole(ciCommentMoreIv)
            val comment = it
            // The comment is captured now, but the position is read through bindingAdapterPosition
            // at click time, so it follows moves made after binding. The cast holds because
            // adapter is the constructor's callback object.
            ciCommentMoreIv.setOnClickListener { v -> (adapter as CommentActionCallback).onCommentView(v, comment, helper.bindingAdapterPosition) }
            val ivLevel = helper.getView<ImageView>(ViewIds.ivLevel)
            val tvUserTitle = helper.getView<TextView>(ViewIds.tvUserTitle)
            // This is the same view as ciCommentUserNameTv, so oldName is the comment_user_name
            // set above, and this step has to stay after that assignment.
            val userNameTv = helper.getView<TextView>(ViewIds.commentListItemName)
            val oldName = userNameTv.text?.toString() ?: ""
            val newName = SpannableTextRenderer.colorizeText(it.colorfulNick, oldName, false)
            userNameTv.text = newName
            ivLevel.visibility=View.VISIBLE
            CompoundDrawableHelper.setNickPendant(userNameTv, it.nickPendant?.image ?: "", 17, 17)
            // A missing level becomes 0. The title view shows only when the title has a
            // non-whitespace character, so null, "" and "  " all hide it.
            val level = it.commentUserLevel ?: 0
            val title = it.commentUserTitle ?: ""
            LevelIconBinder.setLevelIcon(ivLevel, level)
            tvUserTitle.visibility = if (!title.isBlank()) View.VISIBLE else View.GONE
            tvUserTitle.text = title

        }

        item?.commentListItem?.let {
            val commentContentTv = helper.getView<ExpandableTextView>(ViewIds.commentContentTextView)
            val commentReplyListViewContainer = helper.getView<View>(ViewIds.commentReplyListView)
            val content = it.comment_text
            // Empty or null text hides the text view, and the rest of this branch, including link
            // tracking and registration, runs only for non-empty text.
            if (TextUtils.isEmpty(content)) {
                commentContentTv.visibility = View.GONE
            } else {
                val ctx = commentContentTv.context
                val marginNum = ctx.getDisplayMetrics2().widthPixels
                // The text width is the screen width less the dpToPx results for 70 and 28, the
                // same figures given as padding to the image grid below. With a 1080 px screen and
                // conversions of 210 and 84, the width is 786.
                commentContentTv.initWidth(marginNum - CommonUtils.dpToPx(ctx, 70f) - CommonUtils.dpToPx(ctx, 28f))
                commentContentTv.visibility = View.VISIBLE
                // Long comments fold to five lines, and the text, the open-text action and the
                // suffix tap all call the same reply listener.
                commentContentTv.setMaxLines(5)
                val clickToDetailListener = CommentClickListener(it, this, CommentClickListener.ACTION_COMMENT_REPLY)
                commentContentTv.setOnClickListener(clickToDetailListener)
                commentContentTv.setOriginalText(content, clickToDetailListener)
                commentContentTv.setOnOpenTextClickListener(clickToDetailListener)
                commentContentTv.setOnOpenSuffixClickListener { _, _ ->
                    clickToDetailListener.onClick(commentContentTv)
                }
                // The tracked index comes from the link's position in clickLinkList, and indexOf
                // gives -1 for a link that is not in the list.
                commentContentTv.setLinkSpanClickListener { view, link ->
                    TrackEvents.trackLinkClick(PostCommentIndex.getIndex(commentContentTv.clickLinkList.indexOf(link), it.aid.toString(), it.comment_id, link), null, "comment", link, PageConfig(activity.curPage, ""))
                }
                if (commentContentTv.clickLinkList.size > 0) {
                    commentContentTv.tag = "commentLink"
                    commentContentTv.identificationId = it.comment_id
                }
                // Links are registered under the post aid, as a string, and the comment id, with
                // clickLinkList read after setOriginalText has run.
                PostCommentIndex.registerItems(
                    it.aid.toString(),
                    it.comment_id,
                    commentContentTv.clickLinkList
                )

            }

            // A zero or negative reply count hides the reply container. Otherwise the replies are
            // bound from the whole wrapper, not just the comment.
            if (it.reply_cnt <= 0) {
                commentReplyListViewContainer.visibility = View.GONE
            } else {
                commentReplyListViewContainer.visibility = View.VISIBLE
                commentReplyListViewContainer.tag = "commentList"
                commentReplyListViewContainer.contentDescription =
                    activity.getString(StringResourceIds.str_des_comment_reply)
                CommentBinder.bindCommentReplies(
                    activity,
                    helper,
                    item,
                    sourcePage,
                    isXfcPost,
                    isXfcMember,
                )
            }
        }
        item?.commentListItem?.let {
            val commentImgRv = helper.getView<RecyclerView>(ViewIds.commentImgGrid)
            val images = it.comment_image
            val rv = helper.getView<RecyclerView>(ViewIds.commentImgGrid)
            if (images.isNullOrEmpty()) {
                rv.visibility = View.GONE
            } else {
                rv.visibility = View.VISIBLE
                rv.isNestedScrollingEnabled = false
                // A fresh four-column GridLayoutManager and image adapter are made on each bind
                // that has images, and the grid takes no part in nested scrolling.
                rv.layoutManager = GridLayoutManager(rv.context, 4)
                val commentImageAdapter = CommentImageGridAdapter(
                    paddingWidth = 70f,
                    paddingHeight = 28f
                )
                rv.adapter =
                    commentImageAdapter
                commentImageAdapter.setData(images)

            }
            // Taps on the row and single taps on the picture grid both go to one ACTION_REPLY
            // listener, which is set even when the grid is hidden.
            val clickToDetailListener = CommentClickListener(it, this, CommentClickListener.ACTION_REPLY)
            helper.itemView.setOnClickListener(clickToDetailListener)
            commentImgRv.setOnSingleTapListener { clickToDetailListener.onClick(commentImgRv) }
        }
    }


}
