package forum.ui

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.extentions.getColor
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.postdetail.adapter.provider.FetchLoginBundleLambda
import forum.adapter.ClickDispatcher2
import android.view.View

class CommonListAdapter private constructor(
    val items: MutableList<Any>
) :
    BaseQuickAdapter<Any, BaseViewHolder>(LayoutResources.cu_common_list_dialog_item, items) {
    var itemProvider: FetchLoginBundleLambda? = null
    var selectedPosition = -1

    constructor() : this(ArrayList<Any>())

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as String
        val view = holder.getView<CommonTextView>(IdResources.tvListItem)
        val ivDivider = holder.getView<View>(IdResources.divider)
        ivDivider.visibility = View.GONE
        view.setText(item)
        if (selectedPosition == holder.bindingAdapterPosition) {
            view.setTextColor(getColor(CommonUiColors.commonListSelectText, context))
            view.setBackgroundColor(getColor(CommonUiColors.commonListSelectBg, context))
        } else {
            view.setTextColor(getColor(CommonUiColors.commonListNormalText, context))
            view.setBackgroundColor(getColor(CommonUiColors.commonListNormalBg, context))
        }
        view.setOnClickListener(ClickDispatcher2(this, 27, holder, item))
    }
}
