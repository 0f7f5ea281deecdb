/*
 * Shows the signed-in user's favourites as a paged, pull-to-refresh list, with
 * CommentListViewModel supplying pages and a DiscoverListAdapter drawing them. onCreate sets up
 * the adapter, empty view, load-more listener and LiveData observers, then asks for the first
 * page. Load-more asks for further pages only while the view model still has a cursor and more
 * data. Outside the paging flow, rows are edited in place from three sources: FeedEvents and
 * FeedSignal notifications arriving in update, and EventBus follow events. All three are
 * registered in onCreate and released in onDestroy, and the adapter is the state they all share.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import android.text.Spannable
import android.text.SpannableString
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ActivityCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import com.mi.global.bbslib.commonbiz.viewmodel.CommentListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.CollectionShareStatus
import com.mi.global.bbslib.commonbiz.viewmodel.LoadDiscoverPageAction
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.view.LinkClickSpan
import app.databinding.MyFavoritesBinding
import app.event.TimestampEvent
import feed.FeedListItem
import feed.UserBlockedItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pin.PinHelper
import java.util.Observable
import feed.FeedEvents

@Route(path = "/me/myFavorites")
class MyFavoritesActivity : Hilt_MyFavoritesActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by ARouter.inject from the launching route's extras; it is only read in
     * getOldFavorites, which passes it on as the web view URL even when it is null.
     */
    @Autowired
    @JvmField
    var oldFavorLink: String? = null
    val viewModel: CommentListViewModel by viewModels()
    val binding by lazy { MyFavoritesBinding.inflate(layoutInflater) }
    val adapter by lazy { DiscoverListAdapter(this) }

    private var lastId: Long = -1

    /**
     * An empty or null cursor, or hasMore being false, turns reaching the list end into a no-op,
     * so the load-more footer keeps whatever state the last page observer gave it.
     */
    private val loadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(viewModel.afterCursor) && viewModel.hasMore) {
            viewModel.fetchNextPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Fills oldFavorLink from the route extras before any view exists, so the field is set by
        // the time a click can read it.
        ARouter.getInstance().inject(this)
        // The activity registers as an observer on both FeedEvents and FeedSignal, and onDestroy removes it from
        // both so it does not outlive the screen.
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        // Subscribes the @Subscribe method below; the matching unregister in onDestroy keeps
        // EventBus from holding on to a finished activity.
        EventBus.getDefault().register(this)

        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)

        val emptyView = CommonEmptyView(this)
        val text = getString(R.string.str_no_posts)
        val tips = getString(R.string.str_favorites_before_5) + " [arrow]"
        // The string is the no-posts text, a blank line, then the tip; for example, an 8-character
        // text puts the tip at index 10.
        val string = text + "\n\n" + tips
        val spnbleString = SpannableString(string)
        val nickClick = LinkClickSpan(this, false) {
            getOldFavorites()
        }
        val tipsStart = string.indexOf(tips)
        val tipsEnd = tipsStart + tips.length
        // indexOf gives -1 when the tip is missing, and this check keeps setSpan from receiving a
        // negative start, which would throw.
        if (tipsStart >= 0) {
            spnbleString.setSpan(
                nickClick,
                tipsStart,
                tipsEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Bounds are 8 by 12 converted through CommonUtils.g; without setBounds the drawable would have
        // zero size and the image span would show nothing.
        val d = resources.getDrawable(R.drawable.cu_ic_right_arrow_yellow, null)
        if (d != null) {
            d.setBounds(
                0,
                0,
                CommonUtils.dpToPx(this, 8f),
                CommonUtils.dpToPx(this, 12f)
            )
            val drawableSpan = DrawableSpan(1, d)
            // "[arrow]" is 7 characters, which is why the image span ends at arrowStart + 7 and
            // replaces exactly that placeholder text.
            val arrowStart = string.indexOf("[arrow]")
            if (arrowStart >= 0) {
                spnbleString.setSpan(
                    drawableSpan,
                    arrowStart,
                    arrowStart + 7,
                    1
                )
            }
        }
        emptyView.setImageAndText(R.mipmap.cu_bg_no_threads, text)
        emptyView.setTextClickable()
        // Once the adapter holds the empty view, it can show it in place of rows whenever it has
        // no records, for example when the first page comes back empty.
        adapter.setEmptyView(emptyView)

        adapter.onExposeCallback = ActivityCallback(this, 14)

        binding.titleBar.setLeftTitle(R.string.str_my_favorites)
        binding.refreshLayout.applyRefreshColors()
        binding.refreshLayout.setOnRefreshListener(this)

        val mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        RecyclerSpacingDecorations.addDefaultSpacing(binding.recyclerView)

        viewModel.postList.observe(this, Observer {
            // Load-more goes on while the view model's cursor has more; a pulled refresh's page
            // replaces the list.
            if (viewModel.hasMore) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
            if (binding.refreshLayout.isRefreshing) DiscoverListAdapter.replaceRecords(adapter, it) else adapter.appendRecords(it)
            // The spinner is cleared only after the replace-or-append step, because that step
            // reads isRefreshing; clearing it first would make a refreshed page be appended to the
            // old rows.
            if (lastId.toInt() == -1) binding.refreshLayout.isRefreshing = false
        })

        // Any emission here is handled as a failed page: the load-more footer switches to its
        // failed state, the spinner stops and the shared handleDiscoverListErrorState runs.
        viewModel.postListState.observe(this, Observer {
            adapter.loadMoreModule.loadMoreFail()
            if (lastId.toInt() == -1) binding.refreshLayout.isRefreshing = false
            handleDiscoverListErrorState()
        })

        // The adapter's pending share id is cleared only when an active share ends in SUCCESS or
        // FAILED; all other statuses leave it as it is.
        commonViewModel.shareSuccessStatus.observe(this, Observer {
            if (!commonViewModel.isShareActive) return@Observer
            if (it !== CollectionShareStatus.SUCCESS && it !== CollectionShareStatus.FAILED) {
                return@Observer
            }
            adapter.setShareCollectId(null)
        })
        // First request: the swipe layout is not refreshing at this point, so the postList
        // observer appends these records to the still-empty adapter.
        viewModel.fetchNextPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread, so the adapter can be changed directly; the isDestroyed check drops
     * events that arrive after teardown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(e: TimestampEvent) {
        if (isDestroyed) return
        adapter.onFollowEvent(e)
    }

    /**
     * Resets the view model to the start of paging (hasMore true, empty cursor) and launches
     * LoadDiscoverPageAction with pageSize and that cursor. Whether the answer replaces or extends
     * the rows depends on isRefreshing in the postList observer: it is true after a swipe, but not
     * necessarily when update calls this method.
     */
    override fun onRefresh() {
        with(viewModel) {
            hasMore = true
            afterCursor = ""
            launch { LoadDiscoverPageAction(pageSize, afterCursor) }
        }
    }

    /**
     * Only the payload's type matters, not the source o. For a FeedListItem, code 0 removes the
     * post by aid, 1 updates its board and topics, 2 applies a stamp, 3 and 4 set or clear
     * suppression with a count, and 5 applies a pin result; any other code is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is FeedListItem -> {
                val it = arg
                val type = it.type
                val tid = it.aid
                when (type) {
                    0 -> {
                        adapter.removeByAid(tid)
                    }
                    1 -> {
                        val ext = it.board
                        val position = it.position
                        adapter.updateTopics(tid, ext, it.topics as List<com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record.Topic>?)
                    }
                    3 -> {
                        val count = it.count
                        adapter.updateSuppressStatus(tid, true, count)
                    }
                    4 -> {
                        val count = it.count
                        adapter.updateSuppressStatus(tid, false, count)
                    }
                    2 -> {
                        it.stamp?.let { seal ->
                            adapter.setSealId(seal.stampId, seal.aid)
                        }
                    }
                    5 -> {
                        it.pinResult?.apply {
                            PinHelper.applyPinResult(adapter, aid, this)
                        }
                    }
                }
            }
            is UserBlockedItem -> {
                // Block type 0 removes that user's rows in place; any other type reloads the list
                // through onRefresh.
                when (arg.type) {
                    0 -> {
                        adapter.removeByUser(arg.userId)
                    }
                    else -> {
                        onRefresh()
                    }
                }
            }
        }
    }

    /**
     * Called from the LinkClickSpan lambda in onCreate; the title comes from the
     * previous-favorites string.
     */
    fun getOldFavorites() {
        val title = getString(R.string.str_previous_favorites)
        ARouter.getInstance().build("/post/webView")
            .withString("loadUrl", oldFavorLink)
            .withString("loadTitle", title)
            .navigation()
    }

}
