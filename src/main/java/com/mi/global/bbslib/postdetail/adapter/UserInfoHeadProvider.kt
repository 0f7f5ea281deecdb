/*
 * Binds the post detail's author header: avatar, colored nickname with pendant, time, level icon,
 * user title and a follow button. Name, avatar and time share one click listener that opens the
 * user center. It passes userId only when the short-content user_id differs from the stored
 * signed-in id. follow_status sets the follow button's colors and text. Its tap goes to
 * FollowClickListener2, which gets this provider so it can reach the activity and adapter for the
 * follow request and row refresh.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbs.homepage.HomepageHelpers
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.tencent.mmkv.MMKV
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import app.nick.SpannableTextRenderer
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class UserInfoHeadProvider(
    val adapter: PostDetailAdapter,
    val activity: PostDetailActivity
) : BaseItemProvider<PostDetailListItemWrapper>() {

    override val layoutId: Int
        get() = LayoutIds.pd_item_user_info_head

    /**
     * This provider binds rows whose wrapper type is TYPE_USER_INFO_HEADER, using the
     * user-info-head layout.
     */
    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_USER_INFO_HEADER

    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        // Returns before any view is touched when the model or its data is null.
        val model = item.shortContentDetailModel ?: return
        val data = model.data ?: return

        val ivAvatar = holder.getView<AvatarFrameView>(ViewIds.shortContentDetailAvatar)
        val tvUsername = holder.getView<TextView>(ViewIds.shortContentDetailUsername)
        val tvTime = holder.getView<TextView>(ViewIds.shortContentDetailTime)
        val tvFollow = holder.getView<TextView>(ViewIds.shortContentDetailFollowBtn)

        // A missing author gives an empty name in both content descriptions.
        val authorName = data.author?.author_name ?: ""
        ivAvatar.contentDescription = context.getString(StringResourceIds.str_des_feed_avatar, authorName)
        tvUsername.contentDescription = context.getString(StringResourceIds.str_des_feed_name, authorName)

        val dispatcher = View.OnClickListener {
            // The stored user id is compared with user_id of the short-content data; only the
            // other-user path passes userId.
            val isMe = MMKV.defaultMMKV().decodeString("key_user_id", "") == data.user_id
            // The postcard is built on each tap, with sourceLocation set to the adapter's
            // currentPage.
            val pageView = HomepageHelpers.buildBooleanPostcard(
                adapter.currentPage,
                "currentPage",
                "/me/userCenter",
                "isFirstPage",
                false
            ).withString("sourceLocation", adapter.currentPage)
            if (!isMe) {
                // 进入用户页面并传递数据
                pageView.withString("userId", data.user_id).navigation()
            } else {
                // 进入个人页面
                pageView.navigation()
            }
        }
        holder.itemView.apply {
            tvUsername.text = data.author?.author_name
            AccessibilityUtils.setButtonRole(tvUsername)
            tvUsername.setOnClickListener(dispatcher)

            ivAvatar.loadAvatar(data.author?.head_url, data.author?.avatar_pendant_url)
            ivAvatar.setOnClickListener(dispatcher)
            AccessibilityUtils.setButtonRole(ivAvatar)

            tvTime.text = data.create_time_format
            AccessibilityUtils.setButtonRole(tvTime)
            tvTime.setOnClickListener(dispatcher)

            // A null author or null follow_status counts as not following.
            val followStatus = data.author?.follow_status == true
            if (followStatus) {
                tvFollow.setTextColor(ContextCompat.getColor(holder.itemView.context, CommonUiColors.followingBtTextColor))
                tvFollow.setBackgroundResource(DrawableIds.pd_following_btn_shape)
                tvFollow.text = resources.getString(StringResourceIds.str_following)
            } else {
                tvFollow.setTextColor(ContextCompat.getColor(holder.itemView.context, CommonUiColors.followBtTextColor))
                tvFollow.setBackgroundResource(DrawableIds.pd_follow_btn_shape)
                tvFollow.text = resources.getString(StringResourceIds.str_follow)
            }

            val ivLevel = holder.getView<ImageView>(ViewIds.ivLevel)
            val tvUserTitle = holder.getView<TextView>(ViewIds.tvUserTitle)
            // This is the same view as tvUsername, so originalNick is the author name set above,
            // or empty when the author is null.
            val tvNick = holder.getView<TextView>(ViewIds.shortContentDetailUsername)

            val originalNick = tvNick.text?.toString().orEmpty()
            // colorizeText receives the author's colorfulNick and the plain name, and its result
            // replaces the nickname text.
            val styledNick = SpannableTextRenderer.colorizeText(
                data.author?.colorfulNick,
                originalNick,
                false
            )
            tvNick.text = styledNick

            // When no pendant image exists, an empty name goes to setNickPendant.
            val decorName = data.author?.nickPendant?.image ?: ""
            CompoundDrawableHelper.setNickPendant(tvNick, decorName, 17, 17)

            // A missing level binds level 0, and the level icon is made visible on every bind.
            val level = data.author?.level ?: 0
            val userTitle = data.author?.userTitle ?: ""

            ivLevel.visibility = View.VISIBLE
            LevelIconBinder.setLevelIcon(ivLevel, level)

            // A blank user title hides the title view, but its text is still assigned.
            val showTitle = userTitle.isNotBlank()
            tvUserTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
            tvUserTitle.text = userTitle

            val targetAuthorId = data.author?.author_id
            // The follow state is captured at bind time. After a successful follow call,
            // FollowClickListener2 inverts it on the author and refreshes this row, which rebinds
            // with the new state.
            val followInitial = data.author?.follow_status == true

            // A null or empty author id skips the visibility and listener setup below.
            if (!TextUtils.isEmpty(targetAuthorId)) {
                val authorId = targetAuthorId!!
                // the follow button is hidden on the signed-in user's own posts
                val showFollow = if (AccountSessionManager.isLoggedIn()) {
                    val currentUserId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                    val idNotBlank = authorId.isNotBlank()
                    // For example, signed in with stored id "42", author "42" hides the button and
                    // author "7" shows it. Signed out, it always shows.
                    !(idNotBlank && currentUserId == authorId)
                } else true

                tvFollow.visibility = if (showFollow) View.VISIBLE else View.GONE
                AccessibilityUtils.setButtonRole(tvFollow)
                // The listener gets the bind-time follow state and this holder, so its result
                // refreshes this row through layoutPosition.
                tvFollow.setOnClickListener(
                    FollowClickListener2(followInitial, this@UserInfoHeadProvider, data, authorId, holder)
                )
            }
        }
    }
}
