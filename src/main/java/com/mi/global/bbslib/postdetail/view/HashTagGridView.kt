/*
 * A ConstraintLayout that inflates a layout holding one horizontal RecyclerView and binds it to a
 * lazily created HashTagGridAdapter, which receives this view. setTopicData passes the topic list
 * and an optional preselected topic id to that adapter, and stores the page name in currentPage.
 * Each of the three constructors repeats the same inflate-and-bind steps.
 */
package com.mi.global.bbslib.postdetail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import app.res3.LayoutIds
import app.res3.ViewIds

@SuppressLint("ViewConstructor")
class HashTagGridView : ConstraintLayout {

    /**
     * Built on first access, which happens inside whichever constructor runs, after the layout is
     * inflated.
     */
    private val adapter by lazy { HashTagGridAdapter(this) }
    var currentPage: String = ""

    constructor(context: Context) : super(context) {
        View.inflate(context, LayoutIds.pd_hash_tag_grid_view, this)
        findViewById<RecyclerView>(ViewIds.hashTagRecyclerView).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The label is required because inside run the receiver is the RecyclerView, so a bare
            // adapter would refer to the RecyclerView's own property.
            adapter = this@HashTagGridView.adapter
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, LayoutIds.pd_hash_tag_grid_view, this)
        findViewById<RecyclerView>(ViewIds.hashTagRecyclerView).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@HashTagGridView.adapter
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, LayoutIds.pd_hash_tag_grid_view, this)
        findViewById<RecyclerView>(ViewIds.hashTagRecyclerView).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@HashTagGridView.adapter
        }
    }

    fun setTopicData(
        topicList: List<DiscoverListModel.Data.Record.Topic>?,
        defaultSelectedTopicId: Int? = null,
        currentPage: String = "",
        sourceLocation: String = ""
    ) {
        // A null list is passed on as an empty list, so the adapter always gets a non-null list.
        adapter.setTopicData(
            topicList ?: emptyList(),
            defaultSelectedTopicId
        )
        this.currentPage = currentPage
    }

    /**
     * It must be assigned before it is read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onForumTagClickListener: (String, ForumListModel.Data.ForumListItem.Board) -> Unit
}
