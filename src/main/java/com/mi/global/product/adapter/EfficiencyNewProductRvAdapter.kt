/*
 * Binds the list of new-product cards, each with a name, an optional description or energy label,
 * a first-sale date, an image and an exposure tracking event. All binding happens in
 * onBindViewHolder after the base call, which reads the item by position from the adapter's data;
 * convert only casts the item. The date format is built on the first bind from the current region
 * and reused through the dateFormat field. cardPosition is set from outside and places the card in
 * the tracking strings.
 */
package com.mi.global.product.adapter

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.DrawableIds
import app.ids.StringIds
import app.ids.ViewIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.app.RegionHelper
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.bean.EnergyBundle
import com.xiaomi.elementcell.bean.EnergyInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import com.xiaomi.elementcell.bean.week.NewProductItemInfo
import com.mi.global.shop.font.CamphorTextView
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import com.mi.global.shop.widget.EfficiencyIconTextView
import com.bumptech.glide.request.RequestOptions
import pricing.PriceFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Data entries are NewProductItemInfo objects; a null entry stops binding at the item!! access
 * when the tracking event is built.
 */
class EfficiencyNewProductRvAdapter : BaseQuickAdapter<Any?, BaseViewHolder> {
    /**
     * Created on the first bind and kept afterwards; setting it back to null makes the next bind
     * choose the region pattern again.
     */
    @JvmField
    var dateFormat: SimpleDateFormat? = null
    @JvmField
    var cardPosition:Int =0

    constructor(layoutResId: Int, data: List<Any?>?) : super(
        layoutResId,
        data as MutableList<Any?>?
    )

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val entity = item as NewProductItemInfo?
    }

    /**
     * Binding happens here, where position gives both the item from data and its one-based
     * tracking index. The description and energy views are reset to GONE first, because recycled
     * views keep the last item's state.
     */
    override fun onBindViewHolder(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(helper, position, payloads)
        val accessibilityButton = Button::class.java.name
        helper.itemView.accessibilityDelegate =
            AccessibilityUtils.roleDelegate(accessibilityButton)
        val efficiencyTvData =
            helper.getView<EfficiencyIconTextView>(ViewIds.tv_efficiency_new_product_item_data)
        val clNewProductItemRetail = helper.getView<ConstraintLayout>(ViewIds.cl_new_product_item_retail)
        val ivNewProductItemIcon = clNewProductItemRetail
            .findViewById<ImageView>(ViewIds.iv_new_product_item_icon)
        val efficiencyTvName = clNewProductItemRetail
            .findViewById<CamphorTextView>(ViewIds.tv_new_product_item_title)
        val efficiencyTvDes: TextView = clNewProductItemRetail
            .findViewById<CamphorTextView>(ViewIds.tv_new_product_item_des)
        efficiencyTvDes.visibility = View.GONE
        val ivNewProductItemScore =
            clNewProductItemRetail.findViewById<EnergyLabelAndDurabilityLayout>(ViewIds.ell_new_product_energy)
        ivNewProductItemScore.visibility = View.GONE
        val item = data[position] as NewProductItemInfo?
        if (dateFormat == null) {
            var dateFormatStr: String?
            dateFormatStr =
                if (RegionHelper.isSpain() || RegionHelper.isFrance() || "it".equals(
                        RegionHelper.countryCode,
                        ignoreCase = true
                    ) || "uk".equals(RegionHelper.countryCode, ignoreCase = true) || RegionHelper.isNetherlands()
                    || "tr".equals(RegionHelper.countryCode, ignoreCase = true) || "mx".equals(
                        RegionHelper.countryCode,
                        ignoreCase = true
                    ) || "th".equals(
                        RegionHelper.countryCode,
                        ignoreCase = true
                    ) || "co".equals(RegionHelper.countryCode, ignoreCase = true) || "sg".equals(
                        RegionHelper.countryCode,
                        ignoreCase = true
                    ) || "kr".equals(RegionHelper.countryCode, ignoreCase = true) || "vn".equals(
                        RegionHelper.countryCode,
                        ignoreCase = true
                    ) || "kz".equals(RegionHelper.countryCode, ignoreCase = true) || "cl".equals(
                        RegionHelper.countryCode,
                        ignoreCase = true
                    ) || "ae".equals(RegionHelper.countryCode, ignoreCase = true)
                ) {
                    "dd/MM"
                } else if (RegionHelper.isGermany() || RegionHelper.isRussia() || RegionHelper.isPoland() || "cz".equals(
                        RegionHelper.countryCode,
                        ignoreCase = true
                    ) || "be".equals(RegionHelper.countryCode, ignoreCase = true) || RegionHelper.isRomania() || RegionHelper.isAustria()
                ) {
                    "dd.MM"
                } else if (RegionHelper.isIndonesia()) {
                    "dd-MM"
                } else if (RegionHelper.isIndia()) {
                    "dd MMM"
                } else {
                    "MM/dd"
                }
            var locale = Locale.getDefault()
            // When PriceFormatter uses locale formatting, its locale replaces the device default,
            // so month names in "dd MMM" follow the price locale.
            if (PriceFormatter.useLocaleFormat) {
                locale = PriceFormatter.getLocale()
            }
            dateFormat = SimpleDateFormat(dateFormatStr, locale)
        }
        // The exposure event carries fixed page values, one-based positions, and empty strings for
        // fields this card does not fill. A cardPosition of 0 and a position of 2 give c
        // "1_new-product-app" and c1 "3".
        val trackEventBean = TrackEventBean()
        trackEventBean.setB("store")
        trackEventBean.setC((cardPosition + 1).toString() + "_new-product-app")
        trackEventBean.setD(0)
        trackEventBean.elementName = "new_product"
        trackEventBean.link = item!!.link
        trackEventBean.setE("16756")
        trackEventBean.setC1((position + 1).toString())
        trackEventBean.gaEventName = "view_item_list"
        trackEventBean.itemId = "undefined"
        trackEventBean.productId = item.product_id
        trackEventBean.price = ""
        trackEventBean.itemBrand = ""
        trackEventBean.itemCategory = ""
        trackEventBean.itemVariant = ""
        trackEventBean.index = position + 1
        trackEventBean.quantity = ""
        trackEventBean.stock = ""
        trackEventBean.spuId = item.spu_id
        trackEventBean.tag = null
        trackEventBean.commodityId = ""
        trackEventBean.pageReferrer = ""
        trackEventBean.pageType = "store"

        // With two or more categories, the last is the item category and the one before it is the
        // parent; a single category fills only the item category.
        if(item.categories!=null) {
            if (item.categories.size == 1){
                trackEventBean.categoryId = item.categories[0].cat_id
                trackEventBean.categoryName = item.categories[0].title
            }
            else if (item.categories.size >= 2) {
                val firstCategory = item.categories.size - 1
                val secondCategory = item.categories.size - 2
                trackEventBean.parentCategoryId = item.categories[secondCategory].cat_id
                trackEventBean.parentCategoryName = item.categories[secondCategory].title
                trackEventBean.categoryId = item.categories[firstCategory].cat_id
                trackEventBean.categoryName = item.categories[firstCategory].title
            }
        }
        val eeTitle = item.product_name
        efficiencyTvName.text = eeTitle
        trackEventBean.elementTitle = eeTitle
        trackEventBean.itemName = eeTitle
        // The card shows at most one of these: the energy label when energy data exists, else the
        // early-bird string when that flag is set, else a non-empty subtitle. In the energy case,
        // and when none apply, the description stays hidden.
        if (item.energy != null && item.energy.size > 0) {
            val energyData: List<EnergyInfo>? = item.energy
            val energyBundleList: List<EnergyBundle>? = item.energyBundleList
            val sizePx = DensityUtil.dp2px(12)
            ivNewProductItemScore.setEnergyDataAndSize(
                energyData,
                energyBundleList,
                sizePx.toFloat()
            )
        } else if (item.is_early_bird_price()) {
            val context = efficiencyTvDes.context
            val earlyBirdPriceRes = StringIds.early_bird_price
            val desText: String
            if (PriceFormatter.useLocaleFormat) {
                val locale = PriceFormatter.getLocale()
                val configuration = context.resources.configuration
                val localeConfiguration = Configuration(configuration)
                // The string is resolved through a configuration context set to the PriceFormatter
                // locale, so it matches the price language.
                desText = run { localeConfiguration.setLocale(locale); context.createConfigurationContext(localeConfiguration).resources }.getString(earlyBirdPriceRes)
            } else {
                desText = context.resources.getString(earlyBirdPriceRes)
            }
            efficiencyTvDes.text = desText
            efficiencyTvDes.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(item.sub_title)) {
            efficiencyTvDes.text = item.sub_title
            efficiencyTvDes.visibility = View.VISIBLE
        }
        // Visibility depends on show_time, but the date shown comes from first_sale_time. That
        // value is read as seconds and scaled to milliseconds, so 1000 becomes 1000000 before
        // formatting.
        if (TextUtils.isEmpty(item.show_time)) {
            efficiencyTvData.visibility = View.GONE
        } else {
            val begin = item.first_sale_time.toLong() * 1000L
            // dateFormat is non-null here, because the block above creates it on the first bind.
            val beginDate = dateFormat!!.format(begin)
            efficiencyTvData.text = beginDate
            efficiencyTvData.visibility = View.VISIBLE
        }
        val options = RequestOptions()
            .placeholder(DrawableIds.default_pic_small_inverse)
            .error(DrawableIds.default_pic_small_inverse)
        // The image URL is loaded as given, with the small default picture as both placeholder and
        // error image.
        Glide.with(helper.itemView.context).load(item.product_img).apply(options)
            .into(ivNewProductItemIcon)
        (helper.itemView as ExposureConstraintLayout).exposureBindData = trackEventBean
    }
}
