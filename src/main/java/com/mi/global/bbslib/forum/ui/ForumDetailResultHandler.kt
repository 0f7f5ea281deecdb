/*
 * Sends each observed result of the forum detail screen to its own branch, picked by kind, and
 * updates the activity's views, adapter and view models directly. Loading the board resets paging
 * and fetches activities, and the activity-list branch reads that page index to decide between
 * replacing the list and appending to it.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel
import com.mi.global.bbslib.commonbiz.model.XfcEmailDialogStatusModel
import com.mi.global.bbslib.commonbiz.utils.postToast
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.ForumTopListAdapter
import app.event.ForumCollectCntEvent
import app.event.ForumFollowRefreshEvent
import org.greenrobot.eventbus.EventBus
import payload.PayloadType
import app.resources4.IdRes

// Observes ForumDetailActivity results; kind selects which result is handled
internal class ForumDetailResultHandler(
    private val activity: ForumDetailActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        // Each branch casts data to the type its kind expects, so a mismatched kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val model = data as XfcActivityListDataModel
                // On failure or an empty list, the section stays visible only if the adapter
                // already holds items, and nothing else changes.
                if(model.code == 0 && model.data != null && !model.data?.xfcActList.isNullOrEmpty()) {
                    activity.binding.headerBinding.secondList.visibility = View.VISIBLE
                } else {
                    activity.binding.headerBinding.secondList.visibility = if (activity.postAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                    return
                }

                val list = model.data?.xfcActList
                // Page 1 or below replaces the adapter's list; later pages are appended only while
                // a load-more is in progress, and that load-more is then marked complete.
                if (activity.activityViewModel.pageIndex <= 1) {
                    activity.postAdapter.setList(list)
                } else if (activity.postAdapter.loadMoreModule.isLoading) {
                    list?.let {
                        if (it.isNotEmpty()) {
                            activity.postAdapter.addData(it)
                        }
                    }
                    activity.postAdapter.loadMoreModule.loadMoreComplete()
                }

                activity.activityViewModel.apply {
                    val page = model.data?.page?:0
                    val list = model.data?.xfcActList
                    if (list.isNullOrEmpty()) {
                        isLoadingPost = false
                    } else {
                        // A non-zero page from the server becomes the next page index and keeps
                        // loading on; for example, page 3 stores pageIndex 3.
                        if (page != 0) {
                            pageIndex = page
                            isLoadingPost = true
                        } else {
                            isLoadingComments = false
                        }
                    }
                }
                // Load-more is enabled only while isLoadingPost is true.
                activity.postAdapter.loadMoreModule.isEnableLoadMore = activity.activityViewModel.isLoadingPost
            }

            1 -> {
                val resp = data as BasicModel
                if (resp.code == 0) {
                    // On success, only the selected item is updated through a LIKE payload,
                    // instead of reloading the list.
                    activity.postAdapter.handlePayloadClick(activity.activityViewModel.selectedIndex, PayloadType.LIKE)
                } else {
                    activity.toast(resp.msg)
                }
            }

            2 -> {
                val resp = data as BasicModel
                if (resp.code == 0) {
                    // Works like the like branch, but sends a WANT_GO payload to the selected
                    // item.
                    activity.postAdapter.handlePayloadClick(activity.activityViewModel.selectedIndex, PayloadType.WANT_GO)
                } else {
                    activity.toast(resp.msg)
                }
            }

            3 -> {
                val data = data as XfcEmailDialogStatusModel
                // Alert status 1 asks for the email dialog, and the visibility check stops a
                // repeated emission from showing it twice.
                if (data.data?.alertStatus == 1) {
                    if (!activity.unusedLazy.value.isVisible) {
                        activity.unusedLazy.value.confirmListener = { ForumDetailSupplier(activity, 7)() }
                        activity.unusedLazy.value.showDialogSafely(activity.supportFragmentManager, "XfcEmailDialog")
                        activity.commonViewModel.loadAlertType(false)
                    }
                }
            }

            4 -> {
                // The board may be null: loading is hidden and the button is refreshed either way,
                // but events are posted only for a non-null board.
                val board = data as ForumListModel.Data.ForumListItem.Board?
                activity.hideLoadingDialog()
                activity.updateFollowButton()
                board?.let {
                    EventBus.getDefault().post(ForumCollectCntEvent(it.board_id, it.collect_cnt, it.collect))
                    EventBus.getDefault().post(ForumFollowRefreshEvent(false))
                }
            }

            5 -> {
                val topListResp = data as ForumDetailTopListModel
                // Only a successful, non-empty top list fills the panel; otherwise the panel is
                // left as it was.
                if (topListResp.code == 0 && !topListResp.data.isNullOrEmpty()) {
                    // Each call puts a new layout manager and adapter on the panel before the list
                    // is set.
                    val recyclerView = activity.findViewById<RecyclerView>(IdRes.topPanel).apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = ForumTopListAdapter(activity.currentPage, activity.sourceLocationPage)
                    }
                    (recyclerView.adapter as ForumTopListAdapter).setList(topListResp.data)
                    recyclerView.setPadding(DpLazyHolder.getDp15(), DpLazyHolder.getDp12(), DpLazyHolder.getDp15(), DpLazyHolder.getDp11())
                }
            }

            6 -> {
                val board = data as ForumListModel.Data.ForumListItem.Board
                // Tracking fires only for the first board loaded, while board is still null.
                if (activity.board == null) {
                    activity.trackBoardView(board)
                }
                activity.board = board
                // The non-null assertion holds because board was assigned on the line above.
                activity.xfcId = activity.board!!.xfc_id
                activity.bindBoard()
                // Activities are fetched only for a positive xfcId, starting at page 1 so that the
                // activity-list branch replaces the list rather than appending to it.
                if (activity.xfcId > 0) {
                    activity.activityViewModel.pageIndex = 1
                    activity.activityViewModel.fetchXfcActivities(activity.xfcId)
                }
            }

            else -> {
                val model = data as BasicModel
                // Any code other than 0 and 800007 is ignored.
                when (model.code) {
                    0 -> {
                        activity.board?.let {
                            // On success, the board is marked unfollowed locally and its collect
                            // count is reduced by one before other screens are told.
                            it.join_status = 3
                            it.collect = false
                            it.collect_cnt = it.collect_cnt - 1
                            activity.updateFollowButton()
                            EventBus.getDefault().post(ForumCollectCntEvent(it.board_id, it.collect_cnt, it.collect))
                        }
                    }
                    800007 -> {
                        activity.postToast(activity.getString(StringResourceIds.str_can_t_be_logged_out))
                    }
                }
            }

        }
    }
}
