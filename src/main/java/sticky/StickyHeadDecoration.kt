package sticky

import android.view.View
import com.oubowu.stickyitemdecoration.OnStickyChangeListener
import com.oubowu.stickyitemdecoration.StickyHeadContainer
import com.oubowu.stickyitemdecoration.StickyItemDecoration

/**
 * Sticky header decoration of the forum and discover lists: pins the header of the current section
 * (items of [stickyHeadType]) in [container]. [dataCallback], when set, gives the header's text for
 * an item; a null text hides the header. [stickyChangeListener], when set, shows and hides it instead.
 */
class StickyHeadDecoration(private val container: StickyHeadContainer, stickyHeadType: Int) :
    StickyItemDecoration(container, stickyHeadType) {

    var stickyChangeListener: OnStickyChangeListener? = null

    var dataCallback: ((Int) -> String?)? = null

    init {
        setOnStickyChangeListener(object : OnStickyChangeListener {
            override fun showStickyHeader(headerPos: Int) {
                val callback = dataCallback
                if (callback != null && callback(headerPos) == null) {
                    hideStickyHeader()
                    return
                }
                val listener = stickyChangeListener
                if (listener != null) {
                    listener.showStickyHeader(headerPos)
                } else {
                    container.onDataChange(headerPos)
                    container.visibility = View.VISIBLE
                }
            }

            override fun hideStickyHeader() {
                val listener = stickyChangeListener
                if (listener != null) {
                    listener.hideStickyHeader()
                } else {
                    container.reset()
                    container.visibility = View.INVISIBLE
                }
            }
        })
    }

    /** Leaves room at the header's start for the select-country button while that button shows. */
    fun setPaddingLeft(enabled: Boolean) {
        val start = if (enabled) (24 * container.resources.displayMetrics.density).toInt() else 0
        container.setPaddingRelative(start, container.paddingTop, container.paddingEnd, container.paddingBottom)
    }
}
