/*
 * Extends the shared discover list adapter with fixed flags and adds bindings for post rows of
 * view types 1 to 4: help styling, like and reply counts, a forum-name link and a more-options
 * dialog. Rows are located in data by post aid and redrawn after a suppress or stamp change. The
 * more dialog sends its hide and edit actions to SuppressThreadCallback, which calls back into the
 * activity, and sends stamp choices through ActionCallback. Every entry in data is cast to
 * PostListItemWrapper, so the list must hold only that type.
 */
package headlines.adapter

import forum.adapter.UiAction
import app.ui.callbacks.ActionCallback
import com.mi.global.bbslib.commonbiz.ui.ActionTask
import com.mi.global.bbslib.commonbiz.extentions.DeferredAction
import com.mi.global.bbslib.postdetail.view.MoreDialog
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.res3.ViewIds
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.SealInfo
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.ui.HelpChildCallback
import com.mi.global.bbslib.headlines.ui.HelpChildClickHandler
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.MultiActionClickListener
import app.headlines.HeadlineIds
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.convertBoard
import models.PageConfig
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Fixed arguments to the list adapter.
 */
abstract class DiscoverPostAdapter(activity: CommonBaseActivity, currentPage: String, sourceLocation: String):
    DiscoverListAdapter(activity,false,currentPage,sourceLocation,false,false) {

    var headerAdapter:HelpChildClickHandler?    = null
    internal var footerAdapter:HelpChildCallback?        = null

    /** A post moved to another board/topics (aid, new board, new topics). */
    var onMoveEvent: ((Long, DiscoverListModel.Data.Record.Board, List<DiscoverListModel.Data.Record.Topic>) -> Unit)? = null

    /**
     * Searches data for the post with this aid; indexOfFirst gives -1 when none matches, and the
     * range check then leaves the list untouched. A match gets suppressStatus 1 or 0 and the new
     * score, and setData puts the wrapper back at the same index so the row is redrawn.
     */
    fun updateSuppressStatus(aid: Long, score: Double?, suppressed: Boolean) {
        val currentList = data
        val index = currentList.indexOfFirst { item ->
            val postItem = (item as PostListItemWrapper).itemData
            postItem?.aid == aid
        }

        if (index in 0 until currentList.size) {
            val postListItemWrapper = currentList[index] as PostListItemWrapper
            val postItem = postListItemWrapper.itemData

            postItem?.let {
                it.suppressStatus = if (suppressed) 1 else 0
                it.totalScore = score
                setData(index,postListItemWrapper)
            }
        }
    }

    /**
     * A stamp was put on the post aid: its seal takes the stamp's id (a post without a seal gets
     * one) and the row is redrawn.
     */
    fun onStampSuccess(stampId: Int, aid: Long) {
        val index = data.indexOfFirst { (it as PostListItemWrapper).itemData?.aid == aid }
        if (index < 0) return
        val record = (data[index] as PostListItemWrapper).itemData ?: return
        // A post without a seal gets a new SealInfo attached to the record first, so the id
        // written on the next line stays on the record.
        val sealInfo = record.seal_info ?: SealInfo(-1, "", "").also { record.seal_info = it }
        sealInfo.id = stampId
        notifyItemChanged(index)
    }

    /**
     * Final, so subclasses cannot replace this binding; the base convert runs first, and this
     * method then adjusts parts of the row for view types 1 to 4, leaving other types as the base
     * class drew them.
     */
    final override fun convert(holder: BaseViewHolder, postListItem: PostListItemWrapper) {
        super.convert(holder, postListItem)

        when(holder.itemViewType){
            1,2,3,4    -> {
                val postItem = postListItem.itemData

                // Help styling is applied for help posts and reset for others, since rows are recycled.
                if (postItem != null && postItem.is_help == 1) {
                    holder.itemView.findViewById<AppCompatImageView>(ViewIds.ivHelpSign).setVisibility(View.VISIBLE)
                    holder.itemView.findViewById<View>(ViewIds.footer).setVisibility(View.INVISIBLE)
                    holder.itemView.findViewById<View>(ViewIds.helpFooter).setVisibility(View.VISIBLE)
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(ViewIds.ivHelpSign).setVisibility(View.GONE)
                    holder.itemView.findViewById<View>(ViewIds.footer).setVisibility(View.VISIBLE)
                    holder.itemView.findViewById<View>(ViewIds.helpFooter).setVisibility(View.GONE)
                }
                val item = postListItem.itemData
                val pos = holder.layoutPosition
                val itemInData = (data[pos] as PostListItemWrapper).itemData
                val tvLikeNums = holder.getView<CommonTextView>(ViewIds.discoverListItemFooterLikeNumberText)
                val tvReviewNum =
                    holder.getView<CommonTextView>(ViewIds.discoverListItemFooterRepliesNumberText)
                val tvForumName = holder.getView<CommonTextView>(ViewIds.helpTvForumName)

                var board: DiscoverListModel.Data.Record.Board? = null

                /*
                计算点赞数量
                */
                val likeNum = item?.like_cnt
                val unitStr =
                    "" + " " + this.activity.resources.getString(StringResourceIds.str_help_item_likes)
                // The text is the raw count, a space and the localized unit, e.g. a like_cnt of 12
                // gives "12 " followed by the likes string; the same string becomes the content
                // description for screen readers.
                val likeSt = "" + likeNum + unitStr
                tvLikeNums.text = likeSt
                tvLikeNums.contentDescription = likeSt
                val replies = item?.comment_cnt
                val unitStrr =
                    "" + " " + this.activity.resources.getString(StringResourceIds.str_help_item_replies)
                // Replies follow the same pattern with comment_cnt and the replies unit.
                val replySt = "" + replies + unitStrr
                tvReviewNum.text = replySt
                tvReviewNum.contentDescription = replySt

                val replyTextView = holder.getView<View>(ViewIds.discoverListItemFooterReplyText)
                // The reply listener captures this wrapper, the layout position at bind time and
                // the action code 3.
                replyTextView.setOnClickListener(MultiActionClickListener(postListItem, this, pos, 3))
                AccessibilityUtils.setButtonRole(replyTextView)
                val ivMore = holder.getView<ImageView>(HeadlineIds.list_item_more)
                // A new MoreDialog is built on every tap from the item bound here, with the post
                // aid in its startTime field; when no item is bound the tap does nothing.
                ivMore.setOnClickListener {
                    item?.let {
                        val dialog = MoreDialog(currentPage, sourceLocation)
                        dialog.startTime = it.aid
                        dialog.parseData(it)
                        dialog.onLoginCallback = DeferredAction(this, 19, it, holder)
                        // A delete from this menu takes the post off the list (as the feed's delete handler, UiAction kind 22).
                        dialog.onShareCallback = { _, _ -> UiAction(22, this, it)() }
                        dialog.onReportCallback = { aid, board, topics -> ActionTask(aid, this, it, board, topics, 5)() }
                        // Hide runs SuppressThreadCallback in mode 0, which calls suppressThread
                        // on the activity, and edit uses mode 1, which calls unSuppressThread;
                        // both cast the dialog's aid to Long? and do nothing when it is null.
                        dialog.onHideClick = { aid -> SuppressThreadCallback(this, 0)(aid as Long?) }
                        dialog.onEditClick = { aid -> SuppressThreadCallback(this, 1)(aid as Long?) }
                        // ActionCallback with code 17 receives the chosen stamp together with this
                        // item.
                        dialog.onStampClick = { stamp -> ActionCallback(17, it, this)(stamp) }
                        dialog.show(activity.supportFragmentManager, "moreDialog")
                    }
                }
                // Only the first board of the post is shown; a null or empty board list hides the
                // forum name.
                val boards = item?.board
                if (boards == null || boards.isEmpty()) {
                    board = null
                } else {
                    board = boards[0]
                }
                if (board == null) {
                    tvForumName.visibility = View.GONE
                } else {
                    tvForumName.visibility = View.VISIBLE
                    val boardName = board.board_name
                    tvForumName.text = boardName
                    tvForumName.contentDescription = context.getString(StringResourceIds.str_des_forum_name, boardName)
                }
                // Copied into a val so the click listener can smart-cast it after the null check.
                val clickedBoard = board
                // The listener is set on every bind, even when the name is hidden, and a tap with
                // no board does nothing.
                tvForumName.setOnClickListener {
                    if (clickedBoard != null) {
                        val gaExtraData = PageConfig(currentPage, sourceLocation)
                        val forumBoard = clickedBoard.convertBoard()
                        // Tracks the tap with the post's index, or 0 when no item is bound.
                        TrackEvents.trackSubforumSection(gaExtraData, "feed", forumBoard.board_id, forumBoard.board_name, item?.index ?: 0)
                        // Builds a postcard for the forum detail route from the given keys and
                        // values, adds sourceLocation and the converted board as a Parcelable,
                        // then navigates.
                        val postCard = HomepageHelpers.buildBooleanPostcard(
                            currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false
                        ).withString("sourceLocation", currentPage)
                        postCard.withParcelable("board", forumBoard).navigation()
                    }
                }
            }
        }
    }
}
