/*
 * Shows a pull-to-refresh, load-more list of topics fed by TopicSearchViewModel. onCreateView
 * builds the binding by hand from three required views, and onViewCreated wires the adapter and
 * the refresh and load-more listeners, then starts the first load. Every result comes back through
 * topicListData as a list and a page number. The observer uses them to decide whether to replace
 * the list, show the empty view or end paging, and reloadEvent clears the list and starts again.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.extentions.initWithColorSchemeResources
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonUiDrawables
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.TopicListAdapter
import databinding.HeadlinesFragmentBinding
import app.headlines.HeadlineIds
import res.HeadlineLayouts

class TopicFragment : Hilt_TopicFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and read with !! afterwards, so every later method needs the view to
     * have been created first.
     */
    var binding: HeadlinesFragmentBinding? = null
    private var pageIndex = 0
    val topicViewModel: TopicSearchViewModel by viewModels()
    private val topicAdapter by lazy { TopicListAdapter() }
    /**
     * Refresh, reload and the first load all pass true; load-more alone passes false, always with
     * an empty keyword.
     */
    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        getViewModel().loadTopics(false, "")
    }

    fun getAdapter() = topicAdapter
    fun getViewModel(): TopicSearchViewModel = topicViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(HeadlineLayouts.hdl_fragment_topic, container, false)
        // Each required view is looked up by id, and a missing one throws at once with that view's
        // resource name instead of failing later on a null view.
        val loadingView =
            ViewBindings.findChildViewById<View>(rootView, HeadlineIds.topicLoadingView) as CommonLoadingView? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(HeadlineIds.topicLoadingView))
            )
        val recyclerView =
            ViewBindings.findChildViewById<View>(rootView, HeadlineIds.topicRecyclerView) as RecyclerView? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(HeadlineIds.topicRecyclerView))
            )
        val refreshLayout =
            ViewBindings.findChildViewById<View>(rootView, HeadlineIds.topicRefreshLayout) as SwipeRefreshLayout? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(HeadlineIds.topicRefreshLayout))
            )
        binding = HeadlinesFragmentBinding(
            rootView as ConstraintLayout,
            loadingView,
            recyclerView,
            refreshLayout,
            2
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.topicRecyclerView.run {
            adapter = this@TopicFragment.getAdapter()
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding!!.topicRefreshLayout.run {
            initWithColorSchemeResources()
            setOnRefreshListener(this@TopicFragment)
        }
        getAdapter().loadMoreModule.run {
            setOnLoadMoreListener(loadMoreListener)
        }
        getAdapter().setEmptyView(CommonEmptyView(this@TopicFragment.requireContext()).apply {
            setImageAndText(
                CommonUiDrawables.cu_bg_no_threads,
                StringResourceIds.str_growth_no_topic
            )
        })
        getViewModel().topicListData.observe(viewLifecycleOwner) {
            pageIndex = it.second
            // Traced: (ten topics, 1) replaces the list, turns load-more on and stops the spinner.
            // (empty, 1) clears the list so the empty view shows and ends paging, and (empty, 3)
            // only ends paging. (topics, 2) or a null list only marks the current load complete.
            if (pageIndex == 1 && it.first != null && it.first?.isNotEmpty() == true) {
                getAdapter().setNewInstance(it.first?.toMutableList())
                getAdapter().loadMoreModule.isEnableLoadMore = true
                binding!!.topicRefreshLayout.isRefreshing = false
            } else if (it.first?.isEmpty() == true) {
                if (pageIndex == 1) {
                    getAdapter().setList(emptyList())
                }
                getAdapter().loadMoreModule.loadMoreEnd()
            } else {
                getAdapter().loadMoreModule.loadMoreComplete()
            }
        }
        getViewModel().reloadEvent.observe(viewLifecycleOwner) {
            // Load-more is switched off before the list is emptied, so no next-page request runs
            // against the cleared list. The first page is then fetched with the event's keyword,
            // or an empty one when the event or its keyword is null.
            getAdapter().loadMoreModule.isEnableLoadMore = false
            getAdapter().setList(emptyList())
            getViewModel().loadTopics(true, it?.first.orEmpty())
        }
        getViewModel().loadTopics(true, "")
    }

    override fun onRefresh() {
        // A pull to refresh always restarts from the first page with an empty keyword.
        getViewModel().loadTopics(true, "")
    }

    override fun onPause() {
        super.onPause()
        // The spinner is stopped when the fragment pauses, so it is not left turning while the
        // page is away.
        if (binding!!.topicRefreshLayout.isRefreshing) binding!!.topicRefreshLayout.isRefreshing = false
    }
}
