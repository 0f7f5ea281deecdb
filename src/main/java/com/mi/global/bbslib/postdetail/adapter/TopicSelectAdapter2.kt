/*
 * Shows selectable topics in a single layout and styles each row as chosen or not. A full bind
 * takes that state from the topic's is_top flag, while a partial bind whose first payload is a
 * Boolean restyles from that value, so a caller can flip one row without a full rebind. Both paths
 * use the primary color and the confirm icon for a chosen row, and the title color with the
 * bg_select_date drawable otherwise.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import app.res3.ViewIds
import app.res3.LayoutIds
import forum.adapter.TopicInfoAction
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat
import com.mi.global.bbs.homepage.HomepageHelpers

class TopicSelectAdapter2 : BaseQuickAdapter<Topic, BaseViewHolder>(
    LayoutIds.pd_item_select_topic,arrayListOf()
) {

    val topics: MutableList<Topic>
        get() = data

    @JvmField val selectedTopics = ArrayList<Topic>()

    override fun convert(holder: BaseViewHolder, item: Topic) {
        val topicName = holder.getView<TextView>(ViewIds.title)
        val selectionIcon = holder.getView<ImageView>(ViewIds.selectionIcon)

        topicName.text = item.topic_name

        // A null is_top counts as not chosen.
        if (item.is_top == true) {
            topicName.setTextColor(
                ContextCompat.getColor(context, CommonUiColors.cuColorPrimary)
            )
            selectionIcon.setImageResource(DrawableResources2.icon_confirm_selected)

        } else {
            topicName.setTextColor(
                ContextCompat.getColor(context, CommonUiColors.cuTitleTextColor)
            )
            selectionIcon.setImageResource(DrawableResources.bg_select_date)
        }

        AccessibilityUtils.setNodeInfo(holder.itemView, TopicInfoAction(item, 21))
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Topic,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Empty or non-Boolean payloads leave the row as super.convert left it.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            val isSelected = payloads[0] as Boolean
            val topicName = holder.getView<TextView>(ViewIds.title)
            val selectionIcon = holder.getView<ImageView>(ViewIds.selectionIcon)
            if (isSelected) {
                topicName.setTextColor(
                    ContextCompat.getColor(context, CommonUiColors.cuColorPrimary)
                )
                selectionIcon.setImageResource(DrawableResources2.icon_confirm_selected)
            } else {
                topicName.setTextColor(
                    ContextCompat.getColor(context, CommonUiColors.cuTitleTextColor)
                )
                selectionIcon.setImageResource(DrawableResources.bg_select_date)
            }

            // On this path the checked state given to accessibility comes straight from the
            // payload value, not from is_top.
            AccessibilityUtils.setNodeInfo(holder.itemView, { v, info ->
                HomepageHelpers.applyViewFlag(v, "<unused var>", info, "info", true)
                info.isChecked = isSelected
            })
        }
    }
}
