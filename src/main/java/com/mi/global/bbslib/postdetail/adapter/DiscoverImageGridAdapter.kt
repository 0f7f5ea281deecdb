/*
 * Shows a discover post's images in a three-column grid. Cell size and spacing come from lazily
 * computed dimensions, and each cell's margins depend on its column. Each bound image view is
 * collected in imageViews. A click passes the urls, those views and the cell's position to the
 * image preview.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import app.res3.LayoutIds
import app.res3.ViewIds

class DiscoverImageGridAdapter private constructor(
    val imageList: MutableList<Any>
) : BaseQuickAdapter<Any, BaseViewHolder>(
    LayoutIds.pd_discover_image_grid_cell, imageList
) {

    /**
     * Starts with an empty list; rows are added later through the base adapter's data methods.
     */
    constructor() : this(ArrayList<Any>())

    companion object {
        private const val SPAN_COUNT = 3
    }

    /**
     * The three lazy values are indexed 0, 1 and 2 by AdapterDimensionAction and computed once per
     * adapter.
     */
    val gridColumnWidth by lazy(AdapterDimensionAction(this, 0))

    private val imageSize by lazy(AdapterDimensionAction(this, 1))

    private val spacing by lazy(AdapterDimensionAction(this, 2))

    /**
     * Every bind appends the bound view. The preview receives this list alongside the url list
     * built from items.
     */
    val imageViews by lazy { ArrayList<Any>() }

    /** The grid's pictures, in order, as its click listener (MultiActionClickListener kind 5) reads them. */
    val items: List<DiscoverListModel.Data.Record.ImgInfo>
        get() = imageList.filterIsInstance<DiscoverListModel.Data.Record.ImgInfo>()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val myItem = item as DiscoverListModel.Data.Record.ImgInfo
        val postion = holder.bindingAdapterPosition
        val postImageView = holder.getView<GifImageView>(ViewIds.listItemImgCell)
        val lp = postImageView.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            // The lazy delegate's value is typed Any, so it is cast to Number before use.
            lp.width = (imageSize as Number).toInt()
            lp.height = (imageSize as Number).toInt()

            // Example: position 4 gives 4 % 3 = 1, a middle cell with spacing on all four sides.
            // Column 0 drops its left margin and column 2 drops its right, so the outer cells sit
            // flush with the grid edges.
            when (postion % SPAN_COUNT) {
                0 -> {
                    lp.setMargins(0, itemMargin(), itemMargin(), itemMargin())
                }

                1 -> {
                    val margin = itemMargin()
                    lp.setMargins(margin, margin, margin, margin)
                }

                2 -> {
                    lp.setMargins(itemMargin(), itemMargin(), 0, itemMargin())
                }

                else -> {}
            }
        }
        val url = myItem.url
        // Loads at the cell's own size; a null url is passed as an empty string.
        postImageView.loadImageSized(
            (imageSize as Number).toInt(),
            (imageSize as Number).toInt(),
            url ?: ""
        )
        @Suppress("UNCHECKED_CAST")
        val views = imageViews as ArrayList<GifImageView>
        views.add(postImageView)
        val listener = View.OnClickListener {
            // Preview opens at the position, so the url list keeps the order of items and imageViews.
            ImagePreviewHelper.showImagePreview(ArrayList(items.map { it.url.orEmpty() }), imageViews as ArrayList<*>, postion, true)
        }
        postImageView.setOnClickListener(listener)
    }

    /**
     * The spacing from lazy slot 2, also used as each cell's margin.
     */
    fun itemMargin(): Int = (spacing as Number).toInt()

}
