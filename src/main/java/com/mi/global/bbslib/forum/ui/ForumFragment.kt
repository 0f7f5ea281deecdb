/*
 * Shows forum categories in a left list and the boards of the selected category in a right list,
 * with a sticky section header over the right list, pull-to-refresh and a select-country button.
 * onCreateView inflates the layout, checks every required child and packs them into a binding;
 * onViewCreated then wires adapters, decorations, click handlers and LiveData observers, and
 * starts the first load. Category clicks, pull-to-refresh, login and logout, and EventBus events
 * each set forumViewModel fields such as selectedIndex, categoryIndex, keyword, type and offset,
 * then call refreshBoards or refreshForums. Follow toggles come back through update(), which
 * changes the board locally and redraws its row. The account listener and EventBus registration
 * made in onCreateView are undone in onDestroyView, which also drops the binding.
 */
package com.mi.global.bbslib.forum.ui

import forum.adapter.ForumBoardAdapter
import forum.adapter.ForumCategoryListAdapter
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.SquareBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.BoardItemWrapper
import com.mi.global.bbslib.commonbiz.model.CategoryItemType
import com.mi.global.bbslib.commonbiz.model.CategoryItemWrapper
import com.mi.global.bbslib.me.ui.ChangeRegionActivity
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.oubowu.stickyitemdecoration.StickyHeadContainer
import sticky.StickyHeadDecoration
import app.event.ForumCollectCntEvent
import app.event.RefreshEvent
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources4.DrawableRes
import app.resources4.IdRes
import app.resources4.LayoutRes
import com.oubowu.stickyitemdecoration.OnStickyChangeListener
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ForumFragment : Hilt_ForumFragment(), SwipeRefreshLayout.OnRefreshListener, LoginStateListener,
    Observer {
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads in onViewCreated and
     * updateSelectCountryVisibility need it to be set when they run.
     */
    private var stickyHeadContainerBinding: SquareBinding? = null
    /** The page's views (null while it has none), as its callbacks reach them. */
    val binding: SquareBinding?
        get() = stickyHeadContainerBinding
    /**
     * Shared by the right list and updateSelectCountryVisibility, which switches its left padding
     * on and off.
     */
    var stickyHeadDecoration: StickyHeadDecoration? = null
    val forumViewModel: ForumListViewModel by viewModels()

    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * The Lazy object itself is public, and leftAdapter delegates to it, so both reach the same
     * single adapter instance.
     */
    val leftAdapterLazy = lazy {
        ForumCategoryListAdapter()
    }
    private val leftAdapter by leftAdapterLazy

    val rightAdapter by lazy {
        ForumBoardAdapter()
    }

    /**
     * Computed on first use from requireContext(), so it must first be read while the fragment is
     * attached; it is used as both the width and the height of the select-country view.
     */
    private val selectCountryIconSize by lazy {
        CommonUtils.dpToPx(requireContext(), 16f)
    }

    /**
     * 埋点
     */
    override fun initPage() {
        super.initPage()
        currentPage = "forum-all"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both registrations are paired with removals in onDestroyView, so each created view adds
        // exactly one listener and one subscriber.
        AccountSessionManager.addListener(this)
        EventBus.getDefault().register(this)
        val view = inflater.inflate(LayoutRes.frm_fragment_forum, container, false)
        // id always holds the ID of the most recent lookup, so if a lookup fails, the exception
        // below names that missing view.
        var id = IdRes.forumLoadingView
        val forumLoadingView = ViewBindings.findChildViewById<View>(view, id) as CommonLoadingView?
        if (forumLoadingView != null) {
            val refreshLayout = view as SwipeRefreshLayout
            id = IdRes.guideLine
            // The guideline is only checked for presence and is not stored in the binding.
            if (ViewBindings.findChildViewById<View>(view, id) as Guideline? != null) {
                id = IdRes.leftRecyclerView
                val leftRecyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                if (leftRecyclerView != null) {
                    id = IdRes.rightRecyclerView
                    val rightRecyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (rightRecyclerView != null) {
                        id = IdRes.stickHeadContainer
                        val stickHeadContainer = ViewBindings.findChildViewById<View>(view, id) as StickyHeadContainer?
                        if (stickHeadContainer != null) {
                            id = IdRes.tvSelectCountry
                            val tvSelectCountry = ViewBindings.findChildViewById<View>(view, id) as CommonTextView?
                            if (tvSelectCountry != null) {
                                // The order of arguments matters: later code reads firstView as
                                // the refresh layout, secondView as the loading view, thirdView as
                                // the left list, fourthView as the right list, fifthView as the
                                // sticky container and sixthView as the select-country text.
                                stickyHeadContainerBinding = SquareBinding(
                                    refreshLayout,
                                    forumLoadingView,
                                    refreshLayout,
                                    leftRecyclerView,
                                    rightRecyclerView,
                                    stickHeadContainer,
                                    tvSelectCountry
                                )
                                return refreshLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if the right list is missing, id is
        // still IdRes.rightRecyclerView and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AccountSessionManager.removeListener(this)
        EventBus.getDefault().unregister(this)
        // After this, callbacks see a null binding; onLoginSuccess and onLogout check for that
        // before they act.
        stickyHeadContainerBinding = null
    }


    override fun onThemeChanged(isDark: Boolean) {
        super.onThemeChanged(isDark)
        // Both adapters rebind every row so the lists redraw with the new theme.
        leftAdapter.notifyDataSetChanged()
        rightAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stickyHeadContainer = stickyHeadContainerBinding!!.fifthView as StickyHeadContainer
        val textView = stickyHeadContainer.findViewById<CommonTextView>(IdRes.boardType)
        // The header label is copied from the item at position only when that item's type name
        // ends in "_TITLE"; for any other row, or a position past the end (getOrNull gives null),
        // the previous text stays.
        stickyHeadContainer.setDataCallback { position ->
            val previousItem = rightAdapter.items.getOrNull(position)
            if (previousItem != null && previousItem.type?.name?.endsWith("_TITLE") == true) {
                textView.text = previousItem.typeContext
            }
        }
        stickyHeadDecoration = StickyHeadDecoration(
            stickyHeadContainerBinding!!.fifthView as StickyHeadContainer,
            0
        ).apply {
            // Showing fills the header from headerPos before making it visible; hiding resets it
            // and uses INVISIBLE, so the container keeps its layout space.
            stickyChangeListener = object : OnStickyChangeListener {
                override fun showStickyHeader(headerPos: Int) {
                    stickyHeadContainer.onDataChange(headerPos)
                    stickyHeadContainer.visibility = View.VISIBLE
                }

                override fun hideStickyHeader() {
                    stickyHeadContainer.reset()
                    stickyHeadContainer.visibility = View.INVISIBLE
                }
            }
            // Starts without left padding; updateSelectCountryVisibility turns it on while the
            // select-country button is meant to show.
            setPaddingLeft(false)
        }
        (stickyHeadContainerBinding!!.thirdView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = leftAdapter
        }
        (stickyHeadContainerBinding!!.fourthView as RecyclerView).apply {
            // Each board row gets a bottom gap of 10dp.
            val centerItemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = CommonUtils.dpToPx(this@ForumFragment.context, 10f)
                }
            }
            addItemDecoration(centerItemDecoration)
            // The row spacing is added before the sticky decoration, so the sticky one is
            // registered last on the right list.
            stickyHeadDecoration?.let {
                addItemDecoration(it)
            }
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rightAdapter
        }
        (stickyHeadContainerBinding!!.firstView as SwipeRefreshLayout).apply {
            applyRefreshColors()
            // A pull gesture calls onRefresh below.
            setOnRefreshListener(this@ForumFragment)
        }
        (stickyHeadContainerBinding!!.sixthView as CommonTextView).apply {
            setOnClickListener {
                (requireActivity() as FragmentActivity).startActivity(Intent(requireActivity(), ChangeRegionActivity::class.java))
            }
            // Width and height both use the same 16dp pixel value, so the view is square.
            layoutParams.width = selectCountryIconSize
            layoutParams.height = selectCountryIconSize
            setLineSpacing(0f,0.8f)
            AccessibilityUtils.setButtonRole(this)
        }

        // Default keyword before any category is clicked.
        forumViewModel.keyword = getString(StringResourceIds.str_joined)
        // The fragment passes itself as the Observer for the clicked board, so notifications about
        // it arrive in update().
        rightAdapter.onFollowClick = {
            ProfileBoardObserver.getInstance().observe(it, this)

        }

        // index is the category's position in the FORUMTYPE category list; if it is -1, only the
        // visibility update and the possible region screen below run, and selection and loading
        // are skipped.
        leftAdapter.onCategoryClick = { category ->
            val index = forumViewModel.getForumsCategoryByType(CategoryItemType.FORUMTYPE).indexOf(category)
            updateSelectCountryVisibility(category.category == "joined", stickyHeadDecoration)
            if (userViewModel.contentLiveData.value?.action == UserViewModel.USER_LOGIN &&
                category.category == "joined"
            ) {
                (requireActivity() as FragmentActivity).startActivity(
                    Intent(
                        requireActivity(),
                        ChangeRegionActivity::class.java
                    )
                )
            }
            if (index != -1) {
                // This inner index shadows the outer one and is the adapter position; only
                // CategoryItemWrapper rows are changed, each is marked selected exactly when its
                // category string matches, and each is redrawn.
                leftAdapter.items.forEachIndexed { index, item ->
                    if (item is CategoryItemWrapper) {
                        item.selected = item.category == category.category
                        leftAdapter.notifyItemChanged(index)
                    }
                }
                forumViewModel.categoryIndex = index
                if (category.category == "joined") {
                    // This uses the same rule as onRefresh: 0 when logged in, 1 when logged out.
                    forumViewModel.selectedIndex =
                        if (AccountSessionManager.isLoggedIn()) 0 else 1
                }
                forumViewModel.keyword = category.name
                val board = category.board
                // Paging restarts only when the board type changes; for example, going from type A
                // to B sets offset to 0, but clicking another A category keeps the current offset.
                if (forumViewModel.type != board?.type) {
                    forumViewModel.type = board?.type
                    forumViewModel.offset = 0
                }
                forumViewModel.refreshBoards()
            }
        }

        val emptyView =  CommonEmptyView(requireContext())
        emptyView.setImageAndText(DrawableRes.frm_empty_forum_list, StringResourceIds.str_no_items_here)
        rightAdapter.setEmptyView(emptyView)
        // The as? and ?. casts make a cleared binding skip the call.
        forumViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                (stickyHeadContainerBinding?.secondView as? CommonLoadingView)?.startLoading()
            } else {
                (stickyHeadContainerBinding?.secondView as? CommonLoadingView)?.stopLoading()
            }
        }
        // Every list emission is handed to a new ForumFragmentCallback built with this fragment
        // and 4.
        forumViewModel.forumListLive.observe(viewLifecycleOwner) { ForumFragmentCallback(this, 4)(it) }
        // An error stops the pull-to-refresh spinner.
        forumViewModel.errorLive.observe(viewLifecycleOwner) {
            (stickyHeadContainerBinding!!.firstView as SwipeRefreshLayout).isRefreshing = false
        }
        // The first load passes true; refresh, login and logout pass false.
        forumViewModel.refreshForums(true)
        //监听用户登录状态
        userViewModel.contentLiveData.observe(viewLifecycleOwner) {
            // After a login, the select-country button shows only when category index 0 is
            // selected; a logout always hides it.
            when (it.action) {
                UserViewModel.USER_LOGIN -> {
                    updateSelectCountryVisibility(forumViewModel.categoryIndex == 0, stickyHeadDecoration)
                    onLoginSuccess(it.name, it.icon, it.oauth)
                }

                UserViewModel.USER_LOGOUT -> {
                    updateSelectCountryVisibility(false, stickyHeadDecoration)
                    onLogout()
                }
            }
        }
    }

    /**
     * Padding follows show alone, but the text also needs LocaleHelper.isGlobal(); for example,
     * show = true outside the global locale gives left padding with the button hidden.
     */
    fun updateSelectCountryVisibility(show: Boolean, stickyHeadDecoration: StickyHeadDecoration?) {
        stickyHeadDecoration?.setPaddingLeft(show)
        (stickyHeadContainerBinding!!.sixthView as CommonTextView).isVisible = show && LocaleHelper.isGlobal()
    }

    /**
     * Runs on the main thread and redraws the first board row whose board_id matches, passing the
     * event as the payload; the return leaves the whole method, so later matches are not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventForumCollectCntChanged(event: ForumCollectCntEvent) {
        rightAdapter.run {
            items.forEachIndexed { index, item ->
                val board = item.board
                if (board != null && board.board_id == event.boardId) {
                    notifyItemChanged(index, event)
                    return
                }

            }
        }
    }

    override fun onLoginSuccess(
        nickName: String?,
        profileIcon: String?,
        a11YInfo: String?
    ) {
        // Binding and activity are read into locals once, so the check and the posted work see the
        // same values; a login selects index 0 and reloads.
        val binding = stickyHeadContainerBinding
        val activity = activity
        if (isAdded && binding != null && activity != null && !activity.isFinishing) {
            activity.runOnUiThread {
                forumViewModel.selectedIndex = 0
                forumViewModel.refreshForums(false)
            }
        }
    }

    override fun onLogout() {
        val binding = stickyHeadContainerBinding
        val activity = activity
        if (isAdded && binding != null && activity != null && !activity.isFinishing) {
            activity.runOnUiThread {
                // A logout selects index 1, which matches the logged-out value used by onRefresh.
                forumViewModel.selectedIndex = 1
                forumViewModel.refreshForums(false)
            }
        }
    }

    override fun onRefresh() {
        // Calls are ignored while the fragment is detached, because isAdded is false then.
        if (isAdded) {
            forumViewModel.selectedIndex = if (AccountSessionManager.isLoggedIn()) 0 else 1
            forumViewModel.refreshForums(false)
        }
    }

    /**
     * Only the first BoardItemWrapper with a matching board_id is changed: collect flips and
     * collect_cnt moves with it, so false with 5 becomes true with 6. Then the first row with that
     * id is redrawn, and the return exits update.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (!isAdded) {
            return
        }
        //关注和取消关注
        if (o is ForumListModel.Data.ForumListItem.Board) {
            val board = o
            rightAdapter.items.takeIf { it.isNotEmpty() }?.let {
                (it.find {
                    it is BoardItemWrapper && it.board?.board_id == board.board_id
                } as? BoardItemWrapper)?.let {
                    it.board?.let {
                        it.collect = !it.collect
                        it.collect_cnt = it.collect_cnt + (if (it.collect) 1 else -1)
                        rightAdapter.run {
                            items.forEachIndexed { index, item ->
                                if (item.board?.board_id == board.board_id) {
                                    notifyItemChanged(index)
                                    return
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A RefreshEvent is handled exactly like a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xfcJoinSuccess(event: RefreshEvent) {
        onRefresh()
    }
}
