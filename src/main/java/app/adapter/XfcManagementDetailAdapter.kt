/*
 * Shows each detail form entry as a single line of text made of its key and its value.
 */
package app.adapter

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel
import com.mi.global.bbslib.commonui.CommonTextView
import app.res.ids.ViewIds

/**
 * XFC详情记录员
 */
class XfcManagementDetailAdapter(layoutResId: Int, data: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val form = item as XfcManagementDetailListModel.DetailList.Form
        val tvContent = holder.getView<CommonTextView>(ViewIds.tvContent)

        // For example, formKey "Size" with formValue "L" gives "Size: L".
        tvContent.text = form.formKey + ": " + form.formValue
    }
}
