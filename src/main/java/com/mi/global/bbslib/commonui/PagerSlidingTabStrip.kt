/*
 * Shows one tab per ViewPager page and keeps the tabs in step with the pager. setViewPager
 * registers a page listener and builds the tabs through notifyDataSetChanged. While a swipe runs,
 * onPageScrolled records the position and offset, scrolls the strip, blends the two neighbouring
 * tabs' text colours and invalidates; onDraw then places the indicator from that shared state.
 * updateTabStyles reapplies every style field to all tabs, so each setter that changes a tab's
 * look calls it, while values used only in drawing just invalidate. Every page event goes on to
 * the optional delegate listener after the strip's own work.
 */
package com.mi.global.bbslib.commonui

import android.content.Context
import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.mi.global.bbslib.commonui.utils.FontCache

/**
 * A scrollable row of tabs, one per page title of a ViewPager, with an indicator line under the
 * current tab that follows the paging, an underline across the strip and dividers between the
 * tabs. A tab click selects its page; the selected tab takes the selected text color and font.
 * Styled through the psts* attributes or the setters.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The scroll view's only child; it holds the tabs in page order, so a child's index equals its
     * page index.
     */
    @JvmField val tabsContainer = LinearLayout(context)
    @JvmField var pager: ViewPager? = null
    @JvmField var delegatePageListener: ViewPager.OnPageChangeListener? = null
    @JvmField var tabCount = 0
    /**
     * Page and fraction from the last onPageScrolled, or the pager's item after a rebuild; onDraw
     * places the indicator from these two.
     */
    @JvmField var currentPosition = 0
    @JvmField var currentPositionOffset = 0f
    /**
     * The tab styled as selected; during a swipe it changes when the rounded scrolled position
     * changes, that is, past the half way point.
     */
    @JvmField var selectedPosition = 0
    /** 0 at rest, up to 1 half way between two tabs: the indicator stretches while paging. */
    @JvmField var indicatorStretch = 0f
    @JvmField val argbEvaluator = ArgbEvaluator()
    /**
     * Last value passed to scrollTo, so repeated scroll events with an unchanged target start no
     * new scroll.
     */
    private var lastScrollX = 0

    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var indicatorColor = 0xFF666666.toInt()
    private var underlineColor = 0x1A000000
    private var dividerColor = 0x1A000000
    private var shouldExpand = false
    private var textAllCaps = true
    /**
     * How far left of a tab the strip stops when scrolling to it, so earlier tabs stay partly in
     * view.
     */
    private var scrollOffset = dp(52f)
    private var indicatorHeight = dp(8f)
    /**
     * At 0 the indicator spans the whole tab; a positive value centres a line of this many pixels
     * under the tab instead.
     */
    private var indicatorWidth = 0
    private var underlineHeight = dp(2f)
    private var dividerPadding = dp(12f)
    private var tabPadding = dp(24f)
    private var dividerWidth = dp(1f)
    private var tabTextSize = sp(12f)
    @JvmField var tabTextColor = 0xFF666666.toInt()
    @JvmField var selectedTabTextColor = 0xFF666666.toInt()
    private var tabBackgroundResId = 0
    private var normalTypeface: Typeface? = null
    private var selectedTypeface: Typeface? = null

    init {
        // Lets the tab container stretch to the strip's width, which the weighted tabs of
        // shouldExpand need to share it.
        isFillViewport = true
        // A ViewGroup skips onDraw by default, and the indicator, underline and dividers are all
        // drawn there.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        tabsContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(tabsContainer)

        // Each attribute falls back to its field's default above; text size, text colours and
        // divider width have no attribute here and keep their defaults until a setter runs.
        val a = context.obtainStyledAttributes(attrs, StyleableResources.PagerSlidingTabStrip, defStyleAttr, 0)
        indicatorColor = a.getColor(StyleableResources.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor)
        underlineColor = a.getColor(StyleableResources.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor)
        dividerColor = a.getColor(StyleableResources.PagerSlidingTabStrip_pstsDividerColor, dividerColor)
        indicatorHeight = a.getDimensionPixelSize(StyleableResources.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight)
        indicatorWidth = a.getDimensionPixelSize(StyleableResources.PagerSlidingTabStrip_pstsIndicatorWidth, indicatorWidth)
        underlineHeight = a.getDimensionPixelSize(StyleableResources.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight)
        dividerPadding = a.getDimensionPixelSize(StyleableResources.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding)
        tabPadding = a.getDimensionPixelSize(StyleableResources.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPadding)
        tabBackgroundResId = a.getResourceId(StyleableResources.PagerSlidingTabStrip_pstsTabBackground, tabBackgroundResId)
        shouldExpand = a.getBoolean(StyleableResources.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand)
        scrollOffset = a.getDimensionPixelSize(StyleableResources.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset)
        textAllCaps = a.getBoolean(StyleableResources.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps)
        a.recycle()
        // The divider width is applied once here; the divider colour is set on every draw.
        dividerPaint.strokeWidth = dividerWidth.toFloat()
    }

    /**
     * Converts dp to pixels for this display, truncating the fraction; e.g. 52dp at density 3
     * gives 156.
     */
    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()

    fun setViewPager(pager: ViewPager) {
        // Throws IllegalArgumentException when the pager has no adapter, since the tabs are built
        // from its page titles.
        requireNotNull(pager.adapter) { "ViewPager does not have adapter instance." }
        this.pager = pager
        val strip = this
        // Each call adds another listener to the pager; none is removed here.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPosition = position
                currentPositionOffset = positionOffset
                // Scrolls by the offset's share of the current tab's width, so the strip follows
                // the swipe.
                scrollToChild(strip, position, (tabsContainer.getChildAt(position).width * positionOffset).toInt())
                // Interpolates between the current and next tab; e.g. position 2 with offset 0.3 gives 2.3.
                val scrolledPosition = (currentPosition + 1) * currentPositionOffset + (1f - currentPositionOffset) * currentPosition
                // This equals currentPositionOffset, the fraction of the way to the next tab; at
                // 0.25 the current tab's colour is a quarter of the way from the selected to the
                // normal colour, and the next tab's a quarter from normal to selected.
                val abs = Math.abs(scrolledPosition - currentPosition)
                (tabsContainer.getChildAt(currentPosition) as CommonTextView)
                    .setTextColor(argbEvaluator.evaluate(abs, selectedTabTextColor, tabTextColor) as Int)
                // The last tab has no right neighbour to blend.
                if (currentPosition < tabCount - 1) {
                    (tabsContainer.getChildAt(currentPosition + 1) as CommonTextView)
                        .setTextColor(argbEvaluator.evaluate(abs, tabTextColor, selectedTabTextColor) as Int)
                }
                // Triangle curve that peaks halfway through a swipe.
                indicatorStretch = if (abs < 0.5f) abs * 2f else (1f - abs) * 2f
                // Redraws the indicator at the new fraction.
                invalidate()
                delegatePageListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Rounds the interpolated position, e.g. 2.3 to 2 and 2.6 to 3, so the selected
                // style moves to the tab whose page fills most of the screen.
                val round = Math.round(scrolledPosition)
                if (round != selectedPosition) {
                    selectedPosition = round
                    updateTabStyles()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Once the pager settles, snaps the strip to the current tab with no offset.
                    scrollToChild(strip, pager.currentItem, 0)
                }
                delegatePageListener?.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                // Restyles with the plain colours, replacing the blended ones set during the
                // swipe.
                selectedPosition = position
                updateTabStyles()
                delegatePageListener?.onPageSelected(position)
            }
        })
        notifyDataSetChanged()
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        // Only one delegate is kept; a later call replaces it and null stops the forwarding.
        delegatePageListener = listener
    }

    /** Rebuilds the tabs from the adapter's page titles. */
    fun notifyDataSetChanged() {
        // Without a pager or adapter nothing is rebuilt and the old tabs stay.
        val adapter = pager?.adapter ?: return
        tabsContainer.removeAllViews()
        tabCount = adapter.count
        for (i in 0 until tabCount) {
            val tab = CommonTextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            tab.setSingleLine()
            tab.isFocusable = true
            // Reads the pager at click time, so a click selects page i of whichever pager is set
            // then.
            tab.setOnClickListener { pager?.currentItem = i }
            // With shouldExpand each tab gets zero width and weight 1, sharing the strip's width
            // equally; otherwise a tab takes its text's width and the strip scrolls when the tabs
            // overflow.
            val params = if (shouldExpand) {
                LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
            } else {
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            tabsContainer.addView(tab, i, params)
        }
        // Starts from the pager's current item so the first style and draw match the shown page.
        currentPosition = pager?.currentItem ?: 0
        selectedPosition = currentPosition
        updateTabStyles()
        // Posted because the tabs' left edges are known only after layout.
        post { scrollToChild(this, currentPosition, 0) }
    }

    /**
     * Applies every style field to every tab; the background is set only for a non-zero resource
     * id and the typeface only once setFontType has given one, so otherwise tabs keep their own.
     */
    fun updateTabStyles() {
        for (i in 0 until tabCount) {
            val tab = tabsContainer.getChildAt(i) as CommonTextView
            if (tabBackgroundResId != 0) tab.setBackgroundResource(tabBackgroundResId)
            tab.setPadding(tabPadding, 0, tabPadding, 0)
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
            tab.isAllCaps = textAllCaps
            val selected = i == selectedPosition
            tab.setTextColor(if (selected) selectedTabTextColor else tabTextColor)
            val typeface = if (selected) selectedTypeface else normalTypeface
            if (typeface != null) tab.typeface = typeface
            tab.isSelected = selected
        }
    }

    /** Keeps the current tab position over a state save (the scroll view's own state first). */
    override fun onSaveInstanceState(): Parcelable {
        // The scroll view's state goes in first, wrapped, so it can be handed back to the
        // superclass on restore.
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.currentPosition = currentPosition
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Only the position comes back; selectedPosition and the tab styles follow from the next
        // rebuild or page event.
        currentPosition = state.currentPosition
        requestLayout()
    }

    /** The strip's saved state: the current tab position after the super state (SavedStateCreator reads it back in that order). */
    class SavedState : View.BaseSavedState {
        @JvmField var currentPosition = 0

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentPosition)
        }

        companion object {
            // Kotlin reads the Java creator's type argument as the scroll view's own SavedState, hence the cast.
            @JvmField
            val CREATOR: Parcelable.Creator<*> = SavedStateCreator() as Parcelable.Creator<*>
        }
    }

    companion object {
        /** Scrolls the strip so the tab at position (plus offset pixels) is in view. */
        @JvmStatic
        fun scrollToChild(strip: PagerSlidingTabStrip, position: Int, offset: Int) {
            // No tabs yet means nothing to scroll to; a position past the tabs returns at the next
            // line.
            if (strip.tabCount == 0) return
            val child = strip.tabsContainer.getChildAt(position) ?: return
            var newScrollX = child.left + offset
            // Every target but the first tab at rest is shifted back by scrollOffset; e.g. a tab
            // at left 300 with offset 40 and scrollOffset 156 gives scrollX 184, while tab 0 with
            // offset 0 scrolls to its own left edge.
            if (position > 0 || offset > 0) newScrollX -= strip.scrollOffset
            if (newScrollX != strip.lastScrollX) {
                strip.lastScrollX = newScrollX
                strip.scrollTo(newScrollX, 0)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skipped in the layout editor and before any tabs exist.
        if (isInEditMode || tabCount == 0) return
        val height = height
        // Tab bounds come from the last layout; the null return covers a position past the current
        // tabs.
        val currentTab = tabsContainer.getChildAt(currentPosition) ?: return
        var lineLeft = currentTab.left.toFloat()
        var lineRight = currentTab.right.toFloat()
        // Blends toward the next tab's bounds by the swipe fraction; e.g. current 0..200, next
        // 200..360, offset 0.25 gives 50..240.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            val nextTab = tabsContainer.getChildAt(currentPosition + 1)
            lineLeft = currentPositionOffset * nextTab.left + (1f - currentPositionOffset) * lineLeft
            lineRight = currentPositionOffset * nextTab.right + (1f - currentPositionOffset) * lineRight
        }
        // A fixed width is stretched by indicatorStretch, e.g. width 40 at stretch 0.5 gives 60
        // pixels, centred on the blended span.
        if (indicatorWidth > 0) {
            val center = (lineLeft + lineRight) / 2f
            val half = indicatorWidth * (1f + indicatorStretch) / 2f
            lineLeft = center - half
            lineRight = center + half
        }
        rectPaint.color = indicatorColor
        // The indicator sits on the strip's bottom edge, indicatorHeight tall.
        canvas.drawRect(lineLeft, (height - indicatorHeight).toFloat(), lineRight, height.toFloat(), rectPaint)
        rectPaint.color = underlineColor
        // The underline spans the whole tab container, not just the visible part, since the canvas
        // scrolls with the view.
        canvas.drawRect(0f, (height - underlineHeight).toFloat(), tabsContainer.width.toFloat(), height.toFloat(), rectPaint)
        dividerPaint.color = dividerColor
        // A divider at the right edge of every tab except the last, inset by dividerPadding at top
        // and bottom.
        for (i in 0 until tabCount - 1) {
            val tab = tabsContainer.getChildAt(i)
            canvas.drawLine(tab.right.toFloat(), dividerPadding.toFloat(), tab.right.toFloat(), (height - dividerPadding).toFloat(), dividerPaint)
        }
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        // Values read only in onDraw need a redraw, not a restyle.
        invalidate()
    }

    fun setIndicatorHeight(heightPx: Int) {
        indicatorHeight = heightPx
        invalidate()
    }

    fun setUnderlineHeight(heightPx: Int) {
        underlineHeight = heightPx
        invalidate()
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
        invalidate()
    }

    fun setShouldExpand(shouldExpand: Boolean) {
        this.shouldExpand = shouldExpand
        // Layout params are set only when the tabs are built, so the tabs are rebuilt.
        notifyDataSetChanged()
    }

    fun setAllCaps(textAllCaps: Boolean) {
        this.textAllCaps = textAllCaps
        updateTabStyles()
    }

    /** The tab text size in pixels. */
    fun setTextSize(textSizePx: Int) {
        // Stored as pixels and applied with COMPLEX_UNIT_PX, so no sp scaling is added.
        tabTextSize = textSizePx
        updateTabStyles()
    }

    fun setTextColor(color: Int) {
        tabTextColor = color
        updateTabStyles()
    }

    /**
     * Resolves the colour resource through the context before storing it.
     */
    fun setTextColorResource(resId: Int) = setTextColor(ContextCompat.getColor(context, resId))

    fun setSelectedTextColor(color: Int) {
        selectedTabTextColor = color
        updateTabStyles()
    }

    fun setSelectedTextColorResource(resId: Int) = setSelectedTextColor(ContextCompat.getColor(context, resId))

    fun setTabPaddingLeftRight(paddingPx: Int) {
        tabPadding = paddingPx
        updateTabStyles()
    }

    /** The fonts of the normal and the selected tabs, by their asset file names (FontCache). */
    fun setFontType(normalFontFile: String, selectedFontFile: String) {
        // A name with no cache entry falls back to the default font for normal tabs and the
        // default bold font for the selected one.
        normalTypeface = FontCache.typefaceCache[normalFontFile] ?: Typeface.DEFAULT
        selectedTypeface = FontCache.typefaceCache[selectedFontFile] ?: Typeface.DEFAULT_BOLD
        updateTabStyles()
    }
}
