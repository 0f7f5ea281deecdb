/*
 * Binds the replies preview under a post comment row: up to two reply texts, an image grid for
 * each and a "view more" label. bindCommentReplies looks up the row's views, picks which of them
 * show from the comment's reply count, and passes each reply's text to bindReplyText and its
 * images to bindImageGrid. One click listener from replyDetailClick is shared by the texts, the
 * container, the label and both grids, so each of these taps opens the same reply detail page.
 * Reply texts are also registered in PostCommentIndex so that a link click can be tracked with its
 * index.
 */
package com.mi.global.bbslib.postdetail.util

import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvozo.TrackEvents
import models.PageConfig
import app.talvozo.PostCommentIndex
import app.res3.ViewIds
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.extentions.setOnSingleTapListener
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.lifecycleScopeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mi.global.bbslib.postdetail.adapter.CommentImageGridAdapter
import com.mi.global.bbslib.postdetail.adapter.ReplyHelper
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

internal object CommentBinder {

    /**
     * Hides the view when the text is null or empty; otherwise sets a width and a five-line cap,
     * and attaches the given listener to the view, the text, the expand text and the suffix.
     */
    fun bindReplyText(textView: ExpandableTextView, replyText: Spanned?, clickHandler: View.OnClickListener) {
        val context = textView.getContext()
        val screenWidth = getDisplayMetrics2(context).widthPixels
        val gUtil = (CommonUtils.dpToPx(context, 84.0f))
        // The text width is the screen width minus 84 dp and 42 dp as converted by
        // CommonUtils.dpToPx; if those come to 252 and 126 on a 1080-pixel screen, the width is
        // 702.
        val newMaxWidth = screenWidth - (gUtil + CommonUtils.dpToPx(context, 42.0f))
        if (TextUtils.isEmpty(replyText)) {
            textView.setVisibility(View.GONE)
        } else {
            textView.setVisibility(View.VISIBLE)
            textView.initWidth(newMaxWidth)
            textView.setMaxLines(5)
            textView.setOnClickListener(clickHandler)
            textView.setOriginalText(replyText, clickHandler)
            textView.setOnOpenTextClickListener(clickHandler)
            // The suffix tap clears the view's own listener first and restores it after 200 ms, so
            // the same tap does not also reach that listener and run the handler twice.
            textView.setOnOpenSuffixClickListener(View.OnClickListener { view ->
                textView.setOnClickListener(null)
                clickHandler.onClick(view ?: textView)
                textView.postDelayed({ textView.setOnClickListener(clickHandler) }, 200)
            })
        }
    }

    /**
     * A null list hides the grid and leaves its adapter alone; an empty list also hides it but
     * still installs or refreshes the adapter.
     */
    fun bindImageGrid(list: List<CommentListModel.Image>?, recyclerView: RecyclerView) {
        if (list == null) {
            recyclerView.setVisibility(View.GONE)
            return
        }
        recyclerView.setVisibility(if (list.isEmpty()) View.GONE else View.VISIBLE)

        recyclerView.setNestedScrollingEnabled(false)
        // A new four-column GridLayoutManager is set on every bind.
        recyclerView.setLayoutManager(GridLayoutManager(recyclerView.getContext(), 4))

        val adapter = recyclerView.getAdapter()
        // An existing CommentImageGridAdapter is reused through setData; any other adapter, or no
        // adapter, is replaced by a new one built on a copy of the list.
        if (adapter == null || adapter !is CommentImageGridAdapter) {
            recyclerView.setAdapter(CommentImageGridAdapter(ArrayList(list), 84.0f, 42.0f))
        } else {
            (recyclerView.getAdapter() as? CommentImageGridAdapter)?.setData(list)
        }
    }

    /**
     * A comment's replies click: saves the post's short-content model off the main thread, then
     * opens the comment's reply detail page with the caller's page as its source.
     */
    private fun replyDetailClick(
        item: PostDetailListItemWrapper,
        activity: CommonBaseActivity,
        shareUrl: String,
        commentItem: CommentListModel.Data.CommentItem,
        isXfcPost: Boolean,
        isXfcMember: Boolean
    ) = View.OnClickListener {
        item.shortContentDetailModel?.let { model ->
            lifecycleScopeOf(activity)?.launch(Dispatchers.IO) { SaveShortContentSuspend(model) }
        }
        val curPage = activity.curPage
        // Builds the same postcard as ClickHandler mode 0: tidType 0, the share URL, the comment
        // and both Xfc flags.
        HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/post/replyDetail", "isFirstPage", false).withString("sourceLocation", curPage)
            .withInt("tidType", 0).withString("shareUrl", shareUrl).withParcelable("commentItem", commentItem).withBoolean("isXfcPost", isXfcPost).withBoolean("isXfcMember", isXfcMember).navigation()
    }

    fun bindCommentReplies(
        activity: CommonBaseActivity,
        holder: BaseViewHolder,
        data: PostDetailListItemWrapper,
        shareUrl: String,
        isXfcPost: Boolean,
        isXfcMember: Boolean
    ) {
        // Any exception while binding is caught and passed to LogUtil.d, which can leave the row half
        // bound.
        try {
            // Returns without touching any view when the row has no comment item.
            val commentListItem: CommentListModel.Data.CommentItem = data.commentListItem ?: return
            val txtReply1: ExpandableTextView = holder.getView<ExpandableTextView>(ViewIds.commentReplyText1)
            val replyGrid1: RecyclerView = holder.getView<RecyclerView>(ViewIds.commentImageGrid1)
            val txtReply2: ExpandableTextView = holder.getView<ExpandableTextView>(ViewIds.commentReplyText2)
            val replyGrid2: RecyclerView = holder.getView<RecyclerView>(ViewIds.commentImageGrid2)
            val txtViewMore: CommonTextView = holder.getView<CommonTextView>(ViewIds.commentReplyShowMore)
            val clickContainer = holder.getView<View>(ViewIds.commentReplyListView)
            val replyCount = commentListItem.reply_cnt
            val replyList = commentListItem.reply
            // With no replies, both texts and the label are hidden, and nothing else is bound,
            // including the image grids and the click listeners.
            if (replyList == null || replyList.isEmpty()) {
                txtReply1.setVisibility(View.GONE)
                txtReply2.setVisibility(View.GONE)
                txtViewMore.setVisibility(View.GONE)
                return
            }

            // Pairs each shown reply text view with the comment_id of the reply it shows; only the
            // first two replies are ever used.
            val expandableTextViews: MutableList<ExpandableTextView> = ArrayList<ExpandableTextView>()
            val commentId = replyList[0].comment_id
            val identificationId: MutableMap<ExpandableTextView?, String?> =
                LinkedHashMap<ExpandableTextView?, String?>()
            expandableTextViews.add(txtReply1)
            identificationId.put(txtReply1, commentId)
            if (replyList.size > 1) {
                val secondCommentId = replyList[1].comment_id
                expandableTextViews.add(txtReply2)
                identificationId.put(txtReply2, secondCommentId)
            }

            val clickHandler = replyDetailClick(data, activity, shareUrl, commentListItem, isXfcPost, isXfcMember)

            // Visibility follows reply_cnt, not the list size: 1 shows the first reply, 2 shows
            // both, and any other count, 0 included, shows both plus the label. With reply_cnt 5,
            // the label is str_view_more_replies formatted with 5.
            when (replyCount) {
                1 -> {
                    txtReply1.setVisibility(View.VISIBLE)
                    txtReply2.setVisibility(View.GONE)
                    txtViewMore.setVisibility(View.GONE)
                    bindReplyText(txtReply1, ReplyHelper.buildReplyText(holder.itemView.getContext(), commentListItem.reply?.getOrNull(0)), clickHandler)
                    val replyImages = replyList.getOrNull(0)
                    bindImageGrid(replyImages?.reply_image, replyGrid1)
                    // Passing null hides the second grid so it shows no images from an earlier
                    // bind of this holder.
                    bindImageGrid(null, replyGrid2)
                }
                2 -> {
                    txtReply1.setVisibility(View.VISIBLE)
                    txtReply2.setVisibility(View.VISIBLE)
                    txtViewMore.setVisibility(View.GONE)
                    bindReplyText(txtReply1, ReplyHelper.buildReplyText(holder.itemView.getContext(), commentListItem.reply?.getOrNull(0)), clickHandler)
                    bindReplyText(txtReply2, ReplyHelper.buildReplyText(holder.itemView.getContext(), commentListItem.reply?.getOrNull(1)), clickHandler)
                    val replyImages = replyList.getOrNull(0)
                    bindImageGrid(replyImages?.reply_image, replyGrid1)
                    bindImageGrid(replyList.getOrNull(1)?.reply_image, replyGrid2)
                }
                else -> {
                    txtReply1.setVisibility(View.VISIBLE)
                    txtReply2.setVisibility(View.VISIBLE)
                    txtViewMore.setVisibility(View.VISIBLE)
                    bindReplyText(txtReply1, ReplyHelper.buildReplyText(holder.itemView.getContext(), commentListItem.reply?.getOrNull(0)), clickHandler)
                    bindReplyText(txtReply2, ReplyHelper.buildReplyText(holder.itemView.getContext(), commentListItem.reply?.getOrNull(1)), clickHandler)
                    txtViewMore.setText(
                        holder.itemView.getContext().getResources()
                            .getString(StringResourceIds.str_view_more_replies, replyCount))
                    txtViewMore.setOnClickListener(clickHandler)
                    val replyImages = replyList.getOrNull(0)
                    bindImageGrid(replyImages?.reply_image, replyGrid1)
                    bindImageGrid(replyList.getOrNull(1)?.reply_image, replyGrid2)
                }
            }


            // showLinks runs for every shown reply text, but the tag and id are set only when the
            // text has links, while registerItems runs even when the link list is empty.
            for (textView in expandableTextViews) {
                textView.showLinks()
                var id = identificationId[textView]
                // A missing id becomes an empty string for the tag path, while PostCommentIndex.registerItems
                // still receives the raw nullable value.
                if (id == null) {
                    id = ""
                }
                if (textView.getClickLinkList().size > 0) {
                    textView.setTag("commentLink")
                    textView.setIdentificationId(id)
                }
                PostCommentIndex.registerItems(commentListItem.aid.toString(), identificationId[textView], textView.getClickLinkList())

                val replyId = id ?: ""
                // A click on a link of the reply is reported with the link's index among the
                // post's comment links; the link itself opens through its span.
                textView.setLinkSpanClickListener { _, link ->
                    TrackEvents.trackLinkClick(
                        PostCommentIndex.getIndex(textView.clickLinkList.indexOf(link), commentListItem.aid.toString(), replyId, link),
                        data.shortContentDetailModel, "comment", link, PageConfig(activity.curPage, activity.sourcePage)
                    )
                }
            }


            // The container, the label and both grids share one handler; the label gets it here in
            // every case, not only when there are three or more replies.
            clickContainer.setOnClickListener(clickHandler)
            txtViewMore.setOnClickListener(clickHandler)
            AccessibilityUtils.setButtonRole(txtViewMore)

            replyGrid1.setOnSingleTapListener { clickHandler.onClick(it) }
            replyGrid2.setOnSingleTapListener { clickHandler.onClick(it) }
        } catch (e: Exception) {
            LogUtil.d(e.message)
        }
    }
}
