/*
 * Fetches the shop switch setting for a non-blank value, caches its info in the default MMKV store
 * and publishes the result to shopSwitchLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ShopSwitchCoroutine
import com.mi.global.shop.app.ShopApp
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ShopSwitchFetcher(
    private val viewModel: PostActionViewModel,
    private val it: String,
) {
    suspend fun fetch() {
        // Blank input returns early, leaving both the cache and the LiveData untouched.
        if (it.isBlank()) {
            return
        }
        val shopSwitch = withContext(Dispatchers.IO) {
            ShopSwitchCoroutine(viewModel.repo, ShopApp.sdkVersion, it)()
        }
        // A null info skips caching, so any previously stored value remains.
        shopSwitch.info?.let {
            MMKV.defaultMMKV().encode("shop_switch_info", it)
        }
        viewModel.shopSwitchLiveData.value = shopSwitch
    }
}
