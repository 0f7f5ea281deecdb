/*
 * Shows the home headlines feed in a RecyclerView with pull-to-refresh and cursor-based load-more,
 * fed by LiveData from the fragment's and activity's view models. onCreateView binds the views by
 * hand and registers with EventBus. onViewCreated then adds the FeedEvents, FeedSignal and session
 * observers, and wires the adapter's tap callbacks. Those callbacks record the tapped thread, row
 * view and aid in fields. Later view model answers and observable notifications read those fields
 * to patch or remove rows without a full reload. onDestroyView undoes every registration and drops
 * the binding. Theme config answers route the user to a topic, a board, a region-switch dialog or
 * the forum main page.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import feed.FeedSignal
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshStyle
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesRecommendListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel
import com.mi.global.bbslib.commonbiz.model.convertBoard
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import android.graphics.Rect
import com.mi.global.bbslib.headlines.R
import com.mi.global.bbslib.postdetail.view.PostDetailHost
import databinding.HeadlinesFragmentBinding
import app.event.TimestampEvent
import headlines.adapter.HeadlinesFeedAdapter
import headlines.adapter.HeadlinesItemView
import feed.FeedListItem
import feed.UserBlockedItem
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pin.PinHelper
import analytics.EventParams
import activityutil.ContextUtils
import feed.FeedEvents

class HeadlinesFragment : Hilt_HeadlinesFragment(), SwipeRefreshLayout.OnRefreshListener,
    Observer, LoginStateListener {
    /**
     * The thread from the last post, stamp, comment, share or follow tap. Section updates in the
     * observers and in update() run only when this and currentThreadAdapterItem are both non-null.
     */
    var currentThread: HeadlinesModel.Data.Thread? = null
    /**
     * Set by a stamp tap. The contentStatus observer reads isReplace from it to pick the success
     * toast, then applies it to currentThread.
     */
    var currentStamp: StampData? = null
    /**
     * Row view paired with currentThread, passed to adapter.removeSection and
     * adapter.updateSection.
     */
    var currentThreadAdapterItem: HeadlinesItemView? = null
    var pendingThread: HeadlinesModel.Data.Thread? = null
    /**
     * Non-null only between onCreateView and onDestroyView. onLoginSuccess and onLogout check it
     * before touching the adapter.
     */
    var binding: HeadlinesFragmentBinding? = null
    private var pageIndex: Int = 0
    var themeConfig: ThemeConfigModel? = null
    /**
     * Built on first access, so that access must happen while the fragment is attached:
     * requireActivity() throws otherwise. currentPage and sourceLocationPage are read once, at
     * that moment.
     */
    val adapter: HeadlinesFeedAdapter by lazy {
        HeadlinesFeedAdapter(requireActivity() as CommonBaseActivity, currentPage, sourceLocationPage)
    }
    /**
     * Scoped to this fragment, so its data is dropped with the fragment.
     */
    val recommendViewModel: HeadlinesViewModel by viewModels()
    val headlinesViewModel: PostActionViewModel by viewModels()
    /**
     * Scoped to the activity, so emailStatus, noticeData, followData, stampData and
     * themeConfigData are shared with the activity's other screens.
     */
    val userViewModel: UserViewModel by activityViewModels()
    private val homePageViewModel: RenovationEventViewModel by activityViewModels()
    /**
     * Created only if an activity is attached at first access. When it is null, display and
     * dismiss are skipped by the safe calls.
     */
    private val dialog: PostDetailHost? by lazy { activity?.let { PostDetailHost(it) } }
    /**
     * -1 until a post or comment tap. hideResult removes rows by this aid, and update() types 3
     * and 4 mark suppress state by it.
     */
    var selectedAid: Long = -1L
    /**
     * Read once at construction and refreshed only by the adapter's onLoginRequired callback.
     */
    var isLoggedIn: Boolean = AccountSessionManager.isLoggedIn()

    /**
     * Called by the adapter's load-more module near the list end. It asks for the next page; the
     * answer arrives through recommendList and onRecommendLoaded.
     */
    private val loadMoreListener = fun() {
        recommendViewModel.fetchData()
    }

    override fun initPage() {
        super.initPage()
        currentPage = "home"
    }

    /**
     * Opens the main page with the forum sub-fragment action and selectPosition 1. Used as the
     * fallback for every theme config case that finds nothing more specific.
     */
    private fun navigateToForumMain() {
        buildPostcard("/app/mainPage").withAction("route.forum.subfragment")
            .withInt("selectPosition", 1).navigation()
    }

    /**
     * Three outcomes follow from code 0 with data, is_open 1 and non-blank region codes. If the
     * theme's region differs from the current one, a switch dialog opens. If they match, it opens
     * the topic, else the board, else the forum main page. Anything else, such as code 1, null
     * data, is_open 0 or a blank region, goes straight to the forum main page.
     */
    fun handleThemeConfig(themeConfig: ThemeConfigModel?) {
        val code = themeConfig?.code
        val data = themeConfig?.data
        if (code == 0 && data != null) {
            val open = data.is_open
            val serverRegion = data.data_center
            val isDataCenterChange = data.dataCenterChange
            val themeRegionCode = data.region
            val themeRegionName = data.region_name
            val currentRegionCode = LocaleHelper.currentRegionCode
            // Region mismatch: the switch is tracked before the dialog opens. In the dialog's
            // callbacks, the first does nothing, the second opens the forum main page, and the
            // third saves the theme's region code and keeps this config.
            if (1 == open && !TextUtils.isEmpty(themeRegionCode) && !TextUtils.isEmpty(currentRegionCode) && themeRegionCode != currentRegionCode) {
                val regionName = themeRegionName!!
                EventParams(25).apply {
                    put(regionName, "switch_region")
                }.build().also {
                    AnalyticsTracker.trackEvent("theme_request_switch_region", it)
                }
                dialog?.display(
                    regionName,
                    serverRegion,
                    isDataCenterChange == 1,
                    {},
                    {
                        navigateToForumMain()
                    },
                    {
                        LocaleHelper.saveRegionCode(themeRegionCode)
                        this.themeConfig = themeConfig
                    },
                )
            } else if (1 == open && !TextUtils.isEmpty(themeRegionCode) && !TextUtils.isEmpty(
                    currentRegionCode) && themeRegionCode == currentRegionCode
            ) {
                val topicId = data.topic_id
                val topicName = data.topic_name
                // Null or blank topic names reach the tracker as an empty string.
                val topicNameTemp = if (topicName != null && topicName.isNotBlank()) data.topic_name else ""
                val boardId = data.board_id
                val board = data.board
                // topic_id wins: with topic_id 5 and board_id 9, the topic page opens and the
                // board is ignored.
                if (topicId > 0) {
                    AnalyticsTracker.trackThemeOpen(topicId, 0, topicNameTemp.toString(), "")
                    buildPostcard("/post/topicDetail")
                        .withInt("topicId", topicId).navigation()
                } else {
                    if (board != null && boardId > 0) {
                        AnalyticsTracker.trackThemeOpen(0, boardId, "", board.board_name)
                        // The theme's board fields are copied into a Board and converted, because
                        // the forum detail route takes that parcelable.
                        val forumBoard = Board(
                                board.announce_cnt,
                                board.banner,
                                boardId,
                                board.board_name,
                                board.collect,
                                board.collect_cnt
                            ).convertBoard()
                        buildPostcard("/forum/forumDetail")
                            .withParcelable("board", forumBoard).navigation()
                    } else {
                        navigateToForumMain()
                    }
                }
            } else {
                navigateToForumMain()
            }
        } else {
            navigateToForumMain()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Required views are looked up in a chain: loading view, then recycler, then refresh
        // layout. The first missing one breaks the chain and falls through to the throw, which
        // names that view.
        val rootView = inflater.inflate(R.layout.hdl_fragment_headlines, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.headlinesLoadingView
        val loadingView = ViewBindings.findChildViewById<View>(rootView, missingId) as CommonLoadingView?
        if (loadingView != null) {
            missingId = R.id.headlinesRecyclerView
            val recyclerView = ViewBindings.findChildViewById<View>(rootView, missingId) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.headlinesRefreshLayout
                val refreshLayout = ViewBindings.findChildViewById<View>(rootView, missingId) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    this.binding = HeadlinesFragmentBinding(
                        rootView as ConstraintLayout, loadingView, recyclerView, refreshLayout, 0
                    )
                    // Registered here and unregistered in onDestroyView, one pair per view
                    // lifetime. EventBus throws if the same subscriber registers twice.
                    EventBus.getDefault().register(this)
                    return binding!!.root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Undoes each registration from onCreateView and onViewCreated. It also stops the banner's
     * timers and closes the dialog. The binding is cleared last, so later session callbacks see
     * null and skip.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AccountSessionManager.removeListener(this)
        EventBus.getDefault().unregister(this)
        adapter.bannerView?.releaseLoopTimer()
        adapter.bannerView?.stopLoop(false)
        adapter.bannerView?.resetExposure()
        dialog?.dismiss()
        FeedSignal.instance.deleteObserver(this)
        FeedEvents.getInstance().deleteObserver(this)
        binding = null
    }

    /**
     * EventBus delivers on the main thread. The isAdded check keeps the lazy adapter from being
     * created, or used, while detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(e: TimestampEvent) {
        if (isAdded) {
            adapter.onFollowEvent(e)
        }
    }

    /**
     * Only hiding stops the email timer; showing again does not restart it here. onResume does
     * that.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            stopShowEmailTimer()
        }
    }

    /**
     * Rows are redrawn so they reflect the new login state. runOnUiThread moves the redraw to the
     * main thread whichever thread reports the login. Nothing happens once the view is gone or the
     * activity is finishing.
     */
    override fun onLoginSuccess(userId: String?, passToken: String?, serviceToken: String?) {
        val updateAction = { adapter.notifyDataSetChanged() }
        val activity = activity
        if (isAdded && binding != null) {
            if (activity == null || activity.isFinishing) {
                return
            }
            activity.runOnUiThread(updateAction)
        }
    }

    /**
     * Same guards and main-thread redraw as onLoginSuccess, for logout.
     */
    override fun onLogout() {
        val logoutAction = { adapter.notifyDataSetChanged() }
        val activity = activity
        if (isAdded && binding != null) {
            if (activity == null || activity.isFinishing) {
                return
            }
            activity.runOnUiThread(logoutAction)
        }
    }

    /**
     * Clears a spinner left running and pauses the banner loop; onResume restarts the loop.
     */
    override fun onPause() {
        super.onPause()
        if (binding!!.refreshLayout.isRefreshing) {
            binding!!.refreshLayout.setRefreshing(false)
        }
        adapter.bannerView?.stopLoop(false)
    }

    /**
     * Reloads the list from the first page: false here, where the first load in onViewCreated
     * passes true. The load-more footer is reset so paging can resume. Many post action observers
     * below call this to reload after a change.
     */
    override fun onRefresh() {
        recommendViewModel.loadRecommendList(false)
        adapter.loadMoreModule.loadMoreComplete()
        binding!!.refreshLayout.announceForAccessibility(
            getString(CommonUiR.string.str_des_refreshing)
        )
    }

    /**
     * The banner loop restarts only if auto-looping is not disabled for its context. The email
     * dialog is delayed by a timer when delayEmailDialog is set, and shown right away otherwise.
     */
    override fun onResume() {
        super.onResume()
        val bannerView = adapter.bannerView
        if (bannerView != null && !ContextUtils.isAutoLoopDisabled(bannerView.context)) {
            adapter.bannerView?.startLoop()
        }
        if (userViewModel.delayEmailDialog) {
            startShowEmailTimer()
        } else {
            showEmailDialog()
        }
    }

    /**
     * Resets banner exposure so impressions count again when visible. It also stops the email
     * timer started in onResume.
     */
    override fun onStop() {
        super.onStop()
        adapter.bannerView?.resetExposure()
        stopShowEmailTimer()
    }

    /**
     * Runs after onCreateView has set binding. The three registrations here are removed in
     * onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        AccountSessionManager.addListener(this)
        binding!!.apply {
            recyclerView.setAdapter(adapter)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            refreshLayout.applyRefreshStyle()
            refreshLayout.setOnRefreshListener(this@HeadlinesFragment)
            // View types 101–110 get no bottom gap; every other type gets 8dp below. Types 107 and
            // 108 also take a -8dp top offset. So a post row (8dp bottom) followed by a 108 row
            // ends up with no visible gap between them.
            val itemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val viewType = parent.getChildViewHolder(view).itemViewType
                    if (viewType != 101 && viewType != 102 && viewType != 103 && viewType != 104 &&
                        viewType != 105 && viewType != 107 && viewType != 106 && viewType != 108 &&
                        viewType != 109 && viewType != 110
                    ) {
                        outRect.bottom = DpLazyHolder.getDp8()
                    } else {
                        if (viewType == 107 || viewType == 108) {
                            outRect.top = -DpLazyHolder.getDp8()
                        }
                        outRect.bottom = 0
                    }
                }
            }
            recyclerView.addItemDecoration(itemDecoration)
            // Load-more fires once the list is within two items of its end.
            adapter.loadMoreModule.preLoadNumber = 2
            adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
            val emptyView =
                CommonEmptyView(requireContext())
            emptyView.setImageAndText(
                CommonUiR.drawable.cu_bg_no_threads, CommonUiR.string.str_no_posts
            )
            // Shown by the adapter when its list is empty.
            adapter.setEmptyView(emptyView)
            // The featured sections' taps (HeadlinesSectionProvider): a post opens, its like, its more menu.
            adapter.topicProvider = HeadlinesSectionProvider(this@HeadlinesFragment, 1)
            adapter.moreFeatureProvider = HeadlinesSectionProvider(this@HeadlinesFragment, 2)
            adapter.specialTopicProvider = HeadlinesSectionProvider(this@HeadlinesFragment, 3)
            // The photo wall section's more (HeadlinesCallback kind 9): the home page's photo wall tab.
            adapter.pendingProvider = { homePageViewModel.selectTabKeyData.value = "PhotoWall" }
            adapter.onViewMoreClick = {
                navigateToForumMain()
            }
            // Records aid, thread and row so a later hide answer or update() can find the post
            // this tap came from.
            adapter.onPostClick = { thread, itemView ->
                selectedAid = thread.aid
                currentThread = thread
                currentThreadAdapterItem = itemView
            }
            // Leaves selectedAid and currentThreadAdapterItem as they were.
            adapter.onStampClick = { thread, stamp ->
                currentThread = thread
                currentStamp = stamp
            }
            adapter.onCommentClick = { thread, itemView ->
                selectedAid = thread.aid
                currentThread = thread
                currentThreadAdapterItem = itemView
            }
            adapter.onShareClick = { thread, itemView ->
                currentThread = thread
                currentThreadAdapterItem = itemView
            }
            // Only stored; no other code here reads pendingThread.
            adapter.onThreadMoreClick = { thread ->
                pendingThread = thread
            }
            adapter.onFollowClick = { thread, itemView ->
                currentThread = thread
                currentThreadAdapterItem = itemView
            }
            adapter.onLoginRequired = {
                isLoggedIn = AccountSessionManager.isLoggedIn()
            }
            // Each answer replaces the whole list.
            recommendViewModel.headlinesData.observe(viewLifecycleOwner) {
                adapter.setList(it)
            }
            recommendViewModel.refreshing.observe(viewLifecycleOwner) {
                // A null value counts as not refreshing.
                refreshLayout.isRefreshing = it == true
            }
            recommendViewModel.loadFailed.observe(viewLifecycleOwner) {
                // Shows the failed footer so the user can retry loading more.
                adapter.loadMoreModule.loadMoreFail()
            }
            recommendViewModel.recommendList.observe(viewLifecycleOwner) {
                onRecommendLoaded(it)
            }
            // Called after the observers above are attached, so the first answer reaches them.
            recommendViewModel.loadRecommendList(true)

            userViewModel.themeConfigData.observe(viewLifecycleOwner) {
                // Only stored here. Routing runs from headlinesViewModel.themeConfigResult through
                // handleThemeConfig.
                themeConfig = it
            }
            userViewModel.emailStatus.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }

            headlinesViewModel.discoveryFollow.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
            // Delete, top and ignore answers each reload the whole list rather than patching rows.
            headlinesViewModel.deleteContent.observe(viewLifecycleOwner) {
                onRefresh()
            }
            headlinesViewModel.topResult.observe(viewLifecycleOwner) {
                onRefresh()
            }
            headlinesViewModel.suppressResult.observe(viewLifecycleOwner) {
                onRefresh()
                suppressToast(it, CommonUiR.string.str_post_suppress)
            }
            headlinesViewModel.pin.observe(viewLifecycleOwner) {
                onRefresh()
                suppressToast(it, CommonUiR.string.str_post_unsuppress)
            }
            headlinesViewModel.ignoreResult.observe(viewLifecycleOwner) {
                onRefresh()
            }
            // The hide answer (HeadlinesCallback kind 3): the post leaves the list and its section (the
            // featured row), and its toast.
            headlinesViewModel.hideResult.observe(viewLifecycleOwner) {
                // On success, every row with selectedAid goes first, then the featured section, if
                // a thread and row were recorded.
                if (it.code == 0) {
                    adapter.removeByAid(selectedAid)
                    if (currentThread != null && currentThreadAdapterItem != null) {
                        adapter.removeSection(currentThread!!, currentThreadAdapterItem!!)
                    }
                    toast(CommonUiR.string.str_content_hidden_success)
                } else {
                    toast(CommonUiR.string.str_content_hidden_failed)
                }
            }
            // A delete or take-offline from the more menu reloads the list, as a delete does.
            headlinesViewModel.reportContent.observe(viewLifecycleOwner) {
                onRefresh()
            }
            // The stamp answer (HeadlinesCallback kind 14): its toast, and the stamp on the thread's row.
            headlinesViewModel.contentStatus.observe(viewLifecycleOwner) {
                val stamp = currentStamp
                // A non-BasicModel answer or a non-zero code gives the failure toast. A success
                // with no recorded stamp does nothing.
                if ((it as? BasicModel)?.code != 0) {
                    toast(CommonUiR.string.str_request_failed_please_try_again_later)
                } else if (stamp != null) {
                    toast(if (stamp.isReplace == true) CommonUiR.string.str_stamp_replace_success else CommonUiR.string.str_stamp_successd)
                    if (currentThread != null && currentThreadAdapterItem != null) {
                        HeadlinesFeedAdapter.applyStamp(currentThread, stamp)
                        adapter.updateSection(currentThread!!, currentThreadAdapterItem!!)
                    }
                }
            }
            headlinesViewModel.themeConfigResult.observe(viewLifecycleOwner) {
                handleThemeConfig(it)
            }
            userViewModel.noticeData.observe(viewLifecycleOwner) {
                // Notice changes only redraw the item at position 0.
                adapter.notifyItemChanged(0)
            }
            userViewModel.followData.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
            userViewModel.stampData.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Patches the list from FeedEvents and FeedSignal notifications. FeedListItem types: 0 removes
     * rows, 2 sets a stamp, 3 and 4 set suppressStatus to 1 and 0, 5 applies a pin result, and 1
     * does nothing. UserBlockedItem removes rows or reloads.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (arg is FeedListItem) {
            if (arg.type == 0) {
                adapter.removeByAid(arg.aid)
                val thread = currentThread
                // The featured section is removed only if the recorded thread has the same aid as
                // the notice.
                if (thread != null && currentThreadAdapterItem != null && thread.aid == arg.aid) {
                    adapter.removeSection(currentThread!!, currentThreadAdapterItem!!)
                }
                // Once no content rows remain, the surrounding non-content rows are removed too.
                if (!adapter.hasContentItems()) {
                    adapter.removePopularForum()
                    adapter.removeRecommendTitle()
                    adapter.removeGoToDiscoverEnd()
                }
            } else if (arg.type == 1) {
                // type 1 needs no update here
            } else if (arg.type == 3) {
                val totalScore = arg.totalScore
                // Rows are matched by selectedAid, not by the notice's own aid.
                adapter.updateSuppressStatus(selectedAid, true, totalScore)
                if (currentThread != null && currentThreadAdapterItem != null) {
                    currentThread!!.suppressStatus = 1
                    currentThread?.totalScore = totalScore
                    adapter.updateSection(currentThread!!, currentThreadAdapterItem!!)
                }
            } else if (arg.type == 4) {
                val totalScore = arg.totalScore
                adapter.updateSuppressStatus(selectedAid, false, totalScore)
                if (currentThread != null && currentThreadAdapterItem != null) {
                    currentThread!!.suppressStatus = 0
                    currentThread?.totalScore = totalScore
                    adapter.updateSection(currentThread!!, currentThreadAdapterItem!!)
                }
            } else if (arg.type == 2) {
                val stampPostFeedData = arg.stampData
                if (stampPostFeedData != null) {
                    val aid = stampPostFeedData.aid
                    // Rows are matched by the stamp's aid.
                    adapter.setSealId(stampPostFeedData.stampId, aid)
                    if (currentThread != null && currentThreadAdapterItem != null) {
                        HeadlinesFeedAdapter.applyStamp(currentThread, stampPostFeedData)
                        adapter.updateSection(currentThread!!, currentThreadAdapterItem!!)
                    }
                }
            } else if (arg.type == 5) {
                val result = arg.pinResultData
                if (result != null) {
                    PinHelper.applyPinResult(adapter, result.aid, result)
                }
            }
        } else if (arg is UserBlockedItem) {
            // Type 0 removes that user's rows locally; any other type reloads from the first page.
            if (arg.type == 0) {
                adapter.removeByUser(arg.userId)
            } else {
                onRefresh()
            }
        }
    }

    /** The suppress and unsuppress answers' toasts (HeadlinesCallback kinds 7 and 10): done only with suppress_status true. */
    private fun suppressToast(result: Any?, done: Int) {
        // A cast failure yields null and the not-found toast. So does code 0 with suppressStatus
        // false or null.
        val answer = result as? SuppressResultModel
        toast(if (answer?.code == 0 && answer.result?.suppressStatus == true) done else CommonUiR.string.str_can_t_find_this_post)
    }

    /**
     * Sets canLoadMore from the answer. Example: records present, endTag false, after "b2" and
     * lastAfter "a1" gives lastAfter "b2" and true. The same "b2" again, a blank after, endTag
     * null, endTag true or no records each give false.
     */
    fun onRecommendLoaded(model: HeadlinesRecommendListModel?) {
        val vm = recommendViewModel

        val records = model?.data?.records

        if (records != null && !records.isEmpty()) {
            vm.canLoadMore = if (model?.data?.endTag == true) {
                false
            } else {
                val next = model?.data?.after
                // Only keep paging on a new, non-blank cursor with an explicit endTag of false
                if (next.isNullOrBlank() || vm.lastAfter == model?.data?.after
                    || model?.data?.endTag != false
                ) {
                    false
                } else {
                    vm.lastAfter = model?.data?.after!!
                    // recommendStatus is recorded only when a new cursor is accepted; a null
                    // status becomes false.
                    vm.recommendStatus = model?.data?.status ?: false
                    true
                }
            }
        } else {
            vm.canLoadMore = false
        }

        adapter.loadMoreModule.isEnableLoadMore = recommendViewModel.canLoadMore
        // When paging stops with content on screen, a type 108 row is appended at the last index.
        // Each such answer appends another one.
        if (!recommendViewModel.canLoadMore && adapter.hasContentItems()) {
            adapter.data.add(PostListItemWrapper(108))
            adapter.notifyItemInserted(adapter.data.size - 1)
        }
    }
}
