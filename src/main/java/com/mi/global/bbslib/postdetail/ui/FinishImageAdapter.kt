/*
 * Binds ImageInfo items into square thumbnails. Each bound view is resized, given rounded corners,
 * loaded from the item's local file path through Coil, and dimmed.
 */
package com.mi.global.bbslib.postdetail.ui

import coil.Coil
import coil.request.ImageRequest
import android.widget.ImageView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.ImageInfo
import java.io.File
import com.mi.global.bbslib.commonui.utils.CornerUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class FinishImageAdapter : BaseQuickAdapter<ImageInfo, BaseViewHolder>(
    LayoutIds.item_finish_image,
    ArrayList()
) {
    /**
     * The side length is 18% of the screen width, computed once on the first bind; for example, a
     * width of 1080 px gives 194.4, which truncates to 194 px.
     */
    val imageSize = lazy { (getDisplayMetrics2(context).widthPixels * 0.18).toInt() }

    override fun convert(holder: BaseViewHolder, item: ImageInfo) {
        val imageView = holder.getView<ImageView>(ViewIds.image)
        val params = imageView.layoutParams
        params.width = imageSize.value as Int
        params.height = imageSize.value as Int
        CornerUtils.setRadius(imageView, DpLazyHolder.getDp8())
        val imageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context)
        requestBuilder.data(File(item.path))
        requestBuilder.target(imageView)
        val request = requestBuilder.build()
        imageLoader.enqueue(request)
        // Alpha is set again on every bind, so recycled views also show dimmed.
        imageView.alpha = 0.6f
    }
}
