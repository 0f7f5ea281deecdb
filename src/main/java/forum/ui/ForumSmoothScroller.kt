/*
 * Smooth-scrolls a RecyclerView so the target view ends where the SnapHelper wants it, at a fixed
 * speed per pixel. When the target is found, the snap distance becomes the move, and the capped
 * scroll time is stretched into a decelerating duration.
 */
package forum.ui

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.mi.global.bbslib.forum.ui.ForumDetailActivity
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

/**
 * The layoutManager getter is renamed so it does not clash with SmoothScroller's own
 * getLayoutManager().
 */
class ForumSmoothScroller(
    val snapHelper: SnapHelper,
    @get:JvmName("scrollerLayoutManager") val layoutManager: RecyclerView.LayoutManager,
    activity: ForumDetailActivity
) : LinearSmoothScroller(activity) {

    // 找到目标后，按吸附距离和减速时长更新滚动动作
    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView)!!
        val dx = distances[0]
        val dy = distances[1]
        val verticalDomainSize = max(abs(dx), abs(dy))
        // Example: at 440 dpi the speed is 40/440, about 0.091 ms per pixel. A dy of 500 then
        // takes 46 ms, which divided by 0.3356 and rounded up gives 138. Because of the 80 cap,
        // the result never exceeds 239.
        val time = ceil(calculateTimeForScrolling(verticalDomainSize) / 0.3356)
            .toInt()
        // A zero snap distance gives zero time, and the action is left unchanged.
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator)
        }
    }

    /**
     * 返回正常滚动需要的 MS/PIXEL 值
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 40f / displayMetrics.densityDpi

    // 滚动时长最多 80
    override fun calculateTimeForScrolling(dx: Int): Int {
        val time = super.calculateTimeForScrolling(dx)
        return if (time >= 80) 80 else time
    }
}
