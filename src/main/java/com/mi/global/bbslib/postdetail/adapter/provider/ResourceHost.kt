/*
 * Binds one post-detail list row for feed items the app cannot display. It fills the author
 * header, the follow button and the like/comment footer from the wrapped record, and replaces the
 * body with a fixed hint whose click calls the activity's toGooglePlay. Row actions are handed on:
 * likes and footer menus go to the PostDetailItemProvider passed in as listAdapter, while
 * following and growth-task completion go through PostDetailActivity. The follow button's two
 * colours are resolved on first bind and reused afterward. The source page is read from the
 * activity once, at construction.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.xiaomi.accountsdk.utils.UIUtils
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * The multi-type adapter routes wrappers here by itemViewType, so convert only receives items of
 * TYPE_FEED_UNSUPPORTED.
 */
class ResourceHost(
    adapter: PostDetailAdapter,
    @JvmField val listAdapter: PostDetailItemProvider,
    @JvmField val activity: PostDetailActivity
) : BaseItemProvider<PostDetailListItemWrapper>() {

    /**
     * Copied from the activity in init and not re-read later; the value "discover-following" hides
     * the follow button on every row.
     */
    @JvmField
    var sourcePage: String = ""

    /**
     * Text colour for the not-yet-following state; it is computed on first access, so the first
     * bind does the lookup and later binds reuse it.
     */
    @JvmField
    val followColor: Lazy<Int>

    /**
     * Text colour for the already-following state, with the same lazy behaviour.
     */
    @JvmField
    val followingColor: Lazy<Int>

    init {
        activity.curPage
        sourcePage = activity.sourcePage
        followColor = lazy(ColorSupplier(this, 0) as () -> Int)
        followingColor = lazy(ColorSupplier(this, 1) as () -> Int)
        lazy(ColorSupplier(this, 2))
    }

    /** The follow button: follows (or unfollows, when already following) the author; a follow is reported and finishes growth task 11. */
    private fun followAuthor(item: DiscoverListModel.Data.Record?, isFollowing: Boolean) {
        // A null record or an empty user id makes the click do nothing, because TextUtils.isEmpty
        // treats null as empty; this is also why the !! below cannot fail.
        val userId = item?.user_id
        if (!TextUtils.isEmpty(userId)) {
            // The second argument is 0 when the author is already followed and 1 otherwise.
            // isFollowing is the state captured when the row was bound, not re-read at click time.
            activity.followUser(userId!!, if (isFollowing) 0 else 1) {
                if (!isFollowing) PostDetailItemProvider.reportFollowUser(item)
                // Runs for both follow and unfollow, flipping the stored follow state for this
                // user id in the list adapter.
                listAdapter.toggleFollowByUserId(userId)
                // Unfollowing skips both the report above and this task completion.
                if (!isFollowing) activity.taskFinish(11, ProviderCallback(this, 0))
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val context = helper.itemView.context
        val layoutParams = helper.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Negative 14dp margins on both sides let the row extend past the parent's horizontal
            // padding; for example, at density 3.0 each margin becomes -42px. They are applied
            // only when the item has margin layout params.
            layoutParams.marginStart = -UIUtils.dp2px(14.0f, context).toInt()
            layoutParams.marginEnd = -UIUtils.dp2px(14.0f, context).toInt()
        }
        val itemData = item.itemData
        val provider = listAdapter
        if (itemData != null) {
            val thumbView = helper.getView<View>(ViewIds.discoverListItemFooterThumbText)
            // Like clicks are wired only when there is record data; the click passes both the
            // record and this holder to the provider.
            val thumbClickListener = View.OnClickListener { provider.toggleLike(itemData, helper) }
            AccessibilityUtils.setButtonRole(thumbView)
            thumbView.setOnClickListener(thumbClickListener)
        }
        val subtitleIcon = helper.getView<ImageView>(ViewIds.discoverListItemHeaderSubtitleIcon)
        val subtitle = helper.getView<TextView>(ViewIds.discoverListItemHeaderSubtitle)
        val title = helper.getView<TextView>(ViewIds.discoverListItemHeaderTitle)
        val avatar = helper.getView<AvatarFrameView>(ViewIds.discoverListItemHeaderImg)
        val followBtn = helper.getView<TextView>(ViewIds.discoverListItemHeaderFollowBtn)
        val thumbText = helper.getView<TextView>(ViewIds.discoverListItemFooterThumbText)
        val commentText = helper.getView<TextView>(ViewIds.discoverListItemFooterCommentText)
        val more = helper.getView<ImageView>(ViewIds.discoverListItemFooterMore)
        val showForumGroup = helper.getView<Group>(ViewIds.showForumGroup)
        val notShowForumGroup = helper.getView<Group>(ViewIds.notShowForumGroup)
        val thumbText1: TextView = helper.getView<CommonTextView>(ViewIds.discoverListItemFooterThumbText1)
        val commentText1: TextView = helper.getView<CommonTextView>(ViewIds.discoverListItemFooterCommentText1)
        val more1 = helper.getView<ImageView>(ViewIds.discoverListItemFooterMore1)
        val itemView = helper.itemView
        val headUrl = itemData?.author?.head_url
        val avatarPendantUrl = itemData?.author?.avatar_pendant_url
        subtitleIcon.visibility = View.GONE
        (subtitle.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
        // Shows the creation time, with the preformatted value passed alongside; both are null
        // when there is no record.
        subtitle.text = BadgeTimeUtils.formatTimeOrDefault(
            itemData?.create_time,
            itemData?.create_time_format,
            itemView.context,
            false
        )
        val authorName = itemData?.author?.author_name
        if (authorName != null) {
            // Author names may contain HTML markup, which is rendered rather than shown as tags.
            title.text = CommonUtils.fromHtmlCompat(authorName)
        }
        avatar.loadAvatar(headUrl, avatarPendantUrl)
        // A null record, author or status counts as not following.
        val followStatus = itemData?.author?.follow_status == true
        if (followStatus) {
            followBtn.setTextColor(followingColor.value)
            followBtn.setBackgroundDrawable(null)
            followBtn.text = itemView.context.resources.getString(StringResourceIds.str_following)
        } else {
            followBtn.setTextColor(followColor.value)
            followBtn.setBackgroundResource(DrawableIds.pd_follow_btn_shape)
            followBtn.text = itemView.context.resources.getString(StringResourceIds.str_follow)
        }
        // The follow button shows only when the source page is not discover-following and
        // isOtherUser accepts the author's id. A null id is passed through as is.
        if (sourcePage == "discover-following") {
            followBtn.visibility = View.GONE
        } else if (PostDetailItemProvider.isOtherUser(itemData?.user_id)) {
            followBtn.visibility = View.VISIBLE
        } else {
            followBtn.visibility = View.GONE
        }
        AccessibilityUtils.setButtonRole(followBtn)
        followBtn.setOnClickListener { followAuthor(itemData, followStatus) }
        // INVISIBLE keeps the forum group's space in the layout while the alternate group is
        // shown.
        showForumGroup.visibility = View.INVISIBLE
        notShowForumGroup.visibility = View.VISIBLE
        // This counter uses the nullable count directly. The second-row counter and the like icon
        // fall back to 0 when the count is missing.
        thumbText.text = itemData?.like_cnt.toString()
        thumbText1.text = (itemData?.like_cnt ?: 0).toString()
        // The icon depends on both the liked flag, where null counts as false, and the count.
        PostDetailIconUtils.applyLikeIcon(thumbText, itemData?.like == true, itemData?.like_cnt ?: 0)
        commentText.text = itemData?.comment_cnt.toString()
        commentText1.text = (itemData?.comment_cnt ?: 0).toString()
        // The first-row more button is hidden before both more buttons are handed to the provider
        // for their actions.
        more.visibility = View.GONE
        provider.bindFooterActions(more, more1, itemData, helper)
        val hintText = helper.getView<TextView>(ViewIds.unsupportedHintText)
        // The body text is replaced by a fixed unsupported-type message.
        hintText.setText(StringResourceIds.str_unsupported_type)
        hintText.setOnClickListener { activity.toGooglePlay() }
    }

    override val layoutId: Int
        get() = LayoutIds.pd_discover_list_item_unsupport

    /**
     * Matching this value is how the adapter sends wrappers to this provider and its layout.
     */
    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_FEED_UNSUPPORTED
}
