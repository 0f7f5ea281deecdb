/*
 * Shows a grid of avatar frames, three per row, with pull-to-refresh and paged load-more but
 * without a selection or wear button. onCreateView builds a LoadingListBinding, and onViewCreated
 * wires the list and refresh layout. It then registers observers on viewLifecycleOwner and only
 * after that calls refreshPendants(true). Results from pendantListData replace the list on page 1
 * or less and are appended otherwise, then handleResult runs and hasMore switches load-more. The
 * binding is valid only from onCreateView to onDestroyView.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.model.PendantModel
import app.adapter.SimplePendantAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.viewmodel.LoadStateViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PendantViewModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.SpaceItemDecoration
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.databinding.LoadingListBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

class AvatarSquareFrameFragment : Hilt_AvatarSquareFrameFragment(), SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: LoadingListBinding? = null
    /**
     * Inside this lambda, this is the fragment. The next page is requested only while hasMore is
     * true, so reaching the end after the last page does nothing.
     */
    private val listener = OnLoadMoreListener {
        val fragment = this
        if (fragment.viewModel.hasMore) {
            fragment.viewModel.refreshPendants(false)
        }
    }
    /**
     * Fragment-scoped; its page is reset to 1 by refresh and by the empty-image tap.
     */
    val viewModel: PendantViewModel by viewModels()
    /**
     * Created on the first read of pendantAdapter in onViewCreated and kept for the fragment's
     * life.
     */
    private val pendantAdapterLazy = lazy { SimplePendantAdapter(LayoutResIds.me_avatar_square_pendant_item) }
    val pendantAdapter: SimplePendantAdapter
        get() = pendantAdapterLazy.value as SimplePendantAdapter
    /**
     * Shared with the host activity through activityViewModels.
     */
    private val refreshViewModel: LoadStateViewModel by activityViewModels()
    
    /**
     * Four children are checked in order, and the first one missing is named in the
     * NullPointerException thrown at the end.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutResIds.me_fragment_pendant, null, false)
        val missingId: Int
        val emptyImageView = ViewBindings.findChildViewById<View>(root, ViewIds.emptyImageView) as ImageView?
        if (emptyImageView != null) {
            val loadingView = ViewBindings.findChildViewById<View>(root, ViewIds.loadingView) as CommonLoadingView?
            if (loadingView != null) {
                val recyclerView = ViewBindings.findChildViewById<View>(root, ViewIds.recyclerView) as RecyclerView?
                if (recyclerView != null) {
                    val refreshLayout = ViewBindings.findChildViewById<View>(root, ViewIds.swipeRefreshLayout) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        val rootLayout = root as ConstraintLayout
                        binding = LoadingListBinding(
                            rootLayout, emptyImageView, loadingView, recyclerView, refreshLayout, 0
                        )
                        return rootLayout
                    }
                    missingId = ViewIds.swipeRefreshLayout
                } else {
                    missingId = ViewIds.recyclerView
                }
            } else {
                missingId = ViewIds.loadingView
            }
        } else {
            missingId = ViewIds.emptyImageView
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listBinding = this.binding!!
        // Three items per row, 7 dp apart.
        val manager = GridLayoutManager(context, 3)
        listBinding.recyclerView.apply {
            layoutManager = manager
            addItemDecoration(SpaceItemDecoration(7.0f.dpToPx(), 0))
            pendantAdapter.loadMoreModule.setOnLoadMoreListener(listener)
            adapter = pendantAdapter
        }
        listBinding.refreshLayout.apply {
            setOnRefreshListener(this@AvatarSquareFrameFragment)
            applyRefreshColors()
        }
        val observedBinding = this.binding!!
        // True shows the loading view, false hides it.
        viewModel.pendantData.observe(viewLifecycleOwner, FunctionObserver(6, { observedBinding.loadingView.visibility = if (it as Boolean) View.VISIBLE else View.GONE }))
        viewModel.pendantListData.observe(
            viewLifecycleOwner,
            FunctionObserver(6, {
                val model = it as PendantModel
                val refreshLayout = observedBinding.refreshLayout
                // This stops the refresh spinner when any result arrives, whether it came from
                // refresh or load-more.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                val list = model.data?.list
                // A page of 1 or less replaces the list; later pages are appended.
                if (viewModel.page <= 1) {
                    val emptyView = observedBinding.imageView
                    // An empty first page hides the list and shows the empty image. The adapter is
                    // not cleared, so it still holds earlier items.
                    if (list.isNullOrEmpty()) {
                        refreshLayout.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        refreshLayout.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        pendantAdapter.setList(list)
                    }
                } else if (list != null) {
                    pendantAdapter.loadMoreModule.loadMoreComplete()
                    pendantAdapter.addData(list)
                }
                // hasMore is read only after handleResult has seen this result.
                viewModel.handleResult(model)
                pendantAdapter.loadMoreModule.isEnableLoadMore = viewModel.hasMore
            })
        )
        observedBinding.imageView.setOnClickListener {
            // Back to the first page before reloading.
            viewModel.page = 1
            viewModel.refreshPendants(false)
        }
        // Initial load, called after the observers are registered. True is passed only here, while
        // refresh, the empty-image tap and load-more pass false.
        viewModel.refreshPendants(true)
    }
    
    /**
     * Goes back to page 1, reloads and flags loading on the shared activity model.
     */
    override fun onRefresh() {
        viewModel.page = 1
        viewModel.refreshPendants(false)
        refreshViewModel.isLoading.value = true
    }
    
    /**
     * Nulls the binding, since the view can be destroyed while the fragment lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
