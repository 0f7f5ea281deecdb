package banner

import android.content.Context
import android.widget.Scroller

/**
 * A pager scroller whose every scroll takes scrollDuration ms, whatever distance the pager asks for.
 */
class FixedDurationScroller(context: Context) : Scroller(context) {

    var scrollDuration: Int = 250

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration)
    }
}
