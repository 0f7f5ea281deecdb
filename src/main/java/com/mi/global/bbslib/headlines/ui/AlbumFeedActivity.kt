/*
 * Shows a pull-to-refresh, load-more list of posts for one special id, titled from the intent. The
 * overrides give the base screen its list, its refresh layout and its page name. initData sets the
 * id and makes the first load, and observeData turns the view model's load state into spinner and
 * load-more status while each posts emission replaces the adapter's content. Refresh, logout and
 * login all reset paging the same way, by emptying lastPageNumber and re-enabling completeEnable
 * before loading again.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import com.mi.global.bbslib.commonbiz.viewmodel.FeaturePostListViewModel
import com.mi.global.bbslib.headlines.databinding.AlbumFeedBinding

@Route(path = "/headlines/albumFeed")
class AlbumFeedActivity: Hilt_AlbumFeedActivity() {
    private val binding: AlbumFeedBinding by lazy { AlbumFeedBinding.inflate(layoutInflater) }
    val feedViewModel: FeaturePostListViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initCurrentPage(): String {
        return "colums"
    }

    override fun initRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun initSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }

    override fun setupView() {
        val title = intent.getStringExtra("title") ?: ""
        binding.headTitle.setLeftTitle(title)
        RecyclerSpacingDecorations.addSpacing(recyclerView, 7F, RecyclerView.VERTICAL)
    }

    override fun initData() {
        // A missing extra gives -1; the id must reach the view model before the load on the next
        // lines.
        val specialId = intent.getIntExtra("specialId", -1)
        feedViewModel.specialId = specialId

        // Only this first load passes true; refresh, logout, login and load more all pass false.
        feedViewModel.load(true)
    }

    override fun observeData() {
        super.observeData()
        feedViewModel.loadState.observe(this) {
            swipeRefreshLayout.isRefreshing = it.isLoading
            // Load-more status is settled only after loading ends: an error fails load-more on
            // both adapters and shows the message, otherwise completeEnable picks complete or end.
            if (!swipeRefreshLayout.isRefreshing) {
                if (it.isError) {
                    infoAdapter.loadMoreModule.loadMoreFail()
                    adapter.loadMoreModule.loadMoreFail()
                    toastShort(it.msg)
                } else {
                    if (feedViewModel.completeEnable) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        }
        feedViewModel.posts.observe(this) {
            // Clearing before submitting makes each emission replace the whole list rather than
            // append to it.
            clearAdapterData()
            submitAdapterData(it)
        }
    }

    override fun onLogout() {
        binding.recyclerView.scrollToPosition(DEFAULT_VALUE)
        binding.refreshLayout.isRefreshing = false
        feedViewModel.completeEnable = true
        feedViewModel.lastPageNumber = ""
        feedViewModel.load(false)
    }

    override fun onRefresh() {
        binding.recyclerView.scrollToPosition(DEFAULT_VALUE)
        binding.refreshLayout.isRefreshing = true
        feedViewModel.completeEnable = true
        feedViewModel.lastPageNumber = ""
        feedViewModel.load(false)
    }

    override fun onLoadMore() {
        // While lastPageNumber is empty, as right after a reset, reaching the end of the list
        // loads nothing.
        if (!TextUtils.isEmpty(feedViewModel.lastPageNumber) && feedViewModel.completeEnable) {
            feedViewModel.load(false)
        }
    }

    override fun onLoginSuccess(token: String, from: String, email: String) {
        feedViewModel.completeEnable = true
        feedViewModel.lastPageNumber = ""
        feedViewModel.load(false)
    }
}
