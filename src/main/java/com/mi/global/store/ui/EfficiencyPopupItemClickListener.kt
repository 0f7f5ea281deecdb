/*
 * Handles taps on entries of the store page's user-center popup. It first reports a click event
 * that carries the entry's title. An entry flagged as needing login starts the login flow when the
 * user is signed out, and the tap ends there. Otherwise an "SDKCategoryJumpLink" entry opens the
 * category screen, and any other entry opens a web page at its url. The initialized checks only
 * log an error: the client calls after them still run.
 */
package com.mi.global.store.ui

import com.mi.global.store.viewmodel.StoreViewModel
import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shop.widget.wpop.WPopup
import com.mi.global.shopcomponents.newmodel.sdk.user.ItemInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import shopclient.ShopGlobalClient

class EfficiencyPopupItemClickListener(private val fragment: EfficiencyFragment) :
    WPopup.Builder.OnItemClickListener {
    override fun onItemClick(view: View?, itemInfo: ItemInfo, position: Int) {
        // The click event always carries the fixed element id "16719", with the tapped entry's
        // title as the element title.
        val trackParams = TrackEventBean().apply {
            gaEventName = "click"
            pageType = "store"
            b = "store"
            c = "function"
            d = 0
            e = "16719"
            elementName = "function"
            elementTitle = itemInfo.title
        }
        StoreViewModel.trackEvent2("click", trackParams)
        if (itemInfo.login) {
            if (!ShopGlobalClient.initialized) {
                LogUtil.e("ShopGlobalClient must be initialized first!")
            }
            // When the user is signed out, login starts with EfficiencyLoginCallback and the
            // return drops the tap. Navigation is not retried here after login.
            if (!ShopGlobalClient.mConfig.loginDelegate.isLogin()) {
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                // fragment.activity is nullable, while the navigation branches below use
                // requireActivity(), which throws if the fragment is detached.
                ShopGlobalClient.mConfig.loginDelegate.login(EfficiencyLoginCallback, fragment.activity)
                return
            }
        }
        // TextUtils.equals accepts a null className, so an entry without a class name falls
        // through to the web branch.
        if (TextUtils.equals(itemInfo.className, "SDKCategoryJumpLink")) {
            if (!ShopGlobalClient.initialized) {
                LogUtil.e("ShopGlobalClient must be initialized first!")
            }
            ShopGlobalClient.mConfig.navigator.gotoCategoryActivty(
                fragment.requireActivity()
            )
        } else {
            if (!ShopGlobalClient.initialized) {
                LogUtil.e("ShopGlobalClient must be initialized first!")
            }
            ShopGlobalClient.mConfig.navigator.gotoWebActivity(
                fragment.requireActivity(),
                itemInfo.url
            )
        }
    }
}
