/*
 * Runs timed auto-scrolling for a ViewPager. attach holds the pager through a weak reference,
 * replaces its internal scroller with one that has an 800 duration, and restarts the cycle. start
 * posts a single delayed message 4000 ms ahead, and stop cancels it.
 */
package banner

import android.os.Handler
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

class AutoScroller {
    var handler: Handler? = AutoScrollHandler(this)
    var isAutoScrolling:Boolean = false
    var pagerRef: WeakReference<ViewPager>? = null

    fun start() {
        isAutoScrolling = true
        handler?.sendEmptyMessageDelayed(MESSAGE_DELAY, ONE_MESSAGE_DELAY_TIME)
    }

    fun stop() {
        isAutoScrolling = false
        // Removing every pending message with this code before start posts a new one means that
        // attach's stop-then-start sequence leaves no earlier message from this class queued.
        handler?.removeMessages(MESSAGE_DELAY)
    }

    fun attach(pager: ViewPager) {
        pagerRef = WeakReference(pager)
        try {
            // swap in a custom scroller with a duration of 800 via reflection
            val fScroller = ViewPager::class.java.getDeclaredField("mScroller")
            fScroller.isAccessible = true
            val scroller = FixedDurationScroller(pager.context)
            scroller.scrollDuration = 800
            fScroller.set(pager, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // restart auto scroll
        stop()
        start()
    }

    companion object {
        const val MESSAGE_DELAY: Int = 16
        const val ONE_MESSAGE_DELAY_TIME: Long = 4000
    }
}
