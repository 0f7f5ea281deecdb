/*
 * Shows the activity list that loadVerifyActList returns for one xfc, whose id comes from the
 * "xfcId" intent extra, with swipe-to-refresh and an empty view. onCreate sets up the title,
 * refresh colors, the adapter and its empty view, then makes the first request with isLoadMore
 * true. A swipe calls onRefresh, which requests with false. Loading state and list data reach two
 * XfcVerifyActListCallback observers, with indexes 0 and 1.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.XfcVerifyBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.XfcVerifyViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.loadVerifyActList
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.R as CommonUiR

/**
 *@FileName   : XfcVerifyActListActivity
 *@Description: xfc验证活动列表
 */
@Route(path = "/me/xfcVerifyList")
class XfcVerifyActListActivity : Hilt_XfcVerifyActListActivity(),SwipeRefreshLayout.OnRefreshListener {

    val viewBinding by lazy {
        XfcVerifyBinding.inflate(layoutInflater)
    }
    val adapter by lazy {
        // Lazy so that getCurrentPage and getSourceLocationPage are read once the activity exists.
        XfcActivityListAdapter(getCurrentPage(), getSourceLocationPage())
    }
    private val viewModel by viewModels<XfcVerifyViewModel>()
    private var xfcId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.rootLayout)
        viewBinding.apply {
            //title.
            titleBar.apply {
                setLeftTitle(getString(CommonUiR.string.str_xfc_profile_title))
            }
            //swipe.
            refreshLayout.apply {
                // The spread operator passes the color array as the method's vararg.
                setColorSchemeResources(*getSwipeRefreshColorRes())
                setOnRefreshListener(this@XfcVerifyActListActivity)
            }
            //empty view.
            val emptyView = CommonEmptyView(this@XfcVerifyActListActivity).apply {
                setImageAndText(CommonUiR.drawable.cu_bg_no_threads, getString(CommonUiR.string.str_no_current_activity))
            }
            adapter.setEmptyView(emptyView)
            //list.
            list.run {
                layoutManager = LinearLayoutManager(this@XfcVerifyActListActivity)
                // Inside list.run, adapter names the RecyclerView's own property, so the
                // activity's adapter has to be reached through the qualified this.
                adapter = this@XfcVerifyActListActivity.adapter
            }
            //xfcId.
            xfcId = intent.getIntExtra(
                "xfcId",
                -1
            )
            //load data.
            loadVerifyList(true)
        }
        //observer.
        viewModel.loadingState.observe(this, Observer(XfcVerifyActListCallback(this, 0)))
        // These observers are registered after the first request is made; LiveData still delivers
        // the latest value once the activity is started.
        viewModel.activityList.observe(this, Observer(XfcVerifyActListCallback(this, 1)))
    }

    private fun loadVerifyList(isLoadMore:Boolean){
        // With the -1 default from a missing extra, or an id of 0, no request is made.
        if(xfcId>DEFAULT_ID){
            viewModel.loadVerifyActList(xfcId, isLoadMore)
        }
    }

    override fun onRefresh() {
        loadVerifyList(false)
    }

    companion object{
        const val DEFAULT_ID = 0
    }

}
