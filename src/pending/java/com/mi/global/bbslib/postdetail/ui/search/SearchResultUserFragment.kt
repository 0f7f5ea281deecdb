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
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel
import com.mi.global.bbslib.postdetail.adapter.SearchGrowthHandler
import app.event.TextFlagEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewbinding.SearchResultBinding

/**
 * Shows user search results and keeps follow state and the history and trending lists in step.
 */
class SearchResultUserFragment: Hilt_SearchResultUserFragment() {
    var firstLoad = false
    val adapter: SearchGrowthHandler by lazy { SearchGrowthHandler() }
    val viewModel: ThreadListViewModel by activityViewModels()
    private val mainHandler = Handler(Looper.getMainLooper())
    var binding: SearchResultBinding? = null
    /**
     * Tracks a list position; -1 means none, and it is cleared when the user at that position
     * changes follow state.
     */
    var lastIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchResultBinding.inflate(inflater, null)
        EventBus.getDefault().register(this)
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        EventBus.getDefault().unregister(this)
        mainHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFollowStatusChanged(e: TextFlagEvent) {
        // Every adapter item is cast to SearchResultUserModel.User; only the first item whose
        // user_id matches is refreshed, with the enabled flag as payload.
        for ((index, item ) in adapter.data.withIndex()) {
            if ((item as SearchResultUserModel.User).user_id == e.text) {
                adapter.notifyItemChanged(index, e.enabled)
                break
            }
        }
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
            adapter = this@SearchResultUserFragment.adapter
        }

        // On a follow change, the user's entry moves from history to the front of trending, then
        // both LiveData values are reassigned so observers run again.
        adapter.onFollowChanged = { user, isFollowed, _, pos ->
            viewModel.onFollowedUserChanged(user.user_id, isFollowed)
            (viewModel.historyData.value as? ArrayList<Pair<String, SearchResultUserModel>>)?.let { list ->
                val iterator = list.iterator()

                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.first == user.user_id) {
                        // Removing through the list inside the iterator loop is only safe because
                        // the loop breaks at once afterwards.
                        list.remove(item)
                        val mutableList = (viewModel.trendingData.value as? ArrayList<SearchResultUserModel>)
                        mutableList?.add(0, item.second)
                        // When trendingData does not hold an ArrayList, null is set here.
                        viewModel.trendingData.value = mutableList
                        break
                    }
                }
                viewModel.historyData.value = list
                adapter.setHistoryUser(viewModel.historyData.value)
                if (pos == lastIndex) {
                    lastIndex = -1
                }
            }
        }

        viewModel.searchResults.observe(viewLifecycleOwner) {
            // An empty result page ends loading; otherwise each entry is wrapped as a User marked
            // true.
            if (it.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                val list = it.map { m -> SearchResultUserModel.User(true, m)  }
                adapter.appendData(newData = list, viewModel.getCurrentSearchWords())
                firstLoad = false
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) {
                adapter.loadMoreModule.loadMoreFail()
        }

        viewModel.userData.observe(viewLifecycleOwner){
            // Only responses with a non-empty beforeId are applied; growth info is cleared when it
            // is not to be shown.
            if (!it.beforeId.isNullOrEmpty()){
                if (it.growthInfo?.isShow == true) {
                    adapter.simpleGrowth = it.growthInfo?.contents
                } else adapter.simpleGrowth = null
                if (!it.list.isNullOrEmpty()) {
                    // Entries from userData are wrapped as a User marked false, unlike those from
                    // searchResults.
                    val list = it.list.map { m -> SearchResultUserModel.User(false, m)  }
                    adapter.appendData(newData = list, viewModel.getCurrentSearchWords())
                }
                else adapter.loadMoreModule.loadMoreEnd()
            }
        }

        viewModel.titleData.observe(viewLifecycleOwner){
            if (it.isEmpty()||it.first == false) return@observe
            if (it.second.isNullOrEmpty()) return@observe
            adapter.addHistoryTitle(it.second)
        }
        viewModel.historyData.observe(viewLifecycleOwner){
            if (it.isNullOrEmpty()) return@observe
            adapter.setHistoryUser(it)
        }
        viewModel.trendingData.observe(viewLifecycleOwner){
            if (it.isNullOrEmpty()) return@observe
            adapter.setTrendingData(it)
        }
        firstLoad = false

    }
}
