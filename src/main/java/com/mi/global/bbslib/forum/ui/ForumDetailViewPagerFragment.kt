/*
 * Shows one tab of a forum board's post list inside the detail pager; the "index" argument picks
 * the tab, 0 for the discover list and 1 for the recommend list sorted by GOOD. All requests go
 * through the activity-scoped ForumListViewModel, so both tabs share its board id and page size,
 * and results come back through observers bound to viewLifecycleOwner. Paging runs through the
 * adapter's load-more listener, which asks for the next page with the saved cursor. Changes
 * arriving from FeedEvents, FeedSignal and the EventBus patch the shown list in place. These
 * registrations start with the view and are undone in onDestroyView.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import feed.FeedSignal
import com.mi.global.bbslib.account.ui.FunctionObserverAdapter
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.IdleViewState
import com.mi.global.bbslib.commonbiz.viewmodel.LoadDiscoverList
import com.mi.global.bbslib.commonbiz.viewmodel.SortTabType
import com.mi.global.bbslib.commonbiz.viewmodel.ViewState
import com.mi.global.bbslib.commonbiz.viewmodel.fetchDiscoverList
import com.mi.global.bbslib.commonbiz.viewmodel.fetchRecommend
import com.mi.global.bbslib.commonbiz.viewmodel.loadDiscoverList
import com.mi.global.bbslib.commonbiz.viewmodel.ForumRecommendLoader
import com.mi.global.bbslib.commonbiz.viewmodel.LoadDiscoverListContinuation
import com.mi.global.bbslib.commonbiz.viewmodel.LoadRecommendCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import app.ui.binding.LoadingListBinding
import app.event.TimestampEvent
import feed.FeedListItem
import feed.UserBlockedItem
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pin.PinHelper
import app.resources4.LayoutRes
import feed.FeedEvents

/**
 * Implements java.util.Observer so that update receives feed changes from the two observables it
 * registers with.
 */
class ForumDetailViewPagerFragment() : Hilt_ForumDetailViewPagerFragment(), Observer {

    //是否有XFC帖子
    var hasXfcFlag = false

    var binding: LoadingListBinding? = null
    /**
     * Set from the "index" argument in onViewCreated. It is null when the fragment has no
     * arguments, and then loadData and the tab observers do nothing.
     */
    var pageIndex: Int? = 0
    /**
     * Scoped to this fragment, unlike detailViewModel, which is shared with the host activity and
     * every tab in the pager.
     */
    val forumViewModel by viewModels<PostActionViewModel>()
    val detailViewModel by activityViewModels<ForumListViewModel>()
    /**
     * Written only by updateTitle. A tab click clears lastTitle so that the next non-empty title
     * counts as new.
     */
    var needsTitleUpdate = true
    var lastTitle = ""

    /**
     * Built lazily because requireActivity only works once the fragment is attached; the first
     * currentAdapter call in onViewCreated creates it.
     */
    val adapter: DiscoverListAdapter by lazy {
        DiscoverListAdapter(requireActivity() as CommonBaseActivity, false, currentPage, sourceLocationPage, false, false)
    }

    var lastAid: Long = -1L

    /** Cursor of the next page; empty until the first page has come. */
    var pageToken: String? = ""
    var hasMoreData = true

    /** A page came: its cursor is kept, and more pages follow while it had posts and a cursor. */
    fun onPageLoaded(after: String?, records: List<*>?) {
        pageToken = after
        // For example, cursor "x" with 10 records keeps paging on, while an empty cursor or an
        // empty record list turns it off.
        hasMoreData = !after.isNullOrEmpty() && !records.isNullOrEmpty()
    }

    /** A load ended: the host's pull-to-refresh stops. */
    fun onLoadFinished() {
        refreshHostActivity()
    }

    /**
     * The adapter calls this at the list's end; it continues from the saved cursor as a later
     * page, so launch runs without the loading state.
     */
    val loadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore() {
            if (hasMore) {
                loadData(pageToken.orEmpty(), false, false)
            }
        }
    }

    fun currentAdapter(): DiscoverListAdapter {
        return adapter
    }

    fun currentDetailViewModel(): ForumListViewModel {
        return detailViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layoutResourceId = LayoutRes.frm_fragment_forum_detail_view_pager
        val binding = LoadingListBinding.bind(inflater.inflate(layoutResourceId, container, false))
        this.binding = binding
        // Registered per view and unregistered in onDestroyView, so registration stays paired with
        // the view's lifetime.
        EventBus.getDefault().register(this)
        return binding.root
    }

    /**
     * Branches on pageIndex and hasXfcFlag to pick the request; isFrst chooses launchWithLoading
     * over plain launch. Any pageIndex other than 0 or 1 loads nothing.
     */
    override fun loadData(after: String, isFrst: Boolean, isClickTab: Boolean) {
        if (isClickTab) {
            // A tab click clears the remembered title so that updateTitle treats the reloaded
            // title as changed.
            lastTitle = ""
        }
        val curPageIndex = pageIndex
        if (curPageIndex != null && curPageIndex == 0) {
            val currentDetailViewModel = currentDetailViewModel()
            // The discover tab always passes IdleViewState as its tab state.
            val tabData: ViewState = IdleViewState.INSTANCE
            if (hasXfcFlag) {
                val sortTab = currentDetailViewModel.boardId
                val pageSize = currentDetailViewModel.pageSize
                if (isFrst) {
                    // A first page shows the loading state. Later pages use plain launch, so
                    // appending does not flash the loader.
                    currentDetailViewModel.launchWithLoading {
                        currentDetailViewModel.fetchDiscoverList(
                            sortTab,
                            pageSize,
                            after,
                            tabData
                        )
                    }
                } else {
                    currentDetailViewModel.launch {
                        LoadDiscoverListContinuation(
                            currentDetailViewModel,
                            sortTab,
                            pageSize,
                            after,
                            tabData
                        )
                    }
                }
            }else {
                val currentPage = currentDetailViewModel.boardId
                val pageSize = currentDetailViewModel.pageSize
                if (isFrst) {
                    currentDetailViewModel.launchWithLoading {
                        currentDetailViewModel.loadDiscoverList(
                            currentPage,
                            pageSize,
                            after,
                            tabData
                        )
                    }
                } else {
                    currentDetailViewModel.launch {
                        currentDetailViewModel.LoadDiscoverList(
                            currentPage,
                            pageSize,
                            after,
                            tabData
                        )
                    }
                }
            }
        } else if (curPageIndex != null && curPageIndex == 1) {
            // The recommend tab turns paging off before every load, so the load-more listener does
            // not fire on this list.
            currentAdapter().loadMoreModule.isEnableLoadMore = false
            val currentDetailViewModel = currentDetailViewModel()
            val tabData = SortTabType.GOOD
            if (hasXfcFlag) {
                val currentPage = currentDetailViewModel.boardId
                val pageSize = currentDetailViewModel.pageSize
                // The fan-club recommend list runs its own request; first and later pages load the
                // same way.
                currentDetailViewModel.ForumRecommendLoader(
                    currentPage,
                    tabData,
                    pageSize,
                    after
                )
            }else {
                val currentPage = currentDetailViewModel.boardId
                if (isFrst) {
                    currentDetailViewModel.launchWithLoading {
                        LoadRecommendCoroutine(currentDetailViewModel, currentPage, tabData)
                    }
                } else {
                    currentDetailViewModel.launch {
                        currentDetailViewModel.fetchRecommend(currentPage, tabData)
                    }
                }
            }
        }
    }

    /**
     * For example, with lastTitle "A" and a non-empty list, title "B" stores "B" and sets the
     * flag. Passing "B" again clears it, and an empty or null list always clears it while leaving
     * lastTitle unchanged.
     */
    fun updateTitle(title: String?, list: List<*>?) {
        if (list.isNullOrEmpty()) {
            needsTitleUpdate = false
        } else if (!TextUtils.isEmpty(title) && lastTitle != title) {
            lastTitle = title!!
            needsTitleUpdate = true
        } else {
            needsTitleUpdate = false
        }
    }

    /**
     * Does nothing when the host is not a ForumDetailActivity or the fragment is detached.
     */
    fun refreshHostActivity() {
        (activity as? ForumDetailActivity)?.finishRefresh()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Every registration made in onCreateView and onViewCreated is undone here. Without this,
        // the observables would keep calling a fragment whose view is gone.
        EventBus.getDefault().unregister(this)
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(event: TimestampEvent) {
        // Ignores events that arrive while the fragment is not added, since the adapter's activity
        // may be gone.
        if (isAdded) {
            currentAdapter().onFollowEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        // The adapter's listeners and empty view are set before it is attached to the RecyclerView
        // below.
        currentAdapter().loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        currentAdapter().setEmptyView(CommonEmptyView(requireContext()).apply {
            setImageAndText(DrawableResources.cu_bg_no_threads, StringResourceIds.str_no_posts)
        })
        val binding = binding!!
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = currentAdapter()

        // Read after the adapter setup but before the observers and loadData, because both branch
        // on it.
        pageIndex = arguments?.getInt("index", 0)
        hasXfcFlag = arguments?.getBoolean("isXFC", false) ?: false

        currentDetailViewModel().loading.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(16, ForumListCallback(this, 2))
        )
        val currentPage = pageIndex
        // Each tab watches only its own LiveData, while both tabs watch loading and editContent.
        if (currentPage != null && currentPage == 0) {
            currentDetailViewModel().tabsLive.observe(
                viewLifecycleOwner,
                FunctionObserverAdapter(16, ForumListCallback(this, 3))
            )
        } else if (currentPage != null && currentPage == 1) {
            currentDetailViewModel().boardPageLive.observe(
                viewLifecycleOwner,
                FunctionObserverAdapter(16, ForumListCallback(this, 4))
            )
            currentDetailViewModel().loadingLive.observe(
                viewLifecycleOwner,
                FunctionObserverAdapter(16, ForumListCallback(this, 0))
            )
        }
        forumViewModel.editContent.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(16, ForumListCallback(this, 1))
        )
        val curIndex = pageIndex
        if (curIndex != null && curIndex == 0) {
            // Only the discover tab starts a load when its view is created; it uses an empty
            // cursor and the first-page and tab-click flags.
            hasMore = true
            loadData("", true, true)
        }

        val adapter = currentAdapter()
        // The integer passed to each handler tells it which adapter callback it serves.
        adapter.setOnExposeCallback(ForumDetailRecordHandler(this,0))
        adapter.setOnVoteClick(ForumTopicCallback(this, 0))
        adapter.setOnBoardChanged(ForumDetailRecordHandler(this,1))
        adapter.setOnItemClickCallback(ForumDetailRecordHandler(this,2))

        val pageIndex = pageIndex
        if (pageIndex != null && pageIndex == 0) {
            // The more-click callback is set only for the discover tab.
            adapter.setOnMoreClick(ForumTopicCallback(this, 1))
        }
    }

    /**
     * Called by the FeedEvents and FeedSignal observables; each FeedListItem type changes the shown list in
     * place instead of reloading it.
     */
    override fun update(observable: Observable?, data: Any?) {
        // Types 0 and 1 drop or patch a post by aid; 2 sets its stamp and 5 applies a pin result.
        // Types 3 and 4 update the score with true and false respectively. Any other type changes
        // nothing.
        if (data is FeedListItem) {
            val aid = data.aid
            when (val type = data.type) {
                0 -> {
                    currentAdapter().removeByAid(aid)
                }

                1 -> {
                    val board = data.board
                    // A post edited into another board, or left with no board, no longer belongs
                    // in this board's list, so it is removed; otherwise only its topics are
                    // replaced.
                    if (board == null || board.board_id != currentDetailViewModel().boardId) {
                        currentAdapter().removeByAid(aid)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        currentAdapter().updateTopics(aid, board, data.topics as List<DiscoverListModel.Data.Record.Topic>?)
                    }
                }

                2 -> {
                    // Stamp and pin events without their payload end the update with no change.
                    val stampData = data.stampData ?: return
                    currentAdapter().setSealId(stampData.stampId, stampData.aid)
                }

                5 -> {
                    val pinResultData = data.pinResultData ?: return
                    PinHelper.applyPinResult(
                        currentAdapter(),
                        pinResultData.aid,
                        pinResultData
                    )
                }

                else -> {
                    val score = data.totalScore
                    if (type == 3) {
                        val currentPage = pageIndex
                        // On the discover tab with the view model's tab index 1, the score itself
                        // changes. Everywhere else the suppress status is updated with the score.
                        if (currentPage == 0 && currentDetailViewModel().getTabIndex() == 1) {
                            currentAdapter().updateScore(aid, true, score)
                        } else {
                            currentAdapter().updateSuppressStatus(aid, true, score)
                        }
                    } else if (type == 4) {
                        val currentPage = pageIndex
                        if (currentPage == 0 && currentDetailViewModel().getTabIndex() == 1) {
                            currentAdapter().updateScore(aid, false, score)
                        } else {
                            currentAdapter().updateSuppressStatus(aid, false, score)
                        }
                    }
                }
            }
        } else if (data is UserBlockedItem) {
            // Type 0 removes the blocked user's posts from the shown list. Any other type reloads
            // the list from an empty cursor without the loading state, clearing lastTitle as a tab
            // click would.
            if (data.type == 0) {
                currentAdapter().removeByUser(data.userId)
            } else {
                //这里使用新数据重新拉取列表数据
                hasMore = true
                loadData("", false, true)
            }
        }
    }

}
