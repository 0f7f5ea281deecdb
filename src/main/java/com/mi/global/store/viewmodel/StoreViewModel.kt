/*
 * Builds region-dependent request URLs for the store page and starts each request through
 * BaseViewModel.launchForResult, paired with a handler object that is given this view model. Hosts
 * are chosen from PriceFormatter and RegionHelper flags, with RegionHelper.countryCode appended.
 * Every loader except loadUserInfo first runs the ShopGlobalClient initialization check. The
 * LiveData fields and mutable state held here are where handlers such as SyncResultHandler and
 * EventPageTipHandler publish results, and evraNorList is drained and cleared by
 * consumeEvraNorList. When locale formatting is on, loadHomeMain also starts the recommend and
 * user-info requests.
 */
package com.mi.global.store.viewmodel

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import analytics2.GaTracker
import shopclient.ShopGlobalClient
import com.mi.global.shop.app.RegionHelper
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shopcomponents.analytics.newGA.GA4Constants
import com.mi.global.shopcomponents.analytics.newGA.GA4Manager
import com.mi.global.shop.model.home.ComponentBean
import com.mi.global.shop.model.activity.GoodsFlowResult
import com.mi.global.shopcomponents.newmodel.home.HomeFlashSaleFollowResult
import com.mi.global.shopcomponents.newmodel.sdk.sync.NewSyncResult
import com.mi.global.shopcomponents.newmodel.sdk.user.UserInfoBean
import com.mi.global.shopcomponents.newmodel.search.SearchRecommendResult
import com.mi.global.shopcomponents.newmodel.storelayout.EvraNorBean
import com.mi.global.shopcomponents.viewmodel.BaseViewModel
import com.mi.global.shopcomponents.vm.SerializeType
import com.xiaomi.elementcell.bean.ElementEvraNorBean
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.EvraNorFollowChangeBean
import com.xiaomi.elementcell.bean.ComponentInfo.Layouts
import com.xiaomi.elementcell.bean.flow.GoodsFlowData
import com.mi.global.shopcomponents.newmodel.sdk.user.UserCountData
import com.xiaomi.elementcell.bean.TrackEventBean
import pricing.PriceFormatter
import widget.ServerClock

class StoreViewModel(modelTag: String) : BaseViewModel(modelTag) {
    companion object {
        /**
         * Chooses the tracker by event name: names in GA4Constants.customArrayEvent go to
         * GaTracker.logGaEvent, and all others go to logEcommerceEvent2. Any exception from either
         * call is caught and only a fixed message is logged, so the caller never sees the failure
         * and the exception itself is not recorded.
         */
        fun trackEvent2(eventName: String?, bean: TrackEventBean) {
            if (!ShopGlobalClient.initialized) {
                LogUtil.e("ShopGlobalClient must be initialized first!")
            }
            // Fails fast when the client config has not been set yet.
            ShopGlobalClient.mConfig
            try {
                if (bean.gaEventName in GA4Constants.customArrayEvent) {
                    GaTracker.logGaEvent(bean)
                } else {
                    GaTracker.logEcommerceEvent2(bean)
                }
            } catch (e: Exception) {
                LogUtil.e("StoreViewModel", "trackEvent()")
            }
        }

        /**
         * Sends one page-view event with fixed arguments for the store screen; nothing varies
         * between calls.
         */
        fun logEfficiencyPageView() {
            if (!ShopGlobalClient.initialized) {
                LogUtil.e("ShopGlobalClient must be initialized first!")
            }
            // Fails fast when the client config has not been set yet.
            ShopGlobalClient.mConfig
            GA4Manager.INSTANCE.logPageViewEvent("EfficiencyFragment", "store", "/store", "107", "0", "", 0, "16718")
        }

        /**
         * Shared by loadEvraNor. For example, outside the test environment, with
         * RegionHelper.isIndia() false and RegionHelper.isRussia() true, the result is the Russia
         * host followed by the country code and "/activity/home".
         */
        fun getEvraNorUrl(): String {
            if (!ShopGlobalClient.initialized) {
                LogUtil.e("ShopGlobalClient must be initialized first!")
            }
            // Fails fast when the client config has not been set yet.
            ShopGlobalClient.mConfig
            // The host is picked in this order: test environment first, then the RegionHelper.isIndia() region,
            // the RegionHelper.isRussia() region, the AMS host, and finally the default. The RegionHelper.countryCode path segment
            // follows the host.
            return (if (PriceFormatter.useCustomLocale) "https://go-buy.test.store.example/"
            else if (RegionHelper.isIndia()) "https://in-go.buy.store.example/"
            else if (RegionHelper.isRussia()) "https://ru-go.buy.store.example/"
            else if (PriceFormatter.hasDecimalDot()) "https://ams-go.buy.store.example/"
            else "https://go.buy.store.example/") +
                RegionHelper.countryCode +
                "/activity/home"
        }
    }

    var isLoading: Boolean = false
    var pageIndex: Int = 0
    /**
     * Drained by consumeEvraNorList, which sets it back to null on every call.
     */
    var evraNorList: MutableList<ElementEvraNorBean>? = null
    /**
     * Wall-clock milliseconds of the last follow request that passed the debounce in
     * followFlashSaleRemind; starting at 0 lets the first call through.
     */
    var lastFollowTime: Long = 0
    var isFirstLoad: Boolean = false

    val homeLiveData = MutableLiveData<EvraNorFollowChangeBean>()
    val componentLiveData = MutableLiveData<ElementInfo>()
    val goodsFlowLiveData = MutableLiveData<Pair<String?, GoodsFlowData?>>()
    val recommendLiveData = MutableLiveData<String>()
    /**
     * EventPageTipHandler writes this with setValue, which LiveData allows only on the main
     * thread.
     */
    val pageEventLiveData = MutableLiveData<String>()
    val userInfoLiveData = MutableLiveData<List<Layouts>>()
    val followLiveData = MutableLiveData<Pair<Int, ElementInfo>>()
    val evraNorLiveData = MutableLiveData<Pair<Int, ArrayList<ElementEvraNorBean>>>()
    val pendingGoods = ArrayList<Any>()
    /**
     * Maps a section title to the type value that loadGoodsFlow sends; LinkedHashMap keeps titles
     * in insertion order.
     */
    val categoryMap = LinkedHashMap<String, String>()
    val sectionMap = LinkedHashMap<String, ElementInfo>()
    val loadedItems = ArrayList<Any>()
    var hasMore: Boolean = true
    val searchLiveData = MutableLiveData<Long>()
    val flashSaleLiveData = MutableLiveData<UserCountData>()
    /**
     * SyncResultHandler delivers sync results here through postValue.
     */
    val syncLiveData = MutableLiveData<NewSyncResult>()
    val errorLiveData = MutableLiveData<SearchRecommendResult>()
    val toastLiveData = MutableLiveData<String>()

    /**
     * Sends a follow request for a flash-sale item and accepts at most one call per 600 ms. For
     * example, with lastFollowTime at 10000, a call at 10500 is dropped because 500 < 600, while a
     * call at 10700 proceeds and becomes the new reference.
     */
    fun followFlashSaleRemind(viewType: Int, layoutPosition: Int, childrenPosition: Int, blockCode: Int, activityId: Long) {
        val now = System.currentTimeMillis()
        // Ignore repeated requests within 600 ms.
        if (now - lastFollowTime < 600L) {
            return
        }

        // The stamp is taken before the request starts, so a request that later fails still blocks
        // further calls for the next 600 ms.
        lastFollowTime = System.currentTimeMillis()

        if (!ShopGlobalClient.initialized) {
            LogUtil.e("ShopGlobalClient must be initialized first!")
        }
        // Fails fast when the client config has not been set yet.
        ShopGlobalClient.mConfig
        // Unlike the other hosts here, this one has no region-specific branches: the test
        // environment comes first, then AMS, then the default.
        val followUrl = (if (PriceFormatter.useCustomLocale) "https://hd-c.test.store.example/"
        else if (PriceFormatter.hasDecimalDot()) "https://ams-hd.c.store.example/"
        else "https://hd.c.store.example/") +
                RegionHelper.countryCode +
                "/eventapi/api/warmup/follow"

        // The capacity of 4 matches the four entries below; aid and block_code carry the caller's
        // ids as decimal strings.
        val params = HashMap<String, String>(4)
        params["event_code"] = "daily_pick"
        params["build_type"] = "3"
        params["aid"] = activityId.toString()
        params["block_code"] = blockCode.toString()

        // The view type and both positions go to FlashSaleFollowCallback together with this view
        // model; the response is decoded as JSON into HomeFlashSaleFollowResult.
        launchForResult(
            followUrl,
            FlashSaleFollowCallback(layoutPosition, childrenPosition, viewType, this@StoreViewModel),
            HomeFlashSaleFollowResult::class.java,
            SerializeType.JSON,
            params
        )
    }

    /**
     * The page argument is not part of the request and is only handed to EvraNorLoadCallback.
     * Protobuf is chosen under the same condition as in loadHomeMain, but no "ot" parameter is
     * added here.
     */
    fun loadEvraNor(page: Int) {
        val pickUrl = getEvraNorUrl()
        val useProtobuf: Boolean = !PriceFormatter.useLocaleFormat && RegionHelper.isIndia()

        launchForResult(
            pickUrl,
            EvraNorLoadCallback(this@StoreViewModel, page),
            EvraNorBean::class.java,
            if (useProtobuf) SerializeType.PROTOBUF else SerializeType.JSON
        )
    }

    /**
     * Requests the CMS page for path app/index. With useLocaleFormat true, the page is always
     * decoded as JSON and the recommend and user-info requests start too, three in all. With
     * useLocaleFormat false and RegionHelper.isIndia() true, only the page request starts, as
     * protobuf with ot=5.
     */
    fun loadHomeMain(publishId: String?) {
        val useJson: Boolean
        if (!ShopGlobalClient.initialized) {
            LogUtil.e("ShopGlobalClient must be initialized first!")
        }
        // Fails fast when the client config has not been set yet.
        ShopGlobalClient.mConfig
        val homeMainUrl =
            (if (PriceFormatter.useCustomLocale) "https://go-buy.test.store.example/"
            else if (RegionHelper.isIndia()) "https://in-go.buy.store.example/"
            else if (RegionHelper.isRussia()) "https://ru-go.buy.store.example/"
            else if (PriceFormatter.hasDecimalDot()) "https://ams-go.buy.store.example/"
            else "https://go.buy.store.example/") +
                RegionHelper.countryCode + "/v2/cms/page/get"
        val componentBuilder = Uri.parse(homeMainUrl).buildUpon()

        componentBuilder.appendQueryParameter("path", "app/index")
        // TextUtils.isEmpty is true for both null and "", so publishId is sent only when it has at
        // least one character.
        if (!TextUtils.isEmpty(publishId)) {
            componentBuilder.appendQueryParameter("publishId", publishId)
        }
        componentBuilder.appendQueryParameter("support_multi_energy", "true")
        // When locale formatting is off and RegionHelper.isIndia() holds, the page is requested with "ot=5" and
        // decoded as protobuf. In every other case it is plain JSON. Despite its name, useJson set
        // to true selects protobuf.
        useJson = if (!PriceFormatter.useLocaleFormat && RegionHelper.isIndia()) {
            componentBuilder.appendQueryParameter("ot", "5")
            true
        } else {
            false
        }

        launchForResult(
            componentBuilder.toString(),
            ComponentLayoutHandler(this@StoreViewModel),
            ComponentBean::class.java,
            if (useJson) SerializeType.PROTOBUF else SerializeType.JSON
        )

        // Only this branch starts further requests, so with locale formatting off, this method
        // loads neither the recommend list nor the user info.
        if (PriceFormatter.useLocaleFormat) {
            var recommendHost: String = if (PriceFormatter.useCustomLocale) "https://go-buy.test.store.example/"
            else if (RegionHelper.isIndia()) "https://in-go.buy.store.example/"
            else if (RegionHelper.isRussia()) "https://ru-go.buy.store.example/"
            else if (PriceFormatter.hasDecimalDot()) "https://ams-go.buy.store.example/"
            else "https://go.buy.store.example/"
            val recommendBuilder = Uri.parse(
                recommendHost +
                        RegionHelper.countryCode +
                        "/recommend"
            ).buildUpon()
            recommendBuilder.appendQueryParameter("from", "android")
            recommendBuilder.appendQueryParameter("ISAPP", "1")

            launchForResult(
                recommendBuilder.toString(),
                SearchRecommendCallback(this@StoreViewModel),
                SearchRecommendResult::class.java,
                SerializeType.JSON
            )
            // loadUserInfo runs no initialization check of its own; here it follows the check made
            // at the top of loadHomeMain.
            loadUserInfo()
        }
    }

    /**
     * Requests one page of the goods flow for a section. For example, page 2 with a null category
     * gives the query parameters page=2 and type=categoryMap[title], with no category parameter.
     * The title itself is not sent and only reaches GoodsFlowCallback.
     */
    fun loadGoodsFlow(page: Int, title: String?, category: String?) {
        if (!ShopGlobalClient.initialized) {
            LogUtil.e("ShopGlobalClient must be initialized first!")
        }
        // Fails fast when the client config has not been set yet.
        ShopGlobalClient.mConfig
        val flowUrl =
            (if (PriceFormatter.useCustomLocale) "https://go-buy.test.store.example/"
            else if (RegionHelper.isIndia()) "https://in-go.buy.store.example/"
            else if (RegionHelper.isRussia()) "https://ru-go.buy.store.example/"
            else if (PriceFormatter.hasDecimalDot()) "https://ams-go.buy.store.example/"
            else "https://go.buy.store.example/") +
                RegionHelper.countryCode +
                "/v2/cms/page/item/flow"
        val flowBuilder = Uri.parse(flowUrl).buildUpon()

        flowBuilder.appendQueryParameter("page", page.toString())
        // The type comes from categoryMap keyed by title, so an unknown key yields null for that
        // query value.
        flowBuilder.appendQueryParameter("type", categoryMap[title])
        if (category != null) {
            flowBuilder.appendQueryParameter("category", category.toString())
        }

        launchForResult(
            flowBuilder.toString(),
            GoodsFlowCallback(title, this@StoreViewModel),
            GoodsFlowResult::class.java,
            SerializeType.JSON
        )
    }

    /**
     * Uses the same host order as getEvraNorUrl, with "/app/refreshuserinfo" after the country
     * code; the response is decoded as JSON into UserInfoBean.
     */
    fun loadUserInfo() {
        val userUrl = (if (PriceFormatter.useCustomLocale) "https://go-buy.test.store.example/"
        else if (RegionHelper.isIndia()) "https://in-go.buy.store.example/"
        else if (RegionHelper.isRussia()) "https://ru-go.buy.store.example/"
        else if (PriceFormatter.hasDecimalDot()) "https://ams-go.buy.store.example/"
        else "https://go.buy.store.example/") +
                RegionHelper.countryCode +
                "/app/refreshuserinfo"

        launchForResult(
            userUrl,
            UserInfoCallback(this@StoreViewModel),
            UserInfoBean::class.java,
            SerializeType.JSON
        )
    }

    /**
     * Returns the pending EvraNor entries, skipping a first entry that is about to end. end_time
     * and ServerClock's nowSeconds are compared directly as seconds.
     */
    fun consumeEvraNorList(): ArrayList<ElementEvraNorBean> {
        val result = ArrayList<ElementEvraNorBean>()
        val list = evraNorList
        if (list != null && list.size > 0) {
            val bean = list[0];
            // Drop the first entry when it ends within 120 seconds.
            if (bean.end_time - ServerClock.getInstance().nowSeconds < 120) {
                evraNorList!!.removeAt(0);
            }
            // Nothing is added when no entries remain after the removal.
            if (evraNorList == null || evraNorList!!.size == 0) {}
            else if (evraNorList!!.size == 1) {
                // A single remaining entry is returned only if its children list is non-null and
                // non-empty; with two or more entries, all of them are returned without any check
                // on children.
                if (evraNorList!![0].children != null && evraNorList!![0].children.size > 0) {
                    result.addAll(evraNorList!!)
                }
            } else {
                result.addAll(evraNorList!!)
            }
        }
        // The stored list is cleared on every call, so a second call returns an empty list until
        // evraNorList is set again.
        evraNorList = null
        return result
    }
}
