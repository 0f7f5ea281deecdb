/*
 * Implements one ViewPager2 page-change callback whose behaviour is picked by the integer mode
 * given with the target object, and most branches cast target to the type their mode expects
 * before updating it. Mode 1, the no-argument default, holds a list of callbacks and forwards each
 * event to all of them. Mode 0 drives fragment lifecycles, modes 2 to 7 update specific screens,
 * and mode 8 and any unlisted mode in onPageSelected drive a banner. Mode and target type must
 * match, since a mismatched target fails its cast at the first event that mode handles.
 */
package androidx.viewpager2.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.bingoogolapple.bgabanner.BGABanner
import com.mi.global.bbslib.commonbiz.view.DateTimePickerDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.view.HeadlinesXwdView
import com.mi.global.bbslib.me.ui.ListenerDispatcher
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity
import com.mi.global.product.widget.BottomTabView
import com.mi.global.store.ui.EfficiencyFragment
import com.xiaomi.elementcell.bean.flow.FlowEventBean
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * target is typed Any and is read through an unchecked cast per mode; mode only selects a branch
 * and never changes after construction.
 */
class e(@JvmField val target: Any, @JvmField val mode: Int) : ViewPager2.OnPageChangeCallback() {

    /**
     * Default form: mode 1 with an empty list of capacity 3, so the instance acts as a composite
     * that forwards events to callbacks later added to that list.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1)

    private fun updateSelection(selectedPage: Int) {
    }

    private fun updateScrollOffset(positionOffset: Float, position: Int, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only modes 0, 1, 6 and 8 react to scroll-state changes; other modes fall through the
        // when with no action.
        when (mode) {
            // Mode 0 calls updateFragmentMaxLifecycle(false) here and again in onPageSelected, so
            // lifecycles are re-evaluated on both kinds of event.
            0 -> {
                (target as FragmentStateAdapter.FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            }

            1 -> {
                try {
                    // If a callback adds or removes a callback during this loop, the list iterator
                    // throws ConcurrentModificationException, which is rethrown below as
                    // IllegalStateException with the original as its cause.
                    for (callback in (target as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }

            6 -> {
                // The jump happens only once scrolling settles at idle, so a swipe in progress is
                // not interrupted.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val headlinesView = target as HeadlinesXwdView
                    if (HeadlinesXwdView.adapterOf(headlinesView).isLoop()) {
                        val currentPosition =
                            HeadlinesXwdView.viewPagerOf(headlinesView).currentItem
                        var scrollToPosition = currentPosition

                        if (HeadlinesXwdView.adapterOf(headlinesView).isLoop()) { // 循环滚动的情况
                            when (currentPosition) {
                                // Example with itemCount 5: resting on 0 jumps to 3, resting on 4
                                // jumps to 1, and positions 1 to 3 stay put.
                                0 -> scrollToPosition =
                                    HeadlinesXwdView.adapterOf(headlinesView).itemCount - 2

                                HeadlinesXwdView.adapterOf(headlinesView).itemCount - 1 -> scrollToPosition =
                                    1
                            }
                            if (scrollToPosition != currentPosition) {
                                // Passing false makes the jump immediate, with no smooth-scroll
                                // animation.
                                HeadlinesXwdView.viewPagerOf(headlinesView).setCurrentItem(
                                    scrollToPosition,
                                    false
                                )
                            }
                        }
                        // Exposure is tracked with the position from before the jump, and only
                        // when the adapter loops.
                        headlinesView.trackPageExpose(currentPosition)
                    }
                }
            }

            8 -> {
                val banner = target as BGABanner
                // Forwarded only when P is non-null; unlike the scroll and selection handlers, the
                // state passes through unchanged.
                if (banner.P != null) {
                    banner.P!!.onPageScrollStateChanged(state)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val target = this.target
        when (mode) {
            1 -> {
                try {
                    for (callback in (target as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }

            8 -> {
                val banner = target as BGABanner
                // Returning early on a null or empty L also keeps the modulo by L.size below from
                // dividing by zero.
                if (banner.L.isNullOrEmpty()) {
                    return
                }
                // The raw position may run past L.size, so it is folded with a modulo; position 7
                // with size 3 gives 1.
                banner.a(position % banner.L.size, positionOffset)
                banner.G = positionOffset

                val textView = banner.mTipTv
                if (textView != null) {
                    if (!banner.mTips.isNullOrEmpty()) {
                        textView.visibility = View.VISIBLE
                        // Tips are indexed by their own size, which may differ from L.size;
                        // position 7 with three tips gives current 1 and next 2, and the last tip
                        // wraps to 0.
                        val currentPosition = position % banner.mTips.size
                        val nextPosition = (position + 1) % banner.mTips.size
                        // Both indices come from a modulo by mTips.size, so this bound check is
                        // always true.
                        if (nextPosition < banner.mTips.size && currentPosition < banner.mTips.size) {
                            // Cross-fade: past the halfway point the next tip shows with alpha
                            // equal to the offset, otherwise the current tip shows with alpha 1 -
                            // offset; offsets 0.7 and 0.3 both give alpha 0.7, and at exactly 0.5
                            // the current tip stays at 0.5.
                            if (positionOffset > 0.5) {
                                textView.text = banner.mTips[nextPosition] as CharSequence?
                                textView.alpha = positionOffset
                            } else {
                                textView.alpha = 1 - positionOffset
                                textView.text = banner.mTips[currentPosition] as CharSequence?
                            }
                        }
                    } else {
                        // With no tips the tip view is hidden rather than left showing earlier
                        // text.
                        textView.visibility = View.GONE
                    }
                }
                if (banner.P != null) {
                    banner.P!!.onPageScrolled(
                        position % banner.L.size,
                        positionOffset,
                        positionOffsetPixels
                    )
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Mode 6 ignores selection, while mode 8 is handled by the else branch.
        when (mode) {
            0 -> {
                (target as FragmentStateAdapter.FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            }

            1 -> {
                try {
                    for (callback in (target as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        callback.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }

            2 -> {
                (target as DateTimePickerDialog).let {
                    // binding!! throws if the dialog's binding is not set. Page 0 hides the first
                    // view and shows the date title and the next label; every other page shows
                    // that view with the time title and the done label.
                    val binding = it.binding!!
                    (binding.firstView as ImageView).visibility = if (position == 0) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    (binding.fifthView as CommonTextView).text = if (position == 0) {
                        it.getString(StringResourceIds.str_date_title)
                    } else {
                        it.getString(StringResourceIds.str_time_title)
                    }
                    (binding.sixthView as CommonTextView).text = if (position == 0) {
                        it.getString(StringResourceIds.str_next)
                    } else {
                        it.getString(StringResourceIds.str_txt_done)
                    }
                }
            }

            // position + 1 <= 3 holds only for pages 0, 1 and 2, so isDarkStatusBar gets true
            // there and false from page 3 on.
            3 -> {
                (target as GrowthPlanNewActivity).isDarkStatusBar(position + 1 <= 3)
            }

            4 -> {
                (target as PhotoDetailsActivity).getBinding()
                    .indicator.setDotSelected(position)
            }

            5 -> {
                val activity = target as ImagePreviewActivity
                // The item is cast to a nullable String, so a null item leads to GONE rather than
                // a crash.
                val item = activity.adapter.getItem(position) as String?
                val actionView = activity.getBinding().downloadButton
                // Shown only for images loaded over http(s)
                actionView.visibility = if (item != null && !item.isBlank()) {
                    if (!item.startsWith("http://") && !item.startsWith("https://")) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }
            }

            6 -> {
            }

            7 -> {
                (target as BottomTabView).let {
                    // The current list and scrollOffset are set only when viewList has entries,
                    // and viewList[position] relies on one view per page.
                    if (it.viewList.isNotEmpty()) {
                        it.curRecyclerView = (it.viewList[position] as RecyclerView)
                        it.scrollOffset = position
                    }
                    if (position == 0) {
                        // Page 0 never triggers a load here, even if its title has not been
                        // loaded.
                        return
                    }
                    // 滑动到指定的页面后，加载相关的数据
                    val title = it.elementInfo.slides[position].title
                    // Comparing false with the map value skips a title missing from titleLoaded,
                    // since its lookup gives null; only a title explicitly marked false loads, and
                    // marking it true afterwards makes each title load at most once.
                    if (false == it.titleLoaded[title]) { // 如果没有开始加载过了
                        val bean = FlowEventBean(
                            title,
                            it.titleAttached[title],
                            it.category[title]
                        )
                        // The load goes through the listener's dispatcher target, which must be an
                        // EfficiencyFragment, using the page, title and category carried by the
                        // bean.
                        val fragment = (it.loadMoreListener as ListenerDispatcher).target as EfficiencyFragment
                        fragment.viewModel.loadFlowData(bean.page, bean.title, bean.category)
                        it.titleLoaded[title] = true // 标记已经加载过
                    }
                }
            }

            else -> {
                // Any mode without its own branch, not only 8, reaches here and casts target to
                // BGABanner.
                val banner8 = target as BGABanner
                if (banner8.L.isNullOrEmpty()) {
                    return
                }
                // The folded index goes both to d and to P, so P only sees positions from 0 up to
                // L.size - 1.
                val position2 = position % banner8.L.size
                banner8.d(position2)
                if (banner8.P != null) {
                    banner8.P!!.onPageSelected(position2)
                }
            }
        }
    }
}
