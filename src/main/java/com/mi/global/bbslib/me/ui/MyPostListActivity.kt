/*
 * Lists the current user's own posts with paging, pull-to-refresh and a Drafts button, with
 * DiscoverViewModel2 supplying pages and a DiscoverListAdapter drawing them. The user id stored in
 * MMKV under key_user_id goes with every page request, and with no stored id the screen closes
 * before any loading starts. Page answers arrive on discoverList, where the paging state is
 * updated and the rows are replaced or extended; failures arrive on discoverListState. FeedEvents
 * and FeedSignal notifications, registered in onCreate and removed in onDestroy, edit the shown
 * rows in place through update.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ActivityCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import feed.FeedSignal
import router.RouteNavigator
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonbiz.utils.MyLinearLayoutManager
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.CollectionShareStatus
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.R
import com.tencent.mmkv.MMKV
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.view.LinkClickSpan
import databinding.MyPostListBinding
import feed.FeedListItem
import feed.UserBlockedItem
import pin.PinHelper
import java.util.Observable
import feed.FeedEvents

@Route(path = "/me/post")
class MyPostListActivity : Hilt_MyPostListActivity(), SwipeRefreshLayout.OnRefreshListener {

    val binding by lazy { MyPostListBinding.inflate(layoutInflater) }
    val viewModel: DiscoverViewModel2 by viewModels()
    /**
     * A Lazy object rather than a delegate, so callers read .value; decodeString can give null or
     * the empty default, and onCreate treats both as no user.
     */
    val pageIndex = lazy { MMKV.defaultMMKV().decodeString("key_user_id", "") }
    val adapter by lazy { DiscoverListAdapter(this) }

    private var lastId: Long = -1

    /**
     * The next page is requested only while the view model holds a non-empty cursor and reports
     * more data; the stored user id and that cursor go with the request.
     */
    private val loadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(viewModel.discoverAfter) && viewModel.hasMoreDiscover) {
            viewModel.loadDiscoverList(false, pageIndex.value as String, viewModel.discoverAfter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both registrations happen before the empty-id check below, so even a screen that
        // finishes at once is removed from both in onDestroy.
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)

        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)

        val emptyView = CommonEmptyView(this)
        val text = getString(R.string.str_no_posts)
        val tips = getString(R.string.str_posts_before_5) + " [arrow]"
        // The no-posts text, a blank line, then the tip ending in the [arrow] placeholder; for
        // example, a 12-character text puts the tip at index 14.
        val string = text + "\n\n" + tips
        val spnbleString = SpannableString(string)
        val nickClick = LinkClickSpan(this, false) {
            getOldPublished()
        }
        val tipsStart = string.indexOf(tips)
        val tipsEnd = tipsStart + tips.length
        if (tipsStart >= 0) {
            spnbleString.setSpan(
                nickClick,
                tipsStart,
                tipsEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The 8 by 12 dp size is converted to pixels; a drawable without bounds would draw at zero
        // size inside its span.
        val d = resources.getDrawable(R.drawable.cu_ic_right_arrow_yellow, null)
        if (d != null) {
            d.setBounds(
                0,
                0,
                CommonUtils.dpToPx(this, 8f),
                CommonUtils.dpToPx(this, 12f)
            )
            val drawableSpan = DrawableSpan(1, d)
            // "[arrow]" has 7 characters, so the image span from arrowStart to arrowStart + 7
            // replaces that placeholder exactly.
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
        adapter.setEmptyView(emptyView)

        adapter.onExposeCallback = ActivityCallback(this, 15)

        binding.titleBar.setLeftTitle(resources.getString(R.string.str_pd_myposts))
        // The title bar's submit slot serves as a Drafts button that routes to /me/draft, and it
        // is enabled on the next line.
        binding.titleBar.setSubmitButton(
            R.string.str_drafts, 0, { RouteNavigator.build("/me/draft").navigation() }
        )
        binding.titleBar.setSubmitButtonEnable(true)
        binding.refreshLayout.applyRefreshColors()
        binding.refreshLayout.setOnRefreshListener(this)

        val mLayoutManager = MyLinearLayoutManager()
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        RecyclerSpacingDecorations.addSpacingDecoration(
            binding.recyclerView,
            7,
            0f,
            7f
        )
        // An empty or null id ends the screen here, before any observer or request is set up, so
        // the !! reads below only ever see a present id.
        if (TextUtils.isEmpty(pageIndex.value)) {
            finish()
            return
        }
        viewModel.loadUser(pageIndex.value!!)

        viewModel.discoverList.observe(this, Observer {
            // The page's answer moves the cursor that load-more sends (as the user centre's posts do);
            // a page asked with no cursor (the first, a refresh) replaces the list.
            val firstPage = TextUtils.isEmpty(viewModel.discoverAfter)
            // firstPage is read before this call, so it reflects the cursor the page was requested
            // with and not any cursor this call may set. The !! expects discoverMoreData to hold a
            // value whenever discoverList emits.
            viewModel.updateDiscoverState(viewModel.discoverMoreData.value!!)
            if (viewModel.hasMoreDiscover) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
            // Here the choice between replacing and appending depends on firstPage rather than
            // isRefreshing, so clearing the spinner before placing the records is safe.
            if (lastId.toInt() == -1) binding.refreshLayout.isRefreshing = false
            if (firstPage) DiscoverListAdapter.replaceRecords(adapter, it) else adapter.appendRecords(it)
        })

        // A failure marks the load-more footer as failed, stops the spinner and hands off to the
        // shared handleDiscoverListErrorState.
        viewModel.discoverListState.observe(this, Observer {
            adapter.loadMoreModule.loadMoreFail()
            if (lastId.toInt() == -1) binding.refreshLayout.isRefreshing = false
            handleDiscoverListErrorState()
        })

        // The adapter's pending share id is cleared only when an active share ends in SUCCESS or
        // FAILED; all other statuses leave it in place.
        commonViewModel.shareSuccessStatus.observe(this, Observer {
            if (!commonViewModel.isShareActive) return@Observer
            if (it !== CollectionShareStatus.SUCCESS && it !== CollectionShareStatus.FAILED) {
                return@Observer
            }
            adapter.setShareCollectId(null)
        })
        // The first load sends an empty cursor, so its answer counts as firstPage and replaces the
        // rows instead of being added to them.
        viewModel.loadDiscoverList(true, pageIndex.value!!, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
    }

    /**
     * Clearing discoverAfter before the request makes the observer see firstPage, so the answer
     * replaces the rows whether the call came from a swipe or from update.
     */
    override fun onRefresh() {
        viewModel.hasMoreDiscover = true
        viewModel.discoverAfter = ""
        viewModel.loadDiscoverList(false, pageIndex.value!!, "")
    }

    /**
     * The source o is not consulted. FeedListItem code 0 removes the post by aid, 1 updates its
     * board and topics, 2 applies a stamp, 3 and 4 set or clear suppression with a count, and 5
     * applies a pin result; any other code is ignored.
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
                // Block type 0 drops that user's rows in place; every other type reloads from the
                // first page through onRefresh.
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
     * Called from the LinkClickSpan lambda in onCreate; the web view's title comes from the
     * old-published string resource.
     */
    private fun getOldPublished() {
        ARouter.getInstance().build("/post/webView")
            .withString("loadUrl", pageIndex.value)
            .withString("loadTitle", resources.getString(R.string.str_my_published_old))
            .navigation()
    }
}
