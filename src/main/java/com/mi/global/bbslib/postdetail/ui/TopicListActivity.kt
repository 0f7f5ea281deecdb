/*
 * Lists topics in a paged RecyclerView with pull-to-refresh, driven by TopicSearchViewModel.
 * onCreate wires the binding, adapter, empty view and load-more listener, observes topic results
 * and like results, then requests the first page. Scrolling to the end requests further pages, and
 * a swipe resets the cursor and fetches again. Each topic result stops the refresh spinner and
 * updates the adapter's list and load-more footer.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.TopicListAdapter
import viewbinding.TopicListBinding

/**
 * Registered with ARouter under this path so the screen can be opened by route.
 */
@Route(path = "/post/topic")
class TopicListActivity: Hilt_TopicListActivity(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Passed as the first argument of setLikeStatus.
         */
        const val sendFollowEvent = 0
    }
    var currentPosition = 0
    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    val binding: TopicListBinding by lazy {
        return@lazy TopicListBinding.inflate(
            layoutInflater
        )
    }

    val viewModel: TopicSearchViewModel by viewModels()
    /**
     * The JVM name avoids a clash with getViewModel, the getter Kotlin already generates for the
     * viewModel property.
     */
    @JvmName("viewModelOf")
    fun getViewModel() = viewModel
    /** Pages of topics loaded by scrolling, for the ContinueViewTopic tracking. */
    var pageNumber = 1
    val adapter by lazy {
        return@lazy TopicListAdapter()
    }

    /**
     * Requests the next page, passing false, when the list reaches its end.
     */
    private val loadMoreListener = OnLoadMoreListener {
        TopicSearchViewModel.fetchPage(viewModel, false, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            titleBar.setLeftTitle(resources.getString(StringResourceIds.str_search_topics))
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this@TopicListActivity)
            swipeRefresh.applyRefreshColors()
            swipeRefresh.setOnRefreshListener(this@TopicListActivity)
        }
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)

        val mEmptyView = CommonEmptyView(this@TopicListActivity)
        mEmptyView.setImageAndText(DrawableResources.cu_bg_no_threads,StringResourceIds.str_growth_no_topic)
        adapter.setEmptyView(mEmptyView)
        // Every result type stops the swipe-refresh spinner.
        viewModel.topicListEvent.observe(this@TopicListActivity) {
            when (it) {
                is TopicSearchItemEvent.Success -> {
                    binding.run {
                        swipeRefresh.isRefreshing = false

                        when (it.isInitAPI) {
                            true -> {
                                // Only a dataSize of exactly 0 clears the list; a null dataSize
                                // falls through and shows data.topicList.
                                if (it.dataSize == 0) {
                                   adapter.setList(emptyList() )

                                } else {
                                adapter.setList (it.data.topicList )

                                }
                            }
                            false -> adapter.addData(it.data.topicList )
                        }
                        //查询完成，判断是否还有数据
                        adapter.loadMoreModule.isEnableLoadMore = true
                        when (it.isInitAPI) {
                            true -> {
                                // A null dataSize counts as 0 here, so an initial response with
                                // dataSize null still shows its topics but ends load-more. A paged
                                // response always completes normally.
                                when ((it.dataSize ?: 0) > 0) {
                                    true -> adapter.loadMoreModule.loadMoreComplete  ()
                                    false -> adapter.loadMoreModule.loadMoreEnd  ()
                                }
                            }
                            false -> adapter.loadMoreModule.loadMoreComplete  ()
                        }
                        }


                }
                is TopicSearchItemEvent.ServerError -> {
                    binding.run {
                        swipeRefresh.isRefreshing = false
                        // Only a paged load is marked as failed, which lets the footer retry; an
                        // initial failure leaves the current list untouched.
                        if (!it.isInitAPI) {
                            adapter.loadMoreModule.loadMoreFail  ()
                        }
                    }
                }
                is TopicSearchItemEvent.Error -> {

                    binding.run {
                        swipeRefresh.isRefreshing = false
                        if (!it.isInitAPI) {
                            adapter.loadMoreModule.loadMoreFail  ()
                        }
                    }

                }
            }
        }
        // Like results update the adapter using the position, title, topic id and vote flag held
        // in the view model's context.
        viewModel.likeData.observe(this@TopicListActivity) {
            adapter.setLikeStatus  (sendFollowEvent,it, viewModel.context.currentPosition,
                 viewModel.context.title,
                viewModel.context.topicId, viewModel.context.isVotePriority)
        }

        // First page request; it passes true where the load-more listener passes false.
        TopicSearchViewModel.fetchPage(viewModel, true, "")
        startTimerOrShowEmailDialog() 

    }
    /**
     * Pull-to-refresh restarts paging: hasMore and the cursor are reset before fetchTopics is
     * called with the stored page size and sort type.
     */
    override fun onRefresh() {
        viewModel.apply {
            hasMore = true
            afterCursor = ""
            fetchTopics( pageSize, "", sortType,false)
        }
    }


}
