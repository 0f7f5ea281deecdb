/*
 * Lists topic search results from the activity-wide ThreadListViewModel. LiveData values are
 * routed to SearchTopicsResultHandler by case number. Scrolling to the end launches
 * SearchTopicsContinuation with the page size and the current sort key as the after-id. Unlike the
 * post and user tabs, it takes no EventBus or feed events, so onDestroyView only drops the binding
 * and any queued main-thread work.
 */
package com.mi.global.bbslib.postdetail.ui.search

import com.mi.global.bbslib.commonbiz.viewmodel.SearchTopicsContinuation
import android.text.TextUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel
import com.mi.global.bbslib.postdetail.adapter.SearchTopicAdapter
import viewbinding.SearchResultBinding

class SearchResultTopicsFragment : Hilt_SearchResultTopicsFragment() {
    val viewModel: ThreadListViewModel by activityViewModels()
    var binding: SearchResultBinding? = null
    /**
     * Main-thread handler; everything queued on it is removed in onDestroyView.
     */
    val handler = Handler(Looper.getMainLooper())
    var firstLoad = false
    /**
     * Made on first use, which must come after attachment because requireActivity throws
     * otherwise; the cast needs a SearchActivity host.
     */
    val adapter by lazy { SearchTopicAdapter(requireActivity() as SearchActivity) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is stored before its root is returned; the cast assumes the layout root is a
        // ConstraintLayout.
        return SearchResultBinding.inflate(inflater, container).also { binding = it }.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Removes queued runnables so none of them touch the view after the binding is null.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // An empty sort key means there is no continuation point yet, so no request is made.
            if (!TextUtils.isEmpty(viewModel.sortKey) && viewModel.canLoadMore) {
                // Page size and sort key are read at scroll time and handed to the launched work
                // as fixed values.
                val pageSize = viewModel.pageSize
                val afterId = viewModel.sortKey
                if (viewModel.canLoadMore) {
                    viewModel.launch { SearchTopicsContinuation(viewModel, pageSize, afterId) }
                }
            }
        }

        val layoutManager = LinearLayoutManager(context)
        (binding!!.secondView as RecyclerView).apply {
            this.layoutManager = layoutManager
            adapter = this@SearchResultTopicsFragment.adapter
        }

        // Each LiveData goes to its SearchTopicsResultHandler case: loading, the topics pages, the
        // search word, the selected tab and the finished search's tab.
        viewModel.loading.observe(viewLifecycleOwner) { SearchTopicsResultHandler(this, 0)(it) }
        // A new SearchTopicsResultHandler is created for every emitted value instead of once per
        // observer.
        viewModel.topicTabResult.observe(viewLifecycleOwner) { SearchTopicsResultHandler(this, 1)(it) }
        viewModel.titleData.observe(viewLifecycleOwner) { SearchTopicsResultHandler(this, 2)(it) }
        viewModel.currentTab.observe(viewLifecycleOwner) { SearchTopicsResultHandler(this, 3)(it) }
        viewModel.searchedTab.observe(viewLifecycleOwner) { SearchTopicsResultHandler(this, 4)(it) }
        firstLoad = false
    }

}
