/*
 * Sets up a store page: it binds the layout's views, builds a nested recycler list with item
 * spacing, exposure tracking and pull-to-refresh, then subscribes handler objects to the view
 * model's live data and to the login and logout bus events. Loading takes one of two paths chosen
 * by PriceFormatter.useLocaleFormat: a sync request built from region, app version and channel for
 * the listed country codes, or loadHomeMain with a publishId. The scroll position is stored in
 * headerOffset, which the scroll listener, visibility changes and attach all read together with
 * titleBarMode to set the title bar background, its icon style and the status bar text color. The
 * login callback added in initView is removed in onDestroy.
 */
package com.mi.global.store.ui

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cleaner.ListenerCleaner
import com.mi.global.shop.app.RegionHelper
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.product.adapter.EfficiencyAdapter
import com.mi.global.product.widget.BottomTabView
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.tool.Device
import com.mi.global.shop.tool.eventbus.LiveEventBus
import com.mi.global.shop.widget.CommonToolBar
import com.mi.global.shop.widget.exposure.IExposureStateChangeListener
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper
import com.mi.global.shop.widget.wpop.WPopup
import com.mi.global.shopcomponents.newmodel.sdk.sync.NewSyncResult
import com.mi.global.shopcomponents.ui.CommonBaseFragment
import com.mi.global.shopcomponents.util.StatusBarUtil
import com.mi.global.shopcomponents.viewmodel.Presenter
import com.mi.global.shopcomponents.vm.SerializeType
import com.mi.global.shop.widget.EmptyLayout
import com.mi.global.shopcomponents.widget.EmptyLoadingView
import com.mi.global.shopcomponents.widget.MoveImageView
import com.mi.global.shopcomponents.widget.refreshlayout.NewMiRefreshHeader
import com.mi.global.shopcomponents.widget.refreshlayout.NewTwoLevelHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.mi.global.store.viewmodel.StoreViewModel
import com.mi.global.store.viewmodel.SyncResultHandler
import com.mi.global.shop.font.CamphorTextView
import com.xiaomi.widget.recyclerview.NestedRecyclerView
import com.xiaomi.widget.recyclerview.manager.NestedLinearLayoutManager
import databinding.EfficiencyBinding
import shopclient.ShopGlobalClient
import layoutbinding.ColorDotBinding
import logging.LogFactory
import app.shop.login.LoginSession
import me.ItemSpacing
import pricing.PriceFormatter
import provider.ItemDataProvider
import res.R
import widget.BannerRegistry

/**
 * Acts as the presenter for its view model and as the reload target of the EmptyLoadingView error
 * state; a reload click leads to onRefresh.
 */
class EfficiencyFragment : CommonBaseFragment<EfficiencyBinding?>(), Presenter, EmptyLoadingView.OnErrorReloadButtonClick {
    /**
     * When this is set, a touch-down in the page list stops its current recycler view from
     * scrolling.
     */
    var bottomTabView: BottomTabView? = null
    var isLoggedIn: Boolean = false
    var pendingCount: Int = 0
    var retryCount: Int = 0
    /**
     * Set to true when the fragment becomes visible to the user and to false when it is hidden, in
     * setUserVisibleHint.
     */
    var userVisible: Boolean = false
    /**
     * Created in initView; the non-locale path of loadData reads its itemCount with !!, so
     * initView must run before that path loads.
     */
    var adapter: EfficiencyAdapter? = null
    val mPageUrl: String = ""
    /**
     * Ratio of the list's vertical scroll offset to the title bar height, clamped to 0..1. For
     * example, 90 px of scroll under a 180 px bar gives 0.5, which is the point where the dark
     * toolbar style takes over.
     */
    var headerOffset: Float = 0.0f
    var popup: WPopup? = null
    var lastError: String? = null
    val logTag: String = "EfficiencyFragment"

    /**
     * Given to the adapter as its trackListener in initView.
     */
    val adapterCallback: EfficiencyActions = EfficiencyActions(this)
    /** Signing in or out redraws the recommended title (its "for you" label). */
    val loginStateCallback = RecommendedTitleCallback(this)
    val debounceInterval: Int = 2000
    /**
     * A value of 1 keeps the dark toolbar style and dark status text even at the top of the page;
     * any other value gives the light style there.
     */
    var titleBarMode: Int = 1
    /**
     * Created on first access without locking (NONE mode), so it must first be touched from a
     * single thread.
     */
    val viewModel: StoreViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, null, ParametersLambda(this)))
    val defaultPadding = DensityUtil.dp2px(15f)

    override fun getLayoutId(): Int = R.layout.efficiency_fragment

    /**
     * Looks up the required child views one by one, setting id before each lookup so that the
     * failure message names the view that is missing. The labeled do-while(false) block lets any
     * failed lookup break out to the throw at the end. Some views are only checked for presence
     * and are not kept in the binding.
     */
    override fun getBindingView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.efficiency_fragment, container, false)
        // id of the view that is looked up last; reported when it is missing
        var id = R.id.content_panel
        bind@ do {
            if (ViewBindings.findChildViewById<View>(view, id) as FrameLayout? == null) break@bind
            id = R.id.efficiency_bottom_login_remind
            val loginRemindView = ViewBindings.findChildViewById<View>(view, id) ?: break@bind
            // The login reminder is a nested layout, so its button and description are searched
            // inside it, and remindId records which of the two was looked up last.
            var remindId = R.id.efficiency_login_dialog_btn
            val loginButton = ViewBindings.findChildViewById<View>(loginRemindView, remindId) as CamphorTextView?
            val loginDesc = if (loginButton != null) {
                remindId = R.id.efficiency_login_dialog_desc
                ViewBindings.findChildViewById<View>(loginRemindView, remindId) as CamphorTextView?
            } else {
                null
            }
            if (loginButton == null || loginDesc == null) {
                val resourceName = loginRemindView.resources.getResourceName(remindId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Wraps the reminder root and its two text views; the trailing argument is passed
            // through as it stands.
            val loginRemind = ColorDotBinding(loginRemindView as ConstraintLayout, loginButton, loginDesc, 2)
            id = R.id.flow_cache_view
            val flowCacheView = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: break@bind
            id = R.id.header
            val header = ViewBindings.findChildViewById<View>(view, id) as NewTwoLevelHeader? ?: break@bind
            id = R.id.home_fragment_ptr
            val refreshLayout = ViewBindings.findChildViewById<View>(view, id) as SmartRefreshLayout? ?: break@bind
            id = R.id.iv_screen_bg
            val screenBg = ViewBindings.findChildViewById<View>(view, id) as MoveImageView? ?: break@bind
            id = R.id.loading
            val loading = ViewBindings.findChildViewById<View>(view, id) as EmptyLoadingView? ?: break@bind
            id = R.id.loading_sdk
            val loadingSdk = ViewBindings.findChildViewById<View>(view, id) as EmptyLayout? ?: break@bind
            id = R.id.new_refresh_header
            if (ViewBindings.findChildViewById<View>(view, id) as NewMiRefreshHeader? == null) break@bind
            id = R.id.preview_text_view
            val previewText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@bind
            id = R.id.rv
            val rv = ViewBindings.findChildViewById<View>(view, id) as NestedRecyclerView? ?: break@bind
            id = R.id.secondfloor
            if (ViewBindings.findChildViewById<View>(view, id) as ImageView? == null) break@bind
            id = R.id.secondfloor_content
            if (ViewBindings.findChildViewById<View>(view, id) as ImageView? == null) break@bind
            id = R.id.title_bar_container
            val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonToolBar? ?: break@bind
            id = R.id.two_floor_anim_fv
            if (ViewBindings.findChildViewById<View>(view, id) as FrameLayout? == null) break@bind
            id = R.id.two_floor_anim_img
            if (ViewBindings.findChildViewById<View>(view, id) as ImageView? == null) break@bind
            id = R.id.two_floor_anim_rl
            if (ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? == null) break@bind
            id = R.id.two_floor_anim_text
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) break@bind
            id = R.id.two_floor_tip_img
            if (ViewBindings.findChildViewById<View>(view, id) as ImageView? == null) break@bind
            // The binding is stored only after every lookup has succeeded; its root is the same
            // FrameLayout that was inflated.
            bindingView = EfficiencyBinding(
                view as FrameLayout, loginRemind, flowCacheView, header, refreshLayout, screenBg,
                loading, loadingSdk, previewText, rv, titleBar
            )
            // Returning here skips the throw below, so that throw is reached only through a break.
            return bindingView?.root
        } while (false)
        // id still holds the id of the lookup that failed, for example R.id.rv when the recycler
        // view is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        if (TextUtils.isEmpty(mPageUrl)) bindingView?.previewText?.visibility = View.GONE
        else bindingView?.previewText?.visibility = View.VISIBLE

        // Starts with no data; evraNorPosition -1 marks that no position is set yet.
        val efficiencyAdapter = EfficiencyAdapter(null)

        efficiencyAdapter.evraNorPosition = -1
        efficiencyAdapter.trackListener = adapterCallback
        adapter = efficiencyAdapter

        // Accessibility setup is done only on the locale path. API 22 and above place the list
        // after the title bar's right part in traversal order; older versions fall back to the
        // focus ids for right, down and forward.
        if (PriceFormatter.useLocaleFormat) {
            if (bindingView != null) {
                bindingView!!.rv.setFocusable(true)
                bindingView!!.rv.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (bindingView != null) {
                    bindingView!!.rv.setAccessibilityTraversalAfter(R.id.title_bar_right_part)
                }
            } else {
                if (bindingView != null) {
                    bindingView!!.rv.setNextFocusRightId(R.id.title_bar_right_part)
                    bindingView!!.rv.setNextFocusDownId(R.id.title_bar_right_part)
                    bindingView!!.rv.setNextFocusForwardId(R.id.title_bar_right_part)
                }
            }
        }

        // Adds 30 of spacing on both the left and the right side, and the decoration reads its
        // items from the view model's pendingGoods through the data provider.
        val itemSpacing = ItemSpacing()
        itemSpacing.leftSpace = 30
        itemSpacing.rightSpace = 30
        val dataProvider = ItemDataProvider()
        dataProvider.items = viewModel.pendingGoods
        itemSpacing.dataProvider = dataProvider
        bindingView!!.rv.addItemDecoration(itemSpacing)
        // The nested layout manager, together with the child helper, lets an inner recycler view
        // share scrolling with this list.
        val layoutManager = NestedLinearLayoutManager(requireContext())
        layoutManager.nestedScrollEnabled = true
        bindingView!!.rv.setLayoutManager(layoutManager)
        bindingView!!.rv.setChildRecyclerViewHelper(ChildRecyclerHelper(this))
        // A touch on the page stops the goods list below it from flinging on.
        bindingView!!.rv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Returning false never claims the touch, so the list still scrolls and handles clicks
            // normally.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent): Boolean {
                if (e.actionMasked == android.view.MotionEvent.ACTION_DOWN) {
                    bottomTabView?.curRecyclerView?.stopScroll()
                }
                return false
            }
        })

        adapter?.bindToRecyclerView(bindingView!!.rv)
        // Sections in view are reported as exposed while the page is shown.
        val exposeListener = object {
            // The cast throws ClassCastException if the exposure data bound to a position is not a
            // TrackEventBean.
            fun onTrackEvent(exposeId: Int, data: Any?, isValidExpose: Boolean) {
                val bean = data as TrackEventBean
                // Only entering exposure is reported; leaving exposure (isValidExpose false) does
                // nothing.
                if (isValidExpose) {
                    val equals = TextUtils.equals(bean.elementName, "daily-picks-app")
                    val fragment = this@EfficiencyFragment
                    // The daily picks element is not sent as an event. Instead, the adapter item
                    // at bean.d gets a partial update with the "daily_pick_trace" payload, which
                    // avoids a full rebind of that item.
                    if (equals) {
                        val pair = Pair<String, Any?>("daily_pick_trace", null)
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            adapter.notifyItemChanged(bean.d, pair)
                        }
                    } else if (bean.trackEventList != null && bean.trackEventList.size > 0) {
                        for (event in bean.trackEventList) {
                            fragment.viewModel
                            StoreViewModel.trackEvent2("expose", event)
                        }
                    } else {
                        fragment.viewModel
                        StoreViewModel.trackEvent2("expose", bean)
                    }
                }
            }
        }
        // The helper receives the fragment as its lifecycle owner and forwards each state change
        // to the listener above.
        RecyclerViewExposureHelper(bindingView!!.rv, exposureStateChangeListener = object : IExposureStateChangeListener<Any> {
            override fun onExposureStateChange(bindExposureData: Any, position: Int, inExposure: Boolean) {
                exposeListener.onTrackEvent(position, bindExposureData, inExposure)
            }
        }, lifecycleOwner = this)
        // Only pull-to-refresh is enabled; load-more and the header's two-level mode are both
        // switched off.
        bindingView!!.refreshLayout.setEnableLoadMore(false)
        bindingView!!.refreshLayout.setEnableRefresh(true)
        bindingView!!.refreshLayout.setOnMultiListener(RefreshListener(this))
        bindingView!!.header.setEnableTwoLevel(false)
        // Each observer below is a handler object that holds this fragment and reacts to one live
        // data stream of the view model.
        observeKt(
            viewModel.evraNorLiveData,
            EvraNorUpdateAction(this)
        )
        observeKt(
            viewModel.defUI.toastEvent,
            ErrorStateAction(this)
        )
        observeKt(viewModel.homeLiveData, FollowChangeToastConsumer(this))
        observeKt(viewModel.recommendLiveData, ElementChangedNotifier(this))
        observeKt(
            viewModel.pageEventLiveData,
            ElementRemovedHandler(this)
        )
        observeKt(viewModel.componentLiveData, LoginGuideBinder(this))
        // Reading the config makes sure the client is initialized
        ShopGlobalClient.getConfig()
        // Logout and login share the same observer type, told apart by the second argument, 0 for
        // logout and 1 for login.
        LiveEventBus.get<Any>("notify_user_log_out").observe(this, ViewStateObserver(this, 0))
        ShopGlobalClient.getConfig()
        LiveEventBus.get<Any>("notify_user_login").observe(this, ViewStateObserver(this, 1))
        // Paired with removeListener in onDestroy.
        AccountSessionManager.addListener(loginStateCallback)
        observeKt(viewModel.goodsFlowLiveData, GoodsFlowLoadedHandler(this))
        observeKt(viewModel.userInfoLiveData, LayoutsRenderHandler(this))
        observeKt(
            viewModel.searchLiveData,
            RenderTimeRecorder(this)
        )
        observeKt(viewModel.followLiveData, BottomTabSetup(this))
        // Scrolling past the title bar's height turns the bar opaque and its icons and status text
        // dark; at the top the bar follows the page theme (titleBarMode).
        bindingView!!.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Before layout the bar height is 0, so the offset stays 0 instead of dividing by
                // zero.
                val barHeight = bindingView?.titleBar?.height ?: 0
                headerOffset = if (barHeight > 0) {
                    (recyclerView.computeVerticalScrollOffset().toFloat() / barHeight).coerceIn(0f, 1f)
                } else 0f
                // headerOffset has already been saved by this point, so a later visibility change
                // can restore the style even when this call returns early without an activity.
                if (!isActivityAlive()) return
                if (PriceFormatter.useLocaleFormat) {
                    updateStatusBarBackground(headerOffset)
                    // For example, an offset of 0.3 with titleBarMode 0 gives the light style,
                    // while an offset of 0.6 gives the dark style whatever the mode is.
                    if (headerOffset >= 0.5f || titleBarMode == 1) setDarkToolBarStyle() else setLightToolBarStyle()
                }
                // The status text follows the same rule as the toolbar style, but it is applied on
                // both paths.
                StatusBarUtil.setStatusTextColor(requireActivity().window, headerOffset >= 0.5f || titleBarMode == 1)
            }
        })
        // On the locale path the title bar is shown, its search, more and cart actions are wired,
        // and four more streams are observed.
        if (PriceFormatter.useLocaleFormat) {
            if (bindingView != null) {
                bindingView!!.titleBar.visibility = View.VISIBLE
                bindingView!!.titleBar.setRightListener(ShowPopupAction(this))
                bindingView!!.titleBar.setLeftSearchListener(SearchClickAction(this))
                bindingView!!.titleBar.setRightSecondListener(CartClickAction(this))
            }
            observeKt(viewModel.toastLiveData, ThemeChangeAction(this))
            observeKt(viewModel.flashSaleLiveData, UserCountDataHandler(this))
            observeKt(viewModel.errorLiveData, SearchRecommendConsumer(this))
            observeKt(viewModel.syncLiveData, SyncResultConsumer(this))
        }
    }

    public override fun loadData(isRefresh: Boolean) {
        if (PriceFormatter.useLocaleFormat) {
            val countryCode = RegionHelper.countryCode
            if (!TextUtils.isEmpty(countryCode)) {
                // Only the listed country codes request a sync. An empty or unlisted code falls
                // through to the empty SDK layout below.
                when (countryCode) {
                    "be", "cl", "co", "cz", "de", "es", "fr", "hk", "id", "in", "it", "jp", "kr", "kz", "mx",
                    "my", "nl", "pe", "pl", "ro", "se", "sg", "th", "tr", "tw", "uk", "vn" -> {
                        showLoading()
                        // The host is chosen by checks in this order: custom locale first, then
                        // India, Russia, decimal-dot formatting, and finally the default.
                        val baseUrl = if (PriceFormatter.useCustomLocale) "https://go-test.store.example/"
                        else if (RegionHelper.isIndia()) "https://in-go.store.example/"
                        else if (RegionHelper.isRussia()) "https://ru-go.store.example/"
                        else if (PriceFormatter.hasDecimalDot()) "https://ams-go.store.example/"
                        else "https://go.store.example/"
                        // The path appends the country code and the sync endpoint to the chosen
                        // host, then the app version and channel are added as query parameters.
                        val builder = Uri.parse(baseUrl + RegionHelper.countryCode + "/app/sync").buildUpon()
                        // Reading the config makes sure the client is initialized
                        ShopGlobalClient.getConfig()
                        builder.appendQueryParameter("version", Device.APP_VERSION_STRING)
                        ShopGlobalClient.getConfig()
                        // The !! throws if ShopApp.paramGroup has not been set.
                        builder.appendQueryParameter("channel", ShopApp.paramGroup!!.fromChannel)
                        // The response is parsed as JSON into NewSyncResult and handed to
                        // SyncResultHandler.
                        viewModel.launchForResult(
                            builder.toString(),
                            SyncResultHandler(viewModel),
                            NewSyncResult::class.java,
                            SerializeType.JSON
                        )
                        // Returning here keeps the empty layout below from replacing the loading
                        // view.
                        return
                    }
                }
            }
            bindingView?.loading?.visibility = View.GONE
            bindingView?.loadingSdk?.visibility = View.VISIBLE
        } else {
            // A refresh skips the loading view, which already shows its own header. A first load
            // calls startLoadingPlus(false) when the list is empty and startLoadingPlus(true) when
            // items are already shown.
            if (!isRefresh) {
                if (adapter?.itemCount!! == 0) bindingView!!.loading.startLoadingPlus(
                    false
                )
                else bindingView!!.loading.startLoadingPlus(true)
            }

            // getQueryParameter gives null when publishId is absent, and toString then turns that
            // null into the text "null".
            var publishId: String = ""
            if (!TextUtils.isEmpty(mPageUrl)) publishId =
                Uri.parse(mPageUrl).getQueryParameter("publishId").toString()
            viewModel.loadHomeMain(publishId)
        }
    }

    override fun onErrorButtonClick() {
        // The attach time is reset to now before reloading, so the reload is timed from the click.
        setOnAttachTime(SystemClock.elapsedRealtime())
        onRefresh()
    }

    public override fun onRefresh() {
        // Clearing loadedItems first means the refresh starts from an empty record of loaded
        // items.
        viewModel.loadedItems.clear()
        loadData(true)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        if (PriceFormatter.useLocaleFormat) {
            // bindingView can still be null at attach, in which case updateStatusBarBackground
            // changes nothing.
            updateStatusBarBackground(headerOffset)
        } else {
            val shopGlobalClient = ShopGlobalClient.getConfig()
            shopGlobalClient.dotHelper
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listeners and removes the login callback so the destroyed fragment is
        // no longer called back.
        ListenerCleaner.clear()
        AccountSessionManager.removeListener(loginStateCallback)
        if (PriceFormatter.useLocaleFormat) {
            // The banner registry is released only on the locale path, matching the locale-only
            // setup.
            BannerRegistry.release(this.context)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // When the page is shown again, the bar background, toolbar style and status text color
        // are restored from the saved headerOffset and titleBarMode, using the same rule as the
        // scroll listener.
        if (isVisibleToUser) {
            userVisible = true
            if (PriceFormatter.useLocaleFormat) {
                updateStatusBarBackground(headerOffset)
            } else {
                ShopGlobalClient.getConfig()
            }

            if (isActivityAlive()) {
                if (PriceFormatter.useLocaleFormat) {
                    if (titleBarMode == 1) setDarkToolBarStyle()
                    else setLightToolBarStyle()
                } else {
                    ShopGlobalClient.getConfig()
                }

                // true gives dark status text, for an opaque bar at 0.5 or more or for dark mode
                // 1; otherwise the text is light.
                if (headerOffset >= 0.5) {
                    StatusBarUtil.setStatusTextColor(requireActivity().window, true)
                } else if (titleBarMode == 1) {
                    StatusBarUtil.setStatusTextColor(requireActivity().window, true)
                } else {
                    StatusBarUtil.setStatusTextColor(requireActivity().window, false)
                }
            }

            StoreViewModel.logEfficiencyPageView()
        } else {
            // Without an activity there is no window to update, so the hidden state is not
            // recorded either.
            if (activity == null) return
            userVisible = false
            // When hidden, the status text is set dark whatever the scroll position is.
            StatusBarUtil.setStatusTextColor(requireActivity().window, true)
        }
    }

    override fun onFragmentShow(isShow: Boolean) {
        super.onFragmentShow(isShow)

        if (PriceFormatter.useLocaleFormat) {
            ShopGlobalClient.getConfig()
            // The app counts as logged in only when the param group and the token-expired listener
            // are both set and the account session reports a login. The SDK login state is read
            // separately, once, before any cache attempt.
            val isAppLogin = ShopApp.paramGroup != null && ShopApp.tokenExpiredListener != null &&
                AccountSessionManager.isLoggedIn()
            val isSdkLogin = ShopGlobalClient.getConfig().loginManager.isLogin()
            LogFactory.getLogger(this.logTag)
                .log(Log.INFO, "onFragmentShow, show=$isShow, isAppLogin=$isAppLogin,isSdkLogin=$isSdkLogin")

            super.onFragmentShow(isShow)

            val countryCode = RegionHelper.countryCode
            if (!TextUtils.isEmpty(countryCode)) {
                when (countryCode) {
                    "be", "cl", "co", "cz", "de", "es", "fr", "hk", "id", "in", "it", "jp", "kr", "kz", "mx",
                    "my", "nl", "pe", "pl", "ro", "se", "sg", "th", "tr", "tw", "uk", "vn" -> {
                        if (isShow) {
                            // When the app is logged in but the SDK is not, the SDK first tries to
                            // restore its login data from cache.
                            if (isAppLogin && !isSdkLogin) {
                                LogFactory.getLogger(this.logTag)
                                    .log(Log.INFO, "onFragmentShow, tryInitLoginDataFromCache")
                                ShopGlobalClient.getConfig().loginManager.tryInitLoginDataFromCache()
                            }

                            if (isAppLogin && !isSdkLogin) {
                                ShopGlobalClient.getConfig()
                                // mustLogin is skipped while LoginSession.isLoggingIn is set, so a
                                // second login flow is not started on top of one already running.
                                if (!LoginSession.isLoggingIn) {
                                    LogFactory.getLogger(this.logTag)
                                        .log(Log.INFO, "onFragmentShow, mustLogin")
                                    ShopGlobalClient.getConfig().loginManager.mustLogin(
                                        { },
                                        this.requireActivity()
                                    )
                                }
                            }

                            // For the listed countries, each show reloads the user info and logs a
                            // page view.
                            viewModel.loadUserInfo()
                            StoreViewModel.logEfficiencyPageView()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the resume time as the start point for the page's duration report.
        ShopGlobalClient.getConfig().dotHelper.setTimeForDurationReport(System.currentTimeMillis())
    }

    /**
     * White text, icons and search line, meant for a transparent bar over the page; the content
     * descriptions keep the icons readable for screen readers.
     */
    fun setLightToolBarStyle() {
        if (bindingView != null) {
            bindingView!!.titleBar.setLeftSearchTxtColor(resources.getColor(R.color.white))
            bindingView!!.titleBar.setLeftSearchIcon(R.drawable.title_bar_search_white)
            bindingView!!.titleBar.setLeftSearchLineColor(resources.getColor(R.color.white))
            bindingView!!.titleBar.setRightIconWithContentDescription(
                R.drawable.title_bar_more_white,
                bindingView!!.titleBar.context.getString(R.string.mistore_accessibility_more))
            bindingView!!.titleBar.setSecondRightIconWithContentDescription(
                R.drawable.title_bar_cart_white,
                bindingView!!.titleBar.context.getString(R.string.cart_title))
        }
    }

    /**
     * Grey text and icons, meant for the opaque white bar or for titleBarMode 1.
     */
    fun setDarkToolBarStyle() {
        if (bindingView != null) {
            bindingView!!.titleBar.setLeftSearchTxtColor(resources.getColor(R.color.color_191919))
            bindingView!!.titleBar.setLeftSearchIcon(R.drawable.title_bar_search_grey)
            bindingView!!.titleBar.setLeftSearchLineColor(resources.getColor(R.color.color_66666666))
            bindingView!!.titleBar.setRightIconWithContentDescription(
                R.drawable.title_bar_more_grey,
                bindingView!!.titleBar.context.getString(R.string.mistore_accessibility_more))
            bindingView!!.titleBar.setSecondRightIconWithContentDescription(
                R.drawable.title_bar_cart_grey,
                bindingView!!.titleBar.context.getString(R.string.cart_title))
        }
    }

    /**
     * Any positive offset makes the bar opaque white, and only exactly 0 keeps it transparent. So
     * at an offset of 0.2 the bar is already white while the icons can still be light until 0.5.
     */
    fun updateStatusBarBackground(offset: Float) {
        if (offset > 0) {
            if (bindingView != null) {
                bindingView!!.titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255))
            }
        } else {
            if (bindingView != null) {
                bindingView!!.titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
            }
        }
    }
}
