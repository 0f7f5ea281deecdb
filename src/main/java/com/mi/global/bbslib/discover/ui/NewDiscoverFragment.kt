/*
 * Runs a paged post feed that can be refreshed by swiping, with a sticky sort header, and fills
 * its adapter from LiveData on the activity-scoped DiscoverViewModel. onCreateView starts a
 * refresh. onViewCreated then wires the list, load-more, the refresh button, the sort popup and
 * eight LiveData observers, and asks for the next page. bindData keeps the thread list and the
 * hot-board data in fields until both have arrived, then hands them to the adapter together.
 * Account changes and three java.util.Observable sources either patch single adapter items through
 * update or trigger onRefresh, and onDestroyView unregisters all of them before it drops the
 * binding.
 */
package com.mi.global.bbslib.discover.ui

import app.discover.list.PostListHeaderAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import actions.PostMoreClickListener
import feed.FeedSignal
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.extentions.makeVisible
import com.mi.global.bbslib.commonbiz.model.DsvHotTopicListModel
import com.mi.global.bbslib.commonbiz.model.ForumHotModel
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel
import androidx.recyclerview.widget.RecyclerView
import com.oubowu.stickyitemdecoration.OnStickyChangeListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.view.PostSortPopup
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import app.ui.binding.SquareBinding
import feed.FeedListItem
import feed.UserBlockedItem
import pin.PinHelper
import popup.SortItemClickListener
import sticky.StickyHeadDecoration
import java.util.Observable
import java.util.Observer
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import feed.FeedEvents

/**
 * The fragment is its own swipe-refresh, login-state and Observer listener, so this same instance
 * is registered in onViewCreated and has to be removed in onDestroyView.
 */
class NewDiscoverFragment : Hilt_NewDiscoverFragment(), SwipeRefreshLayout.OnRefreshListener, LoginStateListener, Observer {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! in this class assumes the
     * call happens between those two points and throws outside them.
     */
    var binding: SquareBinding? = null

    /**
     * These two fields buffer data between bindData calls; each stays non-null only until its
     * partner arrives.
     */
    var lastThreads: LastThreadsModel? = null
    var forumHot: ForumHotModel? = null
    /**
     * The default does nothing. It runs before the refresh triggered by the refresh button's first
     * click handler.
     */
    var loadingHelper: () -> Any? = { Unit }

    /**
     * Scoped to the activity, so its data and paging state outlive this view. forumViewModel below
     * is scoped to the fragment instead.
     */
    val discoverViewModel: DiscoverViewModel by activityViewModels()
    val forumViewModel: ForumViewModel by viewModels()

    /**
     * Built lazily on first access, so it receives the currentPage and sourceLocationPage values
     * in effect at that moment.
     */
    val adapter by lazy {
        object : PostListHeaderAdapter(this@NewDiscoverFragment, currentPage, sourceLocationPage) {}
    }

    val hotTopicViewModel by activityViewModels<UserViewModel>()
    var pendingId = -1L

    /**
     * Lazy because requireContext throws before attachment; it is first touched in onViewCreated.
     */
    val sortPopup by lazy {
        PostSortPopup(requireContext(), currentPage, sourceLocationPage)
    }

    /**
     * Asks for another page only while hasMore is true; once it is false, load-more requests are
     * ignored.
     */
    val loadMoreListener = OnLoadMoreListener {
        val fragment = this
        if (fragment.discoverViewModel.hasMore) {
            fragment.discoverViewModel.loadNextPage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SquareBinding.inflateSquare(inflater, container)
        // Starts loading before the observers exist. LiveData hands its latest value to each
        // observer added in onViewCreated, so that result still arrives.
        getViewModel().refresh()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes each registration made in onViewCreated, in the same order, so events stop
        // reaching a fragment that has no view.
        AccountSessionManager.removeListener(this)
        FeedSignal.published.deleteObserver(this)
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountSessionManager.addListener(this)
        FeedSignal.published.addObserver(this)
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        // Requires onCreateView to have set the binding already.
        binding!!.let { bind ->

            bind.discoverRecyclerView.apply {
                val mLayoutManager = LinearLayoutManager(context)
                //设置 RecyclerView 布局
                layoutManager = mLayoutManager
                //使用自定义 RecyclerView Divider
                RecyclerSpacingDecorations.addBottomSpacing(this, 7.0F, 1)
                //初始化 加载更多
                this@NewDiscoverFragment.adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
                adapter = this@NewDiscoverFragment.adapter
            }
            // Marks the button as a button for accessibility services.
            AccessibilityUtils.setButtonRole(bind.discoverRefreshButton)


            // This first handler is replaced by the scroll listener below once the list has been
            // scrolled far enough.
            bind.discoverRefreshButton.setOnClickListener {
                loadingHelper()
                discoverViewModel.refresh()
            }
            // Shows the spinner at once because onCreateView has already started a refresh.
            bind.swipeRefreshLayout.isRefreshing = true
            bind.swipeRefreshLayout.makeVisible()
            bind.swipeRefreshLayout.setOnRefreshListener(this@NewDiscoverFragment)
            with(bind.loadingView) {
                visibility = View.GONE
            }

            bind.discoverRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Shows the refresh button once the list is scrolled past the tenth item.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager
                    if (lm is LinearLayoutManager) {
                        // Positions are zero-based: a first visible position of 11 shows the
                        // button, while 10 hides it.
                        if (lm.findFirstVisibleItemPosition() > 10) {
                            bind.discoverRefreshButton.visibility = View.VISIBLE
                            AccessibilityUtils.setButtonRole(bind.discoverRefreshButton)
                            // Replaces the button's handler on every qualifying scroll. From then
                            // on a click scrolls to the top and runs onRefresh instead of calling
                            // loadingHelper.
                            bind.discoverRefreshButton.setOnClickListener {
                                recyclerView.scrollToPosition(0)
                                (bind.rootView as SwipeRefreshLayout).isRefreshing = true
                                onRefresh()
                            }
                        } else {
                            bind.discoverRefreshButton.visibility = View.GONE
                        }
                    }
                }
            })
            bind.shc.apply {
                // The decoration shows the shc header view while a sticky position is active and
                // hides it otherwise; showStickyHeader also passes the header position to shc.
                val decoration = StickyHeadDecoration(this, 100).apply {

                    stickyChangeListener = object : OnStickyChangeListener {
                        override fun showStickyHeader(headerPos: Int) {
                            bind.shc.onDataChange(headerPos)
                            bind.shc.setVisibility(View.VISIBLE)
                        }

                        override fun hideStickyHeader() {
                            bind.shc.reset()
                            bind.shc.setVisibility(View.INVISIBLE)
                        }
                    }
                }

                val sortTv: TextView = findViewById(com.mi.global.bbslib.commonbiz.R.id.tv_sort_text)
                sortTv.setOnClickListener {
                    if (sortPopup.isShowing) {
                        sortPopup.dismiss()
                    } else {
                        sortPopup.showAsDropDown(sortTv)
                    }
                }
                // The decoration is built around shc but attached to the list, so it reacts to the
                // list's scrolling.
                bind.discoverRecyclerView.addItemDecoration(decoration)
            }



            adapter.let {
                it.alreadyFollowListener = ForumCreationExtras(this@NewDiscoverFragment, 0)
                it.alreadyPinListener = ForumCreationExtras(this@NewDiscoverFragment, 1)
            }
            //set default text_string
            getViewModel().keyword = sortPopup.currentSort()?.title ?: getString(R.string.str_recommend)
            val sortTv =
                bind.shc.findViewById<TextView>(com.mi.global.bbslib.commonbiz.R.id.tv_sort_text).apply {
                    // The description is chosen once, here, from the popup's showing state at
                    // setup time.
                    val description = if (sortPopup.isShowing) {
                        getString(R.string.str_des_popup_open)
                    } else {
                        getString(R.string.str_des_popup_closed)
                    }
                    AccessibilityUtils.setNodeInfo(this, SpinnerStateInfoSetter(this, description, 0))
                }

            sortPopup.sortAdapter().setOnItemClickListener(SortItemClickListener(8, this, sortTv))
            adapter.onMoreClick = PostMoreClickListener(this, 2)

        }

        // Each LiveData source gets its own index from 0 to 7, and a new handler object is built
        // for every emission.
        getViewModel().loading.observe(viewLifecycleOwner) { DiscoverEventHandler(this@NewDiscoverFragment, 0)(it) }
        getViewModel().topicLiveData.observe(viewLifecycleOwner) { DiscoverEventHandler(this@NewDiscoverFragment, 1)(it) }
        getViewModel().hotLiveData.observe(viewLifecycleOwner) { DiscoverEventHandler(this@NewDiscoverFragment, 2)(it) }
        getViewModel().bannerLiveData.observe(viewLifecycleOwner) { DiscoverEventHandler(this@NewDiscoverFragment, 3)(it) }
        getViewModel().discoverLiveData.observe(viewLifecycleOwner) { DiscoverEventHandler(this@NewDiscoverFragment, 4)(it) }
        forumViewModel.forumLiveData.observe(viewLifecycleOwner) { DiscoverEventHandler(this@NewDiscoverFragment, 5)(it) }
        hotTopicViewModel.sourceId.observe(viewLifecycleOwner) { DiscoverEventHandler(this@NewDiscoverFragment, 6)(it) }
        hotTopicViewModel.resultLiveData.observe(viewLifecycleOwner) { DiscoverEventHandler(this@NewDiscoverFragment, 7)(it) }
        // Asks for the first page once every observer is in place.
        getViewModel().loadNextPage()
    }

    override fun onLoginSuccess(nickname: String, headPath: String, date: String) {
        //account change handling
        val hostActivity = activity
        // Refreshes only while the fragment is attached, has a view and has a live host activity.
        // The refresh is posted to that activity's UI thread.
        if (isAdded && binding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread { onRefresh() }
        }
    }


    override fun onLogout() {
        //account change handling
        val hostActivity = activity
        if (isAdded && binding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread { onRefresh() }
        }
    }

    override fun onPause() {
        super.onPause()
        //当 tab 页切换时触发 onPause 方法，我需要在此做处理，结束刷新状态
        binding!!.let {
            // Stops a spinner that was left running when the page is paused.
            if (it.swipeRefreshLayout.isRefreshing) {
                it.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onRefresh() {
        if (isAdded) {
            with(getViewModel()) {
                // Resets paging to the start and sets isLoading and hasMore before loading again,
                // so the next loadNextPage call begins from page 0.
                pageNumber = 0
                pageSize = 0
                lastKeyword = ""
                isLoading = true
                hasMore = true
                loadNextPage()
            }
            // A full refresh also runs after the page reload above.
            getViewModel().refresh()
            // Tells screen-reader users that a refresh has started.
            binding!!.swipeRefreshLayout.announceForAccessibility(getString(R.string.str_des_refreshing))
        }

    }

    override fun updatePage() {
        super.updatePage()
        // Sets the page name after the base class has updated its own state.
        currentPage = "home_discover"
    }

    override fun onResume() {
        super.onResume()
        showEmailDialog()
    }

    fun getViewModel() = discoverViewModel

    // Waits until both the thread list and the hot boards have arrived before filling the adapter
    fun bindData(model: DsvHotTopicListModel?, threads: LastThreadsModel?, hot: ForumHotModel?) {
        // Null arguments never clear the buffered values; they only leave them as they are.
        if (threads != null) {
            lastThreads = threads
        }
        if (hot != null) {
            forumHot = hot
        }

        // For example, if the threads arrive with hot as null, they are stored and nothing is
        // shown. A later call with the hot data and null threads finds both fields set and fills
        // the adapter.
        if (lastThreads != null && forumHot != null) {
            adapter.hotModel = forumHot
            //2、推荐的热帖
            adapter.setDiscoverData(lastThreads!!, getViewModel().keyword)
            // hotModel is set only for the duration of setDiscoverData, so later adapter updates
            // do not reuse it.
            adapter.hotModel = null
            adapter.notifyDataSetChanged()
            getViewModel().isLoading = false
            // Clears both buffers so the next page again waits for a fresh pair.
            lastThreads = null
            forumHot = null
        }
    }

    override fun update(observable: Observable?, data: Any?) {
        // A map carries the user's new profile. The adapter updates the author's name and avatar
        // from its nickName and headUrl entries, but only while the fragment is attached.
        if (data is MutableMap<*, *>) {
            val nickname = data["nickName"].toString()
            val headUrl = data["headUrl"].toString()
            if (isAdded) adapter.updateAuthor(nickname, headUrl)
        } else if (data is FeedListItem) {
            val type = data.type
            val id = data.aid
            // Dispatches on the item type. 0 removes the post, 1 replaces its board and topics, 2
            // applies a seal, 3 and 4 apply a score change with the flag true or false, and 5
            // applies a pin result. Other type values are ignored.
            if (type == 0) {
                adapter.removeByAid(id)
            } else if (type == 1) {
                adapter.updateTopics(id, data.board, data.topics as List<com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record.Topic>?)
            } else if (type == 3) {
                // When mode is 1 the score changes; in any other mode the suppress status changes
                // instead.
                if (getViewModel().mode == 1) {
                    adapter.updateScore(id, true, data.totalScore)
                } else {
                    adapter.updateSuppressStatus(id, true, data.totalScore)
                }
            } else if (type == 4) {
                if (getViewModel().mode == 1) {
                    adapter.updateScore(id, false, data.totalScore)
                } else {
                    adapter.updateSuppressStatus(id, false, data.totalScore)
                }
            } else if (type == 2) {
                data.stampData?.let {
                    adapter.setSealId(it.stampId, it.aid)
                }
            } else if (type == 5) {
                data.pinResultData?.let {
                    PinHelper.applyPinResult(adapter, it.aid, it)
                }
            }
        } else if (data is UserBlockedItem) {
            // Type 0 removes only that user's posts from the list; any other type reloads the
            // whole feed.
            if (data.type == 0) {
                adapter.removeByUser(data.userId)
            } else {
                onRefresh()
            }
        } else {
            // Any other payload, including null, triggers a refresh one second later, posted on
            // the root view.
            binding!!.root.postDelayed({
                onRefresh()
            }, 1000)
        }
    }


}
