/*
 * Base view holder for store page sections. It sends click and element tracking events through a
 * shared tracker and provides static helpers for theming and collapsing. trackClick and
 * trackElementEvent each build a TrackEventBean from an ElementInfo and a TransferInfo and pass it
 * to tracker, cast to EfficiencyActions. bindClickListener installs a ClickActionListener that is
 * given this holder, and trackElementEvent checks that tracker is set first, while trackClick does
 * not. The companion maps element names to GA event names, recolours text and arrow icons through
 * a view tree, and collapses or expands an item by its height.
 */
package com.mi.global.product.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.ids.DrawableIds

import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.store.ui.EfficiencyActions
import com.xiaomi.elementcell.bean.ComponentInfo
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import com.xiaomi.elementcell.bean.week.TransferInfo
import com.mi.global.shop.font.CamphorTextView

import app.banner.ClickActionListener

import callback.EfficiencyCallback

import org.json.JSONException
import org.json.JSONObject

abstract class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Shared by all tracking methods and cast to EfficiencyActions at each use, so a callback of
     * any other type throws ClassCastException.
     */
    var tracker: EfficiencyCallback? = null

    /** Binds a banner section; the banner holders do it. */
    open fun bindBanner(
        helper: BaseViewHolder,
        tracker: EfficiencyCallback,
        components: ComponentInfo.Layouts,
        list: MutableList<ComponentInfo?>?
    ) {
    }
    /**
     * A val fixed at -1, so the child position that trackClick reads always stays 0.
     */
    val modulePosition = -1

    /**
     * First reports the click to the tracker through trackClickPhone, then builds and sends a
     * click event. An empty gaEventName falls back to mapEventName(item.name).
     */
    fun trackClick(
        itemView: View,
        item: ElementInfo,
        element: TransferInfo,
        position: Int,
        gaEventName: String?,
    ) {

        (tracker as EfficiencyActions).trackClickPhone(itemView, item, element)
        val trackEventBean = TrackEventBean()
        if (TextUtils.isEmpty(gaEventName)) {
            trackEventBean.gaEventName = mapEventName(item.name)
        } else {
            trackEventBean.gaEventName = gaEventName
        }
        // pos is null, so eventName takes item.name.
        var pos = null
        var eventName: String? = if (TextUtils.isEmpty(pos)) {
            item.name
        } else { pos }
        // The path is built as "0-<child>|1-<name>". For example, item.name "store-banner" with
        // element.childPosition 2 yields "0-0|1-store-banner-3" after the suffix below.
        val eventPosition = StringBuilder("0-")
        var childPosition = 0
        if (this.modulePosition >= 0) {
            childPosition = this.modulePosition
        }
        eventPosition.append(childPosition)
        eventPosition.append("|")
        if ("store-recommends" == eventName) {
            eventPosition.append("1")
            eventPosition.append("-")
            eventPosition.append(eventName)
        } else {
            eventPosition.append("1")
            eventPosition.append("-")
            eventPosition.append(eventName)
        }
        // Reads alg, algGroup and algVer from the frm_track object in extstr. Malformed JSON or a
        // missing key throws JSONException, which is caught; fields assigned before the failing
        // key keep their values.
        if (!TextUtils.isEmpty(item.extstr)) {
            try {
                val j = JSONObject(item.extstr)
                val track = j.getJSONObject("frm_track")
                trackEventBean.alg = track.getString("alg")
                trackEventBean.algGroup = track.getString("algGroup")
                trackEventBean.algVer = track.getString("algVer")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Only banners and daily picks get the one-based child position appended to the path.
        if (TextUtils.equals(item.name, "store-banner") || TextUtils.equals(
                item.name,
                "store-daily-pick"
            )
        ) {
            eventPosition.append("-")
            eventPosition.append(element.childPosition + 1)
        }

        trackEventBean.e = "16719"
        // Efficiency elements use the "store" scheme, with c built from element.groupPosition as
        // given, with no +1 added.
        if (element.isEfficiency) {
            trackEventBean.pageType = "store"
            trackEventBean.elementTitle = element.text
            trackEventBean.elementName = element.name
            trackEventBean.b = "store"
            trackEventBean.c = "${element.groupPosition}_${item.name}"
            trackEventBean.c1 = (position + 1).toString()
            trackEventBean.d = 0
            trackEventBean.setTag(item)
        } else {
            // Other elements keep the raw position in d and the full path in c. c1 is the part
            // after "|", for example "1-store-banner-3".
            trackEventBean.b = "107"
            trackEventBean.d = position
            trackEventBean.c = eventPosition.toString()
            if (TextUtils.equals(
                    item.name,
                    "store-daily-pick"
                ) || TextUtils.equals(item.name, "store-goods") ||
                TextUtils.equals(item.name, "store-shop") || TextUtils.equals(
                    item.name,
                    "store-week"
                )
            ) {
                trackEventBean.elementTitle = element.text
                trackEventBean.elementName = element.name
            } else if (TextUtils.equals(item.name, "daily-pick")) {
                trackEventBean.elementTitle = item.title
                trackEventBean.elementName = ""
            } else {
                trackEventBean.elementTitle = item.title
                trackEventBean.elementName = element.text
            }
            trackEventBean.c1 = eventPosition.substring(eventPosition.indexOf("|") + 1)
        }

        trackEventBean.link = element.gotoUrl
        // productId comes from the element for daily picks and week items, then from the first
        // goods entry. A "daily-pick" without goods gets "", and any other case leaves it unset.
        if ("store-daily-pick" == item.name || "store-week" == item.name) {
            trackEventBean.productId = element.productId
        } else if (null != item.goods && item.goods.size > 0 && null != item.goods[0]) {
            trackEventBean.productId = item.goods[0].productId.toString()
        } else if (TextUtils.equals(item.name, "daily-pick")) {
            trackEventBean.productId = ""
        }
        // The spuId comes from the first goods entry when it is non-empty; a "daily-pick"
        // otherwise gets "", and any other case leaves it unset.
        if (item.goods != null && item.goods.size > 0 && (!TextUtils.isEmpty(item.goods[0].spuId))) {
            trackEventBean.spuId = item.goods[0].spuId.toString()
        } else if (TextUtils.equals(item.name, "daily-pick")) {
            trackEventBean.spuId = ""
        }
        trackEventBean.goodId = element.goodId
        // Name and price come from the first goods entry, or are empty strings when there are no
        // goods.
        if (item.goods != null && item.goods.size > 0) {
            trackEventBean.itemName = item.goods[0].name
            trackEventBean.price = item.goods[0].salePriceText
        } else {
            trackEventBean.itemName = ""
            trackEventBean.price = ""
        }
        trackEventBean.itemId = ""
        trackEventBean.itemBrand = ""
        trackEventBean.itemCategory = ""
        trackEventBean.itemVariant = ""
        // The full path doubles as the list id, and index is always 1 for clicks.
        trackEventBean.itemListId = eventPosition.toString()
        trackEventBean.itemListName = eventName
        trackEventBean.index = 1
        trackEventBean.quantity = ""
        trackEventBean.setMarketTag(element.tag)
        trackEventBean.commodityId = ""
        trackEventBean.pageReferrer = ""
        (tracker as EfficiencyActions).trackEvent(trackEventBean)

    }

    /**
     * Does nothing when itemView or tracker is null. Unless the click was already handled, it
     * first binds the element's URL click on the view through the tracker. It then builds an event
     * in which group and item positions are stored one-based.
     */
    fun trackElementEvent(alreadyHandledClick: Boolean, itemView: View?, item: ElementInfo,
                          groupPosition: Int, position: Int, element: TransferInfo, gaEventName: String?
    ) {
        if (itemView == null || tracker==null) {
            return
        }
        if (!alreadyHandledClick) {
            val link = element.gotoUrl
            element.gotoUrl
            (tracker as EfficiencyActions).bindUrlClick(itemView, link)
        }
        val trackEventBean = TrackEventBean()
        // Goods-derived fields default to empty strings so the event never carries stale values
        // when there are no goods.
        if (item.goods != null && item.goods.size > 0) {
            val good = item.goods[0]
            trackEventBean.itemName = good.name
            trackEventBean.price = good.salePriceText
            trackEventBean.spuId = good.spuId
        } else {
            trackEventBean.itemName = ""
            trackEventBean.price = ""
            trackEventBean.spuId = ""
        }
        trackEventBean.setTag(item)
        // For efficiency elements, market tags are set only when the element has some, and a
        // non-empty element.itemName overrides the goods name.
        if (element.isEfficiency) {
            trackEventBean.b = "store"
            trackEventBean.c = "${groupPosition + 1}_${item.name}"
            trackEventBean.c1 = (position + 1).toString()
            trackEventBean.d = 0
            if (null != element.tag && element.tag.size > 0) {
                trackEventBean.setMarketTag(element.tag)
            }
            trackEventBean.elementTitle = element.text
            if (!TextUtils.isEmpty(element.itemName)) {
                trackEventBean.itemName = element.itemName
            }
            trackEventBean.elementName = element.name
        } else {
            // The path is "0-0|<group+1>-<name>". With group 0, "store-banner" and position 1, it
            // gives "0-0|1-store-banner-2" and d = 1. Daily picks use childPosition for d,
            // "banner-select" uses childPosition + 1, and any other name uses position + 1.
            trackEventBean.b = "107"
            val index = StringBuilder()
            index.append("0-0").append("|").append(groupPosition + 1).append("-").append(item.name)
            if ("store-banner" == item.name) {
                index.append("-").append(position + 1)
                trackEventBean.d = 1
            } else if ("store-daily-pick" == item.name) {
                index.append("-").append(position + 1)
                trackEventBean.d = element.childPosition
            } else if ("banner-select" == item.name) {
                trackEventBean.d = element.childPosition + 1
            } else {
                trackEventBean.d = position + 1
            }
            trackEventBean.c = index.toString()
            trackEventBean.c1 = index.substring(index.indexOf("|") + 1)
            trackEventBean.itemListId = index.toString()
            trackEventBean.elementTitle = element.text
            trackEventBean.elementName = element.name
        }
        trackEventBean.promotionId = element.promotionId
        trackEventBean.e = "16719"
        trackEventBean.link = element.gotoUrl
        trackEventBean.productId = element.productId
        trackEventBean.goodId = element.goodId
        // An explicit name wins. Otherwise the name is mapped only when item.name is non-empty, so
        // an empty name leaves gaEventName unset rather than giving "DATA_PARSE_ERROR".
        if (TextUtils.isEmpty(gaEventName)) {
            if (!TextUtils.isEmpty(item.name)) {
                trackEventBean.gaEventName = mapEventName(item.name)
            }
        } else {
            trackEventBean.gaEventName = gaEventName
        }
        trackEventBean.parentCategoryName = element.parentCategoryName
        trackEventBean.parentCategoryId = element.parentCategoryId
        trackEventBean.categoryName = element.categoryName
        trackEventBean.categoryId = element.categoryId
        // The item id reuses the element's goodId.
        trackEventBean.itemId = element.goodId
        trackEventBean.itemCategory2 = ""
        trackEventBean.itemBrand = ""
        trackEventBean.itemCategory = ""
        trackEventBean.itemVariant = ""
        if (!TextUtils.isEmpty(item.name)) {
            trackEventBean.itemListName = item.name
        }
        // The index is the one-based group, not the item position.
        trackEventBean.index = groupPosition + 1
        trackEventBean.quantity = ""
        trackEventBean.commodityId = ""
        trackEventBean.pageReferrer = ""
        trackEventBean.version = ""
        trackEventBean.setHasRefTip(true)
        (tracker as EfficiencyActions).trackEvent(trackEventBean)

    }

    companion object {

        @JvmField
        val DEFAULT_TEXT_STYLE = 0

        /**
         * A null or empty name gives "DATA_PARSE_ERROR". Promotion-style names map to
         * select_promotion, product-style names to select_item, and anything else to click. For
         * example, "goods" maps to select_item and "store-week" maps to click.
         */
        fun mapEventName(element: String?): String {
            if (TextUtils.isEmpty(element)) return "DATA_PARSE_ERROR"
            return when (element) {
                "store-banner", "banner-text", "video", "text-c", "banner-event", "event" -> "select_promotion"
                "banner", "store-goods", "store-recommends", "goods-sku", "goods-info", "goods", "daily-pick" -> "select_item"
                else -> "click"
            }
        }

        /**
         * Walks the tree depth first. Each CamphorTextView gets the theme and nested groups are
         * recursed. ImageViews tagged "arrow_first" always get the orange arrow, while
         * "arrow_second" gets white in dark mode and black otherwise. Untagged images are left
         * alone.
         */
        fun applyTextTheme(viewGroup: ViewGroup, isDark: Boolean) {
            if (viewGroup.childCount == 0) {
                return
            }
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child is CamphorTextView) {
                    (child).setTextTheme(isDark)
                } else if (child is ViewGroup) {
                    applyTextTheme(child, isDark)
                } else if (child is ImageView) {
                    val arrow = child as ImageView?
                    if (arrow != null) {
                        val tag = arrow.tag as? String
                        if (TextUtils.equals(tag, "arrow_first")) {
                            arrow.setImageDrawable(
                                arrow.context.applicationContext.resources.getDrawable(
                                    DrawableIds.phone_item_icon_right_arrow_orange
                                )
                            )
                        } else if (TextUtils.equals(tag, "arrow_second")) {
                            if (isDark) {
                                arrow.setImageDrawable(
                                    arrow.context.applicationContext.resources
                                        .getDrawable(DrawableIds.element_store_icon_right_arrow_white)
                                )
                            } else {
                                arrow.setImageDrawable(
                                    arrow.context.applicationContext.resources
                                        .getDrawable(DrawableIds.phone_item_icon_right_arrow_black)
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Collapses an item by setting its height to 0 and expands it to WRAP_CONTENT. Layout
         * params are reassigned only when the state changes, so an expand call leaves a fixed
         * non-zero height, such as 200, as it is.
         */
        fun setViewExpanded(vh: BaseViewHolder, canExpand: Boolean) {
            val lp: ViewGroup.LayoutParams = vh.itemView.layoutParams
            val height = lp.height
            if (canExpand) {
                if (height == 0) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    vh.itemView.layoutParams = lp
                }
            } else {
                if (height != 0) {
                    lp.height = 0
                    vh.itemView.layoutParams = lp
                }
            }
        }

        /**
         * Only the exact string "dark" selects the dark theme; null or any other name gives the
         * light one.
         */
        fun applyThemeByName(viewGroup: ViewGroup, themeName: String?) {
            val isDark = "dark" == themeName
            applyTextTheme(viewGroup, isDark)
        }

    }

    /**
     * A no-op when view or tracker is null. The listener receives this holder along with the
     * element, group, child position and event name.
     */
    fun bindClickListener(view: View?, element: ElementInfo, group: TransferInfo,
                          childPosition: Int, gaEventName: String?) {
        if (view == null || tracker == null) return
        view.setOnClickListener(ClickActionListener(
            this,
            view, element, group, childPosition, gaEventName
        ))


    }
}
