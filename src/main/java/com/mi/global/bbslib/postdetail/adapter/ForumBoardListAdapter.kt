/*
 * Shows forum boards from a search, each with its banner, its name with the search word
 * highlighted, a member count capped at "9999+", and a join button whose text, colour and
 * background follow the board's collect flag. Exposure tracking is bound when the adapter is
 * attached to a RecyclerView, and its listener is removed on detach. Collect changes come in
 * through updateCollectState: it finds the row by board id and notifies it with the event as a
 * payload. The payload convert then copies the count and flag into the model and refreshes only
 * the count text and the button. Taps on the row and on the button both go to
 * SearchBoardClickListener, with action 0 and 1 respectively.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import app.event.ForumCollectCntEvent
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.util.ExposureTracker2
import compat.ResourceColors
import postdetail.R
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat

class ForumBoardListAdapter constructor(
    val source: String = "",
    val searchActivity: SearchActivity,
) :
    BaseMultiItemQuickAdapter<ForumListModel.Data.ForumListItem.Board, BaseViewHolder>(arrayListOf()), LoadMoreModule {
    /**
     * Holds the list object that data referred to when the adapter was built. updateCollectState
     * searches this list.
     */
    private val boardList = data
    var mKeyWord = ""
    /** The boards shown (the adapter's data) and the highlighted search word, as the search pages name them. */
    val boards: MutableList<ForumListModel.Data.ForumListItem.Board> get() = data
    /**
     * Setting the search word changes only the highlighting of rows bound afterwards. Rows already
     * on screen keep their old highlighting.
     */
    var searchWord: String
        get() = mKeyWord
        set(value) { mKeyWord = value }
    /**
     * The tracker is built on first use. In this class that happens in onAttachedToRecyclerView
     * after the super call, so recyclerViewOrNull is read at that point.
     */
    val exposureTracker by lazy {
        ExposureTracker2(
            "forum",
            recyclerViewOrNull,
            data
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The exposure page label is "All" when source is "all", and "Forums" for any other value.
        exposureTracker.bindExposure(if (source == "all") "All" else "Forums")
    }


    init {
        // Type 1 uses the end-of-list layout. convert binds nothing for it, because only
        // BOARD_ITEM_TYPE has a branch there.
        addItemType(BOARD_ITEM_TYPE, R.layout.pd_forum_right_list_item)
        addItemType(1, R.layout.pd_list_item_topic_end)
    }

    /**
     * The callback does nothing until a caller assigns one.
     */
    var boardActionCallback: (Any?, Any?) -> Unit = { _, _ -> }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        exposureTracker.exposureListener?.remove()
    }

    override fun convert(holder: BaseViewHolder, item: ForumListModel.Data.ForumListItem.Board) {
        val boardData = item
        when (holder.itemViewType) {
            BOARD_ITEM_TYPE -> {
                val forumLogo = holder.getView<ImageView>(R.id.forumRightListItemImg)
                val name = holder.getView<TextView>(R.id.forumRightListItemTitle)
                val desc = holder.getView<TextView>(R.id.forumRightListItemSubtitle)
                val subscribeBtn = holder.getView<TextView>(R.id.forumRightListItemBtn)
                forumLogo.load(boardData.banner) {
                    placeholder(com.mi.global.bbslib.commonui.R.drawable.cu_ic_img_placeholder)
                    error(com.mi.global.bbslib.commonui.R.drawable.cu_ic_img_placeholder)
                }
                // A null or blank board name shows as empty text instead of being passed to the
                // highlighter.
                if (boardData.board_name.isNullOrBlank()) name.text = ""
                else name.text = CommonUtils.highlightKeyword(
                    ResourceColors.getColor(context.resources, com.mi.global.bbslib.commonui.R.color.cuColorPrimary),
                    boardData.board_name,
                    mKeyWord
                )
                // The count is capped for display only. Example: 12345 shows "9999+", while 9999
                // shows "9999".
                desc.text = context.resources.getString(
                    com.mi.global.bbslib.commonui.R.string.str_search_user_amount,
                    if (boardData.collect_cnt > 9999) "9999+" else "${boardData.collect_cnt}"
                )
                // The holder is passed along with the board so the listener can refer to the row
                // it was bound to.
                holder.itemView.setOnClickListener(SearchBoardClickListener(this, boardData, holder, 0))
                AccessibilityUtils.setButtonRole(subscribeBtn)
                subscribeBtn.setOnClickListener(SearchBoardClickListener(this, boardData, holder, 1))
                updateJoinButton(holder, boardData)
            }
        }
    }

    /**
     * Only the first board with a matching id is updated. When the list is empty or no id matches,
     * nothing is notified.
     */
    fun updateCollectState(event: ForumCollectCntEvent) {
        if (boardList.isNotEmpty()) {
            var position = -1
            run loop@{
                boardList.forEachIndexed { index, item ->
                    if (item.board_id == event.boardId) {
                        position = index
                        return@loop
                    }
                }
            }
            if (position >= 0) {
                // Passing the event as the payload sends the update to the payload convert below
                // instead of a full rebind.
                notifyItemChanged(position, event)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ForumListModel.Data.ForumListItem.Board,
        payloads: List<Any>,
    ) {
        val boardData = item
        super.convert(holder, boardData, payloads)
        // Only the first payload is read. Both accepted payload types write the count and flag
        // into the model, so a later full bind shows the same values.
        if (payloads.isNotEmpty()) {
            val payload = payloads[0]
            if (payload is ForumCollectCntEvent) {
                val count = payload.collectCnt
                boardData.collect_cnt = count
                boardData.collect = payload.collect
                refreshCounts(holder, boardData)
            } else if (payload is ForumListModel.Data.ForumListItem.Board) {
                val count = payload.collect_cnt
                boardData.collect_cnt = count
                boardData.collect = payload.collect
                refreshCounts(holder, boardData)
            }
        }
    }

    /**
     * Redraws only the count text and the join button, not the banner or the name.
     */
    fun refreshCounts(
        holder: BaseViewHolder,
        boardData: ForumListModel.Data.ForumListItem.Board,
    ) {
        val desc = holder.getView<TextView>(R.id.forumRightListItemSubtitle)
        desc.text = context.resources.getString(
            com.mi.global.bbslib.commonui.R.string.str_search_user_amount,
            if (boardData.collect_cnt > 9999) "9999+" else "${boardData.collect_cnt}"
        )
        updateJoinButton(holder, boardData)
        holder.getView<TextView>(R.id.forumRightListItemBtn).sendAccessibilityEvent(8)
    }

    fun updateJoinButton(
        holder: BaseViewHolder,
        boardData: ForumListModel.Data.ForumListItem.Board,
    ) {
        val subscribeBtn = holder.getView<TextView>(R.id.forumRightListItemBtn)
        // When collect is true the button shows the joined text and following style. Otherwise it
        // shows the join text and follow style.
        if (boardData.collect) {
            subscribeBtn.setText(com.mi.global.bbslib.commonui.R.string.str_joined)
            subscribeBtn.setTextColor(
                ContextCompat.getColor(context, com.mi.global.bbslib.commonui.R.color.followingBtTextColor)
            )
            subscribeBtn.setBackgroundResource(R.drawable.pd_following_btn_share)
        } else {
            subscribeBtn.setText(com.mi.global.bbslib.commonui.R.string.str_join)
            subscribeBtn.setTextColor(
                ContextCompat.getColor(context, com.mi.global.bbslib.commonui.R.color.followBtTextColor)
            )
            subscribeBtn.setBackgroundResource(R.drawable.pd_follow_btn_shape)
        }
    }

    companion object {
        const val BOARD_ITEM_TYPE = 0

    }
}
