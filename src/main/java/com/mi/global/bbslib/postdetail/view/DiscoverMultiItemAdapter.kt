/*
 * Renders a multi-type list where view type 0 is a topic card and type 1 is a MIUI card, both
 * built in code. Binding pushes the adapter's shared model into whichever card the holder holds.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.ViewGroup
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel

class DiscoverMultiItemAdapter(data: MutableList<ItemTypeEntity>?):
    BaseMultiItemQuickAdapter<ItemTypeEntity, BaseViewHolder>(data) {

    /**
     * Both models should be set before binding: while one is null, convert leaves that card
     * untouched, and setting it later changes nothing on screen until items are bound again.
     */
    var topicRecommendModel: TopicRecommendModel? = null
    var miuiRecommendModel: MIUIRecommendThreadsModel? = null

    override fun convert(holder: BaseViewHolder, item: ItemTypeEntity) {
        val view = holder.itemView
        when (view){
            is DiscoverTopicCard -> {
                topicRecommendModel?.let {
                    view.setRecommendedTopics(it)
                }
            }
            is DiscoverMIUICard -> {
                miuiRecommendModel?.let {
                    view.setData(it)
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Other view types fall back to the base adapter's default holder creation.
        return when (viewType){
            0 -> {
                BaseViewHolder(DiscoverTopicCard(context))
            }
            1 -> {
                BaseViewHolder(DiscoverMIUICard(context))
            }
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }
}
