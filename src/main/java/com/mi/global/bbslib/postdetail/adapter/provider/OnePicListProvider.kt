/*
 * Binds a feed row with a single picture and sets a preview click listener on the image it loads.
 * PC rich-text posts and other posts choose their image in different ways. The event label is
 * hidden first and shown only for a rich-text event post that has an image. As in the other feed
 * providers, the row gets negative 14dp margins, PostDetailItemProvider then binds link, item and
 * badges in that order, and payload refreshes go through applyPayload.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.postdetail.adapter.MediaPreviewClickListener
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.xiaomi.accountsdk.utils.UIUtils

class OnePicListProvider(
    val adapter: PostDetailAdapter,
    val helper: PostDetailItemProvider
) : BaseItemProvider<PostDetailListItemWrapper>() {
    override val layoutId: Int
        get() = LayoutIds.pd_discover_list_item_one_pic

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val context = helper.itemView.context
        val params = helper.itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.marginStart = -UIUtils.dp2px(14f, context).toInt()
            params.marginEnd = -UIUtils.dp2px(14f, context).toInt()
        }
        val data = item.itemData

        val imageView = helper.getView<GifImageView>(ViewIds.imageView)
        val eventLabel = helper.getView<Group>(ViewIds.event_label)
        // Hidden on every bind so a recycled row doesn't keep the label from an earlier event
        // post.
        eventLabel.visibility = View.GONE
        var coverUrl: String? = null

        // Rich-text posts use the cover first and fall back to the first image's url; if both are
        // missing, no image is loaded and no click listener is set.
        if (data?.isPCRichText == true) {
            if (data.cover?.isNotEmpty() == true) {
                coverUrl = data.cover
            } else {
                if (!data.img_info.isNullOrEmpty()) {
                    coverUrl = data.img_info?.get(0)?.url
                }
            }
            if (coverUrl != null) {
                eventLabel.visibility = if (data.isEvent) View.VISIBLE else View.GONE
                // Rich-text images load with the true flag and a radius of 11f, while the other
                // branch passes false and no radius.
                imageView.loadImageWithRadius(coverUrl, true, 11f)
                imageView.setOnClickListener(
                    MediaPreviewClickListener(
                        coverUrl,
                        imageView,
                        4
                    )
                )
            }
        } else {
            // Other posts use only the first image, and only when its url is non-empty.
            val imgs = data?.img_info
            if (imgs != null && imgs.isNotEmpty()) {
                val url = data?.img_info?.get(0)?.url
                if (!url.isNullOrEmpty()) {
                    imageView.loadImageWithRadius(url, false, null)
                    imageView.setOnClickListener(
                        MediaPreviewClickListener(
                            url,
                            imageView,
                            5
                        )
                    )
                }
            }
        }

        this.helper.bindLink(helper, item)
        this.helper.bindItem(helper, item)


        this.helper.bindBadgeViews(helper, item)
    }
    override fun convert(
        helper: BaseViewHolder,
        item: PostDetailListItemWrapper,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        this.helper.applyPayload(helper, item, payloads)
    }
    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_FEED_ONE_PIC
}
