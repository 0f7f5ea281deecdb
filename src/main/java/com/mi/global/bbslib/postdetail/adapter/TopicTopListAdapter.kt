/*
 * Lists a topic's pinned posts as one line of text each and passes row taps to the adapter's item
 * click listener.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonbiz.utils.LogUtil

class TopicTopListAdapter constructor(
    val currentPage: String,
    sourceLocation: String,
) : BaseQuickAdapter<DiscoverListModel.Data.Record, BaseViewHolder>(
    LayoutIds.pd_topic_list_top_item, arrayListOf()
) {

    private val records: MutableList<DiscoverListModel.Data.Record> = data

    /** The pinned rows, as the topic page's top list callback refills them. */
    val dataList: MutableList<DiscoverListModel.Data.Record> get() = records

    override fun convert(holder: BaseViewHolder, item: DiscoverListModel.Data.Record) {
        // Falls back from title to summary to text_content, each only when the previous one is
        // null or empty. A whitespace-only title is kept over the summary, but then, being blank,
        // it is replaced by the image tag string.
        var title: String = item.title ?: ""
        if (TextUtils.isEmpty(title)) {
            title = item.summary ?: ""
        }
        if (TextUtils.isEmpty(title)) {
            title = item.text_content ?: ""
        }
        if (title.isBlank()) {
            title = context.getString(StringResourceIds.str_tag_image)
        }

        // HTML in the title is turned into plain text. On failure, the error is logged and the
        // unconverted title is shown.
        try {
            title = CommonUtils.fromHtmlCompat(title).toString()
        } catch (e: Exception) {
            LogUtil.e("TopicDetailTopList", "TopicDetailTopList Error: " + e.message)
        }

        holder.getView<TextView>(ViewIds.pinTitle).text = title
        holder.itemView.setOnClickListener {
            // The position is looked up from the item when tapped, so it stays correct after the
            // list shifts.
            getOnItemClickListener()?.onItemClick(this, it, getItemPosition(item))
        }
    }
}
