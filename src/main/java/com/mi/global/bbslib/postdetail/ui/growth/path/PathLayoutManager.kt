package com.mi.global.bbslib.postdetail.ui.growth.path

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.PathSampler

/**
 * Lays the list's items along a path (the growth plan's level path), itemOffset px apart, and
 * scrolls them along it sideways. The path comes sampled in pointData (a point every `precision`
 * px). Items are scaled and faded by where they stand on the path, after scaleRatios and
 * alphaRatios: (value, position) pairs, position 0 the path's start and 1 its end, values in
 * between interpolated. Without flingEnabled a fling is dropped. scrollMode 2 loops the items round; otherwise the scroll stops when the
 * first or last item is at the middle of the path. With autoSelect the item nearest the middle is
 * moved to it when a scroll ends, in animationDuration ms.
 */
class PathLayoutManager : RecyclerView.LayoutManager() {

    var precision = 0.5f
    var animationDuration = 250L
    var cacheCount = 0
    var itemOffset = 0
    var flingEnabled = true
    var pointData: PathSampler? = null
    var visibleItemCount = 0
    /** The item animator the list runs with this manager (set on the list when attached). */
    var stateCache: RecyclerView.ItemAnimator? = null
    var autoSelect = false
    var scrollMode = 0
    var scaleRatios: FloatArray? = null
    var alphaRatios: FloatArray? = null

    /** Scroll offset in px along the path: item i stands at i * itemOffset - offset. */
    private var offset = Float.NaN
    private var animator: ValueAnimator? = null
    private var recyclerView: RecyclerView? = null

    companion object {
        const val SCROLL_MODE_LOOP = 2

        /** Adds a (value, position) pair at the start or the end of a ratio array. */
        @JvmStatic
        fun insertRatio(atStart: Boolean, ratios: FloatArray, value: Float, position: Float): FloatArray {
            val result = FloatArray(ratios.size + 2)
            if (atStart) {
                result[0] = value
                result[1] = position
                System.arraycopy(ratios, 0, result, 2, ratios.size)
            } else {
                System.arraycopy(ratios, 0, result, 0, ratios.size)
                result[ratios.size] = value
                result[ratios.size + 1] = position
            }
            return result
        }

        /** The value at position (0..1) of a (value, position) ratio array, linear in between. */
        private fun ratioAt(ratios: FloatArray?, position: Float): Float {
            if (ratios == null || ratios.size < 2) return 1f
            if (position <= ratios[1]) return ratios[0]
            var i = 3
            while (i < ratios.size) {
                if (position <= ratios[i]) {
                    val span = ratios[i] - ratios[i - 2]
                    val t = if (span == 0f) 1f else (position - ratios[i - 2]) / span
                    return ratios[i - 3] + (ratios[i - 1] - ratios[i - 3]) * t
                }
                i += 2
            }
            return ratios[ratios.size - 2]
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view.setItemViewCacheSize(cacheCount)
        stateCache?.let { view.itemAnimator = it }
        if (!flingEnabled && view.onFlingListener == null) {
            // A fling is taken and dropped, so the list only moves as far as it is dragged.
            view.onFlingListener = object : RecyclerView.OnFlingListener() {
                override fun onFling(velocityX: Int, velocityY: Int): Boolean = true
            }
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        animator?.cancel()
        recyclerView = null
    }

    /** Lays the items out again at the current scroll offset. */
    fun updateLayout(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager === this) recyclerView.requestLayout()
    }

    private fun pathLength(): Float = (pointData?.pointCount ?: 0) * precision

    private fun middleOffset(position: Int): Float = position * itemOffset - pathLength() / 2

    private fun clampOffset(value: Float): Float {
        if (scrollMode == SCROLL_MODE_LOOP || itemCount == 0) return value
        return value.coerceIn(middleOffset(0), middleOffset(itemCount - 1))
    }

    override fun canScrollHorizontally(): Boolean = pointData != null && itemOffset > 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val data = pointData
        if (data == null || itemOffset <= 0 || itemCount == 0 || data.pointCount == 0) {
            removeAndRecycleScrapInt(recycler)
            return
        }
        if (offset.isNaN()) offset = middleOffset(0)
        offset = clampOffset(offset)
        val length = pathLength()
        val loop = itemCount * itemOffset.toFloat()
        for (position in 0 until itemCount) {
            var distance = position * itemOffset - offset
            if (scrollMode == SCROLL_MODE_LOOP) {
                distance = ((distance % loop) + loop) % loop
            }
            if (distance < 0 || distance >= length) continue
            val fraction = distance / length
            val point = data.sampleAt(fraction) ?: continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            val left = (point.x - width / 2f).toInt()
            val top = (point.y - height / 2f).toInt()
            layoutDecorated(view, left, top, left + width, top + height)
            val scale = ratioAt(scaleRatios, fraction)
            view.scaleX = scale
            view.scaleY = scale
            view.alpha = ratioAt(alphaRatios, fraction)
        }
        removeAndRecycleScrapInt(recycler)
    }

    private fun removeAndRecycleScrapInt(recycler: RecyclerView.Recycler) {
        for (view in ArrayList(recycler.scrapList).map { it.itemView }) {
            removeAndRecycleView(view, recycler)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (pointData == null || itemCount == 0) return 0
        if (offset.isNaN()) offset = middleOffset(0)
        val old = offset
        offset = clampOffset(offset + dx)
        onLayoutChildren(recycler, state)
        return (offset - old).toInt()
    }

    override fun scrollToPosition(position: Int) {
        if (position < 0 || position >= itemCount) return
        animator?.cancel()
        offset = clampOffset(middleOffset(position))
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (position < 0 || position >= itemCount) return
        animateTo(recyclerView, middleOffset(position))
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val list = recyclerView ?: return
        if (state == RecyclerView.SCROLL_STATE_IDLE && autoSelect && itemCount > 0 && itemOffset > 0
            && animator?.isRunning != true && !offset.isNaN()
        ) {
            // The item whose place is nearest the middle of the path is moved onto it.
            val nearest = Math.round((offset + pathLength() / 2) / itemOffset)
            val target = if (scrollMode == SCROLL_MODE_LOOP) nearest else nearest.coerceIn(0, itemCount - 1)
            animateTo(list, target * itemOffset - pathLength() / 2)
        }
    }

    private fun animateTo(list: RecyclerView, target: Float) {
        animator?.cancel()
        if (offset.isNaN()) offset = middleOffset(0)
        val end = clampOffset(target)
        if (end == offset) return
        animator = ValueAnimator.ofFloat(offset, end).apply {
            duration = animationDuration
            addUpdateListener {
                offset = it.animatedValue as Float
                updateLayout(list)
            }
            start()
        }
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        removeAllViews()
        offset = Float.NaN
    }

    override fun isAutoMeasureEnabled(): Boolean = true
}
