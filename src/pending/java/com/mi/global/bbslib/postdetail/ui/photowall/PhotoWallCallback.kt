/*
 * Dispatches on kind to handle one of the photo wall fragment's results: server replies for move,
 * suppress, unsuppress, stamp and hide operations, pin and stamp requests from the more dialog,
 * the loading flag, and list pages. Every branch casts value to the type it expects, so a callback
 * built with the wrong kind fails with a ClassCastException. Branches share state held on the
 * fragment: kind 7 sets pendingPosition and selectedRecord when the more dialog opens, and the
 * result branches read them later. Kind 6 stores stampData before the stamp result in kind 3 uses
 * it.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import action.DeleteAction
import android.text.SpannableStringBuilder
import android.text.TextUtils
import forum.adapter.ClickListenerAction
import forum.adapter.UiAction
import com.mi.global.bbs.NavigationClickListener
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PhotoWallItemWrapper
import com.mi.global.bbslib.commonbiz.model.PhotoWallListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import com.mi.global.bbslib.commonbiz.utils.ClickDispatcher
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.postdetail.view.MoreDialog
import feed.FeedEvents
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents
import models.PageConfig

/**
 * Shared callback of [PhotoWallChildFragment]; [kind] selects which observer result
 * or "more" dialog action is handled.
 */
class PhotoWallCallback(val fragment: PhotoWallChildFragment, val kind: Int) : (Any?) -> Unit {
    /**
     * The value must match the kind: a BasicModel for 0, 3, 10, 11 and above, a
     * SuppressResultModel for 1 and 2, a Long? for 4 and 5, StampData for 6, a Record for 7, a
     * Boolean for 8 and a PhotoWallListModel for 9.
     */
    override fun invoke(value: Any?) {
    when (kind) {
        0 -> {
            val data = value as BasicModel
            // Code 0 means success; any other code only shows the generic failure toast.
            if (data.code == 0) {
            val board = fragment.board
            // Without a board nothing is broadcast, but the move is still tracked and toasted.
            if (board != null) {
                // Posts the pending post's new board, copied field by field into a Record.Board,
                // together with its topics; a null topic list is sent as an empty list.
                FeedEvents.Companion.getInstance().postFeedTopics(
                    fragment.pendingPosition,
                    -1,
                    DiscoverListModel.Data.Record.Board(
                        board_id = board.board_id,
                        board_name = board.board_name,
                        banner = board.banner,
                        collect = board.collect,
                        collect_cnt = board.collect_cnt,
                        announce_cnt = board.announce_cnt
                    ),
                    fragment.list?.map {
                        DiscoverListModel.Data.Record.Topic(topic_id = it.topic_id, topic_name = it.topic_name)
                    } ?: emptyList()
                )
            }
            // With no selected record, the aid falls back to 0 and the author id stays null.
            TrackEvents.trackModifyAction(
                PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                "move", fragment.selectedRecord?.aid ?: 0L, fragment.selectedRecord?.author?.author_id
            )
            ToastUtils.postToast(fragment.requireContext(), fragment.getString(
                StringResourceIds.str_the_post_has_been_moved
            ))
        } else {
            ToastUtils.postToast(fragment.requireContext(), fragment.getString(StringResourceIds.str_request_failed_please_try_again_later))
        }
        }
        1 -> {
            val data = value as SuppressResultModel
            // Success needs both code 0 and suppressStatus true; a null result counts as failure
            // and shows the not-found toast.
            if (data.code == 0 && data.result?.suppressStatus == true) {
            // Kind 2 sends the same score call with false in place of true.
            FeedEvents.Companion.getInstance().postScore(
                fragment.pendingPosition, data.result?.totalScore, true
            )
            fragment.toast(StringResourceIds.str_post_suppress)
            TrackEvents.trackModifyAction(
                PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                "suppress", fragment.selectedRecord?.aid?:0L, fragment.selectedRecord?.author?.author_id)
        } else {
            fragment.toast(StringResourceIds.str_can_t_find_this_post)
        }
        }
        2 -> {
            val data = (value as SuppressResultModel)
            // Uses the same success test as kind 1, but here the text is chosen first and shown by
            // a single toast call.
            val result = if (data.code == 0 && data.result?.suppressStatus == true) {
                FeedEvents.Companion.getInstance().postScore(
                    fragment.pendingPosition, data.result?.totalScore, false
                )
                TrackEvents.trackModifyAction(
                    PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                    "unsuppress", fragment.selectedRecord?.aid?:0L, fragment.selectedRecord?.author?.author_id)
                fragment.getString(StringResourceIds.str_post_unsuppress)
            } else {
                fragment.getString(StringResourceIds.str_can_t_find_this_post)
            }
            fragment.toast(result)
        }
        3 -> {
            val data = value as BasicModel
            if (data.code == 0) {
            // If stampData was never set, nothing is toasted, posted or tracked, even on success.
            fragment.stampData?.run {
                // A null isReplace counts as a fresh stamp.
                if (isReplace == true) {
                    fragment.toast(StringResourceIds.str_stamp_replace_success)
                } else {
                    fragment.toast(StringResourceIds.str_stamp_successd)
                }
                FeedEvents.Companion.getInstance()
                    .postStamp(aid, -1, this)
                // The tracking action name is derived from the stamp data rather than being a
                // fixed string.
                val stampKey = TalvoZo.getStampKey(this)
                TrackEvents.trackModifyAction(
                    PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                    stampKey, fragment.selectedRecord?.aid?:0L, fragment.selectedRecord?.author?.author_id)
            }
        } else {
            fragment.toast(StringResourceIds.str_request_failed_please_try_again_later)
        }
        }
        4 -> {
            // A null id skips the call; pinning and unpinning differ only in the flag passed.
            val id = value as Long?
            id?.run {
                fragment.getFilterViewModel().setContentPinned(this, true)
            }
        }
        5 -> {
            val id = value as Long?
            id?.run {
                fragment.getFilterViewModel().setContentPinned(this, false)
            }
        }
        6 -> {
            val data = value as StampData
            // Stored before either path, so the stamp result in kind 3 can read it later.
            fragment.stampData = data
            if (data.isReplace == true) {
                // Replacing an existing stamp asks for confirmation first
                val context = fragment.requireActivity()
                // The confirm button is wired to UiAction 19 with the fragment and stamp data, and
                // the cancel button to NavigationClickListener(1).
                CommonDialog(
                    context,
                    StyleResources.cuShareDialogStyle
                ).showWithButtons(
                    SpannableStringBuilder(context.getString(StringResourceIds.str_stamp_dialog_content)),
                    context.getString(StringResourceIds.str_stamp_dialog_title),
                    true,
                    StringResourceIds.str_cancel,
                    StringResourceIds.str_stamp_dialog_stamp,
                    NavigationClickListener(1),
                    ClickDispatcher(
                        0,
                        UiAction(
                            19,
                            fragment, data
                        )
                    )
                )
            } else {
                // A fresh stamp is applied directly, without confirmation.
                fragment.getFilterViewModel().setContentStatus(
                    data.stampId,
                    data.aid
                )
            }
        }
        7 -> {
            val record = value as DiscoverListModel.Data.Record
            // pendingPosition holds the record's aid, not a list index; the result branches
            // broadcast it.
            fragment.pendingPosition = record.aid
            fragment.selectedRecord = record
            // Each menu entry gets its own handler; pin, unpin and stamp route back into this
            // class as kinds 4, 5 and 6.
            val moreDialog = MoreDialog(
                fragment.currentPage,
                fragment.sourceLocationPage
            )
                .apply {
                    this.aid = record.aid
                    bindRecord(
                        record
                    )
                    updateMenu(
                        record.announce_type,
                        true
                    )
                    onEditClick = PhotoWallMenuAction(
                        fragment,
                        record,
                        0
                    )
                    onNewReportClick = PhotoWallMenuAction(
                        fragment,
                        record,
                        1
                    )
                    onShareClick = ClickListenerAction(
                        14, record, fragment
                    )
                    onDeleteClick = DeleteAction(fragment, 8)
                    onPinClick = PhotoWallCallback(fragment, 4)
                    onUnpinClick = PhotoWallCallback(fragment, 5)
                    onStampClick = PhotoWallCallback(fragment, 6)
                }
            moreDialog.show(
                fragment.childFragmentManager,
                "moreDialog"
            )
        }
        8 -> {
            val show = value as Boolean
            // True shows the loading view; false hides it with GONE, so it takes no layout space.
            fragment.binding.loadingView.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
        }
        9 -> {
            val data = value as PhotoWallListModel
            // A missing photoList or a missing records list is treated the same as an empty page.
            val list: List<DiscoverListModel.Data.Record>? = data.photoList?.records
            // tabKey is the paging cursor kept by the list view model; while it is empty, the
            // reply is taken as a fresh first page.
            if (TextUtils.isEmpty(fragment.getListViewModel().tabKey)) {
                // First page: replace the adapter's items
                fragment.getPhotoAdapter().apply {
                    // The items are cleared even when the new page is empty, so an empty reply
                    // leaves an empty wall.
                    this.data.clear()
                    if (!list.isNullOrEmpty()) {
                        this.data.addAll(list.map {
                            // Each record is wrapped with type 1; a type 2 wrapper with a null
                            // record is appended further down as the end-of-list row.
                            PhotoWallItemWrapper(
                                it,
                                1
                            )
                        })
                    }
                    // The exposure listener, if present, is refreshed before the adapter is
                    // notified.
                    exposureListener?.refresh()
                    // The whole list is notified, so rows of a longer old list go as well.
                    notifyDataSetChanged()
                }
            } else if (fragment.getPhotoAdapter().loadMoreModule.isLoading) {
                // A later page is appended only while load-more is running; a reply that arrives
                // at any other time with a cursor set changes no items.
                fragment.getPhotoAdapter().apply {
                    if (!list.isNullOrEmpty()) {
                        addData(list.map {
                            PhotoWallItemWrapper(
                                it,
                                1
                            )
                        })
                    }
                }
                // loadMoreComplete ends the loading state even when the page was empty.
                fragment.getPhotoAdapter().loadMoreModule.loadMoreComplete()
            }
            fragment.getListViewModel().apply {
                // More pages exist only while a new "after" cursor is returned
                if (!list.isNullOrEmpty()) {
                    // A cursor equal to the stored one also ends paging. For example, with tabKey
                    // empty and after "p2", tabKey becomes "p2" and hasMore is true; a later reply
                    // that again returns after "p2" sets hasMore to false.
                    if (!TextUtils.isEmpty(data.photoList?.after) && tabKey != data.photoList?.after) {
                        tabKey = data.photoList?.after ?: ""
                        hasMore = true
                    } else {
                        hasMore = false
                    }
                } else {
                    hasMore = false
                }
                // Load-more is switched on or off together with hasMore.
                fragment.getPhotoAdapter().loadMoreModule.isEnableLoadMore =
                    fragment.getListViewModel().hasMore
                // When paging ends and the list has items, one footer row (type 2, null record) is
                // appended; a first page with no records gets no footer.
                if (!fragment.getListViewModel().hasMore && fragment.getPhotoAdapter()
                        .data.size > 0) {
                    fragment.getPhotoAdapter().addData(
                        PhotoWallItemWrapper(null, 2)
                    )
                }
            }
            // Stops the pull-to-refresh spinner after any page reply.
            if (fragment.binding.swipeRefresh.isRefreshing) {
                fragment.binding.swipeRefresh.isRefreshing = false
            }
        }
        10 -> {
            val data = value as BasicModel
            // On code 0 the pending post's position is broadcast with -1 as the first value and
            // the hidden toast is shown; other codes show the failure toast.
            if (data.code == 0) {
            FeedEvents.Companion.getInstance().postFeedPosition(
                -1,
                fragment.pendingPosition
            )
            fragment.toast(StringResourceIds.str_content_hidden_success)
        } else {
            fragment.toast(StringResourceIds.str_content_hidden_failed)
        }
        }
        11 -> {
            val data = value as BasicModel
            // Makes the same broadcast as kind 10, but shows no toast in either case.
            if (data.code == 0) {
            FeedEvents.Companion.getInstance().postFeedPosition(
                -1,
                fragment.pendingPosition
            )
        }
        }
        else -> {
            // Any kind above 11 lands here and behaves like kind 11.
            val data = value as BasicModel
            if (data.code == 0) {
            FeedEvents.Companion.getInstance().postFeedPosition(
                -1,
                fragment.pendingPosition
            )
        }
        }
    }
    }
}
