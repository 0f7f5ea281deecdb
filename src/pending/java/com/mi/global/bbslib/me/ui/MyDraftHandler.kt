package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DraftDetailModel
import com.mi.global.bbslib.commonbiz.model.DraftListModel
import com.mi.global.bbslib.commonbiz.model.Thread

// Observers of MyDraftActivity, selected by kind.
class MyDraftHandler(
    val activity: MyDraftActivity,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val draftDetailModel = p0 as DraftDetailModel?
                val value = activity.viewModel.repliesData.value
                // Skipped when either the detail or repliesData is still null.
                if (draftDetailModel != null && value != null) {
                    val nodes = activity.adapter

                    // lastPosition is only written when the list is non-empty, and the new draft
                    // detail replaces that row in place.
                    if (nodes.items.size > 0) {
                        nodes.items[nodes.lastPosition] = nodes.wrapItem(draftDetailModel.data)
                        nodes.notifyItemChanged(nodes.lastPosition)
                    }
                }
                return Unit
            }
            1 -> {
                val it = p0 as BasicModel
                if (it.code == 0) {
                    activity.viewModel.onRefresh.invoke()
                }
                return Unit
            }
            2 -> {
                val it = p0 as Boolean
                activity.binding.emptyView.visibility = if (it) View.VISIBLE else View.GONE
                return Unit
            }
            else -> {
                val draftListModel = p0 as DraftListModel
                // An empty keyword means the first page, so the list is rebuilt from scratch;
                // otherwise records are appended only if a load-more is in progress.
                if (TextUtils.isEmpty(activity.viewModel.keyword)) {
                    val nodes = activity.adapter
                    nodes.items.clear()
                    val records = draftListModel.data?.records
                    if (records != null && records.isNotEmpty()) {
                        // Only records whose announce_type is in specialTypes are shown; the
                        // others are dropped.
                        val filter = records.filter { it.announce_type in nodes.specialTypes }
                        filter.forEach {
                            nodes.items.add(nodes.wrapItem(it))
                        }
                    }
                    nodes.notifyDataSetChanged()
                } else {
                    if (activity.adapter.loadMoreModule.isLoading) {
                        activity.adapter.loadMoreModule.loadMoreComplete()
                        val nodes2 = activity.adapter
                        val records2 = draftListModel.data?.records
                        if (records2 != null && records2.isNotEmpty()) {
                            // Size is read before appending, so the inserted range starts at the
                            // old end; for example 10 rows plus 3 new gives an insert at 10, count
                            // 3.
                            val size = nodes2.items.size
                            val filter2: List<Thread> =
                                records2.filter { it.announce_type in nodes2.specialTypes }
                            filter2.forEach { nodes2.items.add(nodes2.wrapItem(it) ) }
                            nodes2.notifyItemRangeInserted(size, filter2.size)
                        }
                    }
                }
                val viewModel = activity.viewModel
                val records3 = draftListModel.data?.records
                // Paging continues only when the page has records and returns a non-empty cursor
                // in after that differs from the current keyword; a repeated cursor stops paging.
                if (!(records3 == null || records3.isEmpty())) {
                    val after = draftListModel.data?.after
                    if (!TextUtils.isEmpty(after)) {
                        if (after != viewModel.keyword) {
                            viewModel.keyword = draftListModel.data?.after!!
                            viewModel.isFirstLoad = true
                        } else {
                            viewModel.isFirstLoad = false
                        }
                    } else {
                        viewModel.isFirstLoad = false
                    }
                } else {
                    viewModel.isFirstLoad = false
                }
                // Load-more is enabled only while isFirstLoad is true, so it shuts off on an empty
                // page, a missing cursor or a repeated cursor.
                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.isFirstLoad
                val binding = activity.binding
                // Stops any pull-to-refresh spinner whichever branch handled the page.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.isRefreshing = false
                }
                return Unit
            }
        }
    }
}
