/*
 * Shows a recommendation card for a horizontal list: a pager of thread records that advances by
 * itself every 3 seconds, plus a download button bound to a link. setData fills the adapter, wires
 * the button and starts the auto-advance loop. run animates one step and reposts itself on the
 * pager, so the loop keeps going until its callbacks are removed. The width is 70% of the display
 * width, computed once through chained lazies, since the card width reads the screen width.
 * Tapping the card opens a routed page.
 */
package com.mi.global.bbslib.postdetail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import app.res3.LayoutIds
import app.res3.ViewIds
import router.RouteNavigator
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class DiscoverMIUICard : ConstraintLayout, Runnable {

    /**
     * Returned by getCurrentPage; setData passes the same string to LinkManager.openLink.
     */
    private val pageKey: String = "home_miui"

    /**
     * These lazy holders must stay declared above init, because property initializers run in
     * source order and init reads cardWidth, marginEnd14, adapter and the pager.
     */
    private val screenWidthLazy = lazy { displayWidth(this) }
    private val cardWidthLazy = lazy { calcCardWidth(this) }
    private val marginEndLazy = lazy { DpLazyHolder.getDp14() }
    private val adapterLazy = lazy {
        DiscoverCardAdapter(this)
    }

    private val miuiCardViewPagerLazy = lazy { findViewById<ViewPager2>(ViewIds.miuiCardViewPager) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(context, LayoutIds.pd_discover_miui_card_view, this)
        // The params are set for use as a RecyclerView item, and the MATCH_PARENT width is
        // replaced by 70% of the display width, e.g. 1080 px gives 756 px.
        layoutParams = RecyclerView.LayoutParams(
            /*width*/ViewGroup.LayoutParams.MATCH_PARENT,
            /*height*/ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            width = cardWidth
            marginEnd = marginEnd14
        }
        setOnClickListener { openMiuiPage(this) }
        miuiCardViewPager.adapter = adapter
        miuiCardViewPager.isNestedScrollingEnabled = true
    }

    /**
     * Scrolls the pager to the next card and schedules the following scroll.
     */
    override fun run() {
        // Wraps to 0 after the last index: with 5 items and currentItem 4, nextItem is 0, so the
        // animation below spans 4 pager heights backwards. itemCount must be non-zero, and setData
        // posts this only when it exceeds 1.
        val nextItem = (miuiCardViewPager.currentItem + 1) % adapter.itemCount
        val valueAnimator = ValueAnimator.ofInt(
            0,
            miuiCardViewPager.height * (nextItem - miuiCardViewPager.currentItem)
        )
        // Each update drags by the difference from the previous animated value, so the drags add
        // up to the full distance while following the interpolator.
        var lastY = 0
        valueAnimator.addUpdateListener {
            val y: Int = it.animatedValue as Int
            miuiCardViewPager.fakeDragBy((lastY - y).toFloat())
            lastY = y
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Snaps the pager to nextItem once the drag animation ends, whatever offset the
                // drags left.
                miuiCardViewPager.currentItem = nextItem
            }
        })
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.duration = 300
        valueAnimator.start()
        // Reposts itself, so each run schedules the next one 3 seconds later, well after the 300
        // ms animation has finished.
        miuiCardViewPager.postDelayed(this, 3000)
    }

    private val miuiCardViewPager: ViewPager2
        get() = miuiCardViewPagerLazy.value as ViewPager2

    private val adapter: DiscoverCardAdapter
        get() = adapterLazy.value as DiscoverCardAdapter

    private val screenWidth: Int
        get() = (screenWidthLazy.value as Int)

    private val cardWidth: Int
        get() = (cardWidthLazy.value as Int)

    private val marginEnd14: Int
        get() = (marginEndLazy.value as Int)

    fun setData(model: MIUIRecommendThreadsModel?) {
        val dataList = model?.data?.records
        val romLink = model?.data?.rom_link
        // Without a link the button gets no listener here, and a listener from an earlier call
        // stays in place.
        if (!romLink.isNullOrEmpty()) {
            AccessibilityUtils.setButtonRole(romDownloadBtn)
            romDownloadBtn.setOnClickListener {
                LinkManager.openLink(context, romLink, "home_miui", false)
            }
        }

        // Null or empty records leave the adapter's previous content and any running loop
        // untouched.
        if (dataList.isNullOrEmpty()) return
        val adapter = adapter
        if (dataList.isNotEmpty()) {
            adapter.records.apply {
                clear()
                // Pad with the last and first items so the pager can loop.
                if (dataList.size > 1) {
                    add(dataList.last())
                    addAll(dataList)
                    add(dataList.first())
                } else {
                    addAll(dataList)
                }
            }
            adapter.notifyDataSetChanged()
        }
        if (adapter.itemCount > 1) {
            // Clears any pending step first, so repeated setData calls keep a single 3-second loop
            // instead of stacking them.
            miuiCardViewPager.removeCallbacks(this)
            // auto animation.
            miuiCardViewPager.postDelayed(this, 3000)
        }
    }

    private val romDownloadBtn: CommonTextView
        get() = romDownloadBtnLazy.value as CommonTextView

    private val romDownloadBtnLazy = lazy {
        findViewById<CommonTextView>(ViewIds.romDownloadBtn)
    }

    fun getCurrentPage(): String {
        return pageKey
    }

    companion object {

        /** A click on the card: opens the MIUI page (openMiuiPage). */
        fun inflateMIUICard(thisRef: DiscoverMIUICard) = openMiuiPage(thisRef)

        fun calcCardWidth(thisRef: DiscoverMIUICard): Int {
            val screenWidth = thisRef.screenWidth
            return (0.7f * screenWidth).toInt()
        }

        fun displayWidth(thisRef: DiscoverMIUICard): Int {
            return getDisplayMetrics2(thisRef.context).widthPixels
        }

        /**
         * Navigates only when the view's context is a CommonBaseActivity; in any other context the
         * click does nothing.
         */
        fun openMiuiPage(thisRef: DiscoverMIUICard) {
            val context = thisRef.context
            if (context is CommonBaseActivity) {
                RouteNavigator.getInstance()
                RouteNavigator.build("/discover/miuiPage").navigation()
            }
        }
    }
}
