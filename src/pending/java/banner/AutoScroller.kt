package banner

import androidx.media.x_2
import androidx.viewpager.widget.ViewPager
import pagerscroll.FetchUserInfoLambda
import java.lang.ref.WeakReference

class AutoScroller {
    /**
     * Created eagerly, but every use is null-safe, so setting it to null turns start and stop into
     * no-ops.
     */
    var handler:x_2? = x_2(this, 4)
    var autoScrolling:Boolean = false
    /**
     * Held weakly so the scroller does not keep a detached pager alive.
     */
    var pagerRef: WeakReference<ViewPager>? = null

    fun start() {
        autoScrolling = true
        handler?.sendEmptyMessageDelayed(MESSAGE_DELAY, ONE_MESSAGE_DELAY_TIME)
    }

    fun stop() {
        autoScrolling = false
        handler?.removeMessages(MESSAGE_DELAY)
    }

    fun attach(pager: ViewPager) {
        pagerRef = WeakReference(pager)
        // Reflection failure is only logged; the pager keeps its default scroller and auto scroll
        // still restarts below.
        try {
            // swap in a custom scroller with a duration of 800 via reflection
            val fScroller = ViewPager::class.java.getDeclaredField("x")
            fScroller.isAccessible = true
            val scroller = FetchUserInfoLambda(pager.context, 1)
            scroller.duration = 800
            fScroller.set(pager, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // restart auto scroll
        stop()
        start()
    }

    private companion object {
        const val MESSAGE_DELAY: Int = 16
        const val ONE_MESSAGE_DELAY_TIME: Long = 4000
    }
}
