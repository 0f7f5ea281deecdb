/*
 * Shows a grid of nickname pendants that the user can pick and save. The binding is built by hand
 * from a layout and fails at once if any required view is missing, and the grid's column count
 * comes from the screen width. ForumListViewModel2 supplies pendants through forumsLiveData and
 * signals the end of each load through loadMoreLiveData, where the refresh spinner and the
 * adapter's load-more state are settled. HomeViewModel's profile, the status LiveData and item
 * clicks are routed to EditNickPendantHandler with tags 0 to 3. Pull-to-refresh resets paging
 * before it reloads, while load-more calls the same refresh().
 */
package com.mi.global.bbslib.me.ui

import app.adapter.NickPendantAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonbiz.model.param.NickPendantParam
import com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonui.GridSpacingItemDecoration
import com.mi.global.bbslib.commonui.StringResourceIds
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListPageBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar

@AndroidEntryPoint
@Route(path = "/me/editNickPendant")
class EditNickPendantActivity : Hilt_EditNickPendantActivity(), SwipeRefreshLayout.OnRefreshListener {

    override fun initCurrentPage(): String = "nickname_pendant"
    /**
     * Each required lookup throws with the view's resource name if the id is absent, so a layout
     * mismatch fails at first access in onCreate.
     */
    val binding: ListPageBinding by lazy {
        val root = layoutInflater.inflate(LayoutResIds.me_activity_edit_nick_pendant, null, false)
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // clPreview and loadingView are required but not passed to the binding.
        required<ConstraintLayout>(ViewIds.clPreview)
        val emptyImageView = required<ImageView>(ViewIds.emptyImageView)
        val ivPendant = required<AppCompatImageView>(ViewIds.ivPendant)
        required<CommonLoadingView>(ViewIds.loadingView)
        ListPageBinding(root as ConstraintLayout, emptyImageView, ivPendant, required<RecyclerView>(ViewIds.rvEmojiGrid),
            required<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout), required<CommonTitleBar>(ViewIds.titleBar),
            required<TextView>(ViewIds.tvHint), required<CommonTextView>(ViewIds.tvPreview))
    }
    val adapter by lazy { NickPendantAdapter(com.mi.global.bbslib.me.R.layout.me_item_nick_pendant) }
    val viewModel: ForumListViewModel2 by viewModels()
    val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Load-more calls refresh() with page and hasMore left as they are; only onRefresh resets
     * them.
     */
    val loadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore() {
            viewModel.refresh()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both loads start before the observers below are registered; a LiveData observer still
        // receives any value already set once the activity is started.
        homeViewModel.loadData()
        viewModel.refresh()
        binding.apply {
            titleBar.setLeftTitle(getString(StringResourceIds.str_edit_pendant))
            titleBar.setSubmitButton(StringResourceIds.str_edit_save) {
                // Saving does nothing until statusLiveData holds a value, and it saves that
                // value's pendantId.
                viewModel.statusLiveData.value?.let { viewModel.saveSelect(NickPendantParam(it.pendantId)) }
            }
            val w = dpToPx(70, this@EditNickPendantActivity)
            val h = dpToPx(8, this@EditNickPendantActivity)
            val margins = dpToPx(16, this@EditNickPendantActivity)
            val availableWidth = resources.displayMetrics.widthPixels - (2 * margins)
            // Fits n cells of width w with n - 1 gaps of h, so n = (available + h) / (w + h). If
            // dpToPx gives 210, 24 and 48 on a 1080 px screen, available is 984 and (984 + 24) /
            // 234 gives 4 columns.
            val spanCount = (availableWidth.coerceAtLeast(0) + h) / (w + h)
            // At least one column, so a very narrow screen still gets a valid GridLayoutManager.
            val count = spanCount.coerceAtLeast(1)
            adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
            refreshLayout.setOnRefreshListener(this@EditNickPendantActivity)
            refreshLayout.applyRefreshColors()
            recyclerView.apply {
                adapter = this@EditNickPendantActivity.adapter
                layoutManager = GridLayoutManager(this@EditNickPendantActivity, count)
                addItemDecoration(GridSpacingItemDecoration(count, h, 0))
                setHasFixedSize(true)
            }
            // A change duration of 0 makes changed items redraw at once, without the cross-fade.
            recyclerView.itemAnimator?.changeDuration = 0
            homeViewModel.profileData.observe(this@EditNickPendantActivity) {
                // Redraws every item whenever the profile arrives, then hands the profile to
                // handler 0.
                adapter.notifyDataSetChanged()
                EditNickPendantHandler(this@EditNickPendantActivity, 0)(it)
            }
            viewModel.forumsLiveData.observe(this@EditNickPendantActivity) { list ->
                adapter.setList(list)
            }

            viewModel.statusView.observe(this@EditNickPendantActivity, ObserverAdapter(1, EditNickPendantHandler(this@EditNickPendantActivity, 1)))
            viewModel.statusLiveData.observe(this@EditNickPendantActivity, ObserverAdapter(2, EditNickPendantHandler(this@EditNickPendantActivity, 2)))
            adapter.onItemClick = { EditNickPendantHandler(this@EditNickPendantActivity, 3)(it) }
            viewModel.loadMoreLiveData.observe(this@EditNickPendantActivity) {
                refreshLayout.isRefreshing = false
                // Shows the empty-state image only when the adapter holds no pendant.
                imageView.isVisible = adapter.data.isEmpty()
                // The page's end stops the adapter's load-more (it asked for the same page again for ever).
                if (viewModel.hasMore) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun onRefresh() {
        // Gives screen-reader users spoken feedback, since the spinner alone is only visual.
        binding.refreshLayout.announceForAccessibility(getString(StringResourceIds.str_des_refreshing))
        // page and hasMore are reset before refresh(), unlike the load-more path, which calls
        // refresh() with them unchanged.
        viewModel.page = 1
        viewModel.hasMore = true
        viewModel.refresh()
    }

}
