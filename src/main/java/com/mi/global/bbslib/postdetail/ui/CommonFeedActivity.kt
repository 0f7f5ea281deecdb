/*
 * Base activity for a pull-to-refresh feed of discover records. onCreate registers with the
 * account session and two feed event sources and runs initData. It then gets the list and refresh
 * views from the subclass and attaches a DiscoverListAdapter with refresh, load-more and
 * more-click callbacks, before calling setupView and observeData. Feed events arrive in update,
 * which edits rows in place by aid or user id, and onDestroy unregisters from the same three
 * sources. Subclasses supply the views, data loading, refreshing and login handling.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import feed.FeedSignal
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import feed.FeedEvents
import feed.FeedListItem
import feed.UserBlockedItem
import java.util.Observable
import logging.LogFactory
import pin.PinHelper
import router.RouteNavigator

abstract class CommonFeedActivity :
    CommonBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener,
    LoginStateListener {

    /**
     * Set in onCreate from the subclass's init methods; reading it before then throws.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DiscoverListAdapter
    lateinit var refreshLayout: SwipeRefreshLayout

    var selectedRecord: DiscoverListModel.Data.Record? = null

    /** The pull-to-refresh layout of the feed (initSwipeRefreshLayout's). */
    val swipeRefreshLayout: SwipeRefreshLayout
        get() = refreshLayout

    /** The adapter of the feed's rows; this screen shows its posts and their info rows in the one list. */
    val infoAdapter: DiscoverListAdapter
        get() = adapter
    /**
     * Made once and reused whenever the list empties; a theme change also builds it on first
     * touch.
     */
    private val emptyView by lazy { CommonEmptyView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routed extras are injected before initData so that initData can use them.
        RouteNavigator.getInstance().inject(this)
        AccountSessionManager.addListener(this)
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)

        // Runs before the views and adapter exist, so initData must not touch recyclerView,
        // refreshLayout or adapter.
        initData()

        recyclerView = initRecyclerView()
        refreshLayout = initSwipeRefreshLayout()

        //adapter
        adapter = DiscoverListAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        refreshLayout.applyRefreshColors()

        // listener
        refreshLayout.setOnRefreshListener(this)
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        //注册回调
        adapter.onExposeCallback = { _, _ -> }
        // A signed-in user's more hides the post from their feeds (ActivityActionCallback kind 1).
        adapter.onMoreClick = { record, _, _ -> record?.let { mustLogin { ActivityActionCallback(this, 1)(it, null) } } }

        // setupView and observeData run last, when the adapter and views are ready.
        setupView()
        observeData()
    }

    open fun observeData() {
        commonViewModel.hideResult.observe(this) { PostActionCallback(this, 0)(it) }
        commonViewModel.deletedPostsData.observe(this) {
            // Only the first id of the deleted list is used, converted to a Long; first() throws
            // on an empty list.
            val aidLong = (it.first()).toLong()
            adapter.removeByAid(aidLong)
            // After a removal the page may no longer fill the screen, so load-more is checked
            // again and disabled if it does not.
            adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
            // The empty view appears only once the last row is gone.
            if (adapter.itemCount == 0) {
                adapter.setEmptyView(emptyView)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountSessionManager.removeListener(this)
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
    }

    override fun onThemeChanged(isDarkMode: Boolean) {
        super.onThemeChanged(isDarkMode)
        refreshLayout.applyRefreshColors()
        // The lazily made empty view is recolored to the new theme's main background.
        emptyView.setBackgroundColor(ContextCompat.getColor(this, CommonUiColors.cuMainBgColor))
    }

    override fun update(observable: Observable?, arg: Any?) {
        // A profile-change map updates the author's name and avatar on the rows; missing keys
        // become empty strings.
        if (arg is MutableMap<*, *>) {
            val map = (arg as Map<String, Any?>)
            val nickName = map["nickName"]?.toString() ?: ""
            val headUrl = map["headUrl"]?.toString() ?: ""
            adapter.updateAuthor(nickName, headUrl)
        } else if (arg is FeedListItem) {
            val type = arg.type
            val aid = arg.aid
            // The type picks the change: 0 removes the post, 1 sets board and topics, 2 sets the
            // seal from stampData, 3 and 4 mark the post suppressed or not with totalScore, and 5
            // applies a pin result. Any other type is ignored.
            when (type) {
                0 -> {
                    adapter.removeByAid(aid)
                    if (adapter.itemCount == 0) {
                        adapter.setEmptyView(emptyView)
                    }
                }

                1 -> {
                    val board = arg.board
                    // Boards, stamps and pin results that are null are skipped rather than
                    // cleared.
                    if (board != null) {
                        adapter.updateTopics(aid, board, arg.topics as List<DiscoverListModel.Data.Record.Topic>?)
                    }
                }

                2 -> {
                    val stampData = arg.stampData
                    if (stampData != null) {
                        val id = stampData.stampId
                        val stampAid = stampData.aid
                        adapter.setSealId(id, stampAid)
                    }
                }

                3 -> {
                    adapter.updateSuppressStatus(aid, suppressed = true, score = arg.totalScore)
                }

                4 -> {
                    adapter.updateSuppressStatus(aid, suppressed = false, score = arg.totalScore)
                }

                5 -> {
                   val pinResultData = arg.pinResultData
                    if (pinResultData !=null ){
                        PinHelper.applyPinResult(adapter,pinResultData.aid,pinResultData)
                    }
                }
            }
        } else if (arg is UserBlockedItem) {
            // Type 0 drops the blocked user's rows locally, and any other type reloads the whole
            // feed through onRefresh.
            if (arg.type == 0) {
                adapter.removeByUser(arg.userId)

            } else {
                this.onRefresh()
            }

        } else {
            // Any other argument, null included, is only logged.
            LogFactory.tag("refreshDispatcher").log(5, "Unhandled type: ${arg?.javaClass}")
        }
    }

    companion object {
        const val START_PAGE = 0
    }

    /** Empties the feed list (rows, their indexes and the exposure record). */
    fun clearAdapterData() {
        adapter.setRecords(null, false, null)
        adapter.notifyDataSetChanged()
    }

    /** Shows the records as the feed's rows (records under review are left out, as setRecords does). */
    fun submitAdapterData(list: List<DiscoverListModel.Data.Record>?) {
        DiscoverListAdapter.replaceRecords(adapter, list)
    }

    fun toastShort(msg: String?) {
        // A null message is shown as an empty toast.
        toastMsg(msg.orEmpty())
    }

    abstract override fun onLoginSuccess(userId: String, token: String, serviceToken: String)

    /**
     * No-op by default, for subclasses to override.
     */
    open fun onInvalidAuthorToken() {

    }

    abstract override fun onLogout()

    abstract fun initData()

    abstract fun initRecyclerView(): RecyclerView

    abstract fun initSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun setupView()

    abstract override fun onRefresh()
}
