/*
 * Shows a titled four-column grid of topic records with a "more" link, and reports an analytics
 * exposure event for each grid cell that becomes mostly visible. setTopicData fills the lazily
 * created adapter and toggles the header, the link and the list. trackExposure, which the host
 * calls, walks the visible range of the shared GridLayoutManager and stores each reported position
 * in exposedPositions so that a cell is reported once. All three constructors repeat the same
 * setup: inflate the layout, attach the manager and adapter, hide the header until data arrives,
 * and wire the more link to open the topic page.
 */
package com.mi.global.bbslib.headlines.view

import analytics.EventParams
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.headlines.R
import models.PageConfig
import app.talvozo.TrackEvents
import app.headlines.ui.TopicsAdapter
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class HeadlinesTopicsView : FrameLayout {

    /**
     * These lookups are lazy because the views exist only after the constructor inflates the
     * layout; reading them before inflate would resolve to null.
     */
    private val tvTopics by lazy { findViewById<CommonTextView>(R.id.tv_topics) }
    private val tvMore by lazy { findViewById<CommonTextView>(R.id.tv_more) }
    private val topicsList by lazy { findViewById<RecyclerView>(R.id.topics_list) }

    /**
     * This fixed page name serves both as the navigation source for the more link and as page_type
     * in exposure events.
     */
    val currentPage: String = "home"
    /**
     * The host sets this field; trackExposure reads it for source_location.
     */
    var mSourceLocation: String = ""

    private val adapter by lazy {
        TopicsAdapter(this)
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.hdl_list_topic, this)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        topicsList.layoutManager = layoutManager
        topicsList.adapter = adapter
        // The header stays hidden until setTopicData receives a non-empty list.
        setTopViewVisible(false)
        // Opens the topic page with isFirstPage set to false and sourceLocation set to
        // currentPage.
        tvMore.setOnClickListener {
            val page = currentPage
            HomepageHelpers.buildBooleanPostcard(page, "currentPage", "/post/topic", "isFirstPage", false)
                .withString("sourceLocation", page)
                .navigation()
        }
        AccessibilityUtils.setButtonRole(tvMore)
        CompoundDrawableHelper.setEndDrawable(tvMore, com.mi.global.bbslib.commonui.R.drawable.icon_hl_arrow_right, DpLazyHolder.getDp4())
    }

    /**
     * Runs the same setup as the single-argument constructor; this is the path used when the view
     * is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.hdl_list_topic, this)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        topicsList.layoutManager = layoutManager
        topicsList.adapter = adapter

        setTopViewVisible(false)
        tvMore.setOnClickListener {
            val page = currentPage
            HomepageHelpers.buildBooleanPostcard(page, "currentPage", "/post/topic", "isFirstPage", false)
                .withString("sourceLocation", page)
                .navigation()
        }
        AccessibilityUtils.setButtonRole(tvMore)
        CompoundDrawableHelper.setEndDrawable(tvMore, com.mi.global.bbslib.commonui.R.drawable.icon_hl_arrow_right, DpLazyHolder.getDp4())
    }

    /**
     * Runs the same setup again, with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.hdl_list_topic, this)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        topicsList.layoutManager = layoutManager
        topicsList.adapter = adapter

        setTopViewVisible(false)
        tvMore.setOnClickListener {
            val page = currentPage
            HomepageHelpers.buildBooleanPostcard(page, "currentPage", "/post/topic", "isFirstPage", false)
                .withString("sourceLocation", page)
                .navigation()
        }
        AccessibilityUtils.setButtonRole(tvMore)
        CompoundDrawableHelper.setEndDrawable(tvMore, com.mi.global.bbslib.commonui.R.drawable.icon_hl_arrow_right, DpLazyHolder.getDp4())
    }

    /**
     * With four columns, four topics fill one row, and setTopicData uses the same count to decide
     * whether to show more. The constructors can read this field even though it is declared after
     * them, because the lazy delegate is created during property initialization, before any
     * secondary constructor body runs.
     */
    private val layoutManager by lazy { GridLayoutManager(context, 4) }

    /**
     * Holds adapter positions that were already handled. Entries are only ever added here, so a
     * listed position is skipped on every later trackExposure call.
     */
    val exposedPositions = mutableListOf<Int>()
    /**
     * When this is false, trackExposure returns at once and leaves exposedPositions untouched.
     */
    var exposeEnabled: Boolean = true

    /**
     * 计算并上报当前可见的 item 的曝光埋点
     */
    fun trackExposure(sourceLocation: String) {
        if (!exposeEnabled) return

        val layoutManager = layoutManager

        // Both values are -1 when nothing is laid out, so the loop visits only -1, and the
        // position < 0 check skips it.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        for (position in firstVisible..lastVisible) {
            val child = layoutManager.findViewByPosition(position)
            if (position < 0 || child == null || child.visibility == View.GONE) continue

            val rect = Rect()
            if (child.getGlobalVisibleRect(rect)) {
                val visibleArea = rect.height() * rect.width()
                val totalArea = child.measuredWidth * child.measuredHeight
                // A cell counts as seen when its on-screen rectangle covers at least 30% of its
                // measured area. For example, a 200x100 cell clipped to 200x50 gives 10000 >= 6000
                // and is reported.
                if (visibleArea.toDouble() >= totalArea * 0.3) {
                    // Skips any position in the visible range that lies past the adapter's items.
                    if (position >= adapter.items.size) {
                        continue
                    }
                    if (position !in exposedPositions) {
                        val topic = adapter.items[position] as TopicModel.Data.Record
                        val source = PageConfig(currentPage, mSourceLocation)
                        // When no page config is registered, no event is sent, but the position is
                        // still added below, so it will not be reported later.
                        if (TrackEvents.hasPageConfig(source)) {
                            // The sequence is one-based: the first grid cell reports 1.
                            val sequence = position + 1
                            val params = EventParams(25)
                            params.put(source.currentPage, "page_type")
                            params.put(source.sourceLocation, "source_location")
                            params.put(source.openPage, "open_page")
                            params.put("hottopics", "module_name")
                            params.put("home_topics", "button_name")
                            AnalyticsTracker.addTopicParams(params, topic)
                            AnalyticsTracker.addTipParams(params, "1222.1.16.1.35458", sequence.toString())
                            params.put(sequence, "sequence")
                            AnalyticsTracker.trackEvent("expose", params.build())
                        }
                        exposedPositions.add(position)
                    }
                }
            }
        }
    }


    /**
     * Shows or hides the title and the more link together; setTopicData then overrides the link on
     * its own.
     */
    private fun setTopViewVisible(isVisible: Boolean) {
        tvTopics.isVisible = isVisible
        tvMore.isVisible = isVisible
    }

    /**
     * A null or empty list hides the header and the grid. Otherwise the title shows, and the more
     * link appears only above four topics: three items show the title without the link, five show
     * both. The adapter's list is replaced in place and then fully redrawn.
     */
    fun setTopicData(data: List<TopicModel.Data.Record>?) {
        val isEmpty = data.isNullOrEmpty()
        setTopViewVisible(!isEmpty)
        topicsList.isVisible = !isEmpty

        val showMore = (data?.size ?: 0) > 4
        tvMore.isVisible = showMore

        adapter.items.clear()
        if (!data.isNullOrEmpty()) {
            adapter.items.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }
}
