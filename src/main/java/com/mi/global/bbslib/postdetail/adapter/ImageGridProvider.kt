/*
 * Shows the pictures of a multi-picture post as a nested three-column grid inside the post detail
 * list. onCreateViewHolder builds that grid in code, with a top margin taken from the outer
 * adapter and a DiscoverImageGridAdapter inside. convert later copies the post's images into that
 * inner adapter and refreshes it, so each bind replaces what a recycled grid showed before.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper

class ImageGridProvider(val adapter: PostDetailAdapter) : BaseItemProvider<PostDetailListItemWrapper>() {

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val imgInfo = item.shortContentDetailModel?.data?.img_info
        // Posts with one image or none skip the refresh, so a recycled grid keeps whatever it last
        // showed.
        if (!imgInfo.isNullOrEmpty() && imgInfo.size > 1) {
            val itemView = helper.itemView
            if (itemView is RecyclerView) {
                val gridAdapter = itemView.adapter
                if (gridAdapter is DiscoverImageGridAdapter) {
                    // Convert the detail images into the grid adapter's image model
                    val imgInfos = ArrayList<DiscoverListModel.Data.Record.ImgInfo>()
                    for (image in imgInfo) {
                        // Only the image id and URL are carried over into the grid's model.
                        imgInfos.add(DiscoverListModel.Data.Record.ImgInfo(image.image_id, image.url))
                    }
                    if (imgInfos.isNotEmpty()) {
                        val images = gridAdapter.imageList
                        images.clear()
                        (gridAdapter.imageViews as ArrayList<*>).clear()
                        images.addAll(imgInfos)
                        gridAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_CONTENT_MULTI_PICS

    /**
     * Zero because the view is built in onCreateViewHolder rather than inflated from a layout.
     */
    override val layoutId: Int
        get() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val gridView = RecyclerView(context)
        val marginLayoutParams: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        marginLayoutParams.topMargin = this.adapter.getSizeValue()
        gridView.layoutParams = marginLayoutParams
        gridView.layoutManager = GridLayoutManager(gridView.context, 3)
        gridView.adapter = DiscoverImageGridAdapter()
        return BaseViewHolder(gridView)
    }
}
