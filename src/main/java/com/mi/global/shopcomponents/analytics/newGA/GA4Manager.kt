/*
 * Keeps a shared set of analytics user properties on the tracker returned by
 * ShopGlobalClient.getGaTracker() and sends events in two ways: through tracker.sendEvent, or as a
 * JSON payload posted by GaTracker.sendWithApiSecret. Login and logout flip two tracker flags,
 * userIdsReady and pendingUserIds, so repeated calls of the same kind send only one event until
 * the opposite call runs. The instance id is looked up in memory, then in preferences, and is
 * otherwise generated and saved. The JSON senders embed tracker.userProperties in each payload, so
 * initGA4Property and the setUserProperty overloads must run before an event for their values to
 * be included.
 */
package com.mi.global.shopcomponents.analytics.newGA

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shop.app.RegionHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.tool.Device
import com.mi.global.shopcomponents.R
import com.mi.global.shopcomponents.util.DeviceUtils
import com.mi.global.shopcomponents.util.OsUtils
import com.mi.global.shopcomponents.util.TimeUtils

import app.common.ChannelReader
import app.common.ShopUtils

import analytics2.GaTracker

import shopclient.ShopGlobalClient

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Process-wide singleton: the private constructor leaves INSTANCE as the only way to get one.
 */
class GA4Manager private constructor() {
    companion object {
        private const val TAG = "GA4Manager"

        /**
         * Preference key under which getUserPropertyInstanceID saves the generated instance id, so
         * the id stays the same across launches.
         */
        const val PREF_KEY_GA_INSTANCE_ID = "pref_key_ga_instance_id"

        /**
         * SYNCHRONIZED lazy init builds the manager once, even when the first access comes from
         * several threads at the same time.
         */
        val INSTANCE: GA4Manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GA4Manager()
        }
    }

    var loginBuriedFlag = false
    var logoutBuriedFlag = false

    fun buriedLogin(userId: String?) {
        val tracker = ShopGlobalClient.getGaTracker()
        // Clearing pendingUserIds lets the next buriedLoginOut run. If the user is already marked
        // logged in, nothing more is sent, so two logins in a row produce a single "login" event.
        tracker.pendingUserIds = false

        if (tracker.userIdsReady) {
            return
        }
        tracker.userIdsReady = true

        tracker.updateUserIdProperties()

        tracker.sendEvent(
            GA4Bundle.Builder()
                .setEventName("login")
                .build()
        )
    }

    fun buriedLoginOut() {
        val tracker = ShopGlobalClient.getGaTracker()
        // Mirror of buriedLogin: userIdsReady is reset so the next login sends again, while
        // pendingUserIds stops a second logout from resending.
        tracker.userIdsReady = false

        if (tracker.pendingUserIds) {
            return
        }
        tracker.pendingUserIds = true

        val userProperties = tracker.userProperties

        // JsonObject.add replaces an existing member, so the user id properties are overwritten
        // with "undefined" rather than duplicated.
        val en = JsonObject()
        en.addProperty("value", "undefined")
        userProperties.add("muserid", en)

        val guid = JsonObject()
        guid.addProperty("value", "undefined")
        userProperties.add("guserid", guid)

        tracker.sendEvent(
            GA4Bundle.Builder()
                .setEventName("logout")
                .build()
        )
    }

    fun linkPbi(pbi: String?) {
        val tracker = ShopGlobalClient.getGaTracker()
        // Null or empty input is ignored. Any exception from parsing or tracking is logged and
        // swallowed, so a bad link never reaches the caller.
        if (pbi.isNullOrEmpty()) {
            return
        }

        try {
            tracker.trackCampaign(Uri.parse(pbi))
        } catch (e: Exception) {
            LogUtil.e("ShopInterfaceGAImpl", e.message)
        }
    }

    fun clearUserPropertyABTest() {
        ShopGlobalClient.getGaTracker()
    }

    fun getGAClientId() {
        ShopGlobalClient.getGaTracker()
    }

    fun getGASessionID() {
        ShopGlobalClient.getGaTracker()
    }

    fun getRequestParams(): JSONObject? {
        // Returns the outer object even when a put throws JSONException. In that case the "common"
        // block is missing, because it is only attached after all its fields are set.
        val jsonObject = JSONObject()
        try {
            val common = JSONObject()
            common.put("instance_id", getUserPropertyInstanceID())
            common.put("tip", GA4TipManager.instance.tip)
            common.put("ref_tip", GA4TipManager.instance.refTip)
            common.put("app_platform", "android")
            common.put("site_country", RegionHelper.countryCode)
            ShopGlobalClient.getConfig()
            common.put("app_ver", Device.APP_VERSION_STRING)
            jsonObject.put("common", common)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    fun getUserPropertyInstanceID(): String? {
        // Three-step lookup: use the in-memory value if present, otherwise the saved preference,
        // otherwise generate and persist a new id. On first launch both stores are empty, so an id
        // is generated and saved; on later launches memory starts empty and the saved id is
        // reused.
        ShopGlobalClient.getGaTracker()
        val constants = GA4Constants.GA4RunningConstant
        if (TextUtils.isEmpty(constants.USER_PROPERTY_INSTANCE_ID)) {
            val instIdFromPref =
                ShopUtils.getStringPref(ShopApp.getInstance(), PREF_KEY_GA_INSTANCE_ID)
            if (!TextUtils.isEmpty(instIdFromPref)) {
                constants.USER_PROPERTY_INSTANCE_ID = instIdFromPref
            } else {
                val instId = DeviceUtils.getSplicedIdentifierID()
                constants.USER_PROPERTY_INSTANCE_ID = instId
                ShopUtils.putStringPref(ShopApp.getInstance(), PREF_KEY_GA_INSTANCE_ID, instId)
            }
        }
        return constants.USER_PROPERTY_INSTANCE_ID
    }

    fun grantConsentModePermission() {
        ShopGlobalClient.getGaTracker()
    }

    fun initGA4Property() {
        val tracker = ShopGlobalClient.getGaTracker()
        // Each property is stored as {"value": x} under its key, replacing any earlier value with
        // that key.
        val userProperties = tracker.userProperties

        //site_country
        JsonObject().apply {
            addProperty("value", RegionHelper.countryCode)
            userProperties.add("site_country", this)
        }

        //time_zone
        JsonObject().apply {
            addProperty("value", TimeUtils.getTimeZoneName())
            userProperties.add("tz", this)
        }

        //app_platform
        JsonObject().apply {
            // The channel picks the platform label: "mihome_sdk" keeps its name, "community_sdk"
            // becomes "micommunity_sdk", and any other channel, including null, gives "mishop".
            if (TextUtils.equals(ShopApp.paramGroup?.appChannel, "mihome_sdk")) {
                addProperty("value", "mihome_sdk")
            } else if (TextUtils.equals(ShopApp.paramGroup?.appChannel, "community_sdk")) {
                addProperty("value", "micommunity_sdk")
            } else {
                addProperty("value", "mishop")
            }

            userProperties.add("app_platform", this)
        }

        //ot_ua
        JsonObject().apply {
            addProperty("value", GA4StringUtils.checkInterceptString(System.getProperty("http.agent"), false))
            userProperties.add("ot_ua", this)
        }

        //imei
        JsonObject().apply {
            addProperty("value", DeviceUtils.getImei(ShopApp.getInstance()))
            userProperties.add("imei", this)
        }

        //gaid
        JsonObject().apply {
            addProperty("value", DeviceUtils.getGaId(ShopApp.getInstance()))
            userProperties.add("gaid", this)
        }

        //pkg
        JsonObject().apply {
            addProperty("value", Device.PACKAGE_NAME)
            userProperties.add("pkg", this)
        }

        //mfrs
        JsonObject().apply {
            addProperty("value", GA4StringUtils.checkInterceptString(Device.MANUFACTURER, false))
            userProperties.add("mfrs", this)
        }

        //build
        JsonObject().apply {
            addProperty("value", GA4StringUtils.checkInterceptString(OsUtils.getBuild(), false))
            userProperties.add("build", this)
        }

        //sid
        JsonObject().apply {
            addProperty("value", GA4StringUtils.checkInterceptString(OsUtils.getSID().toString(), false))
            userProperties.add("sid", this)
        }

        //app_id
        JsonObject().apply {
            addProperty("value", ShopApp.getInstance().getString(R.string.one_track_app_id))
            userProperties.add("app_id", this)
        }

        //app_key
        val appKey = when {
            ShopApp.isTestModel -> ShopApp.getInstance().getString(R.string.statistic_debug_id)
            RegionHelper.countryCode == "tw" -> ShopApp.getInstance().getString(R.string.statistic_tw_id)
            RegionHelper.countryCode == "ru" -> ShopApp.getInstance().getString(R.string.statistic_ru_id)
            RegionHelper.countryCode == "it" -> ShopApp.getInstance().getString(R.string.statistic_it_id)
            RegionHelper.countryCode == "in" -> ShopApp.getInstance().getString(R.string.statistic_in_id)
            RegionHelper.countryCode == "id" -> ShopApp.getInstance().getString(R.string.statistic_id_id)
            RegionHelper.countryCode == "hk" -> ShopApp.getInstance().getString(R.string.statistic_hk_id)
            RegionHelper.countryCode == "fr" -> ShopApp.getInstance().getString(R.string.statistic_fr_id)
            RegionHelper.countryCode == "es" -> ShopApp.getInstance().getString(R.string.statistic_es_id)
            "uk".equals(RegionHelper.countryCode, ignoreCase = true) -> ShopApp.getInstance().getString(R.string.statistic_uk_id)
            RegionHelper.isGermany() -> ShopApp.getInstance().getString(R.string.statistic_de_id)
            RegionHelper.isNetherlands() -> ShopApp.getInstance().getString(R.string.statistic_nl_id)
            "tr".equals(RegionHelper.countryCode, ignoreCase = true) -> ShopApp.getInstance().getString(R.string.statistic_tr_id)
            "jp".equals(RegionHelper.countryCode, ignoreCase = true) -> ShopApp.getInstance().getString(R.string.statistic_jp_id)
            RegionHelper.isPoland() -> ShopApp.getInstance().getString(R.string.statistic_pl_id)
            "mx".equals(RegionHelper.countryCode, ignoreCase = true) -> ShopApp.getInstance().getString(R.string.statistic_mx_id)
            "my".equals(RegionHelper.countryCode, ignoreCase = true) -> ShopApp.getInstance().getString(R.string.statistic_my_id)
            "th".equals(RegionHelper.countryCode, ignoreCase = true) -> ShopApp.getInstance().getString(R.string.statistic_th_id)
            else -> ShopApp.getInstance().getString(R.string.statistic_in_id)
        }

        JsonObject().apply {
            addProperty("value", appKey)
            userProperties.add("app_key", this)
        }

        //install_source
        JsonObject().apply {
            addProperty("value", ChannelReader.readChannel(ShopApp.getInstance()))
            userProperties.add("install_source", this)
        }

        //instance_id
        JsonObject().apply {
            // Goes through the cached or persisted id, so this property matches the instance_id
            // that getRequestParams sends.
            addProperty("value", GA4StringUtils.checkInterceptString(INSTANCE.getUserPropertyInstanceID(), false))
            userProperties.add("instance_id", this)
        }

        // Called after every property above is set, so the tracker pushes the complete set.
        tracker.updateUserIdProperties()
    }

    fun logPageViewEvent(
        pageClass: String?,
        pageType: String?,
        page: String?,
        tipB: String?,
        tipC: String?,
        tipC1: String?,
        tipD: Int,
        tipE: String?
    ) {
        // The screen-view step uses pageType as the screen name, then the page_view event carries
        // all tip fields through the builder.
        logScreenViewEvent(pageType)

        INSTANCE.logCustomEvent(
            GA4Bundle.Builder()
                .setEventName("page_view")
                .setEventType("view")
                .setPageClass(pageClass)
                .setPageType(pageType)
                .setPage(page)
                .setB(tipB)
                .setC(tipC)
                .setC1(tipC1)
                .setD(tipD)
                .setE(tipE)
                .build())
    }

    fun logCustomEvent(ga4Bundle: GA4Bundle?) {
        val tracker = ShopGlobalClient.getGaTracker()
        tracker.sendEvent(ga4Bundle)
    }

    fun logEcommerceEvent(ga4Bundle: GA4Bundle?) {
        val tracker = ShopGlobalClient.getGaTracker()
        val eventName = ga4Bundle?.eventName
        // Events that GaTracker does not accept as trackable are dropped before any payload is
        // built.
        if (!GaTracker.isTrackableEvent(eventName)) {
            return
        }

        val eCommerce = ga4Bundle?.eCommerce
        val mBundle = ga4Bundle?.mBundle
        // Past the check, ga4Bundle and its mBundle must be non-null, or the !! throws
        // NullPointerException. The eCommerce item is wrapped as a one-element "items" array.
        mBundle!!.putParcelableArray("items", arrayOf(eCommerce))

        val params = JsonObject()
        if (!TextUtils.isEmpty(ShopApp.getAppInstanceId())) {
            params.addProperty("app_instance_id", ShopApp.getAppInstanceId())
        }
        // Microseconds come from milliseconds times 1000. For example, 1,700,000,000,000 ms
        // becomes "1700000000000000", sent as a string.
        params.addProperty("timestamp_micros", (System.currentTimeMillis() * 1000).toString())
        params.add("user_properties", tracker.userProperties)

        val event = JsonObject()
        event.addProperty("name", eventName)

        // Gson serializes the Bundle by reflection and reads its internal "mMap" field to get the
        // plain key/value map. At this line a missing field gives a null item.
        val bundleObj = Gson().toJsonTree(eCommerce).asJsonObject.get("mMap") as JsonObject?
        val array = JsonArray()
        array.add(bundleObj)

        // This cast is non-null, so a bundle whose serialized form has no "mMap" throws here. The
        // JSON "items" array then replaces the serialized parcelable array put in above.
        val eventParams = Gson().toJsonTree(mBundle).asJsonObject.get("mMap") as JsonObject
        eventParams.add("items", array)
        // In test mode, an engagement time of 1200 ms and debug_mode "1" are added to the event
        // params.
        if (ShopApp.isTestModel) {
            eventParams.add("engagement_time_msec", JsonPrimitive(1200))
            eventParams.addProperty("debug_mode", "1")
        }
        event.add("params", eventParams)

        // "events" holds one event object for this payload, built from the name and params above.
        params.add("events", event)

        GaTracker.sendWithApiSecret(params)
    }

    fun logEcommerceEvent(ga4Bundle: GA4Bundle?, innerArray: ArrayList<Bundle>) {
        ShopGlobalClient.getGaTracker()
    }

    fun logEvent(eventName: String, params: JsonObject) {
        val tracker = ShopGlobalClient.getGaTracker()
        if (!GaTracker.isTrackableEvent(eventName)) {
            return
        }

        // Same envelope as logEcommerceEvent, except the caller's params object is used as the
        // event params without change.
        val createEventParams = JsonObject()
        if (!TextUtils.isEmpty(ShopApp.getAppInstanceId())) {
            createEventParams.addProperty("app_instance_id", ShopApp.getAppInstanceId())
        }
        createEventParams.addProperty("timestamp_micros", (System.currentTimeMillis() * 1000).toString())
        createEventParams.add("user_properties", tracker.userProperties)

        val gaEvent = JsonObject()
        gaEvent.addProperty("name", eventName)
        gaEvent.add("params", params)

        createEventParams.add("events", gaEvent)

        GaTracker.sendWithApiSecret(createEventParams)
    }

    fun logScreenViewEvent(screenName: String?) {
        ShopGlobalClient.getGaTracker()
        Bundle().apply {
            putString("screen_name", screenName)
        }
    }

    fun setUserProperty(utm: Uri?) {
        ShopGlobalClient.getGaTracker()
    }

    fun setUserProperty(sourceInfo: String?) {
        val tracker = ShopGlobalClient.getGaTracker()
        try {
            // Parse or UTM-copy errors are swallowed. They are only logged when ShopUtils.logger
            // is set, so with no logger a failure is silent.
            val uri: Uri? = Uri.parse(sourceInfo)
            if (uri != null) {
                ShopUtils.addUtmParams(uri, tracker.userProperties)
            }
        } catch (e: Exception) {
            val message = "setSource error: $e"
            if (ShopUtils.logger != null) {
                LogUtil.e("ShopSdkUtil", "ShopSDK Log is:\n TAG: ShopInterfaceGAImpl \n LEVEL: 3 \n Message: $message")
            }
        }
    }

    fun linkPbi(params: Map<String, String>) {
        val tracker = ShopGlobalClient.getGaTracker()
        val bundle = Bundle()
        // Each UTM key present in UTM_PBI_MAP is copied under its mapped key. Empty strings become
        // null through ifEmpty and are skipped.
        GA4Constants.UTM_PBI_MAP.forEach { (utm, pbiKey) ->
            val value = params[utm]?.ifEmpty { null }
            value?.let {
                bundle.putString(pbiKey, it)
            }
        }
        // A campaign_details event is sent only if at least one value was copied, so a map with no
        // matching UTM keys sends nothing.
        if (!bundle.isEmpty){
            tracker.sendEvent(GA4Bundle.Builder()
                .setEventName("campaign_details")
                .setCustomArgs(bundle)
                .build()
            )
        }
    }

    fun setUserProperty(params: Map<String, String>) {
        val tracker = ShopGlobalClient.getGaTracker()
        val utmParams = tracker.userProperties
        // Only these seven UTM keys are taken from params. A key that is present overwrites the
        // stored {"value": v}, while an absent key keeps its earlier value.
        arrayListOf<String>(
            "utm_type",
            "utm_channel",
            "utm_campaign",
            "utm_source",
            "utm_medium",
            "utm_term",
            "utm_content").forEach {
            if (params.containsKey(it)) {
                val utm = params[it]
                if (utm != null) {
                    val en = JsonObject()
                    en.addProperty("value", utm)
                    utmParams.add(it, en)
                }
            }
        }
    }

    fun setUserPropertyABTest(abTest: String?) {
        ShopGlobalClient.getGaTracker()
    }

    fun updateUserPropertyLanguaga() {
        ShopGlobalClient.getGaTracker()
    }
}
