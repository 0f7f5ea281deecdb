package com.mi.global.bbslib.postdetail.adapter

import android.widget.TextView
import forum.adapter.ClickDispatcher2
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonbiz.utils.LogUtil

/**
 * The backing list is handed to the base adapter as its data, so item count and binding read the
 * same list.
 */
class ForumTopListAdapter private constructor(
    val currentPage: String,
    val sourceLocation: String,
    val topList: MutableList<Any>
) : BaseQuickAdapter<Any, BaseViewHolder>(
    LayoutIds.pd_forum_list_top_item,
    topList
) {

    constructor(currentPage: String, sourceLocation: String) : this(currentPage, sourceLocation, ArrayList())

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be ForumDetailTopListModel.Data; any other type throws ClassCastException
        // here.
        val dataBean = item as ForumDetailTopListModel.Data
        var title = dataBean.title
        // Fallback order is title, then summary, then text content, then a generic image label, so
        // a pin row is never left blank.
        if (title.isBlank()) {
            title = dataBean.summary
        }
        if (title.isBlank()) {
            title = dataBean.text_content
        }
        if (title.isBlank()) {
            title = this.context.getString(StringResourceIds.str_tag_image)
        }
        // HTML is stripped after the fallback; if conversion throws, the raw text is shown and the
        // error is only logged.
        try {
            title = CommonUtils.fromHtmlCompat(title).toString()
        } catch (e: Exception) {
            LogUtil.e("ForumDetailTopList", "ForumDetailTopList Error: " + e.message)
        }
        holder.getView<TextView>(ViewIds.pinTitle).text = title
        holder.itemView.setOnClickListener(ClickDispatcher2(dataBean, 7, this, holder))
    }

    override fun getItemCount(): Int {
        return topList.size
    }
}
