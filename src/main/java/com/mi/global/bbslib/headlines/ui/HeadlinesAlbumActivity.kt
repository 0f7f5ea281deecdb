/*
 * Shows a refreshable, paged list of albums through HeadlinesAlbumAdapter, with
 * PagedListViewModel3 holding the paging state. onCreate and onRefresh set pageNum to 1, clear
 * isLoadEnd and start AlbumFetchLambda through launchWithLoading. The loading and listData
 * observers then read pageNum, isLoadEnd and recyclerRefresh to choose the full-screen state and
 * to decide whether rows are replaced or appended.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.viewmodel.AlbumFetchLambda
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel3
import com.mi.global.bbslib.commonui.StringResourceIds
import adapters.HeadlinesAlbumAdapter
import viewbinding.HeadLineMoreBinding

@Route(path = "/headlines/album")
class HeadlinesAlbumActivity : Hilt_HeadlinesAlbumActivity(), SwipeRefreshLayout.OnRefreshListener {

    override fun initCurrentPage(): String {
        return "colums-all"
    }

    val binding by lazy {
        HeadLineMoreBinding.inflate(layoutInflater)
    }
    val adapter by lazy {
        HeadlinesAlbumAdapter()
    }
    val viewModel: PagedListViewModel3 by viewModels()

    val columnsListener by lazy {
        // When a column's collected state changes, its position, id and flag are broadcast as an
        // AlbumEvent and also passed to the shared timeline view model.
        AlbumColumnsStateListener { position, columnsId, isCollect ->
            Utils.sendUpdateColumnEvent(AlbumEvent(position, columnsId, isCollect))

            TimelineViewModelHelper.timelineViewModel.updateColumnCollectedEvent(position, columnsId, isCollect)
        }
    }

    private val loadMoreListener = DraftFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)

        binding.titleBar.setLeftTitle(StringResourceIds.str_columns)

        binding.swipeRefresh.applyRefreshColors()
        binding.swipeRefresh.setOnRefreshListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        adapter.setOnItemClickListener(DraftFragment(this))

        viewModel.also { vm ->
            vm.pageNum = 1
            vm.isLoadEnd = false
            vm.launchWithLoading(AlbumFetchLambda(vm))
            vm.loading.observe(this) { loading ->
                if (!vm.isLoadEnd && vm.pageNum == 1 && loading) {
                    binding.multipleStatusView.showLoading()
                } else {
                    binding.multipleStatusView.showContent()
                }
            }
            vm.listData.observe(this) { wrapper ->
                if (vm.recyclerRefresh) {
                    vm.recyclerRefresh = false
                    adapter.setNewInstance(wrapper.list)
                } else {
                    adapter.addData(wrapper.list)
                    adapter.loadMoreModule.isEnableLoadMore = true
                    adapter.loadMoreModule.loadMoreComplete()
                }
                // Checked after the append, so a finished list turns load-more off again and shows
                // the end footer.
                if (vm.isLoadEnd) {
                    adapter.loadMoreModule.isEnableLoadMore = false
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // The empty view is shown only when the first page leaves the adapter with no
                // rows.
                if (vm.pageNum == 1 && adapter.data.size == 0) {
                    binding.multipleStatusView.showEmpty()
                } else {
                    binding.multipleStatusView.showContent()
                }
            }
        }
    }

    /**
     * Same reset as in onCreate, so the loading observer again treats the fetch as a first-page
     * load.
     */
    override fun onRefresh() {
        viewModel.also { vm ->
            vm.pageNum = 1
            vm.isLoadEnd = false
            vm.launchWithLoading(AlbumFetchLambda(vm))
        }
    }

}
