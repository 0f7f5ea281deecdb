/*
 * Snaps a RecyclerView so that the item nearest a point offset from the list's center by
 * centerOffset settles on that point, with the shift mirrored for right-to-left locales. Both
 * overrides measure through distanceFromCenter, using OrientationHelper instances made on first
 * use and kept in the two fields for later calls. findTargetSnapPosition chooses the position to
 * settle on, and calculateDistanceToFinalSnap returns how far to scroll so that view lands on the
 * point.
 */
package app.launch

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import java.util.Locale

class CenterSnapHelper : LinearSnapHelper() {

    var verticalHelper: OrientationHelper? = null
    var horizontalHelper: OrientationHelper? = null
    val centerOffset = DpLazyHolder.getDp65() / 2

    /**
     * Returns [x, y] scroll amounts; an axis the layout manager cannot scroll gets 0, and a
     * positive value means the view lies past the snap point.
     */
    public override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            out[0] = distanceFromCenter(targetView, horizontalHelper!!)
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            out[1] = distanceFromCenter(targetView, verticalHelper!!)
        } else {
            out[1] = 0
        }
        return out
    }

    public override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int,
    ): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return RecyclerView.NO_POSITION

        // When both axes scroll, the vertical one is measured; when neither scrolls, no position
        // is chosen.
        val helper = when {
            layoutManager.canScrollVertically() -> {
                if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                verticalHelper
            }

            layoutManager.canScrollHorizontally() -> {
                if (horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                horizontalHelper
            }

            else -> null
        } ?: return RecyclerView.NO_POSITION

        var closestBefore: View? = null
        var minBefore = Int.MIN_VALUE
        var closestAfter: View? = null
        var minAfter = Int.MAX_VALUE

        // Over attached children only, closestBefore ends as the largest distance not above 0 and
        // closestAfter as the smallest not below 0, so a child exactly on the point counts for
        // both.
        for (i in 0..<layoutManager.childCount) {
            val child: View = layoutManager.getChildAt(i) ?: continue
            val distance = distanceFromCenter(child, helper)
            if (distance <= 0 && distance > minBefore) {
                minBefore = distance
                closestBefore = child
            }
            if (distance >= 0 && distance < minAfter) {
                minAfter = distance
                closestAfter = child
            }
        }

        val forward = if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
        if (forward && closestAfter != null) return layoutManager.getPosition(closestAfter)
        if (!forward && closestBefore != null) return layoutManager.getPosition(closestBefore)

        // No child lies on the fling side, so the nearest child on the other side is taken and the
        // result steps one position past it.
        val target: View? = if (forward) closestBefore else closestAfter
        if (target == null) return RecyclerView.NO_POSITION

        val pos = layoutManager.getPosition(target)
        val newPos: Int = layoutManager.getItemCount()
        val reverse = ((layoutManager as? RecyclerView.SmoothScroller.ScrollVectorProvider)
            ?.computeScrollVectorForPosition(newPos - 1)
            ?.let { it.x < 0 || it.y < 0 } ?: false)

        // In a layout that is not reversed, forward steps +1: with closestBefore at position 7 and
        // 20 items the result is 8, the same fling in a reversed layout gives 6, and a step past
        // either end yields NO_POSITION.
        val direction = if (reverse == forward) -1 else 1
        val result: Int = pos + direction
        if (result < 0 || result >= itemCount) return RecyclerView.NO_POSITION
        return result
    }

    // Offset of the view's center from the helper's center, shifted by centerOffset and mirrored for right-to-left locales.
    fun distanceFromCenter(view: View, helper: OrientationHelper): Int {
        // With startAfterPadding 0 and totalSpace 1000 the center is 500, and a view starting at
        // 400 and 200 wide also centers at 500, so the result is exactly centerOffset
        // left-to-right and its negative right-to-left.
        val start = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2
        val center = helper.startAfterPadding + helper.totalSpace / 2
        return if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != 1) {
            start - center + centerOffset
        } else {
            start - center - centerOffset
        }
    }
}
