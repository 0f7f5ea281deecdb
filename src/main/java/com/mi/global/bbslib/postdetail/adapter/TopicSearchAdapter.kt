/*
 * Keeps a list of chosen topics, each shown as "# name" with its own delete button. addRecord adds
 * a topic unless one with the same topic_id is already present, and a delete button removes its
 * own row; both then report the new count. getTopicNames turns the list into a ";"-joined string.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.ImageView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class TopicSearchAdapter(val topicRecords: MutableList<TopicSearchResultModel.Data.Record> = mutableListOf()) : BaseQuickAdapter<TopicSearchResultModel.Data.Record, BaseViewHolder>(
    LayoutIds.pd_post_short_content_topic_item, topicRecords) {
    /**
     * Called with the new size after every add and delete; changeCallback reads and writes this
     * same field.
     */
    var countListener: ((Int) -> Unit)? = null
    var topicClickListener: ((Int, TopicSearchResultModel.Data.Record) -> Unit)? = null

    /** The chosen topics (the list the adapter shows). */
    val selTopicList: MutableList<TopicSearchResultModel.Data.Record> get() = topicRecords

    /** Told the topic count after each add or delete (the count listener). */
    var changeCallback: ((Int) -> Unit)?
        get() = countListener
        set(value) {
            countListener = value
        }

    /** Told the position and record of a topic deleted by its delete button. */
    var deleteCallback: ((Int, TopicSearchResultModel.Data.Record) -> Unit)? = null

    /** The chosen topic names joined with ";" (getTopicNames). */
    fun getSelectTopics(): String = getTopicNames()

    /**
     * Duplicates by topic_id are dropped: with ids 3 and 5 held, adding 5 leaves two topics,
     * though the list is still redrawn and the count still reported.
     */
    fun addRecord(topicRecord: TopicSearchResultModel.Data.Record) {
        if (topicRecords.isEmpty()) {
            topicRecords.add(topicRecord)
        } else {
            var isHave = false
            for (item in topicRecords) {
                if (item.topic_id == topicRecord.topic_id) {
                    isHave = true
                }
            }
            if (!isHave) {
                topicRecords.add(topicRecord)
            }
        }
        notifyDataSetChanged()
        countListener?.invoke(topicRecords.size)
    }

    override fun convert(holder: BaseViewHolder, item: TopicSearchResultModel.Data.Record) {
        // The title shows "# " before the name, while the spoken description uses the bare name.
        val topicName = "# ${item.topic_name}"
        val titleView = holder.getView<CommonTextView>(ViewIds.topicTitle)
        val btnView = holder.getView<ImageView>(ViewIds.topicDelBtn)
        titleView.text = topicName
        titleView.contentDescription = item.topic_name
        AccessibilityUtils.setButtonRole(btnView)
        btnView.setOnClickListener { deleteTopic(holder) }
    }

    /** A topic's delete button: drops the row's topic and tells the count, click and delete listeners. */
    private fun deleteTopic(holder: BaseViewHolder) {
        // The position is read at the tap; for an unbound row, NO_POSITION (-1) makes getOrNull
        // return null and nothing happens.
        val position = holder.bindingAdapterPosition
        topicRecords.getOrNull(position)?.also {
            topicRecords.removeAt(position)
            notifyItemRemoved(position)
            countListener?.invoke(topicRecords.size)
            // The listeners run after removal, so the count is the new size and they receive the
            // removed record with its old position.
            topicClickListener?.invoke(position, it)
            deleteCallback?.invoke(position, it)
        }
    }

    /**
     * Names are joined with ";" in list order, for example "a;b"; an empty list gives an empty
     * string.
     */
    fun getTopicNames(): String {
        val stringBuilder = StringBuilder()
        val titles = arrayListOf<String>()
        if (topicRecords.isNotEmpty()) {
            topicRecords.forEach {
                titles.add(it.topic_name)
            }
            stringBuilder.append(titles.joinToString(";"))
        }
        return stringBuilder.toString()
    }
}
