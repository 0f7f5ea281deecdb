/*
 * Binds multiple-SPU product cards in the store feed. Each row shows either one slide or two
 * stacked slides, with a title, prices, an image, an energy label and marketing tags. convert
 * picks the layout by item view type, passes each SlideInfo to bindSlide for display and click
 * handling, and builds the exposure TrackEventBean through buildTrackEvent. The two public fields
 * are set from outside: clickInfo is read only when a card is tapped, and cardPosition feeds the
 * tracking position string. setTextOrHide is the shared rule for showing or hiding optional text
 * views.
 */
package com.mi.global.product.adapter

import android.content.res.Configuration
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import listener.ItemLayoutListener
import app.ids.DrawableIds
import app.ids.StringIds
import app.ids.ViewIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.app.RegionHelper
import util.ViewUtil
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.bean.EnergyBundle
import com.xiaomi.elementcell.bean.EnergyInfo
import com.xiaomi.elementcell.bean.MarketingTag
import com.xiaomi.elementcell.bean.MultipleSpuBean
import com.xiaomi.elementcell.bean.SlideInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shop.font.CamphorTextView
import com.xiaomi.elementcell.view.HomeTagView
import com.xiaomi.elementcell.view.ShadowLayout
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.product.viewholder.EfficiencyMultipleSpuViewHolder
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.CategoryInfo
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.GoodsInfo
import com.xiaomi.elementcell.bean.week.TransferInfo
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import pricing.PriceFormatter
import java.util.ArrayList
import widget.ImageUrls
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Items must be MultipleSpuBean objects, because convert casts every item to that type.
 */
class EfficiencyMultipleSpuAdapter : BaseMultiItemQuickAdapter<Any, BaseViewHolder> {
    /**
     * Supplies the view holder, element info and promotion id used when a slide is tapped; while
     * it is null, taps do nothing.
     */
    @JvmField
    var clickInfo: SpuCardClickInfo? = null

    /**
     * Zero-based index of this card on the page, reported one-based in tracking, so 0 becomes
     * "1_multiple-spu".
     */
    @JvmField
    var cardPosition:Int =0
    /**
     * Every row is announced to accessibility services with the Button role and then filled by
     * view type. The exposure layout receives either a single event or, for two slides, a bean
     * holding a list of two events.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val entity = item as MultipleSpuBean
        val accessibilityButton = Button::class.java.name
        helper.itemView.accessibilityDelegate =
            AccessibilityUtils.roleDelegate(accessibilityButton)
        val trackEventBean :TrackEventBean;
        // Type 2 fills the whole item view in one-column mode, with subtitle and installment text.
        // Type 3 splits the row into top and bottom halves. Any other type fills the whole view
        // but uses the non-one-column rendering.
        when (helper.itemViewType) {
            // one-column block
            2 -> {
                entity.bgColor
                bindSlide(helper, helper.itemView, entity.slideInfo1, true)
                trackEventBean = buildTrackEvent(entity.slideInfo1)
            }
            // two-column block
            3 -> {
                val view_item = helper.getView<ConstraintLayout>(ViewIds.cl_view_item)
                val view_top = helper.getView<View>(ViewIds.view_item_top)
                val view_bottom = helper.getView<View>(ViewIds.view_item_bottom)
                val line = helper.getView<View>(ViewIds.view_line)
                entity.bgColor
                bindSlide(helper, view_top, entity.slideInfo1, false)
                entity.bgColor
                bindSlide(helper, view_bottom, entity.slideInfo2, false)

                // The listener receives the container, the divider line and both halves, so it can
                // act on them once layout has run.
                view_item.viewTreeObserver.addOnGlobalLayoutListener(
                    ItemLayoutListener(view_item,line,view_top,view_bottom)
                )
                // The outer bean gets no fields of its own here, only the list, with the top slide
                // first and the bottom slide second.
                trackEventBean = TrackEventBean()
                val list = ArrayList<TrackEventBean>();
                list.add(buildTrackEvent(entity.slideInfo1))
                list.add(buildTrackEvent(entity.slideInfo2))
                trackEventBean.trackEventList = list
            }
            else -> {
                entity.bgColor
                bindSlide(helper, helper.itemView, entity.slideInfo1, false)
                trackEventBean = buildTrackEvent(entity.slideInfo1)
            }
        }
        (helper.itemView as ExposureConstraintLayout).exposureBindData = trackEventBean
    }

    constructor(data: List<Any?>?) : super (data)

    /**
     * Fills one slide's views inside itemView, which is either the whole row or one half of a
     * two-slide row, so every lookup goes through itemView. The gift image, its shadow, the energy
     * layout and the installment text are hidden first, because recycled views keep the state of
     * the last bound item. Later steps turn each one on only when the data asks for it.
     */
    fun bindSlide(
        helper: BaseViewHolder,
        itemView: View,
        item: SlideInfo,
        isOneColumn: Boolean
    ) {
        val efficiencyTitle = itemView.findViewById<CamphorTextView>(ViewIds.tv_efficiency_title)
        val efficiencySubTitle = itemView.findViewById<CamphorTextView>(ViewIds.tv_efficiency_subtitle)
        val nowPrice = itemView.findViewById<CamphorTextView>(ViewIds.tv_efficiency_now_price)
        val oldPrice = itemView.findViewById<CamphorTextView>(ViewIds.tv_efficiency_old_price)
        val periods = itemView.findViewById<CamphorTextView>(ViewIds.staging_information)
        val iv_image = itemView.findViewById<ImageView>(ViewIds.iv_efficiency_multiple_goods)
        val iv_gift_png = itemView.findViewById<ImageView>(ViewIds.iv_efficiency_gift)
        val iv_gift_png_bg = itemView.findViewById<ShadowLayout>(ViewIds.searchResult_giftShadow)
        val tag_text = itemView.findViewById<HomeTagView>(ViewIds.marking_tag)
        val energy = itemView.findViewById<EnergyLabelAndDurabilityLayout>(ViewIds.bundle_energy_label)
        iv_gift_png.visibility = View.GONE
        iv_gift_png_bg.visibility = View.GONE
        energy.visibility = View.GONE
        periods.visibility = View.GONE
        // The listener is replaced on each bind and captures this slide, so a tap reports the
        // slide now shown. It builds a TransferInfo from the first button's link and the first
        // goods entry, then passes it to the view holder's tracking call with the "select_item"
        // event.
        itemView.setOnClickListener {
            // Nothing happens while the adapter has no click info.
            val clickInfo = clickInfo ?: return@setOnClickListener
            val viewHolder = clickInfo.viewHolder as EfficiencyMultipleSpuViewHolder
            val holderItem = item.buttons[0] as ButtonInfo
            val goodInfo = item.goods
            val slideInfo = TransferInfo()
            slideInfo.name = "multiple-spu"
            slideInfo.gotoUrl = holderItem.gotoUrl
            if (item.goods != null && item.goods.size > 0) {
                val info = goodInfo[0] as GoodsInfo
                slideInfo.itemName = info.name
                slideInfo.productId = info.productId.toString()
                slideInfo.goodId = info.itemID.toString()
                slideInfo.tag = info.marketingTags
                // A single category becomes the item's category. With two or more, indices from
                // HomepageHelpers pick the child and parent entries.
                if (null != info.categories) {
                    if (info.categories.size == 1) {
                        slideInfo.categoryId = (info.categories[0] as CategoryInfo).cat_id
                        slideInfo.categoryName = (info.categories[0] as CategoryInfo).title
                    } else if (info.categories.size >= 2) {
                        val childIndex: Int = HomepageHelpers.remainingCategories(info, 1)
                        val parentIndex: Int = HomepageHelpers.remainingCategories(info, 2)
                        slideInfo.parentCategoryId = (info.categories[parentIndex] as CategoryInfo).cat_id
                        slideInfo.parentCategoryName = (info.categories[parentIndex] as CategoryInfo).title
                        slideInfo.categoryId = (info.categories[childIndex] as CategoryInfo).cat_id
                        slideInfo.categoryName = (info.categories[childIndex] as CategoryInfo).title
                    }
                }
            }
            slideInfo.setIsEfficiency(true)
            val gaPosition = item.gaPosition
            val elementInfo = clickInfo.elementInfo as ElementInfo
            val promotionId = clickInfo.promotionId
            viewHolder.trackElementEvent(false, itemView, elementInfo, promotionId, gaPosition, slideInfo, "select_item")
        }
        // The tips subtitle appears only in one-column mode; in split slides the view stays
        // hidden.
        if (isOneColumn) {
            setTextOrHide(efficiencySubTitle, item.tips)
        } else {
            efficiencySubTitle.visibility = View.GONE
        }
        // Without a first goods entry, the title, prices and image keep whatever the view held
        // before; only the resets above apply.
        if (item.goods!=null&&item.goods.size > 0 && item.goods[0] != null) {
            val goods = item.goods[0]
            setTextOrHide(efficiencyTitle, goods.name)
            // Sale price text wins when present. Otherwise the numeric salePrice is formatted, and
            // a value of 0.0 hides the price. Both paths pass the negated isSalePriceIsEQ flag and
            // both text sizes to PriceFormatter.
            if(TextUtils.isEmpty(goods.getSalePriceText())) {
                if(goods.salePrice != 0.0) {
                    nowPrice.text = PriceFormatter.formatPrice(isOneColumn,nowPrice.context,!goods.isSalePriceIsEQ(),nowPrice.textSize.toInt(),oldPrice.textSize.toInt(),goods.salePrice.toString())
                    nowPrice.visibility = View.VISIBLE
                } else {
                    nowPrice.visibility = View.GONE
                }
            }
            else {
                nowPrice.text = PriceFormatter.formatPrice(isOneColumn,nowPrice.context,!goods.isSalePriceIsEQ(),nowPrice.textSize.toInt(),oldPrice.textSize.toInt(),goods.getSalePriceText())
                nowPrice.visibility = View.VISIBLE
            }
            // Fills the original price with plain text first; the struck-through version below
            // replaces it when the sale and original prices differ.
            setTextOrHide(oldPrice,goods.originPriceText)
            ViewUtil.setBoldText(oldPrice,false)
            val options = RequestOptions()
                .placeholder(DrawableIds.default_pic_small_inverse)
                .error(DrawableIds.default_pic_small_inverse)
            Glide.with(helper.itemView.context).load(ImageUrls.toHttpsUrlOrNull(goods.imgUrl)).apply(options).into(iv_image)
            val energyData: List<EnergyInfo>? = goods.energy
            val energyBundleList: List<EnergyBundle>? =
                goods.energyBundleList
            val nowPriceTextSize: Float = nowPrice.textSize
            // The energy layout is given the data and the sale price size; the check below reads
            // whatever visibility it ends up with.
            energy.setEnergyDataAndSize(energyData, energyBundleList, nowPriceTextSize)
            // The tag row and the energy layout never show together. If energy is visible, the tag
            // row is hidden, but the tags are still processed, so the gift and installment extras
            // below can still appear.
            if (goods.marketingTags != null && goods.marketingTags.size > 0) {
                if (energy.visibility == View.VISIBLE) {
                    tag_text.visibility = View.GONE
                } else {
                    tag_text.visibility = View.VISIBLE
                }
                val processedTags = tag_text.setTags(goods.marketingTags,true)
                // Loops over the tags returned by setTags rather than the raw list. A "gift" tag
                // with an image shows the rounded gift picture and its shadow. An "interestfree"
                // tag fills the installment line only in one-column mode.
                for (i in 0 until processedTags.size) {
                    val item = processedTags[i] as MarketingTag?
                    if (null != item && !TextUtils.isEmpty(item.sub_type)) {
                        when (item.sub_type) {
                            "gift" -> {
                                if (item.gift_extend != null && !TextUtils.isEmpty(item.gift_extend.image)) {
                                    val cornerRadius = DensityUtil.dp2px(4)
                                    val borderWidth = DensityUtil.dp2px(1)
                                    val gift_options = RequestOptions()
                                        .placeholder(DrawableIds.default_pic_small_inverse)
                                        .error(DrawableIds.default_pic_small_inverse)
                                        .transform(RoundedCorners(cornerRadius))
                                    Glide.with(iv_gift_png.context).load(
                                        ImageUrls
                                            .toHttpsUrlOrNull(item.gift_extend.image)
                                    ).apply(gift_options).into(iv_gift_png)
                                    iv_gift_png.visibility = View.VISIBLE
                                    iv_gift_png_bg.visibility = View.VISIBLE
                                }
                            }
                            "interestfree" -> if (isOneColumn) {
                                setTextOrHide(periods, item.tag_text)
                            } else {
                                periods.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                tag_text.visibility = View.GONE
            }

            // Compares the numeric prices. When they are equal, the original price is hidden; for
            // example, 299.0 and 299.0 leave only the sale price.
            if (goods.salePrice != goods.originPrice) {
                if (!TextUtils.isEmpty(goods.originPriceText)) {
                    val spannableStringBuilder = SpannableStringBuilder()
                    // In the Russia region, a fixed text prefix goes before the old price when the
                    // sale price is not marked equal and is visible.
                    if (!goods.isSalePriceIsEQ && nowPrice.getVisibility() == View.VISIBLE && RegionHelper.isRussia()) {
                        spannableStringBuilder.append("От ")
                    }
                    oldPrice.context
                    val originPriceText = goods.originPriceText
                    val oldPriceTextSize = oldPrice.getTextSize().toInt()
                    val prefix = PriceFormatter.originPricePrefix
                    // A non-empty originPricePrefix goes before the formatted price, with one
                    // space between them.
                    var formattedPrice = PriceFormatter.formatPrice(oldPriceTextSize, originPriceText)
                    if (prefix.length != 0) {
                        val prefixedPrice = SpannableStringBuilder()
                        prefixedPrice.append(prefix + " ")
                        prefixedPrice.append(formattedPrice)
                        formattedPrice = prefixedPrice
                    }
                    spannableStringBuilder.append(formattedPrice)
                    oldPrice.text = spannableStringBuilder
                    oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    oldPrice.setVisibility(View.VISIBLE)
                } else {
                    // With no original price text there is nothing to strike through or describe,
                    // so the rest of the binding is skipped.
                    return
                }
                // When a prefix is configured, the displayed text itself becomes the content
                // description and the localized label below is not added.
                if (!TextUtils.isEmpty(PriceFormatter.originPricePrefix)) {
                    oldPrice.contentDescription = oldPrice.text
                    return
                }
                // Otherwise the description is the localized marketing-price string, a space, then
                // the displayed old price.
                val sb = StringBuilder()
                val context = oldPrice.context
                val marketingPriceRes = StringIds.mistore_accessibility_marketing_price
                val localizedString: String
                // A configuration context set to PriceFormatter's locale resolves the string in
                // the price locale rather than the device locale.
                if (PriceFormatter.useLocaleFormat) {
                    val locale = PriceFormatter.getLocale()
                    val configuration = Configuration(context.resources.configuration)
                    localizedString = run { configuration.setLocale(locale); context.createConfigurationContext(configuration).resources }.getString(marketingPriceRes)
                } else {
                    localizedString = context.resources.getString(marketingPriceRes)
                }
                sb.append(localizedString).append(" ").append(oldPrice.text as Any?)
                    .toString().also { oldPrice.contentDescription = it }

            } else {
                oldPrice.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the exposure event for one slide, with one-based positions, so a gaPosition of 0
     * becomes "1". The last category is the item category and the one before it is the parent:
     * with three categories, index 2 is the category and index 1 the parent.
     */
    fun buildTrackEvent(item: SlideInfo):TrackEventBean {
        val bean = TrackEventBean()
        bean.setB("store")
        bean.setC((cardPosition + 1).toString() + "_multiple-spu")
        bean.setD(0)
        bean.elementName = "multiple-spu"
        bean.setE("16756")
        bean.setC1((item.gaPosition+1).toString())
        bean.gaEventName = "view_item_list"
        if (item.goods!=null&&item.goods.size > 0 && item.goods[0] != null) {
            val goods = item.goods[0]
            bean.itemId = goods.itemID.toString()
            bean.productId = goods.productId.toString()
            bean.itemName = goods.name
            bean.setMarketTag(goods.marketingTags)
            if(goods.categories!=null) {
                if (goods.categories.size == 1){
                    bean.categoryId = goods.categories[0].cat_id
                    bean.categoryName = goods.categories[0].title
                }
                else if (goods.categories.size >= 2) {
                    val firstCategory = goods.categories.size - 1
                    val secondCategory = goods.categories.size - 2
                    bean.parentCategoryId = goods.categories[secondCategory].cat_id
                    bean.parentCategoryName = goods.categories[secondCategory].title
                    bean.categoryId = goods.categories[firstCategory].cat_id
                    bean.categoryName = goods.categories[firstCategory].title
                }
            }
        }
        return bean
    }

    companion object {
        /**
         * Null or empty text hides the view with GONE. Text made only of spaces or control
         * characters is still set, but the view turns INVISIBLE and keeps its space in the layout.
         * For example, "  " gives INVISIBLE, while " 5 " is shown.
         */
        @JvmStatic
        fun setTextOrHide(textView: CamphorTextView, text: String?) {
            if (TextUtils.isEmpty(text)) {
                textView.visibility = View.GONE
            } else {
                textView.text = text
                if (TextUtils.isEmpty(text!!.trim { it <= ' ' })) {
                    textView.visibility = View.INVISIBLE
                } else {
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }

}
