/*
 * Binds tag models to rows of a layout the caller chooses, writing each title into the itemTag
 * view. Implementing LoadMoreModule turns on the base adapter's load-more support for this list.
 */
package app.adapter

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.TagItemModel
import com.mi.global.bbslib.commonui.CommonTextView
import app.res.ids.ViewIds

class TagAdapter(layoutResId: Int, data: MutableList<TagItemModel>) :
    BaseQuickAdapter<TagItemModel, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    /** Starts empty; the caller fills it with setList. */
    constructor(layoutResId: Int) : this(layoutResId, mutableListOf())

    override fun convert(holder: BaseViewHolder, item: TagItemModel) {
        // Whatever layout is passed in must contain a CommonTextView with the itemTag id.
        holder.getView<CommonTextView>(ViewIds.itemTag).text = item.title
    }

}
