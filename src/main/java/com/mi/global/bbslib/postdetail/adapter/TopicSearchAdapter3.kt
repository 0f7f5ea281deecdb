/*
 * Drives the topic search list: section headers (type 5) followed by topic rows (type 2), with
 * layouts also registered for types 0, 1, 3 and 4, where 3 is a start-new-topic row. Rows come
 * from TopicHistory and from recommendModel and are rebuilt by reloadData. The selection lives in
 * selectedTopics and is matched by topic_id, not by object. A tap on a topic row goes through
 * toggleTopic, which updates the selection, reports the whole list to topicPicker and redraws
 * every row so checks, colors and checked states follow.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel.Data
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.SearchTopicActivity
import com.mi.global.bbslib.postdetail.ui.SearchTopicCallback
import com.mi.global.bbslib.postdetail.util.TopicHistory
import app.res3.ViewIds
import app.res3.LayoutIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.view.ViewCompat
import com.mi.global.bbs.homepage.HomepageHelpers

class TopicSearchAdapter3(val activity: SearchTopicActivity) :
    BaseMultiItemQuickAdapter<Data.Record, BaseViewHolder>(arrayListOf()) {
    /**
     * Matching uses topic_id, so a history record and a recommended record with the same id count
     * as one selection.
     */
    val selectedTopics = ArrayList<Data.Record>()

    /**
     * Read only by reloadData; setting it alone does not change the rows.
     */
    var recommendModel: com.mi.global.bbslib.commonbiz.model.TopicRecommendModel? = null

    var topicPicker: SearchTopicCallback? = null

    val items: MutableList<Data.Record>
        get() = data

    init {
        addItemType(0, LayoutIds.pd_list_item_can_not_add_topic)
        addItemType(1, LayoutIds.pd_list_item_recommended_topic_header)
        addItemType(2, LayoutIds.pd_list_item_recommended_topic_item)
        addItemType(3, LayoutIds.pd_list_item_start_new_topic)
        addItemType(5, LayoutIds.pd_list_item_topic_used_before)
        addItemType(4, LayoutIds.pd_list_item_topic_end)

        // 历史记录
        val history: List<Data.Record>? = TopicHistory.getTopicHistory()
        // Before any recommendations arrive, the list holds only the history section: one header,
        // then the stored topics in reverse of the order getTopicHistory returns.
        if (!history.isNullOrEmpty()) {
            items.add(
                createRecord(
                    5,
                    activity.getString(StringResourceIds.str_used_before)
                )
            )
            // The type is written onto the history records themselves so that they bind as topic
            // rows.
            history.forEach { it.itemType = 2 }
            items.addAll(history.asReversed())
        }
    }

    /** A topic row's click: selects the topic (and keeps it in the history) or drops it, then tells the picker. */
    private fun toggleTopic(item: Data.Record) {
        val topic = selectedTopics.find { it.topic_id == item.topic_id }
        if (topic != null) {
            selectedTopics.remove(topic)
        } else {
            // History is written only when a topic is selected, not when it is deselected.
            TopicHistory.addTopicHistory(item)
            selectedTopics.add(item)
        }
        topicPicker?.invoke(selectedTopics)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Data.Record) {
        val position = holder.bindingAdapterPosition
        when (holder.itemViewType) {
            2 -> {
                val text = holder.getView<TextView>(ViewIds.recommendedTopicItemText)

                text.text = item.topic_name
                holder.itemView.setOnClickListener(
                    View.OnClickListener { toggleTopic(item) }
                )

                // Only rows with both a previous and a next row are checked; with 5 rows that is
                // positions 1 to 3. The divider hides when the next row is a header, since a
                // header shows its own divider.
                if (position in 1..< itemCount - 1) {
                    val nextItemType = items[position + 1].itemType
                    holder.getView<View>(ViewIds.recommendedTopicItemDivider).isInvisible =
                        nextItemType == 5
                }
                val isSelected = (selectedTopics.find { it.topic_id == item.topic_id } != null)
                holder.getView<ImageView>(ViewIds.imgSel).isInvisible = !isSelected
                val color = if (isSelected) {
                    CommonUiColors.cuColorPrimaryDark
                } else {
                    CommonUiColors.cuMainTextColor
                }
                text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        color
                    )
                )
                // Accessibility sees the row as a checkbox whose checked state mirrors the
                // selection.
                AccessibilityUtils.setRole(holder.itemView, CheckBox::class.java, { v, info ->
                    HomepageHelpers.applyViewFlag(v, "<unused var>", info, "info", true)
                    info.isChecked = isSelected
                })
            }

            5 -> {
                val divider = holder.getView<View>(ViewIds.headerDivider)
                // The first header hides its divider so that nothing is drawn above the list's top
                // row.
                divider.visibility =
                    if (holder.bindingAdapterPosition == 0) View.GONE else View.VISIBLE
                holder.getView<TextView>(ViewIds.headerText).text = items[position].topic_name
                ViewCompat.setAccessibilityHeading(holder.itemView, true)
            }

            3 -> {
                val text = item.topic_name
                // An empty name leaves the row's text and button unbound.
                if (!text.isNullOrEmpty()) {
                    holder.getView<TextView>(ViewIds.startNewTopicText).text = text
                    val button = holder.getView<View>(ViewIds.startNewTopicBtn)
                    AccessibilityUtils.setButtonRole(button)
                    button.setOnClickListener { activity.createNewTopic(text) }
                }
            }
        }
    }

    /** The topics chosen before the picker opened show as selected. */
    fun setPreviouslySelectedTopics(topics: List<Data.Record>?) {
        // No notify is sent here, so rows show the new selection only when they are next bound,
        // for example after reloadData.
        selectedTopics.clear()
        topics?.let { selectedTopics.addAll(it) }
    }

    /**
     * Rebuilds the list from scratch: the history section, then a search-topics header with one
     * new record per recommended topic, copying only topic_id and topic_name. Example: two history
     * topics and three recommendations give seven rows; with neither, the list is empty.
     */
    fun reloadData() {
        items.apply {
            clear()
            val topicHistory = TopicHistory.getTopicHistory()
            if (!topicHistory.isNullOrEmpty()) {
                add(
                    createRecord(
                        5,
                        activity.getString(StringResourceIds.str_used_before)
                    )
                )
                topicHistory.forEach { it.itemType = 2 }
                addAll(topicHistory.asReversed())
            }
            val recommendModelData = recommendModel?.data
            if (!recommendModelData.isNullOrEmpty()) {
                add(
                    createRecord(
                        5,
                        activity.getString(StringResourceIds.str_search_topics)
                    )
                )
                recommendModelData.forEach { item ->
                    add(Data.Record().apply {
                        topic_id = item.topic_id
                        topic_name = item.topic_name
                        itemType = 2
                    })
                }
            }
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Builds a header or marker record whose topic_name holds the display text.
         */
        fun createRecord(type: Int, name: String) = Data.Record().apply {
            this.itemType = type
            this.topic_name = name
        }
    }
}
