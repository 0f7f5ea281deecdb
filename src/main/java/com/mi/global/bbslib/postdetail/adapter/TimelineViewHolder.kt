package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import com.mi.global.bbslib.commonui.CommonTextView

/** Row of TimelineHorizontalAdapter; the adapter sets the three views after inflating. */
class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var date: CommonTextView
    lateinit var message: CommonTextView

    @JvmField
    var timeLine: TimelineView? = null

    fun getTimeLine(): TimelineView = timeLine!!
}
