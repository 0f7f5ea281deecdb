/*
 * Hosts the home screen: a ViewPager2 of home tabs linked to a TabLayout, a post-entry button that
 * opens a ForumHeaderView drop-down, a search bar with check-in and search buttons, and a floating
 * ad window attached to the fragment's root view. onCreateView inflates the binding, and
 * onViewCreated wires the pager, tabs and listeners before calling observe(), which subscribes to
 * two activity-scoped view models. Tab selections push the current tab's key into both view
 * models. LiveData from those models switches tabs, renames the PhotoWall tab, and shows, hides or
 * resizes the floating ad. The companion object repeats the listener bodies as static functions,
 * mostly taking the fragment as first argument and returning Unit as Any.
 */
package com.mi.global.bbs.homepage

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mi.global.bbs.R
import com.mi.global.bbs.databinding.HomeFragmentBinding
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.view.ForumHeaderView
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UserProfileViewModel
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.skin.TabManager
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.view.FxDefaultContainerView
import dagger.hilt.android.AndroidEntryPoint
import com.petterp.floatingx.imp.FloatingViewController
import com.petterp.floatingx.assist.FxMargin
import com.petterp.floatingx.assist.helper.FloatingConfig
import com.petterp.floatingx.imp.FxPlatformProvider
import com.petterp.floatingx.imp.FxAnimationProvider
import com.petterp.floatingx.util.FxLog
import models.PageConfig
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonui.LayoutResources
import statusbar.StatusBarHelper
import analytics.EventParams
import java.lang.ref.WeakReference
import com.mi.global.bbslib.commonbiz.model.AdListModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Assigned in onViewCreated; selectedTab, isWebTab and the companion functions throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var pageAdapter: HomePageAdapter
    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws
     * NullPointerException outside that window.
     */
    private var _binding: HomeFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned from the binding in onCreateView and again by id in onViewCreated; it is not
     * cleared in onDestroyView and keeps its last value.
     */
    lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    /**
     * Scoped to the activity, so its LiveData outlives this fragment's view and replays the latest
     * value to observers registered again after the view is recreated.
     */
    private val adViewModel: UserProfileViewModel by activityViewModels()
    /**
     * Set in onResume and never reset here, so only tab selections made after the first resume
     * write contentLiveData.
     */
    private var isCanVisible = false

    // 悬浮广告尺寸
    private var adFloatSize = DpLazyHolder.getDp65()

    // 悬浮广告窗口，挂载到 Fragment 根布局
    private val adFloatWindow: FloatingViewController by lazy(LazyThreadSafetyMode.NONE) {
        val gravity = FxGravity.DEFAULT
        val displayMode = FxDisplayMode.Normal
        val adsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT
        val margin = FxMargin()
        val filterList = ArrayList<Any>()
        // 10dp converted to pixels, used for all four margins.
        val edgeOffset = 10.0f.dpToPx().toFloat()
        val layoutId = LayoutResources.ad_floating_container_layout
        val targetGravity = FxGravity.RIGHT_OR_BOTTOM
        margin.left = edgeOffset
        margin.top = edgeOffset
        margin.right = edgeOffset
        margin.bottom = edgeOffset
        // 默认配置
        val config = FloatingConfig()
        config.gravity = gravity
        config.margin = FxMargin()
        config.displayMode = displayMode
        config.adsorbDirection = adsorbDirection
        config.enableEdgeAdsorption = true
        config.enableEdgeRebound = true
        config.enableAnimation = true
        config.filterList = ArrayList()
        config.tag = ""
        config.setEnableFx(false)
        // 广告悬浮窗配置
        config.layoutId = layoutId
        config.gravity = targetGravity
        config.displayMode = displayMode
        config.margin = margin
        config.adsorbDirection = adsorbDirection
        config.enableEdgeAdsorption = true
        config.enableEdgeRebound = true
        config.enableAnimation = false
        config.tag = ""
        config.filterList = filterList
        // With an empty config tag this yields the log tag "Fx-fragment-".
        val tag = "fragment-" + config.tag
        config.fxLog = FxLog("Fx-$tag")
        // view is null before onCreateView returns and after onDestroyView.
        val rootGroup = this@HomeFragment.view as? ViewGroup
            ?: throw IllegalStateException("your root view is null, init call timing is after onCreateView()!")
        val control = FloatingViewController(config)
        control._platformProvider = FxPlatformProvider(config, control)
        control.getPlatformProvider()
        control._animationProvider = FxAnimationProvider(config)
        control.getPlatformProvider()
        // Held weakly so the controller does not keep the root view alive; once it is collected,
        // get() returns null and the show path in observe returns early.
        control.getPlatformProvider().containerGroupRef = WeakReference(rootGroup)
        control
    }

    /**
     * Maps the ad list size to a window size: 2 gives dp80, 3 gives dp100, and any other value,
     * including 0 for a null model, gives dp65.
     */
    private fun getFloatWindowSize(size: Int): Int {
        return when (size) {
            2 -> DpLazyHolder.dp80.value as Int
            3 -> DpLazyHolder.dp100.value as Int
            else -> DpLazyHolder.getDp65()
        }
    }

    /**
     * Resizes the window while keeping its bottom edge fixed, and its right edge too when it sits
     * past the screen's middle. For example, take width 1080, x 900, y 500, old size 65 and new
     * size 100. Since 900 > 540, endX is 965 and targetX is 865, and endY is 500 + 65 - 100 = 465.
     * On the left half, x stays at startX.
     */
    private fun calculateMove(size: Int) {
        val startX = adFloatWindow.getContainerView()?.x ?: 0f
        val showLeft = startX > requireContext().getDisplayMetrics2().widthPixels / 2
        val endX = adFloatSize + startX
        val endY = (adFloatWindow.getContainerView()?.y ?: 0f) + adFloatSize - size
        val targetX = if (showLeft) endX - size else startX
        // 延迟移动悬浮窗
        viewPager.postDelayed({
            adFloatWindow.getPlatformProvider().internalView?.moveLocation(targetX, endY, true)
        }, 100L)
    }


    // 帖子入口弹窗
    private val homePostEntranceMenuPop: ForumHeaderView by lazy {
        ForumHeaderView(requireActivity(), currentPage, sourceLocationPage)
    }

    /**
     * Falls back to tab 1, the tab selected by default in onViewCreated, when the fragment is
     * detached or its view is gone.
     */
    fun getCurPageView(): String {
        if(isAdded && _binding != null) {
            return TalvoZo.getHomeTab(viewPager.currentItem)
        }
        return TalvoZo.getHomeTab(1)
    }

    private val homePageViewModel: RenovationEventViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the fragment attaches the returned root itself.
        _binding = HomeFragmentBinding.inflate(inflater)
        viewPager = binding.pager
        tabLayout = binding.tabLayout
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference so the binding does not outlive the view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        isCanVisible = true
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background.
        adViewModel.submitHomeTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageAdapter = HomePageAdapter(this)
        viewPager = view.findViewById(R.id.pager)
        viewPager.adapter = pageAdapter

        // 兼容低端机，关闭预加载功能
        val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Low-RAM devices and those below Android 8.0 keep only one cached page view and skip
        // prefetching. This relies on ViewPager2's RecyclerView being its first child; if the cast
        // fails, nothing changes.
        if (activityManager.isLowRamDevice || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 获取内部的RecyclerView
            val recyclerView = viewPager.getChildAt(0) as? RecyclerView
            // 禁用预加载功能
            recyclerView?.layoutManager?.isItemPrefetchEnabled = false
            // 设置缓存数量为1
            recyclerView?.setItemViewCacheSize(1)
        }

        binding.apply {
            // 显示发帖入口
            AccessibilityUtils.setButtonRole(postEnterConstraintLayout)
            // 发帖按钮
            postEnterConstraintLayout.setOnClickListener {
                startPostEvent()
                // Opens the post panel, or closes it when it is already showing.
                showMenuPop(it!!)
            }
            AccessibilityUtils.setButtonRole(postEnterConstraintLayout)
            // 顶部留出状态栏高度
            val parent = postEnterConstraintLayout.parent as View
            val layoutParams = parent.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(this@HomeFragment)

            // 签到按钮，搜索按钮
            AccessibilityUtils.setButtonRole(headlinesSearchBar.searchBarRightBtn)
            // Check-in navigation runs only through mustLogin's block.
            headlinesSearchBar.setRightImageIcon(DrawableResources.hdl_ic_calendar) {
                mustLogin {
                    buildPostcard("/headlines/checkIn").navigation()
                }
            }
            headlinesSearchBar.setOnSearchClickListener {
                // Passes the current tab's key with the search route.
                buildPostcard("/post/searchAll", getCurPageView()).navigation()
            }
        }

        // tab页
        val tabs = pageAdapter.getTabTitles()
        val skinManager = fragmentSkinManager
        skinManager.registerTab(tabLayout, "Home")

        // tabs must have an entry for every adapter position; only position 1 is initialised with
        // the selected flag.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            TabManager.initTab(tab, tabs[position], position == 1)
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Keeps the initial programmatic selection from overwriting contentLiveData before
                // the first resume.
                if (isCanVisible) {
                    homePageViewModel.contentLiveData.value = getCurPageView()
                }

                // The title is set first because the next line copies it into keywordData;
                // searchText falls back to "" when contentLiveData holds null.
                homePageViewModel.titleLiveData.value =  TalvoZo.getHomeTab(tab?.position)
                adViewModel.keywordData.value = homePageViewModel.titleLiveData.value
                adViewModel.searchText = homePageViewModel.contentLiveData.value ?: ""
                TabManager.setTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                TabManager.setTab(tab)

                // 更新离开数据
                homePageViewModel.sourceId = TalvoZo.getHomeTab(tab?.position)
            }


            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // 默认选中位置1
        viewPager.setCurrentItem(1, true)

        adViewModel.keywordData.value = TalvoZo.getHomeTab(1)
        // Must come after the adapter and pager are set, because the observers read both.
        observe()
    }

    fun selectedTab(index: Int) {
        // Indices outside the adapter's range are ignored.
        if (index >= 0 && index < pageAdapter.itemCount) {
            viewPager.currentItem = index
        }
    }

    private fun isWebTab(): Boolean {
        val imageryPos = pageAdapter.getTabPositionByKey("ImageryAwards")
        // False when the adapter has no ImageryAwards tab, since the position is then null.
        return imageryPos != null && viewPager.currentItem == imageryPos
    }

    fun showMenuPop(v: View) {
        // 弹窗发帖
        if (homePostEntranceMenuPop.isShowing) {
            homePostEntranceMenuPop.dismiss()
            return
        }
        val pageConfig = PageConfig(currentPage, sourceLocationPage)
        val pageName = getCurPageView()
        val contentId = homePageViewModel.contentLiveData.value ?: ""
        // Renovation input is passed to the panel only when the ImageryAwards tab is current.
        val contentData = if (isWebTab()) homePageViewModel.inputData else null
        // 点击发帖（xia）埋点
        val xiaClickAction = {
            if (TrackEvents.hasPageConfig(pageConfig)) {
                pageConfig.openPage = "publish"
                val xiaMap = EventParams(25)
                // EventParams.put takes the value first and the key second.
                xiaMap.put(pageConfig.currentPage, "page_type")
                xiaMap.put(pageConfig.sourceLocation, "source_location")
                xiaMap.put(pageConfig.openPage, "open_page")
                xiaMap.put("postthread_panel_xia", "module_name")
                xiaMap.put("", "button_name")
                AnalyticsTracker.addTipParams(xiaMap, "1222.1.postthread_panel_xia.1.45478")
                AnalyticsTracker.trackEvent("click", xiaMap.build())
            }
        }
        homePostEntranceMenuPop.apply {
            this.currentPage = pageName
            this.sourceLocation = contentId
            this.renovationEventData = contentData
            // The imagery entrance is shown only when UserCache reports Imagery Awards active; the
            // second exposure event below depends on this visibility.
            imageryEntranceLayout.visibility = if (UserCache.isImageryAwardsActive().not()) View.GONE else View.VISIBLE
            setWindowAlpha(0.7f)
            // Measured unconstrained so measuredWidth is known before showing. The x offset then
            // places the panel's right edge 16dp right of the anchor's left edge; for example,
            // 600px width and 48px for 16dp give -552.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            // Posted so widths are aligned after the panel has been laid out.
            contentView.post { alignEntranceWidths() }
            showAsDropDown(v,  -contentView.measuredWidth + 16.0f.dpToPx() ,  0)
            callback = xiaClickAction
            val popContext = context
            if (popContext is CommonBaseActivity) {
                PushDialogUtils.dismissPushDialogs(popContext, "popDialog")
            }
        }
        // 帖子入口面板曝光
        if (TrackEvents.hasPageConfig(pageConfig)) {
            val postParamMap = HomepageHelpers.pairParamMap("page_type", pageConfig.currentPage, "source_location", pageConfig.sourceLocation)
            postParamMap.put(pageConfig.openPage, "open_page")
            postParamMap.put("postthread_panel", "module_name")
            postParamMap.put("", "button_name")
            AnalyticsTracker.addTipParams(postParamMap, "1222.1.postthread_panel.1.45476")
            // 添加页面类型
            AnalyticsTracker.addPageType(postParamMap, "home")
            AnalyticsTracker.trackEvent("expose", postParamMap.build())
        }

        // 帖子入口面板（xia）曝光
        if (homePostEntranceMenuPop.imageryEntranceLayout.visibility == View.VISIBLE && TrackEvents.hasPageConfig(pageConfig)) {
            val xiaMap = HomepageHelpers.pairParamMap("page_type", pageConfig.currentPage, "source_location", pageConfig.sourceLocation)
            xiaMap.put(pageConfig.openPage, "open_page")
            xiaMap.put("postthread_panel_xia", "module_name")
            xiaMap.put("", "button_name")
            AnalyticsTracker.addTipParams(xiaMap, "1222.1.postthread_panel_xia.1.45477")
            // 添加页面类型
            AnalyticsTracker.addPageType(xiaMap, "home")
            AnalyticsTracker.trackEvent("expose", xiaMap.build())
        }
    }

    private fun startPostEvent() {
        // "source_location": "discover"
        val postParamMap = EventParams(25)
        // The source location is always "discover", whatever tab is current.
        postParamMap.put("discover", "source_location")
        AnalyticsTracker.trackEvent("StartPost", postParamMap.build())
    }

    private fun observe() {
        // 观察广告位
        adViewModel.followState.observe(viewLifecycleOwner) { model ->
            if (model != null) {
                if ((model.data?.total ?: 0) > 0) {
                    // 显示悬浮广告
                    val floatWindow = adFloatWindow
                    if (!floatWindow.isShow()) {
                        val floatConfig = floatWindow.config
                        floatConfig.setEnableFx(true)
                        val provider = floatWindow.getPlatformProvider()
                        if (provider.internalView == null) {
                            // Stops showing if the root view has been collected.
                            val group = provider.containerGroupRef?.get() ?: return@observe
                            val containerView = FxDefaultContainerView(provider.config, group.context)
                            provider.internalView = containerView
                            containerView.initView()
                            group.addView(provider.internalView)
                        }
                        if (floatWindow.getContainerView() != null) {
                            floatWindow.getPlatformProvider().internalView?.visibility = View.VISIBLE
                            floatConfig.dispatchShow()
                            // 动画提供者未初始化时抛出异常
                            floatWindow._animationProvider
                        }
                    }
                } else {
                    adFloatWindow.hide()
                }
            }
        }

        // 广告尺寸变化时移动悬浮窗
        adViewModel.followState.observe(viewLifecycleOwner) { ad ->
            val floatWindowSize = getFloatWindowSize(ad?.data?.size ?: 0)
            if (adFloatSize != floatWindowSize) {
                calculateMove(floatWindowSize)
                adFloatSize = floatWindowSize
            }
        }

        // A profile response with code 0 hides the floating ad.
        adViewModel.profileData.observe(viewLifecycleOwner) {
            if (it?.code == 0) {
                adFloatWindow.hide()
            }
        }

        // Mirrors the current content key into sourceLocationPage and the search text.
        homePageViewModel.contentLiveData.observe(viewLifecycleOwner) {
            sourceLocationPage = it
            adViewModel.searchText = it
        }

        // Each of these jumps to its tab without animation; a key missing from the adapter leaves
        // the pager unchanged.
        homePageViewModel.selectTabData.observe(viewLifecycleOwner) {
            pageAdapter.getTabPositionByKey("Discover")?.let { position ->
                viewPager.setCurrentItem(position, false)
            }
        }
        homePageViewModel.selectImageryData.observe(viewLifecycleOwner) {
            // Jumps to ImageryAwards only while UserCache reports the photo front page active.
            if (UserCache.isPhotoFrontPageActive()) {
                pageAdapter.getTabPositionByKey("ImageryAwards")?.let { position ->
                    viewPager.setCurrentItem(position, false)
                }
            }
        }
        homePageViewModel.selectHeadlinesData.observe(viewLifecycleOwner) {
            pageAdapter.getTabPositionByKey("Headlines")?.let { position ->
                viewPager.setCurrentItem(position, false)
            }
        }
        // A null key throws NullPointerException.
        homePageViewModel.selectTabKeyData.observe(viewLifecycleOwner) { key ->
            pageAdapter.getTabPositionByKey(key!!)?.let { position ->
                viewPager.setCurrentItem(position, false)
            }
        }

        // 主页换标题
        homePageViewModel.photoWallTitleData.observe(viewLifecycleOwner) {
            // The tab is renamed only for a non-empty title that differs from the current text.
            pageAdapter.getTabPositionByKey("PhotoWall")?.let { position ->
                val tab = binding.tabLayout.getTabAt(position)
                if (tab != null) {
                    val oldTitle = tab.text
                    val newTitle = it
                    if (newTitle.isNullOrEmpty().not()) {
                        if (oldTitle != newTitle) {
                            tab.text = newTitle
                        }
                    }
                }
            }
        }
    }

    /**
     * The bodies that the lambda groups (HomeFragmentArgLambda, HomeFragmentClickListener,
     * HomeFragmentSupplier, HomeFragmentTrackingAction) call: each does what the matching listener
     * above does. The ones that stand for a Kotlin lambda give back Unit as an object.
     */
    companion object {
        @JvmStatic
        fun hideAdFloatOnSuccess(fragment: HomeFragment, model: BasicModel?): Any {
            // Same rule as the profileData observer: hides the ad only on code 0.
            if (model?.code == 0) {
                fragment.adFloatWindow.hide()
            }
            return Unit
        }

        @JvmStatic
        fun setSourceLocation(fragment: HomeFragment, location: String): Any {
            // Same as the contentLiveData observer.
            fragment.sourceLocationPage = location
            fragment.adViewModel.searchText = location
            return Unit
        }

        /**
         * Shared by the tab-jump functions below; a key with no tab leaves the pager unchanged.
         */
        private fun selectTabWithKey(fragment: HomeFragment, key: String): Any {
            fragment.pageAdapter.getTabPositionByKey(key)?.let { position ->
                fragment.viewPager.setCurrentItem(position, false)
            }
            return Unit
        }

        @JvmStatic
        fun onHeadlinesReady(fragment: HomeFragment, unit: Unit?): Any = selectTabWithKey(fragment, "Headlines")

        @JvmStatic
        fun onDiscoverReady(fragment: HomeFragment, unit: Unit?): Any = selectTabWithKey(fragment, "Discover")

        @JvmStatic
        fun onFollowingReady(fragment: HomeFragment, unit: Unit?): Any = selectTabWithKey(fragment, "Following")

        @JvmStatic
        fun selectTabByKey(fragment: HomeFragment, key: String?): Any = selectTabWithKey(fragment, key!!)

        @JvmStatic
        fun updatePhotoWallTabTitle(fragment: HomeFragment, title: String?): Any {
            fragment.pageAdapter.getTabPositionByKey("PhotoWall")?.let { position ->
                val tab = fragment.binding.tabLayout.getTabAt(position)
                // Combines the observer's three checks: a tab exists, the title is non-empty and
                // it differs.
                if (tab != null && !title.isNullOrEmpty() && tab.text != title) {
                    tab.text = title
                }
            }
            return Unit
        }

        @JvmStatic
        fun handleAdList(fragment: HomeFragment, model: AdListModel?): Any {
            // Same show and hide rules as the first followState observer, with an early return
            // when the root view has been collected.
            if (model == null) return Unit
            if ((model.data?.total ?: 0) > 0) {
                val floatWindow = fragment.adFloatWindow
                if (!floatWindow.isShow()) {
                    val floatConfig = floatWindow.config
                    floatConfig.setEnableFx(true)
                    val provider = floatWindow.getPlatformProvider()
                    if (provider.internalView == null) {
                        val group = provider.containerGroupRef?.get() ?: return Unit
                        val containerView = FxDefaultContainerView(provider.config, group.context)
                        provider.internalView = containerView
                        containerView.initView()
                        group.addView(provider.internalView)
                    }
                    if (floatWindow.getContainerView() != null) {
                        floatWindow.getPlatformProvider().internalView?.visibility = View.VISIBLE
                        floatConfig.dispatchShow()
                    }
                }
            } else {
                fragment.adFloatWindow.hide()
            }
            return Unit
        }

        /** The ad carries no size: the window's size is the one of the ad list it came with. */
        @JvmStatic
        fun updateFloatSize(fragment: HomeFragment, ad: AdListModel.Data.Ad?): Any {
            // Sizes from the current followState value, so a null list or size again gives dp65.
            val floatWindowSize = fragment.getFloatWindowSize(fragment.adViewModel.followState.value?.data?.size ?: 0)
            if (fragment.adFloatSize != floatWindowSize) {
                fragment.calculateMove(floatWindowSize)
                fragment.adFloatSize = floatWindowSize
            }
            return Unit
        }

        @JvmStatic
        fun onPostEnterClick(fragment: HomeFragment, view: View) {
            // Sends the StartPost event before toggling the panel, as the click listener does.
            fragment.startPostEvent()
            fragment.showMenuPop(view)
        }

        /** The calendar button beside the search bar: the check-in page, behind the login. */
        @JvmStatic
        fun onLoginEntryClick(fragment: HomeFragment, view: View) {
            // openCheckIn runs only inside mustLogin's block.
            fragment.mustLogin { openCheckIn(fragment) }
        }

        @JvmStatic
        fun onSearchClick(fragment: HomeFragment, view: View) {
            fragment.buildPostcard("/post/searchAll", fragment.getCurPageView()).navigation()
        }

        @JvmStatic
        fun openCheckIn(fragment: HomeFragment): Any? = fragment.buildPostcard("/headlines/checkIn").navigation()

        @JvmStatic
        fun createHomePostEntranceMenuPop(fragment: HomeFragment): ForumHeaderView =
            ForumHeaderView(fragment.requireActivity(), fragment.currentPage, fragment.sourceLocationPage)

        /** The level-upgrade dialog's points-details click (guess from its close click's ids). */
        @JvmStatic
        fun trackBigItemClick(config: PageConfig): Any {
            // Nothing is sent when currentPage is blank. Otherwise the caller's config is mutated,
            // with openPage set to "growth-path" before the click event is built.
            if (config.currentPage.isNotBlank()) {
                config.openPage = "growth-path"
                val params = EventParams("page_type", config.currentPage)
                params.put(config.sourceLocation, "source_location")
                params.put(config.openPage, "open_page")
                params.put("to_points_details", "module_name")
                params.put("", "button_name")
                AnalyticsTracker.addTipParams(params, "1222.87.1.1.49276")
                AnalyticsTracker.trackEvent("click", params.build())
            }
            return Unit
        }
    }
}
