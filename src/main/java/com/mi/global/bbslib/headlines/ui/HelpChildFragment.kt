/*
 * Shows one board's list of help posts in a RecyclerView with pull-to-refresh and cursor-based
 * paging from PagedListViewModel. onCreate reads the board and club filters from the arguments.
 * onViewCreated wires the adapter and its callbacks, subscribes to FeedEvents and FeedSignal,
 * observes the view models and requests the first page. After that, onRefresh and the load-more
 * listener request further pages, while update() applies feed changes (removed posts, moved posts,
 * suppress status, blocked users) directly to the adapter rows. EventBus, Observable and binding
 * setup are each undone in onDestroyView.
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
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import analytics.EventParams
import com.mi.global.bbslib.commonbiz.view.addBottomSpacing
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import databinding.HeadlinesFragmentBinding
import headlines.adapter.DiscoverPostAdapter
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.ItemListEvent
import feed.FeedEvents
import feed.FeedListItem
import feed.FeedSignal
import feed.UserBlockedItem
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Observable
import java.util.Observer
import androidx.lifecycle.Observer as LiveDataObserver

/**
 * Acts as the SwipeRefreshLayout listener and also as a java.util.Observer, whose update()
 * receives FeedEvents and FeedSignal notifications.
 */
class HelpChildFragment : Hilt_HelpChildFragment(), SwipeRefreshLayout.OnRefreshListener, Observer {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses in onPause and
     * onViewCreated hold only while the view exists.
     */
    var binding: HeadlinesFragmentBinding? = null

    var announceType = 0

    /**
     * submitComment resets this as soon as it has handed the JSON to the view model, not when the
     * server response arrives.
     */
    var isSubmitting: Boolean = false
    val forumViewModel: PagedListViewModel by viewModels()
    val commentViewModel: ShortContentDetailViewModel by viewModels()
    private val postViewModel: ImageViewModel by viewModels()
    /**
     * Wraps the already-delegated postViewModel, so reading the value is what first creates the
     * view model.
     */
    val imageViewModelLazy = lazy { postViewModel }

    val submitViewModel: RenovationPublishViewModel by viewModels()
    val userViewModel: PostActionViewModel by viewModels()

    val commentDialog by lazy(HelpChildProvider(this, 0))

    /** The reply editor of the list's comment box (onInputPub opens it). */
    val replyPostDialog: ReplyPostDialog get() = commentDialog as ReplyPostDialog
    /** The post a comment goes to and its tid type (-1: none). */
    var replyTargetId: String? = null
    var tidType = -1

    private val imageSelectDialog by lazy(HelpChildProvider(this, 2))

    var selectedRecord: DiscoverListModel.Data.Record? = null
    /** The post a row's reply or hide acted on, and the web address of the post replied to. */
    var selectedAid: Long = -1L
    var pageTag: String? = null
    /** A comment waiting for its pictures to upload, and whether it also goes to the feed. */
    var pendingCommentJson: JSONObject? = null
    var sharedToFeed = false
    private val askViewModel: RenovationEventViewModel by activityViewModels()
    /**
     * Built on first access, so the inherited currentPage and sourceLocationPage are read at that
     * moment. It needs an attached host: requireActivity throws when detached, and the cast throws
     * if the host is not a CommonBaseActivity.
     */
    private val adapterLazy = lazy { object : DiscoverPostAdapter(requireActivity() as com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity, currentPage, sourceLocationPage) {} }

    val adapter: DiscoverPostAdapter
        get() = adapterLazy.value as DiscoverPostAdapter

    private val shareDialog by lazy(HelpChildProvider(this, 3))

    var lastId: Long = -1L

    /** The pages loaded by scrolling (the load-more tracking's page_number). */
    var pageNumber = 0

    // ViewEventHandler kind 13 on this page's own paging (forumViewModel's cursor, board, club and sort).
    private val loadMoreListener = OnLoadMoreListener {
        val fragment = this
        // TextUtils.isEmpty treats both null and "" as empty. Because onRefresh sets afterCursor
        // to "", this listener does nothing until afterCursor holds a cursor again.
        if (!TextUtils.isEmpty(fragment.forumViewModel.afterCursor) && fragment.forumViewModel.hasMore) {
            val after = fragment.forumViewModel.afterCursor
            // The fragment's board and club are copied into the view model
            // before loading, so the request uses the fragment's filters rather than stale
            // ones.
            fragment.forumViewModel.currentBoardId = fragment.boardId
            fragment.forumViewModel.currentXfcId = fragment.xfcId
            val viewModel = fragment.forumViewModel
            val filterFlag = fragment.isXfc
            // Passes false as the fourth argument, as onRefresh does; only the first fetch in
            // onViewCreated passes true.
            viewModel.fetchPage(after, viewModel.currentBoardId, viewModel.currentPosition, false, filterFlag)
            // Counts requests issued, not responses received, and onRefresh never resets it. The
            // first scroll load reports page_number 1, the second 2, and so on.
            fragment.pageNumber++
            val params = EventParams(25)
            params.put(fragment.pageNumber, "page_number")
            trackEvent("ContinueViewRequest", params.build())
        }
    }

    private val retryListener = HelpChildCallback(
        this,
        0
    )

    var counter = 0
    var boardId = 0
    var xfcId = 0
    var isXfc = false
    var jsonData: JSONObject? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must stay paired with the unregister in onDestroyView, because EventBus throws when the
        // same subscriber registers twice.
        EventBus.getDefault().register(this)
        val root = inflater.inflate(HeadlineLayouts.hdl_fragment_help_child, container, false)
        // Always holds the id currently being looked up, so the exception below names the first
        // view that is absent.
        var missingId = HeadlineIds.helpChildLoadingView
        val loadingView = ViewBindings.findChildViewById<View>(root, missingId) as CommonLoadingView?
        if (loadingView != null) {
            missingId = HeadlineIds.helpChildRecyclerView
            val recyclerView = ViewBindings.findChildViewById<View>(root, missingId) as RecyclerView?
            if (recyclerView != null) {
                missingId = HeadlineIds.helpChildRefreshLayout
                val refreshLayout = ViewBindings.findChildViewById<View>(root, missingId) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    val layout = root as ConstraintLayout
                    binding = HeadlinesFragmentBinding(layout, loadingView, recyclerView, refreshLayout, 1)
                    return layout
                }
            }
        }
        // Reached when any one of the three required views is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        EventBus.getDefault().unregister(this)
        FeedEvents.instance
        // Undoes the two addObserver calls from onViewCreated, so update() stops receiving feed
        // changes once the view is gone.
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHelpChildCommentImgSelectEvent(event: ItemListEvent) {
        val list = event.items
        if (list.isNotEmpty()) {
            (commentDialog as ReplyPostDialog).setImages(list.filterIsInstance<android.os.Parcelable>())
        }
    }

    var commentAid: Long = 0

    override fun onPause() {
        super.onPause()
        // Stops a spinner that is still showing when the page is paused, so it does not resume in
        // a stuck state.
        if (binding!!.refreshLayout.isRefreshing) {
            binding!!.refreshLayout.isRefreshing = false
        }
    }

    @Throws(JSONException::class)
    fun submitComment(text: String, url: String?, files: List<ImagesUploadModel.Data.Image>?) {
        val json = JSONObject()
            .put("text_content", text)
            .put("url", url)
        
        if (!files.isNullOrEmpty()) {
            val array = JSONArray()
            for (item: ImagesUploadModel.Data.Image in files) {
                array.put(
                    JSONObject()
                        .put("url", item.url)
                )
            }
            json.put("img_list", array)
        }
        submitViewModel.saveRenovationFormJson(json.toString())
        isSubmitting = false
    }

    var pageTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These are the keys newInstance writes. A missing board id reads as 0, which update()
            // treats as "no board filter".
            boardId = it.getInt(ARG_PARAM1)
            isXfc = it.getBoolean(ARG_IS_XFC, false)
            xfcId = it.getInt(ARG_XFC_ID, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FeedEvents.instance
        // Paired with the deleteObserver calls in onDestroyView.
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)

        binding!!.let { b ->
            binding!!.recyclerView.adapter = adapter
            val layoutManager = LinearLayoutManager(requireContext())
            b.recyclerView.layoutManager = layoutManager
            b.recyclerView.addBottomSpacing(7.0f, 1)
            b.refreshLayout.applyRefreshColors()
            b.refreshLayout.setOnRefreshListener(this)
            adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
            
            val emptyView = CommonEmptyView(requireContext())
            emptyView.setImageAndText(
                DrawableResources.cu_bg_no_threads,
                StringResourceIds.str_growth_no_help
            )
            adapter.setEmptyView(emptyView)
            adapter.headerAdapter = HelpChildClickHandler(this, 0)
            adapter.onExposeCallback = HelpChildClickHandler(this, 1)
            adapter.footerAdapter = HelpChildCallback(this, 1)
            adapter.onBoardChanged = HelpChildClickHandler(this, 2)
            adapter.onItemClickCallback = HelpChildClickHandler(this, 3)

            forumViewModel.homeBoards.observe(viewLifecycleOwner, LiveDataObserver(HelpChildObservers(this, 5)))
            forumViewModel.myFollows.observe(viewLifecycleOwner, LiveDataObserver(HelpChildObservers(this, 6)))
            postViewModel.showAsk.observe(viewLifecycleOwner, LiveDataObserver(HelpChildObservers(this, 7)))
            commentViewModel.showComment.observe(viewLifecycleOwner, LiveDataObserver(HelpChildObservers(this, 8)))
            submitViewModel.postComment.observe(viewLifecycleOwner, LiveDataObserver(HelpChildObservers(this, 9)))
            userViewModel.hideUgc.observe(viewLifecycleOwner, LiveDataObserver(HelpChildObservers(this, 0)))
            // The ask view model's LiveData is observed only when currentPage is exactly
            // "home_ask".
            if (currentPage == "home_ask") {
                askViewModel.askRefresh.observe(viewLifecycleOwner, LiveDataObserver(HelpChildObservers(this, 1)))
                askViewModel.multiAction.observe(viewLifecycleOwner, LiveDataObserver(HelpChildObservers(this, 2)))
            }
            // Copies the fragment's filters into the view model before the first request. The ""
            // cursor asks for the first page.
            forumViewModel.currentBoardId = boardId
            forumViewModel.currentXfcId = xfcId
            forumViewModel.fetchPage("", forumViewModel.currentBoardId, forumViewModel.currentPosition, true, isXfc)
        }
    }

    /**
     * Clears the cursor and requests the first page again, using the view model's stored board and
     * position rather than the fragment's fields. update() also calls this method when it receives
     * a UserBlockedItem whose type is not 0.
     */
    override fun onRefresh() {
        val viewModel = forumViewModel
        viewModel.isRefresh = true
        viewModel.afterCursor = ""
        viewModel.fetchPage("", viewModel.currentBoardId, viewModel.currentPosition, false, isXfc)
    }

    override fun update(observable: Observable?, arg: Any?) {
        // Only FeedListItem and UserBlockedItem arguments are handled; a FeedListItem with any
        // type other than 0, 1, 3 or 4 changes nothing.
        if (arg != null && arg is FeedListItem) {
            val aid = arg.aid
            when (arg.type) {
                0 -> adapter.removeByAid(aid)
                1 -> {
                    val board = arg.board
                    // On a board-specific list, a post whose board is gone or different is
                    // dropped: boardId 12 with board_id 15 removes the row. With boardId 0, or a
                    // matching board, only the row's board and topics are updated.
                    if (boardId != 0 && (board == null || boardId != board.board_id)) {
                        adapter.removeByAid(aid)
                    } else {
                        adapter.updateTopics(aid, board, arg.topics as List<DiscoverListModel.Data.Record.Topic>?)
                    }
                }

                // Type 3 marks the post as suppressed and type 4 clears that mark; both carry the
                // new totalScore.
                3 -> adapter.updateSuppressStatus(aid, arg.totalScore, true)
                4 -> adapter.updateSuppressStatus(aid, arg.totalScore, false)
            }
        } else if (arg is UserBlockedItem) {
            // Type 0 removes that user's rows locally; any other type reloads the whole list.
            if (arg.type == 0) {
                adapter.removeByUser(arg.userId)
            } else {
                onRefresh()
            }
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_IS_XFC = "isXFC"
        private const val ARG_XFC_ID = "xfcId"

        /** The help list of one board (boardId), or of a club's board when isXfc. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(boardId: Int, xfcId: Int = 0, isXfc: Boolean = false): HelpChildFragment =
            HelpChildFragment().apply {
                // Stored in the arguments so that onCreate can read them again when the fragment
                // is recreated.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, boardId)
                    putInt(ARG_XFC_ID, xfcId)
                    putBoolean(ARG_IS_XFC, isXfc)
                }
            }

        // Cuts the text from "?t=" on; returns the input unchanged when it has none
        @JvmStatic
        fun stripQueryParam(str: String?): String? {
            // Null and "" are returned as they are. "abc?t=1" becomes "abc". When "?t=" is absent,
            // indexOf gives -1 and substring throws, which the catch turns into returning the
            // input.
            if (!TextUtils.isEmpty(str)) {
                try {
                    return str?.substring(0, str.indexOf("?t="))
                } catch (exception: Exception) {
                    return str
                }
            }
            return str
        }
    }
}
