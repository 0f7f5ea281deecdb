/*
 * Renders the topic-grid row of a post detail list. The provider registers for TYPE_TOPIC_GRID and
 * builds a HashTagGridView in code instead of inflating a layout. On each bind it copies the
 * post's topics into DiscoverListModel topic objects for the grid. The top margin comes from the
 * parent adapter's getSizeValue, so this row's spacing follows that adapter.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.postdetail.view.HashTagGridView

class HashTagProvider(val parentAdapter: PostDetailAdapter) : BaseItemProvider<PostDetailListItemWrapper>() {

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_TOPIC_GRID
    /**
     * Zero because no layout is inflated here, since onCreateViewHolder builds the view itself.
     */
    override val layoutId: Int
        get() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = HashTagGridView(context)
        // These must be RecyclerView.LayoutParams, because convert casts them to that type to set
        // topMargin.
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val holder = BaseViewHolder(itemView)
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        // Any exception during binding is printed and swallowed, so one bad item leaves the row as
        // it was instead of stopping the list.
        try {
            val hashTagList = item.shortContentDetailModel?.data?.topics
            // Null or empty topics skip every step below, so the view is not touched.
            if (hashTagList != null && hashTagList.isNotEmpty()) {
                holder.itemView.visibility = View.VISIBLE
                if (holder.itemView is HashTagGridView) {
                    // Each source topic maps to one Topic holding its id and name, in the same
                    // order.
                    val topicList = hashTagList.mapTo(ArrayList()) {
                        DiscoverListModel.Data.Record.Topic(
                            it.topic_id,
                            it.topic_name
                        )
                    }
                    (holder.itemView as HashTagGridView).setTopicData(topicList)
                    (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin =
                        parentAdapter.getSizeValue()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
