/*
 * Shows a paged list of activities in a RecyclerView with pull-to-refresh and load-more.
 * onCreateView binds the layout's views by hand. onViewCreated wires the adapter, starts loading
 * page 1 and observes the activity view model. Its activityList either replaces the list on page 1
 * or appends to it, and hasMore decides whether load-more stays open. Like results from the action
 * view model update the matching item's liked flag and count. An activity-scoped renovation event
 * triggers the same reload as a swipe.
 */
package com.mi.global.bbslib.discover.ui

import app.discover.list.ActivityListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.postdetail.vm.ActivityViewModel
import com.mi.global.bbslib.postdetail.vm.LoadActivityListCoroutine
import dagger.hilt.android.AndroidEntryPoint
import com.mi.global.bbslib.commonbiz.LayoutIds
import app.res.ids.ViewIds
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import headlinebinding.HeadlinesFragmentBinding

@AndroidEntryPoint
class ActivityMainFragment : Hilt_ActivityMainFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    private val postDetailViewModel: ActivityViewModel by viewModels()
    private val commonViewModel: PostActionViewModel by viewModels()
    /**
     * Created on first use in onViewCreated and held by the fragment, so the same adapter and its
     * items are reattached when the view is made again.
     */
    private val adapterLazy = lazy {
        ActivityListAdapter()
    }
    private val adapter: ActivityListAdapter
        get() {
            return adapterLazy.value
        }

    private var lastRefreshTime = -1L
    /**
     * Scoped to the host activity, so it is the same instance for every fragment of that activity
     * that asks for it this way.
     */
    private val sharedViewModel: RenovationEventViewModel by activityViewModels()
    private val helperLazy: Lazy<CommonEmptyView> = lazy {
        CommonEmptyView(requireContext()).apply { setImageAndText(DrawableResources.cu_bg_empty_data, StringResourceIds.str_no_items_here) }
    }
    private val loadMoreListener = ActivityListListener(this)

    private var binding: HeadlinesFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(LayoutIds.act_fragment_main, container, false)
        // Binds the child views by hand; the first missing one is reported by its resource name.
        var viewId = ViewIds.actRecyclerView
        val recyclerView = ViewBindings.findChildViewById<View>(v, viewId) as RecyclerView?
        if (recyclerView != null) {
            viewId = ViewIds.actSwipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<View>(v, viewId) as SwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                viewId = ViewIds.loadingView
                val loadingView = ViewBindings.findChildViewById<View>(v, viewId) as CommonLoadingView?
                if (loadingView != null) {
                    // Assumes the layout's root is a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val root = v as ConstraintLayout
                    binding = HeadlinesFragmentBinding(
                        root,
                        recyclerView,
                        swipeRefreshLayout,
                        loadingView
                    )
                    return root
                }
            }
        }
        // Example: if the recycler view is found but no swipe layout is found, viewId is still
        // actSwipeRefreshLayout when this throws.
        throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(viewId)
        )
    }

    override fun onThemeChanged(isDark: Boolean) {
        super.onThemeChanged(isDark)
        // Reapplies the refresh spinner colours so that they follow the new theme.
        binding!!.swipeRefreshLayout.applyRefreshColors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let { b ->
            val swipeRefreshLayout = b.swipeRefreshLayout
            swipeRefreshLayout.applyRefreshColors()
            swipeRefreshLayout.setOnRefreshListener(this)

            val layoutManager = LinearLayoutManager(context)
            val recyclerView = b.recyclerView
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
            adapter.setOnItemClickListener(ActivityListListener(this))
            adapter.setOnItemChildClickListener(ActivityListListener(this))

            // Resets to page 1 with hasMore false before loading, so the first result reaching the
            // observer below replaces the list instead of appending to it.
            postDetailViewModel.let { viewModel ->
                viewModel.activityPage = 1
                viewModel.hasMore = false
                viewModel.launchWithLoading(LoadActivityListCoroutine(viewModel, null))

                // Only the end of loading matters here: any finished load stops the swipe spinner,
                // while loading true leaves it unchanged.
                viewModel.loading.observe(viewLifecycleOwner, Observer {
                    if (!it) b.swipeRefreshLayout.isRefreshing = false
                })

                viewModel.activityList.observe(viewLifecycleOwner, Observer { data ->
                    if (viewModel.activityPage == 1) {
                        adapter.setNewInstance(ArrayList(data.map {
                            AcAdapterItem(
                                it._id,
                                it.title,
                                it.subtitle,
                                it.banner_uri,
                                it.start_time,
                                it.end_time
                            )
                        }))
                    } else {
                        adapter.addData(data.map {
                            AcAdapterItem(
                                it._id,
                                it.title,
                                it.subtitle,
                                it.banner_uri,
                                it.start_time,
                                it.end_time
                            )
                        })
                    }

                    // hasMore true closes this load-more round and leaves the next one open. False
                    // marks the list as ended, so no further page is requested.
                    if (viewModel.hasMore) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                })
            }

            commonViewModel.actionResult.observe(viewLifecycleOwner, Observer {
                when (it.subRequestCode) {
                    // Only like results are handled. The item is matched by activity id, and a
                    // result of 1 means liked. Example: likedCnt 5 becomes 6 for result 1 and 4
                    // for any other result. An id that is not in the list changes nothing.
                    SUB_CODE_LIKE -> {
                        adapter.data.find { item ->
                            item.activityId == it.id
                        }?.let { activityItem ->
                            activityItem.liked = it.result == 1
                            if (activityItem.liked) {
                                activityItem.likedCnt++
                            } else {
                                activityItem.likedCnt--
                            }

                            // Redraws the whole list, because the changed item's position is not
                            // tracked here.
                            adapter.notifyDataSetChanged()
                        }
                    }
                    else -> {
                    }
                }
            })

            sharedViewModel.renovationEvent.observe(viewLifecycleOwner, Observer {
                // A renovation event reloads from page 1 along the same path as a swipe.
                lastRefreshTime = System.currentTimeMillis()
                onRefresh()
            })
        }
    }

    override fun onRefresh() {
        // Same reset as in onViewCreated: page 1 with hasMore false makes the next result replace
        // the list.
        postDetailViewModel.let {
            it.activityPage = 1
            it.hasMore = false
            it.launchWithLoading(LoadActivityListCoroutine(it, null))
        }

    }

    override fun onResume() {
        super.onResume()
        showEmailDialog()
    }

    override fun updatePage() {
        super.updatePage()
        // Set after super.updatePage, so this value is the one left in place.
        currentPage = "home_activity"
    }
}
