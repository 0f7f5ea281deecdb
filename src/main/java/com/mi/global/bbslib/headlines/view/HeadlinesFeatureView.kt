/*
 * Shows a list of headline threads in a RecyclerView driven by a GridLayoutManager, inside a frame
 * that fills the parent's width and wraps its height. Each constructor inflates the layout and
 * then wires the list to its layout manager and adapter, all three obtained lazily through
 * FeatureViewLookup. setFeatureData replaces the adapter contents, while notifyThreadChanged and
 * removeThread locate a single thread by aid and update or drop that row. reportExposure scans the
 * visible rows and sends a headline exposure event for each row at least 30% on screen, recording
 * its position in exposedPositions so later scans skip it.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import app.headlines.ui.FeatureViewLookup
import app.headlines.ui.HeadlinesFeatureAdapter
import res.HeadlineLayouts
import models.PageConfig
import app.talvozo.ExposeTracker

class HeadlinesFeatureView : FrameLayout {

    /**
     * The lazy fields declared below are already initialized when this body runs, because Kotlin
     * runs property initializers right after the super call. The layout is inflated before
     * featureList is first read, and nested scrolling is turned off so the list does not take part
     * in a parent's nested scrolling.
     */
    constructor(context: Context) : super(context) {
        inflate(context, HeadlineLayouts.hdl_list_feature, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        featureList.layoutManager = layoutManager
        featureList.adapter = adapter
        featureList.isNestedScrollingEnabled = false
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        inflate(context, HeadlineLayouts.hdl_list_feature, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        featureList.layoutManager = layoutManager
        featureList.adapter = adapter
        featureList.isNestedScrollingEnabled = false
    }

    constructor(context: Context, attributes: AttributeSet?, defaultValue: Int) : super(context, attributes, defaultValue) {
        inflate(context, HeadlineLayouts.hdl_list_feature, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        featureList.layoutManager = layoutManager
        featureList.adapter = adapter
        featureList.isNestedScrollingEnabled = false
    }

    /**
     * Each lazy is built from a FeatureViewLookup with its own index and computes its value once,
     * on first read; the typed getters below cast that cached value on every access.
     */
    private val featureListLazy = lazy(FeatureViewLookup(this, 0))
    private val adapterLazy = lazy(FeatureViewLookup(this, 1))
    private val layoutManagerLazy = lazy(FeatureViewLookup(this, 2))

    private val featureList: RecyclerView
        get() = featureListLazy.value as RecyclerView
    private val adapter: HeadlinesFeatureAdapter
        get() = adapterLazy.value as HeadlinesFeatureAdapter
    private val layoutManager: GridLayoutManager
        get() = layoutManagerLazy.value as GridLayoutManager

    private val pageType = "home"
    /**
     * Adapter positions already reported, so a position is reported at most once until a caller
     * clears this list.
     */
    val exposedPositions = mutableListOf<Int>()
    /**
     * When false, reportExposure returns at once, neither reporting nor recording any position.
     */
    var exposureEnabled = true

    var onItemClickListener: ((HeadlinesModel.Data.Thread) -> Unit)? = null
    var onMoreClickListener: ((HeadlinesModel.Data.Thread) -> Unit)? = null
    var onLikeClickListener: ((HeadlinesModel.Data.Thread) -> Unit)? = null

    fun setFeatureData(data: List<HeadlinesModel.Data.Thread>?) {
        // A null or empty list hides the RecyclerView. The adapter is still cleared, so a null
        // list leaves it empty.
        if (data.isNullOrEmpty()) {
            featureList.visibility = View.GONE
        } else {
            featureList.visibility = View.VISIBLE
        }
        adapter.data.clear()
        if (!data.isNullOrEmpty()) {
            adapter.data.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

    fun notifyThreadChanged(thread: HeadlinesModel.Data.Thread?) {
        thread ?: return
        // Matches on aid alone and updates only the first row with that aid, passing the thread as
        // the change payload; an unknown aid does nothing.
        val index = adapter.data.indexOfFirst { it.aid == thread.aid }
        if (index >= 0) {
            adapter.notifyItemChanged(index, thread)
        }
    }

    fun removeThread(thread: HeadlinesModel.Data.Thread?) {
        thread ?: return
        // Removal needs both aid and title to match and drops only the first such row. Visibility
        // is then recomputed from what remains, so removing the last row hides the list.
        val index = adapter.data.indexOfFirst { it.aid == thread.aid && it.title == thread.title }
        if (index >= 0) {
            adapter.removeAt(index)
        }
        if (adapter.data.isNullOrEmpty()) {
            featureList.visibility = View.GONE
        } else {
            featureList.visibility = View.VISIBLE
        }
    }

    fun reportExposure(from: String) {
        if (!exposureEnabled) return

        // Both positions are -1 when no item is visible, so the range can be just -1, which the i
        // < 0 check below skips.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        for (i in first..last) {
            val view = layoutManager.findViewByPosition(i)
            if (i < 0 || view == null || view.visibility == View.GONE) continue

            val visible = Rect()
            if (view.getGlobalVisibleRect(visible)) {
                // Example: a 300x200 item has an area of 60000, and 30% of that is 18000. A
                // visible rect of 300x60 (18000) qualifies; 300x59 (17700) does not.
                val visibleArea = visible.width() * visible.height()
                val viewArea = view.measuredWidth * view.measuredHeight
                // an item counts as exposed once at least 30% of it is on screen
                val scale = 0.3
                if (visibleArea >= viewArea * scale) {
                    val data = adapter.data
                    if (i < data.size && !exposedPositions.contains(i)) {
                        val thread = data[i]
                        val aid = thread.aid
                        val index = thread.index

                        // Threads with aid 0 or below send no event, but their position is still
                        // recorded so they are not checked again.
                        if (aid > 0) {
                            LogUtil.d(
                                "H5",
                                "Feature Expose Item is $index-----${thread.aid}----${thread.title}"
                            )
                            ExposeTracker.exposeHeadline(
                                PageConfig(pageType, from),
                                index,
                                thread
                            )
                        }
                        exposedPositions += i
                    }
                }
            }

            if (i == last) break
        }
    }
}
