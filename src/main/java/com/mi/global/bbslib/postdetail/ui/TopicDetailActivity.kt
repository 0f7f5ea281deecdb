/*
 * Shows a topic detail screen: a collapsing header with the topic info and a top list of posts
 * sits above a tabbed pager of post fragments. onCreate wires the views, then asks
 * TopicDetailViewModel for topic info and list data; the observed results come back through
 * TopicDetailCallback instances. Scrolling the app bar fades the toolbar in and switches the
 * status-bar text and back-icon shades, while pull-to-refresh reloads the visible fragment and the
 * topic info. The activity also registers with two shared observable event sources, pruning or
 * reloading the top list as posts are deleted or users blocked, and removes both registrations in
 * onDestroy.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbs.homepage.HomepageHelpers
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import feed.FeedSignal
import com.google.android.material.appbar.AppBarLayout
import com.mi.global.bbslib.commonbiz.PagePadding
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.AppConfigModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.ForumHeaderView
import com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.MultiPageChangeListener
import com.mi.global.bbslib.commonui.skin.ThemeUtils
import com.mi.global.bbslib.me.ui.ObserverAdapter
import com.mi.global.bbslib.postdetail.adapter.TopicDetailPagerAdapter
import com.mi.global.bbslib.postdetail.adapter.TopicTopListAdapter
import compat.ResourceColors
import feed.FeedListItem
import feed.UserBlockedItem
import models.PageConfig
import router.RouteNavigator
import statusbar.StatusBarHelper
import app.talvozo.ExposeTracker
import app.binding.PostListBinding
import java.util.Observable
import kotlin.math.abs
import coil.dispose
import feed.FeedEvents

@Route(path = "/post/topicDetail")
class TopicDetailActivity : Hilt_TopicDetailActivity(), AppBarLayout.OnOffsetChangedListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Activity-scoped, so the model and its loaded data outlive configuration changes; its page
     * field is set to the topic id in onCreate and reused as the key for every reload.
     */
    val viewModel: TopicDetailViewModel by viewModels()

    /**
     * 话题id
     */
    @JvmField
    @Autowired
    var topicId: Int = 0

    /**
     * Built on first use; setContentView in onCreate touches it first, so every later view access
     * reuses that same inflated layout.
     */
    val binding: PostListBinding by lazy(TopicDetailLazyInitializer(this, 0) as () -> PostListBinding)

    val adapter: TopicDetailPagerAdapter by lazy(TopicDetailLazyInitializer(this, 1) as () -> TopicDetailPagerAdapter)

    /**
     * Created only when the menu is first opened and then reused, so the isShowing check in
     * showMenuPop always refers to the same popup.
     */
    private val menuPopupLazy: ForumHeaderView by lazy(TopicDetailLazyInitializer(this, 2) as () -> ForumHeaderView)

    /**
     * Nothing in this class assigns it; it is read by the award click tracking and the menu
     * exposure calls, and stays null until something sets it.
     */
    var topicInfo: TopicDetailInfoModel? = null

    /** The shown topic's info, as the header's xia icon click tracks it. */
    val topicDetail: TopicDetailInfoModel? get() = topicInfo

    /**
     * Adapter for the header's top-list RecyclerView; update() removes or filters its records in
     * place when feed or block events arrive.
     */
    private val feedAdapter: TopicTopListAdapter by lazy(TopicDetailLazyInitializer(this, 3) as () -> TopicTopListAdapter)

    /** The header's pinned-posts adapter, as the top list callback fills it. */
    val topListAdapterLazy: Lazy<TopicTopListAdapter> get() = lazyOf(feedAdapter)

    /**
     * 结束刷新
     */
    fun finishRefresh() {
        // Only stops the spinner if one is running, so this can be called after any load, whether
        // or not it came from a pull.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.setRefreshing(false)
        }
    }

    /**
     * 获取当前页面名称
     * @return String
     */
    override fun initCurrentPage(): String {
        return "topics"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        RouteNavigator.getInstance()
        // Must run before viewModel.page is set below, so an injected topicId, not the field
        // default 0, becomes the page key.
        RouteNavigator.inject(this)
        // Registers this activity with both shared event sources; update() handles their
        // notifications and onDestroy removes both registrations.
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        viewModel.page = topicId
        binding.apply {
            viewPager.adapter = this@TopicDetailActivity.adapter
            tabStrip.setViewPager(viewPager)
            val displayMetrics = resources.displayMetrics
            val normalTextColor = ResourceColors.getColor(resources, CommonUiColors.slideTabNormalTextColor)
            val selectedTextColor = ResourceColors.getColor(resources, CommonUiColors.slideTabSelectedTextColor)

            tabStrip.apply {
                // Dip values are converted to pixels and truncated: at density 2.0 the 0.6dp
                // underline becomes 1.2 and then 1 px, and the 2dp indicator becomes 4 px.
                setUnderlineHeight(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0.6f,
                        displayMetrics
                    ).toInt()
                )
                setIndicatorColor(
                    ResourceColors.getColor(
                        this@TopicDetailActivity.resources,
                        CommonUiColors.cuColorPrimary
                    )
                )
                setIndicatorHeight(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        displayMetrics
                    ).toInt()
                )
                setTextColor(normalTextColor)
                setTabPaddingLeftRight(10)

                setSelectedTextColor(selectedTextColor)

                setTextSize(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        15f,
                        displayMetrics
                    ).toInt()
                )
                setDividerColor(Color.TRANSPARENT)
                setAllCaps(false)
                setShouldExpand(true)
            }
            appBar.addOnOffsetChangedListener(this@TopicDetailActivity)
            // Starts with the white back icon and light status-bar text to match the expanded
            // header; onOffsetChanged switches both once the bar collapses past 70%.
            titleBar.backBtn.setImageResource(DrawableResources2.cu_ic_back_white)
            val statusBarHelper = StatusBarHelper.with(this@TopicDetailActivity)
            statusBarHelper.statusBarDarkFont(false)
            statusBarHelper.init()
            refreshLayout.applyRefreshColors()
            refreshLayout.setOnRefreshListener(this@TopicDetailActivity)
            appBar.addOnOffsetChangedListener(TopicDetailOffsetListener(this))
            viewPager.addOnPageChangeListener(MultiPageChangeListener(this@TopicDetailActivity, 2))
            (topicHeader.recyclerView as RecyclerView).apply {
                layoutManager = LinearLayoutManager(this@TopicDetailActivity)
                adapter = feedAdapter
                setPadding(
                    PagePadding.horizontal(),
                    PagePadding.top(),
                    PagePadding.horizontal(),
                    PagePadding.bottom()
                )
            }
        }
        // Topic info is requested here; list data is requested only after the latestList observer
        // below is attached.
        viewModel.loadTopicInfo(viewModel.page)
        //设置入口是否显示
        val backEntity = binding
        val info: AppConfigModel.Data.ImageryAwardsSwitchInfo? = UserCache.getImageryAwardsSwitchInfo()
        // The award entry appears only when the cached switch targets this same topic, the award
        // is active, and both its link and icon are non-empty; otherwise the image stays GONE.
        val showImageryAwards = info != null && info.topic_id == topicId &&
                UserCache.isImageryAwardsActive() &&
                !info.website_url.isNullOrEmpty() && !info.website_icon.isNullOrEmpty()
        backEntity.backImage.visibility = if (showImageryAwards) View.VISIBLE else View.GONE
        //眼界奖初始化
        if (showImageryAwards) {
            val url = info?.website_url
            backEntity.backImage.let {
                // Cancels any image request still pending on this view before loading the
                // configured icon.
                it.dispose()
                val icon = info?.website_icon
                it.load(icon)
                it.setOnClickListener {
                    if (url != null) {
                        // The link opens first; the click event is then tracked only when the
                        // current page name is non-blank, carrying page type, source location,
                        // topic id and topic names.
                        com.mi.global.bbslib.commonbiz.utils.LinkManager.openLink(this, url, getCurrentPage(), false)
                    }
                    val currentPage = getCurrentPage()
                    val sourceLocationPage = getSourceLocationPage()
                    if (currentPage.isNotBlank()) {
                        val params = HomepageHelpers.createPageParams(
                            "page_type", currentPage, "source_location", sourceLocationPage
                        )
                        params.put("", "open_page")
                        params.put("xia_icon", "module_name")
                        params.put("", "button_name")
                        AnalyticsTracker.addTipParams(params, "1222.32.7.1.45496", null, null)
                        params.put(topicDetail?.data?.topic_id, "topic_id")
                        params.put(topicDetail?.data?.topic_name, "topic_title")
                        AnalyticsTracker.trackEvent("click", params.put(topicDetail?.data?.topic_name, "topic_name").toJson())
                    }
                }
            }
        }
        // List results arrive here and error states below, each handed to a TopicDetailCallback
        // chosen by its second argument.
        viewModel.latestList.observe(this, ObserverAdapter(29, TopicDetailCallback(this, 0)))
        viewModel.loadData(viewModel.page)
        viewModel.errorState.observe(this, ObserverAdapter(29, TopicDetailCallback(this, 1)))

        //检查用户是否需要填写邮箱
        startTimerOrShowEmailDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing both observers drops the references the shared event sources hold to this
        // activity once it is destroyed.
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
    }

    /**
     * Maps collapse progress to toolbar opacity: offset -300 with a scroll range of 400 gives
     * scale 0.75, which is above 0.7, so dark status text and the black back icon are used, and
     * the alpha 0.75 * 255 truncates to 191.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
        //渐变色
        val verticalOffset = abs(i)
        val mTotalScrollRange = layout?.totalScrollRange!!
        var mScale = verticalOffset * 1.0f / mTotalScrollRange
        // Clamps the scale so the alpha never exceeds 255.
        if (mScale > 1) {
            mScale = 1f
        }
        val dark = mScale > 0.7
        val statusBarHelper = StatusBarHelper.with(this@TopicDetailActivity)
        statusBarHelper.statusBarDarkFont(dark)
        statusBarHelper.init()
        binding.titleBar.backBtn.setImageResource(if (dark) DrawableResources2.cu_ic_back_black else DrawableResources2.cu_ic_back_white)
        binding.toolbar.setBackgroundColor(ThemeUtils.getAlphaArgb(this, (mScale * 255).toInt()))
    }

    override fun onRefresh() {
        // Only the fragment on the visible tab is reloaded, and only while it is still attached;
        // topic info is reloaded either way.
        val currentFragment =
            adapter.fragments[binding.viewPager.currentItem] as TopicDetailViewPagerFragment
        if (currentFragment.isAdded) {
            currentFragment.resetAndLoad()
        }
        viewModel.loadTopicInfo(viewModel.page)
    }

    //显示菜单弹窗
    fun showMenuPop(view: View, topicInfo: Bundle?) {
        // Tapping while the popup is open closes it, so the same entry toggles the menu.
        if (menuPopupLazy.isShowing) {
            menuPopupLazy.dismiss()
        } else {

            val pageConfig = PageConfig(getCurrentPage(), getSourceLocationPage())
            val clickHandler = MenuItemClickHandler(5, pageConfig, this)
            menuPopupLazy.apply {
                awardsEntryView.visibility =
                    if (UserCache.isImageryAwardsActive()) View.VISIBLE else View.GONE
                setBackgroundAlpha(0.7f)
                // Zero measure specs are UNSPECIFIED, letting the content report its natural size
                // so the popup can be positioned before it is shown.
                contentView.measure(0, 0)
                popupWidth = contentView.measuredWidth
                popupHeight = contentView.measuredHeight
                extras = topicInfo
                val location = intArrayOf(0, 0)
                view.getLocationOnScreen(location)
                // Posted so the width alignment runs after the current message, once the popup has
                // been shown below.
                handler.post { alignEntranceWidths() }
                // Centres the popup over the anchor: a 40 px wide view at x 300 with a 200 px
                // popup gives 20 + 300 - 100 = 220, and then offsetXLazy is added; the y value
                // puts the popup's bottom edge at the anchor's top.
                val x = view.width / 2 + location[0] - popupWidth / 2
                showAtLocation(
                    view,
                    0,
                    (offsetXLazy.value as Number).toInt() + x,
                    location[1] - popupHeight
                )
                menuClickListener = clickHandler
            }

            //区分曝光位置
            ExposeTracker.exposeTopicDetail(pageConfig, this.topicInfo, false)
            if (menuPopupLazy.awardsEntryView.visibility == View.VISIBLE) {
                ExposeTracker.exposeTopicDetail(pageConfig, this.topicInfo, true)
            }
        }
    }

    /**
     * For a FeedListItem, type 0 with a positive aid removes the first top-list record with that
     * aid, and type 5 reloads topic info. For a UserBlockedItem, type 0 with a non-blank userId
     * drops every record by that author, and any other type triggers a full onRefresh. Other
     * argument types are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is FeedListItem) {
            if (arg.type == 0) {
                val aid = arg.aid
                if (aid > 0L) {
                    val index = feedAdapter.data.indexOfFirst {
                        (it as DiscoverListModel.Data.Record).aid == aid
                    }
                    if (index >= 0) {
                        // An aid that is not in the list leaves it unchanged, because indexOfFirst
                        // then returns -1.
                        feedAdapter.removeAt(index)
                    }
                }
            } else if (arg.type == 5) {
                viewModel.loadTopicInfo(viewModel.page)
            }
        } else if (arg is UserBlockedItem) {
            if (arg.type == 0) {
                val userId = arg.userId
                if (!userId.isBlank()) {
                    val list = feedAdapter.data.filter {
                        (it as DiscoverListModel.Data.Record).author?.author_id != userId
                    }
                    // filter builds a new list, and setList replaces the adapter's data with it
                    // rather than removing rows one by one.
                    feedAdapter.setList(list)
                }
            } else {
                onRefresh()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
