/*
 * Shows a paged list of posts with pull-to-refresh and load-more, and a title bar that fades in as
 * the list scrolls. onCreate wires the adapter and listeners, observes the view model and starts
 * the first load. DiscoverListViewModel.loadDiscover fetches the data. Its loadState and
 * discoverData results stop the spinner and end load-more, while loading and followData are handed
 * to MIUIActivityObserver.
 */
package com.mi.global.bbslib.discover.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverListViewModel
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import app.discover.list.DiscoverPostAdapter
import pagebinding.FragmentMiuiBinding
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel

@Route(path = "/discover/miuiPage")
class MIUIActivity : Hilt_MIUIActivity(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val defaultTab = 0
    }

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy { FragmentMiuiBinding.inflate(layoutInflater) }

    val viewModel: DiscoverListViewModel by viewModels()

    val adapter by lazy { DiscoverPostAdapter(this, "", "") }

    /**
     * Fades the title bar in over the first 1000px of scrolling; scrolling back up lowers the alpha again.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        var scrollOffset = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollOffset += dy
            // Keeps a running sum of dy and caps it at 1000: scrolling down 400 then 250 gives 650
            // and an alpha of 0.65, and beyond 1000 the alpha stays 1.0.
            val offset = if (scrollOffset > 1000) 1000 else scrollOffset
            binding.titleBar.alpha = offset * 1.0f / 1000
        }
    }

    /**
     * Loads the next page; only the first call in onCreate passes isRefresh = true.
     */
    private val loadMoreListener = OnLoadMoreListener {
        viewModel.loadDiscover(isRefresh = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleBar.backBtn.setImageResource(DrawableResources2.cu_ic_back_black)
        binding.titleBar.setLeftTitle(StringResourceIds.str_miui)
        val layoutManager = LinearLayoutManager(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        /**
         * 下滑加载
         */
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.applyRefreshColors()
        swipeRefreshLayout.setOnRefreshListener(this)
        // Any load state, success or failure, clears the pull-to-refresh spinner.
        viewModel.loadState.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.discoverData.observe(this) {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The loading view, and each page of posts under the page's banner, forums and users.
        viewModel.loading.observe(this) { MIUIActivityObserver(this, 0)(it) }
        viewModel.followData.observe(this) { MIUIActivityObserver(this, 1)(it) }
        viewModel.loadDiscover(isRefresh = true)
    }

    /**
     * The nullable cast lets a null replyData value through, but a value of any other type throws
     * a ClassCastException.
     */
    fun buildPostWrapper(): PostListItemWrapper {
        return PostListItemWrapper(
            10,
            miuiRecommendUserData = viewModel.replyData.value as MIUIRecommendUserListModel?
        )
    }

    override fun onRefresh() {
        // Clears the cursor and restores hasMore so paging starts again from the beginning.
        viewModel.hasMore = true
        viewModel.afterCursor = ""
        viewModel.loadDiscover(isRefresh = false)
    }

}
