/*
 * Shows the user's own avatar frames in a three-column grid with pull-to-refresh, paged load-more
 * and a button to wear or remove a frame. onCreateView builds the view binding. onViewCreated
 * wires the list, refresh layout, empty image and wear button, starts the first fetch on
 * PendantViewModel and observes its LiveData. Each wearData result either replaces the list and
 * clears the selection (page 1 or less) or appends a page, then goes to handleResult, and hasMore
 * sets load-more. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! access must fall in that span.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.PendantAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.LineItemBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadStateViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PendantViewModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.SpaceItemDecoration
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

/**
 * The fragment is its own refresh listener, so pull-to-refresh lands in onRefresh below.
 */
class AvatarMyFrameFragment : Hilt_AvatarMyFrameFragment(), SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Set in onCreateView and nulled in onDestroyView; each binding!! below throws if it runs
     * outside that span.
     */
    var binding: LineItemBinding? = null
    /**
     * Load-more listener handed to the adapter in onViewCreated; it receives this fragment as its
     * only argument.
     */
    private val listener = AvatarMyFrameListener(this)
    /**
     * Scoped to this fragment through viewModels, so its page counter and data belong to this
     * screen alone.
     */
    val viewModel: PendantViewModel by viewModels()
    /**
     * The adapter is built on the first read of pendantAdapter and lives in the fragment, so it
     * outlasts a recreated view.
     */
    private val pendantAdapterLazy = lazy {
        // No frame selected; expired frames are drawn in grey (saturation 0), the others as they are.
        PendantAdapter(LayoutResIds.me_avatar_my_pendant_item).apply {
            selectedPosition = -1
            normalColorFilter = android.graphics.ColorMatrixColorFilter(android.graphics.ColorMatrix().apply { setSaturation(1f) })
            expiredColorFilter = android.graphics.ColorMatrixColorFilter(android.graphics.ColorMatrix().apply { setSaturation(0f) })
        }
    }
    val pendantAdapter: PendantAdapter
        get() = pendantAdapterLazy.value as PendantAdapter
    
    /**
     * Reset to null together with selectedPosition on each fresh load, so it does not outlive the
     * list it came from.
     */
    var selectedPendant: PendantModel.Data.PendantItem? = null
    
    /**
     * Activity-scoped, so the isLoading value set in onRefresh is seen by the host activity and
     * anything else sharing it.
     */
    val refreshViewModel: LoadStateViewModel by activityViewModels()
    
    // 1 shows the remove button, any other state the wear button
    fun updateWearButton(state: Int) {
        // Reads binding!!, so calling this after onDestroyView throws.
        val wearTextView = binding!!.fifthView as CommonTextView
        if (1 == state) {
            wearTextView.text = getString(StringResourceIds.str_txt_remove)
            wearTextView.setTextColor(ResourcesCompat.getColor(resources, CommonUiColors.wearRemoveBtTextColor, null))
            wearTextView.setBackgroundResource(DrawableResources.ware_layer_shape_bg_remove)
        } else {
            wearTextView.text = getString(StringResourceIds.str_txt_wear)
            wearTextView.setTextColor(ResourcesCompat.getColor(resources, CommonUiColors.wearingBtTextColor, null))
            wearTextView.setBackgroundResource(DrawableResources.ware_layer_shape_bg_wear)
        }
    }
    
    /**
     * The five required children are looked up one after another, and the first missing ID ends
     * the search. For example, with no recyclerView the exception below names recyclerView, even
     * if later views are also absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root itself.
        val root = inflater.inflate(LayoutResIds.me_fragment_my_pendant, null, false)
        val missingId: Int
        val firstView = ViewBindings.findChildViewById<View>(root, ViewIds.emptyImageView) as ImageView?
        if (firstView != null) {
            val secondView = ViewBindings.findChildViewById<View>(root, ViewIds.loadingView) as CommonLoadingView?
            if (secondView != null) {
                val thirdView = ViewBindings.findChildViewById<View>(root, ViewIds.recyclerView) as RecyclerView?
                if (thirdView != null) {
                    val fourthView = ViewBindings.findChildViewById<View>(root, ViewIds.swipeRefreshLayout) as SwipeRefreshLayout?
                    if (fourthView != null) {
                        val fifthView = ViewBindings.findChildViewById<View>(root, ViewIds.wearTextView) as CommonTextView?
                        if (fifthView != null) {
                            val rootView = root as ConstraintLayout
                            binding = LineItemBinding(
                                rootView, firstView, secondView, thirdView, fourthView, fifthView, 4
                            )
                            return rootView
                        }
                        missingId = ViewIds.wearTextView
                    } else {
                        missingId = ViewIds.swipeRefreshLayout
                    }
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
    
    /**
     * The adapter and listeners are in place before fetchPendants(true) runs. Observers are bound
     * to viewLifecycleOwner, so they stop when the view, and with it the binding, is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listBinding = this.binding!!
        // Three frames per row, with 7 dp spacing added by the decoration below.
        val manager = GridLayoutManager(context, 3)
        val recyclerView = listBinding.thirdView as RecyclerView
        recyclerView.apply {
            layoutManager = manager
            addItemDecoration(SpaceItemDecoration(7.0f.dpToPx(), 0))
            pendantAdapter.loadMoreModule.setOnLoadMoreListener(listener)
            adapter = pendantAdapter
        }
        (listBinding.fourthView as SwipeRefreshLayout).apply {
            setOnRefreshListener(this@AvatarMyFrameFragment)
            applyRefreshColors()
        }
        // A zero change duration makes item updates, such as a new selected position, redraw at
        // once without the change animation.
        recyclerView.itemAnimator?.changeDuration = 0L
        val clickBinding = this.binding!!
        val emptyImageView = clickBinding.firstView as ImageView
        emptyImageView.setOnClickListener(AvatarFrameClickListener(this, 0))
        (clickBinding.fifthView as CommonTextView).setOnClickListener(AvatarFrameClickListener(this, 1))
        pendantAdapter.setOnItemClickListener(AvatarMyFrameListener(this))
        // A tap announces the refresh, resets to page 1, fetches with true and puts the button in
        // its wear state, since 2 is not 1.
        emptyImageView.setOnClickListener {
            (clickBinding.firstView as ImageView).announceForAccessibility(requireContext().getString(StringResourceIds.str_des_refreshing))
            viewModel.page = 1
            viewModel.fetchPendants(true)
            updateWearButton(2)
        }
        // First load. True is passed here and on the empty-image tap, while pull-to-refresh passes
        // false.
        viewModel.fetchPendants(true)
        val observedBinding = this.binding!!
        // The Boolean drives the loading view: true shows it, false hides it with GONE so it takes
        // no space.
        viewModel.pendantData.observe(
            viewLifecycleOwner,
            FunctionObserver(5, { (observedBinding.secondView as CommonLoadingView).visibility = if (it as Boolean) View.VISIBLE else View.GONE })
        )
        viewModel.wearData.observe(viewLifecycleOwner, FunctionObserver(5, {
            val model = it as PendantModel
            val refreshLayout = observedBinding.fourthView as SwipeRefreshLayout
            // Refreshing is cleared only when it is on, which avoids resetting an idle layout.
            if (refreshLayout.isRefreshing) {
                refreshLayout.isRefreshing = false
            }
            (binding!!.fourthView as View).announceForAccessibility(requireContext().getString(StringResourceIds.str_des_refresh_complete))
            val list = model.data?.list
            // Page 1 or less is a fresh load: the selection is reset and the list replaced.
            if (viewModel.page <= 1) {
                selectedPendant = null
                pendantAdapter.selectedPosition = -1
                val emptyView = observedBinding.firstView as ImageView
                // Example: page 1 with an empty list hides the refresh layout and shows the empty
                // image. setList is skipped, so the adapter keeps whatever it held before.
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
            // hasMore is read only after handleResult(model) has run on this result.
            viewModel.handleResult(model)
            pendantAdapter.loadMoreModule.isEnableLoadMore = viewModel.hasMore
        }))
        // Remove and wear results go to the same handler type, told apart by its second argument:
        // 1 for removeData and 0 for wearState.
        viewModel.removeData.observe(viewLifecycleOwner, FunctionObserver(5, AvatarFrameResultHandler(this, 1)))
        viewModel.wearState.observe(viewLifecycleOwner, FunctionObserver(5, AvatarFrameResultHandler(this, 0)))
    }
    
    /**
     * Pull-to-refresh resets to page 1 and fetches with false, unlike the first load. It also
     * returns the button to wear and marks loading on the shared activity model.
     */
    override fun onRefresh() {
        binding!!.apply {
            (fourthView as SwipeRefreshLayout).announceForAccessibility(
                requireContext().getString(StringResourceIds.str_des_refreshing)
            )
        }
        viewModel.page = 1
        viewModel.fetchPendants(false)
        updateWearButton(2)
        refreshViewModel.isLoading.value = true
    }
    
    /**
     * Drops the binding so the fragment, which can outlive its view, does not hold the destroyed
     * view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
