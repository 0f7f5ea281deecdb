/*
 * Shows one photo-wall tab as a two-column staggered grid with pull-to-refresh and paged loading,
 * fed by a PhotoWallViewModel whose loading and tab LiveData it observes. Each refresh or page
 * request passes the current tab and a cursor back to that view model. A per-post menu starts
 * report, edit and delete through a PostActionViewModel shared with the parent fragment, and its
 * LiveData results patch or remove adapter rows. Login changes, EventBus like events and two
 * Observable feeds keep rows current; subscriptions made in onCreateView are undone in
 * onDestroyView.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PhotoWallItemWrapper
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import com.mi.global.bbslib.commonbiz.model.SealInfo
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.viewmodel.PhotoWallViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.postdetail.adapter.PhotoWallAdapter
import app.event.DiscoverRecordEvent
import app.res3.LayoutIds
import app.res3.ViewIds
import feed.FeedEvents
import feed.FeedListItem
import feed.UserBlockedItem
import feed.FeedSignal
import hd.HeadlinesFragmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pin.PinHelper
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

/**
 * Besides being a fragment, it listens for login state and refresh gestures, and as a
 * java.util.Observer it receives FeedEvents and FeedSignal notifications in update().
 */
class PhotoWallChildFragment : Hilt_PhotoWallChildFragment(), LoginStateListener,
    SwipeRefreshLayout.OnRefreshListener, Observer {

    /**
     * Holds the last non-append list delivered by loadingLiveData; it is uninitialized until that
     * first data arrives, so reading it earlier throws.
     */
    lateinit var list: List<PhotoWallItemWrapper>
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below depend on running
     * inside that window.
     */
    var binding: HeadlinesFragmentBinding? = null
    /**
     * The tab whose photos are requested; while it is null, a refresh only stops the spinner and
     * loads nothing.
     */
    var tabData: PhotoWallTabInfoModel.TabData? = null
    val listViewModel by viewModels<PhotoWallViewModel>()
    /**
     * Scoped to the parent fragment, so action results posted by any sibling tab under the same
     * parent reach these observers too.
     */
    private val filterViewModel by viewModels<PostActionViewModel>({ requireParentFragment() })
    private val sourceViewModel by activityViewModels<RenovationEventViewModel>()

    /**
     * Lazy, so the adapter is built on first use, which comes after onCreateView has assigned the
     * two page values its constructor takes.
     */
    private val adapter by lazy { PhotoWallAdapter(currentPage, sourceLocationPage) }
    /**
     * Holds the aid from the latest pin event; the success toast and score notifications in
     * update() pass it to updateScore.
     */
    var pendingPosition: Long = -1
    private val pageSize = 8
    /**
     * Passed to the adapter's load-more module as its preload threshold.
     */
    private val preLoadNumber = 5

    // Loads the next page of the current tab
    private val loadMore: () -> Unit = {
        tabData?.let { getListViewModel().loadPhotos(getListViewModel().afterCursor, it, false) }
    }

    lateinit var record: DiscoverListModel.Data.Record
    lateinit var board: Board
    /**
     * Rebuilt on every pin event from that event's aid and stampId.
     */
    lateinit var stampData: StampData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(LayoutIds.pd_fragment_photowall_child, container, false)
        binding = HeadlinesFragmentBinding.bind(root)
        // Both page values must be set before anything reads the lazy adapter, because they are
        // passed into its constructor.
        sourceLocationPage = sourceViewModel.sourceId
        currentPage = "home_photowall"

        // Each registration here has a matching removal in onDestroyView, so callbacks only arrive
        // while this view exists.
        EventBus.getDefault().register(this)

        AccountSessionManager.addListener(this)
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)

        val args = arguments
        // Read after inflation so the first load in onViewCreated can use it; without the
        // argument, tabData waits for tabsLiveData.
        tabData = args?.getParcelable("tabData")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AccountSessionManager.removeListener(this)
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)

        // Cleared only after every listener is removed, so no callback sees a binding that is
        // already gone.
        binding = null
    }

    /**
     * Login and logout both show the spinner, jump to the top and reload the first page, so the
     * list is refetched under the new session state.
     */
    override fun onLoginSuccess(userId: String?, serviceToken: String?, extra: String?) {
        binding?.refreshLayout?.isRefreshing = true
        binding?.photoList?.scrollToPosition(0)
        onRefresh()
    }

    override fun onLogout() {
        binding?.refreshLayout?.isRefreshing = true
        binding?.photoList?.scrollToPosition(0)
        onRefresh()
    }

    /**
     * Runs on the main thread because it changes adapter items; it copies the like count and like
     * flag onto the matching row's record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoOp(event: DiscoverRecordEvent) {
        val record = event.record
        val aid = record.aid
        // Rows are matched by aid; when no row matches, the event changes nothing.
        val wrapper = adapter.data.find { it.itemData?.aid == aid }
        wrapper?.itemData?.run {
            this.like_cnt = record.like_cnt
            this.like = record.like
        }
    }

    override fun onRefresh() {
        if (tabData != null) {
            // Clearing afterCursor makes the request start from the first page, and append false
            // makes its result replace the whole list.
            listViewModel.afterCursor = ""
            listViewModel.loadPhotos(listViewModel.afterCursor, tabData!!, false)
        } else {
            // With no tab there is nothing to load, so the spinner that a pull gesture started is
            // stopped here.
            if (binding!!.refreshLayout.isRefreshing) {
                binding!!.refreshLayout.isRefreshing = false
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.photoList.run {
            // Two vertical columns; GAP_HANDLING_NONE keeps items in their spans instead of
            // shifting them to fill gaps.
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            this.layoutManager = layoutManager
            // Without an item animator, row changes and removals appear at once.
            this.itemAnimator = null
            this.addItemDecoration(GridItemDecoration.Builder(context)
                .setLeftMarginDp(5)
                .setRightMarginDp(5)
                .setVerticalSpanDp(6)
                .setGridPaddingDp(15)
                .build())

            this.adapter = getPhotoAdapter()
            getPhotoAdapter().setPageInfo("home_photowall", sourceLocationPage)
            getPhotoAdapter().loadMoreModule.preLoadNumber = preLoadNumber
            // Each load-more trigger requests the next page through loadMore, using the view
            // model's stored cursor.
            getPhotoAdapter().loadMoreModule.setOnLoadMoreListener {
                loadMore()
            }
            // Shown when the adapter has no rows, with an image and empty text.
            getPhotoAdapter().setEmptyView(CommonEmptyView(requireContext()).apply {
                this.setImageAndText(DrawableResources.cu_bg_no_threads, "")
            })

            // The safe cast means a click on a row that is not a PhotoWallItemWrapper, or one with
            // no record, opens nothing.
            getPhotoAdapter().setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as? PhotoWallItemWrapper
                item?.itemData?.let { record ->
                    view.context.startRecordDetail(
                        record,
                        refer = ThreadReferEnum.PHOTOWALL.refer,
                        sourceLocation = ThreadSourceEnum.HOMEPAGE_PHOTOWALL.pageName
                    )
                }
            }

            // The author of the post and editors of its board get report, edit and delete, and the
            // menu indexes 0, 1 and 2 follow that order.
            getPhotoAdapter().clickListener = { record: DiscoverListModel.Data.Record ->
                val isEditor = BoardManagerCache.isEditors(requireContext(), record.board)
                if (AccountSessionManager.getInstance().userId == record.authorId || isEditor) {
                    FeedMoreDialog().apply {
                        this.addMoreItems(listOf("report", "edit", "delete"))
                        this.onMoreItemClick = { index ->
                            when (index) {
                                // The report picker hands the chosen reason to the view model
                                // together with the post.
                                0 -> ReportSel().show(activity = requireActivity()) {
                                    filterViewModel.report(record.aid, it, record)
                                }
                                1 -> filterViewModel.edit(requireContext(), record, true)
                                // Deletion only runs after the user confirms the dialog.
                                2 -> commonConfirmDialog(
                                    activity = requireActivity(),
                                    message = getString(MeLangIds.me_delete_post_tip),
                                    confirmClick = {
                                        filterViewModel.deletePost(record, true)
                                    })
                            }
                        }
                    }.also { dialog ->
                        dialog.show(childFragmentManager, "PhotoWallChild")
                    }
                } else {
                    // Other users get report only, unless they are super editors of the board, who
                    // also get delete and edit; here index 1 means delete and index 2 means edit,
                    // matching the list order.
                    FeedMoreDialog().apply {
                        val items = mutableListOf("report")
                        if (BoardManagerCache.isSuperEditors(requireContext(), record.board)) {
                            items.add("delete")
                            items.add("edit")
                        }
                        this.addMoreItems(items)
                        this.onMoreItemClick = { index ->
                            when (index) {
                                0 -> ReportSel().show(activity = requireActivity()) {
                                    filterViewModel.report(record.aid, it, record)
                                }
                                1 -> commonConfirmDialog(
                                    activity = requireActivity(),
                                    message = getString(MeLangIds.me_delete_post_tip),
                                    confirmClick = {
                                        filterViewModel.deletePost(record, true)
                                    })
                                2 -> filterViewModel.edit(requireContext(), record, true)
                            }
                        }
                    }.also { dialog ->
                        dialog.show(childFragmentManager, "PhotoWallChild")
                    }
                }
            }
        }

        binding!!.refreshLayout.run {
            this.setOnRefreshListener(this@PhotoWallChildFragment)
            this.applyRefreshColors()
        }

        // Each emission unpacks as (loading, message, data, append). Append results only settle
        // the load-more footer: complete while hasMore is true so further pages can load, end once
        // it is false. Other results stop the refresh spinner and are checked in order: loading
        // shows the animation, else a message shows the error view, else data replaces the list.
        getListViewModel().loadingLiveData.observe(viewLifecycleOwner,
            { (loading, message, data, append) ->
                if (append) {
                    getPhotoAdapter().loadMoreModule.loadMoreComplete()
                    if (getListViewModel().hasMore) {
                        getPhotoAdapter().loadMoreModule.loadMoreComplete()
                    } else {
                        getPhotoAdapter().loadMoreModule.loadMoreEnd()
                    }
                } else {
                    binding!!.refreshLayout.isRefreshing = false
                    if (loading) {
                        binding!!.loadingView.run {
                            setLoadingAnim()
                            showLoading()
                        }
                    } else if (message != null) {
                        binding!!.loadingView.run {
                            setErrorView(ViewIds.common_error_view)
                            showError()
                        }
                    } else if (data != null) {
                        list = data
                        binding!!.loadingView.hide()
                        // setNewInstance replaces every row, which is why refresh results never
                        // append.
                        adapter.setNewInstance(list as MutableList<PhotoWallItemWrapper>?)
                    }
                }
            })

        // Emissions are pairs of a tab list and a position, and the first tab becomes tabData.
        // Position 0 refreshes at once. Any other position polls tabData up to 21 times with 200
        // ms waits, about 4.2 s, and loads the first page as soon as it is non-null. The coroutine
        // uses the view's lifecycle scope, so destroying the view cancels the polling.
        getListViewModel().tabsLiveData.observe(viewLifecycleOwner) {
            val position = it.second
            val data = it.first.firstOrNull()
            data?.run { tabData = this }
            if (position == 0) {
                onRefresh()
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    for (i in 0..20) {
                        val currentTab = tabData
                        if (currentTab != null) {
                            listViewModel.loadPhotos("", currentTab, false)
                            break
                        } else {
                            delay(200)
                        }

                    }
                }
            }
        }

        // Delete, report, move and status results each carry an adapter position, and that row is
        // removed.
        getFilterViewModel().deleteLiveData.observe(viewLifecycleOwner) {
            getPhotoAdapter().removeAt(it)
        }
        getFilterViewModel().reportLiveData.observe(viewLifecycleOwner) {
            getPhotoAdapter().removeAt(it)
        }
        // An edit result is (position, data): a copy of the existing record takes the edited
        // fields, some fields are set to fixed values, and the copy replaces the row at the same
        // position. When there is no row or record at that position, nothing changes.
        getFilterViewModel().editLiveData.observe(viewLifecycleOwner,
            { (position, data) ->
                val adapterWrapper = getPhotoAdapter().getItem(position)
                val itemData = adapterWrapper?.itemData
                itemData?.copy(
                    topics = data?.topics,
                    lang = "en",
                    lang_id = "1",
                    title = data?.title ?: "",
                    contents = data?.contents,
                    multiimages = -1,
                    videos = data?.videos,
                    cdns = data?.cdns,
                    images = data?.images,
                    likeCount = 0,
                    seal_info = data?.seal_info,
                    article_time = 0L,
                    modify_time = 0L,
                    board = data?.board
                )?.run {
                    getPhotoAdapter().setData(position, PhotoWallItemWrapper(this))
                }

            })
        getFilterViewModel().moveLiveData.observe(viewLifecycleOwner) {
            getPhotoAdapter().removeAt(it)
        }

        getFilterViewModel().statusLiveData.observe(viewLifecycleOwner) {
            getPhotoAdapter().removeAt(it)
        }

        // A pin event carries (aid, position, stampId); the aid is kept for the later score update
        // and a StampData is built for PinHelper.
        getFilterViewModel().pinLiveData.observe(viewLifecycleOwner,
            { (aid, position, stampId) ->
                pendingPosition = aid
                stampData = StampData(aid, stampId, "")
                // The fragment, activity and fragment manager are held only through weak
                // references, so PinHelper does not keep them alive.
                PinHelper.updateStampData(
                    view.context, stampData, position, stampId,
                    LifecycleOwnerInfo(
                        lifecycleOwner = WeakReference(this),
                        activity = WeakReference(requireActivity()),
                        fragmentManager = WeakReference(childFragmentManager),
                    ),
                    object : PinHelper.OnActionListener {
                        override fun onAction() {

                            // Posting "success" sends the result through the toast observer below,
                            // which treats that exact value as a score update.
                            getFilterViewModel().toastLiveData.value = "success"
                        }

                    })
            })

        getFilterViewModel().toastLiveData.observe(viewLifecycleOwner) {
            // "success" is handled as a marker and updates the score of the pendingPosition row;
            // any other string is shown as a toast.
            if (it == "success") {
                getPhotoAdapter().updateScore(pendingPosition, 0, pendingPosition.toInt() == 1)
            } else {
                toast(it)
            }

        }
        // The first page loads as soon as the view is ready, but only when the arguments supplied
        // a tab; otherwise loading waits for tabsLiveData.
        val currentTab = tabData
        if (currentTab != null) {
            listViewModel.loadPhotos("", currentTab, true)
        }
    }

    fun getPhotoAdapter(): PhotoWallAdapter = adapter

    @JvmName("filterViewModelOf")
    fun getFilterViewModel(): PostActionViewModel = filterViewModel

    /**
     * The public listViewModel property already compiles to a JVM getter named getListViewModel,
     * so this function needs a different JVM name to avoid a clash.
     */
    @JvmName("listViewModelOf")
    fun getListViewModel(): PhotoWallViewModel = listViewModel

    /**
     * Null arguments are ignored. FeedListItem types are 0 remove, 1 board and topics, 2 stamp, 3
     * and 4 score, and 5 pin result; UserBlockedItem either drops a user's rows or refreshes.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg != null) {
            if (arg is FeedListItem) {
                when (arg.type) {
                    // A positive aid removes its row, and the remaining rows are then handed to
                    // PhotoWallAdapter.submitItems; an aid of zero or less is ignored.
                    0 -> {
                        val aid = arg.aid
                        if (aid > 0) {
                            val removeIndex =
                                adapter.data.indexOfFirst { it.itemData?.aid == aid }
                            if (removeIndex >= 0) {
                                adapter.removeAt(removeIndex)
                                PhotoWallAdapter.submitItems(adapter.data)
                            }
                        }
                    }
                    // Changes the matching record in place: a non-null board replaces the board
                    // list as a single entry, and the topics are always overwritten, even with
                    // null.
                    1 -> {
                        val updateAid = arg.aid
                        if (updateAid > 0) {
                            val removeIndex =
                                adapter.data.indexOfFirst { it.itemData?.aid == updateAid }
                            if (removeIndex >= 0) {
                                val wrapper = adapter.data[removeIndex]
                                val record = wrapper.itemData
                                val board = arg.board
                                if (board != null && record != null) {
                                    record.board = listOf(board)
                                }
                                record?.run {
                                    record.topics = arg.topics as List<DiscoverListModel.Data.Record.Topic>?
                                }
                            }
                        }
                    }
                    // Types 3 and 4 both apply the new total score to the row keyed by
                    // pendingPosition, passing true for 3 and false for 4.
                    3 -> {
                        val totalScore = arg.totalScore
                        adapter.updateScore(pendingPosition, totalScore, true)
                    }
                    4 -> {
                        val totalScore = arg.totalScore
                        adapter.updateScore(pendingPosition, totalScore, false)
                    }
                    // Sets the stamp id on the matching record's seal info.
                    2 -> {
                        arg.stampData?.run {
                            val stampData = this
                            val updateAid = stampData.aid
                            val removeIndex =
                                adapter.data.indexOfFirst { it.itemData?.aid == updateAid }
                            if (removeIndex >= 0) {
                                val wrapper = adapter.data[removeIndex]
                                val record = wrapper.itemData
                                if (record != null) {
                                    val stampId = stampData.stampId
                                    // A record with no seal info gets a new SealInfo, so the stamp
                                    // id always has an object to be stored in.
                                    if (record.seal_info == null) {
                                        record.seal_info = SealInfo(-1, "", "")
                                    }
                                    record.seal_info?.id = stampId
                                }
                            }
                        }
                    }
                    // PinHelper applies the pin result to the matching record; nothing happens
                    // when no row has that aid.
                    5 -> {
                        arg.pinResultData?.run {
                            val pinResultData = this
                            val updateAid = pinResultData.aid
                            val removeIndex =
                                adapter.data.indexOfFirst { it.itemData?.aid == updateAid }
                            if (removeIndex >= 0) {
                                val wrapper = adapter.data[removeIndex]
                                val record = wrapper.itemData
                                if (record != null) {
                                    PinHelper.applyPinResult(pinResultData, record)
                                }
                            }
                        }
                    }
                }
            } else if (arg is UserBlockedItem) {
                val userId = arg.userId
                if (arg.type == 0) {
                    //屏蔽别人的帖子
                    adapter.removeItem(userId)
                } else {
                    // Any other block type reloads the tab from its first page.
                    onRefresh()
                }
            }
        }
    }

}
