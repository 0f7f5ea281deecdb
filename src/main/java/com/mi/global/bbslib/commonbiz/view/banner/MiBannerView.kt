/*
 * Shows banners in a ViewPager that AutoScroller advances, with a BannerIndicator underneath.
 * setBannerData builds a looping page list that adds a copy of the last banner at the front and a
 * copy of the first at the end. That matches the indicator's rule of page count minus two dots,
 * and it opens on page 1. The lifecycle callbacks start the scroller on resume, stop it on pause
 * and let it go on destroy.
 */
package com.mi.global.bbslib.commonbiz.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonbiz.model.Banner
import com.mi.global.bbslib.commonui.MultiPageChangeListener
import banner.AutoScroller
import banner.BannerPagerAdapter

/**
 * Banner viewpager (auto slider)
 */
class MiBannerView : ConstraintLayout, LifecycleObserver {

    companion object {
        const val INITIAL_INDEX = 0

        // the pager adapter, as the page change listener (MultiPageChangeListener kind 4) reads it
        @JvmStatic
        @JvmName("getBannerAdapterFor")
        internal fun getBannerAdapterFor(view: MiBannerView) = view.bannerAdapter
    }

    private val tinyTimer by lazy { AutoScroller() }
    /**
     * Holds the BannerItem pages in its views list, which setBannerData rebuilds.
     */
    private val bannerAdapter by lazy { BannerPagerAdapter(context) }
    val bannerIndicator by lazy { findViewById<BannerIndicator>(R.id.me_banner_indicator) }
    val bannerViewPager by lazy { findViewById<ViewPager>(R.id.me_banner_view_pager) }
    @JvmField var position = INITIAL_INDEX

    /**
     * The last list given to setBannerData, used to skip rebuilding when the same data comes
     * again.
     */
    var lastData: List<Banner>? = null

    /**
     * Inflation must come before the first use of bannerViewPager, because its lazy lookup keeps
     * whatever findViewById returns on that first call.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, LayoutIds.banner_view, this)
        bannerViewPager.adapter = bannerAdapter
        tinyTimer.attach(bannerViewPager)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, LayoutIds.banner_view, this)
        bannerViewPager.adapter = bannerAdapter
        tinyTimer.attach(bannerViewPager)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, LayoutIds.banner_view, this)
        bannerViewPager.adapter = bannerAdapter
        tinyTimer.attach(bannerViewPager)
    }

    /**
     * Stops scrolling and clears the timer's pager reference, so the timer no longer points at
     * this view's pager.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseLoopTimer() {
        stopLoop()
        tinyTimer.stop()
        tinyTimer.pagerRef = null
    }

    fun setBannerData(banners: List<Banner>?) {
        // Kotlin == compares lists by content, so an equal list is skipped, and so is null when
        // the stored value is also null.
        if (lastData == banners) return
        lastData = banners
        banners?.let {
            // An empty list leaves the existing pages in place but still runs the notify,
            // indicator and page steps below.
            if (it.isNotEmpty()) {
                bannerAdapter.run {
                    views.clear()

                    // For banners A, B, C the pages become C, A, B, C, A; the indicator gets 5 - 2
                    // = 3 dots, and page 1 shows A.
                    it.lastOrNull()?.let { lastBanner ->
                        views.add(BannerItem(context, lastBanner))
                    }
                    it.forEach { banner ->
                        views.add(BannerItem(context, banner))
                    }
                    it.firstOrNull()?.let { firstBanner ->
                        views.add(BannerItem(context, firstBanner))
                    }
                }
            }

            bannerAdapter.notifyDataSetChanged()
            bannerIndicator.setViewPager(bannerViewPager)
            // Kind 4 of MultiPageChangeListener gets this view and reaches the adapter through
            // getBannerAdapterFor.
            bannerViewPager.addOnPageChangeListener(MultiPageChangeListener(this, 4))
            bannerViewPager.currentItem = 1
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startLoop() {
        // The check keeps a second resume from restarting a scroller that is already running.
        if (!tinyTimer.isAutoScrolling) {
            tinyTimer.start()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopLoop() {
        if (tinyTimer.isAutoScrolling) {
            tinyTimer.stop()
        }
    }

}
