/*
 * Binds a recommendation feed with two card kinds to its rows: picture cards with a title and
 * optional subtitle, and goods cards with an image, marketing tags, an energy label and prices.
 * For every bind, convert branches on the row's view type. A goods card first has each of its
 * views reset, then gets its image, and then setContent decides from the first GoodsInfo which
 * tags, prices and labels appear. When the price format is suffix-ordered, setContent also folds
 * the "from" word and the old price into the main price text. trackExposure builds a
 * TrackEventBean from the item, the row index and the externally set pageIndex and columnIndex,
 * and attaches it to the card for exposure reporting. The companion helpers split tags by subtype
 * and style the merged price spans.
 */
package com.mi.global.product.adapter

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import app.ids.ColorRes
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
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.CategoryInfo
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.GoodsInfo
import com.xiaomi.elementcell.bean.MarketingTag
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shop.font.CamphorTextView
import com.xiaomi.elementcell.view.HomeTagView
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import com.mi.global.shop.widget.EfficiencyIconTextView

import ke.FontLoader
import com.mi.global.bbslib.commonui.utils.FontWeight

import widget.ImageUrls

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import pricing.PriceFormatter

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject
import com.mi.global.shop.app.ShopStrings
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Rows are ElementInfo items whose view type picks the layout: 0 for picture cards, 2 for goods
 * cards. Any other type is bound with nothing beyond the accessibility role.
 */
class EfficiencyGoodsFlowAdapter(data: MutableList<ElementInfo>?) :
    BaseMultiItemQuickAdapter<ElementInfo, BaseViewHolder>(data) {
    /**
     * These view fields are overwritten on every goods-card bind, so they hold the views of the
     * most recently bound goods row, not of any particular one. Reading one before the first
     * type-2 bind throws UninitializedPropertyAccessException.
     */
    lateinit var recommendImage: ImageView
    lateinit var topTagView: HomeTagView
    lateinit var bottomTagView: HomeTagView
    lateinit var titleText: CamphorTextView
    lateinit var fromText: CamphorTextView
    lateinit var nowPriceText: CamphorTextView
    lateinit var oldPriceText: CamphorTextView
    lateinit var bottomOldPriceText: CamphorTextView
    lateinit var freeReturnText: EfficiencyIconTextView
    lateinit var stageText: EfficiencyIconTextView
    lateinit var energyLayout: EnergyLabelAndDurabilityLayout
    lateinit var giftImage: ImageView

    /**
     * Zero-based page index written from outside; trackExposure reports it plus one, so the
     * default 0 becomes "1_recommended".
     */
    @JvmField
    var pageIndex = 0
    /**
     * Zero-based column index; trackExposure reports it plus one ahead of the row number, so
     * column 0, row 3 gives "1_4".
     */
    @JvmField
    var columnIndex = 0

    /**
     * Called by the base adapter for each row to bind; recycled holders arrive still showing the
     * previous item, so every view that may change is set again here.
     */
    override fun convert(holder: BaseViewHolder, item: ElementInfo) {
        val elementInfo = item
        // Every row, of either type, announces itself to accessibility services as a button.
        holder.itemView.accessibilityDelegate = AccessibilityUtils.roleDelegate(Button::class.java.name)
        // 0: image card, 2: goods card
        when (getItemViewType(holder.absoluteAdapterPosition)) {
            0 -> {
                // The image is loaded only when a URL exists; with an empty URL the ImageView
                // keeps whatever the recycled holder last showed.
                if (!TextUtils.isEmpty(ImageUrls.imageUrlOf(elementInfo))) {
                    Glide.with(mContext)
                        .asBitmap()
                        .load(ImageUrls.imageUrlOf(elementInfo))
                        .placeholder(DrawableIds.default_pic_small_inverse)
                        .transform(RoundedCorners(DensityUtil.dp2px(6)))
                        .into(holder.getView<ImageView>(ViewIds.efficiency_recommend_img_item_iv))
                }
                holder.getView<TextView>(ViewIds.efficiency_recommend_img_item_title).text =
                    elementInfo.title
                val efficiencyRecommendSubTitle = holder.getView<View>(
                    ViewIds.efficiency_recommend_img_item_sub_title
                ) as TextView
                // An empty or null subtitle collapses its view, so the title is not followed by a
                // blank line.
                if (TextUtils.isEmpty(elementInfo.subtitle)) {
                    efficiencyRecommendSubTitle.visibility = View.GONE
                } else {
                    efficiencyRecommendSubTitle.visibility = View.VISIBLE
                    efficiencyRecommendSubTitle.text = elementInfo.subtitle
                }
                // trackExposure casts the row view to ExposureConstraintLayout, so picture-card
                // layouts must use that root type.
                trackExposure(holder.itemView, elementInfo, holder.absoluteAdapterPosition)
            }
            2 -> {
                val position = holder.absoluteAdapterPosition
                // The lookups below refresh the shared view fields with this holder's views before
                // anything reads them.
                recommendImage = holder.getView(ViewIds.iv_efficiency_recommend_img)
                topTagView = holder.getView(ViewIds.htv_top_efficiency_recommend)
                bottomTagView = holder.getView(ViewIds.htv_bottom_efficiency_recommend)
                titleText = holder.getView(ViewIds.efficiency_recommend_title)
                fromText = holder.getView(ViewIds.efficiency_recommend_from)
                // fromText is filled here with the localized "from" word; setContent later
                // compares this text with a fixed literal to decide whether the old price gets
                // that prefix.
                fromText.text = getLocalizedString(
                    fromText.context,
                    StringIds.store_goods_from
                )
                nowPriceText = holder.getView(ViewIds.efficiency_recommend_now_price)
                oldPriceText = holder.getView(ViewIds.efficiency_recommend_old_price)
                bottomOldPriceText = holder.getView(ViewIds.efficiency_recommend_bottom_old_price)
                freeReturnText = holder.getView(ViewIds.tv_efficiency_recommend_free_return)
                stageText = holder.getView(ViewIds.tv_efficiency_recommend_stage)
                energyLayout = holder.getView(ViewIds.efficiency_recommend_energy)
                giftImage = holder.getView(ViewIds.efficiency_recommend_gift_img)

                // Every optional view starts hidden so nothing from a recycled item leaks through.
                // The two price views use INVISIBLE instead of GONE so they keep their space in
                // the layout even when empty.
                topTagView.visibility = View.GONE
                bottomTagView.visibility = View.GONE
                titleText.visibility = View.GONE
                fromText.visibility = View.GONE
                nowPriceText.visibility = View.INVISIBLE
                oldPriceText.visibility = View.INVISIBLE
                bottomOldPriceText.visibility = View.GONE
                freeReturnText.visibility = View.GONE
                stageText.visibility = View.GONE
                energyLayout.visibility = View.GONE
                giftImage.visibility = View.GONE

                // Only goods-card roots of the exposure layout type get tracking data; with any
                // other root, tracking is skipped rather than failing on the cast.
                if (holder.itemView is ExposureConstraintLayout) {
                    trackExposure(holder.itemView, elementInfo, position)
                }

                // The image is made visible only after a load is started; the same drawable is
                // used while loading and on failure.
                if (!TextUtils.isEmpty(ImageUrls.imageUrlOf(elementInfo))) {
                    Glide.with(recommendImage.context)
                        .load(ImageUrls.imageUrlOf(elementInfo))
                        .placeholder(DrawableIds.default_pic_small_inverse)
                        .error(DrawableIds.default_pic_small_inverse)
                        .into(recommendImage)
                    recommendImage.visibility = View.VISIBLE
                }

                // Only the first goods entry drives the card; a null or empty list gives null, and
                // setContent then shows just the title and image.
                val goodsInfo: GoodsInfo? = if ((elementInfo.goods != null) && (elementInfo.goods.size > 0)) {
                    elementInfo.goods[0]
                } else {
                    null
                }

                setContent(
                    holder.itemView,
                    titleText,
                    fromText,
                    nowPriceText,
                    oldPriceText,
                    bottomOldPriceText,
                    energyLayout,
                    topTagView,
                    bottomTagView,
                    freeReturnText,
                    stageText,
                    giftImage,
                    elementInfo,
                    goodsInfo
                )
                // Runs after setContent so that the old price's final text is shown in non-bold
                // weight.
                ViewUtil.setBoldText(oldPriceText, false)
            }
        }
    }

    // Resolves a string resource, honouring the configured locale override.
    private fun getLocalizedString(context: Context, resId: Int): String {
        // With locale formatting off, the string comes from the context's own resources.
        return if (PriceFormatter.useLocaleFormat) {
            val locale = PriceFormatter.getLocale()
            // The configuration is copied, so the locale is changed only on this copy and the
            // context passed in is left as it was.
            val configuration = Configuration(context.resources.configuration)
            run { configuration.setLocale(locale); context.createConfigurationContext(configuration).resources }.getString(resId)
        } else {
            context.resources.getString(resId)
        }
    }

    /**
     * Decides what a goods card shows. The order matters: the energy layout is set before the tag
     * logic, which reads its visibility; prices are set before the "from" word, which needs the
     * current price's visibility; and the suffix merge at the end reads all of these.
     */
    private fun setContent(
        itemView: View,
        titleText: TextView,
        fromText: CamphorTextView,
        nowPriceText: TextView,
        oldPriceText: CamphorTextView,
        bottomOldPriceText: TextView,
        energyLayout: EnergyLabelAndDurabilityLayout,
        topTagView: HomeTagView,
        bottomTagView: HomeTagView,
        freeReturnText: TextView,
        stageText: TextView,
        giftImage: ImageView,
        elementInfo: ElementInfo,
        goodsInfo: GoodsInfo?,

    ) {
        // The energy layout gets the current price's text size so its label matches the price
        // height; any decision to show it is made inside setEnergyDataAndSize.
        if (goodsInfo != null) {
            energyLayout.setEnergyDataAndSize(
                goodsInfo.energy,
                goodsInfo.energyBundleList,
                nowPriceText.textSize
            )
        } else {
            energyLayout.visibility = View.GONE
        }

        // Tags are split into two groups: the "new" subtype goes to the top tag view and all
        // others to the bottom one.
        if ((goodsInfo != null) && (goodsInfo.marketingTags != null && goodsInfo.marketingTags.size > 0)) {
            val topTags = filterMarketingTags(goodsInfo.marketingTags, true)
            if (topTags.isEmpty()) {
                topTagView.visibility = View.GONE
            } else {
                topTagView.visibility = View.VISIBLE
                topTagView.setTags(topTags, false)
            }
            val bottomTags = filterMarketingTags(goodsInfo.marketingTags, false)
            // The bottom tags are dropped whenever the energy layout is visible, because both
            // compete for the same row.
            if (bottomTags.isNotEmpty() && energyLayout.visibility != View.VISIBLE) {
                // setTags returns the tags it actually placed; the view is shown only if it ended
                // up with children, so a list whose tags all fail to fit still leaves it hidden.
                val finalTagView = bottomTagView.setTags(bottomTags, true)
                if (bottomTagView.childCount > 0) {
                    bottomTagView.visibility = View.VISIBLE
                } else {
                    bottomTagView.visibility = View.GONE
                }
                // Each placed tag may also turn on a dedicated view: "gift" loads the gift's
                // image, "interestfree" fills the instalment text and "exchange" fills the return
                // text. Tags with null or empty sub_type, or other values, are skipped.
                for (i in finalTagView.indices) {
                    val tag: MarketingTag? = finalTagView[i] as MarketingTag?
                    if (tag == null || TextUtils.isEmpty(tag.sub_type)) {
                        continue
                    }
                    when (tag.sub_type) {
                        "gift" -> if ((tag.gift_extend != null) && (!TextUtils.isEmpty(tag.gift_extend.image))) {
                            Glide.with(titleText.context)
                                .load(ImageUrls.toHttpsUrlOrNull(tag.gift_extend.image))
                                .placeholder(DrawableIds.default_pic_small_inverse)
                                .error(DrawableIds.default_pic_small_inverse)
                                .into(giftImage)
                            giftImage.visibility = View.VISIBLE
                        }

                        "interestfree" -> if (!TextUtils.isEmpty(tag.tag_text)) {
                            stageText.text = tag.tag_text
                            stageText.visibility = View.VISIBLE
                        }

                        "exchange" -> if (!TextUtils.isEmpty(tag.tag_text)) {
                            freeReturnText.text = tag.tag_text
                            freeReturnText.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                bottomTagView.visibility = View.GONE
            }
        } else {
            topTagView.visibility = View.GONE
            bottomTagView.visibility = View.GONE
        }

        // Price text is preferred over the numeric price. With no text and a salePrice of 0.0,
        // nowPriceText stays INVISIBLE from the reset in convert.
        if (goodsInfo != null) {
            if (!TextUtils.isEmpty(goodsInfo.salePriceText)) {
                nowPriceText.visibility = View.VISIBLE
                val price = goodsInfo.getSalePriceText()
                nowPriceText.text = PriceFormatter.formatPrice(nowPriceText.textSize.toInt(), price)
            } else if (goodsInfo.salePrice != 0.0) {
                nowPriceText.visibility = View.VISIBLE
                // Double.toString yields forms such as "1299.0" for 1299, which are then passed to
                // formatPrice.
                val price: String = java.lang.Double.toString(goodsInfo.salePrice)
                nowPriceText.text = PriceFormatter.formatPrice(nowPriceText.textSize.toInt(), price)
            }
            // The old price is shown only when the numeric prices differ. For example, sale 999.0
            // and origin 1299.0 shows a struck-through 1299 entry; equal prices hide both
            // old-price views.
            if (goodsInfo.salePrice != goodsInfo.originPrice) {
                if (!TextUtils.isEmpty(goodsInfo.originPriceText)) {
                    val builder: SpannableStringBuilder = SpannableStringBuilder()
                    // The fixed prefix is added only when prices are not flagged as equal, the
                    // current price is visible and fromText holds exactly that literal.
                    if (!goodsInfo.isSalePriceIsEQ && (nowPriceText.visibility == View.VISIBLE) && TextUtils.equals(
                            "От",
                            fromText.text
                        )
                    ) {
                        builder.append("От ")
                    }
                    val originPriceText = goodsInfo.getOriginPriceText()
                    val textSize = oldPriceText.textSize.toInt()
                    val currency = PriceFormatter.originPricePrefix
                    val price = PriceFormatter.formatPrice(textSize, originPriceText)
                    // A non-empty originPricePrefix comes before the formatted price, separated by
                    // one space; an empty one leaves only the formatted price.
                    val format = if (currency.isNotEmpty()) SpannableStringBuilder().apply {
                        append(currency.plus(" "))
                        append(price)
                    } else price as CharSequence
                    builder.append(format)
                    oldPriceText.text = builder
                    bottomOldPriceText.text = builder
                    // Strikethrough is set through the paint flags of both old-price views, since
                    // either of them may be the one shown.
                    oldPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    bottomOldPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    // Without a prefix, the spoken description gets the localized marketing-price
                    // label before the price text.
                    if (!TextUtils.isEmpty(PriceFormatter.originPricePrefix)) {
                        oldPriceText.contentDescription = oldPriceText.text
                        bottomOldPriceText.contentDescription = bottomOldPriceText.text
                    } else {
                        oldPriceText.contentDescription = ShopStrings.getString(oldPriceText.context, StringIds.mistore_accessibility_marketing_price) + " " + oldPriceText.text
                        bottomOldPriceText.contentDescription = ShopStrings.getString(bottomOldPriceText.context, StringIds.mistore_accessibility_marketing_price) + " " + bottomOldPriceText.text
                    }
                    // Indonesia shows the old price on its own line below and hides the inline
                    // one; every other region does the reverse.
                    if (RegionHelper.isIndonesia()) {
                        bottomOldPriceText.visibility = View.VISIBLE
                        oldPriceText.visibility = View.GONE
                    } else {
                        bottomOldPriceText.visibility = View.GONE
                        oldPriceText.visibility = View.VISIBLE
                    }
                }
            } else {
                oldPriceText.visibility = View.GONE
                bottomOldPriceText.visibility = View.GONE
            }
            // The "from" word appears whenever prices are not flagged as equal and the current
            // price is visible, even when no old price is shown.
            if (!goodsInfo.isSalePriceIsEQ && (nowPriceText.visibility == View.VISIBLE)) {
                fromText.visibility = View.VISIBLE
            }
        }

        // The first button's non-empty text becomes the card title. Its name is then set to
        // "learn_more" on the shared ElementInfo object, so the change persists across rebinds.
        if (elementInfo.buttons != null && elementInfo.buttons.size > 0 && !TextUtils.isEmpty(
                (elementInfo.buttons[0] as ButtonInfo).text
            )
        ) {
            titleText.text = (elementInfo.buttons[0] as ButtonInfo).text
            titleText.visibility = View.VISIBLE
            (elementInfo.buttons[0] as ButtonInfo).name = "learn_more"
        }
        // Title and price colours are reset on every bind, so a colour set on a recycled view
        // never carries over.
        titleText.setTextColor(titleText.resources.getColor(ColorRes.elementcell_clo_191919))
        nowPriceText.setTextColor(itemView.resources.getColor(ColorRes.elementcell_clo_191919))
        // In suffix-ordered regions, the "from" word and the old price are folded into
        // nowPriceText as styled spans after the price, and their own views are hidden.
        if (PriceFormatter.isSuffixOrder() && (nowPriceText.visibility == View.VISIBLE)) {
            val priceSpans = SpannableStringBuilder()
            // Only the characters of the current price are copied; any spans formatPrice put on
            // them are not carried into the merged text.
            priceSpans.append(SpannableString(nowPriceText.text.toString()))
            if (fromText.visibility == View.VISIBLE) {
                val fromInfo = getLocalizedString(
                    fromText.context,
                    StringIds.store_goods_from
                )
                // The "from" word is styled as 10sp regular black text so it looks secondary next
                // to the price.
                val fs: SpannableString = SpannableString(fromInfo)
                applyTextSizeSpan(fromText, fromInfo, fs)
                applyFontSpan(fromText, fromInfo, fs)
                fs.setSpan(
                    ForegroundColorSpan(Color.parseColor("#000000")),
                    0,
                    fromInfo.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fromText.visibility = View.GONE
                priceSpans.append(fs)
            }
            // Only the inline old price is merged. When the Indonesia branch has hidden
            // oldPriceText, this step is skipped and the bottom view keeps showing it.
            if (oldPriceText.visibility == View.VISIBLE) {
                val oldInfo: String = oldPriceText.text.toString()
                val os: SpannableString = SpannableString(oldInfo)
                applyTextSizeSpan(oldPriceText, oldInfo, os)
                applyFontSpan(oldPriceText, oldInfo, os)
                os.setSpan(
                    ForegroundColorSpan(Color.parseColor("#d0d0d0")),
                    0,
                    oldInfo.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                os.setSpan(
                    StrikethroughSpan(),
                    0,
                    oldInfo.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Two spaces separate the old price from what comes before it; for the country
                // code "jp" (matched without regard to case), a line break is also added so the
                // old price wraps below.
                priceSpans.append("  ")
                if ("jp".equals(RegionHelper.countryCode, true)) {
                    priceSpans.append("\n")
                }
                priceSpans.append(os)
                oldPriceText.visibility = View.GONE
            }
            nowPriceText.text = priceSpans
        }
    }

    /**
     * Fills a TrackEventBean for the row at index and stores it on the view as exposureBindData.
     * The view must be an ExposureConstraintLayout, otherwise the final cast throws
     * ClassCastException.
     */
    fun trackExposure(view: View, info: ElementInfo, index: Int) {
        val trackEventBean = TrackEventBean()
        trackEventBean.setB("store")
        val itemExtInfo: StringBuilder = StringBuilder()
        // The list id is the one-based row number joined to the item name, so index 3 with name
        // "phone" gives "4_phone".
        itemExtInfo.append("${index + 1}").append("_").append(info.name)
        trackEventBean.setD(0)
        if (!TextUtils.isEmpty(info.extstr)) {
            // Algorithm fields come from extstr's "frm_track" object. A malformed string or a
            // missing key is printed and ignored, and any fields already assigned before the
            // failure keep their values.
            try {
                val frmTrack = JSONObject(info.extstr).getJSONObject("frm_track")
                trackEventBean.alg = frmTrack.getString("alg")
                trackEventBean.algGroup = frmTrack.getString("algGroup")
                trackEventBean.algVer = frmTrack.getString("algVer")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        trackEventBean.elementName = "feed"
        trackEventBean.setC("${pageIndex + 1}_recommended")
        trackEventBean.setC1("${columnIndex + 1}_${index + 1}")
        // The first button supplies the title and link; the element title falls back to the item
        // title when the button text is empty or no button exists.
        if ((info.buttons != null) && (info.buttons.size > 0)) {
            val buttonInfo: ButtonInfo? = info.buttons[0]
            trackEventBean.elementTitle = buttonInfo!!.text
            trackEventBean.link = buttonInfo.gotoUrl
        }

        if (TextUtils.isEmpty(trackEventBean.elementTitle)) {
            trackEventBean.elementTitle = info.title
        }

        // Product fields come only from a non-null first goods entry; without one, the event is
        // reported as a promotion view further down.
        if ((info.goods != null) && (info.goods.size > 0) && (info.goods[0] != null)) {
            val goods: GoodsInfo = info.goods[0]!!
            trackEventBean.productId = goods.productId.toString()
            trackEventBean.spuId = goods.spuId
            trackEventBean.itemId = goods.itemID.toString()
            trackEventBean.price = goods.salePriceText
            trackEventBean.itemName = goods.name
            // One category becomes the category. With two or more, the last entry is the category
            // and the one before it is the parent, so [Phones, Smartphones, Flagship] gives
            // Flagship under Smartphones.
            if (goods.categories != null) {
                if (goods.categories.size == 1) {
                    trackEventBean.categoryId = (goods.categories[0] as CategoryInfo).cat_id
                    trackEventBean.categoryName =
                        (goods.categories[0] as CategoryInfo).title
                } else if (goods.categories.size >= 2) {
                    val firstIndex = goods.categories.size - 1
                    val lastIndex = goods.categories.size - 2
                    trackEventBean.parentCategoryId =
                        (goods.categories[lastIndex] as CategoryInfo).cat_id
                    trackEventBean.parentCategoryName =
                        (goods.categories[lastIndex] as CategoryInfo).title
                    trackEventBean.categoryId =
                        (goods.categories[firstIndex] as CategoryInfo).cat_id
                    trackEventBean.categoryName =
                        (goods.categories[firstIndex] as CategoryInfo).title
                }
            }
        }
        trackEventBean.setE("16756")

        if ((info.goods != null) && (info.goods.size > 0) && (info.goods[0] != null)) {
            trackEventBean.gaEventName = "view_item_list"
        } else {
            trackEventBean.gaEventName = "view_promotion"
        }

        // Fields not used by this feed are filled with empty strings, and the index is fixed at 1;
        // the row position is carried in itemListId instead.
        trackEventBean.itemListName = "store-recommends"
        trackEventBean.itemBrand = ""
        trackEventBean.itemCategory = ""
        trackEventBean.itemCategory2 = ""
        trackEventBean.itemVariant = ""
        trackEventBean.itemListId = itemExtInfo.toString()
        trackEventBean.index = 1
        trackEventBean.quantity = ""
        // The bean keeps a reference to the bound item through setTag.
        trackEventBean.setTag(info)
        trackEventBean.commodityId = ""
        trackEventBean.pageReferrer = ""
        trackEventBean.pageType = ""
        (view as ExposureConstraintLayout).exposureBindData = trackEventBean
    }

    companion object {
        @JvmStatic
        fun filterMarketingTags(tags: List<MarketingTag>?, newTags: Boolean): ArrayList<MarketingTag> {
            val filterTags = ArrayList<MarketingTag>()
            if (tags != null) {
                for (tag: MarketingTag in tags) {
                    if (newTags) {
                        if (TextUtils.equals(tag.subtype, "new")) {
                            filterTags.add(tag)
                        }
                    } else {
                        if (!TextUtils.equals(tag.subtype, "new")) {
                            filterTags.add(tag)
                        }
                    }
                }
            }
            return filterTags
        }

        @JvmStatic
        fun applyTextSizeSpan(view: CamphorTextView, priceStr: String, spannableString: SpannableString) {
            spannableString.setSpan(
                AbsoluteSizeSpan(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        10.toFloat(),
                        view.context.resources.displayMetrics
                    ).toInt()
                ),
                0, priceStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        @JvmStatic
        fun applyFontSpan(view: CamphorTextView, priceStr: String, spannableString: SpannableString) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableString.setSpan(
                    android.text.style.TypefaceSpan(
                        FontLoader.load(view.context, FontWeight.REGULAR)
                    ), 0, priceStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    StyleSpan(Typeface.NORMAL), 0, priceStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
