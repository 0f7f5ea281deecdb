/*
 * Shows a paged, pull-to-refresh list of records for the club id passed in the "xfcId" extra, with
 * an empty view when there are none. onCreate sets up the refresh layout, the adapter's load-more
 * module and the list, then asks ListPagingViewModel for page 1 if the id is positive. The view
 * model's loading LiveData drives the loading dialog and refreshState stops the spinner. listState
 * updates go to XfcActRecordListHandler(this, 1) through ObserverAdapter.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.XfcCheckInRecordAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.XfcActRecordListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import com.mi.global.bbslib.commonbiz.viewmodel.ListPagingViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds

@Route(path = "/me/xfcActRecordList")
class XfcActRecordListActivity : Hilt_XfcActRecordListActivity(), SwipeRefreshLayout.OnRefreshListener {

    val binding by lazy { XfcActRecordListBinding.inflate(layoutInflater) }
    val viewModel by viewModels<ListPagingViewModel>()

    /**
     * -1 means no club id; any value of 0 or less skips both the first load and pull-to-refresh
     * requests.
     */
    var xfcId = -1

    val adapter by lazy { XfcActRecordListFactory(this, 1)() as XfcCheckInRecordAdapter }
    /**
     * Fired by the adapter's load-more module when the list reaches its end; page tracking stays
     * in the view model.
     */
    private val loadMoreListener = OnLoadMoreListener { viewModel.loadMore() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val emptyView = CommonEmptyView(this).apply {
            setImageAndText(
                DrawableResources.cu_bg_no_threads,
                getString(StringResourceIds.str_no_current_activity)
            )
        }

        val localBinding = binding
        localBinding.titleBar.setLeftTitle(getString(StringResourceIds.str_xfc_act_record_title))
        val swipeRefreshColors = getSwipeRefreshColorRes()
        localBinding.refreshLayout.setColorSchemeResources(*swipeRefreshColors)
        localBinding.refreshLayout.setOnRefreshListener(this)

        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        RecyclerSpacingDecorations.addDefaultSpacing(localBinding.list)
        localBinding.list.layoutManager = LinearLayoutManager(this)
        localBinding.list.adapter = adapter

        // Falls back to -1 when the extra is absent, so no request is made.
        xfcId = intent.getIntExtra("xfcId", -1)
        if (xfcId > 0) {
            // The page is reset before the request so the first load starts from page 1.
            viewModel.pageNumber = 1
            viewModel.loadActList(xfcId)
        }

        viewModel.loading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.refreshState.observe(this) { isRefreshing ->
            isRefreshing as Boolean
            // Only false is applied, to stop the spinner; onRefresh turns it on itself, so a true
            // value is ignored here.
            if (!isRefreshing) localBinding.refreshLayout.isRefreshing = isRefreshing
        }
        viewModel.listState.observe(this, ObserverAdapter(0, XfcActRecordListHandler(this, 1)))
    }

    override fun onRefresh() {
        if (xfcId > 0) {
            viewModel.pageNumber = 1
            viewModel.loadList(xfcId)
        }
        // The spinner stays on until refreshState reports false.
        binding.refreshLayout.isRefreshing = true
    }

    companion object {
        const val requestCode = 0
    }
}
