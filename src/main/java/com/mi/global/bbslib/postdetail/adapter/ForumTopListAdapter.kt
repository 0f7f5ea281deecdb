/*
 * Shows a forum's pinned posts as one-line titles and opens the tapped post. It also reports the
 * tap to analytics when the page has tracking enabled. convert builds each row's title through a
 * fallback chain and strips its HTML. It then binds a click listener that navigates by the post's
 * aid. currentPage and sourceLocation are fixed at construction and used both for navigation and
 * for the event's page_type and source_location.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.TextView
import analytics.EventParams
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import models.PageConfig
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonbiz.utils.LogUtil

class ForumTopListAdapter private constructor(
    val currentPage: String,
    val sourceLocation: String,
    val topList: MutableList<Any>
) : BaseQuickAdapter<Any, BaseViewHolder>(
    LayoutIds.pd_forum_list_top_item,
    topList
) {

    constructor(currentPage: String, sourceLocation: String) : this(currentPage, sourceLocation, ArrayList())

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a ForumDetailTopListModel.Data; any other type throws
        // ClassCastException here.
        val dataBean = item as ForumDetailTopListModel.Data
        var title = dataBean.title
        // The fallback order is title, then summary, then text_content, then the localized image
        // placeholder. For example, a blank title and summary with text_content "hi" shows "hi".
        if (title.isBlank()) {
            title = dataBean.summary
        }
        if (title.isBlank()) {
            title = dataBean.text_content
        }
        if (title.isBlank()) {
            title = this.context.getString(StringResourceIds.str_tag_image)
        }
        // If HTML conversion throws, the error is logged and the unconverted title is shown.
        try {
            title = CommonUtils.fromHtmlCompat(title).toString()
        } catch (e: Exception) {
            LogUtil.e("ForumDetailTopList", "ForumDetailTopList Error: " + e.message)
        }
        holder.getView<TextView>(ViewIds.pinTitle).text = title
        holder.itemView.setOnClickListener {
            // The opened post receives this page's currentPage both as currentPage and as
            // sourceLocation.
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/post/postDetail", "isFirstPage", false)
                .withString("sourceLocation", currentPage)
                .withLong("aid", dataBean.aid).navigation()
            val pageConfig = PageConfig(currentPage, sourceLocation)
            // Report the click only when tracking is enabled for this page; the sequence is
            // one-based (the first row reports 1).
            if (TrackEvents.hasPageConfig(pageConfig)) {
                val sequence = holder.bindingAdapterPosition + 1
                // openPage is assigned before the params read it, so the event reports "post" as
                // open_page.
                pageConfig.openPage = "post"
                val params = EventParams(25)
                params.put(pageConfig.currentPage, "page_type")
                params.put(pageConfig.sourceLocation, "source_location")
                params.put(pageConfig.openPage, "open_page")
                params.put("top-section", "module_name")
                params.put("", "button_name")
                AnalyticsTracker.addTipParams(params, "1222.4.9.1.28193", sequence.toString())
                params.put(sequence, "sequence")
                params.put(dataBean.aid, "post_id")
                AnalyticsTracker.trackEvent("click", params.build())
            }
        }
    }

    /**
     * Counts topList, the same list handed to the base adapter by the constructor.
     */
    override fun getItemCount(): Int {
        return topList.size
    }
}
