/*
 * Binds a list of product cards: each card shows a title, a discounted price and a struck-through
 * original price, an optional description, a gift badge, either an energy label or discount tags,
 * and a follow bell that is shown or hidden from the item's start and end times. A full bind
 * attaches exposure tracking data once per position, recorded in exposedPositions, and click
 * listeners that route back through this adapter. The payload overload changes only the bell, for
 * follow or status changes, without rebinding the rest of the card. Bell and accessibility strings
 * come from localizedResources, so they follow the price formatter's locale when one is in use.
 */
package app.evranor

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.banner.EvraNorClickData
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import util.ViewUtil
import com.xiaomi.elementcell.bean.EvraNorFollowChangeBean
import com.xiaomi.elementcell.bean.ElementEvraNorBean
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import pricing.PriceFormatter
import kotlin.Pair
import widget.EvraNorTags
import widget.ImageUrls

class EvraNorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before any view holder is created or any bell is updated, because inflation
     * and updateBellIcon use it rather than the parent's context.
     */
    lateinit var context: Context
    /**
     * Null entries stay in place and are skipped when bound; a null list gives zero items.
     */
    var items: ArrayList<ElementEvraNorBean.Children?>? = null
    /**
     * Zero-based; tracking adds 1 to it, so section 0 is reported as 1.
     */
    var sectionIndex: Int = 0

    /**
     * Positions that already have exposure data; a position in here gets no new TrackEventBean on
     * later binds. It must be initialised before the first bind.
     */
    lateinit var exposedPositions: ArrayList<Int>
    /**
     * Its name goes into the tracking section and list identifiers.
     */
    lateinit var elementInfo: ElementInfo
    var listener: EvraNorClickData? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view is looked up once here and reused on every later bind of this holder.
        val viewHolder = LayoutInflater.from(context)
            .inflate(LayoutIds.efficiency_daily_pick_item, parent,false)
            .run {  EvraNorViewHolder(this).apply {
                findViewById<ExposureConstraintLayout>(ViewIds.efficiency_card_phone_layout)
                description = findViewById(ViewIds.efficiency_card_phone_memory_version)
                mainImage = findViewById(ViewIds.efficiency_card_phone_img_main)
                titleView = findViewById(ViewIds.efficiency_card_phone_tv_title)
                newPriceView = findViewById(ViewIds.efficiency_card_phone_tv_new_price)
                oldPriceView = findViewById(ViewIds.efficiency_card_phone_tv_old_price)
                giftBase = findViewById(ViewIds.efficiency_card_phone_img_gift_base)
                giftImage = findViewById(ViewIds.efficiency_card_phone_img_gift)
                energyLayout = findViewById(ViewIds.edl_energy_daily_picks)
                bellIcon = findViewById(ViewIds.iv_bell)
                tagView = findViewById(ViewIds.efficiency_recommend_marketing_tag)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Out-of-range positions return early, and items must be non-null by this point.
        if (position < 0 || position >= items!!.size) return
        holder as EvraNorViewHolder
        val item = items!![position]

        // A null entry leaves the holder as it was.
        if (item != null) {
            if (holder.itemView is ExposureConstraintLayout) {
                // Exposure data is built only the first time a position is bound, so scrolling
                // back to it does not rebuild it.
                if (!exposedPositions.contains(position)) {
                    val trackEventBean = TrackEventBean().apply {
                        eventName = "expose"
                        b = "store"
                        c = (sectionIndex+1).toString()+"_"+elementInfo.name
                        c1 = (position+1).toString()
                        d = 0
                        elementName = "daily_picks"
                        goodId = item.goods_ids
                        link = item.buy_url
                        e = "16756"
                        gaEventName = "view_item_list"
                        itemId = item.goods_ids
                        itemName = item.name
                        price = item.price
                        itemBrand = ""
                        itemCategory = ""
                        promotionId = item.act_id.toString()
                        itemVariant = ""
                        // A literal 0 is placed before the one-based section, e.g. sectionIndex 0
                        // with name "Picks" gives "01-Picks", and sectionIndex 9 gives
                        // "010-Picks".
                        itemListId = "0"+(sectionIndex+1).toString()+"-"+elementInfo.name
                        itemListName = elementInfo.name
                        itemCategory2 = ""
                        index = sectionIndex+1
                        quantity = ""
                        productId = ""
                        spuId = ""
                        setMarketTag(item.marketing_tags)
                        commodityId = ""
                        pageReferrer = ""
                        // One category is used as is; with two or more, the last is the category
                        // and the one before it the parent, e.g. three categories map parent to
                        // index 1 and category to index 2. An empty list sets neither.
                        if (item.categories != null) {
                            if (item.categories!!.size == 1){
                                categoryId = item.categories!![0].cat_id
                                categoryName = item.categories!![0].title
                            } else if (item.categories!!.size >= 2) {
                                parentCategoryId = item.categories!![item.categories!!.size - 2].cat_id
                                parentCategoryName = item.categories!![item.categories!!.size - 2].title
                                categoryId = item.categories!![item.categories!!.size - 1].cat_id
                                categoryName = item.categories!![item.categories!!.size - 1].title
                            }
                        }
                    }

                    // The data is handed to the layout and the position recorded together, so a
                    // position is marked only once its layout has data.
                    trackEventBean.let {
                        val exposureLayout = holder.itemView as ExposureConstraintLayout
                        exposureLayout.exposureBindData = it
                        exposedPositions.add(position)
                    }
                }
            }

            val oldPrice = holder.oldPriceView
            // Assigning flags replaces every paint flag, which is why anti-aliasing is switched
            // back on in the next line.
            oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            oldPrice.paint.isAntiAlias = true

            holder.titleView.text = item.name
            val newID = item.disct_price

            val newPrice = holder.newPriceView
            // disct_price must be non-null or the bind throws; it is formatted at the view's
            // current text size.
            newPrice.text = PriceFormatter.formatPrice(newPrice.textSize.toInt(), newID!!)

            var giftBase: ConstraintLayout = holder.giftBase
            // The gift badge shows only for a non-empty gift URL, using the default small picture
            // as both placeholder and error image.
            if (!TextUtils.isEmpty(item.giftUrl)) {
                giftBase.visibility = View.VISIBLE
                Glide.with(holder.itemView.context)
                    .load(ImageUrls.toHttpsUrlOrNull(item.giftUrl))
                    .apply(RequestOptions().placeholder(DrawableIds.default_pic_small_inverse).error(
                        DrawableIds.default_pic_small_inverse))
                    .into(holder.giftImage)
            } else {
                giftBase.visibility = View.GONE
            }
            val energyLayout = holder.energyLayout
            // Sized from the new price text; the energy layout's visibility right after this call
            // decides whether tags may show.
            energyLayout.setEnergyDataAndSize(item.energy, item.bundle_compliance_label, newPrice.getTextSize())
            var tags = item.tags
            var tagViewVisibility = energyLayout.visibility
            var tagView = holder.tagView
            // The energy label and the discount tags are not shown together: a visible energy
            // layout hides the tags.
            if (tagViewVisibility == View.VISIBLE) {
                tagView.visibility = View.GONE
            } else {
                val createDiscountTags = EvraNorTags.buildDiscountTags(tags)
                // Tags are set and shown only when at least one discount tag is built; otherwise
                // tagView's visibility is not touched here.
                if (createDiscountTags.size > 0) {
                    tagView.setTags(createDiscountTags, true)
                    tagView.visibility = View.VISIBLE
                }
            }

            val status = EvraNorTimeState.of(item.start_time, item.end_time)
            val bellIcon = holder.bellIcon
            updateBellIcon(bellIcon, item.is_follow)

            // Only time state 1 shows the bell; any other value hides it, although its drawable
            // and description are still refreshed above.
            if (status == 1) {
                bellIcon.visibility = View.VISIBLE
            } else {
                bellIcon.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(item.price)) {
                val formatPrice = PriceFormatter.formatPrice(oldPrice.textSize.toInt(), item.price!!)
                val currency = PriceFormatter.originPricePrefix
                var oldPriceCurrencyText: SpannableStringBuilder? = formatPrice
                // With a non-empty prefix the text becomes the prefix, a space, then the formatted
                // price, e.g. prefix "X" gives "X " followed by the price; otherwise the formatted
                // price is used alone.
                if (currency.isNotEmpty()) {
                    oldPriceCurrencyText = SpannableStringBuilder()
                    oldPriceCurrencyText.append("$currency ")
                    oldPriceCurrencyText.append(formatPrice)
                }
                oldPrice.text = oldPriceCurrencyText
                oldPrice.visibility = View.VISIBLE

                // Without a prefix, screen readers hear the localized marketing-price label, a
                // space, then the price text; with a prefix they hear the visible text as is.
                if (TextUtils.isEmpty(PriceFormatter.originPricePrefix)) {
                    oldPrice.contentDescription = StringBuilder().run {
                        append(localizedResources(oldPrice.context).getString(StringIds.mistore_accessibility_marketing_price))
                        append(" ")
                        append(oldPrice.text)
                    }.toString()
                } else {
                    oldPrice.contentDescription = oldPrice.text
                }
            } else {
                // With no original price, the struck-through view is hidden entirely.
                oldPrice.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(item.desc)) {
                holder.description.text = item.desc!!
                holder.description.visibility = View.VISIBLE
            } else {
                holder.description.visibility = View.GONE
            }
            // Both weights are set on every bind, so reused views get the same styling.
            ViewUtil.setBoldText(newPrice, true)
            ViewUtil.setBoldText(oldPrice, false)
            // The main image is requested only when img_url is non-empty.
            if (!TextUtils.isEmpty(item.img_url)) {
                Glide.with(holder.itemView.context)
                    .load(ImageUrls.toHttpsUrlOrNull(item.img_url))
                    .apply(RequestOptions().placeholder(DrawableIds.default_pic_small_inverse).error(
                        DrawableIds.default_pic_small_inverse))
                    .into(holder.mainImage)
            }
            // The card and the bell get separate listeners built from the same position that
            // differ only in the last argument, 0 for the card and 1 for the bell.
            holder.itemView.setOnClickListener(EvraNorClickListener(
                this, position, 0))

            bellIcon.setOnClickListener(EvraNorClickListener(
                this, position, 1))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind; otherwise each payload makes a targeted bell
        // update on the existing views.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            for (index in payloads.indices) {
                // Each payload must be a Pair with a String key, or the cast throws; unknown keys
                // are ignored.
                val payload = payloads[index] as Pair<*, *>?
                 payload?.let {
                    val key = payload.first as String?
                    if ("daily_pick_is_follow" == key){
                        val pickFollowChangeBean: EvraNorFollowChangeBean? = payload.second as EvraNorFollowChangeBean?
                        if (pickFollowChangeBean != null) {
                            // The new flag is written back into the item so that a later full bind
                            // shows the same follow state, then the bell drawable and description
                            // are refreshed.
                            val isFollow = pickFollowChangeBean.isFollow
                            items!![position]!!.is_follow = isFollow
                            holder as EvraNorViewHolder
                            val bellIcon = holder.bellIcon
                            updateBellIcon(bellIcon, isFollow)
                        }
                    }else if ("daily_pick_update_status" == key){
                        // The status comes from the payload, which must hold an Int, and is not
                        // recomputed from the item's times.
                        val status = payload.second as Int

                        val item = items!![position]
                        item?.let {
                                holder as EvraNorViewHolder
                                val bellIcon = holder.bellIcon
                                // The drawable is reapplied from the stored follow flag; a null
                                // item is skipped.
                                updateBellIcon(bellIcon, it.is_follow)

                                if (status == 1){
                                    bellIcon.visibility = View.VISIBLE
                                } else {
                                    bellIcon.visibility = View.GONE
                                }
                        }
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateBellIcon(imageView: ImageView, isFollow: Boolean) {
        var res = localizedResources(context)

        var description = ""
        // Followed items get the grey bell and the subscribed description, others the black bell
        // and the not-subscribed description, both read through localizedResources so they match
        // the price locale.
        if (isFollow){
            description = res.getString(StringIds.mistore_accessibility_subscribed)
            imageView.setImageDrawable(res.getDrawable(DrawableIds.icon_bell_grey_bg))
        } else {
            description = res.getString(StringIds.mistore_accessibility_not_subscribed)
            imageView.setImageDrawable(res.getDrawable(DrawableIds.icon_bell_black_bg))
        }
        imageView.contentDescription = description
    }

    // Resources for the selected region and language when one is set, else the context's own
    private fun localizedResources(context: Context): Resources {
        if (PriceFormatter.useLocaleFormat) {
            val locale = PriceFormatter.getLocale()
            // Works on a copy, so only the new context gets the locale and the context's own
            // configuration is left unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            // A new configuration context is created on every call, so each lookup here builds
            // fresh resources.
            return context.createConfigurationContext(configuration).resources
        }
        return context.resources
    }
}
