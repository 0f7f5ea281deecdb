/*
 * Binds the feed rows of the post detail screen (author header, follow button, like and comment
 * counts, text, topics, forum name, device tag, link and footer actions) from a
 * PostDetailListItemWrapper into a BaseViewHolder, and turns taps into navigation, like and follow
 * requests on PostDetailActivity, and analytics events. It shares the adapter's data list as its
 * source of rows. removeItemByAid, removeRow and reindexItems keep each record's index equal to
 * its order among rows that have data. Like and follow changes flip the record in place and call
 * notifyItemChanged with the record as payload, which applyPayload redraws. openPostDetail hands
 * PostDetailActivity class-level callbacks so the opened post can later update or remove the row
 * it came from.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import com.mi.global.bbslib.commonbiz.model.convertBoard
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.mi.global.bbslib.commonbiz.utils.AnalyticsEvents
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import com.mi.global.bbslib.commonbiz.utils.activityDpToPx
import com.mi.global.bbslib.commonbiz.utils.getScreenSize
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.LinkInfo
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import com.mi.global.bbslib.postdetail.view.LinkView
import com.tencent.mmkv.MMKV
import app.nick.SpannableTextRenderer
import app.talvozo.TrackEvents
import models.PageConfig
import analytics.EventParams
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper
import androidx.core.content.ContextCompat

/**
 * All positions used here are positions in adapter.data, and all navigation, like and follow
 * requests go through the given activity.
 */
class PostDetailItemProvider(
    val adapter: PostDetailAdapter,
    val activity: PostDetailActivity
) {

    //贴子详情页所在的源页面
    var curPage: String? = ""
    /**
     * Page the screen was opened from: "discover-following" hides every follow button, and
     * "personal-posts" or "subforumpage" choose the source_location of the appeal-post event in
     * openPostDetail.
     */
    var sourcePage: String? = ""
    /** The page of the post detail and the page it was opened from, under the names of the list adapters. */
    val currentPage: String get() = curPage ?: ""
    val sourceLocationPage: String? get() = sourcePage
    var pendingIndex = 0

    /**
     * Lazy, so it is converted once on first use: 57.5 dp, used as the divider's top margin when a
     * row has no topics.
     */
    val dividerMarginValue = lazy { (115 / 2f).dpToPx() }
    /**
     * 7.5 dp, used as both top and bottom margin of the topic grid when a row has topics.
     */
    val tagMarginValue = lazy { (15 / 2f).dpToPx() }
    /**
     * Width given to ExpandableTextView for line measuring: screen width minus 39 dp, e.g. at
     * density 3 on a 1080 px screen, 1080 - 117 = 963 px.
     */
    val contentWidthValue = lazy { activity.getScreenSize().widthPixels - activity.activityDpToPx(39f) }

    /**
     * Shared by both footer buttons of every row, which pass the record and the row's position at
     * tap time; a no-op until the screen assigns it.
     */
    var actionHandler: (DiscoverListModel.Data.Record?, Int) -> Unit = { _, _ -> }

    /**
     * Called by openPostDetail with the record and binding position before the feed event is
     * tracked and the detail opened.
     */
    val itemClickCallback: (DiscoverListModel.Data.Record?, Int) -> Unit = { _, _ -> }

    /** The screen's callback for a feed row's (liked, like count, comment count), as the post detail sets it. */
    var itemCallback: (Boolean, Int, Int) -> Any? = { _, _, _ -> }

    val supportedTypes = listOf(1, 2, 4, 6, 7, 23)

    /**
     * The activity's page names are copied once here, so a later change on the activity is not
     * seen unless these fields are set again.
     */
    init {
        curPage = activity.curPage
        sourcePage = activity.sourcePage
    }

    companion object {

        //帖子关注上报
        fun reportFollowUser(record: DiscoverListModel.Data.Record?) {
            // A null record or author sends a null name under "user_name".
            AnalyticsTracker.trackEvent("FollowUser", EventParams(25).put(record?.author?.author_name, "user_name").toJson())
        }

        // 未登录或不是当前登录用户时返回 true
        fun isOtherUser(user: String?): Boolean {
            val isLogin = AccountSessionManager.isLoggedIn()
            if (!isLogin) return true
            val userId = MMKV.defaultMMKV().decodeString(
                "key_user_id", ""
            )
            // A null or blank id also counts as another user; e.g. logged in with stored id "42",
            // user "42" gives false, while "7" or " " gives true.
            return !(user != null && !user.isBlank() && userId == user)
        }

    }

    /**
     * Partial rebind path: acts only when the first payload is a Record, as sent by toggleLike and
     * toggleFollowByUserId, and redraws only the like count, like icon and follow button from that
     * payload, leaving the rest of the row as bound. An empty payload list or another payload type
     * changes nothing here.
     */
    fun applyPayload(helper: BaseViewHolder, item: PostDetailListItemWrapper, payloads: List<Any?>) {
        if (payloads.isNotEmpty() && payloads[0] is DiscoverListModel.Data.Record) {
            val po = payloads[0] as DiscoverListModel.Data.Record
            val favView = helper.getView<TextView>(R.id.discoverListItemFooterThumbText)
            favView.text = "${po.like_cnt}"
            PostDetailIconUtils.applyLikeIcon(
                favView,
                po.like,
                po.like_cnt
            )

            //关注按钮状态
            val tvFollow = helper.getView<TextView>(R.id.discoverListItemHeaderFollowBtn)
            // A missing author shows the not-following state.
            setFollowButtonState(tvFollow, po.author?.follow_status ?: false)
        }
    }

    /**
     * A non-positive aid is ignored; only the first row with that aid is removed, and the rest are
     * then renumbered so record indexes stay consecutive.
     */
    fun removeItemByAid(aid: Long) {
        if (aid <= 0) return
        val adapterPosition = adapter.data.indexOfFirst {
            it.itemData?.aid == aid
        }
        if (adapterPosition >= 0) {
            adapter.removeAt(adapterPosition)
            reindexItems()
        }
    }

    /**
     * Full bind of one feed row. Each branch sets visibility, margins and listeners again on every
     * call, because a holder may be reused for a row of the other kind (rich text or plain, with
     * or without topics, forum or links).
     */
    fun bindItem(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        val itemData = item.itemData

        if (itemData != null) {
            val tv_like = holder.getView<View>(R.id.discoverListItemFooterThumbText)
            // The like tap is wired only when there is a record, since toggleLike needs a non-null
            // one.
            val likeClickListener = View.OnClickListener { toggleLike(itemData, holder) }
            AccessibilityUtils.setButtonRole(tv_like)
            tv_like.setOnClickListener(likeClickListener)
        }

        val headerSubtitle_container: LinearLayout = holder.getView(R.id.subtitleContainer)
        val headerSubtitleIcon: ImageView = holder.getView(R.id.discoverListItemHeaderSubtitleIcon)
        val headerSubtitle: TextView = holder.getView(R.id.discoverListItemHeaderSubtitle)
        val headerTitle: TextView = holder.getView(R.id.discoverListItemHeaderTitle)
        val headerImg: AvatarFrameView = holder.getView(R.id.discoverListItemHeaderImg)
        val followBtn: TextView = holder.getView(R.id.discoverListItemHeaderFollowBtn)
        val footerThumb: TextView = holder.getView(R.id.discoverListItemFooterThumbText)
        val footerComment: TextView = holder.getView(R.id.discoverListItemFooterCommentText)
        val textTitle: CommonTextView = holder.getView(R.id.textTitle)
        val textContent: ExpandableTextView = holder.getView(R.id.textContent)
        val hashTagGridView: HashTagGridView = holder.getView(R.id.hashTagGridView)
        val divider: View = holder.getView(R.id.discoverListItemFooterDivider)
        val phoneModelTag: View = holder.getView(R.id.phoneModelTagView)
        val phoneModelText: TextView = holder.getView(R.id.phoneModelText)
        val footerMore: ImageView = holder.getView(R.id.discoverListItemFooterMore)
        val tvForumName: CommonTextView = holder.getView(R.id.tvForumName)

        //分圈 纯分圈
        val showForum: Group = holder.getView(R.id.showForumGroup)
        val notShowForum: Group = holder.getView(R.id.notShowForumGroup)
        val footerThumb1: TextView = holder.getView<CommonTextView>(R.id.discoverListItemFooterThumbText1)
        val footerComment1: TextView = holder.getView<CommonTextView>(R.id.discoverListItemFooterCommentText1)
        val footerMore1: ImageView = holder.getView(R.id.discoverListItemFooterMore1)

        // bind data
        val itemView = holder.itemView

        val headurl = itemData?.author?.head_url
        val avatarPendantUrl = itemData?.author?.avatar_pendant_url

        val userId = itemData?.user_id
        // The id is captured at bind time; openUserCenter decides whether to pass it on.
        val clickListener = View.OnClickListener { openUserCenter(userId) }

        //发帖时间
        headerSubtitleIcon.visibility = View.GONE
        // The subtitle icon is hidden, so the subtitle's left margin is cleared to line the time
        // up with the container edge.
        val params = headerSubtitle.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = 0

        headerSubtitle.text = BadgeTimeUtils.formatTimeOrDefault(
            itemData?.create_time,
            itemData?.create_time_format,
            itemView.context,
            false
        )

        //昵称头像
        itemData?.author?.author_name?.let { authorName ->
            headerTitle.text = CommonUtils.fromHtmlCompat(authorName)
        }
        headerImg.setAvatar(headurl, avatarPendantUrl)

        headerTitle.setOnClickListener(clickListener)
        headerImg.setOnClickListener(clickListener)

        AccessibilityUtils.setButtonRole(headerImg)
        AccessibilityUtils.setButtonRole(headerTitle)


        //头像颜色 昵称
        val ivLevel: ImageView = holder.getView(R.id.ivLevel)
        val tvUserTitle: TextView = holder.getView(R.id.tvUserTitle)
        val tvTimeAgo: TextView = holder.getView(R.id.tvTimeAgo)
        val subline: LinearLayout = holder.getView(R.id.subtitleContainer)
        val nameText: TextView = holder.getView(R.id.discoverListItemHeaderTitle)
        // nameText is the same view as headerTitle, so this reads back the HTML-decoded name set
        // above and recolors it with colorfulNick.
        val nickName = nameText.text?.toString() ?: ""
        nameText.text = SpannableTextRenderer.colorizeText(
            itemData?.author?.colorfulNick,
            nickName,
            false
        )
        // On "home_miui" only the subtitle line with the time shows; on every other page the level
        // icon and time-ago show instead, plus a 17 by 17 nick pendant and the user title when it
        // is not blank, with level 0 when the author has none.
        if (curPage == "home_miui") {
            subline.visibility = View.VISIBLE
            ivLevel.visibility = View.GONE
            tvUserTitle.visibility = View.GONE
            tvTimeAgo.visibility = View.GONE
        } else {
            subline.visibility = View.GONE
            ivLevel.visibility = View.VISIBLE
            tvTimeAgo.visibility = View.VISIBLE
            val url = itemData?.author?.nickPendant?.image ?: ""

            CompoundDrawableHelper.setNickPendant(nameText, url, 17, 17)
            val level = itemData?.author?.level ?: 0
            val utitle = itemData?.author?.userTitle ?: ""
            LevelIconBinder.setLevelIcon(ivLevel, level)
            tvUserTitle.visibility = if (utitle.isNotBlank()) View.VISIBLE else View.GONE
            tvUserTitle.text = utitle
            tvTimeAgo.text = BadgeTimeUtils.formatTimeOrDefault(
                itemData?.create_time,
                itemData?.create_time_format,
                activity,
                false
            )
        }


        //关注按钮
        val follow = itemData?.author?.follow_status ?: false

        setFollowButtonState(followBtn, follow)

        // On "discover-following" the button is hidden for every row; elsewhere it shows only when
        // isOtherUser is true, i.e. when logged out or when the post is not the viewer's own.
        if (sourcePage == "discover-following") {

            followBtn.visibility = View.GONE

        } else {

            if (isOtherUser(itemData?.user_id)) {
                followBtn.visibility = View.VISIBLE
            } else {
                followBtn.visibility = View.GONE
            }
        }
        AccessibilityUtils.setButtonRole(followBtn)
        // The follow state captured at bind time decides whether followAuthor asks to follow or to
        // unfollow.
        followBtn.setOnClickListener(

            View.OnClickListener { followAuthor(itemData, follow) }

        )
        //点赞
        footerThumb.text = "${itemData?.like_cnt}"
        footerThumb1.text = "${itemData?.like_cnt ?: 0}"
        // The icon depends on both the like flag and the count, so missing data is passed as false
        // and 0.
        PostDetailIconUtils.applyLikeIcon(
            footerThumb,
            itemData?.like == true,
            itemData?.like_cnt ?: 0
        )

        //评论数
        footerComment.text = "${itemData?.comment_cnt}"
        footerComment1.text = "${itemData?.comment_cnt ?: 0}"
        //内容
        textContent.initWidth(contentWidthValue.value)
        // Rows without pictures allow 5 collapsed lines of text, all other view types 3.
        textContent.setMaxLines(
            if (holder.itemViewType == PostDetailListItemWrapper.TYPE_FEED_NO_PICS) {
                5
            } else {
                3
            }
        )

        // Shared by title and content taps; the whole row gets its own ItemClickListener with 1
        // near the end of this method.
        val contentClick = ItemClickListener(this, holder, itemData, 0)

        // Rich-text rows: the title shows only when not blank, with a 5 dp gap above the content,
        // otherwise 8 dp; the content shows the summary and is hidden when the summary is blank.
        // Plain rows always hide the title and show text_content with an 8 dp gap.
        if (itemData != null && itemData.isPCRichText) {
            if (itemData.title.isNullOrBlank()) {
                textTitle.visibility = View.GONE
                textTitle.setOnClickListener(null)
                val contentParams = textContent.layoutParams as ViewGroup.MarginLayoutParams
                contentParams.topMargin = CommonUtils.dpToPx(activity, 8f)
                textContent.layoutParams = contentParams
            } else {
                textTitle.text = itemData.title
                textTitle.visibility = View.VISIBLE
                textTitle.setOnClickListener(contentClick)
                val contentParams = textContent.layoutParams as ViewGroup.MarginLayoutParams
                contentParams.topMargin = CommonUtils.dpToPx(activity, 5f)
                textContent.layoutParams = contentParams
            }
            if (!itemData.summary.isNullOrBlank()) {
                textContent.visibility = View.VISIBLE
                textContent.setOriginalText(itemData.summary, contentClick)
                textContent.setOnClickListener(contentClick)
                // The open suffix of a rich-text summary gets an empty listener, so tapping it
                // does nothing, while plain rows route it to contentClick.
                textContent.setOnOpenSuffixClickListener(View.OnClickListener { })
            } else {
                textContent.visibility = View.GONE
            }
        } else {
            textTitle.visibility = View.GONE
            val contentParams = textContent.layoutParams as ViewGroup.MarginLayoutParams
            contentParams.topMargin = CommonUtils.dpToPx(activity, 8f)
            textContent.layoutParams = contentParams

            if (itemData != null && !itemData.text_content.isNullOrBlank()) {
                textContent.visibility = View.VISIBLE
                textContent.setOriginalText(
                    itemData.text_content,
                    contentClick
                )
                textContent.setOnClickListener(contentClick)
                textContent.setOnOpenTextClickListener(contentClick)
            } else {
                textContent.visibility = View.GONE
            }
        }

        //设置话题资源
        val tagsList = itemData?.topics
        // Null or empty topics hide the grid and push the divider down 57.5 dp; otherwise the grid
        // gets 7.5 dp above and below and the divider's top margin goes back to 0.
        if (tagsList.isNullOrEmpty()) {
            //不展示
            hashTagGridView.visibility = View.GONE
            (divider.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                (dividerMarginValue.value)
        } else {
            //展示
            hashTagGridView.visibility = View.VISIBLE
            val params = hashTagGridView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = (tagMarginValue.value)
            params.bottomMargin = (tagMarginValue.value)
            (divider.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            hashTagGridView.setTopicData(itemData?.topics, null)
        }
        // Set on every bind whether or not the grid is shown; a tag tap tracks the board with the
        // row's index (0 when missing) and opens the forum detail with that board.
        hashTagGridView.onForumTagClickListener = { tag, board ->
            TrackEvents.trackSubforumSection(PageConfig(currentPage, sourcePage), "feed", board.board_id, board.board_name, itemData?.index ?: 0)
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                .withString("sourceLocation", currentPage).withParcelable("board", board).navigation()
        }

        //论坛名字
        val forumName: DiscoverListModel.Data.Record.Board? =
            if (!itemData?.board.isNullOrEmpty()) itemData?.board?.get(0) else null

        // Only the first board is used. Groups swap between VISIBLE and INVISIBLE, so the hidden
        // group still keeps its layout space.
        if (forumName == null) {

            showForum.visibility = View.INVISIBLE
            notShowForum.visibility = View.VISIBLE

        } else {
            showForum.visibility = View.VISIBLE
            notShowForum.visibility = View.INVISIBLE
        }
        // The listener is attached even when forumName is null; a tap then opens nothing.
        tvForumName.text = forumName?.board_name ?: ""
        AccessibilityUtils.setButtonRole(tvForumName)
        tvForumName.setOnClickListener {
            forumName?.let {
                // convertBoard turns the record's board into the type passed as a parcelable to
                // the forum detail page.
                val board = it.convertBoard()
                TrackEvents.trackSubforumSection(PageConfig(currentPage, sourceLocationPage), "feed", board.board_id, board.board_name, itemData?.index ?: 0)
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withParcelable("board", board)
                    .navigation()
            }
        }

        //手机型号
        if (!TextUtils.isEmpty(itemData?.device_type)) {
            // The device tag shows only for a non-empty device_type.
            phoneModelTag.visibility = View.VISIBLE
            phoneModelText.text = itemData?.device_type
        } else {
            phoneModelTag.visibility = View.GONE
        }
        // setOnclickListener
        itemView.setOnClickListener(ItemClickListener(this@PostDetailItemProvider, holder, itemData, 1))
        // Footer buttons read the row position when tapped, so they stay right after rows above
        // are removed.
        bindFooterActions(footerMore, footerMore1, itemData, holder)

        //accessibility
        val authorName = itemData?.author?.author_name ?: ""
        // Screen-reader labels: avatar and name use the author name, falling back to an empty
        // string.
        headerImg.contentDescription =
            itemView.context.getString(StringResourceIds.str_des_feed_avatar, authorName)
        headerTitle.contentDescription =
            itemView.context.getString(StringResourceIds.str_des_feed_name, authorName)
        // The row label combines author, the subtitle time and the text; for rich text with a
        // title it reads the title and text_content, not the summary that is on screen.
        holder.itemView.contentDescription =
            itemView.context.getString(
                StringResourceIds.str_des_feed_item,
                authorName,
                headerSubtitle.text,
                if (itemData != null && itemData.isPCRichText)
                    if (itemData.title.isNullOrBlank()) {
                        itemData.text_content ?: ""
                    } else {
                        "${itemData.title}\n${itemData.text_content}"
                    } else (itemData?.text_content ?: "")
            )
    }

    /**
     * true shows the following colors, background and text, false the follow ones; applyPayload
     * and bindItem both use it, so the two paths look alike.
     */
    fun setFollowButtonState(followText: TextView, isShowFollowing: Boolean) {

        if (isShowFollowing) {
            followText.setTextColor(
                ContextCompat.getColor(activity, CommonUiColors.followingBtTextColor)
            )
            followText.setBackgroundResource(R.drawable.pd_following_btn_shape)
            followText.text = activity.resources.getString(StringResourceIds.str_following)

        } else {
            followText.setTextColor(ContextCompat.getColor(activity, CommonUiColors.followBtTextColor))
            followText.setBackgroundResource(R.drawable.pd_follow_btn_shape)
            followText.text = activity.resources.getString(StringResourceIds.str_follow)
        }
    }

    /**
     * Rich-text rows always hide the link; other rows show only the first link, and a null or
     * empty list hides it.
     */
    fun bindLink(holder: BaseViewHolder, item: PostDetailListItemWrapper) {

        val linkView: LinkView = holder.getView(R.id.linkView)
        val itemData = item.itemData
        if (itemData != null && itemData.isPCRichText) {
            linkView.visibility = View.GONE
            return
        }
        var linkInfo: LinkInfo? = null
        val links = itemData?.links
        if (links != null) {
            linkInfo = links.firstOrNull()
        }

        if (linkInfo != null) {
            linkView.visibility = View.VISIBLE
            linkView.setData(linkInfo, curPage ?: "")
        } else {
            linkView.visibility = View.GONE
        }
    }

    /**
     * 打开帖子详情页
     * @param holder RecyclerView的ViewHolder
     * @param record 要打开帖子的数据
     */

    fun openPostDetail(holder: BaseViewHolder, record: DiscoverListModel.Data.Record?) {

        // Page names are copied into locals so the tracking and navigation below use the values
        // from tap time.
        val curPage = this.curPage
        val fromSource = this.sourcePage

        // The position captured now is the row the detail's delete and like/comment callbacks will
        // act on later.
        val tempPos = holder.layoutPosition

        // A follow change on the detail page flips every row by that author, not just this one.
        val followCallback = { toggleFollowByUserId(record?.user_id) }
        val defaultDeleteCallback = {}

        if (record != null) {

            val aid = record.aid

            // Rows with announce_type 6 get an empty delete callback, so deleting them in the
            // detail leaves the row in the list.
            val deleteCallback =
                if (record.announce_type != 6) ({ removeRow(tempPos) }) else defaultDeleteCallback

            // These are class-level callbacks, so each open replaces the previous ones and only
            // the most recently opened row receives updates.
            PostDetailActivity.followUserStatusChangedCallback = followCallback
            PostDetailActivity.deleteThreadCallback = deleteCallback
            PostDetailActivity.thumbCommentCallback = { like: Boolean?, likeCount: Int?, commentCount: Int? -> updateInteraction(record, tempPos, like, likeCount, commentCount) }

            // Appeal posts (is_help 1) from a known source page send "ViewRequestPost". On
            // "personal-posts" the stored id decides the location: own post gives
            // "personalpage-activity", another's gives "personalpage-posts", and a missing id on
            // either side gives "". "subforumpage" keeps its name, and any other page sends "".
            if (record.is_help == 1 && !fromSource.isNullOrEmpty()) {
                var sourceLocation = ""

                if (fromSource == "personal-posts") {
                    // 区分自己与他人的个人主页
                    val userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                    val uId = record.user_id
                    sourceLocation = if (uId.isNullOrEmpty() || userId.isNullOrEmpty()) {
                        ""
                    } else {
                        if ((record.user_id == userId)) {
                            "personalpage-activity"
                        } else {
                            "personalpage-posts"
                        }
                    }
                } else if (fromSource == "subforumpage") {
                    sourceLocation = "subforumpage"
                }
                val forum: List<DiscoverListModel.Data.Record.Board>? = record.board
                var forumName: String? = ""
                if (!forum.isNullOrEmpty()) {
                    // Only the first board's name is reported; with no boards the subforum field
                    // is an empty string.
                    forumName = record.board!![0].board_name
                }
                // has_pics_or_not is true when img_info is not null or empty.
                val hasPics: Boolean = !record.img_info.isNullOrEmpty()
                val eventParams = HomepageHelpers.singleParamMap("source_location", sourceLocation)
                eventParams.put(record.author?.author_name, "post_author")
                eventParams.put(record.aid.toString(), "post_id")
                eventParams.put(record.title, "post_title")
                eventParams.put(forumName, "in_which_subforum")
                eventParams.put(record.view_count, "views_num")
                eventParams.put(record.like_cnt, "likes_num")
                eventParams.put(record.comment_cnt, "comments_num")
                eventParams.put(hasPics, "has_pics_or_not")

                //申诉帖子内曝点
                AnalyticsTracker.trackEvent("ViewRequestPost", eventParams.build())
            }
            // An appeal post with a proposal opens the first proposal's info page and returns, so
            // itemClickCallback, feed tracking and the post detail are skipped.
            if (record.is_help == 1) {
                if (!record.proposal.isNullOrEmpty()) {
                    HomepageHelpers.buildBooleanPostcard(
                        curPage ?: "",
                        "currentPage",
                        "/proposal/info",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", curPage)
                        .withLong("proposal_id", record.proposal!![0].proposal_id)
                        .navigation()
                    return
                }
            }
            // A null record does none of this: no callbacks are stored, nothing is tracked and
            // nothing opens.
            itemClickCallback.invoke(record, holder.bindingAdapterPosition)
            TrackEvents.trackFeedItem(PageConfig(curPage ?: "", fromSource), record.index, record)
            HomepageHelpers.buildBooleanPostcard(
                curPage ?: "",
                "currentPage",
                "/post/postDetail",
                "isFirstPage",
                false
            ).withString("sourceLocation", curPage)
                .withLong("aid", aid)
                .navigation()

        }

    }

    /** A row's like button: flips the like at once (partial rebind), then likes or unlikes the post; a new like is tracked and finishes growth task 4. */
    fun toggleLike(data: DiscoverListModel.Data.Record, holder: BaseViewHolder) {
        // isLike is the state before the tap and is what thumbThread receives. The count changes
        // right away, e.g. 5 unliked becomes 6 liked; the record payload sends the redraw through
        // applyPayload.
        val isLike: Boolean = data.like
        data.like = !isLike
        data.like_cnt += if (isLike) -1 else 1
        adapter.notifyItemChanged(holder.layoutPosition, data)
        activity.thumbThread(data.aid, isLike) {
            // The block's events depend on the direction: a new like is tracked as "post-like" and
            // finishes a task, an unlike as "post-cllike".
            if (!isLike) {
                AnalyticsEvents.trackLikePost(data)
                TrackEvents.trackInteraction(PageConfig(currentPage, sourceLocationPage), "post-like", data.aid, data.author?.author_id ?: "", data.index)
                activity.taskFinish(4, TaskCallback(activity, 2))
            } else {
                TrackEvents.trackInteraction(PageConfig(currentPage, sourceLocationPage), "post-cllike", data.aid, data.author?.author_id ?: "", data.index)
            }
        }
    }

    /** The author's avatar or name: opens the user center, without a user id for one's own posts. */
    private fun openUserCenter(userId: String?) {
        // For one's own posts no userId extra is added, so the user center opens without one.
        val preId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        val postcard = HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
            .withString("sourceLocation", currentPage)
        if (preId != userId) postcard.withString("userId", userId)
        postcard.navigation()
    }

    /** The follow button: follows (or unfollows, when already following) the post's author; a follow is reported, tracked and finishes growth task 11. */
    private fun followAuthor(item: DiscoverListModel.Data.Record?, isFollowing: Boolean) {
        val userId = item?.user_id
        // A null or empty user id does nothing; otherwise the request passes 0 to unfollow or 1 to
        // follow, by the state bound on the button.
        if (!TextUtils.isEmpty(userId)) {
            activity.followUser(userId!!, if (isFollowing) 0 else 1) {
                if (!isFollowing) reportFollowUser(item)
                // Inside the result block every row by this author is flipped, so all their follow
                // buttons change together.
                toggleFollowByUserId(userId)
                if (!isFollowing) {
                    TrackEvents.trackFollowAction(PageConfig(curPage ?: "", sourcePage), "follow")
                    activity.taskFinish(11, ProviderCallback(this, 1))
                } else {
                    TrackEvents.trackFollowAction(PageConfig(curPage ?: "", sourcePage), "unfollow")
                }
            }
        }
    }

    /** The post detail's delete: the opened row goes (a negative position is ignored) and the rows are renumbered. */
    private fun removeRow(position: Int) {
        // A negative position, e.g. a holder no longer in the list when the detail was opened, is
        // ignored.
        if (position < 0) return
        adapter.removeAt(position)
        reindexItems()
    }

    /** The post detail's like and comment changes (null = unchanged) on the opened row, which rebinds when any changed. */
    private fun updateInteraction(record: DiscoverListModel.Data.Record, position: Int, like: Boolean?, likeCount: Int?, commentCount: Int?) {
        if (like != null) record.like = like
        if (commentCount != null) record.comment_cnt = commentCount
        if (likeCount != null) record.like_cnt = likeCount
        // The rebind has no payload, so the whole row is redrawn rather than only the like and
        // follow views.
        if (like != null || likeCount != null || commentCount != null) adapter.notifyItemChanged(position)
    }

    /**
     * Numbers only the rows that have a record, consecutively from 0 in list order; rows without
     * one are skipped. E.g. [A, no data, B] gives A 0 and B 1. These indexes are what the
     * analytics events report.
     */
    fun reindexItems() {
        var index = 0
        adapter.data.forEachIndexed { _, wrapper ->
            val model = wrapper.itemData
            if (model != null) {
                model.index = index
                index++

            }
        }
    }

    fun bindFooterActions(
        discoverListItemFooterMore: ImageView,
        imageShare: ImageView,
        record: DiscoverListModel.Data.Record?,
        holder: BaseViewHolder
    ) {

        // The position is read when tapped, not when bound, so removals above the row do not make
        // it stale.
        val action = { _: View -> actionHandler(record, holder.bindingAdapterPosition) }

        with(discoverListItemFooterMore) {
            AccessibilityUtils.setButtonRole(this)
            setOnClickListener(
                ClickInvoker(action, 0)
            )
        }
        with(imageShare) {

            setOnClickListener(ClickInvoker(action, 1))
            AccessibilityUtils.setButtonRole(this)

        }

    }

    /**
     * Flips follow_status on every row whose user_id equals the given id, including a null id
     * matching rows with a null user_id, and redraws each through the record payload. With a null
     * author nothing flips, but the row is still redrawn.
     */
    fun toggleFollowByUserId(userId: String?) {
        if (adapter.data.isNotEmpty()) {
            adapter.data.forEachIndexed { index, wrapper ->
                val data = wrapper.itemData

                if (data != null && data.user_id == userId) {
                    val follow = data.author?.follow_status == true
                    data.author?.follow_status = !follow
                    adapter.notifyItemChanged(index, data)
                }
            }
        }
    }

    fun bindBadgeViews(holder: BaseViewHolder, item: PostDetailListItemWrapper) {

        val rootView = holder.getView<View>(R.id.discoverListItemBadge)
        val imageView = holder.getView<ImageView>(R.id.badgeIcon)
        val descriptionTextView = holder.getView<TextView>(R.id.badgeText)

    }
}
