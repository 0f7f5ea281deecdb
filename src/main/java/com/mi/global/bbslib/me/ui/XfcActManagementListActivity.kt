/*
 * Lists the user's managed club activities with pull-to-refresh, paging and per-row delete, and
 * opens the editor to create or edit one. Both editor launches use REQ_CODE_CREATE_ACT. A returned
 * "activityInfo" is merged into the list in place by activityId, and the list is reloaded only
 * when none comes back. Paging state lives in listViewModel.currentPage: a refresh or delete
 * resets it to 1, and the list observer advances it after a full page. The observer also ends or
 * fails load-more as results come in.
 */
package com.mi.global.bbslib.me.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.model.XfcActManagementListModel
import com.mi.global.bbslib.commonbiz.extentions.dp
import com.mi.global.bbslib.commonbiz.viewmodel.TopicListViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.XfcManagementListBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@AndroidEntryPoint
@Route(path = "/xfc/xfcActManagementList")
class XfcActManagementListActivity: Hilt_XfcActManagementListActivity(), SwipeRefreshLayout.OnRefreshListener {
    private val listAdapter by lazy {
        ActManagementAdapter()
    }
    val binding by lazy { XfcManagementListBinding.inflate(layoutInflater) }
    val listViewModel by viewModels<TopicListViewModel>()
    /**
     * Sizes the add button square. The app width less 50, or less nothing in landscape, is
     * converted with dp, so an app width of 360 in portrait gives 310 through dp.
     */
    private val placeholderSize by lazy {
        (CuTheme.appWidth - if (ScreenUtils.isLandscape()) 0 else 50).toFloat().dp.toInt()
    }
    /**
     * Load-more passes true to requestXfcActList, as the first load does, while refresh and delete
     * pass false.
     */
    private val loadMoreListener: () -> Unit = {
        listViewModel.requestXfcActList(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_CREATE_ACT) {
                val savedAct = data?.getParcelableExtra<XfcActManagementListModel.XfcActivity>("activityInfo")
                if (savedAct != null) {
                    // An activityId match means the editor saved an existing row, and a miss means
                    // a newly created activity.
                    val pos = listAdapter.data.indexOfFirst {
                        it.activityId == savedAct.activityId
                    }
                    if (pos < 0) {
                        listAdapter.addData(0, savedAct)
                    } else {
                        listAdapter.setData(pos, savedAct)
                    }
                    // The saved row is scrolled to: a new one inserted at 0 goes in above the rows
                    // shown, out of sight until the list is at its top.
                    val targetPos = if (pos < 0) 0 else pos
                    binding.recyclerView.post {
                        binding.recyclerView.scrollToPosition(targetPos)
                    }
                } else {
                    // A successful result with no activity is handled by reloading from page 1.
                    onRefresh()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            titleBar.apply {
                setLeftTitle(getString(R.string.str_activity_management_title))
            }
            val color = getSwipeRefreshColorRes()
            swipeRefreshLayout.apply {
                setColorSchemeResources(*color)
                setOnRefreshListener(this@XfcActManagementListActivity)
            }
            addActButton.apply {
                layoutParams.width = placeholderSize
                layoutParams.height = placeholderSize
                setLineSpacing(0f, 0.9f)
                setOnClickListener {
                    ARouter.getInstance().build("/xfc/xfcActEdit")
                        .navigation(this@XfcActManagementListActivity, REQ_CODE_CREATE_ACT)
                }
                AccessibilityUtils.setButtonRole(this)
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@XfcActManagementListActivity)
                adapter = listAdapter
            }

            val emptyView = CommonEmptyView(this@XfcActManagementListActivity)
            // The adapter shows this view only when its list is empty.
            emptyView.setImageAndText(R.drawable.cu_bg_no_threads, " ")
            listAdapter.setEmptyView(emptyView)

            listAdapter.apply {
                loadMoreModule.setOnLoadMoreListener(loadMoreListener)
                // A row opens its event in the editor, filled from the server; the saved event
                // comes back as a new one does and replaces its row.
                adapterCallback = { id ->
                    ARouter.getInstance().build("/xfc/xfcActEdit").withLong("activityId", id)
                        .navigation(this@XfcActManagementListActivity, REQ_CODE_CREATE_ACT)
                }
                // Deleting looks the row up by position and ignores a stale index. The list is
                // reloaded from page 1 once deleteActLiveData reports success.
                actListener = { pos ->
                    val model = this@apply.data.getOrNull(pos)
                    model?.let {
                        listViewModel.removeActivity(it)
                    }
                }
            }
        }

        listViewModel.requestXfcActList(true)
        // Every result first stops the refresh spinner and re-arms load-more, whether it succeeded
        // or failed.
        listViewModel.loadXfcActListLiveData.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            listAdapter.loadMoreModule.isEnableLoadMore = true
            listAdapter.loadMoreModule.loadMoreComplete()
            it.onSuccess { data ->
                listViewModel.refreshComplete()
                // Page 1 replaces the whole list. Later pages are appended, and a page with fewer
                // than 10 items ends load-more. For example, 7 items end paging, while 10 items
                // advance currentPage by one.
                if (listViewModel.currentPage == 1) {
                    listAdapter.setNewInstance(data.activities)
                } else {
                    if (data.activities.isNullOrEmpty() || data.activities.size < 10) {
                        listAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        listViewModel.currentPage++
                    }
                    listAdapter.addData(data.activities)
                }
            }.onFailure {
                // A failed load lets the view model roll back its page, and marks load-more failed
                // so it can be retried.
                listViewModel.revertPage()
                listAdapter.loadMoreModule.loadMoreFail()
                toast(it.showError() ?: getString(R.string.str_error_tip))
            }
        }

        listViewModel.deleteActLiveData.observe(this) {
            hideLoadingDialog()
            it.onSuccess {
                toast(getString(R.string.str_removed_successful))
                // After a delete the list is refetched from page 1 so that later pages stay
                // aligned.
                listViewModel.currentPage = 1
                listViewModel.requestXfcActList(false)
            }.onFailure { ex ->
                toast(ex.showError() ?: getString(R.string.str_delete_failed_tip))
            }
        }
    }

    /**
     * Swipe refresh restarts paging at page 1, and the observer then replaces the list.
     */
    override fun onRefresh() {
        listViewModel.currentPage = 1
        listViewModel.requestXfcActList(false)
    }

    companion object {
        /**
         * One request code covers both create and edit. onActivityResult tells them apart by
         * whether the returned activityId is already in the list.
         */
        const val REQ_CODE_CREATE_ACT = 1000
    }
}
