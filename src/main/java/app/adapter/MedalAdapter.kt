/*
 * Shows medal images in small fixed-size items, loading each item.image with Coil. getDefItemCount
 * caps the count at five, so only the first five medals are ever bound, however many the list
 * holds.
 */
package app.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

class MedalAdapter(val medalItem: ArrayList<UserCenterModel.Data.Medal> = ArrayList()) :
    BaseQuickAdapter<UserCenterModel.Data.Medal, BaseViewHolder>(LayoutResIds.me_user_center_medal_item, medalItem) {

    // square item size in pixels, resolved once from the adapter's context
    private val circleSize by lazy { dpToPx(8, context) }

    override fun convert(holder: BaseViewHolder, item: UserCenterModel.Data.Medal) {
        val ivMedal = holder.getView<ImageView>(ViewIds.medal)
        // Layout params are replaced on every bind: circleSize (8 dp) both ways, with 6 dp margins
        // left and right. Each item therefore takes 20 dp across.
        holder.itemView.layoutParams =
            RecyclerView.LayoutParams(circleSize, circleSize)
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(dpToPx(6, context), 0, dpToPx(6, context), 0)
        ivMedal.load(item.image)
    }

    // show at most five medals
    override fun getDefItemCount(): Int {
        // For example, 7 medals show 5, and 3 medals show 3.
        return minOf(medalItem.size, 5)
    }

}
