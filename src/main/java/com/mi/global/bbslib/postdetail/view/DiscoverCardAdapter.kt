/*
 * Binds discover records to two-line text cells in a card's pager. Each cell shows the record's
 * HTML text, and a tap logs a feed event and opens the post detail screen for that record's aid.
 * The layout id passed to the base adapter is 0 because onCreateDefViewHolder builds every cell in
 * code instead of inflating one.
 */
package com.mi.global.bbslib.postdetail.view

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.FontWeight
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import models.PageConfig

class DiscoverCardAdapter constructor(
    private val card: DiscoverMIUICard,
    val records: MutableList<DiscoverListModel.Data.Record>
): BaseQuickAdapter<DiscoverListModel.Data.Record, BaseViewHolder>(0, records){

    constructor(card: DiscoverMIUICard) : this(card, ArrayList())

    override fun convert(holder: BaseViewHolder, item: DiscoverListModel.Data.Record) {
        if (holder.itemView is CommonTextView) {
            // Rich-text records show their title and others their summary; a null value becomes an
            // empty string before HTML parsing.
            val summary = if (item.isPCRichText) item.title else item.summary
            (holder.itemView as CommonTextView).text = CommonUtils.fromHtmlCompat(summary ?: "")
            holder.itemView.setOnClickListener {
                // card.getCurrentPage() is read when the cell is tapped, not when it is bound, so
                // the event and the route's sourceLocation use the value at click time.
                TrackEvents.trackFeedItem(PageConfig(card.getCurrentPage(), ""), item.index, item)
                HomepageHelpers.buildPostcard("/post/postDetail", "isFirstPage", false, "sourceLocation", card.getCurrentPage())
                    .withLong("aid", item.aid)
                    .navigation()
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every view type gets this same cell, so the CommonTextView check in convert passes for
        // holders made here.
        return BaseViewHolder(CommonTextView(context).also {
            it.maxLines = 2
            it.ellipsize = TextUtils.TruncateAt.END
            it.setTextColor(Color.BLACK)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT)
            it.gravity = Gravity.CENTER_VERTICAL
            it.setFontWeight(FontWeight.MEDIUM)
        })
    }
}
