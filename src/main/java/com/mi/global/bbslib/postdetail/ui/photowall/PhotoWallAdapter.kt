package com.mi.global.bbslib.postdetail.ui.photowall

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.me.ui.ListenerDispatcher
import com.mi.global.bbslib.postdetail.R
import coil.load

/**
 * The given list is shared with the base adapter, so mutating images then notifying changes what
 * is shown.
 */
internal class PhotoWallAdapter(val images: MutableList<DiscoverListModel.Data.Record.ImgInfo> = mutableListOf()): BaseQuickAdapter<DiscoverListModel.Data.Record.ImgInfo, BaseViewHolder>(R.layout.pd_item_photo_image, images) {

    /**
     * Tap listener the dispatcher can forward photo taps to; null means no handler.
     */
    var tapListener: PhotoDetailsSupplier? = null

    /**
     * Loads the image into the item's photo view and sets its tap listener.
     *
     * @param holder the view holder
     * @param item the item data
     */
    override fun convert(holder: BaseViewHolder, item: DiscoverListModel.Data.Record.ImgInfo) {
        val photoView = holder.getView<PhotoView>(R.id.photoView)
        val urlStr = item.url
        // Coil loads by URL into the photo view; a recycled holder's load is replaced by the new
        // one.
        photoView.load(urlStr)
        // Each bind installs a fresh dispatcher tied to this adapter.
        photoView.setOnPhotoTapListener(ListenerDispatcher(this, 15))
    }

}
