/*
 * Shows a looping headline banner: a ViewPager fed by BannerPagerAdapter, with an extra copy of
 * the last banner in front and of the first at the end, plus a dot indicator and an AutoScroller
 * that advances pages. setBannerData fills the adapter's views and selects page 1, the first real
 * banner. Page-change listeners turn pager positions back into banner indexes for bannerIndex and
 * exposure tracking. The loop runs while the view is attached and accessibility is off, and
 * accessibility callbacks registered on attach stop or restart it.
 */
package com.mi.global.bbslib.headlines.view

import activityutil.ContextUtils
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.headlines.ui.BannerPageChangeListener
import app.headlines.ui.BannerPagerAdapter
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.headlines.R
import banner.AutoScroller
import app.talvozo.ExposeTracker

class HeadlinesBannerView : ConstraintLayout,
    AccessibilityManager.AccessibilityStateChangeListener,
    AccessibilityManager.TouchExplorationStateChangeListener {

    companion object {
        private const val DEFAULT_PAGE = 0

        /**
         * Builds the adapter from the view's context; it is called once, through the lazy
         * bannerAdapter field.
         */
        private var createBannerAdapter = { it: HeadlinesBannerView ->
            BannerPagerAdapter(it.context)
        }

        /**
         * Requires the view to sit in a RecyclerView, since its layoutParams are cast to
         * RecyclerView.LayoutParams. Heights follow the width: at 1000 px wide the view becomes
         * 540 px tall and the pager 467 px.
         */
        internal val resizeBanner: (HeadlinesBannerView) -> Unit = { it: HeadlinesBannerView ->
            val lp = it.layoutParams as RecyclerView.LayoutParams
            lp.width = it.width
            lp.height = (it.width * 0.54f).toInt()
            it.layoutParams = lp

            it.bannerViewPager.layoutParams = it.bannerViewPager.layoutParams.also { lp ->
                lp.height = (it.width * 0.467f).toInt()
            }
        }

        private val createTinyTimer = {
            AutoScroller()
        }

        /** The pager, its adapter and the dots, for the page listener (BannerPageChangeListener). */
        @JvmStatic
        fun getViewPager(view: HeadlinesBannerView): ViewPager = view.bannerViewPager

        @JvmStatic
        fun getBannerAdapter(view: HeadlinesBannerView): BannerPagerAdapter = view.bannerAdapter

        @JvmStatic
        fun getIndicator(view: HeadlinesBannerView): HeadlinesBannerIndicator = view.bannerIndicator

        /**
         * Java-callable entry to the exposure lambda below, for use by the page listeners.
         */
        @JvmStatic
        fun trackBannerExpose(view: HeadlinesBannerView, positionOffset: Float, position: Int) =
            trackBannerExpose.invoke(view, positionOffset, position)

        /**
         * Reports each banner once: is_expose is set before tracking, so later scrolls over the
         * same banner skip it until resetExposure clears the flag. Nothing is sent when the offset
         * is 0, the position is negative or the adapter is empty. Banners without an index are
         * marked but not sent.
         */
        private val trackBannerExpose: (HeadlinesBannerView, Float, Int) -> Unit =
            { it: HeadlinesBannerView, _positionOffset: Float, _position: Int ->
                if (_positionOffset > 0f && _position >= 0 && it.bannerAdapter.views.size > 0) {
                    (it.bannerAdapter.views.get(_position) as HeadlinesBannerItem).item?.let { banner ->
                        if (banner.is_expose == null || banner.is_expose == false) {
                            banner.is_expose = true
                            banner.index?.let { index ->
                                ExposeTracker.trackBannerExpose(
                                    banner.link,
                                    banner.pic_url,
                                    index
                                )
                            }
                        }
                    }
                }
            }
    }

    private val tinyTimer by lazy(createTinyTimer)
    private val bannerAdapter by lazy { createBannerAdapter(this) }
    /**
     * These lazy lookups only work after inflate, which each constructor runs before it first
     * touches these fields.
     */
    private val bannerViewPager by lazy {
        findViewById<ViewPager>(R.id.ns_banner_viewpager)
    }
    private val bannerIndicator by lazy {
        findViewById<HeadlinesBannerIndicator>(R.id.ns_banner_indicator)
    }

    constructor(context: Context) : super(context) {
        // Inflation must come first, because the next line triggers the lazy pager lookup.
        inflate(context, R.layout.hdl_headlines_banner_view, this)
        bannerViewPager.adapter = bannerAdapter
        // Posted so it runs after layout, when the width is measured; run now, it would size
        // everything from a width of 0.
        post {
            resizeBanner(this)
        }
        tinyTimer.attach(bannerViewPager)
        // A drag pauses the loop; the edge copies jump to their real page and the dots follow.
        bannerViewPager.addOnPageChangeListener(BannerPageChangeListener(this, 0))
        bannerViewPager.addOnPageChangeListener(BannerPageChangeListener(this, 1))
        bannerViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Passes the position shifted down by one, and trackBannerExpose reads
                // bannerAdapter.views at that shifted index.
                trackBannerExpose(this@HeadlinesBannerView, positionOffset, position - 1)
            }
        })
        // With accessibility on, the banner is kept from auto-advancing from creation.
        accessibilityEnabled = ContextUtils.isAccessibilityEnabled(context)
        if (accessibilityEnabled) {
            stopLoop()
        }
    }

    /**
     * Same setup as the single-argument constructor, for inflation from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.hdl_headlines_banner_view, this)
        bannerViewPager.adapter = bannerAdapter
        post {
            resizeBanner(this)
        }
        tinyTimer.attach(bannerViewPager)
        // A drag pauses the loop; the edge copies jump to their real page and the dots follow.
        bannerViewPager.addOnPageChangeListener(BannerPageChangeListener(this, 0))
        bannerViewPager.addOnPageChangeListener(BannerPageChangeListener(this, 1))
        bannerViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                trackBannerExpose(this@HeadlinesBannerView, positionOffset, position - 1)
            }
        })
        accessibilityEnabled = ContextUtils.isAccessibilityEnabled(context)
        if (accessibilityEnabled) {
            stopLoop()
        }
    }

    /**
     * Same setup again, with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.hdl_headlines_banner_view, this)
        bannerViewPager.adapter = bannerAdapter
        post {
            resizeBanner(this)
        }
        tinyTimer.attach(bannerViewPager)
        // A drag pauses the loop; the edge copies jump to their real page and the dots follow.
        bannerViewPager.addOnPageChangeListener(BannerPageChangeListener(this, 0))
        bannerViewPager.addOnPageChangeListener(BannerPageChangeListener(this, 1))
        bannerViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                trackBannerExpose(this@HeadlinesBannerView, positionOffset, position - 1)
            }
        })
        accessibilityEnabled = ContextUtils.isAccessibilityEnabled(context)
        if (accessibilityEnabled) {
            stopLoop()
        }
    }

    /**
     * Refreshed on attach and by both accessibility callbacks.
     */
    var accessibilityEnabled = false
    /**
     * Index of the selected real banner, kept in the range 0 to n-1 by the listener in
     * setBannerData.
     */
    @JvmField
    var bannerIndex = 0
    /**
     * Screen-space rectangle of the banner: the top-left comes from getLocationOnScreen and the
     * size from layoutParams, which hold pixel sizes once resizeBanner has run.
     */
    val bannerLocationRect: Rect
        get() {
            val height = layoutParams.height
            val width = layoutParams.width
            val localVisibleRect = Rect()
            val location = IntArray(2)
            getLocationOnScreen(location)
            val x = location[0];
            val y = location[1];
            localVisibleRect.set(x, y, x + width, y + height)
            return localVisibleRect
        }

    /**
     * A null list does nothing. An empty list leaves the views as they were, but still refreshes
     * the adapter, indicator and listener and selects page 1.
     */
    fun setBannerData(_data: List<HeadlinesModel.Data.Banner>?) {
        _data?.apply {
            if (isNotEmpty()) {
                val views = bannerAdapter.views
                views.clear()
                // The last banner is placed in front and the first one at the end so the pager can wrap around
                views.add(HeadlinesBannerItem(context, last(), size - 1))
                // Stamps each banner with its position, which exposure tracking later sends.
                forEachIndexed { index, banner ->
                    banner.index = index
                    views.add(HeadlinesBannerItem(context, banner, index))
                }
                views.add(HeadlinesBannerItem(context, get(0), 0))
            }
            bannerAdapter.notifyDataSetChanged()
            bannerIndicator.setViewPager(bannerViewPager)
            // Maps pager positions back to banner indexes. With 3 banners the adapter holds 5
            // pages: position 0, the copy of the last, gives 2; position 4, the copy of the first,
            // gives 0; position 2 gives 1.
            bannerViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val _index = position - 1
                    bannerIndex = if (_index < 0) {
                        bannerAdapter.count - 3
                    } else if (_index > bannerAdapter.count - 3) {
                        0
                    } else {
                        _index
                    }
                }
            })
            // Page 1 is the first real banner, since page 0 is the leading copy.
            bannerViewPager.setCurrentItem(DEFAULT_PAGE + 1)
        }
    }

    fun startLoop() {
        // The flag guard keeps repeated calls from queuing more than one delayed message.
        if (!tinyTimer.isAutoScrolling) {
            tinyTimer.isAutoScrolling = true
            // Message 16 advances the banner after a 4 second delay
            tinyTimer.handler?.sendEmptyMessageDelayed(16, 4000L)
        }
    }

    /**
     * Does nothing unless the loop is running. With is_page_index_reset set, it jumps back to the
     * first real banner without animation.
     */
    fun stopLoop(is_page_index_reset: Boolean = false) {
        if (tinyTimer.isAutoScrolling) {
            tinyTimer.stop()
            if (is_page_index_reset) {
                bannerViewPager.setCurrentItem(DEFAULT_PAGE + 1, false)
            }
        }
    }

    /**
     * Calls stop even when the loop flag is already off. With the handler cleared, a later
     * startLoop sets the flag but sends no message.
     */
    fun releaseLoopTimer() {
        stopLoop(false)
        tinyTimer.stop()
        tinyTimer.handler = null
    }

    /**
     * The edge pages share banner objects with the real pages, so clearing every view's item makes
     * each banner reportable again on the next scroll.
     */
    fun resetExposure() {
        bannerAdapter.views.forEach {
            (it as HeadlinesBannerItem).item?.apply {
                is_expose = false
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        accessibilityEnabled = ContextUtils.isAccessibilityEnabled(context)
        // views also holds the two edge copies, so any non-empty banner list makes this true.
        if (!accessibilityEnabled && bannerAdapter.views.size > 1) {
            startLoop()
        }
        val mAccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Listeners registered here are removed in onDetachedFromWindow, so the service stops
        // calling back into a detached view.
        mAccessibilityManager.addAccessibilityStateChangeListener(this)
        mAccessibilityManager.addTouchExplorationStateChangeListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop without resetting the page, so the current banner stays selected.
        stopLoop(false)
        val mAccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        mAccessibilityManager.removeAccessibilityStateChangeListener(this)
        mAccessibilityManager.removeTouchExplorationStateChangeListener(this)
    }

    /**
     * Turning accessibility on stops auto-advance and turning it off restarts it; the flag is
     * updated after acting.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        if (enabled) {
            stopLoop()
        } else {
            startLoop()
        }
        accessibilityEnabled = enabled
    }

    /**
     * Touch exploration is handled the same way as the general accessibility state.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        if (enabled) {
            stopLoop()
        } else {
            startLoop()
        }
        accessibilityEnabled = enabled
    }
}
