/*
 * Lists a post's goods as square cards showing an image and a name. Tapping a card opens the goods
 * link. When the page has tracking configured, the tap also sends a click event with the goods,
 * its position and post fields from detailModel. Card and image sizes are computed once, lazily,
 * through ColumnWidthAction and reused for every card. An exposure listener is created when the
 * adapter is attached to a RecyclerView and removed when it is detached.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import analytics.EventParams
import models.PageConfig
import app.talvozo.TrackEvents
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.GoodsListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonui.CommonTextView
import app.res3.LayoutIds
import app.res3.ViewIds
import kotlin.Lazy
import com.mi.global.bbslib.commonui.utils.CornerUtils

class ShopListAdapter(
        val currentPage: String,
        val sourceLocationPage: String,
        data: MutableList<GoodsListModel.Goods> = mutableListOf(),
) : BaseQuickAdapter<GoodsListModel.Goods,BaseViewHolder>(LayoutIds.pd_post_shop_list_item,data),LoadMoreModule  {
    /**
     * This is created in onAttachedToRecyclerView and removed in onDetachedFromRecyclerView.
     */
    var exposureListener: RvItemExposureListener? = null

    /**
     * The value is computed on first access and then cached for the adapter's lifetime.
     * ColumnWidthAction gets 0 here and 1 for imageSize.
     */
    internal val itemSize: Lazy<Int> = lazy(ColumnWidthAction(this,0) as () -> Int)

    private   val imageSize: Lazy<Int> = lazy(ColumnWidthAction(this,1) as () -> Int)

    /**
     * The owning screen sets this model. It is read only when a card is clicked, so a null model
     * leaves the post fields null or empty in the event.
     */
    var detailModel: ShortContentDetailModel? = null

    override fun convert(holder: BaseViewHolder, item: GoodsListModel.Goods) {
        with(holder) {

            val goodsItem= holder.getView<ConstraintLayout>(ViewIds.goodsItem)
            val shopImage= holder.getView<ImageView>(ViewIds.shopImage)
            val tvShopTitle= holder.getView<CommonTextView>(ViewIds.tvShopTitle)
            // Card and image are each forced square, with width equal to height.
            goodsItem.layoutParams.width = itemSize.value
            goodsItem.layoutParams.height = itemSize.value
            shopImage.layoutParams.width = imageSize.value
            shopImage.layoutParams.height = imageSize.value
            CornerUtils.setRadius(shopImage, DpLazyHolder.getDp6())
            val picture = item.picture
            shopImage.context.imageLoader.enqueue(
                    ImageRequest.Builder(shopImage.context).data(picture).target(shopImage)
                            .build()
            )
            val name = item.name ?: ""
            tvShopTitle.text = name
            goodsItem.setOnClickListener {
                // The link is opened first. The value openLink returns becomes the tracking
                // config's open_page.
                val url = LinkManager.openLink(context, item.url, currentPage, false)
                val pageConfig = PageConfig(currentPage, sourceLocationPage, url)
                // The position is read at click time. It becomes a 1-based sequence, so the first
                // card reports "1" and an unbound holder (-1) reports 0.
                val position = holder.bindingAdapterPosition
                val postData = detailModel?.data
                // Report the click only when tracking is enabled for this page
                if (TrackEvents.hasPageConfig(pageConfig)) {
                    val sequence = position + 1
                    val params = EventParams(25)
                    // Each put passes the value first and the key second.
                    params.put(pageConfig.currentPage, "page_type")
                    params.put(pageConfig.sourceLocation, "source_location")
                    params.put(pageConfig.openPage, "open_page")
                    params.put("goods", "module_name")
                    params.put("", "button_name")
                    // The same sequence string goes into addTipParams and is also added as
                    // "sequence".
                    AnalyticsTracker.addTipParams(params, "1222.5.11.1.39399", sequence.toString())
                    params.put(sequence, "sequence")
                    params.put(item.id, "goods_id")
                    params.put(postData?.aid, "post_id")
                    params.put(postData?.title ?: "", "post_title")
                    params.put(postData?.author?.author_id, "author_id")
                    params.put(postData?.announce_type, "post_type")
                    params.put(item.url, "open_url")
                    AnalyticsTracker.trackEvent("click", params.build())
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Created only once. If recyclerViewOrNull is null the field stays null, and creation is
        // retried on the next attach.
        if (exposureListener == null) {
            exposureListener = recyclerViewOrNull?.let {
                    RvItemExposureListener(it,
        true,  GoodsExposureListener(this))
                }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops exposure reporting when the adapter leaves its RecyclerView.
        exposureListener?.remove()
    }

}
