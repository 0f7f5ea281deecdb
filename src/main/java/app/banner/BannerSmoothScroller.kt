/*
 * Scrolls the banner smoothly, then keeps it readable under touch exploration. The scroller uses a
 * fixed 120 for scroll time at any distance and a snap preference taken from the settable
 * direction field. When a scroll stops and touch exploration is enabled, it measures how much of
 * holder.recyclerView is on screen. If less than 80% is visible, it finds a RecyclerView ancestor
 * and scrolls it vertically to reveal more of the view.
 */
package app.banner

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class BannerSmoothScroller(
    @JvmField val holder: EvraNorTabListener,
    context: Context,
) : LinearSmoothScroller(context) {
    @JvmField
    var direction = -1

    override fun calculateTimeForScrolling(dx: Int): Int = 120

    override fun getHorizontalSnapPreference(): Int {
        // Out-of-range values are clamped and written back, so 5 becomes 1 (SNAP_TO_END), -3
        // becomes -1 (SNAP_TO_START), and 0 stays SNAP_TO_ANY.
        if (direction < -1) {
            direction = -1
        } else if (direction > 1) {
            direction = 1
        }
        return direction
    }

    override fun onStop() {
        super.onStop()
        val view: View = holder.recyclerView

        val context: Context = view.context
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val isTalkBackEnabled = manager.isEnabled && manager.isTouchExplorationEnabled
        if (isTalkBackEnabled) {
            // Scroll the enclosing RecyclerView when less than 80% of the view is on screen
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            val displayMetrics: DisplayMetrics = view.resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            val visibleTop = rect.top
            // Visible height is the global rect clipped to the screen, e.g. top -100 and bottom
            // 300 on a 2000-px-tall screen gives 300 - 0 = 300.
            val visibleHeight = if (visibleTop < screenHeight && rect.bottom > 0) {
                visibleTop.coerceAtLeast(0).let { top ->
                    rect.bottom.coerceAtMost(screenHeight) - top
                }.toFloat()
            } else {
                0.0f
            }
            // With a view height of 500 and 300 px visible, percentage is 60, which is under 80,
            // so an ancestor gets scrolled.
            val percentage = visibleHeight / view.height.toFloat() * 100.0f
            if (percentage < 80.0f) {
                var parentView = view.parent
                // The direct parent is never checked, because parentView moves up before the
                // RecyclerView test. The delta is the hidden height plus 20 px, e.g. 500 - 300 +
                // 20 = 220, and only the first RecyclerView found is scrolled before returning.
                while (parentView.parent as? View != null) {
                    parentView = parentView.parent
                    val deltaToCenter = (view.height.toFloat() - visibleHeight).toInt() + 20
                    if (parentView is RecyclerView) {
                        parentView.smoothScrollBy(0, deltaToCenter)
                        return
                    }
                }
            }
        }
    }
}
