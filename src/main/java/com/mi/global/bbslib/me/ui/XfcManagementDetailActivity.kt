/*
 * Lists the membership applications of the club whose id comes in the "xfcId" extra and lets a
 * manager agree or disagree with each row. fetchDetails chooses the call: fetchDetailById for the
 * first load, and TopicListViewModel.loadMore for both load-more and pull-to-refresh, where
 * onRefresh first resets page to 1. Results come back through LiveData: loading toggles the
 * dialog, loadingLiveData false stops the spinner, errorLiveData fails the load-more footer, and
 * detailLiveData and auditLiveData go to XfcManagementDetailHandler 3 and 4. Row buttons call
 * XfcManagementDetailHandler 0 or 1 with that row's item.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.XfcManagementDetailAdapter2
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.XfcManagementDetailBinding
import app.res.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel
import com.mi.global.bbslib.commonbiz.viewmodel.TopicListViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.postdetail.ui.FunctionObserver

@Route(path = "/me/xfcManagementDetail")
class XfcManagementDetailActivity : Hilt_XfcManagementDetailActivity(),
    SwipeRefreshLayout.OnRefreshListener {

    val binding by lazy { XfcManagementDetailBinding.inflate(layoutInflater) }

    private val detailAdapter by lazy { XfcManagementDetailAdapter2() }

    private val detailViewModel by viewModels<TopicListViewModel>()

    var selectedItem: XfcManagementDetailListModel.DetailList.Item? = null

    private val loadMoreListener = OnLoadMoreListener { fetchDetails(false) }

    /**
     * 48 dp in pixels, truncated to an int; a density of 2.75 gives 48 × 2.75 = 132 px.
     */
    private val imageSize by lazy { (48 * resources.displayMetrics.density).toInt() }

    var xfcId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.titleBar.setLeftTitle(getString(StringResourceIds.str_xfc_management))
        val swipeRefreshColors = getSwipeRefreshColorRes()
        binding.refreshLayout.setColorSchemeResources(*swipeRefreshColors)
        binding.refreshLayout.setOnRefreshListener(this)

        // summaryText becomes a square of imageSize on both sides.
        binding.summaryText.layoutParams.width = imageSize
        binding.summaryText.layoutParams.height = imageSize

        // A 0.9 multiplier and no extra spacing pull its lines closer together than the default.
        binding.summaryText.setLineSpacing(0f, 0.9f)
        AccessibilityUtils.setButtonRole(binding.summaryText)

        // Tapping the summary scrolls the list back to its first row.
        binding.summaryText.setOnClickListener {
            binding.list.smoothScrollToPosition(0)
        }

        val emptyView = CommonEmptyView(this).apply {
            setImageAndText(
                DrawableResources.cu_bg_no_threads,
                getString(StringResourceIds.str_no_membership_application)
            )
        }
        getAdapter().setEmptyView(emptyView)
        getAdapter().loadMoreModule.setOnLoadMoreListener(loadMoreListener)

        val layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = getAdapter()
        binding.list.addItemDecoration(SpacingItemDecoration(0))
        // Clicks only record the tapped row as selectedItem; items of any other type are ignored.
        getAdapter().onItemClick = { item ->
            if (item is XfcManagementDetailListModel.DetailList.Item) {
                selectedItem = item
            }
        }

        // Same selection as a click, and returning true consumes the long press.
        getAdapter().onItemLongClick = { item ->
            when (item) {
                is XfcManagementDetailListModel.DetailList.Item -> {
                    selectedItem = item
                }
            }
            true
        }
        // A row's agree and disagree buttons approve or reject the application (XfcManagementDetailHandler 0 and 1).
        getAdapter().addChildClickViewIds(ViewIds.btnAgree, ViewIds.btnDisagree)
        // The item is looked up by position when the click happens. Only btnAgree and btnDisagree
        // are registered, so any id other than btnAgree means disagree (1).
        getAdapter().setOnItemChildClickListener { _, view, position ->
            XfcManagementDetailHandler(this, if (view.id == ViewIds.btnAgree) 0 else 1)(getAdapter().getItem(position))
        }

        // -1 when the extra is absent, and fetchDetails then sends nothing.
        xfcId = intent.getIntExtra("xfcId", -1)
        intent.getStringExtra("region")
        // true selects fetchDetailById for the first load.
        fetchDetails(true)

        getViewModel().loading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        getViewModel().loadingLiveData.observe(this) {
            // Compared with false so that a null value leaves the spinner as it is.
            if (it == false) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        getViewModel().errorLiveData.observe(this) {
            // Only a non-null error marks the load-more footer as failed.
            if (it != null) {
                getAdapter().loadMoreModule.loadMoreFail()
            }
        }
        // A loaded page goes into the list, an audit answer removes the audited row.
        getViewModel().detailLiveData.observe(this, FunctionObserver(0, XfcManagementDetailHandler(this, 3)))
        getViewModel().auditLiveData.observe(this, FunctionObserver(0, XfcManagementDetailHandler(this, 4)))
    }

    /**
     * Returns the lazily created adapter; the first call creates it.
     */
    fun getAdapter(): XfcManagementDetailAdapter2 {
        return detailAdapter
    }

    override fun onRefresh() {
        // The page goes back to 1 before fetchDetails(false), so a refresh uses the same loadMore
        // call as paging, starting over.
        getViewModel().page = 1
        fetchDetails(false)
    }

    /**
     * Returns the activity-scoped view model.
     */
    fun getViewModel(): TopicListViewModel {
        return detailViewModel
    }

    /**
     * true calls fetchDetailById and false calls loadMore. Nothing is sent while xfcId is 0 or
     * less.
     */
    fun fetchDetails(needLogin: Boolean) {
        if (xfcId > 0) {
            if (needLogin) {
                getViewModel().fetchDetailById(xfcId)
            } else {
                getViewModel().loadMore(xfcId)
            }
        }
    }

    companion object
}
