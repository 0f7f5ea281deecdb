/*
 * Binds discover topics to tag cells and, on a tap, opens that topic's detail page unless it is
 * the topic recorded as last selected. lastTopicId is the state that ties the parts together:
 * setTopicData sets it along with the new list, and each cell's click listener reads it when the
 * tap happens, not when the cell is bound.
 */
package com.mi.global.bbslib.postdetail.view

import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbs.homepage.HomepageHelpers

class HashTagGridAdapter(
    val gridView: HashTagGridView,
    val items: ArrayList<DiscoverListModel.Data.Record.Topic> = arrayListOf()
) :
    BaseQuickAdapter<DiscoverListModel.Data.Record.Topic, BaseViewHolder>(
        LayoutIds.pd_hash_tag_grid_item,
        items
    ) {

    /**
     * Compared with the tapped topic's id; a tap on the topic with this id opens nothing.
     */
    var lastTopicId: Int? = null

    /**
     * Shows topicList in place of the current tags; the default topic id (may be null) becomes the
     * last selected one.
     */
    fun setTopicData(topicList: List<DiscoverListModel.Data.Record.Topic>, defaultSelectedTopicId: Int?) {
        lastTopicId = defaultSelectedTopicId
        setList(topicList)
    }

    override fun convert(holder: BaseViewHolder, item: DiscoverListModel.Data.Record.Topic) {
        val topicName = item.topic_name
        val topicId = item.topic_id
        val hashTagText = holder.getView<CommonTextView>(ViewIds.hashTagGridItemText)
        hashTagText.text = topicName
        holder.itemView.contentDescription = context.getString(
            StringResourceIds.str_des_topic_text,
            topicName
        )
        holder.itemView.setOnClickListener {
            // Nothing opens when the topic id equals the last topic id.
            if (lastTopicId != topicId) {
                // The grid's currentPage is also read at tap time, so a later change to it applies
                // to cells that are already bound.
                val currentPage = gridView.currentPage
                // currentPage is passed both to the postcard builder and as sourceLocation, along
                // with the tapped topicId; isFirstPage is always false.
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/post/topicDetail", "isFirstPage", false).withString("sourceLocation", currentPage)
                    .withInt("topicId", topicId).navigation()
            }
        }
    }
}
