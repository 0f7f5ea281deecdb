/*
 * Feeds a horizontal row of timeline steps into a RecyclerView, one TimelineModel per item.
 * getItemViewType encodes where an item sits in the list. onCreateViewHolder uses that code to
 * shape the line and applies the shared TimelineAttributes. onBindViewHolder then restyles the
 * marker and text for the item's status and fills in its date and message. context and
 * mLayoutInflater are set during view creation, so they are valid only once a holder has been
 * created.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import com.mi.global.bbslib.commonbiz.extentions.hide
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import app.res3.LayoutIds
import app.res3.ViewIds
import app.timeline.TimelineAttributes
import app.timeline.TimelineModel
import app.timeline.TimelineStatus
import java.util.Calendar
import android.view.View

class TimelineHorizontalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * List of TimeLineModel which has data for this timeline.
     */
    val mFeedList: List<TimelineModel>
    /**
     * Marker and line settings copied onto every TimelineView when its holder is created.
     */
    val mAttributes: TimelineAttributes
    lateinit var mLayoutInflater: LayoutInflater
    lateinit var context: Context
    
    constructor(mFeedList: List<TimelineModel>, mAttributes: TimelineAttributes) {
        this.mFeedList = mFeedList
        this.mAttributes = mAttributes
    }
    
    override fun getItemCount(): Int {
        return mFeedList.size
    }
    
    /**
     * Line type code: 3 for a lone item, 1 for the first, 2 for the last and 0 for any in between,
     * so three items give 1, 0, 2. Because this is the view type, holders are only recycled
     * between items with the same line shape.
     */
    override fun getItemViewType(position: Int): Int {
        
        // line type for the item's place in the list
        val timeLineLocationType: Int
        val size = mFeedList.size
        timeLineLocationType =
            if (size == 1) {
                3
            } else if (position == 0) {
                1
            } else if (position == size - 1) {
                2
            } else {
                0
            }
        
        return timeLineLocationType
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val timelineViewHolder = holder as TimelineViewHolder
        val timeLineModel = mFeedList[position]
        
        
        
        
        
        // Inactive and any other non-active status are styled alike: sub-text colour, a 9dp
        // inactive marker and 20dp top padding. Active gets the main text colour, a 29dp active
        // marker and no padding call. In every branch the marker size applied from mAttributes at
        // creation is replaced here.
        if (timeLineModel.status == TimelineStatus.INACTIVE) {
            timelineViewHolder.message.setTextColor(
                ContextCompat.getColor(
                    context, CommonUiColors.cuSubText3Color
                )
            )
            timelineViewHolder.getTimeLine().markerSize = 9F.dpToPx()
            timelineViewHolder.getTimeLine()
                .setPadding(0, 20F.dpToPx(), 0, 0)
            timelineViewHolder.getTimeLine().marker =
                ContextCompat.getDrawable(timelineViewHolder.itemView.context, DrawableResources.ic_marker_inactive)
        } else if (timeLineModel.status == TimelineStatus.ACTIVE) {
            timelineViewHolder.message.setTextColor(
                ContextCompat.getColor(
                    context, CommonUiColors.cuMainTextColor
                )
            )
            timelineViewHolder.getTimeLine().markerSize = 29F.dpToPx()
            timelineViewHolder.getTimeLine().marker =
                ContextCompat.getDrawable(timelineViewHolder.itemView.context, DrawableResources.ic_marker_active)
        } else {
            timelineViewHolder.message.setTextColor(
                ContextCompat.getColor(
                    context, CommonUiColors.cuSubText3Color
                )
            )
            timelineViewHolder.getTimeLine()
                .setPadding(0, 20F.dpToPx(), 0, 0)
            timelineViewHolder.getTimeLine().markerSize = 9F.dpToPx()
            timelineViewHolder.getTimeLine().marker =
                ContextCompat.getDrawable(timelineViewHolder.itemView.context, DrawableResources.ic_marker_inactive)
        }
        
        
        
        
        // A date of 0 means none, so the field is hidden. Otherwise the epoch milliseconds go
        // through a Calendar to get the Date that the shared formatter takes.
        val date = timeLineModel.date
        if (date != 0L) {
            timelineViewHolder.date.show()
            timelineViewHolder.date.text = "${DateFormatUtils.formatDate.format(Calendar.getInstance().apply {
                timeInMillis = date } .time) }"
        } else {
            timelineViewHolder.date.hide()
        }
        
        timelineViewHolder.message.text = timeLineModel.message
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Saved for onBindViewHolder's colour lookups, which rely on a holder having been created
        // first.
        context = parent.context
        
        // The inflater is made once from the first parent and reused for later holders.
        if (!::mLayoutInflater.isInitialized) {
            mLayoutInflater = LayoutInflater.from(parent.context)
        }
        // Inflating with a null root means the layout root's own layout_ attributes are not
        // applied here.
        val viewLayout = mLayoutInflater
            .inflate(LayoutIds.item_timeline_horizontal, null, false)
        // missingId tracks the id being looked up, so if a lookup returns null the exception below
        // names that view. Lookups run in order: date, title, then timeline.
        var missingId = ViewIds.text_timeline_date
        val dateTextView = ViewBindings.findChildViewById<View>(viewLayout, missingId) as CommonTextView?
        if (dateTextView != null) {
            missingId = ViewIds.text_timeline_title
            val contentTextView = ViewBindings.findChildViewById<View>(viewLayout, missingId) as CommonTextView?
            if (contentTextView != null) {
                missingId = ViewIds.timeline
                val timeLineView = ViewBindings.findChildViewById<View>(viewLayout, missingId) as TimelineView?
                if (timeLineView != null) {
                    // The cast assumes the inflated layout's root is a LinearLayout.
                    val timelineLayout = viewLayout as LinearLayout
                    
                    val timelineViewHolder =
                        TimelineViewHolder(
                            timelineLayout)
                    timelineViewHolder.date = dateTextView
                    timelineViewHolder.message = contentTextView
                    timelineViewHolder.timeLine = timeLineView
                    
                    
                    // using LineType to draw TimelineView
                    timelineViewHolder.getTimeLine().initLine(viewType)
                    
                    // Setup attributes to TimelineView
                    timelineViewHolder.getTimeLine().markerSize = mAttributes.markerSize
                    timelineViewHolder.getTimeLine().markerColor = mAttributes.markerColor
                    timelineViewHolder.getTimeLine().isMarkerInCenter = mAttributes.markerInCenter
                    timelineViewHolder.getTimeLine().markerPaddingLeft = mAttributes.markerStartPadding
                    timelineViewHolder.getTimeLine().markerPaddingTop = mAttributes.markerTopPadding
                    timelineViewHolder.getTimeLine().markerPaddingRight = mAttributes.markerEndPadding
                    timelineViewHolder.getTimeLine().markerPaddingBottom = mAttributes.markerBottomPadding
                    timelineViewHolder.getTimeLine().linePadding = mAttributes.linePadding
                    timelineViewHolder.getTimeLine().lineWidth = mAttributes.lineWidth
                    // The same viewType given to initLine tells the start and end colour setters
                    // which line segments this position draws.
                    timelineViewHolder.getTimeLine().setStartLineColor(mAttributes.startLineColor, viewType)
                    timelineViewHolder.getTimeLine().setEndLineColor(mAttributes.endLineColor, viewType)
                    // The line style is fixed at 0 regardless of the attributes, while the dash
                    // length and gap still come from mAttributes.
                    timelineViewHolder.getTimeLine().lineStyle = 0
                    timelineViewHolder.getTimeLine().lineStyleDashLength =
                        mAttributes.lineDashWidth
                    timelineViewHolder.getTimeLine().lineStyleDashGap = mAttributes.lineDashGap
                    
                    return timelineViewHolder
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + viewLayout.resources.getResourceName(missingId)
        )
    }
}
