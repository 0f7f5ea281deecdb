/*
 * Binds product cards for a week-promotion list and attaches an exposure-tracking record to each
 * card. All binding happens in onBindViewHolder. It reads the views from the holder and builds a
 * TrackEventBean on the ExposureConstraintLayout root. It then fills the title, an energy label or
 * marketing tags, the old and current prices with their accessibility text, an optional gift image
 * and the product image. The caller should set elementName and groupPosition before items bind,
 * because both are read into the tracking bean on every bind. Every data item must be a
 * ProductInfo.
 */
package com.mi.global.product.adapter

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import app.ids.DrawableIds
import app.ids.StringIds
import app.ids.ViewIds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import util.ViewUtil
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.bean.TrackEventBean
import com.xiaomi.elementcell.bean.week.ProductInfo
import com.mi.global.shop.font.CamphorTextView
import com.xiaomi.elementcell.view.HomeTagView
import com.xiaomi.elementcell.view.ShadowLayout
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout

import com.bumptech.glide.request.RequestOptions

import pricing.PriceFormatter

import widget.ImageUrls

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import java.util.Locale

class EfficiencyWeekRvAdapter(layoutResId: Int, data: MutableList<Any>?)
    : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data){

    /**
     * Copied into every exposure bean at bind time, so changing it only affects cards bound
     * afterwards.
     */
    var elementName: String? = null
    /**
     * Zero-based group index; the bean stores it one-based, so a value of 2 gives c =
     * "3_event-page-module".
     */
    var groupPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as ProductInfo
    }

    /**
     * Calls super first, then rebinds the whole card whatever the payloads, so a partial update
     * still redraws every view.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val mImgProduct=holder.getView<ImageView>(ViewIds.efficiency_week_item_img)
        val mTxTitle= holder
            .getView<CamphorTextView>(ViewIds.efficiency_week_item_title)
        val mTxTag=
            holder.getView<HomeTagView>(ViewIds.efficiency_marketing_tag)
        val mTxNow=
            holder.getView<CamphorTextView>(ViewIds.tv_efficiency_week_price_now_price)
        val mTxOld =
            holder.getView<CamphorTextView>(ViewIds.tv_efficiency_week_price_old_price)
        val mEnergyLabel =
            holder.getView<EnergyLabelAndDurabilityLayout>(ViewIds.efficiency_week_item_energy)

        val mImgTag= holder.getView<ImageView>(ViewIds.gift_img)
        val mGiftShadow= holder.getView<ShadowLayout>(ViewIds.searchResult_giftShadow)
        // Both start hidden because a recycled holder may still show the previous item's gift;
        // only the gift loop below shows them again.
        mImgTag.visibility=View.GONE
        mGiftShadow.visibility=View.GONE

        // The cast throws ClassCastException if the data list holds anything other than a
        // ProductInfo.
        val item=getData()[position] as ProductInfo
        val trackEventBean= TrackEventBean()
        trackEventBean.b="store"
        trackEventBean.c=
            (groupPosition+1).toString()+"_event-page-module"
        trackEventBean.d=0
        trackEventBean.elementName=elementName
        trackEventBean.link=item.detailLink
        trackEventBean.e="16756"
        // c1 and index are one-based card positions: position 0 gives "1" and 1.
        trackEventBean.c1=(position+1).toString()
        trackEventBean.gaEventName="view_item_list"
        trackEventBean.price=""
        trackEventBean.itemBrand=""
        trackEventBean.itemCategory=""
        trackEventBean.itemVariant=""
        trackEventBean.itemListName=item.productTitle
        trackEventBean.index=position+1
        trackEventBean.quantity=""
        trackEventBean.stock=""
        trackEventBean.spuId=""
        trackEventBean.setMarketTag(item.marketingTags)
        trackEventBean.commodityId=""
        trackEventBean.pageReferrer=""
        trackEventBean.pageType=""
        // The root view must be an ExposureConstraintLayout. The bean is attached by reference, so
        // the category and price fields filled in below still reach the exposure data.
        val rvLayout= holder.itemView as ExposureConstraintLayout
        rvLayout.exposureBindData = trackEventBean
        if (item.categories!=null){
            // One category fills only categoryId and categoryName. With two or more, the last is
            // the category and the one before it is the parent: for [A, B, C], the parent is B and
            // the category is C. An empty list sets nothing.
            if (item.categories.size==1){
                trackEventBean.categoryId=item.categories[0].cat_id
                trackEventBean.categoryName=item.categories[0].title
            }else if(item.categories.size>=2){
                trackEventBean.parentCategoryId=item.categories[item.categories.size-2].cat_id
                trackEventBean.parentCategoryName=item.categories[item.categories.size-2].title
                trackEventBean.categoryId=item.categories[item.categories.size-1].cat_id
                trackEventBean.categoryName=item.categories[item.categories.size-1].title
            }
        }
        trackEventBean.itemName=item.productTitle
        trackEventBean.elementTitle=item.productTitle
        // Replaces the empty price assigned above with the item's raw current price text.
        trackEventBean.price=item.currentPrice
        trackEventBean.itemId=item.goodsId
        trackEventBean.productId=item.productId
        mTxTitle.text=item.productTitle
        // Energy data wins over marketing tags; the energy label is sized to match the
        // current-price text.
        if (item.energy!=null&&item.energy.size>0){
            val energyList=item.energy
            val energyBundle=item.energyBundleList
            val textSize=mTxNow.getTextSize()
            mEnergyLabel.setEnergyDataAndSize(energyList,energyBundle,textSize)
            mTxTag.visibility=View.GONE
        }else{
            if (item.marketingTags!=null){
                mTxTag.setTags(item.marketingTags,true)
                mTxTag.visibility=View.VISIBLE
                mEnergyLabel.visibility=View.GONE
            }else{
                mTxTag.visibility=View.GONE
                mEnergyLabel.visibility=View.GONE
            }
        }
        // The old price is shown only on the non-empty originPrice path; an empty or null
        // originPrice hides it.
        if (!TextUtils.isEmpty(item.originPrice)){
            val isEqualOrigin=TextUtils.equals(item.currentPrice,item.originPrice)
            // The old price is hidden when it matches the current price, either as text or by ==,
            // or when PriceFormatter.parsePrice returns 0f for it. Only a differing, non-zero old price is struck
            // through.
            if (isEqualOrigin|| PriceFormatter.parsePrice(item.originPrice)==0f|| item.currentPrice==item.originPrice){
                mTxOld.visibility=View.GONE
            }else{
                // setFlags replaces the paint's existing flags with strike-through plus
                // anti-aliasing.
                mTxOld.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                        or Paint.ANTI_ALIAS_FLAG)
                mTxOld.text=item.originPrice
                // old price, prefixed with the currency when there is one
                val currency = PriceFormatter.originPricePrefix
                // When a prefix exists, it is prepended with a single space before the formatted
                // old price.
                var oldPrice = PriceFormatter.formatPrice(mTxOld.textSize.toInt(), item.originPrice)
                if (currency.length != 0) {
                    val withCurrency = SpannableStringBuilder()
                    withCurrency.append("$currency ")
                    withCurrency.append(oldPrice)
                    oldPrice = withCurrency
                }
                mTxOld.text = oldPrice
                mTxOld.visibility=View.VISIBLE
                // With a prefix, the visible text already carries the currency, so it is reused as
                // is. Otherwise a marketing-price label is prepended. When useLocaleFormat is set,
                // that label is resolved through a configuration context carrying PriceFormatter's
                // locale, so it follows the price's locale rather than the device's.
                if (!TextUtils.isEmpty(PriceFormatter.originPricePrefix)){
                    mTxOld.contentDescription=mTxOld.text
                }else{
                    val context: Context = mTxOld.context
                    val resId = StringIds.mistore_accessibility_marketing_price
                    val label = if (PriceFormatter.useLocaleFormat) {
                        val locale: Locale = PriceFormatter.getLocale()
                        val configuration = Configuration(context.resources.configuration)
                        configuration.setLocale(locale)
                        context.createConfigurationContext(configuration).resources.getString(resId)
                    } else {
                        context.resources.getString(resId)
                    }
                    mTxOld.contentDescription = label+" "+mTxOld.text
                }
            }
        }else{
            mTxOld.visibility=View.GONE
        }
        // This check must follow the old-price block. An empty current price hides both prices,
        // including an old price that was just made visible.
        if (!TextUtils.isEmpty(item.currentPrice)){
            mTxNow.text = PriceFormatter.formatPrice(mTxNow.getTextSize().toInt(), item.currentPrice)
        }else{
            mTxNow.visibility=View.GONE
            mTxOld.visibility=View.GONE
        }
        ViewUtil.setBoldText(mTxNow, false)
        ViewUtil.setBoldText(mTxOld, false)

        // Only the first tag whose sub_type is "gift" and that has a non-empty gift_extend.image
        // is shown, with 4dp rounded corners; the break stops after it. A gift tag without an
        // image is skipped and the search goes on.
        if (null != item.marketingTags &&
            item.marketingTags.size > 0) {
            for (i in 0 until item.marketingTags.size) {
                val marketingTags = item.marketingTags[i]
                if (marketingTags != null && !TextUtils.isEmpty(marketingTags.sub_type) && "gift".equals(marketingTags.sub_type)) {
                    if (marketingTags.gift_extend != null && !TextUtils.isEmpty(
                            marketingTags.gift_extend.image
                        )
                    ) {
                        val options = RequestOptions()
                            .placeholder(DrawableIds.default_pic_small_inverse)
                            .error(DrawableIds.default_pic_small_inverse)
                            .transform(RoundedCorners(DensityUtil.dp2px(4)))
                        Glide.with(mImgTag.context)
                            .load(ImageUrls.toHttpsUrlOrNull(marketingTags.gift_extend.image))
                            .apply(options)
                            .into(mImgTag)
                        mImgTag.visibility = View.VISIBLE
                        mGiftShadow.visibility = View.VISIBLE
                        break
                    }
                }
            }
        }else{
            // Reached when the tag list is null or empty; the gift views then stay hidden.
            LogUtil.e("marketingTags is null");
        }

        // The same drawable serves as placeholder and error image. The request is tied to the item
        // view's context through Glide.with.
        val options = RequestOptions()
            .placeholder(DrawableIds.default_pic_small_inverse)
            .error(DrawableIds.default_pic_small_inverse)

        Glide.with(holder.itemView.context)
            .load(ImageUrls.toHttpsUrlOrNull(item.productImg))
            .apply(options)
            .into(mImgProduct)
    }
}
