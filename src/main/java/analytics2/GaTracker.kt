/*
 * Builds analytics events and delivers them in one of two ways: it posts JSON to a collect
 * endpoint, or it hands GA4Bundle objects to GA4Manager. Each instance keeps a userProperties JSON
 * object, which updateUserIdProperties fills with muserid and guserid entries. sendEvent attaches
 * that same object to every payload it builds, so it should be refreshed before sending whenever
 * the login state changes. trackCampaign turns the query parameters of an incoming URI into a
 * campaign_details event for sendEvent, which filters by isTrackableEvent and then calls
 * sendWithApiSecret to pick per-region credentials and post the body. logGaEvent and
 * logEcommerceEvent2 map a TrackEventBean onto the GA4Bundle builder and go through GA4Manager
 * instead.
 */
package analytics2

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.common.ShopUtils
import app.drawable.StringIds
import analytics.AnalyticsConfig
import app.shop.login.ShopLoginManager
import request.HttpRequest
import com.mi.global.shop.app.RegionHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.tool.Device
import com.mi.global.shopcomponents.analytics.newGA.GA4Bundle
import com.mi.global.shopcomponents.analytics.newGA.GA4Constants
import com.mi.global.shopcomponents.analytics.newGA.GA4Manager
import com.mi.global.shopcomponents.analytics.newGA.GA4StringUtils
import com.mi.global.shopcomponents.util.isNotNullEmpty
import com.xiaomi.elementcell.bean.TrackEventBean
import java.net.URLDecoder

/**
 * Only userProperties is state of its own; the companion methods keep nothing between calls.
 */
class GaTracker {
    @JvmField
    val userProperties: JsonObject = JsonObject()
    @JvmField
    var userIdsReady = false
    @JvmField
    var pendingUserIds = false

    /**
     * The guard applies the same three tests as LoginHelper.isLoggedIn. A missing user id, a null
     * session or an empty session token stores "undefined" for both ids and returns early, so a
     * logged-out user never keeps ids from an earlier login.
     */
    fun updateUserIdProperties() {
        val userId = ShopLoginManager.userId
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(ShopLoginManager.userId)
            || ShopLoginManager.session == null || TextUtils.isEmpty(ShopLoginManager.sessionToken)
        ) {
            val muserid = JsonObject()
            muserid.addProperty("value", "undefined")
            userProperties.add("muserid", muserid)
            val guserid = JsonObject()
            guserid.addProperty("value", "undefined")
            userProperties.add("guserid", guserid)
            return
        }
        // The user id goes through ShopUtils.encryptWithTimestamp, is URL-decoded as UTF-8, and
        // has its newlines stripped so it fits in one JSON string. userId cannot be null here
        // because the guard above returned on an empty id.
        val decryptedUserId = URLDecoder.decode(
            ShopUtils.encryptWithTimestamp(userId!!), "UTF-8"
        ).replace("\n", "")
        // If that step yields an empty string, muserid falls back to "undefined". Otherwise the
        // value is first passed through GA4StringUtils.checkInterceptString with false as the
        // second argument.
        if (isNotNullEmpty(decryptedUserId)) {
            val value = JsonObject()
            value.addProperty(
                "value",
                GA4StringUtils.checkInterceptString(decryptedUserId, false)
            )
            userProperties.add("muserid", value)
        } else {
            val value = JsonObject()
            value.addProperty("value", "undefined")
            userProperties.add("muserid", value)
        }
        // guserid is ShopUtils.md5 of the raw user id. It is set whenever the guard passes,
        // whichever muserid branch ran.
        val guserid = JsonObject()
        guserid.addProperty("value", ShopUtils.md5(userId!!))
        userProperties.add("guserid", guserid)
    }


    /**
     * Does nothing for a null URI. For each pair in GA4Constants.UTM_PBI_MAP it reads the query
     * parameter named by the key and, when that value is present and non-empty, stores it in the
     * bundle under the mapped name. For example, if both utm_source and utm_medium are keys, a
     * query of utm_source=news&utm_medium= copies only utm_source, because the empty value is
     * dropped.
     */
    public fun trackCampaign(campaignUri: Uri?) {
        campaignUri ?: return
        // Opaque URIs (those whose scheme-specific part does not start with a slash) have no
        // hierarchical query, and Uri.getQueryParameter throws UnsupportedOperationException on
        // them, so they are rejected before the loop.
        if (campaignUri.isOpaque) {
            return
        }
        val values = GA4Constants.UTM_PBI_MAP
        val bundle = Bundle()
        for ((utm, pbi) in values) {
            val value: String? = campaignUri.getQueryParameter(utm)?.takeIf { it.isNotEmpty() }

            if (value != null) {
                bundle.putString(pbi, value)
            }
        }
        // No event is sent when none of the mapped parameters had a value, so a link without
        // campaign parameters produces nothing.
        if (!bundle.isEmpty) {
            val ga4Bundle = GA4Bundle.Builder()
                .setEventName("campaign_details")
                .setCustomArgs(bundle)
                .build()
            sendEvent(ga4Bundle)
        }
    }

    /**
     * Turns one GA4Bundle into a single JSON payload and posts it. A null event, a name outside
     * the isTrackableEvent list, or an empty app instance id returns before anything is built.
     */
    public fun sendEvent(event: GA4Bundle?) {
        val eventName = event?.eventName
        val params: Bundle? = event?.mBundle
        if (!isTrackableEvent(eventName)) {
            return
        }
        // isTrackableEvent never accepts a null name, so this return only narrows eventName to
        // non-null for the compiler.
        eventName ?: return

        val fireBaseEvent = JsonObject()
        fireBaseEvent.apply {
            // isTrackableEvent has already required a non-empty app instance id, so this property
            // is written in every payload that gets this far.
            if (!ShopApp.getAppInstanceId().isNullOrEmpty())
                addProperty("app_instance_id", ShopApp.getAppInstanceId())
            // Epoch milliseconds are scaled to microseconds and sent as a string; e.g. 1500 ms
            // becomes "1500000".
            addProperty("timestamp_micros", (System.currentTimeMillis() * 1000L).toString())
            // The shared userProperties object is added by reference, so the payload carries
            // whatever updateUserIdProperties last stored.
            add("user_properties", userProperties)
            val eventData = JsonObject()
            eventData.addProperty("name", eventName)

            // The event parameters are read from the bundle's serialized internal map
            val bundleParams: JsonObject? =
                Gson().toJsonTree(params).asJsonObject.get("mMap") as JsonObject?
            if (ShopApp.isTestModel) {
                // In test mode the params gain engagement_time_msec 1200 and debug_mode "1" before
                // they are attached. bundleParams!! throws if the serialized bundle had no mMap
                // member.
                bundleParams!!.add("engagement_time_msec", JsonPrimitive(1200))
                bundleParams.addProperty("debug_mode", "1")
            }
            // Each stored bundle key becomes a JSON field holding Gson's form of its value, e.g. a
            // String extra "x" becomes "x". The event object, with its name and params, then goes
            // under events.
            eventData.add("params", bundleParams)
            add("events", eventData)
        }
        // The payload is complete at this point. Sending is handed to the companion method, which
        // needs no instance state.
        sendWithApiSecret(fireBaseEvent)

    }

    companion object {
        @JvmStatic
        fun isTrackableEvent(eventName: String?): Boolean {
            val isValidEvent = (TextUtils.equals(eventName, "page_view") || TextUtils.equals(
                eventName,
                "campaign_details"
            ) || TextUtils.equals(eventName, "add_to_cart") || TextUtils.equals(
                eventName,
                "click"
            ) || TextUtils.equals(eventName, "search") || TextUtils.equals(
                eventName,
                "select_item"
            ) || TextUtils.equals(eventName, "select_promotion") || TextUtils.equals(
                eventName,
                "select_promotion"
            ) || TextUtils.equals(eventName, "add_payment_info"))
            return isValidEvent && !TextUtils.isEmpty(ShopApp.getAppInstanceId());
        }

        @JvmStatic
        fun sendWithApiSecret(fireBaseEvent: JsonObject) {
            // A new parser and callback are created on each call; the response is parsed against
            // Any, so no specific response type is mapped here.
            val googleParser = ClassBasedParser(
                Any::class.java
            )
            val googleCallback = NoOpParsedCallback(googleParser, Any::class.java)
            val httpRequest = HttpRequest()
            httpRequest.apply {
                val collectUrl: String = AnalyticsConfig.collectUrl
                val region: String = RegionHelper.countryCode
                val uriBuilder: Uri.Builder =
                    Uri.parse(AnalyticsConfig.collectUrl).buildUpon()
                // Region codes come from RegionHelper.countryCode and must match exactly. Each
                // branch reads the two string resources suffixed with that code; e.g. "de" appends
                // firebase_app_id_de and then api_secret_de. A code not listed, or one in other
                // case such as "DE", falls to else, and the request then goes to the bare collect
                // URL without either parameter.
                when (region) {
                    "be" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_be)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_be)
                        )
                    }

                    "cl" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_cl)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_cl)
                        )
                    }

                    "co" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_co)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_co)
                        )
                    }

                    "cz" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_cz)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_cz)
                        )
                    }

                    "de" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_de)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_de)
                        )
                    }

                    "es" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_es)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_es)
                        )
                    }

                    "fr" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_fr)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_fr)
                        )
                    }

                    "hk" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_hk)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_hk)
                        )
                    }

                    "id" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_id)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_id)
                        )
                    }

                    "in" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_in)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_in)
                        )
                    }

                    "it" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_it)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_it)
                        )
                    }

                    "jp" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_jp)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_jp)
                        )
                    }

                    "kr" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_kr)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_kr)
                        )
                    }

                    "kz" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_kz)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_kz)
                        )
                    }

                    "mx" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_mx)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_mx)
                        )
                    }

                    "my" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_my)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_my)
                        )
                    }

                    "nl" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_nl)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_nl)
                        )
                    }

                    "pe" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_pe)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_pe)
                        )
                    }

                    "pl" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_pl)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_pl)
                        )
                    }

                    "ro" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_ro)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_ro)
                        )
                    }

                    "ru" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_ru)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_ru)
                        )
                    }

                    "se" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_se)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_se)
                        )
                    }

                    "sg" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_sg)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_sg)
                        )
                    }

                    "th" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_th)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_th)
                        )
                    }

                    "tr" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_tr)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_tr)
                        )
                    }

                    "tw" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_tw)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_tw)
                        )
                    }

                    "uk" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_uk)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_uk)
                        )
                    }

                    "vn" -> {
                        uriBuilder.appendQueryParameter(
                            "firebase_app_id",
                            ShopApp.getInstance().getString(StringIds.firebase_app_id_vn)
                        )
                        uriBuilder.appendQueryParameter(
                            "api_secret",
                            ShopApp.getInstance().getString(StringIds.api_secret_vn)
                        )
                    }

                    else -> {
                    }
                }
                // url and body must both be set on the HttpRequest before send. The body is the
                // payload's compact JSON text.
                url = uriBuilder.toString()
                body = fireBaseEvent.toString()
                send(googleCallback)
            }
        }


        @JvmStatic
        public fun logGaEvent(trackBean: TrackEventBean) {
            val builder =
                GA4Bundle.Builder()
                    .setEventName(trackBean.gaEventName)
                    .setEventType(trackBean.eventName)
                    .setPageClass("EfficiencyFragment")
                    .setPageType("store")
                    .setElementName(trackBean.elementName)
                    .setElementTitle(trackBean.elementTitle)
                    .setB(trackBean.b)
                    .setC(trackBean.c!!.split("|")[0])
                    .setC1(trackBean.c1)
                    .setD(trackBean.d)
                    .setE(trackBean.e)
                    .setLink(trackBean.link)
                    .setVersion(Device.appVersion)
                    .setPageReferrer(trackBean.pageReferrer)

            GA4Manager.INSTANCE.logCustomEvent(builder.build())
        }

        @JvmStatic
        public fun logEcommerceEvent2(bean: TrackEventBean) {

            val builder = GA4Bundle.Builder()
                .setEventName(bean.gaEventName)
                .setEventType(bean.eventName)
                .setTag(bean.tag)
                .setProductId(bean.productId)
                .setSpuId(bean.spuId)
                .setCommodityId(bean.commodityId)
                .setElementName(bean.elementName)
                .setElementTitle(bean.elementTitle)
                .setB(bean.b)
                .setC(bean.c!!.split("|")[0])
                .setC1(bean.c1)
                .setD(bean.d)
                .setE(bean.e)
                .setPageReferrer(bean.pageReferrer)
                .setAlg(bean.alg)
                .setAlgGroup(bean.algGroup)
                .setAlgVer(bean.algVer)
                .setPageType("store")
                .setPageClass("EfficiencyFragment")
                .setVersion(Device.appVersion)
                .setLink(bean.link)
                .setAssetLink(bean.asset_link)
                .setStock(bean.stock)
                .setItemId(bean.itemId)
                .setItemName(bean.itemName)
                .setPrice(bean.price)
                .setItemBrand(bean.itemBrand)
                .setItemCategory(bean.itemCategory)
                .setItemVariant(bean.itemVariant)
                .setItemListId(bean.itemListId)
                .setItemListName(bean.itemListName)
                .setItemCategory2(bean.itemCategory2)
                .setIndex(bean.index.toString())
                .setQuantity(bean.quantity)
                .setPromotionId(bean.promotionId)
                .setPromotionName(bean.promotionName)
                .setCreativeName(bean.creativeName)
                .setCreativeSlot(bean.creativeSlot)
                .buildECommerce()
            GA4Manager.INSTANCE.logEcommerceEvent(builder)
        }
    }
}
