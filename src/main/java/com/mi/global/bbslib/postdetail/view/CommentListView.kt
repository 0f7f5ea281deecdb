/*
 * Hosts a post's comment section: a comment counter, a divider and a RecyclerView backed by
 * CommentListAdapter, with a no-comments empty view. Each of the three constructors repeats the
 * same setup, so a change to one must be made in all of them. setCommentListInfo() replaces the
 * adapter's list and the shown total, and decreaseCommentCount() lowers the number in place. The
 * remaining setters pass share and detail data straight to the adapter.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.CommentListAdapter

class CommentListView : ConstraintLayout {

    /**
     * Public so callers can reach the adapter directly; the adapter is given this view when it is
     * constructed.
     */
    val commentAdapter: CommentListAdapter
    private val commentCountView: TextView
    private val divider: View

    constructor(context: Context) : super(context) {
        inflate(context, LayoutIds.pd_short_content_comment_layout, this)
        val commentRecyclerView = findViewById<RecyclerView>(ViewIds.commentRecyclerView)
        divider = findViewById(ViewIds.divider)
        findViewById<TextView?>(ViewIds.commentBigTitle)
        commentCountView = findViewById(ViewIds.commentCount)
        // RecyclerView.LayoutParams, full width and wrapped height, are the type a RecyclerView
        // expects when this view is placed in one as an item.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        commentRecyclerView.layoutManager = LinearLayoutManager(context)
        commentAdapter = CommentListAdapter(context, this, false)
        commentRecyclerView.adapter = commentAdapter
        // Nested scrolling is turned off so the inner list does not scroll by itself and leaves
        // the gesture to an enclosing scrolling parent.
        commentRecyclerView.isNestedScrollingEnabled = false
        val emptyView = CommonEmptyView(context)
        emptyView.setImageAndText(DrawableResources.cu_bg_no_comments, StringResourceIds.str_no_comments)
        // The empty view is handed to the adapter, which decides when to show it.
        commentAdapter.setEmptyView(emptyView)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, LayoutIds.pd_short_content_comment_layout, this)
        val commentRecyclerView = findViewById<RecyclerView>(ViewIds.commentRecyclerView)
        divider = findViewById(ViewIds.divider)
        findViewById<TextView?>(ViewIds.commentBigTitle)
        commentCountView = findViewById(ViewIds.commentCount)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        commentRecyclerView.layoutManager = LinearLayoutManager(context)
        commentAdapter = CommentListAdapter(context, this, false)
        commentRecyclerView.adapter = commentAdapter
        commentRecyclerView.isNestedScrollingEnabled = false
        val emptyView = CommonEmptyView(context)
        emptyView.setImageAndText(DrawableResources.cu_bg_no_comments, StringResourceIds.str_no_comments)
        commentAdapter.setEmptyView(emptyView)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        inflate(context, LayoutIds.pd_short_content_comment_layout, this)
        val commentRecyclerView = findViewById<RecyclerView>(ViewIds.commentRecyclerView)
        divider = findViewById(ViewIds.divider)
        findViewById<TextView?>(ViewIds.commentBigTitle)
        commentCountView = findViewById(ViewIds.commentCount)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        commentRecyclerView.layoutManager = LinearLayoutManager(context)
        commentAdapter = CommentListAdapter(context, this, false)
        commentRecyclerView.adapter = commentAdapter
        commentRecyclerView.isNestedScrollingEnabled = false
        val emptyView = CommonEmptyView(context)
        emptyView.setImageAndText(DrawableResources.cu_bg_no_comments, StringResourceIds.str_no_comments)
        commentAdapter.setEmptyView(emptyView)
    }

    fun decreaseCommentCount(amount: Int) {
        try {
            val currentText = commentCountView.text.toString()
            // Works on the displayed text: "5" minus 2 gives "3", and "1" minus 3 is floored at
            // "0". Text that is not a plain integer throws NumberFormatException, which is caught
            // and leaves the text unchanged.
            val newValue = currentText.toInt() - amount
            commentCountView.text = if (newValue < 0) "0" else newValue.toString()
        } catch (_: Exception) {
        }
    }

    fun setCommentListInfo(info: CommentListModel) {
        val items = info.data?.list
        // A null or empty page returns before anything is touched, so the previous count and
        // comments stay on screen.
        if (items.isNullOrEmpty()) return

        commentCountView.text = info.data?.total.toString()

        val list = info.data?.list
        val commentList = commentAdapter.commentList
        // The adapter's own list is cleared and refilled in place after
        // CommentListAdapter.updateItemTypes() has run on the new items; notifyDataSetChanged()
        // then rebinds every row.
        commentList.clear()
        if (!list.isNullOrEmpty()) {
            CommentListAdapter.updateItemTypes(list)
            commentList.addAll(list)
        }
        commentAdapter.notifyDataSetChanged()
    }

    fun setTopDividerTopMargin(topMargin: Int) {
        val params = divider.layoutParams
        if (params != null) {
            // LayoutParams here resolves to ConstraintLayout.LayoutParams. The margin is changed
            // on the existing object, and a divider without params is left alone.
            val layoutParams = params as LayoutParams
            layoutParams.topMargin = topMargin
        }
    }

    /**
     * Only stores the values on the adapter; nothing is redrawn here.
     */
    fun setShareDiscoverInfo(position: Int, url: String) {
        commentAdapter.selectedPosition = position
        commentAdapter.content = url
    }

    fun setShortContentDetailModel(model: ShortContentDetailModel) {
        commentAdapter.shortContentDetailModel = model
    }
}
