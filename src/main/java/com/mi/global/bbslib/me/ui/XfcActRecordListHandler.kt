/*
 * Handles one observed value for XfcActRecordListActivity, chosen by kind: kind 0 takes a Boolean
 * and shows or hides the loading view, and any other kind takes a check-in record page and updates
 * the list. The page handler reads and writes the activity's viewModel.pageNumber and hasMore, so
 * the paging state lives in that view model, not in this handler.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.XfcCheckInRecordListModel

class XfcActRecordListHandler(
    private val activity: XfcActRecordListActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val result = it as Boolean
                val requestCode = XfcActRecordListActivity.requestCode
                activity.binding.loadingView.setVisibility(if (result) View.VISIBLE else View.GONE)
            }
            else -> {
                val basicModel = it as XfcCheckInRecordListModel
                val requestCode = XfcActRecordListActivity.requestCode
                val list = basicModel.recordList?.list
                // A pageNumber of 1 or less is treated as the first page: the list is replaced, or
                // the empty view is shown when there are no records.
                if (activity.viewModel.pageNumber <= 1) {
                    if (list != null && !list.isEmpty()) {
                        activity.binding.refreshLayout.setVisibility(View.VISIBLE)
                        activity.binding.emptyView.setVisibility(View.GONE)
                        activity.adapter.setList(list)
                    } else {
                        activity.binding.refreshLayout.setVisibility(View.GONE)
                        activity.binding.emptyView.setVisibility(View.VISIBLE)
                    }
                } else {
                    // Later pages end the load-more spinner and append to the existing data.
                    activity.adapter.loadMoreModule.loadMoreComplete()
                    if (list != null) {
                        activity.adapter.addData(list)
                    }
                }

                // More pages exist only while records keep coming with a new page number
                val viewModel = activity.viewModel
                val records = basicModel.recordList?.list
                if (records != null && !records.isEmpty()) {
                    val pageNum = basicModel.recordList!!.pageNum
                    // Example: a view model at page 2 that receives pageNum 3 sets hasMore and
                    // moves to page 3, while a pageNum of 0 or a repeated 2 stops paging.
                    if (pageNum != 0 && viewModel.pageNumber != pageNum) {
                        viewModel.hasMore = true
                        viewModel.pageNumber = pageNum
                    } else {
                        viewModel.hasMore = false
                    }
                } else {
                    viewModel.hasMore = false
                }
                // Load more stays enabled only when hasMore was set true above.
                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.hasMore
                if (activity.binding.refreshLayout.isRefreshing) {
                    activity.binding.refreshLayout.setRefreshing(false)
                }
            }
        }
    }
}
