/*
 * Creates or runs one fragment action, with kind choosing it: 0 builds the post list adapter and 1
 * the sort popup, both from the fragment's current page and source location; 2 retries loading,
 * and any other kind does a pull-to-refresh.
 */
package com.mi.global.bbslib.forum.ui

import forum.adapter.PostListAdapter
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.view.PostSortPopup

class MyForumProvider(
    val fragment: MyForumFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val activity = fragment.requireActivity() as CommonBaseActivity
                PostListAdapter(activity, fragment.currentPage, fragment.sourceLocationPage)
            }

            1 -> {
                val context = fragment.requireContext()
                PostSortPopup(context, fragment.currentPage, fragment.sourceLocationPage)
            }

            2 -> {
                fragment.retryLoad()
                Unit
            }

            else -> {
                // 下拉刷新：重置状态后重新加载
                fragment.listViewModel.refreshState.value = false
                // The fragment and page state are reset before loadData(true), so the reload
                // begins from reset paging state.
                fragment.resetState()
                fragment.listViewModel.resetPage()
                fragment.loadData(true)
                Unit
            }
        }
    }
}
