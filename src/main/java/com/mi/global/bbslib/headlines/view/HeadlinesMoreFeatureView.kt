/*
 * Shows a list of headline threads in a RecyclerView with a LinearLayoutManager, together with a
 * "more" text link and a scroll host view that appear only when there is data. Each constructor
 * inflates the layout and then runs initView, which adds spacing, attaches the layout manager and
 * adapter, and makes the link open the full headlines page while logging a click event. The data
 * methods keep the adapter in step with the caller's list and toggle the link and scroll host.
 * reportExposure scans visible rows with a 30% area rule and hands each qualifying position to
 * reportItemExposure. That method sends an exposure event at most once per position; initExposure
 * separately sets up an RvItemExposureListener over the list.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.me.view.SpacingItemDecoration
import analytics.EventParams
import app.headlines.ui.MoreFeatureAdapter
import app.headlines.ui.MoreFeatureExposureListener
import app.headlines.ui.MoreFeatureLazy
import java.util.Locale
import res.HeadlineLayouts
import models.PageConfig
import app.talvozo.ExposeTracker
import app.talvozo.PageRegistry
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class HeadlinesMoreFeatureView : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate(context, HeadlineLayouts.hdl_list_more_feature, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        initView()
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        inflate(context, HeadlineLayouts.hdl_list_more_feature, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        initView()
    }

    constructor(context: Context, attributes: AttributeSet?, defaultValue: Int) : super(context, attributes, defaultValue) {
        inflate(context, HeadlineLayouts.hdl_list_more_feature, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        initView()
    }

    /**
     * Each lazy is built from a MoreFeatureLazy with its own index and computes its value once, on
     * first read; the getters below cast the cached value. Kotlin initializes these before any
     * constructor body, so initView can read them.
     */
    private val scrollHostLazy = lazy(MoreFeatureLazy(this, 0))
    private val featureMoreListLazy = lazy(MoreFeatureLazy(this, 1))
    private val tvFeatureMoreLazy = lazy(MoreFeatureLazy(this, 2))
    private val adapterLazy = lazy(MoreFeatureLazy(this, 3))
    private val layoutManagerLazy = lazy(MoreFeatureLazy(this, 4))

    private val scrollHost: View
        get() = scrollHostLazy.value as View
    private val featureMoreList: RecyclerView
        get() = featureMoreListLazy.value as RecyclerView
    private val tvFeatureMore: CommonTextView
        get() = tvFeatureMoreLazy.value as CommonTextView
    private val adapter: MoreFeatureAdapter
        get() = adapterLazy.value as MoreFeatureAdapter
    private val layoutManager: LinearLayoutManager
        get() = layoutManagerLazy.value as LinearLayoutManager

    private val pageType: String = "home"
    /**
     * Read by openMoreAll at click time as the source location for the analytics page config.
     */
    var mSourceLocation: String = ""

    val exposedPositions = mutableListOf<Int>()
    var exposureEnabled = true
    /**
     * Created at most once by initExposure and then reused for the life of this view.
     */
    var exposureListener: RvItemExposureListener? = null

    var onItemClickListener: ((HeadlinesModel.Data.Thread) -> Unit)? = null
    var onMoreClickListener: ((HeadlinesModel.Data.Thread) -> Unit)? = null
    var onLikeClickListener: ((HeadlinesModel.Data.Thread) -> Unit)? = null

    private fun initView() {
        // The RTL flag comes from the default locale's layout direction, not from this view's
        // resolved direction.
        val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        featureMoreList.addItemDecoration(SpacingItemDecoration(isRtl, 2))
        featureMoreList.layoutManager = layoutManager
        featureMoreList.adapter = adapter

        AccessibilityUtils.setButtonRole(tvFeatureMore)
        // The link and scroll host start hidden and appear only once setMoreFeatureData or
        // removeThread sees a non-empty list.
        tvFeatureMore.visibility = View.GONE
        scrollHost.visibility = View.GONE

        CompoundDrawableHelper.setEndDrawable(tvFeatureMore, DrawableResources.icon_hl_arrow_right, DpLazyHolder.getDp4())
        // The click handler calls the companion's openMoreAll with this view, so pageType and
        // mSourceLocation are read when the link is tapped, not when it is set up.
        tvFeatureMore.setOnClickListener {
            openMoreAll(this)
        }
    }

    fun setMoreFeatureData(data: List<HeadlinesModel.Data.Thread>?) {
        // Null and empty lists both hide the link and scroll host together. The adapter is then
        // cleared and refilled, so a null list leaves it empty.
        if (data.isNullOrEmpty()) {
            tvFeatureMore.visibility = View.GONE
            scrollHost.visibility = View.GONE
        } else {
            tvFeatureMore.visibility = View.VISIBLE
            scrollHost.visibility = View.VISIBLE
        }
        adapter.data.clear()
        if (!data.isNullOrEmpty()) {
            adapter.data.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

    fun notifyThreadChanged(thread: HeadlinesModel.Data.Thread?) {
        thread ?: return
        // Matches on aid alone and updates only the first row with that aid, passing the thread as
        // the change payload; an unknown aid does nothing.
        val index = adapter.data.indexOfFirst { it.aid == thread.aid }
        if (index >= 0) {
            adapter.notifyItemChanged(index, thread)
        }
    }

    fun removeThread(thread: HeadlinesModel.Data.Thread?) {
        thread ?: return
        // Both aid and title must match, and only the first such row is dropped. The link and
        // scroll host are then shown or hidden by whether any rows remain.
        val index = adapter.data.indexOfFirst { it.aid == thread.aid && it.title == thread.title }
        if (index >= 0) {
            adapter.removeAt(index)
        }
        if (adapter.data.isNullOrEmpty()) {
            tvFeatureMore.visibility = View.GONE
            scrollHost.visibility = View.GONE
        } else {
            tvFeatureMore.visibility = View.VISIBLE
            scrollHost.visibility = View.VISIBLE
        }
    }

    fun reportExposure(from: String) {
        if (!exposureEnabled) return

        // Both positions are -1 when no item is visible, giving the single value -1 that the i < 0
        // check skips.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        for (i in first..last) {
            val view = layoutManager.findViewByPosition(i)
            if (i < 0 || view == null || view.visibility == View.GONE) continue

            val visible = Rect()
            if (view.getGlobalVisibleRect(visible)) {
                val visibleArea = visible.width() * visible.height()
                val viewArea = view.measuredWidth * view.measuredHeight
                // an item counts as exposed once at least 30% of it is on screen
                val scale = 0.3
                // Example: a 200x400 card has an area of 80000 and needs 24000 visible, such as
                // 200x120; 200x119 (23800) falls short.
                if (visibleArea >= viewArea * scale) {
                    reportItemExposure(i, from)
                }
            }

            if (i == last) break
        }
    }

    /**
     * Repeated calls reuse the existing listener, so the from value passed on the first call is
     * the one held by its MoreFeatureExposureListener. Every call still sets initData to true.
     */
    fun initExposure(from: String) {
        if (exposureListener == null) {
            exposureListener = RvItemExposureListener(
                featureMoreList,
                PageRegistry.isHomePage(pageType),
                MoreFeatureExposureListener(this, from)
            )
        }
        exposureListener?.initData = true
    }

    fun reportItemExposure(position: Int, from: String) {
        val data = adapter.data
        // Positions past the end of the data, or already recorded, are ignored, so repeated calls
        // for one position report it at most once.
        if (position >= data.size || exposedPositions.contains(position)) return

        val thread = data[position]
        val aid = thread.aid
        val index = thread.index
        // Threads with aid 0 or below send no event, but their position is still recorded so they
        // are skipped later.
        if (aid > 0) {
            LogUtil.d(
                "H5",
                "More Feature Expose Item is $index-----$aid----${thread.title}"
            )
            ExposeTracker.exposeHeadline(
                PageConfig(pageType, from),
                index,
                thread
            )
        }
        exposedPositions += position
    }

    companion object {
        /**
         * Builds a PageConfig from the view's pageType and mSourceLocation. Unless PageRegistry
         * marks that config as excluded, it sets openPage and sends a click event carrying the
         * page type, source location, open page and module name.
         */
        private fun openMoreAll(view: HeadlinesMoreFeatureView) {
            val pageConfig = PageConfig(view.pageType, view.mSourceLocation)
            if (!PageRegistry.isExcludedPage(pageConfig)) {
                pageConfig.openPage = "feature"
                val eventParams = EventParams(25)
                eventParams.put(pageConfig.currentPage, "page_type")
                eventParams.put(pageConfig.sourceLocation, "source_location")
                eventParams.put(pageConfig.openPage, "open_page")
                eventParams.put("more-all", "module_name")
                eventParams.put("", "button_name")
                AnalyticsTracker.addTipParams(eventParams, "1222.1.15.1.35448")
                AnalyticsTracker.trackEvent("click", eventParams.build())
            }

            // Navigation to the more-all headlines route happens whether or not the click was
            // tracked. It passes isFirstPage as false and fills the sourceLocation extra from the
            // config's currentPage.
            HomepageHelpers.buildBooleanPostcard(
                pageConfig.currentPage,
                "currentPage",
                "/headlines/moreAll",
                "isFirstPage",
                false
            ).withString("sourceLocation", pageConfig.currentPage).navigation()
        }
    }
}
