/*
 * Builds the store home page: a fragment that ties a nested recycler list, a pull-to-refresh
 * layout, a toolbar and a login reminder to a lazily created HomeViewModel. initView looks up the
 * views, installs the toolbar and list handlers, and subscribes observer objects to the view
 * model's data streams, each observer receiving this fragment. onFragmentShow restores SDK login
 * state from preferences when the host app reports a login, requests a login if one is still
 * needed, and asks the view model to load home data. loadData calls the sync endpoint and hands
 * the result to a SyncCallback on the same view model. Public fields such as scrollOffset,
 * lightStyle, tabMounting and titleBar are state shared by the listener callbacks and the
 * observers.
 */
package com.mi.global.shop.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.shop.app.ShopApp;
import com.mi.global.shop.base.BaseFragment;
import com.mi.global.shop.home.ui.adapter.EfficiencyAdapter;
import com.mi.global.shop.home.ui.flow.BottomTabView;
import com.mi.global.shop.model.activity.EvraNorBean;
import com.mi.global.shop.model.activity.ElementEvraNorBean;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.sync.NewSyncResult;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.tool.Device;
import com.mi.global.shop.web.WebActivity;
import com.mi.global.shop.widget.CommonSimpleDialog;
import com.mi.global.shop.widget.CommonToolBar;
import com.mi.global.shop.widget.EfficiencyIgnorePredict;
import com.mi.global.shop.widget.EmptyLayout;
import com.mi.global.shop.widget.LoadingDialog;
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper;
import com.xiaomi.widget.recyclerview.NestedRecyclerView;
import com.mi.global.shop.widget.recyclerview.SpaceItemDecoration;
import com.xiaomi.widget.recyclerview.manager.NestedLinearLayoutManager;
import com.mi.global.shopcomponents.widget.refreshlayout.NewTwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.mi.global.shop.widget.wpop.WPopup;

import res.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import helper.LoginHelper;
import helper.RequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import handlers.DailyPickCancelClickListener;
import handlers.DailyPickConfirmClickListener;
import handlers.EmptyObserver;
import handlers.EntriesObserver;
import handlers.ExposureCallback;
import handlers.HeaderObserver;
import handlers.LoadStateObserver;
import handlers.LoginObserver;
import handlers.RefreshObserver;
import handlers.RefreshStateObserver;
import handlers.ScrollListener;
import handlers.ScrollStateObserver;
import handlers.StyleObserver;
import handlers.TabObserver;
import handlers.ToolbarObserver;

import listener.EfficiencyListener;

import viewmodel.DailyPickCallback;
import viewmodel.HomeViewModel;
import viewmodel.SyncCallback;

import config.AppConfig;
import config.WebCookieHelper;

import util.LinkOpener;
import util.Logger;
import util.PrefUtils;
import util.StatusBarUtils;

import login.ExtendedAuthToken;
import login.LoginManager;
import app.shop.login.TokenExpiredListener;

import tracking.Tracker;

import urls.WebUrls;

import category.CategoryUtils;

import cache.DailyPickCache;

/**
 * The class extends BaseFragment, which supplies observe, isFragmentShown and loadingDialog as
 * well as the overridden hooks getLayoutId, initView, loadData, onFragmentShow, onLogin, onLogout
 * and onDestroy.
 */
public class HomeFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Used as the log tag and as the single parameter passed when the view model is created.
     */
    public final String TAG = "HomeFragment";

    /**
     * The first call resolves viewModelLazy and creates the HomeViewModel. Every later call
     * returns that same instance, so the observers and callbacks all share one view model.
     */
    public final HomeViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * Set from the nested list's onTabMounting callback and sent as the payload to the
     * recommended-title items.
     */
    public boolean tabMounting;
    /**
     * Is 1 when the last style reported by the adapter was "light" and 0 otherwise. It is stored
     * even when the toolbar is not restyled at that moment.
     */
    public int lightStyle;
    /**
     * onStyleChanged restyles the toolbar and status bar only while this value is below 0.5.
     */
    public float scrollOffset;
    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the first access must not race between
     * threads. The parameter function wraps TAG into the ParametersHolder handed to the Koin
     * view-model factory.
     */
    public final Lazy<HomeViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new HomeFragmentViewModelLazy(this, null, new HomeFragmentProvider(this), null,
                    new Function0<ParametersHolder>() {
                        @Override
                        public ParametersHolder invoke() {
                            Object[] params = new Object[]{TAG};
                            return ParametersHolderKt.parametersOf(params);
                        }
                    }));


    public FrameLayout cacheView;

    @Override
    public final int getLayoutId() {
        return R.layout.efficiency_fragment;
    }

    public CommonToolBar titleBar;
    public NestedRecyclerView recyclerView;
    public EfficiencyAdapter efficiencyAdapter;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout loadingView;

    /**
     * Shown on logout and hidden on login, but only when the view model's loginRemindEnabled flag
     * is set.
     */
    public View loginRemindView;

    /**
     * The right toolbar icon shows this popup anchored at the tapped view; while it is null the
     * tap does nothing.
     */
    public WPopup morePopup;
    public NewTwoLevelHeader headerLayout;
    /**
     * Supplies the inner list that the nested recycler view asks for; while it is null the helper
     * returns null.
     */
    public BottomTabView bottomTabView;

    /**
     * Makes the title bar opaque once the page has scrolled, transparent otherwise.
     */
    public static final void updateTitleBarBackground(HomeFragment fragment, float offset) {
        if (offset > 0.0F) {
            if (fragment.titleBar != null) {
                fragment.titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        } else {
            if (fragment.titleBar != null) {
                fragment.titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            }
        }
    }

    /**
     * Applies the grey variant for a light header: dark search text, grey search, more and cart
     * icons, and a translucent grey search underline. Each setter is guarded on its own, so the
     * whole method does nothing when titleBar is null.
     */
    public final void applyLightToolbar() {
        if (titleBar != null) {
            titleBar.setLeftSearchTxtColor(getResources().getColor(R.color.color_191919));
        }

        if (titleBar != null) {
            titleBar.setLeftSearchIcon(R.drawable.title_bar_search_grey);
        }

        if (titleBar != null) {
            titleBar.setLeftSearchLineColor(getResources().getColor(R.color.color_66666666));
        }

        if (titleBar != null) {
            titleBar.setRightIcon(R.drawable.title_bar_more_grey);
        }

        if (titleBar != null) {
            titleBar.setSecondRightIcon(R.drawable.title_bar_cart_grey);
        }
    }

    /**
     * Mirror of applyLightToolbar for a dark header. It makes the same five setter calls in the
     * same order, using white colors and white icons.
     */
    public final void applyDarkToolbar() {
        if (titleBar != null) {
            titleBar.setLeftSearchTxtColor(getResources().getColor(R.color.white));
        }

        if (titleBar != null) {
            titleBar.setLeftSearchIcon(R.drawable.title_bar_search_white);
        }

        if (titleBar != null) {
            titleBar.setLeftSearchLineColor(getResources().getColor(R.color.white));
        }

        if (titleBar != null) {
            titleBar.setRightIcon(R.drawable.title_bar_more_white);
        }

        if (titleBar != null) {
            titleBar.setSecondRightIcon(R.drawable.title_bar_cart_white);
        }
    }


    @Override
    public final void initView(View view) {
        TextView preview = view.findViewById(R.id.preview_text_view);

        // Every view field is assigned before any listener or observer is installed, because those
        // handlers read these fields.
        recyclerView = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.home_fragment_ptr);
        loadingView = view.findViewById(R.id.loading);
        headerLayout = view.findViewById(R.id.header);
        loginRemindView = view.findViewById(R.id.efficiency_bottom_login_remind);
        cacheView = view.findViewById(R.id.flow_cache_view);

        // titleBar may be null if the layout lacks the id, so each toolbar block below checks it
        // separately.
        titleBar = view.findViewById(R.id.title_bar_container);
        if (titleBar != null) {
            titleBar.setRightListener(new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    if (morePopup != null) {
                        morePopup.showAtView(view);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        if (titleBar != null) {
            titleBar.setLeftSearchListener(new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // The search tap first sends a "click" tracking event built from fixed values
                    // plus pageTitle, then opens the search page in WebActivity.
                    TrackEventBean trackEventBean = new TrackEventBean();
                    trackEventBean.setGaEventName("search");
                    trackEventBean.setPageType("store");
                    trackEventBean.setB("store");
                    trackEventBean.setC("0_header");
                    trackEventBean.setD(0);
                    trackEventBean.setE("16719");
                    trackEventBean.setElementName("search");
                    trackEventBean.setElementTitle(pageTitle);
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    getViewModel();
                    HomeViewModel.trackEvent("click", trackEventBean);
                    // The base host depends on ShopApp.isTestModel and, in test mode, on
                    // AppConfig.isIndonesia. The region and "/search" are then appended; for
                    // example, region "xx" gives a URL ending in "/xx/search".
                    intent.putExtra(WebActivity.ARG_PARAM_URL, new StringBuilder()
                            .append(ShopApp.isTestModel
                                    ? AppConfig.isIndonesia() ? "https://v12.test.shop-id.example/" : "https://v12.test.shop.example/"
                                    : "https://www.shop.example/")
                            .append(AppConfig.region).append("/search").toString());
                    // getActivity returns null once the fragment is detached, and the launch is
                    // skipped in that case.
                    final Context context = getActivity();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                    return Unit.INSTANCE;
                }

            });
        }

        if (titleBar != null) {
            // The second right icon opens the cart URL from WebUrls in WebActivity.
            titleBar.setRightSecondListener(new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {

                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra(WebActivity.ARG_PARAM_URL, WebUrls.getCartUrl());
                    final Context context = getActivity();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        // adapterListener is a field initializer, so it already exists by the time initView runs.
        final EfficiencyListener listener = adapterListener;

        efficiencyAdapter = new EfficiencyAdapter(listener);
        if (recyclerView != null) {
            // Adds 30,30 divider spacing between items, except for item types that the predicate
            // built from the view model's ignoreTypes excludes. The layout manager is a vertical
            // list that is not reversed.
            recyclerView.addItemDecoration(new SpaceItemDecoration.Builder().dividerWidth(30, 30).ignore(new EfficiencyIgnorePredict(getViewModel().ignoreTypes)).build());
            recyclerView.setLayoutManager(new NestedLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            // Gives the nested recycler view the bottom tab's current inner list, so that it can
            // work with the child list.
            recyclerView.setChildRecyclerViewHelper(new NestedRecyclerView.ChildRecyclerViewHelper() {
                @Override
                public RecyclerView getCurRecyclerView() {
                    return bottomTabView != null ? bottomTabView.getCurRecyclerView() : null;
                }
            });
            recyclerView.addOnActionListener(new NestedRecyclerView.OnActionListener() {
                @Override
                public void onTabViewFirstShow() {
                }

                @Override
                public void onTabMounting(boolean mounting) {
                    // The flag is stored, then the adapter data is walked with idx tracking each
                    // adapter position. Every layout whose first child is named
                    // "recommended-title" is notified with mounting as a partial payload; for
                    // example, a match at the third item triggers notifyItemChanged(2, true). Each
                    // layout needs at least one child here, because get(0) is read
                    // unconditionally.
                    tabMounting = mounting;
                    if (efficiencyAdapter != null && efficiencyAdapter.getData() != null) {
                        int idx = 0;
                        for (Layouts layout : efficiencyAdapter.getData()) {
                            if (TextUtils.equals("recommended-title", layout.getChildren().get(0).getName())) {
                                if (efficiencyAdapter != null) {
                                    efficiencyAdapter.notifyItemChanged(idx, mounting);
                                }
                            }
                            idx++;
                        }


                    }
                }
            });
        }
        if (efficiencyAdapter != null) {
            // Bound only after the decoration, layout manager and listeners are in place on the
            // list.
            efficiencyAdapter.bindToRecyclerView(recyclerView);
        }
        if (refreshLayout != null) {
            // Only pull-down refresh is enabled; the pull-up load-more gesture is turned off.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnMultiListener(new SimpleMultiListener() {
                @Override
                public void onRefresh(final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                    // The header is scheduled to close after refreshDelay (2000 ms) without
                    // waiting for the requests. loadedItems is then cleared so the view model
                    // starts its item list over, home data is reloaded, and the sync request is
                    // sent again through loadData.
                    refreshLayout.finishRefresh(refreshDelay);
                    getViewModel().loadedItems.clear();
                    getViewModel().loadHomeData();
                    loadData(true);
                }
            });
        }

        if (headerLayout != null) {
            // The header's second-level pull state is disabled, so pulling further only triggers a
            // normal refresh.
            headerLayout.setEnableTwoLevel(false);
        }

        NestedRecyclerView nestedRecyclerView = recyclerView;
        // Throws NullPointerException right away if the layout has no rv, rather than building the
        // exposure helper on a null list.
        Objects.requireNonNull(nestedRecyclerView);
        ExposureCallback exposureCallback = new ExposureCallback(this);
        // The exposure helper reports through ExposureCallback, which gets this fragment. The
        // helper is kept only in a local variable.
        RecyclerViewExposureHelper helper = new RecyclerViewExposureHelper(nestedRecyclerView, 0, exposureCallback, null, false, 26, null);

        // 监听NestedRecyclerView的滚动距离

        if (recyclerView != null) {
            // ScrollListener receives the fragment so it can act on the fragment's fields as the
            // list scrolls.
            recyclerView.addOnScrollListener(new ScrollListener(this));
        }
        // Observers are subscribed last, so the views and the adapter they update already exist
        // when the first value arrives. Each observer is constructed with this fragment.
        EntriesObserver entriesObserver = new EntriesObserver(this);
        HomeViewModel homeViewModel = getViewModel();
        observe(homeViewModel.entriesData, entriesObserver);
        observe(getViewModel().styleData, new StyleObserver(this));
        observe(getViewModel().toolbarData, new ToolbarObserver(this));
        observe(getViewModel().loadStateData, new LoadStateObserver(this));
        observe(getViewModel().tabData, new TabObserver(this));
        observe(getViewModel().refreshData, new RefreshObserver(this));
        observe(getViewModel().refreshStateData, new RefreshStateObserver(this));
        observe(getViewModel().scrollStateData, new ScrollStateObserver(this));
        observe(getViewModel().headerData, new HeaderObserver(this));
        observe(getViewModel().cacheData, new CacheObserver(this));
        observe(getViewModel().emptyData, new EmptyObserver(this));
        observe(getViewModel().loginData, new LoginObserver(this));
    }


    @Override
    public final void onFragmentShow(boolean show) {
        TokenExpiredListener tokenExpiredListener;
        boolean isAppLogin;
        // isAppLogin is true only when ShopApp.paramGroup is set, a tokenExpiredListener exists
        // and that listener reports a logged-in user. This is the host app's login state, which is
        // separate from LoginManager's SDK login.
        if (ShopApp.paramGroup != null && (tokenExpiredListener = ShopApp.tokenExpiredListener) != null
                && tokenExpiredListener.isLoggedIn()) {
            isAppLogin = true;
        } else {
            isAppLogin = false;
        }
        String message = "onFragmentShow, show=" + show + ", isAppLogin=" + isAppLogin + ",isSdkLogin=" + LoginManager.isSdkLogin();
        Logger logger = Logger.instance;
        if (logger != null) {
            logger.log(TAG, message);
        }
        // All remaining work runs only for a supported region and only when the page is being
        // shown; hiding the page just logs.
        if (AppConfig.isRegionSupported(AppConfig.region) && show) {
            // A cache restore is attempted only when the host app is logged in but the SDK is not.
            if (isAppLogin && !LoginManager.isSdkLogin()) {
                logger = Logger.instance;
                if (logger != null) {
                    logger.log(TAG, "onFragmentShow, tryInitLoginDataFromCache");
                }
                logger = Logger.instance;
                if (logger != null) {
                    logger.log("LoginManager", "tryInitLoginDataFromCache");
                }
                // Restore the SDK login state from the cached credentials
                if (LoginManager.authToken == null || TextUtils.isEmpty(LoginManager.userId)) {
                    logger = Logger.instance;
                    if (logger != null) {
                        logger.log("LoginManager", "getUserIdFromCache");
                    }
                    String userId = PrefUtils.getString(ShopApp.getInstance(), "mi_global_shop_pref_key_user_id");
                    String authToken = PrefUtils.getString(ShopApp.getInstance(), "mi_global_shop_pref_key_auth_token");
                    String security = PrefUtils.getString(ShopApp.getInstance(), "mi_global_shop_pref_key_security");
                    String tokenUserId = PrefUtils.getString(ShopApp.getInstance(), "mi_global_shop_pref_key_user_id");
                    String sid = PrefUtils.getString(ShopApp.getInstance(), "mi_global_shop_pref_key_sid");
                    ExtendedAuthToken extendedAuthToken;
                    // The extended token is built only when all four parts are non-empty. If any
                    // one of them is empty, extendedAuthToken stays null and the restore below is
                    // skipped.
                    if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(security) && !TextUtils.isEmpty(tokenUserId)
                            && !TextUtils.isEmpty(sid)) {
                        logger = Logger.instance;
                        if (logger != null) {
                            logger.log("LoginManager", "getExtendedAuthTokenFromCache success");
                        }
                        extendedAuthToken = new ExtendedAuthToken(authToken, security, tokenUserId, sid);
                    } else {
                        logger = Logger.instance;
                        if (logger != null) {
                            logger.log("LoginManager", "getExtendedAuthTokenFromCache return null");
                        }
                        extendedAuthToken = null;
                    }
                    logger = Logger.instance;
                    if (logger != null) {
                        logger.log("LoginManager", "getCustomCookiesFromCache");
                    }
                    String customCookies = PrefUtils.getString(ShopApp.getInstance(), "pref_key_custom_cookies");
                    // Login data is applied only when userId, the token and the custom cookies are
                    // all present. For example, stored credentials with empty cookies fall through
                    // to the "cache is null" log and nothing is set. Otherwise setLoginData runs
                    // first, then the cookie uuid, custom cookies and cart number are pushed to
                    // WebCookieHelper, and onLoginDataInit runs last, after every field has been
                    // set.
                    if (!TextUtils.isEmpty(userId) && extendedAuthToken != null && !TextUtils.isEmpty(customCookies)) {
                        LoginManager.setLoginData(userId, extendedAuthToken);
                        logger = Logger.instance;
                        if (logger != null) {
                            logger.log("LoginManager", "initWebCookies");
                        }
                        String cookieUuid = PrefUtils.getString(ShopApp.getInstance(), "pref_cookie_uuid");
                        ShopApp.getInstance();
                        WebCookieHelper.setCookieUuid(cookieUuid);
                        LoginManager.customCookies = customCookies;
                        ShopApp.getInstance();
                        WebCookieHelper.setCustomCookies(LoginManager.customCookies);
                        Context context = ShopApp.getInstance();
                        // The cart number falls back to -1 when it was never stored.
                        LoginManager.cartNumber = context.getSharedPreferences("pref_key_cart_number", 0)
                                .getInt("pref_key_cart_number", -1);
                        ShopApp.getInstance();
                        WebCookieHelper.setCartNumber(LoginManager.cartNumber);
                        logger = Logger.instance;
                        if (logger != null) {
                            logger.log("LoginManager", "tryInitLoginDataFromCache cache not null,init login data success");
                        }
                        LoginManager.onLoginDataInit();
                    } else {
                        logger = Logger.instance;
                        if (logger != null) {
                            logger.log("LoginManager", "tryInitLoginDataFromCache cache is null");
                        }
                    }
                }
            }
            // This check runs after the restore attempt. If the SDK is still not logged in and no
            // login is already pending, a login is requested. For example, a cache with missing
            // cookies leads here, while a pending login prevents a second request.
            if (isAppLogin && !LoginManager.isSdkLogin() && !LoginManager.loginPending) {
                logger = Logger.instance;
                if (logger != null) {
                    logger.log(TAG, "onFragmentShow, mustLogin");
                }
                LoginHelper.requestLogin(
                        HomeFragmentNoOpLambda.INSTANCE,
                        requireActivity(),
                        "store"
                );
            }

            // Home data is reloaded, and a page view is tracked, every time the page is shown in a
            // supported region.
            getViewModel().loadHomeData();
            Tracker.Companion.getInstance();
            Tracker.trackPageView("EfficiencyFragment", "store", "/store");
        }
    }


    /**
     * Delay in milliseconds before the pull-to-refresh header closes.
     */
    public final int refreshDelay = 2000;
    /**
     * Sent as the element title of the search click event; it is null until assigned.
     */
    public String pageTitle;

    @Override
    public final void loadData(boolean checkNetworkStatus) {
        if (!AppConfig.isRegionSupported(AppConfig.region)) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HomeViewModel homeViewModel = getViewModel();
        Uri.Builder builder = Uri.parse(new StringBuilder()
                .append(ShopApp.isTestModel ? "https://go-buy.test.shop.example/"
                        : AppConfig.isIndia() ? "https://in-go.buy.shop.example/"
                        : AppConfig.isRussia() ? "https://ru-go.buy.shop.example/"
                        : AppConfig.isAmsRegion() ? "https://ams-go.buy.shop.example/" : "https://go.buy.shop.example/")
                .append(AppConfig.region)
                .append("/app/sync").toString()).buildUpon();
        // Appending to an empty StringBuilder turns Device.appVersion into a string whatever its
        // type. For example, version 1.2 yields "version=1.2".
        builder.appendQueryParameter("version", new StringBuilder("").append(Device.appVersion).toString());
        builder.appendQueryParameter("channel", CategoryUtils.getChannel(ShopApp.getInstance()));
        String syncUrl = builder.toString();
        // The response is parsed into NewSyncResult and delivered to a SyncCallback bound to the
        // same view model.
        RequestHelper.request(homeViewModel, syncUrl, NewSyncResult.class, new SyncCallback(homeViewModel), null, 56);
    }

    /**
     * Receives every user action from EfficiencyAdapter and routes it to the view model, the web
     * activity, the link opener or the toolbar styling.
     */
    public final EfficiencyListener adapterListener = new EfficiencyListener() {
        @Override
        public void onEvraNorChanged(int position, boolean isFiveMin, boolean fromItemChanged) {
            if (isFiveMin && fromItemChanged) {
                getViewModel().refreshEvraNor(position);
                return;
            }
            if (isFiveMin) {
                HomeViewModel homeViewModel = getViewModel();
                List<ElementEvraNorBean> dailyPicks = homeViewModel.evraNorList;
                if (dailyPicks == null || dailyPicks.size() <= 0) {
                    String evraNorUrl = CategoryUtils.getNewEvraNorUrl();
                    RequestHelper.request(
                            homeViewModel,
                            evraNorUrl,
                            EvraNorBean.class,
                            new DailyPickCallback(homeViewModel),
                            null,
                            56
                    );
                }
            }
            if (fromItemChanged) {
                ArrayList updates = getViewModel().getEvraNorUpdates();
                if (updates.size() > 0) {
                    DailyPickCache.clear();
                    Pair pair = new Pair<>("daily_pick_update", updates);
                    if (efficiencyAdapter != null) {
                        efficiencyAdapter.notifyItemChanged(position, pair);
                    }
                } else {
                    getViewModel().refreshEvraNor(position);
                }
            }
        }

        @Override
        public boolean checkLogin() {
            if (!TextUtils.isEmpty(LoginManager.userId) && LoginManager.authToken != null
                    && !TextUtils.isEmpty(LoginManager.customCookies)) {
                return true;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LoginHelper.requestLogin(
                        HomeFragmentEmptyLambda.INSTANCE,
                        activity,
                        "store"
                );
            }
            return false;

        }

        @Override
        public void onElementClick(View view, Object element, String link) {
            // The element itself is ignored; only the link is opened.
            LinkOpener.open(getActivity(), link);
        }

        @Override
        public void onStyleChanged(String style) {
            // Any style other than "light", including null, maps to 0. The toolbar and status bar
            // are restyled only when the page is shown and scrollOffset is under 0.5. For example,
            // "dark" at offset 0 gives white toolbar icons and turns status-bar light mode off.
            lightStyle = TextUtils.equals("light", style) ? 1 : 0;
            if (isFragmentShown
                    &&
                    scrollOffset < 0.5f) {
                if (lightStyle == 1) {
                    applyLightToolbar();
                } else {
                    applyDarkToolbar();
                }
                if (lightStyle == 1) {
                    StatusBarUtils.setLightMode(getActivity() == null ? null : getActivity().getWindow(), true);
                } else {
                    StatusBarUtils.setLightMode(getActivity() == null ? null : getActivity().getWindow(), false);
                }
            }
        }

        @Override
        public void onEvraNorRemind(final int topAreaIndex, final int tabIndex, final int productIndex, final int evraNorId, final int plainInStock, final boolean isSet) {
            // When no reminder is set, a confirm dialog is shown whose confirm listener carries
            // all the indices, and the dialog cannot be dismissed by touching outside it. When
            // isSet is true, setEvraNorReminder is called directly with true.
            if (!isSet) {
                CommonSimpleDialog.Builder builder = new CommonSimpleDialog.Builder(getActivity());
                builder.setRootLayoutId(R.layout.common_simple_dialog)
                        .setContent(getString(R.string.store_daily_pick_dialog_msg))
                        .setContentGravity(Gravity.CENTER_HORIZONTAL)
                        .setRightButtonText(getString(R.string.store_daily_pick_dialog_confirm));
                builder.setRightButtonClickListener(
                        new DailyPickConfirmClickListener(
                                HomeFragment.this,
                                topAreaIndex,
                                tabIndex,
                                productIndex,
                                evraNorId,
                                plainInStock
                        )
                )
                        .setLeftButtonText(getString(R.string.store_daily_pick_dialog_not_now))
                        .setLeftButtonClickListener(new DailyPickCancelClickListener())
                        .setButtonSize(12)
                        .setCanceledOnTouchOutside(false)
                        .build()
                        .show();
            } else {
                getViewModel().setEvraNorReminder(
                        topAreaIndex,
                        tabIndex,
                        productIndex,
                        evraNorId,
                        plainInStock,
                        true
                );
            }

        }

        @Override
        public void onButtonClick(View view, ElementInfo info, ButtonInfo button) {
            if (TextUtils.equals(
                    "quick-link",
                    info == null ? null : info.getName()
            ) &&
                    TextUtils.equals(
                            "native",
                            button == null ? null : button.getType()
                    )
            ) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("Title", button == null ? null : button.getText());
                intent.putExtra(WebActivity.ARG_PARAM_URL, button == null ? null : button.getGotoUrl());
                intent.putExtra("anchor", button == null ? null : button.getAnchor());
                final Context context = getActivity();
                if (context != null) {
                    context.startActivity(intent);
                }
            } else {
                String gotoUrl = button == null ? null : button.getGotoUrl();
                if (!TextUtils.isEmpty(gotoUrl)) {
                    String url = gotoUrl;
                    if (url.startsWith("https") || url.startsWith("http")) {
                        LinkOpener.open(getActivity(), button.getGotoUrl());
                    }
                }
            }
        }

        @Override
        public void onTrackEvent(TrackEventBean trackEventBean) {
            HomeViewModel homeViewModel = getViewModel();
            // The bean's own event name is used as the event action, unlike the search tap, which
            // always sends "click".
            String eventName = trackEventBean.getEventName();
            HomeViewModel.trackEvent(eventName, trackEventBean);
        }
    };

    @Override
    public final void onLogin() {
        if (titleBar != null) {
            Context context = ShopApp.getInstance();
            titleBar.setSecondRightText(context.getSharedPreferences("pref_key_cart_number", 0)
                    .getInt("pref_key_cart_number", -1));
        }
        if (efficiencyAdapter != null && efficiencyAdapter.evraNorPosition >= 0) {
            getViewModel().refreshEvraNor(efficiencyAdapter.evraNorPosition);
        }

        if (getViewModel().loginRemindEnabled) {
            Logger logger = Logger.instance;
            if (logger != null) {
                logger.log(TAG, "onLogin, hide login remind");
            }
            if (loginRemindView != null) {
                loginRemindView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onLogout() {
        if (efficiencyAdapter != null && efficiencyAdapter.evraNorPosition >= 0) {
            getViewModel().refreshEvraNor(efficiencyAdapter.evraNorPosition);
        }

        if (getViewModel().loginRemindEnabled
        ) {
            Logger logger = Logger.instance;
            if (logger != null) {
                logger.log(TAG, "onLogout, show login remind");
            }
            if (loginRemindView != null) {
                loginRemindView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DailyPickCache.clear();
    }
}
