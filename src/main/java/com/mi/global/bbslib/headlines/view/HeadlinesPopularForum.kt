/*
 * Shows a row of forum boards under a title, and hides the title and the row when there is nothing
 * to show. The title, scrolling host, list and adapter are each built lazily on first use of their
 * getters. The init block wires the list to the adapter and starts both visible parts hidden.
 * setForumData then replaces the adapter's rows wholesale and toggles those same two views, so
 * callers only need to push new lists into it.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.HeadlinesBoardModel
import com.mi.global.bbslib.commonui.CommonTextView
import app.headlines.ui.PopularForumAdapter
import app.headlines.ui.PopularForumLazy
import res.HeadlineLayouts

class HeadlinesPopularForum : FrameLayout {
    var onItemClickListener: ((Any?) -> Any)? = null
    /**
     * Each delegate is resolved when its getter below first reads it. That first read happens
     * inside init, after the layout has been inflated into this view.
     */
    private val tvForumTitleDelegate = lazy(PopularForumLazy(this, 0))
    private val scrollHostDelegate = lazy(PopularForumLazy(this, 1))
    private val forumListDelegate = lazy(PopularForumLazy(this, 2))
    private val adapterDelegate = lazy(PopularForumLazy(this, 3))
    private val pageType = "home"
    private var sourceLocation = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(context, HeadlineLayouts.hdl_list_popular_forum, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Horizontal, not reversed.
        forumList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        forumList.adapter = adapter
        // Gone: an empty row takes no space until data arrives.
        tvForumTitle.visibility = View.GONE
        scrollHost.visibility = View.GONE
    }

    private val adapter: PopularForumAdapter
        get() = adapterDelegate.value as PopularForumAdapter

    private val forumList: RecyclerView
        get() = forumListDelegate.value as RecyclerView

    private val scrollHost: View
        get() = scrollHostDelegate.value as View

    private val tvForumTitle: CommonTextView
        get() = tvForumTitleDelegate.value as CommonTextView

    fun setForumData(list: List<HeadlinesBoardModel.Board>?, sourceLocation: String) {
        // A null list and an empty list are treated alike: both views get GONE (8), while any
        // non-empty list makes them VISIBLE (0).
        val isEmpty = list == null || list.isEmpty()
        tvForumTitle.visibility = if (!isEmpty) 0 else 8
        scrollHost.visibility = if (isEmpty) 8 else 0
        val forumAdapter = adapter
        val dataList = forumAdapter.data
        // The adapter's own list is cleared and refilled in place, so a null or empty call leaves
        // the row with no items rather than the previous ones. notifyDataSetChanged then redraws
        // everything.
        dataList.clear()
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list)
        }
        forumAdapter.notifyDataSetChanged()
        this.sourceLocation = sourceLocation
    }
}
