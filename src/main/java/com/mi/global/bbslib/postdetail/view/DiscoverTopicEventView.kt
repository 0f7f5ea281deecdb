/*
 * Hosts a horizontal RecyclerView inside a list row, whose adapter takes both a topic
 * recommendation model and a MIUI threads model. setRecommendTopicsAndMIUIThreads hands both
 * models to the adapter and redraws every item.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import app.res3.LayoutIds
import app.res3.ViewIds

class DiscoverTopicEventView : ConstraintLayout {

    // The topic card and the MIUI card (ViewObjectFactory kind 28: the adapter over its two rows).
    private val adapterLazy = lazy(com.mi.global.bbslib.me.ui.ViewObjectFactory(28))

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(getContext(), LayoutIds.pd_discover_topic_event_view, this)
        // adapterLazy sits above init, so it already exists when init reads adapter here.
        findViewById<RecyclerView>(ViewIds.discoverTopicEventRecyclerView).also {
            it.layoutManager = LinearLayoutManager(
                this@DiscoverTopicEventView.context,
                /* horizontal */RecyclerView.HORIZONTAL,
                /* reverseLayout */false
            )
            it.adapter = adapter
        }
        // As a RecyclerView item, the row fills the parent's width and wraps the height of the
        // horizontal list.
        layoutParams = RecyclerView.LayoutParams(
            /*width*/ ViewGroup.LayoutParams.MATCH_PARENT,
            /*height*/ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private val adapter: DiscoverMultiItemAdapter
        get() = adapterLazy.value as DiscoverMultiItemAdapter

    fun setRecommendTopicsAndMIUIThreads(
        data: TopicRecommendModel,
        threads: MIUIRecommendThreadsModel
    ) {
        adapter.topicRecommendModel = data
        adapter.miuiRecommendModel = threads
        // Both models are assigned before a single full refresh, so no item binds with one model
        // updated and the other stale.
        adapter.notifyDataSetChanged()
    }
}
