/*
 * Binds a paged list of pendants, each with an image, a title, a validity line and a worn tag. It
 * highlights the one row whose data index equals selectedPosition. The expiration_state sets the
 * look: 1 and 2 use the normal filter and the main text color, with 1 labelled permanent and 2
 * showing its expiry date. Any other value greys the row with the expired filter and the sub text
 * color. Both filters are read at bind time, so they must be set before rows are bound, and a null
 * filter clears the image's filter.
 */
package app.adapter

import coil.Coil
import coil.request.ImageRequest
import coil.dispose
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res.ids.ViewIds
import compat.ResourceColors
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter

class PendantAdapter(layoutResId: Int, list: MutableList<PendantModel.Data.PendantItem>? = null) : BaseQuickAdapter<PendantModel.Data.PendantItem, BaseViewHolder>(layoutResId, list), LoadMoreModule {
    // 正常颜色滤镜
    var normalColorFilter: ColorMatrixColorFilter? = null

    // 过期状态使用的颜色滤镜
    var expiredColorFilter: ColorMatrixColorFilter? = null

    /**
     * This is an index into the data list, not an adapter position. A new value shows only after
     * the affected rows are bound again.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: PendantModel.Data.PendantItem) {

        val tvWearTag = holder.getView<TextView>(ViewIds.wearTagTextView)
        val ivPendent = holder.getView<ImageView>(ViewIds.listItemPendent)
        val tvName = holder.getView<TextView>(ViewIds.listItemName)
        val tvTime = holder.getView<TextView>(ViewIds.listItemTime)
        val url = item.image
        if (TextUtils.isEmpty(url)) {
            // Cancels a load still running for this recycled view, so a previous pendant's image
            // cannot replace the placeholder.
            ivPendent.dispose()
            ivPendent.setImageResource(DrawableResources2.cu_ic_img_placeholder)
        } else {
            val imageLoader = Coil.imageLoader(ivPendent.context)
            val builder = ImageRequest.Builder(ivPendent.context)
            builder.data(url)
            builder.target(ivPendent)
            builder.placeholder(DrawableResources2.cu_ic_img_placeholder)
            builder.error(DrawableResources2.cu_ic_img_placeholder)
            val request = builder.build()
            imageLoader.enqueue(request)
        }
        tvName.setText(item.title)

        when (item.expiration_state) {
            1 -> {
                ivPendent.setColorFilter(normalColorFilter)
                tvName.setTextColor(ResourceColors.getColor(context.resources , CommonUiColors.cuMainTextColor))
                tvTime.text = context.getString(StringResourceIds.str_txt_permanent)
            }

            2 -> {
                ivPendent.setColorFilter(normalColorFilter)
                tvName.setTextColor(ResourceColors.getColor(context.resources , CommonUiColors.cuMainTextColor))
                // The visible text uses DateFormatUtils, while the spoken description uses
                // TimeFormatter for the same expiration_time.
                tvTime.text = context.resources.getString(StringResourceIds.str_txt_pendant_expiration, DateFormatUtils.formatDate(item.expiration_time))
                tvTime.contentDescription = context.getString(StringResourceIds.str_txt_pendant_expiration, TimeFormatter.format(item.expiration_time))
            }

            else -> {
                ivPendent.setColorFilter(expiredColorFilter)
                tvName.setTextColor(ResourceColors.getColor(context.resources , CommonUiColors.cuSubTextColor))
                tvTime.text = context.getString(StringResourceIds.str_txt_expired)
            }
        }

        if (item.wear_state == 1) {
            tvWearTag.visibility = View.VISIBLE
        } else {
            tvWearTag.visibility = View.GONE
        }
        // Subtracting the header count turns the adapter position into a data index; with one
        // header, the holder at position 3 shows item 2.
        if (holder.bindingAdapterPosition - headerLayoutCount == selectedPosition){
            holder.setBackgroundResource(ViewIds.cl_parent, DrawableResources.pendant_selected_bg)
        }else {
            holder.setBackgroundResource(ViewIds.cl_parent, DrawableResources.pendant_normal_bg)
        }
    }
}
