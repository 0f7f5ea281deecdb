/*
 * Offers topics to pick from and tracks which ones are selected. updateTopics turns the search
 * results into display rows, and init maps each itemType to its layout. Tapping a type-2 row
 * toggles that topic by topic_id, records it in TopicHistory when it is added, reports the whole
 * selection to topicListener and rebinds every row. convert marks selected rows for sight and for
 * accessibility, and hides the divider above a type-5 header.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.extentions.getColor
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.view.ViewCompat
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.postdetail.util.TopicHistory

class TopicSelectAdapter private constructor(dataList: MutableList<TopicSearchResultModel.Data.Record>) : BaseMultiItemQuickAdapter<TopicSearchResultModel.Data.Record, BaseViewHolder>(dataList) {
    /** Told the selected topics each time the selection changes. */
    var topicListener: ((List<TopicSearchResultModel.Data.Record>) -> Unit)? = null
    /**
     * convert looks up the next row and header titles by adapter position in this list.
     */
    private val dataList: List<TopicSearchResultModel.Data.Record> = dataList
    val selectedTopics = ArrayList<TopicSearchResultModel.Data.Record>()

    constructor() : this(ArrayList())

    /**
     * Shows topics as the offered list: a "search topics" header, one row (type 2) per topic and
     * the end row; no topics leave the list empty.
     */
    fun updateTopics(topics: List<TopicSearchResultModel.Data.Record>) {
        if (topics.isEmpty()) {
            setList(emptyList())
            return
        }
        val rows = ArrayList<TopicSearchResultModel.Data.Record>()
        // Example: topics A and B give [header(5), A(2), B(2), end(4)], four rows in all.
        rows.add(createRecord(5, context.getString(StringResourceIds.str_search_topics)))
        topics.forEach {
            // Changes the caller's own records in place, so they bind with the topic item layout.
            it.itemType = 2
            rows.add(it)
        }
        rows.add(createRecord(4, ""))
        setList(rows)
    }

    companion object {
        @JvmStatic
        fun createRecord(type: Int, title: String): TopicSearchResultModel.Data.Record {
            val record = TopicSearchResultModel.Data.Record()
            record.itemType = type
            record.topic_name = title
            return record
        }
    }

    init {
        // The base adapter picks each row's layout from its itemType through this map.
        addItemType(0, LayoutIds.pd_list_item_can_not_add_topic)
        addItemType(1, LayoutIds.pd_list_item_recommended_topic_header)
        addItemType(2, LayoutIds.pd_list_item_recommended_topic_item)
        addItemType(3, LayoutIds.pd_list_item_start_new_topic)
        addItemType(5, LayoutIds.pd_list_item_topic_used_before)
        addItemType(4, LayoutIds.pd_list_item_topic_end)
    }

    /** A topic row's click: selects the topic (and keeps it in the history) or drops it from the selection. */
    private fun toggleTopic(item: TopicSearchResultModel.Data.Record) {
        // Matching is by topic_id rather than by instance. A record from a different search with
        // the same id therefore counts as already selected.
        val topic = selectedTopics.find { it.topic_id == item.topic_id }
        if (topic != null) {
            selectedTopics.remove(topic)
        } else {
            TopicHistory.addTopicHistory(item)
            selectedTopics.add(item)
        }
        topicListener?.invoke(selectedTopics)
        // A full refresh, because a change in selection can alter the check mark and colour of any
        // row.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TopicSearchResultModel.Data.Record) {
        val selectedItem = item
        val position = holder.bindingAdapterPosition
        if (holder.itemViewType == 2) {
            val mTextView = holder.getView<TextView>(ViewIds.recommendedTopicItemText)
            mTextView.text = selectedItem.topic_name

            val listener = View.OnClickListener { toggleTopic(selectedItem) }
            holder.itemView.setOnClickListener(listener)

            // Only rows with a following row check the divider. The divider hides when the next
            // row is a type-5 header. Example: in [5, A, B, 4], B at position 2 sees type 4 and
            // keeps its divider.
            if (position >= 1 && position < itemCount -1) {
                val record = dataList[position + 1]
                holder.getView<View>(ViewIds.recommendedTopicItemDivider).visibility = if (record.itemType == 5) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }

            val isSelectedTopic = selectedTopics.firstOrNull {
                it.topic_id == selectedItem.topic_id
            } != null
            holder.getView<ImageView>(ViewIds.imgSel).visibility = if (!isSelectedTopic) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            mTextView.setTextColor(context.getColor(if (isSelectedTopic) {
                CommonUiColors.cuColorPrimaryDark
            } else {
                CommonUiColors.cuMainTextColor
            }))
            val viewNeedUpdate = holder.itemView
            // Announced as a checkbox whose checked state follows the row's selection.
            AccessibilityUtils.setRole(viewNeedUpdate, CheckBox::class.java, { v, info ->
                HomepageHelpers.applyViewFlag(v, "<unused var>", info, "info", true)
                info.isChecked = isSelectedTopic
            })
        } else if (holder.itemViewType == 5) {
            // A header at position 0 has no divider above it; later headers do.
            holder.getView<View>(ViewIds.headerDivider).visibility = if (position == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            holder.getView<TextView>(ViewIds.headerText).text = dataList[position]
                    .topic_name

            ViewCompat.setAccessibilityHeading(holder.itemView, true)
        }
    }
}
