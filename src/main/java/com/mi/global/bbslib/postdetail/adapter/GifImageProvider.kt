/*
 * Shows a post-detail list item that holds exactly one image as a fixed-size square GifImageView.
 * onCreateViewHolder builds the view in code: both sides come from the cached imageSize and the
 * top margin from the adapter. convert then shows the view only when the item's short-content data
 * has exactly one image. In that case it loads the image with rounded corners and attaches a click
 * listener over a one-entry URL list.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ImgInfo
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.commonui.StringResourceIds

class GifImageProvider(val adapter: PostDetailAdapter) : BaseItemProvider<PostDetailListItemWrapper>() {
    /**
     * The 173 dp to pixel conversion runs on first access and is then cached, so width and height
     * in every holder reuse one value.
     */
    val imageSize: Lazy<Any?> = lazy { com.mi.global.bbslib.commonbiz.utils.CommonUtils.dpToPx(context, 173.0f) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val moduleView = GifImageView(context)
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.width = (imageSize.value as Number).toInt()
        layoutParams.height = (imageSize.value as Number).toInt()
        layoutParams.topMargin = adapter.getSizeValue()
        moduleView.layoutParams = layoutParams
        return BaseViewHolder(moduleView)
    }

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_CONTENT_ONE_PIC

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {

        val itemWrapper = item
        helper.itemView.contentDescription = context.getString(StringResourceIds.str_des_image)
        val shortContentModel = itemWrapper.shortContentDetailModel
        val imageUrlList: List<ImgInfo>? = shortContentModel?.data?.img_info

        // The view is hidden first so that a recycled holder that last showed an image is cleared
        // when this item has zero or several images; only the single-image branch below makes it
        // visible again.
        helper.itemView.visibility = View.GONE
        if (!imageUrlList.isNullOrEmpty()) {
            if (imageUrlList.size != 1) {
                return
            }
            val imageUrl = imageUrlList[0].url
            val existingView = helper.itemView
            // onCreateViewHolder always builds a GifImageView, so holders created by this provider
            // always pass this check.
            if (existingView is GifImageView) {
                existingView.visibility = View.VISIBLE
                val gifImageView = helper.itemView as GifImageView
                // A null URL is passed to the loader as an empty string.
                gifImageView.loadImageWithRadius(imageUrl ?: "", false, null)
                val sourceList = arrayListOf(imageUrl)
                // The listener gets the same URL in a one-element list, so the list holds null
                // when the URL was null.
                helper.itemView.setOnClickListener(
                    ImageListClickListener(
                        1,
                        sourceList
                    )
                )
            }
        }

    }

    /**
     * No layout resource is given because onCreateViewHolder builds the view itself.
     */
    override val layoutId: Int
        get() = 0
}
