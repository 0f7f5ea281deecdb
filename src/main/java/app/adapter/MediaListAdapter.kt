/*
 * Binds a paged list of media items, each an image tile loaded through Coil with a placeholder
 * shown while loading and on error. The item's image description becomes the tile's accessibility
 * text, or an empty string when it is absent. A tap on a row goes to a HeadlinesClickListener
 * built with the constant 11, the item and this adapter.
 */
package app.adapter

import coil.Coil
import coil.request.ImageRequest
import android.widget.ImageView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.MediaListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.DrawableResources2
import headlines.adapter.HeadlinesClickListener
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import coil.transform.RoundedCornersTransformation

class MediaListAdapter(val activity: CommonBaseActivity) : BaseQuickAdapter<MediaListModel.MediaItem, BaseViewHolder>(LayoutResIds.me_media_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MediaListModel.MediaItem) {


        val itemMedia: ImageView = holder.getView(ViewIds.itemMedia)
        val imgUrl = item.icon_image
        // Every bind queues a new request on the same view, and Coil's view target replaces any
        // request a recycled view still had running.
        val imageLoader = Coil.imageLoader(itemMedia.context)
        val builder = ImageRequest.Builder(itemMedia.context)
        builder.data(imgUrl)
        builder.target(itemMedia)
        builder.placeholder(DrawableResources2.cu_ic_img_placeholder)
        builder.error(DrawableResources2.cu_ic_img_placeholder)
        // Rounds the top-left corner by 10dp; the other corners stay square.
        builder.transformations(RoundedCornersTransformation(topLeft = DpLazyHolder.getDp10().toFloat()))
        val request = builder.build()
        imageLoader.enqueue(request)

        itemMedia.contentDescription = item.image_description ?: ""

        // A new listener is created on each bind, so it always holds the item this row currently
        // shows.
        holder.itemView.setOnClickListener(HeadlinesClickListener(11, item, this))

    }

}
