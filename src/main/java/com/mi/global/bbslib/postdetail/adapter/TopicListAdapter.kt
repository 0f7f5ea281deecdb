/*
 * Shows a paged list of topics. Type 1 rows show a topic's banner, name and post count and open
 * its detail page on tap; type 2 rows are a fixed-height end view. setTopics replaces and
 * appendTopics extends the items list given to the base adapter, and each then tells the adapter
 * what changed. Load-more comes from LoadMoreModule, and setLikeStatus only rebinds a row.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.res3.LayoutIds
import app.res3.ViewIds
import coil.load
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import topics.TopicListItem
import com.mi.global.bbs.homepage.HomepageHelpers
import androidx.core.content.ContextCompat

class TopicListAdapter constructor(
    val items: MutableList<TopicListItem> = mutableListOf(),
    val currentPage: String = ""
) : BaseMultiItemQuickAdapter<TopicListItem, BaseViewHolder>(items), LoadMoreModule {
    /**
     * 70 dp in pixels, computed the first time an end row is bound rather than at construction.
     */
    val endViewHeight = lazy { com.mi.global.bbslib.commonbiz.utils.CommonUtils.dpToPx(context, 70.0f) }

    init {
        // Row types match TopicListItem's first argument; the list methods here only create type 1
        // rows.
        addItemType(1, LayoutIds.pd_topic_list_item)
        addItemType(2, LayoutResources.cu_common_list_item_end_view)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // End rows keep their layout's own background, and all other rows get feedItemBg.
        if (viewType != 2) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.feedItemBg))
        }
        return holder
    }


    override fun convert(holder: BaseViewHolder, item: TopicListItem) {
        when (holder.itemViewType) {
            1 -> {
                val picView = holder.getView<RadiusBorderImageView>(ViewIds.ivTopicListItemOnePicImg)
                val titleView = holder.getView<AppCompatTextView>(ViewIds.tvTopicListItemOnePicTitle)
                val postCountView = holder.getView<AppCompatTextView>(ViewIds.tvTopicListItemOnePicCategoryText)


                // A row without a record sets none of its views; its tap listener is still set and
                // then does nothing.
                item.record?.let { record ->
                    val url = record.banner
                    // A null or empty banner skips loading; the placeholder shows while a url
                    // loads.
                    if (!url.isNullOrEmpty()) {
                        picView.load(url) {
                            placeholder(DrawableResources2.cu_ic_img_placeholder)
                        }
                    }

                    if (!TextUtils.isEmpty(record.topicName)) {
                        titleView.text = record.topicName
                    }

                    // Shows the str_search_posts label, a colon, the count and a trailing space,
                    // for example "label: 12 ".
                    postCountView.text = "${
                        context.resources.getString(
                            StringResourceIds.str_search_posts
                        )
                    }: ${
                        record.announceCnt
                    } "
                }

                holder.itemView.setOnClickListener(
                    android.view.View.OnClickListener { openTopic(item) }
                )

            }

            2 -> {
                // Sets the end row's height on every bind.
                holder.itemView.layoutParams.height = (endViewHeight.value as Number).toInt()
            }
        }
    }

    /** A topic row's click: opens the topic's detail page; a row without a topic does nothing. */
    private fun openTopic(wrapper: TopicListItem) {
        wrapper.record?.also { topic ->
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/post/topicDetail", "isFirstPage", false)
                .withString("sourceLocation", currentPage)
                .withInt("topicId", topic.topicId)
                .navigation()
        }
    }

    /**
     * Adds the records at the end as type 1 rows and notifies only that range: 10 rows plus 5
     * records inserts positions 10 to 14. Null or empty records change nothing.
     */
    fun appendTopics(data: TopicModel) {
        val ls = data.data?.records
        if (!ls.isNullOrEmpty()) {
            val count = items.size
            ls.forEach {
                val item = TopicListItem(1, it)
                items.add(item)
            }
            notifyItemRangeInserted(count, ls.size)
        }
    }

    /**
     * Replaces all rows and redraws the whole list; null or empty records leave the list empty.
     */
    fun setTopics(data: TopicModel) {
        items.clear()
        val ls = data.data?.records
        if (!ls.isNullOrEmpty()) {
            ls.forEach {
                val item = TopicListItem(1, it)
                items.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A like/follow answer for the row at position (event 0): the row is bound again so it shows
     * the new state; a position outside the list changes nothing.
     */
    fun setLikeStatus(event: Int, data: Any?, position: Int, title: String?, topicId: Int, isVotePriority: Boolean) {
        if (event == 0 && data != null && position in items.indices) {
            notifyItemChanged(position)
        }
    }

}
