/*
 * Each album thread becomes a row: Coil loads its cover into a rounded image, and its title is set
 * as plain text; the layout id and the first list come from the constructor.
 */
package adapters

import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.headlines.R

/**
 * The posts of the selected album in the headlines collections section: cover and title.
 */
class CollectionAdapter(layoutResId: Int, data: MutableList<AlbumResultModel.Data.AlbumItem.Thread>?) :
    BaseQuickAdapter<AlbumResultModel.Data.AlbumItem.Thread, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AlbumResultModel.Data.AlbumItem.Thread) {
        // The placeholder drawable shows while the cover loads and also when the load fails, so a
        // missing cover URL still shows an image.
        holder.getView<ImageView>(R.id.ivCollectionCover).load(item.cover) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_ic_img_placeholder)
            // The corner radius is the Int from DpLazyHolder.getDp8(), converted to Float for the
            // transformation.
            transformations(RoundedCornersTransformation(DpLazyHolder.getDp8().toFloat()))
        }
        holder.getView<TextView>(R.id.tvCollectionTitle).text = item.title
    }
}
