/*
 * Runs one of several posted UI actions chosen by a, using b as its integer argument and c as the
 * object acted on. Each case casts c to its own type, so a and c must match. Values of a above 9
 * go to DetailHolder.dispatch. The secondary constructor fixes a at 0 for the player case.
 */
package androidx.media3.exoplayer

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.AudioFocusHolder
import callbacks.TaggedEvent
import com.mi.global.shop.widget.exposure.tools.getVisibleAreaPercent
import com.google.android.material.sidesheet.SideSheetBehavior
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.me.ui.XfcActManagementListActivity
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity
import com.mi.global.bbslib.postdetail.ui.growth.LevelPathAdapter
import com.mi.global.category.v4.CategoryFragmentV41
import detail.DetailHolder
import com.mi.global.bbslib.postdetail.util.ExposureTracker
import holders.ScrollHolder
import app.binding.PathPageBinding
import listeners.PlaybackListener
import scrolling.Direction

class g0_2(
    @JvmField val b: Int,
    @JvmField val a: Int,
    @JvmField val c: Any
) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val player = c as m0_2
                val rendererType = (player.a[b].e as e).b
                val collector = player.M
                collector.sendEvent(collector.currentEventTime(), 1033, TaggedEvent(17))
            }
            1 -> {
                val recyclerView = c as RecyclerView
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Offset 0 puts item b at the top edge; a layout manager that is not linear leaves
                // the list unscrolled.
                lm.scrollToPositionWithOffset(b, 0)
            }
            2 -> {
                val activity = c as XfcActManagementListActivity
                val lm = activity.binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Negative positions are clamped to 0.
                lm.scrollToPositionWithOffset(if (b < 0) 0 else b, 0)
            }
            3 -> {
                val activity = c as ThreadPublishActivity
                val items = activity.pollViewModel.selectedTopics
                // Only the first record whose topic_id equals b is removed.
                val removed = items.find { (it as TopicSearchResultModel.Data.Record).topic_id == b }
                if (removed != null) {
                    items.remove(removed)
                }
            }
            4 -> {
                val binding = c as PathPageBinding
                val adapter = binding.recyclerView.adapter as LevelPathAdapter
                adapter.setCurrentLevel(b)
            }
            5 -> {
                val holder = c as AudioFocusHolder
                holder.listener.onAudioFocusChange(b)
            }
            6 -> {
                val tracker = c as ExposureTracker
                // A negative b means scrolling up, so the first visible item is checked; otherwise
                // the last visible one is. For example, b = -12 checks
                // findFirstVisibleItemPosition.
                val direction = if (b < 0) Direction.UP else Direction.DOWN
                val view = tracker.recyclerView as RecyclerView
                val manager = view.layoutManager
                val position = if (manager == null) null else {
                    if (manager is LinearLayoutManager) {
                        val pos = when (direction) {
                            Direction.DOWN -> manager.findLastVisibleItemPosition()
                            Direction.UP -> manager.findFirstVisibleItemPosition()
                        }
                        // A position counts only if it differs from the last reported one and its
                        // view shows at least tracker.threshold of its area, so an item stays
                        // unreported while it remains the current one.
                        if (pos != tracker.lastPosition && manager.findViewByPosition(pos).getVisibleAreaPercent(null) >= tracker.threshold) pos else null
                    } else {
                        null
                    }
                }
                val pos = position ?: return
                if (view.adapter == null || pos < 0 || pos > view.adapter?.itemCount ?: 0) return
                tracker.lastPosition = pos
                val listener = tracker.listener as PlaybackListener
                val category = listener.fragment as CategoryFragmentV41
                val tabIndex = category.catToTabPosMap.get(pos)
                // The tab changes only while renderPending is set and the mapped tab differs from
                // the selected one, which avoids reselecting the same tab on each scroll.
                if (category.renderPending && tabIndex != category.tabAdapter.selectedPosition) {
                    category.tabAdapter.selectItem(tabIndex)
                    CategoryFragmentV41.scrollToPosition(tabIndex, (listener.holder as ScrollHolder).recycler)
                }
            }
            7 -> {
                val layoutManager = c as GridLayoutManager
                // Focuses the item two positions before b and sends accessibility event type 8
                // from it; nothing happens if that item is not laid out.
                val view = layoutManager.findViewByPosition(b - 2)
                if (view != null) {
                    view.requestFocus()
                    view.sendAccessibilityEvent(8)
                }
            }
            8 -> {
                val view = c as View
                view.sendAccessibilityEvent(b)
            }
            9 -> {
                val behavior = c as SideSheetBehavior
                val view = behavior.viewRef.get() as View?
                if (view != null) {
                    // Settles to state b only while the sheet still references its view.
                    behavior.startSettling(view, b, false)
                }
            }
            else -> {
                val dispatcher = c as DetailHolder
                dispatcher.dispatch(b)
            }
        }
    }

    /**
     * Selects case 0, with b indexing player.a.
     */
    constructor(c: m0_2, b: Int, z: Boolean) : this(b, 0, c)
}
