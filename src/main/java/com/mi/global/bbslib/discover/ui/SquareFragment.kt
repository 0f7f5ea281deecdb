/*
 * Shows a paged, pull-to-refresh list of square feed posts, filled from PagedListViewModel6's
 * listData and extended by load-more. Initial load, load-more, tab refresh signals and non-map
 * feed signals all go through refreshSquare, which derives a page number from the view model's
 * cursor and reports analytics for pages after the first. Swipe-refresh instead clears the cursor
 * and loads directly. FeedSignal and EventBus observers are registered in onCreateView and removed
 * in onDestroyView, and binding is non-null only between those calls. Author profile changes and
 * follow events patch the adapter in place rather than reloading.
 */
package com.mi.global.bbslib.discover.ui

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.extentions.setCustomAttrs
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverTabViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel6
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SquareBinding
import app.event.TimestampEvent
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import analytics.EventParams
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@AndroidEntryPoint
class SquareFragment : Hilt_SquareFragment(), SwipeRefreshLayout.OnRefreshListener, Observer {
    var binding: SquareBinding? = null
    val squareViewModel: PagedListViewModel6 by viewModels()
    private val tabViewModel: DiscoverTabViewModel by viewModels()
    /**
     * Used only as the analytics page_number: reset to 1 while the cursor is empty and incremented
     * on each later load.
     */
    private var page = 1
    /**
     * Built on first access, which first happens in onViewCreated; the cast throws unless the host
     * activity is a CommonBaseActivity.
     */
    val adapter by lazy { DiscoverListAdapter(requireActivity() as CommonBaseActivity, false, "", "discover-square", false, false)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = SquareBinding.inflateSquare(layoutInflater, viewGroup)
        // Both feed observables and the EventBus subscription are paired with removals in
        // onDestroyView, so no callbacks arrive after the view and binding are gone.
        FeedSignal.published.addObserver(this)
        FeedSignal.profile.addObserver(this)
        EventBus.getDefault().register(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FeedSignal.published.deleteObserver(this)
        FeedSignal.profile.deleteObserver(this)
        EventBus.getDefault().unregister(this)
        // Cleared last, after every listener that could still reach the view has been removed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadMoreListener is a property initialized at construction, so it already exists when
        // the adapter is wired here.
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        binding!!.apply {
            discoverRecyclerView.layoutManager = LinearLayoutManager(this@SquareFragment.context)
            discoverRecyclerView.adapter = adapter
            // The button only scrolls back to the first item; it does not reload the list.
            discoverRefreshButton.setOnClickListener { discoverRecyclerView.smoothScrollToPosition(0) }
            AccessibilityUtils.setButtonRole(discoverRefreshButton)
            swipeRefreshLayout.setCustomAttrs()
            swipeRefreshLayout.setOnRefreshListener(this@SquareFragment)
            loadingView.visibility = View.GONE
            discoverRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The back-to-top button is only shown when the list is scrolled away from the top
                        discoverRefreshButton.visibility =
                            if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
                    }
                }
            })
        }
        // Each emission replaces the whole adapter list and stops the refresh spinner.
        squareViewModel.listData.observe(viewLifecycleOwner) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            adapter.setList(it)
        }
        // Any change of request state stops the spinner, whatever its value, so the spinner also
        // ends when no new list arrives.
        squareViewModel.requestState.observe(viewLifecycleOwner) {
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
        // Only true triggers a load. The cursor is kept, so with a non-empty cursor this counts as
        // a further page in analytics.
        tabViewModel.refreshSignal.observe(viewLifecycleOwner) {
            if (it == true) {
                refreshSquare(this@SquareFragment, false)
            }
        }
        // isInit is true only for this first load when the view is created.
        refreshSquare(this@SquareFragment, true)
        tabViewModel.loadTabList(3, "order")
        // The topic row (the list's first) shows the recommended topics beside the MIUI threads.
        tabViewModel.tabTopics.observe(viewLifecycleOwner) { adapter.topicRecommend = it; adapter.notifyItemChanged(0) }
        tabViewModel.tabThreads.observe(viewLifecycleOwner) { adapter.miuiRecommendThreads = it; adapter.notifyItemChanged(0) }
    }

    /**
     * Delivered on the main thread; the isAdded check skips events that arrive while the fragment
     * is detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(userFollowStatusChangeEvent: TimestampEvent) {
        if (isAdded) {
            adapter.onFollowEvent(userFollowStatusChangeEvent)
        }
    }

    /**
     * A map payload carries a new nickName and headUrl. A missing key yields the text "null"
     * through toString. Any other payload, null included, schedules a reload.
     */
    override fun update(observable: Observable?, objects: Any?) {
        if (objects is MutableMap<*, *>) {
            val map: Map<*, *> = objects
            val nickName: String = map["nickName"].toString()
            val headUrl: String = map["headUrl"].toString()
            if (isAdded) {
                adapter.updateAuthor(nickName, headUrl)
            }
        } else {
            // The reload runs one second later on the root view's handler rather than immediately.
            binding!!.root.postDelayed({ refreshSquare(this@SquareFragment, false) }, 1000L)
        }
    }

    /**
     * Clearing the cursor restarts the list from the beginning. It bypasses refreshSquare, so page
     * is not reset here and no analytics event is sent.
     */
    override fun onRefresh() {
        if (isAdded) {
            squareViewModel.isRefresh = true
            squareViewModel.cursor = ""
            PagedListViewModel6.loadSquare(squareViewModel, false)
        }
    }

    /**
     * Inside this lambda, this is the fragment itself.
     */
    private val loadMoreListener = OnLoadMoreListener {
        refreshSquare(this, false)
    }

    companion object {
        @JvmStatic
        fun refreshSquare(fragment: SquareFragment, isInit: Boolean) {
            if (TextUtils.isEmpty(fragment.squareViewModel.cursor)) {
                fragment.page = 1
            } else {
                fragment.page += 1
                val reportParams = EventParams(25)
                reportParams.put(fragment.page, "page_number")
                reportParams.put("Square", "list_type")
                AnalyticsTracker.trackEvent("ContinueViewDiscover", reportParams.build())
            }
            PagedListViewModel6.loadSquare(fragment.squareViewModel, isInit)
        }
    }
}
