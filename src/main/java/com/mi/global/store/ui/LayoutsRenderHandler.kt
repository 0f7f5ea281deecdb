/*
 * Renders the store page layout list and then starts the follow-up requests for sections that are
 * filled later. These are the new-product list, the daily picks, and each loaded event module, all
 * found in the view model's sectionMap. Each request goes through launchForResult with a result
 * callback and an empty-result callback. At the end, the loading view stops in its has-content or
 * no-content state, based on the adapter's row count.
 */
package com.mi.global.store.ui

import android.os.SystemClock
import android.text.TextUtils
import com.mi.global.shop.app.RegionHelper
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shopcomponents.newmodel.storelayout.EvraNorBean
import com.mi.global.shopcomponents.newmodel.storelayout.NewProductBean
import com.mi.global.shopcomponents.newmodel.storelayout.WeekBean
import com.mi.global.shopcomponents.vm.SerializeType
import com.mi.global.store.viewmodel.EvraNorCallback
import com.mi.global.store.viewmodel.EvraNorEmptyCallback
import com.mi.global.store.viewmodel.EventPageTipHandler
import com.mi.global.store.viewmodel.NewProductCallback
import com.mi.global.store.viewmodel.NewProductEmptyCallback
import com.mi.global.store.viewmodel.StoreViewModel
import com.mi.global.store.viewmodel.WeekCallback
import com.xiaomi.elementcell.bean.ComponentInfo
import org.json.JSONObject
import pricing.PriceFormatter
import shopclient.ShopGlobalClient

class LayoutsRenderHandler(private val fragment: EfficiencyFragment) :
    (List<ComponentInfo.Layouts>?) -> Unit {
    override fun invoke(data: List<ComponentInfo.Layouts>?) {
        LogUtil.e("RENDER - TIME", "EfficiencyFragment---->" + SystemClock.elapsedRealtime())
        // The loading view is hidden here only when locale formatting is on.
        if (PriceFormatter.useLocaleFormat) fragment.hideLoading()

        val adapter = fragment.adapter
        // The adapter's rows are replaced by the new list, which may be null.
        adapter?.setNewData(data)

        val viewModel = fragment.viewModel
        val sectionMap = viewModel.sectionMap

        if (sectionMap.containsKey("new-product-app")) {
            val element = sectionMap["new-product-app"]
            if (!ShopGlobalClient.initialized) {
                LogUtil.e("ShopGlobalClient must be initialized first!")
            }
            // fails when the client has no config yet
            ShopGlobalClient.mConfig
            // The first matching case picks the host, so a custom locale wins even in India, and
            // India is checked before Russia.
            val host = when {
                PriceFormatter.useCustomLocale -> "https://go-buy.test.shop.example/"
                RegionHelper.isIndia() -> "https://in-go.buy.shop.example/"
                RegionHelper.isRussia() -> "https://ru-go.buy.shop.example/"
                PriceFormatter.hasDecimalDot() -> "https://ams-go.buy.shop.example/"
                else -> "https://go.buy.shop.example/"
            }
            // Final url example: host, then the path segment from RegionHelper.countryCode, then
            // /v2/page/newproductlist.
            val url = "$host${RegionHelper.countryCode}/v2/page/newproductlist"
            viewModel.launchForResult(
                url, NewProductCallback(element, viewModel),
                NewProductBean::class.java,
                SerializeType.JSON,
                emptyAction =  NewProductEmptyCallback(viewModel)
            )
        }
        if (sectionMap.containsKey("daily-picks-app")) {
            val element = sectionMap["daily-picks-app"]
            // The daily-picks url comes from StoreViewModel, not from the host choice above.
            val url = StoreViewModel.getEvraNorUrl()

            val callback = EvraNorCallback(element, viewModel)
            // Protobuf is used only when locale format is off and RegionHelper.isIndia() holds; all other cases
            // use JSON.
            val type = if (!PriceFormatter.useLocaleFormat && RegionHelper.isIndia()) SerializeType.PROTOBUF
            else SerializeType.JSON
            viewModel.launchForResult(
                url, callback, EvraNorBean::class.java, type,
                emptyAction = EvraNorEmptyCallback(viewModel)
            )
        }

        // Each loaded index i looks up the key "event-page-module" followed by i, for example
        // "event-page-module3".
        for (i in viewModel.loadedItems) {
            if (sectionMap.containsKey("event-page-module$i")) {
                val element = sectionMap["event-page-module$i"]
                // A non-empty extstr must be JSON with an "eventStatus" field, or getString throws
                // JSONException.
                val status = if (!TextUtils.isEmpty(element?.extstr)) {
                    JSONObject(element?.extstr).getString("eventStatus")
                } else ""

                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                // fails when the client has no config yet
                ShopGlobalClient.mConfig
                if (!TextUtils.isEmpty(status)) {
                    TextUtils.equals(status, "new")
                }

                val tip = element?.tips
                val host = when {
                    PriceFormatter.useCustomLocale -> "https://go-buy.test.shop.example/"
                    RegionHelper.isIndia() -> "https://in-go.buy.shop.example/"
                    RegionHelper.isRussia() -> "https://ru-go.buy.shop.example/"
                    PriceFormatter.hasDecimalDot() -> "https://ams-go.buy.shop.example/"
                    else -> "https://go.buy.shop.example/"
                }
                // The event's tips value is the eventPage query value. For example, tips "summer"
                // ends the url with "slidedata?eventPage=summer", and null tips become the text
                // "null".
                val url = "$host${RegionHelper.countryCode}/v2/cms/event/slidedata?eventPage=$tip"
                viewModel.launchForResult(
                    url, WeekCallback(element, viewModel),
                    WeekBean::class.java,
                    SerializeType.JSON,
                    emptyAction = EventPageTipHandler(viewModel, element)
                )
            }
        }

        // The count is read right after setNewData, so stopLoading(true) is passed exactly when
        // the layout list had rows.
        if (fragment.adapter!!.itemCount > 0) {
            fragment.bindingView!!.loadingView.stopLoading(true)
        } else {
            fragment.bindingView!!.loadingView.stopLoading(false)
        }
    }
}
