package adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonui.CommonTextView
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

/**
 * The badge page's badges the user collected (the collect list, page by page), two to a row: each badge's picture and name.
 */
class CollectedBadgeAdapter : BaseQuickAdapter<SignBadgeModel.Data.SignBadge, BaseViewHolder>(LayoutResIds.me_collected_badge_item, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: SignBadgeModel.Data.SignBadge) {
        holder.getView<ImageView>(ViewIds.badgeIcon).load(item.image)
        holder.getView<CommonTextView>(ViewIds.badgeName).text = item.name
    }
}
