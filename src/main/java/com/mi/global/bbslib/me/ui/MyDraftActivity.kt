/*
 * Shows the user's drafts in pages fetched by a cursor, with pull-to-refresh, delete and a reload
 * after the publish screen returns. The cursor and hasMore on DraftViewModel are the shared paging
 * state. An empty cursor marks the first page, the draftList observer moves the cursor on, and
 * load-more passes it back. Refresh resets both before loading, so the next page replaces the
 * rows. A delete's callback is parked on the view model and run when deleteRes emits.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.DraftListAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.extentions.initRefreshStyle
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import com.mi.global.bbslib.commonbiz.viewmodel.DraftViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.ThreadPublishResultContract
import databinding.MyDraftBinding

@Route(path = "/me/draft")
class MyDraftActivity : Hilt_MyDraftActivity(), SwipeRefreshLayout.OnRefreshListener {

    val binding by lazy { MyDraftBinding.inflate(layoutInflater) }
    val viewModel: DraftViewModel by viewModels()

    val adapter: DraftListAdapter by lazy { DraftListAdapter(this) }

    private val loadMoreListener = OnLoadMoreListener {
        loadDrafts(viewModel.cursor, false)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. Any result reloads the list from the first page.
     */
    val startActivityLauncher = registerForActivityResult(
        ThreadPublishResultContract(this, 2)
    ) {
        onRefresh()
    }

    /**
     * The view model holds one callback slot, so a later delete replaces the earlier callback
     * before its result arrives.
     */
    fun deleteDraft(id: Long, callback: () -> Unit) {
        viewModel.deleteCallback = callback
        viewModel.deleteDraft(id)
    }

    fun loadDrafts(after: String, isFirst: Boolean) {
        viewModel.loadDraftList(after, isFirst)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        val customView = CommonEmptyView(this)
        customView.setImageAndText(
            DrawableResources.cu_bg_no_threads,
            StringResourceIds.str_no_drafts
        )
        adapter.setEmptyView(customView)
        binding.apply {
            title.setLeftTitle(resources.getString(StringResourceIds.str_total_draft))
            with(regresh) {
                initRefreshStyle()
                setOnRefreshListener(this@MyDraftActivity)
            }
            val layoutManager = LinearLayoutManager(this@MyDraftActivity)
            rv.layoutManager = layoutManager
            rv.adapter = this@MyDraftActivity.adapter
            RecyclerSpacingDecorations.addSpacingDecoration(rv, 7, 0f, 7f)
        }


        // An emission of the draft count also stops the refresh spinner.
        viewModel.draftTaskCount.observe(this) {
            binding.regresh.isRefreshing = false
        }
        viewModel.deleteRes.observe(this) {
            viewModel.deleteCallback?.invoke()
        }
        viewModel.loadingState.observe(this) {
            binding.regresh.isRefreshing = false
        }
        viewModel.loadMoreChange.observe(this) {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // A page of drafts (MyDraftHandler's list kind): an empty cursor means the first page,
        // which replaces the rows; a later one is added while a load-more runs. Only the kinds the
        // list shows are kept. Paging goes on while a page brings records and a new cursor.
        viewModel.draftList.observe(this) { page ->
            val records = page.data?.records.orEmpty().filter { it.announce_type in adapter.specialTypes }
            // With a non-empty cursor and no load-more running, the page is not added to the list,
            // though the paging state below is still updated.
            if (viewModel.cursor.isEmpty()) {
                adapter.setList(records.map { adapter.wrapItem(it) })
            } else if (adapter.loadMoreModule.isLoading) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.addData(records.map { adapter.wrapItem(it) })
            }
            val after = page.data?.after
            // hasMore is judged on the unfiltered records. With cursor "" and a page bringing
            // records and after "abc", hasMore is true and the cursor becomes "abc". A later page
            // that brings "abc" again, or no records, ends paging.
            viewModel.hasMore = !page.data?.records.isNullOrEmpty() && !after.isNullOrEmpty() && after != viewModel.cursor
            // after is non-empty whenever hasMore is true, so the assertion holds.
            if (viewModel.hasMore) viewModel.cursor = after!!
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMore
            if (binding.regresh.isRefreshing) binding.regresh.isRefreshing = false
        }
        // The first load starts from the empty cursor.
        loadDrafts("", true)
    }


    override fun onRefresh() {
        // Both are reset before the request so the answer is treated as a first page and replaces
        // the rows.
        viewModel.hasMore = true
        viewModel.cursor = ""
        loadDrafts("", false)
    }

}
