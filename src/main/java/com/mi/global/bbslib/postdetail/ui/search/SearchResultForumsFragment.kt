/*
 * Shows the forum results tab of search as one paged list in a ForumBoardListAdapter. Paging runs
 * through the adapter's load-more module, which advances trendingPage on the shared
 * ThreadListViewModel and launches SearchForums. Results and loading states come back through
 * LiveData observers bound to the view lifecycle. Board changes from FeedSignal.board reach
 * update, and collect-count events arrive through EventBus. Both registrations are made when the
 * view is created and undone in onDestroyView, which also clears binding and any messages pending
 * on handler.
 */
package com.mi.global.bbslib.postdetail.ui.search

import com.mi.global.bbslib.commonbiz.viewmodel.SearchForums
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel
import com.mi.global.bbslib.postdetail.adapter.ForumBoardListAdapter
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.event.ForumCollectCntEvent
import handlers.SearchBoardCollectAction
import viewbinding.SearchResultBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

class SearchResultForumsFragment : Hilt_SearchResultForumsFragment(), Observer {
    var lastPosition: Int = -1
    var loadingDone: Boolean = false
    /**
     * Built lazily on first access; requireActivity() throws if the fragment is not attached, and
     * the cast fails unless the host is SearchActivity.
     */
    val forumsAdapter by lazy { ForumBoardListAdapter(searchActivity = requireActivity() as SearchActivity) }
    val searchViewModel: ThreadListViewModel by activityViewModels()
    val handler: Handler = Handler(Looper.getMainLooper())
    var binding: SearchResultBinding? = null
    /**
     * Runs when the list footer asks for more, and only when isTrendingLoaded is true. It
     * increments trendingPage and then requests that page, so trendingPage 1 with pageSize 20
     * requests page 2 of 20 items. The page is read after the increment, so the page already shown
     * is not requested again.
     */
    private val loadMoreListener = OnLoadMoreListener {
        if (searchViewModel.isTrendingLoaded) {
            searchViewModel.trendingPage++
            val viewModel = searchViewModel
            val pageSize = viewModel.pageSize
            val page = viewModel.trendingPage
            if (viewModel.isTrendingLoaded) {
                viewModel.launch { viewModel.SearchForums(pageSize, page) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; this EventBus registration pairs with the unregister in
        // onDestroyView, since registering the same subscriber twice throws.
        binding = SearchResultBinding.inflate(inflater)
        EventBus.getDefault().register(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding stays null from here until the next onCreateView.
        binding = null
        FeedSignal.board.deleteObserver(this)
        EventBus.getDefault().unregister(this)
        // A null token removes every callback and message still pending on handler.
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventForumCollectCntChanged(event: ForumCollectCntEvent) {
        forumsAdapter.updateCollectState(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FeedSignal.board.addObserver(this)
        // The load-more listener is attached before the adapter is set on the RecyclerView.
        forumsAdapter.run {
            loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        }
        binding!!.secondView.apply {
            layoutManager = LinearLayoutManager(this@SearchResultForumsFragment.context)
            adapter = forumsAdapter
        }
        forumsAdapter.boardActionCallback = SearchBoardCollectAction(this, 23)
        // All observers use viewLifecycleOwner and detach with the view; each
        // SearchResultForumsCallback gets its own index.
        searchViewModel.loading.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SearchResultForumsCallback(
                    this,
                    0
                )
            )
        )
        searchViewModel.forumResult.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SearchResultForumsCallback(
                    this,
                    1
                )
            )
        )
        searchViewModel.searchResultState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SearchResultForumsCallback(
                    this,
                    2
                )
            )
        )
        searchViewModel.titleData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SearchResultForumsCallback(
                    this,
                    3
                )
            )
        )
        searchViewModel.currentTab.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SearchResultForumsCallback(
                    this,
                    4
                )
            )
        )
        searchViewModel.searchedTab.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SearchResultForumsCallback(
                    this,
                    5
                )
            )
        )
        // Reset on every view creation, so a recreated view starts as not loaded.
        this.loadingDone = false
    }

    override fun update(o: Observable?, arg: Any?) {
        if (!isAdded) {
            return
        }
        if (arg is ForumListModel.Data.ForumListItem.Board) {
            val list = forumsAdapter.boards
            if (list.isNullOrEmpty()) {
                return
            }
            // Look for the changed board among the first three items
            var i = 0
            // Scans indices 0 to 2 only: a null entry is skipped, and a matching board_id
            // refreshes that row with the board as payload and returns. Past index 2 the loop
            // returns, so a match at index 3 refreshes nothing.
            while (true) {
                if (i <= 2) {
                    list.getOrNull(i)?.also {
                        if (it.board_id == (arg as? ForumListModel.Data.ForumListItem.Board)?.board_id) {
                            forumsAdapter.notifyItemChanged(i, it)
                            return
                        }
                        
                    }
                    i++
                } else {
                    return
                }
            }
        }
    }
}
