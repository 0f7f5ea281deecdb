/*
 * Binds a paged list of pendants that shows only each one's image and title, with no state, tag or
 * selection handling. An empty image url shows the placeholder directly. Otherwise the image loads
 * through Coil with the same placeholder while loading and on error.
 */
package app.adapter

import coil.Coil
import coil.request.ImageRequest
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonui.DrawableResources2
import app.res.ids.ViewIds

class SimplePendantAdapter(layoutResId: Int, list: MutableList<PendantModel.Data.PendantItem>? = null) : BaseQuickAdapter<PendantModel.Data.PendantItem, BaseViewHolder>(layoutResId, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PendantModel.Data.PendantItem) {
        val ivPendent = holder.getView<ImageView>(ViewIds.listItemPendent)
        val tvName = holder.getView<TextView>(ViewIds.listItemName)
        val url = item.image
        // TextUtils.isEmpty treats both null and an empty string as empty, so neither value
        // reaches Coil.
        if (TextUtils.isEmpty(url)) {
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

    }
}
