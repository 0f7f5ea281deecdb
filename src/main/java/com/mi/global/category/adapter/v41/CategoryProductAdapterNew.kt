/*
 * Binds one product row: name, sale price with an optional "from" label, a struck-through original
 * price, image, energy labels, a "new" tag and exposure-tracking data. Prices are formatted by
 * PriceFormatter, which also decides label order, the original-price prefix and the locale used
 * for label strings. Every optional view is hidden at the start of a bind and shown only when its
 * data is present. A null or empty item hides the whole row.
 */
package com.mi.global.category.adapter.v41

import android.content.res.Configuration
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.category.R
import com.mi.global.shopcomponents.newmodel.category.ProductInfo
import com.mi.global.shopcomponents.util.filterWhiteSpace
import com.mi.global.shopcomponents.util.isNotNullEmpty
import com.mi.global.shopcomponents.util.isNotNullOrEmptyKt
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import pricing.PriceFormatter
import widget.ImageUrls
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Data may be null; it is passed on to BaseQuickAdapter unchanged.
 */
class CategoryProductAdapterNew(layoutResId: Int, data: List<ProductInfo>?) :
    BaseQuickAdapter<ProductInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ProductInfo?) {
        // Both branches set the root visibility, so a recycled row hidden for an empty item
        // becomes visible again when bound to a real one.
        if (item != null && item.isNotNullOrEmptyKt()) {
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.accessibilityDelegate =
                AccessibilityUtils.roleDelegate(Button::class.java.name)

            val productName = holder.getView<TextView>(R.id.category_goods_item_name)
            val productPrice = holder.getView<TextView>(R.id.category_goods_item_price)
            val productOriginPrice =
                holder.getView<TextView>(R.id.category_goods_item_original_price)
            val productImage = holder.getView<ImageView>(R.id.category_goods_item_image)
            val productEnergyLayout =
                holder.getView<EnergyLabelAndDurabilityLayout>(R.id.category_goods_item_energy_labels)
            val productNewTag =
                holder.getView<TextView>(R.id.category_goods_item_tag_new)

            // These views are reset to GONE first because recycled holders keep whatever
            // visibility their earlier bind left.
            productPrice.visibility = View.GONE
            productOriginPrice.visibility = View.GONE
            productEnergyLayout.visibility = View.GONE
            productNewTag.visibility = View.GONE

            productName.text = item.name

            // Source priority: non-empty salePriceText, otherwise a non-zero salePrice through
            // toString (1299.0 becomes "1299.0"), otherwise null. A null result skips the whole
            // price block, including the original price.
            val formatSpannableStringBuilder: SpannableStringBuilder? =
                if (item.salePriceText.isNotNullOrEmptyKt()) {
                    PriceFormatter.formatPrice(
                        productPrice.textSize.toInt() * 1,
                        item.salePriceText!!
                    )
                } else if (item.salePrice != 0.0) {
                    PriceFormatter.formatPrice(
                        productPrice.textSize.toInt() * 1,
                        item.salePrice.toString()
                    )
                } else null

            if (formatSpannableStringBuilder.isNotNullOrEmptyKt()) {
                val builder = SpannableStringBuilder()
                productPrice.visibility = View.VISIBLE
                // When the price is not marked equal, the "from" label is added; PriceFormatter.isSuffixOrder() decides
                // whether it follows or precedes the amount.
                if (!item.salePriceIsEQ) {
                    productPrice.run {
                        // resources of the app locale when it is overridden
                        val mSharePreText = if (PriceFormatter.useLocaleFormat) {
                            val locale = PriceFormatter.getLocale()
                            val configuration = Configuration(context.resources.configuration)
                            configuration.setLocale(locale)
                            context.createConfigurationContext(configuration).resources
                                .getString(R.string.store_goods_from)
                        } else context.resources.getString(R.string.store_goods_from)
                        // In suffix order the result is the amount, a space and the label;
                        // otherwise it is the label, a space and the amount.
                        if (PriceFormatter.isSuffixOrder()) {
                            builder.append(formatSpannableStringBuilder)
                            builder.append(" $mSharePreText")
                        } else {
                            builder.append("$mSharePreText ")
                            builder.append(formatSpannableStringBuilder)
                        }
                    }
                } else builder.append(formatSpannableStringBuilder)

                productPrice.text = builder

                // The original price uses the same source priority as the sale price: text first,
                // then a non-zero number.
                val formatSpannableStringBuilder1: SpannableStringBuilder? =
                    if (item.originPriceText.isNotNullOrEmptyKt()) {
                        PriceFormatter.formatPrice(
                            productOriginPrice.textSize.toInt() * 1,
                            item.originPriceText!!
                        )
                    } else if (item.originPrice != 0.0) {
                        PriceFormatter.formatPrice(
                            productOriginPrice.textSize.toInt() * 1,
                            item.originPrice.toString()
                        )
                    } else null

                // The numeric prices are compared, not their texts. For example, when both numbers
                // are 0.0 and only the text fields are filled, the original price stays hidden
                // even if the two texts differ.
                if (formatSpannableStringBuilder1.isNotNullOrEmptyKt() && item.salePrice != item.originPrice) {
                    val originPriceString = formatSpannableStringBuilder1.toString()
                    val originTextSize = productOriginPrice.textSize.toInt()
                    val pricePrefix = PriceFormatter.originPricePrefix
                    // The already formatted amount is turned back into a plain string and
                    // formatted again at the original-price text size.
                    var originPriceText = PriceFormatter.formatPrice(originTextSize, originPriceString)
                    // A non-empty prefix from PriceFormatter.originPricePrefix goes before the amount, separated by a
                    // space.
                    if (pricePrefix.length != 0) {
                        val prefixedBuilder = SpannableStringBuilder()
                        prefixedBuilder.append("$pricePrefix ")
                        prefixedBuilder.append(originPriceText)
                        originPriceText = prefixedBuilder
                    }
                    productOriginPrice.text = originPriceText
                    // With a prefix, the visible text is the description; without one, a localized
                    // marketing-price label is placed before the text.
                    productOriginPrice.contentDescription =
                        if (!TextUtils.isEmpty(PriceFormatter.originPricePrefix))
                            productOriginPrice.text
                        else {
                            val context = productOriginPrice.context
                            val marketingPriceLabel = if (PriceFormatter.useLocaleFormat) {
                                val locale = PriceFormatter.getLocale()
                                val configuration = Configuration(context.resources.configuration)
                                configuration.setLocale(locale)
                                context.createConfigurationContext(configuration).resources
                                    .getString(R.string.mistore_accessibility_marketing_price)
                            } else context.resources.getString(R.string.mistore_accessibility_marketing_price)
                            "$marketingPriceLabel ${productOriginPrice.text}"
                        }
                    // Assigning the flags replaces every other paint flag with strike-through
                    // only.
                    productOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    productOriginPrice.visibility = View.VISIBLE
                    if (PriceFormatter.originPricePrefix.isNotNullEmpty())
                        productOriginPrice.contentDescription = productOriginPrice.text
                    else {
                        val context = productOriginPrice.context
                        val marketingPriceLabel = if (PriceFormatter.useLocaleFormat) {
                            val locale = PriceFormatter.getLocale()
                            val configuration = Configuration(context.resources.configuration)
                            configuration.setLocale(locale)
                            context.createConfigurationContext(configuration).resources
                                .getString(R.string.mistore_accessibility_marketing_price)
                        } else context.resources.getString(R.string.mistore_accessibility_marketing_price)
                        productOriginPrice.contentDescription =
                            "$marketingPriceLabel ${productOriginPrice.text}"
                    }
                } else productOriginPrice.visibility = View.GONE
            }
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.default_pic_small_inverse)
                .error(R.drawable.default_pic_small_inverse)
            Glide.with(holder.itemView.context)
                .load(ImageUrls.toHttpsUrlOrNull(item.imgUrl))
                .apply(requestOptions)
                .into(productImage)

            // Energy labels are sized from the sale price's text size in pixels.
            productEnergyLayout.setEnergyDataAndSize(
                item.energy,
                item.energyBundleList,
                productPrice.textSize
            )

            // Null tags are skipped; if several tags have subtype "new", the text of the last one
            // is the one that stays.
            item.marketingTags?.let { marketingTags ->
                for (tag in marketingTags) {
                    tag?.run {
                        if (TextUtils.equals("new", subtype)) {
                            productNewTag.visibility = View.VISIBLE
                            productNewTag.text = tag_text
                        }
                    }
                }
            }
            // Exposure data is attached only when the row's root view is an
            // ExposureConstraintLayout; other roots get no tracking data.
            if (holder.itemView is ExposureConstraintLayout) {
                val parentView = holder.itemView as ExposureConstraintLayout
                // The link is the first button's gotoUrl, or an empty string when there are no
                // buttons.
                val link = if (item.buttons.isNotNullOrEmptyKt()) item.buttons!![0].gotoUrl else ""
                parentView.exposureBindData = TrackEventBean().apply {
                        b = "107"
                        c = "category_spu"
                        d = 0
                        e = "16756"
                        pageClass = "CategoryFragmentV41"
                        pageType = "category"
                        gaEventName = "view_item_list"
                        elementName = "category_spu"
                        // Built as "Empty", then "_" and the category and "_" and the second
                        // category when each is non-null, then "_" and the name passed through
                        // filterWhiteSpace; a null name yields "_null" before filtering.
                        elementTitle = "${"Empty"}${if (item.itemCategory != null) "_${item.itemCategory}" else ""}${if (item.itemCategory2 != null) "_${item.itemCategory2}" else ""}${"_${item.name}".filterWhiteSpace()}"
                        this.link = link
                        itemId = item.itemId.toString()
                        itemName = item.name
                        itemCategory = item.itemCategory
                        itemCategory2 = item.itemCategory2
                        // The price is the sale price text as given, which may be null even when a
                        // numeric salePrice was shown.
                        price = item.salePriceText
                    }
            }
        } else {
            // Null or empty products collapse the row rather than showing empty fields.
            holder.itemView.visibility = View.GONE
        }
    }
}
