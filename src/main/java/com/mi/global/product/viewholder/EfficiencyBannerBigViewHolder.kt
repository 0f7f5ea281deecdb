/*
 * Binds one large banner element into a list row, using the first slide of the first child. That
 * slide can supply an image or text title, a logo, a subtitle, tips, a button, a full-width image,
 * and either a price block or a countdown. Every optional view is hidden first and then shown only
 * for data the slide carries, so nothing from an earlier bind stays visible. One TrackEventBean is
 * filled with position, title, category and link details and attached to the exposure-aware root
 * layout. A tap on the row sends the first button's link to the tracker, and the theme is applied
 * last.
 */
package com.mi.global.product.viewholder

import android.content.res.Configuration
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.tool.ExtStrUtils
import com.mi.global.store.ui.EfficiencyActions
import util.ViewUtil
import com.mi.global.product.viewholder.helper.CountdownTimer
import com.mi.global.shopcomponents.util.ShopBaseUrlUtil
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.bean.ComponentInfo
import com.xiaomi.elementcell.bean.GoodsInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.StringIds
import app.ids.ViewIds
import com.bumptech.glide.request.RequestOptions
import pricing.PriceFormatter
import callback.EfficiencyCallback
import widget.ImageUrls
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Only bindBanner is overridden here, and countdownStarted is the only state this holder keeps
 * between binds.
 */
open class EfficiencyBannerBigViewHolder(view: View?) :
    CommonViewHolder(
        view!!
    ) {
    /**
     * Becomes true the first time a slide without goods is bound. After that, later binds of this
     * holder skip the countdown branch, even if the countdown value changes.
     */
    var countdownStarted = false

    /**
     * Reads only children[0] and its slides[0]. If that child is null or has no slides, no view is
     * touched. The tracker is stored first so the row's click listener can reach it later.
     */
    final override fun bindBanner(
        helper: BaseViewHolder,
        tracker: EfficiencyCallback,
        components: ComponentInfo.Layouts,
        list: MutableList<ComponentInfo?>?
    ) {
        this.tracker = tracker
        // Needs at least one child: an empty children list throws here, before the null check
        // below.
        val elementInfo =
            components.children[0]
        if (elementInfo != null) {
            if (elementInfo.slides != null && elementInfo.slides.size > 0) {
                val titleTxtView = helper.getView<TextView>(ViewIds.efficiency_big_banner_tv_title)
                val showImgPic = helper.getView<ImageView>(ViewIds.efficiency_big_banner_img_tittle)
                val bigImgView = helper.getView<ImageView>(ViewIds.efficiency_banner_big_img)
                val mShowImgSign = helper.getView<ImageView>(ViewIds.efficiency_big_banner_signed_name)
                val subtitleTxtView = helper.getView<TextView>(ViewIds.efficiency_big_banner_tv_sub_title)
                val tipsTxtView = helper.getView<TextView>(ViewIds.efficiency_big_banner_tv_tips)
                val buyNowBtnView = helper.getView<TextView>(ViewIds.efficiency_big_banner_btn)
                val originPriceTxtView = helper.getView<TextView>(ViewIds.efficiency_big_banner_origin_price)
                val oldPriceTxtView = helper.getView<TextView>(ViewIds.efficiency_big_banner_old_price)
                val energyLabelAndDurabilityLayout = helper.getView<EnergyLabelAndDurabilityLayout>(ViewIds.efficiency_big_banner_energy)
                val clCountdownTimer = helper.getView<ConstraintLayout>(ViewIds.efficiency_banner_countdown)
                // Holders are reused by the adapter, so each optional view starts hidden. Later
                // branches show only what this slide provides.
                titleTxtView.visibility = View.GONE
                showImgPic.visibility = View.GONE
                bigImgView.visibility = View.GONE
                mShowImgSign.visibility = View.GONE
                subtitleTxtView.visibility = View.GONE
                tipsTxtView.visibility = View.GONE
                val slideInfo = elementInfo.slides[0]
                val trackEventBean = TrackEventBean()
                trackEventBean.elementName= "banner"
                originPriceTxtView.visibility = View.GONE
                energyLabelAndDurabilityLayout.visibility = View.GONE
                oldPriceTxtView.visibility = View.GONE
                trackEventBean.b = "store"
                // The tracking string joins the 1-based row position and the element name, e.g.
                // position 0 with name "hero" gives "1_hero".
                val position = helper.absoluteAdapterPosition
                val extraInfo: String =
                    (position + 1).toString() + "_" + elementInfo.name
                trackEventBean.setD(1)
                trackEventBean.setE("16756")
                trackEventBean.c = extraInfo
                val ext = slideInfo.extstr
                if (!TextUtils.isEmpty(slideInfo.title)) {
                    trackEventBean.elementTitle = slideInfo.title
                    // A title ending in "png" is treated as an image URL and loaded into the image
                    // slot, e.g. ".../title.png". Any other title, e.g. "Summer Sale", is shown as
                    // text.
                    if (slideInfo.title.endsWith("png")) {
                        //show images
                        val requestOptions = RequestOptions().placeholder(DrawableIds.default_pic_small_inverse).error(DrawableIds.default_pic_small_inverse)
                        Glide.with(helper.itemView.context)
                            .load(ImageUrls.toHttpsUrl(slideInfo.title))
                            .apply(requestOptions).into(showImgPic)
                        showImgPic.visibility = View.VISIBLE
                        showImgPic.contentDescription = slideInfo.titleAlt
                        // INVISIBLE rather than GONE keeps the text title's space in the layout
                        // while the image title is shown.
                        titleTxtView.visibility = View.INVISIBLE
                    } else {
                        //show text
                        titleTxtView.text = slideInfo.title
                        showImgPic.visibility = View.INVISIBLE
                        titleTxtView.visibility = View.VISIBLE
                    }
                } else {
                    // With no title, both slots are GONE, so neither takes up space.
                    showImgPic.visibility = View.GONE
                    titleTxtView.visibility = View.GONE
                }
                ViewUtil.setBoldText(originPriceTxtView, true)
                ViewUtil.setBoldText(oldPriceTxtView, false)
                // The logo URL comes from the "jointIcon" key of the slide's ext string. The logo
                // is loaded only when checkUrlLastPath accepts it for ".png"; otherwise it stays
                // GONE from the reset above.
                val logoUrl =
                    ExtStrUtils.getValue(ext, "jointIcon")
                if (ShopBaseUrlUtil.checkUrlLastPath(logoUrl, ".png")) {
                    val requestOptions = RequestOptions().placeholder(DrawableIds.default_pic_small_inverse).error(DrawableIds.default_pic_small_inverse)
                    Glide.with(helper.itemView.context)
                        .load(ImageUrls.toHttpsUrl(logoUrl))
                        .apply(requestOptions).into(mShowImgSign)
                    mShowImgSign.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(slideInfo.subTitle)) {
                    subtitleTxtView.text = slideInfo.subTitle
                    subtitleTxtView.visibility = View.VISIBLE
                }
                // A slide with goods gets the price block; a slide without goods gets the
                // countdown branch. One bind never does both.
                if (slideInfo.goods != null && slideInfo.goods.size > 0) {
                    val mGoodsInfo: GoodsInfo = slideInfo.goods.get(0)
                    if (mGoodsInfo.categories != null) {
                        // Categories fill tracking as parent and child from the last two entries.
                        // For example, [Phones, Smartphones, Flagship] gives parent index 1
                        // (Smartphones) and child index 2 (Flagship). One entry sets only the
                        // category, and an empty list sets nothing.
                        if (mGoodsInfo.categories.size == 1) {
                            trackEventBean.categoryId =
                                mGoodsInfo.categories.get(0).cat_id
                            trackEventBean.categoryName = mGoodsInfo.categories.get(0).title
                        } else if (mGoodsInfo.categories.size >= 2) {
                            val childIndex = mGoodsInfo.categories.size - 1
                            val parentIndex = mGoodsInfo.categories.size - 2
                            trackEventBean.parentCategoryId =
                                mGoodsInfo.categories.get(parentIndex).cat_id
                            trackEventBean.parentCategoryName =
                                mGoodsInfo.categories.get(parentIndex).title
                            trackEventBean.categoryId = mGoodsInfo.categories.get(childIndex).cat_id
                            trackEventBean.categoryName = mGoodsInfo.categories.get(childIndex).title
                        }
                    }
                    // The energy label is sized from the sale-price text size, so it matches the
                    // price line.
                    energyLabelAndDurabilityLayout.setEnergyDataAndSize(
                        mGoodsInfo.energy,
                        mGoodsInfo.energyBundleList,
                        originPriceTxtView.textSize
                    )
                    // The price block is built only when salePriceText is non-empty; otherwise
                    // both price views stay GONE.
                    if (!TextUtils.isEmpty(mGoodsInfo.salePriceText)) {
                        originPriceTxtView.visibility = View.VISIBLE
                        val sb = SpannableStringBuilder("")
                        val context = originPriceTxtView.context
                        val resId: Int = StringIds.store_goods_from
                        var from: String
                        // When PriceFormatter asks for its own locale, the "from" label is read
                        // through a context built on a copied Configuration. This gives the label
                        // that locale's wording without changing the app's active configuration.
                        if (PriceFormatter.useLocaleFormat) {
                            val locale: Locale = PriceFormatter.getLocale()
                            val configuration =
                                Configuration(context.resources.configuration)
                            from = run { configuration.setLocale(locale); context.createConfigurationContext(configuration).resources }.getString(resId)
                        } else {
                            from = context.resources.getString(resId)
                        }
                        // Two orderings: price then "from", or "from" plus a space then price. The
                        // span range passed to PriceFormatter.setLabelSize covers only the "from" text in each case,
                        // which is why the second variant subtracts 1 to exclude the trailing
                        // space. For example, with "from" of length 4 and sb "from " of length 5,
                        // the range is 0..4.
                        if (PriceFormatter.isSuffixOrder()) {
                            // Suffix order puts the formatted price first and the label after it,
                            // so the label span ends at sb.length. For example, a formatted price
                            // of length 3 plus "from" gives a span of 3..7.
                            sb.append(
                                PriceFormatter.formatPrice(
                                    originPriceTxtView.textSize.toInt(),
                                    mGoodsInfo.salePriceText
                                )
                            )
                            // When sale price and original price are marked equal, no "from" label
                            // is added and only the price is shown.
                            if (!mGoodsInfo.isSalePriceIsEQ) {
                                sb.append(from)
                                PriceFormatter.setLabelSize(
                                    originPriceTxtView.context,
                                    sb,
                                    sb.length - from.length,
                                    sb.length,
                                    oldPriceTxtView.textSize.toInt()
                                )
                            }
                        } else {
                            // Here the label and its space are appended and sized before the
                            // price. This makes the offsets relative to sb while it holds only the
                            // label and space.
                            if (!mGoodsInfo.isSalePriceIsEQ) {
                                sb.append(from).append(" ")
                                PriceFormatter.setLabelSize(
                                    originPriceTxtView.context,
                                    sb,
                                    sb.length - from.length - 1,
                                    sb.length - 1,
                                    oldPriceTxtView.textSize.toInt()
                                )
                            }
                            sb.append(
                                PriceFormatter.formatPrice(
                                    originPriceTxtView.textSize.toInt(),
                                    mGoodsInfo.salePriceText
                                )
                            )
                        }
                        // Assigning the builder keeps the spans from formatPrice and setLabelSize.
                        originPriceTxtView.text = sb
                        val color = originPriceTxtView.resources
                            .getColor(ColorRes.elementcell_clo_191919)
                        originPriceTxtView.setTextColor(color)
                        // The struck-through old price needs all four conditions: text present,
                        // text different from the sale text, a parsed value other than 0, and
                        // numeric prices that differ. For example, sale "99" with origin "129"
                        // shows it, while origin "0" hides it.
                        if (!TextUtils.isEmpty(mGoodsInfo.originPriceText)
                            && !TextUtils.equals(
                                mGoodsInfo.salePriceText,
                                mGoodsInfo.originPriceText
                            )
                            && 0.0f != PriceFormatter.parsePrice(mGoodsInfo.originPriceText)
                            && mGoodsInfo.salePrice != mGoodsInfo.originPrice
                        ) {
                            // Plain assignment replaces all paint flags with just strikethrough
                            // and anti-aliasing.
                            oldPriceTxtView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or
                                    Paint.ANTI_ALIAS_FLAG
                            oldPriceTxtView.visibility = View.VISIBLE
                            val context = oldPriceTxtView.context
                            val oldPriceTxt = mGoodsInfo.originPriceText
                            val textSize = oldPriceTxtView.textSize.toInt()
                            // A non-empty prefix is joined to the price with one space, e.g.
                            // prefix "RRP" gives "RRP " followed by the formatted price.
                            val priceSymbol = PriceFormatter.originPricePrefix
                            var price: CharSequence =
                                PriceFormatter.formatPrice(textSize, oldPriceTxt)
                            if (priceSymbol.isNotEmpty()) {
                                val symbolPrice =
                                    SpannableStringBuilder(priceSymbol + " ")
                                symbolPrice.append(price)
                                price = symbolPrice
                            }
                            oldPriceTxtView.text = price
                            val priceColor =
                                originPriceTxtView.resources.getColor(ColorRes.color_999999)
                            oldPriceTxtView.setTextColor(priceColor)
                        } else oldPriceTxtView.visibility = View.GONE
                    }
                } else {
                    // Checked and set before reading the value, so even a missing or zero
                    // countdown marks this holder as done.
                    if (!(countdownStarted)) {
                        countdownStarted = true
                        // A missing or non-numeric "countdown" value becomes 0, and then no timer
                        // starts.
                        val countdownStr =
                            ExtStrUtils.getValue(
                                ext,
                                "countdown"
                            ).toLongOrNull() ?: 0L
                        if (countdownStr != 0L) {
                            val backgroundColor = slideInfo.theme
                            // The countdown layout is held through a WeakReference. The value is
                            // multiplied by 1000 before the timer gets it, e.g. 90 becomes 90000,
                            // and the slide theme is passed as the background.
                            val countDownTimer = CountdownTimer(
                                WeakReference(clCountdownTimer),
                                countdownStr * 1000,
                                backgroundColor
                            )
                            countDownTimer.start()
                        }
                    }
                }
                // When isTimeout reports true for the ext string, the button stays hidden and no
                // link is recorded for tracking.
                val buttons =
                    ExtStrUtils.isTimeout(ext)
                buyNowBtnView.visibility = View.GONE
                if (!buttons && slideInfo.buttons != null && slideInfo.buttons.size > 0) {
                    // The link is recorded even when the button text is empty, although the button
                    // then stays hidden.
                    trackEventBean.link = slideInfo.buttons[0].gotoUrl
                    val buyNowValue = slideInfo.buttons[0].text
                    if (!TextUtils.isEmpty(buyNowValue)) {
                        buyNowBtnView.visibility = View.VISIBLE
                        buyNowBtnView.text = buyNowValue
                    }
                }
                trackEventBean.pageType = "store"
                val ordinal: String
                if (slideInfo.goods != null && slideInfo.goods.size > 0) {
                    // The GA event name follows this slide's goods: "view_item_list" when it has
                    // goods, "view_promotion" otherwise.
                    trackEventBean.gaEventName= "view_item_list"
                    val itemName = slideInfo.goods.get(0).name
                    if (!TextUtils.isEmpty(itemName)) trackEventBean.itemName = itemName
                    ordinal = "select_item"
                } else {
                    trackEventBean.gaEventName= "view_promotion"
                    ordinal = "select_promotion"
                }
                (helper.itemView as ExposureConstraintLayout).exposureBindData = trackEventBean
                if (slideInfo.images != null && slideInfo.images.size > 0) {
                    val bigImgReq = RequestOptions().placeholder(DrawableIds.default_pic_small_inverse)
                    val bigImgOptions = bigImgReq.error(DrawableIds.default_pic_small_inverse)
                    Glide.with(helper.itemView.context)
                        .load("https://" + slideInfo.images[0].src.mobile)
                        .apply(bigImgOptions).into(bigImgView)
                    bigImgView.visibility = View.VISIBLE
                }
                // A tap opens the slide's first button link.
                helper.itemView.setOnClickListener { v ->
                    val link = slideInfo.buttons?.firstOrNull()?.gotoUrl
                    (this.tracker as EfficiencyActions?)?.bindUrlClick(v, link)
                }
                // Tips are shown only when non-empty, and stay GONE from the reset otherwise.
                if (!TextUtils.isEmpty(slideInfo.tips)) {
                    tipsTxtView.text = slideInfo.tips
                    tipsTxtView.visibility = View.VISIBLE
                }
                // The theme is applied after every child's content and visibility have been set
                // for this slide.
                applyThemeByName(this.itemView as ViewGroup, slideInfo.theme)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
