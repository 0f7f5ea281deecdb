/*
 * Binds topic rows in the search screen. Each row shows the topic name with the search keyword
 * highlighted in the primary colour and a subtitle of post and user counts. A tap records the hit,
 * tracks the result under the All tab, then routes to the topic detail page by topic id. Exposure
 * tracking is bound to the All key when the adapter attaches to its RecyclerView, and the listener
 * is removed on detach.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbs.homepage.HomepageHelpers
import models.SearchResultModel
import models.PageConfig
import app.talvozo.TrackEvents
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils.highlightKeyword
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.util.ExposureTracker2

class TopicSearchAdapter2(private val activity: SearchActivity) :
    BaseQuickAdapter<SearchResultTopicModel.Data.Record, BaseViewHolder>(
        R.layout.pd_search_result_all_topic_item, ArrayList()
    ) {
    /**
     * Refers to the adapter's data list, which the exposure tracker receives as its record source.
     */
    private val records: MutableList<SearchResultTopicModel.Data.Record> = data
    private val allTabKey = "All"
    var keyword = ""
    /**
     * Built on first access, which is normally the onAttachedToRecyclerView call after super, when
     * the RecyclerView is already set.
     */
    private val exposureHelper by lazy {
        ExposureTracker2("topics", recyclerViewOrNull, records)
    }

    /** The search screen the rows report their clicks to (the topic click of ClickDispatcher2). */
    val searchActivity: SearchActivity get() = activity

    /** The all-results page's handles on the exposure tracker and the highlighted search word. */
    val exposureTracker: Lazy<ExposureTracker2> = lazy { exposureHelper }
    /**
     * Reads and writes keyword, so setting it changes the highlight for rows bound afterwards.
     */
    var searchWord: String
        get() = keyword
        set(value) { keyword = value }

    override fun convert(holder: BaseViewHolder, item: SearchResultTopicModel.Data.Record) {
        val topicTitle = holder.getView<TextView>(R.id.topicTitle)
        val topicSubtitle = holder.getView<TextView>(R.id.topicSubtitle)
        // A blank topic name clears the title instead of keeping a recycled row's text.
        if (item.topic_name.isNotBlank()) {
            val color = ResourcesCompat.getColor(
                context.resources, CommonUiR.color.cuColorPrimary, null
            )
            val coloredText = highlightKeyword(
                color, item.topic_name, keyword
            )
            topicTitle.text = coloredText
        } else {
            topicTitle.text = ""
        }
        // A tap on a topic row is handled here.
        holder.itemView.setOnClickListener {
            activity.recordHitSearchTarget()
            val pageConfig = PageConfig(activity.curPage, activity.sourcePage, "")
            // The tracked position is read at tap time from bindingAdapterPosition, so it follows
            // later list changes.
            TrackEvents.trackSearchResults(pageConfig, SearchResultModel("All", item.topic_name, keyword, "topics", topicItem = item), holder.bindingAdapterPosition)
            HomepageHelpers.buildPostcard("/post/topicDetail", "isFirstPage", false, "sourceLocation", activity.curPage)
                .withInt("topicId", item.topic_id)
                .navigation()
        }
        // Counts over 9999 are shown as "9999+"; for example, 12000 posts appear as 9999+ while
        // exactly 9999 stays 9999.
        topicSubtitle.text = context.getString(
            CommonUiR.string.topic_detail_num_text_search,
            if (item.announce_cnt > 9999) "9999+" else item.announce_cnt.toString(),
            if (item.user_cnt > 9999) "9999+" else item.user_cnt.toString()
        )

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        exposureHelper.bindExposure(allTabKey)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The safe call skips removal when no exposure listener was set.
        exposureHelper.exposureListener?.remove()
    }
}
