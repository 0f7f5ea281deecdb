package banner

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * The timer of an AutoScroller: each message moves the attached pager one page on and, while
 * auto scrolling is on, posts the next message after the same delay.
 */
class AutoScrollHandler(val scroller: AutoScroller) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        if (!scroller.isAutoScrolling) return
        val pager = scroller.pagerRef?.get() ?: return
        val count = pager.adapter?.count ?: 0
        if (count > 1) {
            pager.setCurrentItem((pager.currentItem + 1) % count, true)
        }
        sendEmptyMessageDelayed(msg.what, AutoScroller.ONE_MESSAGE_DELAY_TIME)
    }
}
