/*
 * Shows the club management list from XfcManagementViewModel on one unpaged, pull-to-refresh
 * screen. onCreate reads "isCanManagement", sets up the refresh layout, list and empty view, and
 * observes loadingState for the loading dialog. It also observes listResult, which sends non-null
 * data to XfcManagementResultHandler(this, 1) and stops the spinner on null. Only after that does
 * it call loadList. Pull-to-refresh and every return through onRestart call refreshList.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.XfcManagementListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.XfcManagementViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.loadList
import com.mi.global.bbslib.commonbiz.viewmodel.refreshList
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds

@Route(path = "/me/xfcManagementList")
class XfcManagementListActivity : Hilt_XfcManagementListActivity(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies this screen's page name to the base class.
     */
    override fun initCurrentPage(): String {
        return "me_xfcmanagement"
    }

    /**
     * The cast fails with ClassCastException on first access if the binder returns another type;
     * the adapter below behaves the same way.
     */
    val binding by lazy { XfcManagementListBinder(this, 0)() as XfcManagementListBinding }

    /**
     * Read from the "isCanManagement" extra and false when absent; a manager's list starts with the
     * "Activity management" row.
     */
    var canManagement: Boolean = false

    val adapter by lazy { XfcManagementListBinder(this, 1)() as ManagementBoardAdapter }

    private val viewModel by viewModels<XfcManagementViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set before loadList is called at the end of onCreate, so the value is in place before
        // any result is handled.
        canManagement = intent.getBooleanExtra("isCanManagement", false)
        binding.titleBar.setLeftTitle(getString(StringResourceIds.str_xfc_management))
        val swipeRefreshColors = getSwipeRefreshColorRes()
        binding.refreshLayout.setColorSchemeResources(*swipeRefreshColors)
        binding.refreshLayout.setOnRefreshListener(this)

        val layoutManager = LinearLayoutManager(this)
        binding.xfcManagementList.layoutManager = layoutManager
        val emptyView = CommonEmptyView(this).apply {
            setImageAndText(
                DrawableResources.cu_bg_no_threads,
                getString(StringResourceIds.str_no_membership_application)
            )
        }
        adapter.setEmptyView(emptyView)
        binding.xfcManagementList.adapter = adapter

        viewModel.loadingState.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // The whole list is replaced each time (this screen has no paging), under the manager's
        // "Activity management" row.
        viewModel.listResult.observe(this) { data ->
            if (data != null) XfcManagementResultHandler(this, 1)(data) else binding.refreshLayout.isRefreshing = false
        }

        // The first load starts only after both observers are attached.
        viewModel.loadList()
    }

    override fun onRefresh() {
        viewModel.refreshList()
    }

    /**
     * Reloads whenever the screen comes back from the stopped state, so changes made while it was
     * hidden show up.
     */
    override fun onRestart() {
        super.onRestart()
        onRefresh()
    }

}
