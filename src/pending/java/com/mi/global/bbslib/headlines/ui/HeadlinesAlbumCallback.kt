/*
 * Applies the album screen's loading state and album results to its views: type 0 handles the
 * loading flag, and any other type handles a result. A result either replaces the list on the
 * first page or is appended on later pages. The item count then decides whether more pages exist
 * and sets the view model's next page.
 */
package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbslib.commonbiz.extentions.hide
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel

class HeadlinesAlbumCallback(private val activity: HeadlinesAlbumActivity, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val showLoading = p1 as Boolean
                // The loading view and the refresh layout are shown one at a time, never both.
                if (showLoading) {
                    activity.binding.loadingView.show()
                    activity.binding.refreshLayout.hide()
                } else {
                    activity.binding.loadingView.hide()
                    activity.binding.refreshLayout.show()
                }
            }
            else -> {
                val albumResult = p1 as AlbumResultModel
                val list = albumResult.data.list
                
                // A page of 1 or lower counts as a fresh load.
                if (activity.viewModel.page <= 1) {
                    if (list.isNullOrEmpty()) {
                        activity.adapter.setEmptyView(activity.columnsListener.value)
                    } else {
                        // Exposure tracking is reset before the list is replaced.
                        activity.adapter.exposureListener?.refresh()
                        activity.adapter.setList(list)
                    }
                } else {
                    if (list != null) {
                        activity.adapter.addData(list)
                    }
                    // Load-more completion is reported even when a later page returns a null list.
                    activity.adapter.loadMoreModule.loadMoreComplete()
                }
                activity.binding.refreshLayout.isRefreshing = false
                // A full page implies more data: with a pageSize of 20, a result of 20 items keeps
                // paging on, while 12 items turns it off.
                activity.viewModel.hasMore = !list.isNullOrEmpty() && list.size >= activity.viewModel.pageSize
                if (activity.viewModel.hasMore) {
                    val data = albumResult.data
                    // The next page follows the server's pageNum, so a pageNum of 2 sets page 3.
                    activity.viewModel.page = data.pageNum + 1
                    val total = data.total
                }
                activity.adapter.loadMoreModule.setEnableLoadMore(activity.viewModel.hasMore)
            }
        }
    }
}
