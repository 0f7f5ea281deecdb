/*
 * Shows pinned topics as a list of names. Each row has a delete button registered as a child click
 * view, so its taps reach the base adapter's child-click listener. The backing list starts empty.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonui.CommonTextView
import app.res3.LayoutIds
import app.res3.ViewIds

class TopicPinAdapter private constructor(
    val topics: MutableList<Topic>
) : BaseQuickAdapter<Topic, BaseViewHolder>(
    LayoutIds.pd_post_topic_pin_item,
    topics
) {
    constructor() : this(ArrayList())

    init {
        addChildClickViewIds(ViewIds.topicDelBtn)
    }

    override fun convert(holder: BaseViewHolder, item: Topic) {
        val topic = item
        holder.getView<CommonTextView>(ViewIds.topicTitle).text = topic.topic_name
    }
}
