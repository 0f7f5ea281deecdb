package com.mi.global.bbslib.postdetail.ui.search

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

/**
 * Shows topic search results; unlike the posts and users fragments it registers no event or
 * observer listeners.
 */
class SearchResultTopicsFragment : Hilt_SearchResultTopicsFragment() {
    val viewModel: ThreadListViewModel by activityViewModels()
    var binding: SearchResultBinding? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    var firstLoad = false
    val adapter by lazy { SearchTopicAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return SearchResultBinding.inflate(inflater, container).also { binding = it }.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (viewModel.loadNextPageIfNeed()) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }

        val layoutManager = LinearLayoutManager(context)
        (binding!!.secondView as RecyclerView).apply {
            this.layoutManager = layoutManager
            adapter = this@SearchResultTopicsFragment.adapter
        }

        viewModel.searchResults.observe(viewLifecycleOwner) {
            adapter.setDataAndSearchKeywords(dataArray = it, ThreadListViewModel.TYPE_TOPIC, viewModel.getCurrentSearchWords())
            firstLoad = false
        }

        // A true flag replaces the detail list; false appends to it, both highlighted with the
        // current search words.
        viewModel.detailData.observe(viewLifecycleOwner) {
            val isExpTopic = viewModel.isExpSearchType()
            if (it.first == true) {
                adapter.setDetailData(dataArray = it.second, viewModel.getCurrentSearchWords(), isExpTopic)
            } else {
                adapter.appendDetailData(dataArray = it.second, viewModel.getCurrentSearchWords(), isExpTopic)
            }
        }

        viewModel.titleData.observe(viewLifecycleOwner){
            // Skips the title when the pair flag is false or the title text is null or empty.
            if (it.isEmpty()||it.first == false) return@observe
            if (it.second.isNullOrEmpty()) return@observe
            adapter.addHistoryTitle(it.second)
        }

        viewModel.historyData.observe(viewLifecycleOwner){
            if (it.isNullOrEmpty()) return@observe
            adapter.addHistoryTags(it)
        }

        viewModel.trendingData.observe(viewLifecycleOwner){
            if (it.isNullOrEmpty()) return@observe
            adapter.addTrendingWords(it)
        }
        firstLoad = false
    }

}
