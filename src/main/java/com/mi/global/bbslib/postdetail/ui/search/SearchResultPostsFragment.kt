/*
 * Lists post search results from the activity-wide ThreadListViewModel and keeps the rows in step
 * with changes raised elsewhere. EventBus registration happens in onCreateView and the two feed
 * observables are joined in onViewCreated. onDestroyView undoes both, then drops the binding and
 * any queued main-thread work. LiveData values reach SearchResultPostsCallbacks, and adapter
 * events reach SearchResultPostsActionHandler, each picked by a case number. Paging asks the
 * shared view model for the previous history page while an after-id is set and more history
 * exists.
 */
package com.mi.global.bbslib.postdetail.ui.search

import android.text.TextUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.event.TimestampEvent
import feed.FeedEvents
import feed.FeedListItem
import feed.FeedSignal
import feed.UserBlockedItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pin.PinHelper
import viewbinding.SearchResultBinding
import java.util.Observable
import java.util.Observer

/**
 * Shows search results for posts and, as an Observer, applies feed changes pushed through the
 * observables reached via FeedEvents.getInstance() and FeedSignal.instance.
 */
class SearchResultPostsFragment : Hilt_SearchResultPostsFragment(), Observer {
    var firstLoad = false
    /**
     * The cast throws unless the host is a SearchActivity; the lazy delegate keeps one adapter for
     * this fragment instance across view recreations.
     */
    val adapter: DiscoverListAdapter by lazy { DiscoverListAdapter(activity as SearchActivity, false, currentPage, sourceLocationPage, false, false) }
    /**
     * Shared with the activity and the other result tabs, so the search word, tab and paging
     * fields are common to all of them.
     */
    val viewModel: ThreadListViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike viewModel, so its editContent state is not shared with other
     * tabs.
     */
    val userViewModel: PostActionViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads assume the view exists.
     */
    var binding: SearchResultBinding? = null
    val mainHandler = Handler(Looper.getMainLooper())

    var lastRequestId = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchResultBinding.inflate(inflater, null)
        // Paired with the unregister in onDestroyView; EventBus throws if the same object
        // registers twice, so a second registration without that unregister would fail.
        EventBus.getDefault().register(this)
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // the holder objects are loaded before their observables are used
        FeedEvents.instance
        // The observers added in onViewCreated are removed here, so feed updates stop reaching an
        // adapter whose view is gone.
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        binding = null
        // Drops every queued runnable and message so none runs after the binding is cleared.
        mainHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(e: TimestampEvent) {
        // Delivery continues while the fragment is registered, so the isAdded check skips follow
        // updates once it is detached.
        if (isAdded) {
            adapter.onFollowEvent(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // An empty after-id leaves no point to continue from, so nothing is requested even if
            // more history is reported.
            if (!TextUtils.isEmpty(viewModel.historyAfterId) && viewModel.hasMoreHistory) {
                ThreadListViewModel.loadPreviousPage(viewModel)
            }
        }
        // the holder objects are loaded before their observables are used
        FeedEvents.instance
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        val layoutManager = LinearLayoutManager(context)
        (binding!!.secondView as RecyclerView).apply {
            this.layoutManager = layoutManager
            adapter = this@SearchResultPostsFragment.adapter
            RecyclerSpacingDecorations.addSpacingDecoration(this, 7, 0.0F, 7.0F)
        }
        // The number picks the handler's case: item exposure, item click or board change.
        adapter.onExposeCallback = SearchResultPostsActionHandler(this, 0)
        adapter.onItemClickCallback = SearchResultPostsActionHandler(this, 1)
        adapter.onBoardChanged = SearchResultPostsActionHandler(this, 2)
        // Each LiveData goes to its SearchResultPostsCallbacks case: the finished search's tab,
        // loading, the posts pages, the hide result, the selected tab and the search word.
        viewModel.searchedTab.observe(viewLifecycleOwner, FunctionObserver(11, SearchResultPostsCallbacks(this, 0)))
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(11, SearchResultPostsCallbacks(this, 1)))
        viewModel.postTabResult.observe(viewLifecycleOwner, FunctionObserver(11, SearchResultPostsCallbacks(this, 2)))
        userViewModel.editContent.observe(viewLifecycleOwner, FunctionObserver(11, SearchResultPostsCallbacks(this, 3)))
        viewModel.currentTab.observe(viewLifecycleOwner, FunctionObserver(11, SearchResultPostsCallbacks(this, 4)))
        viewModel.titleData.observe(viewLifecycleOwner, FunctionObserver(11, SearchResultPostsCallbacks(this, 5)))
        firstLoad = false
    }

    override fun update(observable: Observable?, data: Any?) {
        // Runs for every notification from either feed observable; data of any other type is
        // ignored.
        when (data) {
            is FeedListItem -> {
                val action = data.type
                val aid = data.aid
                // Types 3 and 4 set or clear the suppress flag along with the new total score; any
                // type not listed leaves the list unchanged.
                when (action) {
                    0 -> {
                        adapter.removeByAid(aid)
                    }

                    1 -> {
                        adapter.updateTopics(aid, data.board, data.topics as List<com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record.Topic>?)
                    }
                    3 -> {
                        adapter.updateSuppressStatus(aid, true,data.totalScore)
                    }
                    4 -> {
                        adapter.updateSuppressStatus(aid, false,data.totalScore)
                    }
                    2 -> {
                        // A null stamp payload is skipped, and so is a null pin payload in type 5.
                        data.stampData?.let {
                            adapter.setSealId(it.stampId, it.aid)
                        }
                    }

                    5 -> {
                        data.pinResultData?.let {
                            PinHelper.applyPinResult(adapter, it.aid, it)
                        }
                    }

                }
            }

             is UserBlockedItem -> {
                 // Type 0 drops that user's posts from the adapter locally; any other type clears
                 // the after-id before asking the view model for a page, so that request carries
                 // no continuation point.
                 if ((data as UserBlockedItem).type == 0) {
                     adapter.removeByUser(data.userId)
                 }else {
                     viewModel.historyAfterId = ""
                     ThreadListViewModel.loadPreviousPage(viewModel)
                 }
             }
        }
    }
}
