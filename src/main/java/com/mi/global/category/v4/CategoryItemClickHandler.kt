/*
 * Turns a click on a category page item into an analytics event and then opens the item's link.
 * The TrackEventBean is filled according to `position`: 0 is the banner, 2 a third-level category,
 * 3 a product, 4 an addon entry and -1 a story. Position 3 is sent as an ecommerce event and every
 * other position as a custom event. The link stored in the bean then decides where to go: the
 * product list, the product page, or a web page as the fallback. Nothing opens unless the activity
 * is alive and the link is non-empty.
 */
package com.mi.global.category.v4

import android.net.Uri
import android.text.TextUtils
import com.mi.global.shopcomponents.analytics.newGA.CommonTrackMethods
import com.mi.global.shop.model.category.AddonURL
import com.mi.global.shop.model.category.CategoryItemV4
import com.mi.global.shopcomponents.newmodel.category.ProductInfo
import com.mi.global.shopcomponents.util.ActivityUtils
import com.mi.global.shopcomponents.util.filterWhiteSpace
import com.xiaomi.elementcell.bean.TrackEventBean
import shopclient.ShopGlobalClient

class CategoryItemClickHandler(@JvmField val fragment: CategoryFragmentV41) {
    fun onItemClick(position: Int, subPosition: Int, item: Any) {
        // An item that is not a CategoryItemV4 makes this cast throw before anything is tracked.
        val categoryItemV4 = item as CategoryItemV4
        val trackEventBean = TrackEventBean()
        trackEventBean.b = "107"
        trackEventBean.d = 0
        trackEventBean.e = "16719"
        trackEventBean.pageClass = CategoryFragmentV41::class.java.simpleName
        trackEventBean.pageType = "category"
        trackEventBean.gaEventName = "click"
        // The title starts as "Empty" and each non-null tag is appended, so parentCatTag "phones"
        // and categoryTag "redmi" give "Empty_phones_redmi" before filterWhiteSpace runs.
        val elementTitle = StringBuilder("Empty")
        // 拼接
        categoryItemV4.parentCatTag?.let {
            elementTitle.append("_$it")
        }
        categoryItemV4.categoryTag?.let {
            elementTitle.append("_$it")
        }
        // 过滤特殊字符串
        elementTitle.toString().filterWhiteSpace().let {
            trackEventBean.elementTitle = it
        }
        // No branch sets the element name or link for any other position.
        when (position) {
            0 -> {
                trackEventBean.c = "category_banner"
                trackEventBean.elementName = "category_banner"
                trackEventBean.link = categoryItemV4.ad?.url
            }
            2 -> {
                trackEventBean.elementName = "third_category"
                trackEventBean.c = "third_category"
                trackEventBean.link = categoryItemV4.url
            }
            3 -> {
                trackEventBean.gaEventName = "select_item"
                trackEventBean.elementName = "category_spu"
                trackEventBean.c = "category_spu"
                // `subPosition` indexes `products`. An index out of range throws here, outside the
                // try below, so neither tracking nor navigation happens.
                val info = categoryItemV4.products[subPosition] as ProductInfo
                trackEventBean.elementTitle = trackEventBean.elementTitle + ("_" + info.name).filterWhiteSpace()
                // With no buttons the link is "", and the empty-link check below then skips
                // navigation.
                trackEventBean.link = info.buttons?.firstOrNull()?.gotoUrl ?: ""
                trackEventBean.itemId = info.itemId.toString()
                trackEventBean.itemName = info.name
                trackEventBean.itemCategory = info.itemCategory
                trackEventBean.itemCategory2 = info.itemCategory2
            }
            4 -> {
                val addon = categoryItemV4.addonUrl[subPosition] as AddonURL
                // The addon name becomes the element name, so only an addon named
                // "category_more_accessory" takes its category id and name from the URL further
                // down.
                trackEventBean.elementName = addon.name
                trackEventBean.link = addon.gotoUrl
                trackEventBean.c = addon.name
            }
            -1 -> {
                trackEventBean.c = "category_story"
                trackEventBean.elementName = "category_story"
                trackEventBean.link = categoryItemV4.url
            }
        }
        if (position == 3) {
            CommonTrackMethods.categoryGA4EcommerceEvent(trackEventBean)
        } else {
            CommonTrackMethods.commonGA4CustomEvent(trackEventBean)
        }
        // initializes the lazily created view model
        fragment.viewModel
        val activity = fragment.activity
        val link = trackEventBean.link
        val elementName = trackEventBean.elementName
        // The jump callback runs only once the link will actually be followed.
        val onJump: () -> Unit = RenderFlagReset(fragment)
        if (ActivityUtils.isActivityAlive(activity) && !TextUtils.isEmpty(link)) {
            onJump.invoke()
            try {
                // protocol-relative links get an https scheme
                val url = link?.trim()?.let { if (it.startsWith("//")) "https:$it" else it } ?: ""
                val uri = Uri.parse(url)
                val pathSegments = uri.pathSegments
                if (position != -1) {
                    // The path "/in/product-list/phones" has the segments ["in", "product-list",
                    // "phones"], so index 1 is the one checked.
                    if ((position == 2 || position == 4) && pathSegments.size > 1 &&
                        TextUtils.equals("product-list", pathSegments[1])
                    ) {
                        val catId: String
                        val catName: String
                        if (TextUtils.equals("category_more_accessory", elementName)) {
                            catId = uri.getQueryParameter("cat_id") ?: ""
                            catName = uri.lastPathSegment ?: ""
                        } else {
                            catId = categoryItemV4.catId.toString()
                            catName = categoryItemV4.title
                        }
                        // For items of type 2 the item's own catId is passed as the parent id;
                        // other items pass their parentCatId.
                        val parentCatId = (if (categoryItemV4.itemType == 2) categoryItemV4.catId else categoryItemV4.parentCatId).toString()
                        ShopGlobalClient.config.router.gotoProductListActivity(
                            activity,
                            url,
                            categoryItemV4.title,
                            catId,
                            parentCatId,
                            catName,
                            categoryItemV4.parentCatName,
                            categoryItemV4.categoryTag,
                            ""
                        )
                        // Returning here skips the web-page fallback below.
                        return
                    }
                } else if (url.contains("#")) {
                    // For a story "a#b", the part before the first '#' and the part after it go to
                    // the product page; any further '#' parts are dropped.
                    val parts = url.split("#")
                    ShopGlobalClient.config.router.gotoProductActivity(activity, categoryItemV4.title, parts[0], parts[1])
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ShopGlobalClient.config
            }
            // anything not handled above opens as a web page
            if (activity != null && !TextUtils.isEmpty(link)) {
                ShopGlobalClient.config.router.gotoWebActivity(activity, link!!)
            }
        }
    }
}
