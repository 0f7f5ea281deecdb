/*
 * Displays one tab of a topic's post list in a RecyclerView, fed by the activity-scoped
 * TopicDetailViewModel and a fragment-scoped PostActionViewModel. onCreateView builds the binding
 * and joins the EventBus. onViewCreated joins FeedEvents and FeedSignal, wires the adapter, reads
 * the tab index and observes the LiveData that index selects. Fetched pages flow from the view
 * model's LiveData into the adapter, while update() applies item changes pushed by the two
 * observables. The EventBus and observable registrations are undone in onDestroyView, and the
 * LiveData observers are tied to viewLifecycleOwner.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import app.event.TimestampEvent
import feed.FeedListItem
import feed.FeedSignal
import feed.FeedEvents
import feed.UserBlockedItem
import pin.PinHelper
import app.res3.LayoutIds
import app.res3.ViewIds
import app.ui.binding.LoadingListBinding

import java.util.Observable
import java.util.Observer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one tab of a topic's post list. The tab comes from the "index" argument. It also
 * implements java.util.Observer so it can receive item updates from FeedEvents and
 * FeedSignal.
 */
class TopicDetailViewPagerFragment : Hilt_TopicDetailViewPagerFragment(), Observer {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the view
     * exists; the !! uses below rely on that.
     */
    var binding: LoadingListBinding?  = null
    /**
     * Scoped to the activity, so every tab fragment in the same activity shares this instance,
     * including its loadingEvent, cursors and page.
     */
    val topicViewModel: TopicDetailViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike topicViewModel.
     */
    val listViewModel: PostActionViewModel by viewModels()
    /**
     * Created on first access, which casts the host through requireActivity, so it must not be
     * touched before the fragment is attached, and the host must be a CommonBaseActivity.
     */
    val adapter by lazy {
        return@lazy DiscoverListAdapter(
            requireActivity() as CommonBaseActivity,
            false,
            currentPage,
            sourceLocationPage,
            false,
            false
        )
    }
    /**
     * 0 最新讨论 1 最受欢迎
     */
    var tabIndex: Int? = 0
    var selectedId: Long = -1L

    @JvmField var pendingInitialLoad = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.pd_fragment_topic_detail_view_pager, container, false)
        // Each required view is looked up by hand; a missing one throws a NullPointerException
        // naming the resource instead of failing later.
        val loadingView: CommonLoadingView =
            view.findViewById(ViewIds.loadingView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            ViewIds.loadingView
                        )
                    )
                )

        val recyclerView: RecyclerView =
            view.findViewById(ViewIds.recyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            ViewIds.recyclerView
                        )
                    )
                )

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding =  LoadingListBinding(view as ConstraintLayout,loadingView,recyclerView, 0)
        // Registered here and unregistered in onDestroyView, so follow-status events are only
        // received while the view exists.
        EventBus.getDefault().register(this)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        binding = null
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(event: TimestampEvent) {
        // Skips the event when the fragment is not attached to its activity.
        if (isAdded) {
            adapter.onFollowEvent(event)
        }
    }
    /**
     * Requests the next page, passing false, for whichever tab index is current when the list
     * scrolls to its end.
     */
    private val loadMoreListener = OnLoadMoreListener {
        topicViewModel.fetchDiscoverList(false, tabIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Both registrations are undone in onDestroyView, and update() is the callback for both.
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)

        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        val mEmptyView = CommonEmptyView(requireContext())
        mEmptyView.setImageAndText(DrawableResources.cu_bg_no_threads,StringResourceIds.str_no_posts)
        // The adapter shows this view when its list is empty, for example after an initial load
        // that returns no items.
        adapter.setEmptyView(mEmptyView)
        binding!!.run {
            val manager = LinearLayoutManager(context)
            recyclerView.layoutManager = manager
            recyclerView.adapter = adapter
        }
        // The load-more listener is set before this line, but that is fine because the listener
        // only reads tabIndex when it fires. The value must be set before the tab-dependent
        // observers below are chosen. A missing argument gives tab 0.
        tabIndex = arguments?.getInt("index",0)

        // This page value is also compared against each topic_id in update() type 1.
        adapter.topicTagLimit = topicViewModel.page
        // Forwards loading and error states to the loading view; the Error branch below feeds this
        // LiveData when nothing is listed yet.
        topicViewModel.loadingEvent.observe(viewLifecycleOwner) {
            when(it) {
                is DiscoverListEvent -> {
                    binding?.loadingView?.fillData(it)
                }
            }
        }

        // The tab index picks one result stream: 0 observes hotList and 1 observes loadMoreState.
        // Any other value observes neither, so that tab's list is never filled.
        when(tabIndex) {
            0 -> {
                topicViewModel.hotList.observe(viewLifecycleOwner) {
                    when(it) {
                        is DiscoverListItemEvent.Success -> {
                            // An initial response replaces the list, and a later page is appended.
                            when(it.isInitAPI) {
                                true ->   if (it.list.isEmpty()) {
                                        adapter.setList(emptyList())

                                    } else {
                                        adapter.setList(it.list)
                                    }
                                false ->  adapter.addData(it.list)
                            }
                            // An initial response with dataSize above 0 keeps load-more open, and
                            // an initial response whose dataSize is 0 or null ends it. A paged
                            // response always completes normally. For example, isInitAPI true with
                            // dataSize null gives 0 > 0, which is false, so loadMoreEnd is called.
                            adapter.loadMoreModule.isEnableLoadMore = true
                            when(it.isInitAPI) {
                                true ->  when( (it.dataSize ?: 0) > 0) {
                                        true -> adapter.loadMoreModule.loadMoreComplete()
                                        false -> adapter.loadMoreModule.loadMoreEnd()
                                }
                                false ->  adapter.loadMoreModule.loadMoreComplete()
                            }
                        }
                        is DiscoverListItemEvent.Error -> {
                            // The full error state appears only when the list is empty; if items
                            // are already shown, the failure is not surfaced here.
                            if (adapter.data.isEmpty()) {
                                topicViewModel.loadingEvent.value =
                                    DiscoverListEvent.getErrorEvent()
                            }
                        }
                    }
                }
            }
            1 -> {
                // Success is handled with the same list and load-more rules as tab 0; other states
                // are ignored for this tab.
                topicViewModel.loadMoreState.observe(viewLifecycleOwner) {
                    when(it) {
                        is DiscoverListItemState.Success -> {
                            when(it.isInitAPI) {
                                true ->   if (it.list.isEmpty()) {
                                    adapter.setList(emptyList())
                                } else {
                                    adapter.setList(it.list)
                                }
                                false ->  adapter.addData(it.list)
                            }
                            adapter.loadMoreModule.isEnableLoadMore = true
                            when(it.isInitAPI) {
                                true ->  when( (it.dataSize ?: 0) > 0) {
                                    true -> adapter.loadMoreModule.loadMoreComplete()
                                    false -> adapter.loadMoreModule.loadMoreEnd()
                                }
                                false ->  adapter.loadMoreModule.loadMoreComplete()
                            }
                        }
                    }

                }
            }
            else -> {

            }
        }
        // Status results of post actions are passed to the adapter to update the matching rows.
        listViewModel.resultData.observe(viewLifecycleOwner) {
            when(it) {
                is ResultData -> {
                    adapter.updateStatus(it)
                }
            }
        }

        // Only tab 0 starts a fetch when its view is created; other tabs load only through
        // load-more or a later resetAndLoad call.
        if (tabIndex == 0) {
            pendingInitialLoad = true
            resetAndLoad()
        }

        // Reports the visible item range to the host when the host is a HostActivity; with other
        // hosts the range is dropped.
        adapter.onExposeCallback = { start, end ->
            if (activity is HostActivity) {
                (activity as HostActivity).onExposeList(start, end)
            }
        }
        // A signed-in user's more hides the post (ActivityActionCallback kind 2); the answer's toast and feed signal.
        adapter.onMoreClick = { record, _, _ -> record?.let { mustLogin { ActivityActionCallback(this, 2)(it, null) } } }
        // Results of hide requests are handled by TopicDetailResultHandler together with this
        // fragment.
        listViewModel.hideResult.observe(viewLifecycleOwner) { TopicDetailResultHandler(this, 3)(it) }
        // Vote clicks are delegated to FeedShortVideoHelper along with the adapter's callback, its
        // flag and this fragment.
        adapter.onVoteClick = { record, onResult, shouldShow ->
            FeedShortVideoHelper.getInstance().commentVote(record, onResult, shouldShow, this)
        }


    }

    /**
     * Clears one tab's cursor and fetches again: tab 0 clears latestCursor, and every other tab
     * clears hotCursor. The first argument is true only when the adapter holds no items. A reload
     * with rows present therefore passes false, the same value the load-more listener uses.
     */
    fun resetAndLoad() {
        when(tabIndex) {
            0 -> {
                topicViewModel.latestCursor = ""
            }
            else -> {
                topicViewModel.hotCursor =  ""
            }
        }
        topicViewModel.fetchDiscoverList(adapter.data.isNullOrEmpty(), tabIndex)

    }

    /**
     * Called by FeedEvents and FeedSignal with a changed item. For FeedListItem, type 0 removes
     * the post, 1 checks its topics, 2 sets a stamp, 3 and 4 turn suppression on and off with the
     * new score, and 5 applies a pin result. Other types and other argument classes are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg != null && arg is FeedListItem) {
            val itemActionState = arg
            val aid = itemActionState.aid
            when (itemActionState.type) {
                0 -> adapter.removeByAid(aid)
                1 -> {
                    // If none of the post's topics matches this page's topic, the post no longer
                    // belongs here and is removed; otherwise its topics and board are updated in
                    // place. A null topic list also counts as no match.
                    val topic = itemActionState.data?.firstOrNull { it.topic_id == topicViewModel.page }
                    if (topic == null) {
                        adapter.removeByAid(aid)
                    } else {
                        adapter.updateTopics(aid, itemActionState.board, itemActionState.data)
                    }
                }

                3 -> adapter.updateSuppressStatus(
                    aid, true, itemActionState.totalScore
                )
                4 -> {
                    adapter.updateSuppressStatus(
                        aid, false, itemActionState.totalScore
                    )
                }
                2 -> {
                    itemActionState.stampData?.let {
                        adapter.setSealId(it.stampId, it.aid)
                    }
                }
                5 -> {
                    itemActionState.pinResultData?.let {
                        PinHelper.applyPinResult(adapter, it.aid, it)
                    }
                }
            }
        } else if (arg != null && arg is UserBlockedItem) {
            // For a blocked user with type 0, that user's posts are removed locally; any other
            // type reloads the list.
            if(arg.type ==0){
                adapter.removeByUser(arg.userId)
            }else{
                resetAndLoad()
            }

        }
    }



}
