/*
 * Lists the users the current user has blocked, page by page, with pull-to-refresh, a load-more
 * footer and an unblock action per row. Pages and unblock results from BlockUserViewModel go
 * through MyBlockListCallback. The activity also observes the shared FeedSignal instance
 * (java.util.Observable) and drops a row when an update of type 1 names that user. That observer
 * is added in onCreate and removed in onDestroy.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.BlockedUserAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.extentions.initRefreshStyle
import com.mi.global.bbslib.commonbiz.utils.MyLinearLayoutManager
import com.mi.global.bbslib.commonbiz.viewmodel.BlockUserViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import app.databinding.MyBlockListBinding
import feed.UserBlockedItem
import java.util.Observable
import java.util.Observer

@Route(path = "/me/blockUsers")
class MyBlockListActivity : Hilt_MyBlockListActivity(), SwipeRefreshLayout.OnRefreshListener, Observer {

    val binding by lazy { MyBlockListBinding.inflate(layoutInflater) }

    val viewModel: BlockUserViewModel by viewModels()

    val adapter: BlockedUserAdapter by lazy { BlockedUserAdapter() }
    /** The user whose unblock is in flight; its row goes once the unblock succeeds. */
    var currentQuery = ""

    /**
     * A Kotlin property named viewModel already makes a JVM getter named getViewModel, so this
     * function needs another JVM name to avoid a clash.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): BlockUserViewModel = viewModel

    /**
     * Load-more asks the view model for the next page; the view model tracks which page that is.
     */
    private val loadMoreListener = OnLoadMoreListener {
        viewModel.getBlockedList(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removed again in onDestroy, so the shared instance no longer holds this activity.
        FeedSignal.instance.addObserver(this)
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        val customView = CommonEmptyView(this)
        customView.setImageAndText(
            DrawableResources.cu_bg_no_threads,
            getString(StringResourceIds.str_no_blocked_account)
        )
        customView.setTextClickable()
        adapter.setEmptyView(customView)
        // The user id is stored before the request, with "" if it is null, so the unblock result
        // can be matched to its row.
        adapter.unblockCallback = { item ->
            currentQuery = item.user_id.orEmpty()
            viewModel.unblockUser(item)
        }
        binding.apply {
            title.setLeftTitle(resources.getString(StringResourceIds.str_blocked_account))
            with(regresh) {
                initRefreshStyle()
                setOnRefreshListener(this@MyBlockListActivity)
            }
            val layoutManager = MyLinearLayoutManager(this@MyBlockListActivity)
            rv.layoutManager = layoutManager
            rv.adapter = this@MyBlockListActivity.adapter
        }
        // The views are set up on the lazily inflated binding before it becomes the content view.
        setContentView(binding.rootLayout)
        // Any loading state, success or not, stops the refresh spinner.
        viewModel.loadingState.observe(this) {
            binding.regresh.isRefreshing = false
        }
        // A page fills or extends the list and moves the page on (MyBlockListCallback's list kind).
        viewModel.blockedUserList.observe(this) { MyBlockListCallback(1, this)(it) }
        viewModel.loadMoreState.observe(this) {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // An unblock says so and tells the lists (their rows come back); this one drops the row.
        viewModel.unblockResult.observe(this) { MyBlockListCallback(2, this)(it) }
        // The first load passes true; a pull-to-refresh resets the page to 1 and passes false.
        viewModel.getBlockedList(true)
    }


    override fun onDestroy() {
        super.onDestroy()
        FeedSignal.instance.deleteObserver(this)
    }

    override fun onRefresh() {
        viewModel.page = 1
        viewModel.getBlockedList(false)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Any other argument, or another type, is ignored.
        if (arg is UserBlockedItem && arg.type == 1) {
            adapter.dataRemove(arg.userId)
        }
    }
}
