/*
 * Shows the combined search results page, with short lists of forums, topics, users and posts
 * stacked in one scroll view, each section backed by its own adapter and RecyclerView.
 * onCreateView builds the binding by hand and registers with EventBus. onViewCreated wires the
 * adapters, the "more" buttons and LiveData observers on the activity-scoped ThreadListViewModel,
 * and subscribes to three java.util.Observable sources. onDestroyView undoes those subscriptions,
 * so each register or add call must stay paired with its removal. Feed changes arrive through
 * update and adapter events through the two @Subscribe methods, and both touch adapters only while
 * the fragment is added; reaching the bottom of the scroll view asks the view model for the next
 * page of posts.
 */
package com.mi.global.bbslib.postdetail.ui.search

import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyViewBinding
import app.binding.SearchResultAllBinding
import callbacks.SearchResultUsersCallback
import androidx.viewbinding.ViewBindings
import feed.FeedSignal
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.view.decoration
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.ForumBoardListAdapter
import com.mi.global.bbslib.postdetail.adapter.SearchGrowthHandler
import com.mi.global.bbslib.postdetail.adapter.TopicSearchAdapter2
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.event.ForumCollectCntEvent
import app.event.TimestampEvent
import pin.PinHelper
import feed.FeedListItem
import feed.UserBlockedItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res3.LayoutIds
import app.res3.ViewIds
import app.databinding.MoreButtonBinding
import java.util.Observable
import java.util.Observer
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import feed.FeedEvents

/**
 * The Observer interface is how FeedSignal.board, FeedSignal.instance and FeedEvents deliver
 * changes to update.
 */
class SearchResultAllFragment : Hilt_SearchResultAllFragment(), Observer {
    var lastRefreshTime: Long = -1
    var loadingDone: Boolean = false
    var binding: SearchResultAllBinding? = null
    /**
     * Each adapter is built lazily by SearchResultAllAdapterFactory with a distinct index, on
     * first access from onViewCreated or update; the cast throws ClassCastException if the factory
     * returns another adapter type for that index.
     */
    val forumsAdapter by lazy { SearchResultAllAdapterFactory(this, 0)() as ForumBoardListAdapter }
    val topicsAdapter by lazy { SearchResultAllAdapterFactory(this, 1)() as TopicSearchAdapter2 }
    val usersAdapter by lazy { SearchResultAllAdapterFactory(this, 2)() as SearchGrowthHandler }
    val postsAdapter by lazy { SearchResultAllAdapterFactory(this, 3)() as DiscoverListAdapter }
    /**
     * Scoped to the activity, so when SearchResultForumsFragment runs in the same activity both
     * fragments share one instance and its paging fields such as trendingAfterId and
     * hasMoreTrending.
     */
    val searchViewModel: ThreadListViewModel by activityViewModels()
    var lastPosition: Int = -1
    var loadMoreHelper: (Int) -> Unit = {}
    /**
     * Scoped to this fragment, unlike searchViewModel, so its editContent is not shared with other
     * fragments.
     */
    val postViewModel: PostActionViewModel by viewModels()
    var lastClickedIndex: Int = -1
    val clickHandler = OnLoadMoreListener { }

    companion object {
        const val STATE_NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the parent, then binds each required child by ID; the root
        // must be a NestedScrollView or the cast throws.
        return inflater.inflate(LayoutIds.pd_fragment_search_all, container, false).run {
            val resources = resources
            // Any lookup that returns null throws NullPointerException naming the missing resource
            // ID, so a layout that drops or renames one of these views fails here at creation
            // rather than later on first use.
            binding = SearchResultAllBinding(
                this as NestedScrollView,
                MoreButtonBinding.bind(ViewBindings.findChildViewById<View>(this, ViewIds.forumMore) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.forumMore
                    )}")),
                (ViewBindings.findChildViewById<View>(this, ViewIds.forumsRecyclerView) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.forumsRecyclerView
                    )}"),
                (ViewBindings.findChildViewById<View>(this, ViewIds.layoutForums) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.layoutForums
                    )}"),
                (ViewBindings.findChildViewById<View>(this, ViewIds.layoutPosts) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.layoutPosts
                    )}"),
                (ViewBindings.findChildViewById<View>(this, ViewIds.layoutTopics) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.layoutTopics
                    )}"),
                (ViewBindings.findChildViewById<View>(this, ViewIds.layoutUsers) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.layoutUsers
                    )}"),
                (ViewBindings.findChildViewById<View>(this, ViewIds.loadingView) as CommonLoadingView?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.loadingView
                    )}"),
                this,
                (ViewBindings.findChildViewById<View>(this, ViewIds.postsRecyclerView) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.postsRecyclerView
                    )}"),
                EmptyViewBinding.bind(ViewBindings.findChildViewById<View>(this, ViewIds.searchEmptyView) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.searchEmptyView
                    )}")),
                MoreButtonBinding.bind(ViewBindings.findChildViewById<View>(this, ViewIds.topicMore) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.topicMore
                    )}")),
                (ViewBindings.findChildViewById<View>(this, ViewIds.topicRecyclerView) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.topicRecyclerView
                    )}"),
                MoreButtonBinding.bind(ViewBindings.findChildViewById<View>(this, ViewIds.userMore) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.userMore
                    )}")),
                (ViewBindings.findChildViewById<View>(this, ViewIds.userRecyclerView) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        ViewIds.userRecyclerView
                    )}")
            )
            // Registered once per view creation and unregistered in onDestroyView; EventBus throws
            // if the same subscriber is registered twice, so the two calls must stay paired.
            EventBus.getDefault().register(this@SearchResultAllFragment)
            binding!!.root
        }
    }

    /**
     * Removes the observer registrations made in onViewCreated and the EventBus registration made
     * in onCreateView, so no callback reaches the adapters after the view is gone; all of this
     * happens before super.onDestroyView.
     */
    override fun onDestroyView() {
        FeedSignal.board.deleteObserver(this)
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread; the isAdded check drops events that arrive while the fragment
     * is detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventForumCollectCntChanged(event: ForumCollectCntEvent) {
        if (isAdded) {
            forumsAdapter.updateCollectState(event)
        }
    }

    /**
     * Forwards follow status changes to the posts adapter, with the same isAdded guard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventVideoDetailUserFollowStatusChanged(event: TimestampEvent) {
        if (isAdded) {
            postsAdapter.onFollowEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // java.util.Observable.addObserver ignores an observer that is already added, so repeated
        // view creation does not produce duplicate update calls.
        FeedSignal.board.addObserver(this)
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        // Forums section: this adapter and its click callback belong to the same lazy instance
        // that update refreshes.
        binding!!.recycler.layoutManager = LinearLayoutManager(context)
        binding!!.recycler.adapter = forumsAdapter
        forumsAdapter.boardActionCallback = SearchResultAllClickHandler(this, 0)
        // Each section's "more" button gets a SearchTabClickListener whose index matches its text:
        // 0 for forums, 1 for topics, 2 for users.
        binding!!.userInfo.moreButton.run {
            text = getString(R.string.str_search_more_forums)
            AccessibilityUtils.setButtonRole(this)
            setOnClickListener(SearchTabClickListener(this@SearchResultAllFragment, 0))
            AccessibilityUtils.setButtonRole(this)
        }
        binding!!.emptyHint.layoutManager = LinearLayoutManager(context)
        binding!!.emptyHint.adapter = topicsAdapter
        binding!!.placeholder.moreButton.run {
            text = getString(R.string.str_search_more_topics)
            setOnClickListener(SearchTabClickListener(this@SearchResultAllFragment, 1))
            AccessibilityUtils.setButtonRole(this)
        }
        // The users adapter's callback is set before the adapter is attached to its RecyclerView.
        usersAdapter.callback = SearchResultUsersCallback(this, 3)
        binding!!.touchHost.adapter = usersAdapter
        binding!!.touchHost.layoutManager = LinearLayoutManager(context)
        binding!!.errorState.moreButton.run {
            text = getString(R.string.str_search_more_users)
            setOnClickListener(SearchTabClickListener(this@SearchResultAllFragment, 2))
            AccessibilityUtils.setButtonRole(this)
        }
        binding!!.secondRecycler.layoutManager = LinearLayoutManager(context)
        binding!!.secondRecycler.adapter = postsAdapter
        binding!!.secondRecycler.decoration(7, 0f, 7f)

        // Loads more posts only at the exact bottom: scrollY must equal the content height minus
        // the viewport height, so content of 2000 px in an 800 px viewport triggers at scrollY
        // 1200. It also needs a non-empty trendingAfterId and hasMoreTrending to be true, so
        // either one stops paging.
        binding!!.nestedScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { nestedScrollView, _, scrollY, _, _ ->
                if (scrollY == nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight &&
                    !TextUtils.isEmpty(searchViewModel.trendingAfterId) &&
                    searchViewModel.hasMoreTrending
                ) {
                    // Puts the posts footer into its loading state before the next page is
                    // requested.
                    postsAdapter.loadMoreModule.loadMoreToLoading()
                    ThreadListViewModel.loadNextPage(searchViewModel)
                }
            }
        )
        // Exposure, item click and board change callbacks of the posts adapter all use
        // SearchResultAllClickHandler, each with its own index.
        postsAdapter.onExposeCallback = SearchResultAllClickHandler(this, 1)
        postsAdapter.onItemClickCallback = SearchResultAllClickHandler(this, 2)
        postsAdapter.onBoardChanged = SearchResultAllClickHandler(this, 3)
        // Every LiveData is observed with viewLifecycleOwner, so the observers detach when the
        // view is destroyed and are added again on the next onViewCreated; each gets its own
        // SearchResultAllObserver index.
        searchViewModel.titleData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    3
                )
            )
        )
        searchViewModel.loading.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    0
                )
            )
        )
        searchViewModel.forumPreviewResult.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    4
                )
            )
        )
        searchViewModel.searchResultState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    5
                )
            )
        )
        searchViewModel.topicResult.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    6
                )
            )
        )
        searchViewModel.userResult.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    7
                )
            )
        )
        searchViewModel.followResult.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    8
                )
            )
        )
        searchViewModel.postResult.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    9
                )
            )
        )
        searchViewModel.firstPageData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    10
                )
            )
        )
        // editContent comes from the fragment-scoped postViewModel, not from the shared search
        // view model.
        postViewModel.editContent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    11
                )
            )
        )
        searchViewModel.currentTab.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    1
                )
            )
        )
        searchViewModel.searchedTab.observe(
            viewLifecycleOwner,
            FunctionObserver(
                9,
                SearchResultAllObserver(
                    this,
                    2
                )
            )
        )
        // Reset on every view creation, so a recreated view starts as not loaded.
        this.loadingDone = false
    }

    /**
     * Called by the three Observable sources registered in onViewCreated. The runtime type of arg
     * picks the branch, and any other type is ignored, as is every call made while the fragment is
     * not added.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (isAdded) {
            if (arg is ForumListModel.Data.ForumListItem.Board) {
                // Only the first three forums are shown on this tab
                val list = forumsAdapter.boards
                if (list.isNullOrEmpty()) {
                    return
                }
                // Checks indices 0, 1 and 2 only; with two boards, getOrNull(2) returns null and
                // is skipped. The first matching board_id is refreshed with the board as payload,
                // and the scan stops.
                for (i in 0..2) {
                    list.getOrNull(i)?.also {
                        if (it.board_id == arg.board_id) {
                            forumsAdapter.notifyItemChanged(i, it)
                            return
                        }
                    }
                }
            } else if (arg is FeedListItem) {
                // The type field selects the change: 0 removes the post with this aid, 1 replaces
                // its board and topics, 3 and 4 set and clear the suppress status with totalScore,
                // 2 applies stamp data and 5 a pin result; any other type does nothing.
                val item = arg
                val refreshType = item.type
                val updatePostId = item.aid
                if (refreshType == 0) {
                    postsAdapter.removeByAid(updatePostId)
                } else if (arg.type == 1) {
                    postsAdapter.updateTopics(
                        updatePostId,
                        item.board,
                        item.topics as List<com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record.Topic>?
                    )
                } else {
                    val threadData = item.totalScore
                    val refreshType = item.type
                    if (refreshType == 3) {
                        postsAdapter.updateSuppressStatus(
                            updatePostId,
                            true,
                            threadData
                        )
                    } else if (refreshType == 4) {
                        postsAdapter.updateSuppressStatus(
                            updatePostId,
                            false,
                            threadData
                        )
                    } else if (refreshType == 2) {
                        // stampData and pinResultData are optional, and when null the change is
                        // dropped without touching the adapter.
                        item.stampData?.also {
                            postsAdapter.setSealId(
                                it.stampId,
                                it.aid
                            )
                        }
                    } else if (refreshType == 5) {
                        item.pinResultData?.also {
                            PinHelper.applyPinResult(postsAdapter, it.aid, it)
                        }
                    }
                }
            } else if (arg is UserBlockedItem) {
                val blockedItem = arg
                // Type 0 drops the blocked user's posts from the adapter without a request, and
                // every other type refetches the list.
                if (blockedItem.type == 0) {
                    postsAdapter.removeByUser(blockedItem.userId)
                } else {
                    // Reload the search results from the start
                    searchViewModel.trendingAfterId = ""
                    searchViewModel.loadNextPage()
                }
            }
        }
    }
}
