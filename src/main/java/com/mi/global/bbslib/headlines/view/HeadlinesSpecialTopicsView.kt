/*
 * Shows a titled, snapping list of special-topic threads with an indicator, and reports which
 * items have been seen on screen. Views, adapter and layout manager come from lazy delegates, and
 * init wires them together and hides everything. setSpecialTopicsData later decides from the item
 * count what to show. updateThread and removeThread patch single items found by post id, and
 * removeThread renumbers the remaining items' index values. exposeVisibleItems sweeps the visible
 * range into exposeItem, which uses exposedPositions so a position is reported at most once.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesSpecialTopicModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.view.HIndicator
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import analytics.EventParams
import headlines.SpecialTopicsAdapter
import app.headlines.ui.SpecialTopicsExposureListener
import app.headlines.ui.SpecialTopicsLazy
import app.headlines.ui.SpecialTopicsSpacing
import models.PageConfig
import app.talvozo.PageRegistry
import app.talvozo.TrackEvents
import res.HeadlineLayouts
import app.launch.CenterSnapHelper
import java.util.Locale

class HeadlinesSpecialTopicsView : FrameLayout {
    var onItemClickListener: ((Any?) -> Any)? = null
    var exposureListener: RvItemExposureListener? = null
    var onMoreClickListener: ((Any?) -> Any)? = null
    var onLikeClickListener: ((Any?) -> Any)? = null
    private val tvTitleDelegate = lazy(SpecialTopicsLazy(this, 0))
    private val scrollHostDelegate = lazy(SpecialTopicsLazy(this, 1))
    private val mSpecialTopicsListDelegate = lazy(SpecialTopicsLazy(this, 2))
    private val indicatorDelegate = lazy(SpecialTopicsLazy(this, 3))
    private val adapterDelegate = lazy(SpecialTopicsLazy(this, 4))
    private val layoutManagerDelegate = lazy(SpecialTopicsLazy(this, 5))
    private val distanceDelegate = DpLazyHolder.dp16
    private val pageType = "home"
    var mSourceLocation: String = ""
    /**
     * Positions already handled by exposeItem; entries are only ever added here, so a position is
     * never reported twice by this view.
     */
    val exposedPositions = ArrayList<Int>()
    /**
     * When false, exposeVisibleItems does nothing; exposeItem itself does not check this flag.
     */
    var exposureEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(context, HeadlineLayouts.hdl_list_special, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mSpecialTopicsList.layoutManager = layoutManager
        CenterSnapHelper().attachToRecyclerView(mSpecialTopicsList)
        // getLayoutDirectionFromLocale returns 1 (View.LAYOUT_DIRECTION_RTL) for right-to-left
        // locales, and the flag is handed to the spacing decoration together with this view.
        val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
        mSpecialTopicsList.addItemDecoration(SpecialTopicsSpacing(isRtl, this))
        mSpecialTopicsList.adapter = adapter
        indicator.attachToRecyclerView(mSpecialTopicsList)
        tvTitle.visibility = View.GONE
        scrollHost.visibility = View.GONE
        indicator.visibility = View.GONE
    }

    companion object {
        /** Gives the item spacing helper access to the private distance value. */
        @JvmStatic
        fun distanceOf(view: HeadlinesSpecialTopicsView): Int = view.distance
    }

    private val adapter: SpecialTopicsAdapter
        get() = adapterDelegate.value as SpecialTopicsAdapter

    /**
     * Read from the shared holder's Number value and truncated to Int.
     */
    private val distance: Int
        get() = (distanceDelegate.value as Number).toInt()

    private val indicator: HIndicator
        get() = indicatorDelegate.value as HIndicator

    private val layoutManager: GridLayoutManager
        get() = layoutManagerDelegate.value as GridLayoutManager

    private val mSpecialTopicsList: RecyclerView
        get() = mSpecialTopicsListDelegate.value as RecyclerView

    private val scrollHost: View
        get() = scrollHostDelegate.value as View

    private val tvTitle: CommonTextView
        get() = tvTitleDelegate.value as CommonTextView

    fun exposeVisibleItems(sourceLocation: String) {
        if (exposureEnabled) {
            // Walks every position from the first to the last visible one, inclusive. With an
            // empty list both calls return -1 (RecyclerView.NO_POSITION), so the loop runs once
            // and the position >= 0 check skips it.
            var position = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            if (position <= lastPosition) {
                while (true) {
                    val view = layoutManager.findViewByPosition(position)
                    if (position >= 0 && view != null && view.visibility != 8) {
                        val rect = Rect()
                        if (view.getGlobalVisibleRect(rect)) {
                            // The on-screen rectangle is compared with the measured size: an item
                            // measured 300 x 200 (60000 px) needs at least 18000 px visible.
                            val visibleArea = (rect.width() * rect.height()).toDouble()
                            // An item counts as exposed once at least 30% of it is on screen
                            if (visibleArea >= view.measuredWidth * view.measuredHeight * 0.3) {
                                exposeItem(position, sourceLocation)
                            }
                        }
                    }
                    if (position == lastPosition) {
                        return
                    }
                    position++
                }
            }
        }
    }

    fun startExposureTracking(sourceLocation: String) {
        // The listener is built only once, with the sourceLocation of the first call. Later calls
        // just set initData to true again, and their sourceLocation goes unused. The listener is
        // enabled only when PageRegistry treats the "home" page type as the home page.
        if (exposureListener == null) {
            val enabled = PageRegistry.isHomePage(pageType)
            exposureListener = RvItemExposureListener(
                mSpecialTopicsList,
                enabled,
                SpecialTopicsExposureListener(this, sourceLocation)
            )
        }
        exposureListener?.initData = true
    }

    fun updateThread(thread: HeadlinesModel.Data.Thread?) {
        if (thread != null) {
            val topicsAdapter = adapter
            // Matches by post id only. notifyItemChanged with the thread as payload lets the
            // adapter rebind just that item. A null thread or an id not in the list changes
            // nothing.
            val index = topicsAdapter.dataList.indexOfFirst { it.aid == thread.aid }
            if (index >= 0) {
                topicsAdapter.notifyItemChanged(index, thread)
            }
        }
    }

    fun exposeItem(position: Int, sourceLocation: String) {
        val data = adapter.data
        // Positions beyond the end of the adapter's data are ignored.
        if (position < data.size) {
            if (!exposedPositions.contains(position)) {
                val thread = data[position]
                val aid = thread.aid
                var index = thread.index
                // An event is sent only for a positive post id with a known page config. The
                // position is still recorded as exposed below either way, so a skipped item is not
                // retried.
                if (aid > 0L) {
                    val pageConfig = PageConfig(pageType, sourceLocation)
                    if (TrackEvents.hasPageConfig(pageConfig)) {
                        // The stored index is zero-based, so the reported sequence is one-based:
                        // the third item (index 2) goes out as 3.
                        index++
                        pageConfig.openPage = "post"
                        val params = EventParams(25)
                        params.put(pageConfig.currentPage, "page_type")
                        params.put(pageConfig.sourceLocation, "source_location")
                        params.put(pageConfig.openPage, "open_page")
                        params.put("theme", "module_name")
                        params.put("", "button_name")
                        AnalyticsTracker.addTipParams(params, "1222.1.17.1.35460", index.toString())
                        params.put(index, "sequence")
                        params.put(aid, "post_id")
                        AnalyticsTracker.trackEvent("expose", params.build())
                    }
                }
                exposedPositions.add(position)
            }
        }
    }

    fun removeThread(thread: HeadlinesModel.Data.Thread?) {
        if (thread != null) {
            val topicsAdapter = adapter
            val threads = topicsAdapter.dataList
            // Both post id and title must match. After removeAt, the two items before the removed
            // slot are rebound. Removing index 4 refreshes positions 2 and 3, removing index 1
            // refreshes only position 0 with a false payload, and removing index 0 rebinds
            // nothing.
            val index = threads.indexOfFirst { it.aid == thread.aid && it.title == thread.title }
            if (index >= 0) {
                topicsAdapter.removeAt(index)
                if (index >= 2) {
                    topicsAdapter.notifyItemRangeChanged(index - 2, 2)
                } else if (index >= 1) {
                    topicsAdapter.notifyItemChanged(0, false)
                }
                // Renumbers each thread so its index equals its new position, keeping the sequence
                // sent by exposeItem in step with the list.
                threads.forEachIndexed { i, item -> item.index = i }
            }
            val size = adapter.data.size
            // The indicator needs at least 3 items. The title and host are hidden only when the
            // list becomes empty, so a single remaining item stays shown.
            indicator.visibility = if (size >= 3) 0 else 8
            if (size == 0) {
                tvTitle.visibility = View.GONE
                scrollHost.visibility = View.GONE
            }
        }
    }

    fun setSpecialTopicsData(list: HeadlinesSpecialTopicModel.ThreadList?) {
        val size = list?.detailList?.size ?: 0
        // Fewer than 2 topics hides the title and list entirely. Exactly 2 shows them without the
        // indicator, and 3 or more shows the indicator too.
        val hasTopics = size >= 2
        tvTitle.visibility = if (hasTopics) 0 else 8
        scrollHost.visibility = if (hasTopics) 0 else 8
        indicator.visibility = if (size >= 3) 0 else 8
        val topicsAdapter = adapter
        val threads = list?.detailList?.toMutableList()
        val dataList = topicsAdapter.dataList
        dataList.clear()
        if (threads != null && !threads.isEmpty()) {
            // index is set on each thread before it is added, so numbering starts at 0 and matches
            // the adapter order that exposeItem relies on.
            threads.forEachIndexed { i, thread ->
                thread.index = i
                dataList.add(thread)
            }
        }
        topicsAdapter.notifyDataSetChanged()
        // A null list also leaves the adapter empty and sets an empty title.
        tvTitle.text = list?.title ?: ""
    }
}
