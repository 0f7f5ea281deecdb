/*
 * Shows one forum board, or an Xfc community when isXfc is set, as a collapsing header above a
 * tabbed pager of post lists, with a horizontal activity strip in the header. onCreate works out
 * boardId, xfcId and isXfc from the ARouter-injected board and the intent extras. It then builds
 * the tabs, wires the listeners, binds any routed board into the header and, when either id is
 * positive, asks the view models for the forum detail and the board state. Results come back
 * through LiveData observers built from ForumDetailResultHandler with distinct indices. EventBus
 * events, FeedEvents updates and login callbacks change the header lists or the activity adapter,
 * or call onRefresh. The binding, pager adapter, popups and activity adapter are created lazily
 * through ForumDetailSupplier with distinct indices and cast to their types by getters.
 */
package com.mi.global.bbslib.forum.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.account.ui.FunctionObserverAdapter
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.ui.CommonForumBaseFragment
import com.mi.global.bbslib.commonbiz.utils.RtlUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.pageType
import com.mi.global.bbslib.commonbiz.utils.tipParams
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import com.mi.global.bbslib.commonbiz.view.ForumHeaderView
import com.mi.global.bbslib.commonbiz.view.PostSortPopup
import com.mi.global.bbslib.commonui.skin.TabManager
import com.mi.global.bbslib.commonbiz.viewmodel.ActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.XfcViewModel
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.skin.ThemeUtils
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.postdetail.view.XfcEmailDialog
import com.mi.global.bbslib.postdetail.adapter.ForumTopListAdapter
import com.mi.global.bbslib.postdetail.adapter.XfcActivityAdapter
import analytics.EventParams
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import app.ui.binding.ForumTabsBinding
import app.event.ItemListEvent
import app.event.RefreshEvent
import events.XfcActivityNotifyEvent
import feed.FeedListItem
import feed.UserBlockedItem
import forum.adapter.ForumPagerAdapter
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import forum.ui.ForumSmoothScroller
import app.resources4.DrawableRes
import app.resources4.IconRes
import models.PageConfig
import app.talvozo.ExposeTracker
import statusbar.StatusBarHelper
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import feed.FeedEvents

@Route(path = "/forum/forumDetail")
class ForumDetailActivity : Hilt_ForumDetailActivity(),
    AppBarLayout.OnOffsetChangedListener,
    SwipeRefreshLayout.OnRefreshListener,
    LoginStateListener {

    /**
     * The binding getter casts this to ForumTabsBinding on every read, so the first read, in
     * setContentView, is what creates it.
     */
    private val bindingLazy = lazy(ForumDetailSupplier(this, 0))
    /**
     * Loads the forum detail and state and holds the sort type that updateSortDescription reads;
     * its boardId and xfcId are set both in onCreate and in bindBoard.
     */
    val detailViewModel: ForumListViewModel by viewModels()
    /**
     * submitAction is sent again with the board id and isXfc on refresh and when a type-5
     * FeedListItem arrives; resultLiveData goes to handler index 5.
     */
    val boardViewModel: ActionViewModel by viewModels()
    /**
     * Only basicResult is observed here, through handler index 7.
     */
    val joinViewModel: XfcViewModel by viewModels()
    /**
     * Its post, like and follow results go to handler indices 0, 1 and 2.
     */
    val activityViewModel: PostDetailViewModel by viewModels()

    /**
     * Filled from the route's extras by ARouter's inject call in onCreate.
     */
    @JvmField
    @Autowired
    var sourceLocation = ""

    /**
     * When this is null, the ids and isXfc come only from intent extras, and bindBoard,
     * trackBoardView and the header reload in onRefresh do nothing.
     */
    @JvmField
    @Autowired
    var board: ForumListModel.Data.ForumListItem.Board? = null
    /**
     * A positive intent extra wins, then the board's id, then -1; onCreate loads detail only when
     * this or xfcId is positive.
     */
    var boardId: Int = -1
    var xfcId: Int = -1
    /**
     * Decides the tab count and tab mode, the page name, the tracking event and which
     * follow-button states apply.
     */
    var isXfc: Boolean = false
    /**
     * When set, onRefresh stops the spinner first and then still reloads.
     */
    var needsRefresh: Boolean = false
    var dialog: CommonDialog? = null

    /**
     * Supplier index 1; the menuPopup getter casts it to ForumHeaderView.
     */
    private val menuPopupLazy =
        lazy(ForumDetailSupplier(this, 1))

    /**
     * Supplier index 2; the adapter getter casts it to ForumPagerAdapter, and it is first created
     * when onCreate sets it on the pager.
     */
    val tabAdapterLazy = lazy(ForumDetailSupplier(this, 2))
    /**
     * Supplier index 3, cast to PostSortPopup by spinnerPopup.
     */
    private val spinnerPopupLazy= lazy(ForumDetailSupplier(this, 3))
    /**
     * Supplier index 4, cast to XfcActivityAdapter by postAdapter.
     */
    private val postAdapterLazy= lazy(ForumDetailSupplier(this, 4))
    val unusedLazy = lazy { XfcEmailDialog() }

    val binding: ForumTabsBinding
        get() = bindingLazy.value as ForumTabsBinding

    //结束刷新
    fun finishRefresh() {
        // The check leaves an idle layout untouched; onRefresh calls this only when needsRefresh
        // is set.
        if (binding.nestedRefreshLayout.isRefreshing) {
            binding.nestedRefreshLayout.isRefreshing = false
        }
    }

    /**
     * onCreate reads its open state for accessibility and attaches the sort item click listener to
     * its adapter.
     */
    val spinnerPopup: PostSortPopup get() = spinnerPopupLazy.value as PostSortPopup

    companion object {
        /**
         * Request code whose OK result carries isXfcSubscribe, used to set the header's on/off
         * subscription text.
         */
        const val REQ_CODE_SUBSCRIBE_EMAIL = 40
        const val UN_JOIN_XFC_SUCCESS = 0
        const val UN_JOIN_XFC_ADMIN = 800007
    }

    fun updateSortDescription() {
        // Sort type 1 maps to recommend, 3 to latest post and 2 to latest comment; any other
        // value, null included, falls back to recommend. The text is only a screen-reader
        // description on nameText.
        binding.nameText.contentDescription = when (detailViewModel.sortType.value) {
            1 -> getString(StringResourceIds.str_recommend)
            3 -> getString(StringResourceIds.str_lasted_post)
            2 -> getString(StringResourceIds.str_lasted_comment)
            else -> getString(StringResourceIds.str_recommend)
        }
    }

    /**
     * Any result other than OK is ignored. The subscribe code updates the status text. Code 9999
     * reads a parcelable list under "data", reorders it and posts it as an ItemListEvent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQ_CODE_SUBSCRIBE_EMAIL -> {
                // A missing intent or missing extra counts as off.
                val isXfcSubscribe = data?.getBooleanExtra("isXfcSubscribe", false) ?: false
                updateSubscribeStatus(isXfcSubscribe)
            }

            9999 -> {
                val imageList = data?.getParcelableArrayListExtra<Parcelable>("data")
                imageList?.let {
                    // A list with a single item needs no sorting.
                    if (it.size > 1) {
                        // Descending order on a boolean puts true first, and the sort is stable.
                        // For example, [no-url A, url B, no-url C, url D] becomes [B, D, A, C].
                        // Every item is cast to ImageModel, so the list must hold only that type.
                        it.sortWith(compareByDescending { (it as ImageModel).imageUrl != null })
                    }
                    EventBus.getDefault().post(ItemListEvent(it))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before board or sourceLocation is read, because inject is what fills them.
        ARouter.getInstance().inject(this)
        // This first read of binding is what creates the views through the supplier.
        setContentView(binding.root)
        // Registering for EventBus, login and the FeedEvents observer here is undone in onDestroy. Keep
        // the two sets in step, or the activity leaks after finish.
        EventBus.getDefault().register(this)
        AccountSessionManager.addListener(this@ForumDetailActivity)
        FeedEvents.getInstance().addObserver(this)
        // takeIf drops 0 and negative values. For example, an extra of 0 with board.board_id 12
        // gives 12; with no board as well, the result is -1.
        boardId = intent.getIntExtra("boardId", -1).takeIf { it > 0 } ?: board?.board_id ?: -1
        xfcId = intent.getIntExtra("xfcId", -1).takeIf { it > 0 } ?: board?.xfc_id ?: -1
        val isFirstPage = intent.getBooleanExtra("isFirstPage", false)
        // The page is Xfc if the board says so, or if it has a non-blank xfc_uuid and xfcId is
        // positive. With no routed board, the isXFC extra alone decides.
        isXfc = (board?.isXFCForum == true || (board?.xfc_uuid?.isNotBlank() == true && xfcId > 0)
                || (this.board == null && intent.getBooleanExtra("isXFC", false)))
        if (isXfc) {
            // Xfc uses a blank page name, the same value that updateCurrentPage returns.
            currentPage = ""
        } else {
            currentPage = "forum-sub"
        }
        var tabs = resources.getStringArray(ArrayRes.tabTitles)
        // Xfc drops the last tab title when there are at least four; for example, four titles
        // become three.
        if (isXfc && tabs.size >= 4) {
            val newSize = tabs.size - 1
            tabs = tabs.take(newSize).toTypedArray()
        }
        binding.viewPager.adapter = adapter
        // Every page is kept, so the one whose tab is chosen is there for ForumTabListener to load the first time.
        binding.viewPager.offscreenPageLimit = adapter.itemCount
        // Fixed mode for Xfc, scrollable mode for plain boards.
        val mode = if (isXfc) {
            TabLayout.MODE_FIXED
        } else {
            TabLayout.MODE_SCROLLABLE
        }
        binding.tabLayout.let { tab ->
            tab.tabMode = mode
            skinManager.addTabLayout(tab, "Common")
        }

        // Each tab reads tabs[position], so the pager must not have more pages than titles.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            // The titles are indexed by tab position; the first tab starts selected.
            TabManager.initTab(tab, tabs[position], position == 0)
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(ForumTabListener(binding, this))

        binding.viewPager.currentItem = 0

        // This activity and the AppBarOffsetChangeListener added below both receive every offset.
        binding.appBar.addOnOffsetChangedListener(this)
        // A white icon suits the fully expanded header, where onOffsetChanged computes an alpha of
        // 0.
        binding.titleBar.backBtn.setImageResource(IconRes.frm_ic_back_white)

        // Light status-bar text at start also matches alpha 0; onOffsetChanged switches it once
        // alpha passes 0.7.
        StatusBarHelper.of(this).apply {
            setDarkFont(false)
            commit()
        }
        binding.nestedRefreshLayout.apply {
            applyRefreshColors()
            // A pull gesture calls onRefresh on this activity.
            setOnRefreshListener(this@ForumDetailActivity)
        }

        binding.appBar.addOnOffsetChangedListener(AppBarOffsetChangeListener(binding, 0))

        binding.avatarImage.setOnClickListener(
            ForumDetailClickHandler(
                this@ForumDetailActivity, binding, 0
            )
        )
        binding.nameText.setOnClickListener(
            ForumDetailClickHandler(
                this@ForumDetailActivity, binding, 1
            )
        )
        // Sets the description before any sort change happens.
        updateSortDescription()

        val pop = spinnerPopup
        // The open or closed state text is computed once here, from the popup's state at creation.
        val stateStr = if (spinnerPopup.isShowing()) {
            getString(StringResourceIds.str_des_popup_open)
        } else {
            getString(StringResourceIds.str_des_popup_closed)
        }
        // Lets accessibility services announce nameText as a spinner with that state text.
        AccessibilityUtils.setRole(binding.nameText, Spinner::class.java, InfoTextSetter(stateStr, 0))

        pop.adapter.setOnItemClickListener(
            ForumDetailListener(this@ForumDetailActivity)
        )

        val secondList = binding.headerBinding.secondList
        secondList.layoutManager = LinearLayoutManager(this@ForumDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        // LinearSnapHelper snaps the item nearest the centre into place; its scroller is replaced
        // with ForumSmoothScroller.
        object : LinearSnapHelper() {
            override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller =
                ForumSmoothScroller(this, layoutManager, this@ForumDetailActivity)
        }.attachToRecyclerView(secondList)
        postAdapter.loadMoreModule.run {
            // Loading more starts when two items remain before the end of the strip.
            preLoadNumber = 2
            setOnLoadMoreListener(ForumDetailListener(this@ForumDetailActivity))
        }
        secondList.adapter = postAdapter
        postAdapter.setOnItemChildClickListener(
            ForumDetailListener(this@ForumDetailActivity)
        )

        // Fills the header from the routed board before any network result arrives.
        bindBoard()

        // Each stream goes through ForumDetailResultHandler with its own index, and indices 0 to 7
        // are spread across the eight observers below.
        detailViewModel.errorLive.observe(this, FunctionObserverAdapter(15,
            ForumDetailResultHandler(this@ForumDetailActivity, 4)))
        boardViewModel.resultLiveData.observe(this,  FunctionObserverAdapter(15,
            ForumDetailResultHandler(this@ForumDetailActivity, 5)))
        detailViewModel.forumStateData.observe(this, FunctionObserverAdapter(15,
            ForumDetailResultHandler(this@ForumDetailActivity, 6)))
        joinViewModel.basicResult.observe(this, FunctionObserverAdapter(15,
            ForumDetailResultHandler(this@ForumDetailActivity, 7)))

        activityViewModel.postLiveData.observe(this,  FunctionObserverAdapter(15,
            ForumDetailResultHandler(this@ForumDetailActivity, 0)))
        activityViewModel.likeLiveData.observe(this, FunctionObserverAdapter(15,
            ForumDetailResultHandler(this@ForumDetailActivity, 1)))
        activityViewModel.followLiveData.observe(this,  FunctionObserverAdapter(15,
            ForumDetailResultHandler(this@ForumDetailActivity, 2)))

        commonViewModel.xpCheckAuthStatus.observe(this,  FunctionObserverAdapter(15,
            ForumDetailResultHandler(this@ForumDetailActivity, 3)))
        // A view is tracked only when a board was routed in.
        board?.let {
            trackBoardView(board)
        }
        // With no positive id there is nothing to load, and the header stays as bindBoard left it.
        if (boardId > 0 || xfcId > 0) {
            detailViewModel.loadForumDetail(boardId, xfcId, isXfc)
            boardViewModel.submitAction(boardId,  isXfc)
            detailViewModel.boardId = boardId
            detailViewModel.xfcId = xfcId
        }
        startTimerOrShowEmailDialog()
        // Auth status is fetched only for a logged-in user; its result reaches handler index 3.
        if (AccountSessionManager.isLoggedIn()) {
            commonViewModel.getXpCheckAuthStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FeedEvents.getInstance().deleteObserver(this)
        AccountSessionManager.removeListener(this)
    }

    /**
     * Runs supplier index 6 unless the activity is finishing; runOnUiThread runs it at once on the
     * main thread and posts it from any other thread.
     */
    override fun onLoginSuccess(uid: String?, nickName: String?, icon: String?) {
        val viewBinding = binding
        val supplier = ForumDetailSupplier(this, 6)
        if (viewBinding != null && !isFinishing) {
            runOnUiThread { supplier() }
        }
    }

    /**
     * Same gating as onLoginSuccess, but with supplier index 5.
     */
    override fun onLogout() {
        val viewBinding = binding
        val supplier = ForumDetailSupplier(this, 5)
        if (viewBinding != null && !isFinishing) {
            runOnUiThread { supplier() }
        }
    }

    fun onInvalidAuthorToken() {}

    override fun onOffsetChanged(appbar: AppBarLayout?, verticalOffset: Int) {
        //垂直方向偏移量
        val offset = Math.abs(verticalOffset).toFloat()
        //appbar的高度
        val totalScrollRange = appbar?.totalScrollRange
        // The fraction of the header collapsed; for example, an offset of 150 over a range of 300
        // gives 0.5, and values above 1 are clamped below.
        var alpha = (1.0f * offset / totalScrollRange!!)

        alpha = if (alpha > 1) 1.0f else alpha

        //设置悬停栏颜色渐变
        StatusBarHelper.of(this).apply {
            // Above 0.7 the bar is mostly opaque, so dark status text and a black back icon are
            // used.
            setDarkFont(alpha > 0.7)
            commit()
        }
        binding.titleBar.apply {
            backBtn.setImageResource(if (alpha > 0.7) IconRes.frm_ic_back_black else IconRes.frm_ic_back_white)
        }
        // The alpha channel scales with collapse; for example, 0.5 gives 127 and 1.0 gives 255.
        binding.toolbar.setBackgroundColor(
            ThemeUtils.getAlphaArgb(
                this, (255 * (alpha)).toInt()
            )
        )
    }

    override fun onRefresh() {
        if (needsRefresh) {
            finishRefresh()
        }
        // Only the visible tab's fragment reloads, and only while it is attached; fragments is
        // indexed by pager position.
        val adapter = this.adapter
        val position = binding.viewPager.currentItem
        val fragment = adapter.fragments[position] as CommonForumBaseFragment
        if (fragment.isAdded) {
            fragment.loadData("", false, true)
        }
        // The header reloads only for a routed board and uses its board_id, not the boardId taken
        // from the intent.
        board?.let {
            boardViewModel.submitAction(it.board_id, isXfc)
            detailViewModel.loadForumDetail(it.board_id, xfcId, isXfc)
        }
    }

    /**
     * Xfc boards log page_view with xfc_id, and other boards log view_subforumortopic with the
     * board id and name; both carry the source location.
     */
    fun trackBoardView(board: ForumListModel.Data.ForumListItem.Board?) {
        board?.let {
            val source = getSourceLocationPage()
            if (isXfc) {
                trackEvent(
                    "page_view", EventParams(25).run {
                        pageType("forum-sub")
                        tipParams("1222.4.0.0.28045")
                        putStringParams(source, "source_location")
                        putStringParams(it.xfc_id, "xfc_id")
                        build()
                    })
            } else {
                trackEvent(
                    "view_subforumortopic", EventParams(25).run {
                        pageType("forum-sub")
                        tipParams("1222.4.0.0.28183")
                        putStringParams(source, "source_location")
                        putStringParams(it.board_id, "subforum_id")
                        putStringParams(it.board_name, "subforum_title")
                        build()
                    }
                )
            }
        }
    }

    /**
     * The joined look stays enabled, unlike showStatusButton, and uses 12dp horizontal padding.
     */
    fun showJoinedButton() {
        binding.headerBinding.titleText.apply {
            setTextColor(ContextCompat.getColor(this@ForumDetailActivity, CommonUiColors.joinedBtnTextColor))
            setBackgroundResource(DrawableRes.frm_joined_btn_bg)
            text = getString(StringResourceIds.str_joined)
            isEnabled = true
            setFontWeight(FontWeight.MEDIUM)
            setPadding(DpLazyHolder.getDp12(), DpLazyHolder.getDp4(), DpLazyHolder.getDp12(), DpLazyHolder.getDp4())
        }
    }

    /**
     * A disabled state showing the caller's text, with horizontal padding narrowed to 6dp.
     */
    fun showStatusButton(btnText: String) {
        val btnView = binding.headerBinding.titleText
        btnView.apply {
            text = btnText
            isEnabled = false
            setBackgroundResource(DrawableRes.frm_joined_btn_bg)
            setTextColor(ContextCompat.getColor(this@ForumDetailActivity, CommonUiColors.joinedBtnTextColor))
            setPadding(DpLazyHolder.getDp6(), DpLazyHolder.getDp4(), DpLazyHolder.getDp6(), DpLazyHolder.getDp4())
        }
    }

    /**
     * Toggles the menu: a call while it is showing only dismisses it.
     */
    fun showMenuPop(v: View, board: ForumListModel.Data.ForumListItem.Board?) {
        if (menuPopup.isShowing) {
            menuPopup.dismiss()
        } else {
            val pageConfig = PageConfig(
                "forum-sub",
                getSourceLocationPage(),
                ""
            )
            val popup = menuPopup
            val action = {
                // The special entry's pick is tracked as the postthread_panel_xia click, then again
                // with the board; nothing is tracked for a blank page name.
                if (!pageConfig.currentPage.isBlank()) {
                    pageConfig.openPage = "publish"
                    val homepageParams = HomepageHelpers.singleParamMap("page_type", pageConfig.currentPage)
                    homepageParams.put(pageConfig.sourceLocation, "source_location")
                    homepageParams.put(pageConfig.openPage, "open_page")
                    homepageParams.put("postthread_panel_xia", "module_name")
                    homepageParams.put("", "button_name")
                    AnalyticsTracker.addTipParams(homepageParams, "1222.4.postthread_panel_xia.1.45515")
                    homepageParams.put(board?.board_id, "subforum_id")
                    AnalyticsTracker.trackEvent("click", homepageParams.put(board?.board_name, "subforum_title").toJson())
                }
            }
            // The special entry shows only while UserCache reports the awards active.
            popup.specialItem.visibility = if (UserCache.isImageryAwardsActive()) View.VISIBLE else View.GONE
            popup.setBgAlpha(0.7f)
            // A measure spec of 0 is UNSPECIFIED in both directions, giving the content's natural
            // size for placement before it is shown.
            popup.contentView.measure(0, 0)
            popup.popupWidth = popup.contentView.measuredWidth
            popup.popupHeight = popup.contentView.measuredHeight
            popup.board = board
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            // Posted, so the widths are aligned after the pending layout pass.
            popup.rootLayout.post { popup.alignEntranceWidths() }
            // 以锚点水平居中显示在其上方
            val x = v.width / 2 + location[0] - popup.popupWidth / 2
            // Gravity 0 places the popup by absolute coordinates, with its bottom edge at the
            // anchor's top.
            popup.showAtLocation(v, 0, (popup.offsetX.value as Number).toInt() + x, location[1] - popup.popupHeight)
            popup.onAction = action
            // Exposure is logged for the board, and logged again with the flag true when the
            // special item is visible.
            ExposeTracker.exposeForumBoard(pageConfig, board, false)
            if (menuPopup.specialItem.visibility == View.VISIBLE) {
                ExposeTracker.exposeForumBoard(pageConfig, board, true)
            }
        }
    }

    /**
     * The caller decides whether the button is enabled; updateFollowButton passes false for
     * unrecognised Xfc join states.
     */
    fun showJoinButton(isEnabled: Boolean) {
        val titleViewInner = binding.headerBinding.titleText

        titleViewInner.apply {
            setTextColor(ContextCompat.getColor(this@ForumDetailActivity, CommonUiColors.joinBtnTextColor))
            setBackgroundResource(DrawableResources.cu_title_bar_submit_btn_normal)
            text = getString(StringResourceIds.forum_detail_add_follow)
            this.isEnabled = isEnabled
            setFontWeight(FontWeight.BOLD)
            setPadding(DpLazyHolder.getDp12(), DpLazyHolder.getDp4(), DpLazyHolder.getDp12(), DpLazyHolder.getDp4())
        }
    }

    //状态变化从新绘制
    fun updateFollowButton() {
        // Xfc boards count as joined only at join_status 1, and plain boards count as joined by
        // collect. For example, an Xfc board at status 2 shows the waiting text disabled, 3 an
        // enabled join button, 4 the membership-full text, and any other value a disabled join
        // button.
        this.board?.let {
            val headerViewsInner = binding.headerBinding
            val isCollected = when {
                isXfc -> it.join_status == 1
                else -> it.collect
            }
            headerViewsInner.subtitleText.text = getString(
                StringResourceIds.forum_detail_followers_count, it.collect_cnt
            )
            headerViewsInner.titleText.setLineSpacing(0f, 0.9f)
            if (isCollected) {
                showJoinedButton()
            } else {
                when {
                    isXfc -> {
                        when (it.join_status) {
                            1 -> {
                                showJoinedButton()
                            }

                            2 -> {
                                val btnText = getString(StringResourceIds.str_wait_for_join)
                                showStatusButton(btnText)
                            }

                            3 -> {
                                showJoinButton(true)
                            }

                            4 -> {
                                val btnText = getString(StringResourceIds.str_membership_full)
                                showStatusButton(btnText)
                            }

                            else -> {
                                showJoinButton(false)
                            }
                        }
                    }
                    else -> {
                        // A plain board that is not collected always gets an enabled follow
                        // button.
                        showJoinButton(true)
                    }
                }
            }
        }
    }

    /**
     * FeedEvents observer callback. A type-0 FeedListItem removes the top-list entry with the same
     * positive aid, and type 5 sends the board action again. A type-0 UserBlockedItem removes
     * every top-list entry by that author. Other types, and any other data, call onRefresh.
     */
    override fun update(observable: Observable?, data: Any?) {
        when (data) {
            is FeedListItem -> {
                when (data.type) {
                    0 -> {
                        val detail = binding.headerBinding
                        val adapter : ForumTopListAdapter? = (detail.firstList.adapter as? ForumTopListAdapter)
                        if (adapter != null) {
                            // An aid of 0 or less is skipped; only the first matching entry is
                            // removed.
                            if (data.aid > 0) {
                                val index = adapter.data.indexOfFirst {
                                    (it as ForumDetailTopListModel.Data).aid == data.aid
                                }
                                if (index >= 0) {
                                    adapter.removeAt(index)
                                }
                            }
                        }
                    }
                    5 -> {
                        this.board?.let {
                            boardViewModel.submitAction(it.board_id, isXfc)
                        }
                    }
                    else -> {}
                }
            }
            is UserBlockedItem -> {
                when (data.type) {
                    0 -> {
                        val detail = binding.headerBinding
                        val adapter : ForumTopListAdapter? = detail.firstList.adapter as? ForumTopListAdapter
                        if (adapter != null ) {
                            if (!data.userId.isNullOrBlank()) {
                                // Rebuilds the list without that author, so several posts by one
                                // user are removed in a single setList.
                                val mutableList = adapter.data.filterNot {
                                    (it as ForumDetailTopListModel.Data).author.author_id == data.userId
                                }.toMutableList()
                                adapter.setList(mutableList)
                            }
                        }
                    }
                    else -> onRefresh()
                }
            }
            else -> {
                onRefresh()
            }
        }
    }

    /**
     * Returns the same page name that onCreate sets from isXfc.
     */
    override fun updateCurrentPage(): String {
        return if (isXfc) {
            ""
        } else {
            "forum-sub"
        }
    }

    /**
     * Does nothing without a routed board. Otherwise fills the header, sets the follow button and
     * its click, gives the activity adapter its context and sets up the subscription row.
     */
    fun bindBoard() {
        board?.let {
            val headerViewsInner = binding.headerBinding
            detailViewModel.boardId = it.board_id
            detailViewModel.xfcId = xfcId
            headerViewsInner.iconImage.apply {
                val imageLoader = Coil.imageLoader(this.context)
                // The same placeholder shows while loading and on error, and each corner is
                // rounded by 10dp.
                val request = ImageRequest.Builder(this.context).data(
                    it.banner
                ).target(this).placeholder(
                    DrawableResources2.cu_ic_img_placeholder
                ).error(
                    DrawableResources2.cu_ic_img_placeholder
                ).transformations(
                    RoundedCornersTransformation(
                        DpLazyHolder.getDp10().toFloat(),
                        DpLazyHolder.getDp10().toFloat(),
                        DpLazyHolder.getDp10().toFloat(),
                        DpLazyHolder.getDp10().toFloat()
                    )
                ).build()
                // enqueue loads in the background and sets the image on the target view when done.
                imageLoader.enqueue(request)
            }

            headerViewsInner.footerText.text = it.board_name
            val postCountInner = getString(StringResourceIds.forum_detail_posts_count, it.announce_cnt)
            headerViewsInner.actionText.text = postCountInner
            val countTextInner = getString(StringResourceIds.forum_detail_followers_count, it.collect_cnt)
            headerViewsInner.subtitleText.text = countTextInner
            updateFollowButton()

            val boardId = it.board_id
            // 1 for a board not yet collected, 0 for one already collected; the value is fixed
            // when bound, so a changed collect flag needs another bindBoard to reach the listener.
            val collectType = if (!it.collect) 1 else 0

            headerViewsInner.titleText.apply {
                AccessibilityUtils.setButtonRole(this)
                setOnClickListener(
                    ForumDetailLoginClickListener(this@ForumDetailActivity, boardId, collectType)
                )
            }
            postAdapter.xfcId = it.xfc_id
            this.postAdapter.extra = it.board_name ?: ""
            this.postAdapter.currentPage = "forum-sub"
            this.board?.let { info ->
                headerViewsInner.container.visibility = if (info.subscribe_status != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val originalText = getString(StringResourceIds.str_manage_preference)
                val text = RtlUtils.appendArrow(
                    originalText,
                    this@ForumDetailActivity,
                    DrawableRes.frm_xfc_email_more_ltr,
                    DrawableRes.frm_xfc_email_more_rtl,
                    DpLazyHolder.getDp10(),
                    DpLazyHolder.getDp10()
                )
                headerViewsInner.countText.apply {
                    this.text = text
                    setOnClickListener {
                        mustLogin { ForumDetailSupplier(this@ForumDetailActivity, 8)() }
                    }
                }
                val isOpen = info.subscribe_status == 2
                updateSubscribeStatus(isOpen)
            }
        }
    }

    /**
     * On shows the text at full opacity, off at half opacity.
     */
    fun updateSubscribeStatus(isOpen: Boolean) {
        val headerViewsInner = binding.headerBinding
        val text =
            getString(if (isOpen) StringResourceIds.str_status_on else StringResourceIds.str_status_off)
        headerViewsInner.hintText.text = text
        val textAlpha = if (isOpen) 1.0F else 0.5F
        headerViewsInner.hintText.alpha = textAlpha
    }

    // 接收 EventBus 中传递过来的活动列表通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xfcActivityListNotify(event: XfcActivityNotifyEvent) {
        // Copies the like and want-go state onto the first item with the event's id and redraws
        // only that row; unknown ids are ignored.
        val listData = postAdapter.data
        val index =
            listData.indexOfFirst { it.id == event.id }
        if (index >= 0) {
            listData[index].apply {
                isLiked = event.liked
                likeCnt = event.likeCnt
                isWantGo = event.wantGo
                wantCnt = event.wantCnt
            }
            postAdapter.notifyItemChanged(index)
        }
    }

    //接收 加入社区事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xfcJoinSuccess(event: RefreshEvent) {
        // On success join_status becomes 4 and the header rebinds, which for an uncollected Xfc
        // board shows the membership-full text; on failure the whole page refreshes.
        if (event.success) {
            board?.join_status = 4
            bindBoard()
        } else {
            onRefresh()
        }
    }

    /**
     * Casts the supplier index 2 value each time it is read.
     */
    private val adapter: ForumPagerAdapter
        get() = tabAdapterLazy.value as ForumPagerAdapter

    /**
     * bindBoard sets its xfcId, extra and currentPage, and EventBus events update its rows.
     */
    val postAdapter: XfcActivityAdapter
        get() = postAdapterLazy.value as XfcActivityAdapter

    /**
     * showMenuPop both toggles this popup and configures it.
     */
    private val menuPopup: ForumHeaderView
        get() = menuPopupLazy.value as ForumHeaderView
}
