/*
 * Handles the draft list screen, with kind choosing a branch: 0 swaps a reloaded draft into the
 * row at the adapter's lastPosition, 1 refreshes after a successful call, 2 toggles the empty
 * view, and any other kind applies a page of drafts. The view model's keyword acts as the paging
 * cursor. When it is empty, the page replaces the list; otherwise the page is appended. Each
 * page's after value moves the cursor and decides whether more pages can load.
 */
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
                // Nothing changes unless both the detail and repliesData are present and the list
                // has at least one row.
                if (draftDetailModel != null && value != null) {
                    val adapter = activity.adapter

                    if (adapter.items.size > 0) {
                        adapter.items[adapter.lastPosition] = adapter.wrapItem(draftDetailModel.data)
                        adapter.notifyItemChanged(adapter.lastPosition)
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
                if (TextUtils.isEmpty(activity.viewModel.keyword)) {
                    val adapter = activity.adapter
                    adapter.items.clear()
                    val records = draftListModel.data?.records
                    if (records != null && records.isNotEmpty()) {
                        // Only threads whose announce_type is in specialTypes are shown; a null or
                        // empty record list leaves the list cleared.
                        val filter = records.filter { it.announce_type in adapter.specialTypes }
                        filter.forEach {
                            adapter.items.add(adapter.wrapItem(it))
                        }
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // An appended page is applied only while load-more is in progress, and that
                    // load-more is marked complete here.
                    if (activity.adapter.loadMoreModule.isLoading) {
                        activity.adapter.loadMoreModule.loadMoreComplete()
                        val adapter = activity.adapter
                        val records = draftListModel.data?.records
                        if (records != null && records.isNotEmpty()) {
                            // The old size is where insertion starts: with 10 rows and 3 kept
                            // threads, rows 10 to 12 are reported as inserted.
                            val size = adapter.items.size
                            val filter: List<Thread> =
                                records.filter { it.announce_type in adapter.specialTypes }
                            filter.forEach { adapter.items.add(adapter.wrapItem(it) ) }
                            adapter.notifyItemRangeInserted(size, filter.size)
                        }
                    }
                }
                val viewModel = activity.viewModel
                val records = draftListModel.data?.records
                // Load-more stays enabled only when the page had records and a non-empty after
                // that differs from the current keyword; that after then becomes the keyword. For
                // example, with keyword "a" and after "b", the keyword becomes "b" and load-more
                // stays on, while a repeated "b" turns it off.
                if (!(records == null || records.isEmpty())) {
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
                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.isFirstLoad
                val binding = activity.binding
                // The refresh spinner stops after any page result, whether the page replaced the
                // list or was appended.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.isRefreshing = false
                }
                return Unit
            }
        }
    }
}
