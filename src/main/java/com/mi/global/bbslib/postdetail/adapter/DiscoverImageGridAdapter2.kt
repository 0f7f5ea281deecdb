/*
 * Shows a post's images as square grid cells sized from the screen width, and opens a full-screen
 * preview when one is tapped. setData replaces the list and empties gifViews. convert sizes and
 * loads each cell and appends its GifImageView to gifViews. On a tap, every item's url, those
 * views and the tapped position go to ImagePreviewHelper. gifViews is also emptied when the
 * adapter is detached from its RecyclerView.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.view.GifImageView

class DiscoverImageGridAdapter2(mode: Int) : BaseQuickAdapter<DiscoverListModel.Data.Record.ImgInfo, BaseViewHolder>(
    LayoutIds.pd_discover_image_grid_cell, mutableListOf()) {

    /**
     * The base adapter's own data list cast to mutable, so clearing or filling it changes what is
     * shown.
     */
    val items: MutableList<DiscoverListModel.Data.Record.ImgInfo>
        get() = data as MutableList<DiscoverListModel.Data.Record.ImgInfo>

    // side length of a square cell, computed once from the mode
    val imageSize by lazy {
        // Integer division truncates: the screen width less 2px per mode step and 28dp on each
        // side, split into three cells.
        (getDisplayMetrics2(context).widthPixels - (2 * mode) - (CommonUtils.dpToPx(context, 28.0f) * 2)) / 3
    }

    /**
     * Gains one view on every convert call, including rebinds, and is emptied only in setData and
     * on detach.
     */
    val gifViews by lazy { ArrayList<GifImageView>() }

    override fun convert(helper: BaseViewHolder, item: DiscoverListModel.Data.Record.ImgInfo) {
        val imageView: GifImageView = helper.getView(ViewIds.listItemImgCell)
        imageView.layoutParams.apply {
            // Width and height both get imageSize, so the cell is square; e.g. 1080px screen, mode
            // 1, 28dp as 84px gives (1080 - 2 - 168) / 3 = 303.
            width = (imageSize as Number).toInt()
            height = (imageSize as Number).toInt()
        }
        // Loads at the same size as the cell; a null url is passed as an empty string.
        imageView.loadImageSized((imageSize as Number).toInt(),(imageSize as Number).toInt(),item.url ?: "")
        gifViews.add(imageView)
        imageView.setOnClickListener {
            // Urls are read from items at tap time, so the preview gets the list as it is then,
            // with null urls turned into empty strings.
            val urls = mutableListOf<String?>()
            items.forEach {
                urls.add(it.url)
            }
            ImagePreviewHelper.showImagePreview(
                ArrayList(urls.map { it.orEmpty() }),
                gifViews,
                helper.bindingAdapterPosition,
                true
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Views held after detach belong to no shown list, so they are dropped.
        gifViews.clear()
    }

    fun setData(list: List<DiscoverListModel.Data.Record.ImgInfo>?) {
        // A null or empty list is ignored and the current images stay.
        if (list.isNullOrEmpty().not()) {
            items.clear()
            gifViews.clear()
            items.addAll(list!!)
            notifyDataSetChanged()
        }
    }
}
