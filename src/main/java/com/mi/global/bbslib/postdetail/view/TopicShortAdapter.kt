/*
 * Shows the chosen topics as "# name" items, each with a delete button. A tap on delete removes
 * that topic from items, redraws the whole list, and then calls adapterListener so the owner can
 * react to the change.
 */
package com.mi.global.bbslib.postdetail.view

import android.widget.ImageView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class TopicShortAdapter(val items: ArrayList<Topic> = arrayListOf()) : BaseQuickAdapter<Topic, BaseViewHolder>(
    LayoutIds.pd_post_short_content_topic_item, items) {

    var adapterListener: (() -> Any?)? = null

    fun submit(topics: List<Topic>?) {
        setList(topics)
    }

    override fun convert(holder: BaseViewHolder, topic: Topic) {
        val topicTitle: CommonTextView = holder.getView(ViewIds.topicTitle)
        val delTopic: ImageView = holder.getView(ViewIds.topicDelBtn)
        // A null topic name shows as "# " alone.
        topicTitle.text = "# ${topic.topic_name ?: ""}"
        AccessibilityUtils.setButtonRole(delTopic)
        delTopic.setOnClickListener {
            // remove matches by equality, so when there are duplicates only the first equal topic
            // is removed.
            items.remove(topic)
            notifyDataSetChanged()
            adapterListener?.invoke()
        }
    }
}
