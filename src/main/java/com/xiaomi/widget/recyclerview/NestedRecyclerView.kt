package com.xiaomi.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.widget.recyclerview.manager.NestedLinearLayoutManager

/**
 * The shop home and store list: its last row is the bottom tab view (the goods flow), whose own
 * list is reached through ChildRecyclerViewHelper. The outer list scrolls first; once it is at
 * its end the tab view is mounted (fills the screen) and the inner list takes the scroll and the
 * rest of a fling. Scrolling down, the inner list scrolls back to its top before the outer one
 * moves. Scroll listeners added to this view are kept in scrollListeners and told of scrolls
 * through ScrollDispatchListener, with dx always 0.
 */
class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Gives the inner list of the bottom tab view, or null while there is none. */
    interface ChildRecyclerViewHelper {
        fun getCurRecyclerView(): RecyclerView?
    }

    /** Told when the bottom tab view first shows and when it is mounted or leaves the top. */
    interface OnActionListener {
        fun onTabViewFirstShow()
        fun onTabMounting(mounting: Boolean)
    }

    /** state is 1 once the list has been scrolled. */
    class ScrollTracker {
        var state: Int = 0
    }

    val scrollTracker = ScrollTracker()
    val scrollListeners = ArrayList<OnScrollListener>()
    private val actionListeners = ArrayList<OnActionListener>()
    private var childHelper: ChildRecyclerViewHelper? = null
    private var tabShown = false
    private var mounting = false
    /** Vertical speed of the fling this list runs, handed on to the inner list at the end. */
    private var flingVelocityY = 0

    init {
        super.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollTracker.state = 1
                for (listener in scrollListeners) listener.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (Math.abs(dy).toFloat() > 0.1f) scrollTracker.state = 1
                for (listener in scrollListeners) listener.onScrolled(recyclerView, 0, dy)
            }
        })
        super.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkTabState()
                if (flingVelocityY > 0 && !canScrollVertically(1)) {
                    childRecyclerView()?.fling(0, flingVelocityY)
                    flingVelocityY = 0
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    flingVelocityY = 0
                }
            }
        })
    }

    fun setChildRecyclerViewHelper(helper: ChildRecyclerViewHelper?) {
        childHelper = helper
    }

    fun addOnActionListener(listener: OnActionListener) {
        actionListeners.add(listener)
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        scrollListeners.add(listener)
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        scrollListeners.remove(listener)
    }

    override fun clearOnScrollListeners() {
        scrollListeners.clear()
    }

    private fun childRecyclerView(): RecyclerView? = childHelper?.getCurRecyclerView()

    private fun checkTabState() {
        val manager = layoutManager as? LinearLayoutManager ?: return
        val count = adapter?.itemCount ?: 0
        if (!tabShown && count > 0 && manager.findLastVisibleItemPosition() == count - 1) {
            tabShown = true
            for (listener in actionListeners) listener.onTabViewFirstShow()
        }
        val mounted = count > 0 && !canScrollVertically(1)
        if (mounted != mounting) {
            mounting = mounted
            for (listener in actionListeners) listener.onTabMounting(mounted)
        }
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val started = super.fling(velocityX, velocityY)
        flingVelocityY = if (started && velocityY > 0) velocityY else 0
        return started
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean =
        nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0 &&
            (layoutManager as? NestedLinearLayoutManager)?.nestedScrollEnabled != false

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val outerTakes = if (dy > 0) canScrollVertically(1)
        else dy < 0 && !target.canScrollVertically(-1) && canScrollVertically(-1)
        if (outerTakes) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val outerTakes = if (velocityY > 0) canScrollVertically(1)
        else velocityY < 0 && !target.canScrollVertically(-1) && canScrollVertically(-1)
        if (outerTakes) {
            fling(0, velocityY.toInt())
        }
        return outerTakes
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // The inner list reached its top while flinging down: the outer list goes on with it.
        if (velocityY < 0 && !target.canScrollVertically(-1)) {
            return fling(0, velocityY.toInt())
        }
        return false
    }
}
