/*
 * Records which comment-link text views inside a RecyclerView count as exposed, meaning at least
 * 30% of their measured area is on screen. checkVisibleComments walks the item views between the
 * first and last visible positions. It passes each qualifying ExpandableTextView to trackView,
 * which dedupes by the view's identificationId and fills trackedViews and exposedViews for a
 * caller to read. The init block attaches a global-layout listener and a scroll listener, each
 * keeping a single delayed message queued on a main-looper Handler. removeListener detaches both
 * listeners and clears those queued messages.
 */
package com.mi.global.bbslib.postdetail.util

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import analytics.EventParams

/**
 * 评论链接曝光追踪器
 * 功能：检测评论区中可见的评论链接（commentLink）
 */
class CommentLinkExposureTracker(
    val recyclerView: RecyclerView,
    private val listener: EventParams?
) {
    /**
     * Holds every view counted as exposed; together with trackedViews each comment (by the id its
     * view shows) is added at most once.
     */
    val exposedViews = arrayListOf<ExpandableTextView>()

    // 已追踪的链接，避免重复记录
    val trackedViews = arrayListOf<String?>()

    private var pendingCount = 0
    /**
     * Fraction of the measured area that must be visible, applied in isMostlyVisible.
     */
    private val minVisibleRatio = 0.3

    /**
     * Created lazily so no Handler exists until the first layout pass; removeListener checks
     * isInitialized for the same reason.
     */
    private val lazyLayoutHelper = lazy {
        Handler(Looper.getMainLooper())
    }
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val helper = lazyLayoutHelper.value
        // Removing before reposting collapses a burst of layout passes into one message, due 300
        // ms after the last.
        if (helper.hasMessages(1)) helper.removeMessages(1)
        helper.sendEmptyMessageDelayed(1, 300)//300ms后检测
    }

    val lazyScrollHelper = lazy {
        Handler(Looper.getMainLooper())
    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val helper = lazyScrollHelper.value
            // Same collapsing for scrolls, with what code 2 and a shorter 100 ms delay, on a
            // separate Handler.
            if (helper.hasMessages(2)) helper.removeMessages(2)
            helper.sendEmptyMessageDelayed(2, 100)
        }
    }

    var loadSuccess: Boolean = false


    init {
        // 监听布局变化（数据加载完成）
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // 监听滚动
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun checkVisibleComments() {
        // Only GONE is skipped here; other visibility states fall through.
        if (recyclerView.visibility == View.GONE) return

        val layoutManager = recyclerView.layoutManager
        val visibleItems = arrayListOf<Int>()
        when (recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                visibleItems.add((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
                visibleItems.add((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
            }
            is GridLayoutManager -> {
                visibleItems.add((recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition())
                visibleItems.add((recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition())
            }
            else -> {}
        }

        layoutManager?.let {
            // Only linear layout managers fill the two positions; any other leaves the list empty
            // and nothing is checked. An empty list reports -1 for both, so the loop runs once
            // with -1, findViewByPosition returns null and nothing is tracked.
            if (visibleItems.size > 1) {
                for (position in visibleItems[0]..visibleItems[1]) {
                    val itemView = layoutManager.findViewByPosition(position)
                    if (itemView is ViewGroup) {
                        val container = itemView
                        for (i in 0 until container.childCount) {
                            val child = container.getChildAt(i)
                            // Links are found at two depths: children of a child tagged
                            // commentList, or direct children of the item tagged commentLink;
                            // deeper nesting is not searched.
                            if (child.tag == "commentList") {
                                if (child is ViewGroup) {
                                    val singleViewGroup = child
                                    for (j in 0 until singleViewGroup.childCount) {
                                        val singleChild = singleViewGroup.getChildAt(j)
                                        if (singleChild.tag == "commentLink" && singleChild is ExpandableTextView) {
                                            if (isMostlyVisible(singleChild)) {
                                                trackView(singleChild)
                                            }
                                        }
                                    }
                                }
                            } else if (child.tag == "commentLink" && child is ExpandableTextView) {
                                // 只有可见面积达到minVisibleRatio以上才算有效曝光
                                if (isMostlyVisible(child)) {
                                    trackView(child)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun trackView(view: ExpandableTextView) {
        // Keyed on the comment id the view shows, so a recycled view bound to a new comment is
        // counted again.
        if (trackedViews.contains(view.identificationId)) {
            return
        }

        // A null id is stored like any other, so only the first view without an id is recorded;
        // the lookup is a linear scan of the list.
        trackedViews.add(view.identificationId)
        exposedViews.add(view)
    }

    /**
     * 判断View的可见面积是否达到minVisibleRatio以上
     */
    fun isMostlyVisible(view: View): Boolean {
        if (view.visibility == View.GONE) {
            return false
        }

        val rect = Rect()
        // 使用getGlobalVisibleRect来获取全局可见区域（考虑裁剪区域）
        if (view.getGlobalVisibleRect(rect)) {
            val visibleArea = (rect.width() * rect.height()).toDouble()
            val totalArea = (view.measuredWidth * view.measuredHeight).toDouble()

            // Example: a 200x100 view needs 6000 visible px, so a visible rect of 200x40 (8000)
            // counts and 200x25 (5000) does not. When getGlobalVisibleRect returns false, nothing
            // is visible and the result is false.
            return visibleArea >= totalArea * minVisibleRatio
        }

        return false
    }

    /** Stops listening to the list's layout and scrolling and drops the pending checks. */
    fun removeListener() {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        recyclerView.removeOnScrollListener(scrollListener)
        if (lazyLayoutHelper.isInitialized()) lazyLayoutHelper.value.removeCallbacksAndMessages(null)
        if (lazyScrollHelper.isInitialized()) lazyScrollHelper.value.removeCallbacksAndMessages(null)
    }

}
