/*
 * Shows the posts of followed users in a paged list with pull-to-refresh and load-more, or a login
 * prompt when nobody is signed in. The view registers with EventBus in onCreateView. In
 * onViewCreated it adds itself to AccountSessionManager, FeedSignal and FeedEvents. onDestroyView
 * detaches all of these before the binding is dropped. Requests go through
 * searchViewModel.requestPage, and the statusLiveData and listLiveData observers then stop the
 * spinner, end load-more and redraw the adapter. Notifications from the observables reach
 * update(), which either patches single adapter items in place or triggers a full refresh.
 */
package com.mi.global.bbslib.discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import app.discover.list.DiscoverPostAdapter
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import feed.FeedEvents
import feed.FeedSignal
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.view.ListSpacingDecoration
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel6
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.discover.R
import app.event.TimestampEvent
import feed.FeedListItem
import feed.UserBlockedItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pin.PinHelper
import viewbinding.DsvFragmentFollowingBinding
import java.util.Observable
import java.util.Observer
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class FollowingFragment : Hilt_FollowingFragment(), SwipeRefreshLayout.OnRefreshListener,
    Observer, LoginStateListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` uses in onPause,
     * onViewCreated and update rely on the view existing at that moment.
     */
    var binding: DsvFragmentFollowingBinding? = null

    val searchViewModel: PagedListViewModel6 by viewModels()

    val followViewModel: PostActionViewModel by viewModels()
    private val userInfoViewModel: UserViewModel by activityViewModels()
    /**
     * Lazy, so requireActivity runs only on first use, once the fragment is attached; currentPage
     * and sourceLocationPage are read at that moment.
     */
    val adapter by lazy {
        DiscoverPostAdapter(requireActivity() as CommonBaseActivity, currentPage, sourceLocationPage)
    }

    var lastRequestId: Long = -1

    /**
     * Index of the first visible row, rewritten by the scroll listener on every scroll.
     */
    private var listPosition = 0

    /**
     * Continues from the cursor afterId kept in the view model; the third argument is false here,
     * while the first load in onViewCreated passes true.
     */
    private val loadMoreListener = OnLoadMoreListener {
        val vm = searchViewModel
        vm.requestPage(vm.pageSize, vm.afterId, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewRoot = inflater.inflate(R.layout.dsv_fragment_following, container, false)
        binding = DsvFragmentFollowingBinding.bind(viewRoot)
        // Paired with the unregister in onDestroyView, so events arrive only while this view
        // exists.
        EventBus.getDefault().register(this)
        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AccountSessionManager.removeListener(this)
        FeedSignal.instance.deleteObserver(this)
        FeedEvents.getInstance().deleteObserver(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(e: TimestampEvent) {
        // The isAdded check matters because touching the lazy adapter for the first time calls
        // requireActivity.
        if (isAdded) {
            adapter.onFollowEvent(e)
        }
    }

    override fun onLoginSuccess(phone: String?, email: String?, userId: String?) {
        val viewBinding = binding
        val context = this.activity
        // The callback is marshalled with runOnUiThread; the guard skips it when the view is gone
        // or the activity is finishing.
        if (isAdded && null != viewBinding && null != context && !context.isFinishing) {
            context.runOnUiThread {
                viewBinding.loginView.setVisibility(View.GONE)
                viewBinding.layoutFollowingDiscover.setVisibility(View.VISIBLE)
                // Shows the spinner until the listLiveData observer clears it.
                viewBinding.swipeRefreshLayout.isRefreshing = true
                val vm = searchViewModel
                vm.requestPage(vm.pageSize, vm.afterId, false)
            }
        }
    }

    override fun onLogout() {
        val viewBinding = binding
        val context = this.activity
        if (isAdded && null != viewBinding && null != context && !context.isFinishing) {
            context.runOnUiThread {
                viewBinding.loginView.setVisibility(View.VISIBLE)
                viewBinding.layoutFollowingDiscover.setVisibility(View.GONE)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the spinner so it is not left running after the fragment pauses.
        if (binding!!.swipeRefreshLayout.isRefreshing) {
            binding!!.swipeRefreshLayout.setRefreshing(false)
        }
    }


    override fun onRefresh() {

        // Resets paging so the next request starts from the first page; the empty cursor is passed
        // directly, not read back from vm.afterId.
        if (!isAdded) return
        val vm = (searchViewModel)
        vm.hasMoreData = true
        vm.afterId = ""
        vm.requestPage(vm.pageSize, "", false)
    }


    override fun onResume() {
        super.onResume()
        showEmailDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountSessionManager.addListener(this)
        FeedSignal.instance.addObserver(this)
        FeedEvents.getInstance().addObserver(this)
        // Empty view with its image sized to 92 by 99 dp; its click listener does nothing.
        adapter.setEmptyView(CommonEmptyView(requireContext()).apply {
            this.emptyImage.layoutParams.width = CommonUtils.dpToPx(this.context, 92f)
            this.emptyImage.layoutParams.height = CommonUtils.dpToPx(this.context, 99f)
            setImageAndText(DrawableResources.cu_bg_no_threads, StringResourceIds.str_discover_following_desc)
            setOnClickListener { }
            AccessibilityUtils.setButtonRole(this)
        })
        adapter.onExposeCallback = { data, positions ->
            searchViewModel.exposeViewReport(data, positions, FROM_FOLLOWING)
        }
        AccessibilityUtils.setButtonRole(binding!!.loginView)
        // The button is looked up from the login view's root view and starts the login flow.
        binding!!.loginView.rootView.findViewById<CommonTextView>(IdResources.logoutBtn).setOnClickListener {
            toLogin()
        }
        val viewBinding = binding!!
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        val refreshView = viewBinding.swipeRefreshLayout
        refreshView.applyRefreshColors()
        refreshView.setOnRefreshListener(this)
        viewBinding.loadingView.setVisibility(View.GONE)
        val recyclerView = viewBinding.discoverRecyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(ListSpacingDecoration(recyclerView, 7f, 7f))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                listPosition = layoutManager.findFirstVisibleItemPosition()
            }
        })
        // A page of the followed users' posts: the first replaces the list, a later one is appended,
        // and its cursor is where the next starts.
        searchViewModel.statusLiveData.observe(viewLifecycleOwner) { DiscoverCallbackHandler(this, 3)(it) }
        // A second observer on the same LiveData; both run for every status, and this one ends
        // load-more only while the fragment is visible.
        searchViewModel.statusLiveData.observe(viewLifecycleOwner) {
            if (this@FollowingFragment.isVisible) {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // Every new list stops the pull-to-refresh spinner and redraws the whole list.
        searchViewModel.listLiveData.observe(viewLifecycleOwner) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            adapter.notifyDataSetChanged()
        }

        // Follow and user-info changes redraw every row, not only the rows they affect.
        followViewModel.discoveryFollow.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        userInfoViewModel.contentLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        userInfoViewModel.titleLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // When logged in, the first page is requested at once; otherwise the login view stays
        // shown and loading waits for onLoginSuccess.
        if (isLogin()) {
            viewBinding.loginView.setVisibility(View.GONE)
            viewBinding.layoutFollowingDiscover.setVisibility(View.VISIBLE)
            val vm = searchViewModel
            vm.requestPage(vm.pageSize, vm.afterId, true)
        } else {
            viewBinding.loginView.setVisibility(View.VISIBLE)
            viewBinding.layoutFollowingDiscover.setVisibility(View.GONE)
        }
    }


    override fun updatePage() {
        super.updatePage()
        // Assigned after the base update runs, so it overrides whatever the base sets.
        currentPage = "home_following"
    }

    override fun update(o: Observable?, arg: Any?) {
        // A map argument updates the author; the string templates turn a missing key into the text
        // "null" instead of failing.
        if (arg is MutableMap<*, *>) {
            val map = arg
            val nickName = "${map["nickName"]}"
            val headUrl = "${map["headUrl"]}"
            if (isAdded) {
                adapter.updateAuthor(nickName, headUrl)
            }
        } else if (arg is FeedListItem) {
            val type = arg.type
            val aid = arg.aid
            // Type codes: 0 removes the post by aid, 1 replaces its topics, 2 sets its stamp, 3
            // and 4 switch suppression on and off with totalScore, and 5 applies a pin result; any
            // other code is ignored.
            when (type) {
                0 -> {
                    adapter.removeByAid(aid)
                }
                1 -> {
                    adapter.updateTopics(aid, arg.board, arg.topics as List<com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record.Topic>?)
                }
                2 -> {
                    val sealData = arg.stampData
                    if (sealData != null) {
                        adapter.setSealId(sealData.stampId, sealData.aid)
                    }
                }
                3 -> {
                    adapter.updateSuppressStatus(aid, true, arg.totalScore)
                }
                4 -> {
                    adapter.updateSuppressStatus(aid, false, arg.totalScore)
                }
                5->{
                    arg.pinResultData?.let {
                        PinHelper.applyPinResult(adapter, it.aid, it)
                    }
                }
            }
        } else if (arg is UserBlockedItem) {
            // Type 0 removes that user's posts locally; any other type reloads the whole list.
            if (arg.type == 0) {
                adapter.removeByUser(arg.userId)
            } else {
                onRefresh()
            }
        } else {
            // Any other argument, null included, schedules a refresh 1000 ms later on the root
            // view; binding!! assumes the view still exists.
            binding!!.root.postDelayed({ onRefresh() }, 1000)
        }
    }
}
