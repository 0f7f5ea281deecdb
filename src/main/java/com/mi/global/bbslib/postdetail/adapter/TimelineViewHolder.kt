package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import com.mi.global.bbslib.commonui.CommonTextView

/**
 * Child views are lateinit and must be assigned by the adapter before binding, or access throws.
 */
class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var timeLine: TimelineView
    lateinit var titleView: CommonTextView
    lateinit var contentView: CommonTextView
}
