/*
 * Handles results for the management detail screen, and type chooses the job. Types 0 and 1 call
 * auditRecord with true or false for an item's first form record. Type 2 toggles the empty view,
 * type 3 merges a fetched page into the adapter and updates paging, and any other type handles the
 * audit reply. Types 0 and 1 store the item in activity.selectedItem, which the reply branch later
 * reads to remove that row on success. Paging state lives in the view model's page and hasMore.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds

class XfcManagementDetailHandler(
    private val activity: XfcManagementDetailActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                it as XfcManagementDetailListModel.DetailList.Item
                // Items without form records are ignored and show no loading dialog; only the
                // first record's id is audited.
                if (!it.formList.isNullOrEmpty()) {
                    activity.showLoadingDialog()
                    activity.getViewModel().auditRecord(it.formList!![0].recordId, true)
                    // Remembered so that a later code 0 reply can find and remove this row.
                    activity.selectedItem = it
                }
            }
            1 -> {
                it as XfcManagementDetailListModel.DetailList.Item
                if (!it.formList.isNullOrEmpty()) {
                    activity.showLoadingDialog()
                    activity.getViewModel().auditRecord(it.formList!![0].recordId, false)
                    activity.selectedItem = it
                }
            }
            2 -> {
                activity.binding.emptyView.visibility = if (it as Boolean) View.VISIBLE else View.GONE
            }
            3 -> {
                it as XfcManagementDetailListModel
                val itemList = it.detailList?.list?.let { t ->
                    t.toMutableList()
                }
                // The first page replaces the whole list, even with nothing when the response is
                // empty.
                if (activity.getViewModel().page <= 1) {
                    val adapter = activity.getAdapter()
                    adapter.data.clear()
                    if (!itemList.isNullOrEmpty()) {
                        adapter.data.addAll(itemList)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // Later pages are appended only while a load-more is in progress; otherwise
                    // the page is dropped.
                    if (activity.getAdapter().loadMoreModule.isLoading) {
                        activity.getAdapter().loadMoreModule.loadMoreComplete()
                        if (!itemList.isNullOrEmpty()) {
                            activity.getAdapter().addData(itemList)
                        }
                    }
                }

                // Advance to the page after the returned one; stop loading more when nothing new came back
                val viewModel = activity.getViewModel()
                if (!it.detailList?.list.isNullOrEmpty()) {
                    val pageNum = it.detailList?.pageNum ?: 0
                    // E.g. pageNum 2 with page 2 moves page to 3 and keeps loading. If page is
                    // already 3, or pageNum is missing or 0, loading more stops.
                    if (pageNum != 0 && viewModel.page != pageNum + 1) {
                        viewModel.page = pageNum + 1
                        viewModel.hasMore = true
                    } else {
                        viewModel.hasMore = false
                    }
                } else {
                    viewModel.hasMore = false
                }
                activity.getAdapter().loadMoreModule.isEnableLoadMore =
                    activity.getViewModel().hasMore

                // Ends a pull-to-refresh once any page has been handled.
                if (activity.binding.refreshLayout.isRefreshing) {
                    activity.binding.refreshLayout.isRefreshing = false
                }
            }
            else -> {
                it as BasicModel
                activity.hideLoadingDialog()
                if (it.code == 0) {
                    val adapter = activity.getAdapter()
                    val selectedItem = activity.selectedItem
                    if (selectedItem != null) {
                        // Matches rows by their first form's recordId, giving -1 when the row is
                        // already gone, in which case nothing is removed.
                        val index = adapter.data.indexOfFirst { item ->
                            item.formList?.getOrNull(0)?.recordId == selectedItem.formList?.getOrNull(0)?.recordId
                        }
                        if (index >= 0) {
                            adapter.removeAt(index)
                        }
                    }
                } else if (it.code == 800008) {
                    ToastUtils.postToast(activity, activity.getString(StringResourceIds.str_has_been_approved))
                } else if (it.code == 8000011) {
                    ToastUtils.postToast(activity, activity.getString(StringResourceIds.str_membership_full))
                }
            }
        }
    }
}
