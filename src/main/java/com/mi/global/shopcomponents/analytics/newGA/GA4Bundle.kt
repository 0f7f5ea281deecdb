/*
 * Turns values set on a fluent Builder into Android Bundles that describe one analytics event. A
 * caller sets fields, names the event with setEventName, then calls build() or buildECommerce().
 * Both first run pretreatmentData, which prefixes list ids and names with pageType and stores them
 * for list events. Next, specialParamsValue reads those stored values back for other events, sorts
 * product ids by their shape and writes tip, ref_tip and page_type. The group writers under
 * publicParams follow. State outlives one event in GA4RunningConstant.PRE_REF_TIP/PRE_PAGE_TYPE
 * and in the "item_list_name"/"item_list_id" string prefs, so the order in which events are built
 * changes what later events carry.
 */
package com.mi.global.shopcomponents.analytics.newGA

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.mi.global.shop.app.RegionHelper
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shopcomponents.analytics.newGA.GA4Constants.GA4RunningConstant
import com.mi.global.shopcomponents.analytics.onetrack.OneTrackSourceManager
import com.mi.global.shopcomponents.util.isNotNullEmpty
import com.xiaomi.elementcell.bean.MarketingTag
import shopclient.ShopGlobalClient
import app.common.ShopUtils

/**
 * Holds the output of one build: the event name plus two bundles. The constructor is private, so
 * instances come only from Builder.build() or Builder.buildECommerce().
 */
class GA4Bundle private constructor() {
    companion object {
        /**
         * Events for which otherBusinessParams writes grouping_name and style; for any other event
         * those two fields are dropped even when set.
         */
        private val specialEventAboutStyleAndGroupingName = arrayOf(
            "view_promotion",
            "view_item_list",
            "expose",
            "select_promotion",
            "select_item",
            "click"
        )

        //必传参数key的默认值 --------start----------
        private const val defaultS = "undefined"
        /**
         * Fallback for item_id and item_name, the two e-commerce keys written on a plain non-null
         * check; it holds the same text as defaultS.
         */
        private const val requiredDefaultS = "undefined"
        /**
         * Numeric fallbacks: when a number key is to be uploaded but its string is empty, these
         * are written instead of parsing, for example an empty quantity becomes 0L.
         */
        private const val defaultD = 0.00
        private const val defaultF = 0.00f
        private const val defaultI = 0
        private const val defaultL = 0L

        //必传参数key的默认值 --------end----------
        private val curEventArr = arrayOf(
            "select_item", "view_item_list", "page_view", "click", "expose"
        )


    }

    /**
     * Copied from the Builder in build/buildECommerce, which throw before this is set if the name
     * is empty, so a built instance always has a non-empty name.
     */
    var eventName: String? = null
    /**
     * Filled only by buildECommerce; after build() it stays an empty Bundle.
     */
    var eCommerce = Bundle()
    /**
     * Gets tip/page keys and all public parameters from both build methods; build() also writes
     * e-commerce keys, perf and custom_args here.
     */
    var mBundle = Bundle()

    /**
     * Every field starts null, and null means "do not send this key"; a non-null but empty value
     * is sent as the matching default. build mutates these fields (ids are reassigned,
     * itemListName gets a pageType prefix), so a second build on the same Builder adds the prefix
     * again, for example "home.list" becomes "home.home.list".
     */
    class Builder {
        private var location: String? = null
        private var custom_args: Bundle? = null
        private var expId: String? = null
        private var shipping: String? = null
        private var orderStatus: String? = null
        private var quantity: String? = null
        private var utm_channel: String? = null
        private var tipB: String? = null
        private var tipC: String? = null
        private var tipC1: String? = null
        // -1 marks tipD as unset; the tip block in specialParamsValue runs only when tipD differs
        // from -1.
        private var tipD = -1
        private var tipE: String? = null
        private var elementName: String? = null
        private var elementTitle: String? = null
        private var itemVariant: String? = null
        private var couponStatus: String? = null
        private var alg: String? = null
        private var algVer: String? = null
        private var algGroup: String? = null
        private var creativeName: String? = null
        private var creativeSlot: String? = null
        private var promoPrice: String? = null
        private var title: String? = null
        private var pageReferrer: String? = null
        private var paymentType: String? = null
        private var commentNbrofTotal: String? = null
        private var canChangeRef: Boolean? = true
        private var tag: String? = null
        private var searchResult: String? = null
        private var spuId: String? = null
        private var couponList: String? = null
        private var utm_content: String? = null
        private var utm_term: String? = null
        private var itemName: String? = null
        private var promoCode: String? = null
        private var assetLink: String? = null
        private var stock: String? = null
        private var productId: String? = null
        private var value: String? = null
        private var trPromoPrice: String? = null
        private var commodityId: String? = null
        private var promotionName: String? = null
        private var buttonName: String? = null
        private var style: String? = null
        private var itemListName: String? = null
        private var link: String? = null
        private var trPromoCode: String? = null
        private var page: String? = null
        private var orderId: String? = null
        private var assetId: String? = null
        private var itemId: String? = null
        private var index: String? = null
        private var version: String? = null
        private var affiliation: String? = null
        private var dynamicLinkLinkId: String? = null
        private var perf: String? = null
        private var itemBrand: String? = null
        // When false, hasUTMParams writes no utm_* keys, though lastsource can still be written.
        private var hasUtm = false
        // Defaults to true, so ref_tip is written and PRE_REF_TIP updated whenever the tip block
        // runs, unless the caller turns this off.
        private var hasRefTip = true
        private var searchWord: String? = null
        private var itemListId: String? = null
        private var pageType: String? = null
        private var price: String? = null
        private var utm_type: String? = null
        private var itemCategory: String? = null
        private var eventType: String? = null
        private var searchType: String? = null
        private var itemCategory2: String? = null
        private var pageClass: String? = null
        private var tax: String? = null
        private var promotionId: String? = null
        private var currency: String? = null
        private var pageVersion: String? = null
        private var eventName: String? = null
        private var groupingName: String? = null

        fun setLocation(location: String?): Builder {
            this.location = location
            return this
        }

        fun setCustomArgs(custom_args: Bundle?): Builder {
            this.custom_args = custom_args
            return this
        }

        fun setExpId(expId: String?): Builder {
            this.expId = expId
            return this
        }

        fun setShipping(shipping: String?): Builder {
            if (!TextUtils.isEmpty(shipping)) {
                this.shipping = "0.00"
            }
            return this
        }

        fun setOrderStatus(orderStatus: String?): Builder {
            this.orderStatus = orderStatus
            return this
        }

        // Three outcomes: "not_set" gives null, so no quantity key; null gives "", sent as 0L;
        // anything else is kept and parsed with toLong in eCommerceParams, e.g. "2" gives 2L.
        fun setQuantity(quantity: String?): Builder {
            if (quantity == "not_set") {
                this.quantity = null
            } else if (quantity == null) {
                this.quantity = ""
            } else {
                this.quantity = quantity
            }

            return this
        }

        fun setUtmChannel(utm_channel: String?): Builder {
            this.utm_channel = utm_channel
            return this
        }

        fun setB(tipB: String?): Builder {
            this.tipB = tipB
            return this
        }

        fun setC(tipC: String?): Builder {
            this.tipC = tipC
            return this
        }

        fun setC1(tipC1: String?): Builder {
            this.tipC1 = tipC1
            return this
        }

        fun setD(tipD: Int): Builder {
            this.tipD = tipD
            return this
        }

        fun setE(tipE: String?): Builder {
            this.tipE = tipE
            return this
        }

        fun setElementName(elementName: String?): Builder {
            this.elementName = elementName
            return this
        }

        fun setElementTitle(elementTitle: String?): Builder {
            this.elementTitle = elementTitle
            return this
        }

        fun setItemVariant(itemVariant: String?): Builder {
            this.itemVariant = itemVariant
            return this
        }

        fun setCouponStatus(couponStatus: String?): Builder {
            this.couponStatus = couponStatus
            return this
        }

        fun setAlg(alg: String?): Builder {
            this.alg = alg
            return this
        }

        fun setAlgVer(algVer: String?): Builder {
            this.algVer = algVer
            return this
        }

        fun setAlgGroup(algGroup: String?): Builder {
            this.algGroup = algGroup
            return this
        }

        // The helper returns a non-null String, so calling this even with null makes the field
        // non-null and creative_name is uploaded.
        fun setCreativeName(string: String?): Builder {
            this.creativeName = string.checkInterceptString(true)
            return this
        }

        fun setCreativeSlot(creativeSlot: String?): Builder {
            this.creativeSlot = creativeSlot
            return this
        }

        fun setPromoPrice(promoPrice: String?): Builder {
            if (!TextUtils.isEmpty(promoPrice)) {
                this.promoPrice = "0.00"
            }
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setPageReferrer(pageReferrer: String?): Builder {
            this.pageReferrer = pageReferrer
            return this
        }

        fun setPaymentType(paymentType: String?): Builder {
            this.paymentType = paymentType
            return this
        }

        fun setStyle(style: String?): Builder {
            this.style = style
            return this
        }

        fun setCommNbrofToal(commentNbrofTotal: String?) {
            this.commentNbrofTotal = commentNbrofTotal
        }

        fun setCanChangeRef(canChangeRef: Boolean?): Builder {
            this.canChangeRef = canChangeRef
            return this
        }

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        // Joins the non-empty sub_type values with "::" and drops the trailing separator:
        // sub_types "a", "", "b" build "a::b::", stored as "a::b". A null or empty list, or one
        // with only empty sub_types, stores "", which productParams sends as "undefined".
        fun setTag(list: List<MarketingTag>?): Builder {
            if (!list.isNullOrEmpty()) {
                val stringBuilder = StringBuilder()
                for (i in list.indices) {
                    if (!TextUtils.isEmpty(list[i].sub_type)) {
                        stringBuilder.append(list[i].sub_type).append("::")
                    }
                }
                this.tag = if (stringBuilder.length > 2) {
                    stringBuilder.substring(0, stringBuilder.length - 2)
                } else {
                    ""
                }

            } else {
                tag = ""
            }

            return this
        }

        fun setSearchResult(searchResult: String?): Builder {
            this.searchResult = searchResult
            return this
        }

        fun setSpuId(spuId: String?): Builder {
            this.spuId = spuId
            return this
        }

        fun setCouponList(couponList: String?): Builder {
            this.couponList = couponList
            return this
        }

        fun setUtmContent(utm_content: String?): Builder {
            this.utm_content = utm_content
            return this
        }

        fun setUtmTerm(utm_term: String?): Builder {
            this.utm_term = utm_term
            return this
        }

        // Same three-way mapping as setQuantity: "not_set" omits item_name, null sends
        // requiredDefaultS, other text is sent as is.
        fun setItemName(itemName: String?): Builder {
            if (itemName == "not_set") {
                this.itemName = null
            } else if (itemName == null) {
                this.itemName = ""
            } else {
                this.itemName = itemName
            }
            return this
        }

        fun setPromoCode(promoCode: String?): Builder {
            this.promoCode = promoCode
            return this
        }

        // Runs the value through the same helper as setCreativeName, so asset_link is uploaded
        // once this is called, even with null.
        fun setAssetLink(string: String?): Builder {
            this.assetLink = string.checkInterceptString(true)
            return this
        }

        fun setStock(stock: String?): Builder {
            this.stock = stock
            return this
        }

        fun setProductId(productId: String?): Builder {
            this.productId = productId
            return this
        }

        fun setValue(value: String?): Builder {
            if (!TextUtils.isEmpty(value)) {
                this.value = "0.00"
            }
            return this
        }

        fun setTrPromoPrice(trPromoPrice: String?): Builder {
            if (!TextUtils.isEmpty(trPromoPrice)) {
                this.trPromoPrice = "0.00"
            }
            return this
        }

        fun setCommodityId(commodityId: String?): Builder {
            this.commodityId = commodityId
            return this
        }

        fun setPromotionName(promotionName: String?): Builder {
            this.promotionName = promotionName
            return this
        }

        // A null argument is ignored and keeps any earlier button name, unlike most setters, which
        // overwrite with null.
        fun setButtonName(buttonName: String?): Builder {
            if (buttonName != null) {
                this.buttonName = buttonName
            }
            return this
        }

        fun setItemListName(itemListName: String?): Builder {
            this.itemListName = itemListName
            return this
        }

        // Same helper as setCreativeName; a call with null still makes the link key upload.
        fun setLink(string: String?): Builder {
            this.link = string.checkInterceptString(true)
            return this
        }

        fun setTrPromoCode(trPromoCode: String?): Builder {
            this.trPromoCode = trPromoCode
            return this
        }

        fun setPage(page: String?): Builder {
            this.page = page
            return this
        }

        fun setOrderId(orderId: String?): Builder {
            this.orderId = orderId
            return this
        }

        // Same helper as setCreativeName; asset_id is uploaded once this setter is called.
        fun setAssetId(string: String?): Builder {
            this.assetId = string.checkInterceptString(true)
            return this
        }

        // Same mapping as setQuantity; the stored id may still be moved or cleared later by the id
        // sorting in specialParamsValue.
        fun setItemId(itemId: String?): Builder {
            if (itemId == "not_set") {
                this.itemId = null
            } else if (itemId == null) {
                this.itemId = ""
            } else {
                this.itemId = itemId
            }
            return this
        }

        fun setIndex(index: String?): Builder {
            this.index = index
            return this
        }

        fun setVersion(version: String?): Builder {
            this.version = version
            return this
        }

        fun setAffiliation(affiliation: String?): Builder {
            this.affiliation = affiliation
            return this
        }

        fun setDynamicLinkLinkId(dynamicLinkLinkId: String?) {
            this.dynamicLinkLinkId = dynamicLinkLinkId
        }

        fun setPerf(perf: String?): Builder {
            this.perf = perf
            return this
        }

        // Any call, even with null, yields a non-null brand, so item_brand is uploaded.
        fun setItemBrand(string: String?): Builder {
            this.itemBrand = string.getItemBrand()
            return this
        }

        fun hasUtm(hasUtm: Boolean): Builder {
            this.hasUtm = hasUtm
            return this
        }

        fun hasRefTip(hasRefTip: Boolean): Builder {
            this.hasRefTip = hasRefTip
            return this
        }

        fun setSearchWord(searchWord: String?): Builder {
            this.searchWord = searchWord
            return this
        }

        fun setItemListId(itemListId: String?): Builder {
            this.itemListId = itemListId
            return this
        }

        // Stored lower-cased, so both the page_type key and the itemListId/itemListName prefixes
        // use lower case; null stays null.
        fun setPageType(pageType: String?): Builder {
            this.pageType = pageType.getLowCase()
            return this
        }

        // Every call leaves price non-null, so a price key is always sent afterwards. Null, empty
        // or "not_set" store "0.00"; otherwise commas are removed, e.g. "1,299.00" becomes
        // "1299.00", parsed to 1299.0 in eCommerceParams.
        fun setPrice(string: String?): Builder {
            if (string.isNotNullEmpty() && "not_set" != string) {
                this.price = string?.replace(",", "")
            } else {
                this.price = "0.00"
            }
            return this
        }

        fun setUtmType(utm_type: String?): Builder {
            this.utm_type = utm_type
            return this
        }

        fun setItemCategory(itemCategory: String?): Builder {
            this.itemCategory = itemCategory
            return this
        }

        fun setEventType(eventType: String?): Builder {
            this.eventType = eventType
            return this
        }

        fun setSearchType(searchType: String?): Builder {
            this.searchType = searchType
            return this
        }

        fun setItemCategory2(itemCategory2: String?): Builder {
            this.itemCategory2 = itemCategory2
            return this
        }

        fun setPageClass(pageClass: String?): Builder {
            this.pageClass = pageClass
            return this
        }

        fun setTax(tax: String?): Builder {
            if (!TextUtils.isEmpty(tax)) {
                this.tax = "0.00"
            }
            return this
        }

        fun setPromotionId(promotionId: String?): Builder {
            this.promotionId = promotionId
            return this
        }

        // The argument only acts as a switch: any non-null value sets currency from the country
        // code in RegionHelper.countryCode. An unlisted country gives "".
        fun setCurrency(string: String?): Builder {
            if (null != string) {
                val country = RegionHelper.countryCode

                currency = when (country) {
                    "id" -> "IDR"
                    "in" -> "INR"
                    "my" -> "MYR"
                    "vn" -> "VND"
                    "ru" -> "RUB"
                    "tr" -> "TRY"
                    "kz" -> "\u575a\u6208 KZT"
                    "ae" -> "AED"
                    "sg" -> "SGD"
                    "kr" -> "KRW"
                    "th" -> "THB"
                    "pl" -> "PLN"
                    "co" -> "COP"
                    "cz" -> "CZK"
                    "at", "be", "de", "es", "fr", "it", "nl" -> "EUR"
                    "ro" -> "RON"
                    "jp" -> "JPY"
                    "mx" -> "MXN"
                    "se" -> "SEK"
                    "uk" -> "GBP"
                    "tw" -> "TWD"
                    "hk" -> "HKD"
                    "cl" -> "CLP"
                    "pe" -> "PEN"
                    else -> ""
                }
            }
            return this
        }

        fun setPageVersion(pageVersion: String?): Builder {
            this.pageVersion = pageVersion
            return this
        }

        fun setEventName(eventName: String?): Builder {
            this.eventName = eventName
            return this
        }

        fun setGroupingName(groupingName: String?): Builder {
            this.groupingName = groupingName
            return this
        }

        /**
         * 此方法用于正常方式的参数传递
         * @return GA4Bundle
         */
        fun build(): GA4Bundle {
            // An empty or unset event name stops the build with an exception before any bundle is
            // created.
            if (TextUtils.isEmpty(eventName)) {
                throw NullPointerException(
                    "eventName\u4e0d\u80fd\u4e3a\u7a7a"
                )
            }
            val ga4Bundle = GA4Bundle()
            // The steps below must keep this order: pretreatmentData prefixes and stores list
            // values before specialParamsValue reads the store, and specialParamsValue rewrites
            // the id fields before publicParams and eCommerceParams read them.
            ga4Bundle.eventName = eventName

            //预处理数据
            pretreatmentData()

            //特殊参数赋值
            specialParamsValue(ga4Bundle.mBundle)

            //公共属性通用赋值
            publicParams(ga4Bundle.mBundle)

            //ECommerce赋值
            eCommerceParams(ga4Bundle.mBundle)

            //性能监控赋值
            performanceParams(ga4Bundle.mBundle)

            //允许调用方自由设定
            custom_args?.let { ga4Bundle.mBundle.putAll(it) }

            // custom_args are added last, so a caller-supplied key overwrites any value the steps
            // above wrote under the same key.
            return ga4Bundle
        }

        /**
         * 此方法用于强制要求ECommerce赋值一次，公共属性跟随
         * @return GA4Bundle
         */
        fun buildECommerce(): GA4Bundle {
            // Same checks and first steps as build(), but e-commerce keys go into the separate
            // eCommerce bundle, and neither perf nor custom_args is added.
            if (TextUtils.isEmpty(eventName)) {
                throw NullPointerException(
                    "eventName\u4e0d\u80fd\u4e3a\u7a7a"
                )
            }
            val ga4Bundle = GA4Bundle()
            ga4Bundle.eventName = eventName

            //预处理数据
            pretreatmentData()

            //特殊参数赋值
            specialParamsValue(ga4Bundle.mBundle)

            //公共属性通用赋值
            publicParams(ga4Bundle.mBundle)

            //ECommerce赋值
            eCommerceParams(ga4Bundle.eCommerce)

            return ga4Bundle
        }

        /**
         * 此方法为公共属性赋值方法，可以供其他场景调用
         * @param bundle 写入参数的Bundle
         */
        private fun publicParams(bundle: Bundle) {
            //UTM参数
            hasUTMParams(bundle)

            //资源位公共属性
            resourceParams(bundle)

            //算法埋点公共属性
            algParams(bundle)

            //搜索埋点公共属性
            searchParams(bundle)

            //商品信息
            productParams(bundle)

            //所有代表数值的属性
            numberParams(bundle)

            //H5专属
            h5Params(bundle)

            //其他业务相关属性
            otherBusinessParams(bundle)
        }

        // With hasUtm set, all seven utm_* keys are always written, taking values from the
        // OneTrackSourceManager singleton and using "" when a source value is empty. The Builder's
        // own utm fields are not consulted here.
        private fun hasUTMParams(bundle: Bundle) {
            if (hasUtm) {
                if (!TextUtils.isEmpty(OneTrackSourceManager.getInstance().utmType)) {
                    bundle.putString(
                        "utm_type",
                        OneTrackSourceManager.getInstance().utmType
                    )
                } else {
                    bundle.putString("utm_type", "")
                }

                if (!TextUtils.isEmpty(OneTrackSourceManager.getInstance().utmChannel)) {
                    bundle.putString(
                        "utm_channel",
                        OneTrackSourceManager.getInstance().utmChannel
                    )
                } else {
                    bundle.putString("utm_channel", "")
                }

                if (!TextUtils.isEmpty(OneTrackSourceManager.getInstance().utmCampaign)) {
                    bundle.putString(
                        "utm_campaign",
                        OneTrackSourceManager.getInstance().utmCampaign
                    )
                } else {
                    bundle.putString("utm_campaign", "")
                }
                if (!TextUtils.isEmpty(OneTrackSourceManager.getInstance().utmSource)) {
                    bundle.putString(
                        "utm_source",
                        OneTrackSourceManager.getInstance().utmSource
                    )
                } else {
                    bundle.putString("utm_source", "")
                }

                if (!TextUtils.isEmpty(OneTrackSourceManager.getInstance().utmMedium)) {
                    bundle.putString(
                        "utm_medium",
                        OneTrackSourceManager.getInstance().utmMedium
                    )
                } else {
                    bundle.putString("utm_medium", "")
                }

                if (!TextUtils.isEmpty(OneTrackSourceManager.getInstance().utmTerm)) {
                    bundle.putString(
                        "utm_term",
                        OneTrackSourceManager.getInstance().utmTerm
                    )
                } else {
                    bundle.putString("utm_term", "")
                }
                if (!TextUtils.isEmpty(OneTrackSourceManager.getInstance().utmContent)) {
                    bundle.putString(
                        "utm_content",
                        OneTrackSourceManager.getInstance().utmContent
                    )
                } else {
                    bundle.putString("utm_content", "")
                }
            }
            // Outside the hasUtm check, so lastsource goes on any event once the singleton holds a
            // non-empty value.
            if (!TextUtils.isEmpty(OneTrackSourceManager.getInstance().lastSource)) {
                bundle.putString(
                    "lastsource",
                    OneTrackSourceManager.getInstance().lastSource
                )
            }
        }

        // Runs once per build, before the group writers, and writes straight into the target
        // bundle. It resolves list fields, redistributes ids, then writes tip/ref_tip/page_type,
        // with a separate path for login and logout.
        private fun specialParamsValue(bundle: Bundle) {
            // For events outside curEventArr, a non-null itemListName is replaced by the value the
            // last list event stored, which discards the pageType prefix just added. If nothing
            // was stored, whatever getStringPref returns is used.
            if (itemListName != null && !curEventArr.contains(eventName)) {
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                // mConfig 未初始化时会抛出异常
                ShopGlobalClient.mConfig
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                // ShopGlobalClient.mContext is read here, so this branch needs the client set up;
                // the initialized checks around it only log.
                itemListName = ShopUtils.getStringPref(ShopGlobalClient.mContext, "item_list_name")
            }
            // Same replacement as for itemListName, using the stored "item_list_id" value.
            if (itemListId != null && !curEventArr.contains(eventName)) {
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                // mConfig 未初始化时会抛出异常
                ShopGlobalClient.mConfig
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                itemListId = ShopUtils.getStringPref(ShopGlobalClient.mContext, "item_list_id")
            }

            // Ids are collected in a fixed order (itemId, productId, spuId, commodityId), and each
            // collected field is reset to "". An id that matches no rule below therefore stays ""
            // and is sent as "undefined".
            val intId = ArrayList<String>()
            if (itemId != null && !TextUtils.isEmpty(itemId)) {
                intId.add(itemId!!)
                itemId = ""
            }
            if (productId != null && !TextUtils.isEmpty(productId)) {
                intId.add(productId!!)
                productId = ""
            }
            if (spuId != null && !TextUtils.isEmpty(spuId)) {
                intId.add(spuId!!)
                spuId = ""
            }
            if (commodityId != null && !TextUtils.isEmpty(commodityId)) {
                intId.add(commodityId!!)
                commodityId = ""
            }
            // 按前缀和长度把收集到的ID重新分配到各字段
            if (intId.size > 0) {
                // Each id is checked against every rule on its own, so one id can fill several
                // fields, and a later id overwrites an earlier one. "4123" sets itemId and, being
                // 4 characters long, productId as well; "SPU123" sets spuId and productId;
                // "3000012345" (10 characters) sets commodityId.
                for (i in 0 until intId.size) {
                    // itemId 是4开头
                    if (intId[i].startsWith("4")) {
                        try {
                            // Only the part before the first comma is kept, and more than 26
                            // characters leaves itemId empty. "4001,4002" becomes "4001", and at 9
                            // characters it does not also become a productId.
                            itemId = if (intId[i].contains(",")) {
                                intId[i].split(",")[0]
                            } else {
                                intId[i]
                            }

                            if (itemId!!.length > 26) {
                                itemId = ""
                            }
                        } catch (e: Exception) {
                            itemId = ""
                        }
                    }

                    // commodityId 是3开头，最多10位
                    if (intId[i].startsWith("3")) {
                        if (intId[i].length <= 10) {
                            commodityId = intId[i]
                        }
                    }

                    // spuId 以 SPU 开头
                    if (intId[i].startsWith("SPU") || intId[i].startsWith("spu")) {
                        spuId = intId[i]
                    }

                    // 长度3到6位的为productId
                    if (intId[i].length in 3..6) {
                        productId = intId[i]
                    }
                }
            }


            // Login and logout get their own path. Without an eventType they resend the ref_tip
            // and page_type remembered from earlier events. With one, they first store the current
            // pageType and a fixed ref tip as the new remembered values.
            if (eventName.equals("login") || eventName.equals("logout")) {
                if (eventType == null) {
                    bundle.putString("ref_tip", GA4RunningConstant.PRE_REF_TIP)
                    bundle.putString("page_type", GA4RunningConstant.PRE_PAGE_TYPE)
                } else {
                    GA4RunningConstant.PRE_PAGE_TYPE = pageType.toString()
                    GA4RunningConstant.PRE_REF_TIP = "16.107.my_account.0.16719"
                    bundle.putString("ref_tip", GA4RunningConstant.PRE_REF_TIP)
                    bundle.putString("page_type", if (isEmpty(pageType)) defaultS else pageType)
                }
            } else {

                // The tip block needs tipB, tipC and tipE non-empty and tipD set. When tipC1 is
                // present it is joined to tipC with "|", e.g. "banner" and "2" give "banner|2".
                // GA4TipManager returns an array whose first element is sent as tip and second as
                // ref_tip.
                if (!TextUtils.isEmpty(tipB) && !TextUtils.isEmpty(tipC) && tipD != -1 && !TextUtils.isEmpty(
                        tipE
                    )
                ) {
                    val tip = GA4TipManager.instance.getTipAndRefTip(
                        eventName,
                        pageType,
                        tipB,
                        if (TextUtils.isEmpty(tipC1)) tipC else "$tipC|$tipC1",
                        tipD,
                        tipE
                    )

                    bundle.putString("tip", tip[0])

                    // Storing the ref tip in PRE_REF_TIP lets a later login/logout without an
                    // eventType resend it.
                    if (hasRefTip) {
                        GA4RunningConstant.PRE_REF_TIP = tip[1].toString()
                        bundle.putString("ref_tip", tip[1])
                    }

                    bundle.putString("tipA", "16")
                    bundle.putString("tipB", tipB)
                    bundle.putString("tipC", tipC)
                    if (isUploadKey(tipC1)) {
                        bundle.putString("tipC1", if (TextUtils.isEmpty(tipC1)) defaultS else tipC1)
                    }
                    bundle.putInt("tipD", tipD)
                    bundle.putString("tipE", tipE)
                }
                // Runs whether or not the tip block did. An empty pageType is sent as "undefined",
                // but PRE_PAGE_TYPE keeps the empty text.
                if (isUploadKey(pageType)) {
                    GA4RunningConstant.PRE_PAGE_TYPE = pageType.toString()
                    bundle.putString("page_type", if (isEmpty(pageType)) defaultS else pageType)
                }
            }

        }

        // Writes item_* keys into whichever bundle the build method passes. item_id and item_name
        // use a plain null check and fall back to requiredDefaultS.
        private fun eCommerceParams(bundle: Bundle) {
            if (itemId != null) {
                bundle.putString("item_id", if (isEmpty(itemId)) requiredDefaultS else itemId)
            }
            if (itemName != null) {
                bundle.putString("item_name", if (isEmpty(itemName)) requiredDefaultS else itemName)
            }
            if (isUploadKey(itemBrand)) {
                bundle.putString("item_brand", if (isEmpty(itemBrand)) defaultS else itemBrand)
            }
            if (isUploadKey(itemCategory)) {
                bundle.putString("item_category", if (isEmpty(itemCategory)) defaultS else itemCategory)
            }
            if (isUploadKey(itemCategory2)) {
                bundle.putString("item_category2", if (isEmpty(itemCategory2)) defaultS else itemCategory2)
            }
            if (isUploadKey(itemVariant)) {
                bundle.putString("item_variant", if (isEmpty(itemVariant)) defaultS else itemVariant)
            }
            if (isUploadKey(itemListName)) {
                bundle.putString("item_list_name", if (isEmpty(itemListName)) defaultS else itemListName)
            }
            if (isUploadKey(itemListId)) {
                bundle.putString("item_list_id", if (isEmpty(itemListId)) defaultS else itemListId)
            }
            if (isUploadKey(creativeName)) {
                bundle.putString("creative_name", if (isEmpty(creativeName)) defaultS else creativeName)
            }
            if (isUploadKey(creativeSlot)) {
                bundle.putString("creative_slot", if (isEmpty(creativeSlot)) defaultS else creativeSlot)
            }
            if (isUploadKey(promotionId)) {
                bundle.putString("promotion_id", if (isEmpty(promotionId)) defaultS else promotionId)
            }
            if (isUploadKey(promotionName)) {
                bundle.putString("promotion_name", if (isEmpty(promotionName)) defaultS else promotionName)
            }
            // quantity, price and index share one try. An unparsable quantity such as "two" throws
            // before price and index are written; the error is only logged, and the keys already
            // written stay.
            try {
                if (quantity != null) {
                    bundle.putLong("quantity", if (isEmpty(quantity)) defaultL else quantity!!.toLong())
                }
                if (price != null) {
                    bundle.putDouble("price", if (isEmpty(price)) defaultD else price!!.toDouble())
                }
                if (isUploadKey(index)) {
                    bundle.putLong("index", if (isEmpty(index)) defaultL else index!!.toLong())
                }
            } catch (e: Exception) {
                Log.e("GA4Bundle->Inner", e.toString())
            }
        }

        // Page and web-view keys: each is written when set, with an empty value sent as
        // "undefined".
        private fun h5Params(bundle: Bundle) {
            if (isUploadKey(title)) {
                bundle.putString("title", if (isEmpty(title)) defaultS else title)
            }
            if (isUploadKey(location)) {
                bundle.putString("location", if (isEmpty(location)) defaultS else location)
            }
            if (isUploadKey(page)) {
                bundle.putString("page", if (isEmpty(page)) defaultS else page)
            }
            if (isUploadKey(pageReferrer)) {
                bundle.putString("page_referrer", if (isEmpty(pageReferrer)) defaultS else pageReferrer)
            }
            if (isUploadKey(pageVersion)) {
                bundle.putString("page_version", if (isEmpty(pageVersion)) defaultS else pageVersion)
            }
        }

        // grouping_name and style are written raw, with no default, so an empty value is sent
        // empty.
        private fun otherBusinessParams(bundle: Bundle) {
            if (isUploadKey(buttonName)) {
                bundle.putString("button_name", if (isEmpty(buttonName)) defaultS else buttonName)
            }
            if (eventName in specialEventAboutStyleAndGroupingName) {
                if (isUploadKey(groupingName)) bundle.putString("grouping_name", groupingName)
                if (isUploadKey(style)) bundle.putString("style", style)
            }
            // For page_view, login_status is read from ShopGlobalClient.mConfig whether or not the
            // initialized check passed, since that check only logs.
            if ("page_view".equals(eventName)) {
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                bundle.putString("login_status", if (ShopGlobalClient.mConfig.account.isLogin) "yes" else "no")
            }
        }

        // Order and product keys. The couponList field is uploaded under the key "coupon_id".
        private fun productParams(bundle: Bundle) {
            if (isUploadKey(orderStatus)) {
                bundle.putString("order_status", if (isEmpty(orderStatus)) defaultS else orderStatus)
            }
            if (isUploadKey(orderId)) {
                bundle.putString("order_id", if (isEmpty(orderId)) defaultS else orderId)
            }
            if (isUploadKey(currency)) {
                bundle.putString("currency", if (isEmpty(currency)) defaultS else currency)
            }
            if (isUploadKey(productId)) {
                bundle.putString("product_id", if (isEmpty(productId)) defaultS else productId)
            }
            if (isUploadKey(couponList)) {
                bundle.putString("coupon_id", if (isEmpty(couponList)) defaultS else couponList)
            }
            if (isUploadKey(paymentType)) {
                bundle.putString("payment_type", if (isEmpty(paymentType)) defaultS else paymentType)
            }
            if (isUploadKey(stock)) {
                bundle.putString("stock", if (isEmpty(stock)) defaultS else stock)
            }
            if (isUploadKey(commodityId)) {
                bundle.putString("commodity_id", if (isEmpty(commodityId)) defaultS else commodityId)
            }
            if (isUploadKey(tag)) {
                bundle.putString("tag", if (isEmpty(tag)) defaultS else tag)
            }
            if (isUploadKey(spuId)) {
                bundle.putString("spu_id", if (isEmpty(spuId)) defaultS else spuId)
            }
        }

        // One try covers all six numbers, so the first unparsable value skips every key after it.
        // Only NumberFormatException is caught. A commentNbrofTotal of "12" is written as Int 12.
        private fun numberParams(bundle: Bundle) {
            try {
                if (isUploadKey(promoPrice)) {
                    bundle.putDouble("promo_price", if (isEmpty(promoPrice)) defaultD else promoPrice!!.toDouble())
                }
                if (isUploadKey(value)) {
                    bundle.putDouble("value", if (isEmpty(value)) defaultD else value!!.toDouble())
                }
                if (isUploadKey(shipping)) {
                    bundle.putDouble("shipping", if (isEmpty(shipping)) defaultD else shipping!!.toDouble())
                }
                if (isUploadKey(tax)) {
                    bundle.putDouble("tax", if (isEmpty(tax)) defaultD else tax!!.toDouble())
                }
                if (isUploadKey(trPromoPrice)) {
                    bundle.putDouble("tr_promo_price", if (isEmpty(trPromoPrice)) defaultD else trPromoPrice!!.toDouble())
                }
                if (isUploadKey(commentNbrofTotal)) {
                    bundle.putInt(
                        "commentNbrofTotal", if (isEmpty(commentNbrofTotal)) defaultI else commentNbrofTotal!!.toInt()
                    )
                }
            } catch (numberFormatException: NumberFormatException) {
                Log.e("GA4Bundle", numberFormatException.toString())
            }
        }

        // Each algorithm key is sent when set, with "undefined" for an empty value.
        private fun algParams(bundle: Bundle) {
            if (isUploadKey(alg)) {
                bundle.putString("alg", if (isEmpty(alg)) defaultS else alg)
            }
            if (isUploadKey(algVer)) {
                bundle.putString("alg_ver", if (isEmpty(algVer)) defaultS else algVer)
            }
            if (isUploadKey(algGroup)) {
                bundle.putString("alg_group", if (isEmpty(algGroup)) defaultS else algGroup)
            }
        }

        // Each resource key is written when its field is non-null. Link, asset link and asset id
        // become non-null as soon as their setters are called.
        private fun resourceParams(bundle: Bundle) {
            if (isUploadKey(affiliation)) {
                bundle.putString("affiliation", if (isEmpty(affiliation)) defaultS else affiliation)
            }
            if (isUploadKey(pageClass)) {
                bundle.putString("page_class", if (isEmpty(pageClass)) defaultS else pageClass)
            }
            if (isUploadKey(link)) {
                bundle.putString("link", if (isEmpty(link)) defaultS else link)
            }
            if (isUploadKey(dynamicLinkLinkId)) {
                bundle.putString("dynamic_link_link_id", if (isEmpty(dynamicLinkLinkId)) defaultS else dynamicLinkLinkId)
            }
            if (isUploadKey(assetLink)) {
                bundle.putString("asset_link", if (isEmpty(assetLink)) defaultS else assetLink)
            }
            if (isUploadKey(assetId)) {
                bundle.putString("asset_id", if (isEmpty(assetId)) defaultS else assetId)
            }
            if (isUploadKey(version)) {
                bundle.putString("version", if (isEmpty(version)) defaultS else version)
            }
            if (isUploadKey(elementName)) {
                bundle.putString("element_name", if (isEmpty(elementName)) defaultS else elementName)
            }
            if (isUploadKey(elementTitle)) {
                bundle.putString("element_title", if (isEmpty(elementTitle)) defaultS else elementTitle)
            }
            if (isUploadKey(promoCode)) {
                bundle.putString("promo_code", if (isEmpty(promoCode)) defaultS else promoCode)
            }
            if (isUploadKey(trPromoCode)) {
                bundle.putString("tr_promo_code", if (isEmpty(trPromoCode)) defaultS else trPromoCode)
            }

        }

        // perf is sent only when non-empty and never with a default. Only build() calls this, so
        // buildECommerce events carry no perf.
        private fun performanceParams(bundle: Bundle) {
            if (isUploadKey(perf) && !isEmpty(perf)) {
                bundle.putString("perf", perf)
            }
        }

        // Search and experiment keys follow the same rule: non-null is sent, and empty is sent as
        // "undefined".
        private fun searchParams(bundle: Bundle) {
            if (isUploadKey(expId)) {
                bundle.putString("exp_id", if (isEmpty(expId)) defaultS else expId)
            }
            if (isUploadKey(searchWord)) {
                bundle.putString("search_word", if (isEmpty(searchWord)) defaultS else searchWord)
            }
            if (isUploadKey(searchType)) {
                bundle.putString("search_type", if (isEmpty(searchType)) defaultS else searchType)
            }
            if (isUploadKey(searchResult)) {
                bundle.putString("search_result", if (isEmpty(searchResult)) defaultS else searchResult)
            }
        }

        // Runs first in both build methods and can change itemListId and itemListName before
        // anything reads them.
        private fun pretreatmentData() {
            /**
             * itemListId 格式为：pageType.tipC，没有tipC时为 pageType.tipC1
             * itemListName 格式为：pageType.itemListName
             */
            if (itemListId != null) {
                // itemListId is rebuilt only from pageType and tipC (or tipC1), so the id the
                // caller set only acts as a switch. pageType "home" with tipC "banner" gives
                // "home.banner"; with neither set the result is "".
                val builder = StringBuilder()
                if (null != pageType) builder.append(pageType)
                if (null != tipC) builder.append(".")?.append(tipC)
                else if (null != tipC1) builder.append(".")?.append(tipC1)
                itemListId = builder.toString()
            }
            if (itemListName != null) {
                // itemListName keeps its own text after the prefix: pageType "home" and name
                // "recommend" give "home.recommend"; with no pageType the result starts with the
                // dot, as in ".recommend".
                val builder = StringBuilder()
                if (null != pageType) builder.append(pageType)
                if (null != itemListName) builder.append(".")?.append(itemListName)
                itemListName = builder.toString()
            }
            saveItemListParam(
                eventName, itemListName, itemListId
            )
        }

        // The list of a list event is kept for the events outside curEventArr that follow it
        // (specialParamsValue reads it back).
        private fun saveItemListParam(eventName: String?, itemListName: String?, itemListId: String?) {
            // Null values are not written, so an earlier stored value survives and later events
            // outside curEventArr keep reading it.
            if (curEventArr.contains(eventName)) {
                if (itemListName != null) ShopUtils.putStringPref(ShopGlobalClient.mContext, "item_list_name", itemListName)
                if (itemListId != null) ShopUtils.putStringPref(ShopGlobalClient.mContext, "item_list_id", itemListId)
            }
        }
    }

}

// A key is sent once its setter was called, also with an empty value (sent as the default)
private fun isUploadKey(value: Any?): Boolean = value != null

/**
 * True for any value that isNotNullEmpty rejects; the writers then send the matching default
 * instead of the value.
 */
private fun isEmpty(value: String?): Boolean = !isNotNullEmpty(value)

/**
 * Delegates to GA4StringUtils and always returns a non-null String, so each setter using it makes
 * its key upload.
 */
private fun String?.checkInterceptString(isEventParam: Boolean): String =
    GA4StringUtils.checkInterceptString(this, isEventParam)

/**
 * Treats brands exactly like other event parameters by calling the same helper with isEventParam
 * set to true.
 */
private fun String?.getItemBrand(): String = checkInterceptString(true)

/**
 * Kotlin's lowercase() uses the invariant locale, so the result does not depend on the device
 * language; null passes through.
 */
private fun String?.getLowCase(): String? = this?.lowercase()
