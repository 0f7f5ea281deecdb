/*
 * Shows the signed-in user's forum post feed, with paging, pull-to-refresh, a sticky sort selector
 * and a hide action on each post. onCreateView builds the binding by hand. onViewCreated registers
 * with EventBus, AccountSessionManager and FeedEvents, wires the adapter callbacks and LiveData
 * observers, and starts a forced load. onDestroyView undoes those registrations and clears the
 * binding. Every reload goes through loadList, which does nothing while signed out. Feed-wide
 * changes reach the fragment through update(), which edits the adapter's rows in place instead of
 * reloading.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import forum.adapter.PostListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.FrmFragmentMyForumBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.PostSortPopup
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import android.text.TextUtils
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.viewmodel.FetchPairCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel4
import com.mi.global.bbslib.commonbiz.viewmodel.PairLoadCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.discover.ui.SpinnerStateInfoSetter
import com.oubowu.stickyitemdecoration.StickyHeadContainer
import app.event.ForumFollowRefreshEvent
import feed.FeedListItem
import feed.UserBlockedItem
import pin.PinHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources4.IdRes
import app.resources4.LayoutRes
import sticky.StickyHeadDecoration
import java.util.Observable
import java.util.Observer
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import feed.FeedEvents

class MyForumFragment : Hilt_MyForumFragment(), SwipeRefreshLayout.OnRefreshListener, LoginStateListener,
    Observer {

    /**
     * Scoped to the activity, so the paging state and the sort title stored in lastError outlive
     * this fragment's view and are shared with anything else in the same activity.
     */
    val listViewModel: PagedListViewModel4 by activityViewModels()
    private val postActionViewModel: PostActionViewModel by viewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    var binding: FrmFragmentMyForumBinding? = null
    private lateinit var emptyView: CommonEmptyView
    /**
     * Built on first access and reads currentPage at that moment, so initPage must have run by
     * then; the host activity must be a CommonBaseActivity or the cast throws.
     */
    val adapter: PostListAdapter by lazy {
        PostListAdapter(requireActivity() as CommonBaseActivity, currentPage, sourceLocationPage)
    }
    private val sortPopup: PostSortPopup by lazy {
        PostSortPopup(requireContext(), currentPage, sourceLocationPage)
    }
    /**
     * Version of the last list applied from refreshData; starting at -1 lets the first result
     * through, and later results with a lower id are dropped.
     */
    var lastUpdateId: Long = -1L
    /** The post the more button hid (the feeds drop it once the hide answers). */
    private var hiddenItemId = 0L
    private val loadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore() {
            // Another page is asked for only while there is a cursor and more to come.
            if (!TextUtils.isEmpty(listViewModel.afterCursor) && listViewModel.hasMore) {
                listViewModel.loadNextPage()
            }
        }
    }

    /**
     * Runs the base setup first and then sets the page key that the adapter and sort popup read.
     */
    override fun initPage() {
        super.initPage()
        currentPage = "forum"
    }

    /**
     * Content mode: firstView is hidden and the list (thirdView) and the refresh layout
     * (fourthView) are shown; used while signed in.
     */
    private fun showContent() {
        binding!!.apply {
            firstView.visibility = View.GONE
            thirdView.visibility = View.VISIBLE
            fourthView.visibility = View.VISIBLE
        }
    }

    /**
     * The reverse of showContent, used while signed out, so no list is visible without an account.
     */
    private fun showLoading() {
        binding!!.apply {
            firstView.visibility = View.VISIBLE
            thirdView.visibility = View.GONE
            fourthView.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn, and id keeps the last one tried, so the
        // exception below names the first view that is missing.
        val view = inflater.inflate(LayoutRes.frm_fragment_my_forum, container, false)
        var id = IdRes.loginView
        val loginView = ViewBindings.findChildViewById<View>(view, id)
        if (loginView != null) {
            id = IdRes.myForumLoadingView
            val loadingView = ViewBindings.findChildViewById<CommonLoadingView>(view, id)
            if (loadingView != null) {
                id = IdRes.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = IdRes.refreshLayout
                    val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (refreshLayout != null) {
                        id = IdRes.shc
                        val stickyHeader = ViewBindings.findChildViewById<StickyHeadContainer>(view, id)
                        if (stickyHeader != null) {
                            val _root = view as ConstraintLayout
                            binding = FrmFragmentMyForumBinding(
                                _root,
                                loginView,
                                loadingView,
                                recyclerView,
                                refreshLayout,
                                stickyHeader,
                                0
                            )
                            return _root
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every registration made in onViewCreated; clearing binding afterwards makes the
        // login callbacks skip their UI work.
        EventBus.getDefault().unregister(this)
        AccountSessionManager.removeListener(this)
        FeedEvents.getInstance().deleteObserver(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventForumFllowRefreshChanged(event: ForumFollowRefreshEvent) {
        // Help-type follow changes are ignored; any other kind restarts paging and fetches without
        // forcing.
        if (!event.isHelp) {
            listViewModel.resetPaging()
            loadList(false)
        }
    }

    override fun onLoginSuccess(mid: String?, pass: String?, userId: String?) {
        val currentBinding = binding
        val hostActivity = activity
        // The callback can come after the view is gone, so it acts only while attached, with a
        // live binding and an unfinished activity; the work is posted to the UI thread because it
        // touches views.
        if (isAdded && currentBinding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread {
                showContent()
                // Paging is reset before the forced load, so the first page replaces whatever was
                // listed before.
                listViewModel.resetPaging()
                loadList(true)
            }
        }
    }

    override fun onLogout() {
        val currentBinding = binding
        val hostActivity = activity
        // Applies the same lifecycle checks as onLoginSuccess before switching to signed-out mode.
        if (isAdded && currentBinding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread {
                showLoading()
            }
        }
    }

    /**
     * Pull-to-refresh starts again from the first page; the spinner stops when loadState next
     * emits.
     */
    override fun onRefresh() {
        listViewModel.resetPaging()
        loadList(false)
    }

    override fun onThemeChanged(isDark: Boolean) {
        super.onThemeChanged(isDark)
        // Applies the empty-view resources again so the colour is resolved against the new theme;
        // emptyView is lateinit, so this relies on onViewCreated having already run.
        emptyView.setImageAndBtn(
            DrawableResources.cu_bg_no_threads,
            StringResourceIds.str_join,
            ContextCompat.getColor(requireContext(), CommonUiColors.btnTextAccentColor),
            DrawableResources.cu_empty_btn_bg
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, which always runs first, so the !! holds here.
        binding!!.apply {
            // These three registrations are paired with the removals in onDestroyView and must
            // stay balanced, or a second view creation would register twice.
            EventBus.getDefault().register(this@MyForumFragment)
            AccountSessionManager.addListener(this@MyForumFragment)
            FeedEvents.getInstance().addObserver(this@MyForumFragment)

            val _binding = firstView.rootView
            _binding.findViewById<CommonTextView>(IdResources.logoutBtn).setOnClickListener {
                AccountSessionManager.openLoginActivity(requireContext(), null, "MyForumFragment")
            }
            // The first mode follows the current login state; later changes arrive through
            // onLoginSuccess and onLogout.
            if (isLogin()) {
                showContent()
            } else {
                showLoading()
            }

            emptyView = CommonEmptyView(requireContext())
            emptyView.setImageAndBtn(
                DrawableResources.cu_bg_no_threads,
                StringResourceIds.str_join,
                ContextCompat.getColor(requireContext(), CommonUiColors.btnTextAccentColor),
                DrawableResources.cu_empty_btn_bg
            )
            emptyView.emptyBtn.visibility = View.VISIBLE
            // The empty view's button opens login with the same source tag as the other login
            // entry points.
            emptyView.emptyBtn.setOnClickListener {
                AccountSessionManager.openLoginActivity(requireContext(), null, "MyForumFragment")
            }

            //刷新相关
            fourthView.applyRefreshColors()
            fourthView.setOnRefreshListener(this@MyForumFragment)
            val layoutManager = LinearLayoutManager(requireContext())
            thirdView.layoutManager = layoutManager
            // Pages after the first are requested only through loadMoreListener, which checks the
            // cursor and hasMore.
            adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
            adapter.setEmptyView(emptyView)
            thirdView.adapter = adapter
            RecyclerSpacingDecorations.addBottomSpacing(thirdView)
            // Exposure is recorded only while attached, so rows bound after detach are not
            // counted.
            adapter.onExposeCallback = { item, position ->
                if (isAdded) {
                    listViewModel.addExpose(item, position)
                }
            }
            adapter.onVoteClick = { it, _, _ ->
                if (isAdded && it != null) {
                    (requireActivity() as CommonBaseActivity).thumbThread(it.aid, it.like) {}
                }
            }
            val sticketHeader = fifthView as StickyHeadContainer
            val itemDecoration = StickyHeadDecoration(sticketHeader, 100)
            // The sticky header's text comes from the live sort label, so it always shows the
            // current sort.
            itemDecoration.dataCallback = {
                fifthView.findViewById<TextView>(ViewIds.tv_sort_text).text?.toString()
            }

            val sortText = sticketHeader.findViewById<TextView>(ViewIds.tv_sort_text)
            // A tap on the sort label toggles the popup anchored under it.
            sortText.setOnClickListener {
                if (sortPopup.isShowing) {
                    sortPopup.dismiss()
                } else {
                    sortPopup.showAtAnchor(sortText)
                }
            }
            thirdView.addItemDecoration(itemDecoration)
            adapter.emptyViewCreator = { parent ->
                FullPostCardEmptyViewHolder(parent)
            }
            val firstModel = sortPopup.firstModel
            // The initial sort title is the popup's first model, or the recommend string when
            // there is none.
            listViewModel.lastError = firstModel?.title ?: getString(StringResourceIds.str_recommend)
            val tvSort = fifthView.findViewById<TextView>(ViewIds.tv_sort_text)
            // Computed once at setup, so the accessibility text reflects the popup state at this
            // point only.
            val description = if (sortPopup.isShowing) {
                getString(StringResourceIds.str_des_popup_open)
            } else {
                getString(StringResourceIds.str_des_popup_closed)
            }
            // Describes the open or closed state of the sort selector for accessibility
            AccessibilityUtils.setNodeInfo(tvSort, SpinnerStateInfoSetter(tvSort, description, 1))
            //排序选择
            sortPopup.adapter.setOnItemClickListener { _, _, position ->
                if (context != null) {
                    // Picking a sort marks the model, stores and shows its title, closes the
                    // popup, then restarts paging and fetches the list in the new order.
                    val model = sortPopup.adapter.data[position]
                    model.isSelected = true
                    listViewModel.lastError = model.title
                    tvSort.text = listViewModel.lastError
                    sortPopup.dismiss()
                    listViewModel.resetPaging()
                    loadList(false)
                    sortPopup.updateSelected(model)
                }
            }
            adapter.onMoreClick = { record, _, _ ->
                if (isAdded && !isLogin()) {
                    AccountSessionManager.openLoginActivity(requireContext(), null, "MyForumFragment")
                } else if (isAdded && record != null) {
                    // A signed-in user's more hides the post from their feeds.
                    hiddenItemId = record.aid
                    postActionViewModel.requestPostAction(record.aid, UserCache.getCsrfToken())
                }
            }
            // The hidden post leaves the feeds, with a toast (MyForumCallback kind 0).
            postActionViewModel.hideResult.observe(viewLifecycleOwner) {
                // Code 0 counts as success: the hidden aid is broadcast through FeedEvents, which
                // also reaches this fragment's update(). Any other code shows the failure toast.
                if (it.code == 0) {
                    FeedEvents.getInstance().postFeedPosition(-1, hiddenItemId)
                    toast(StringResourceIds.str_content_hidden_success)
                } else {
                    toast(StringResourceIds.str_content_hidden_failed)
                }
            }

            listViewModel.loadState.observe(viewLifecycleOwner) {
                // Any load state, success or failure, ends the refresh spinner.
                fourthView.isRefreshing = false
            }
            //刷新数据
            listViewModel.refreshData.observe(viewLifecycleOwner) {
                // Stale results are dropped: with lastUpdateId at 5, a result with id 4 is
                // ignored, while 5 or 6 replaces the list. Nothing is applied while signed out.
                if (isLogin() && it.lastUpdateId >= lastUpdateId) {
                    lastUpdateId = it.lastUpdateId
                    adapter.setList(it.data)
                }
            }

            postActionViewModel.dataLive.observe(viewLifecycleOwner) {
                if (isLogin()) {
                    // Only "delete" actions change the list; other action types are ignored here.
                    when (it.type) {
                        "delete" -> {
                            val aid = it.aid
                            adapter.removeByAid(aid)
                        }
                    }
                }
            }

            userViewModel.contentLiveData.observe(viewLifecycleOwner) {
                // A content change from the user view model restarts paging and fetches without
                // forcing.
                listViewModel.resetPaging()
                loadList(false)
            }
            userViewModel.titleLiveData.observe(viewLifecycleOwner) {
                // A title change rebinds every row, with no reload.
                adapter.notifyDataSetChanged()
            }

            listViewModel.resetPaging()
            // The first load is forced and goes through loadPairs; later reloads mostly use the
            // unforced fetchPairs.
            loadList(true)
        }
    }

    /**
     * Callback from the FeedEvents observable. For FeedListItem, type 0 removes the post and type 1
     * updates topics only while the board is still collected, otherwise removes it. Types 3 and 4
     * pass true and false respectively, and on page 1 they update the score while on other pages
     * they update the suppress status. Type 2 applies a stamp and type 5 a pin result, each only
     * when their data is present.
     */
    override fun update(observable: Observable?, updateItem: Any?) {
        // A null item or any type other than FeedListItem and UserBlockedItem is ignored.
        updateItem?.apply {
            if (updateItem is FeedListItem) {
                if (updateItem.type == 0) {
                    adapter.removeByAid(updateItem.aid)
                } else if (updateItem.type == 1) {
                    val board = updateItem.board
                    if (board?.collect == true) {
                        // The topics are cast to the discover topic list type that updateTopics
                        // expects.
                        adapter.updateTopics(updateItem.aid, board, updateItem.topics as List<com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record.Topic>?)
                    } else {
                        adapter.removeByAid(updateItem.aid)
                    }
                } else {
                    val score: Double? = updateItem.totalScore
                    if (updateItem.type == 3) {
                        // The same event goes to a different adapter method depending on whether
                        // the view model is on page 1.
                        if (listViewModel.page == 1) {
                            adapter.updateScore(updateItem.aid, true, score)
                        } else {
                            adapter.updateSuppressStatus(updateItem.aid, true, score)
                        }
                    } else if (updateItem.type == 4) {
                        if (listViewModel.page == 1) {
                            adapter.updateScore(updateItem.aid, false, score)
                        } else {
                            adapter.updateSuppressStatus(updateItem.aid, false, score)
                        }
                    } else if (updateItem.type == 2) {
                        val stampResultData = updateItem.stampData
                        if (stampResultData != null) {
                            adapter.setSealId(stampResultData.stampId, stampResultData.aid)
                        }
                    } else if (updateItem.type == 5) {
                        val pinResultData = updateItem.pinResultData
                        if (pinResultData != null) {
                            PinHelper.applyPinResult(adapter, pinResultData.aid, pinResultData)
                        }
                    }
                }
            } else if (updateItem is UserBlockedItem) {
                if (updateItem.type == 0) {
                    // Type 0 drops that user's rows in place; any other blocked type reloads the
                    // whole list from the first page.
                    adapter.removeByUser(updateItem.userId)
                } else {
                    listViewModel.resetPaging()
                    loadList(false)
                }
            }
        }
    }

    private fun loadList(isForce: Boolean) {
        // Does nothing while signed out; a forced load calls loadPairs and an unforced one calls
        // fetchPairs.
        if (isLogin()) {
            val viewModel = listViewModel
            if (isForce) {
                viewModel.loadPairs()
            } else {
                viewModel.fetchPairs()
            }
        }
    }
}
