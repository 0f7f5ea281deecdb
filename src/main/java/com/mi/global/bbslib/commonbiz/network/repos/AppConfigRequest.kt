/*
 * Returns the app config, reusing the cached copy while its saved fetch time is under two hours
 * old and otherwise requesting it for the SDK version and app locale. Both paths derive shop
 * switch info from the entrance config and save it under "shop_switch_info". A fresh fetch also
 * stores the model, its fetch time and the photo wall tab title.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.AppConfigModel
import com.mi.global.bbslib.commonbiz.model.ShopSwitchModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.shop.app.ShopApp
import com.tencent.mmkv.MMKV

suspend fun fetchAppConfig(): AppConfigModel? {
    val cache = UserCache.getAppConfig()
    if (cache != null) {
        var shopSwitchInfo: ShopSwitchModel.ShopSwitchInfo? = null
        // A missing timestamp decodes as 0, so the age check below fails and a fresh fetch
        // follows.
        val time = MMKV.defaultMMKV().decodeLong("appConfigsTime", 0)
        // The window is 7,200,000 ms; a config saved 90 minutes (5,400,000 ms) ago is still served
        // from the cache.
        if (System.currentTimeMillis() - time < 1000 * 60 * 60 * 2) {
            //内存有配置，直接return
            val entranceConfig = cache.data?.app_entrance_config
            if (entranceConfig != null) {
                // For a global locale and global entrance site, the stored switch info decides: a
                // stored global entry is rebuilt with the third flag false, another stored site is
                // kept, and no stored entry gives null, so nothing is written.
                shopSwitchInfo = if (LocaleHelper.isGlobal() && entranceConfig.site.equals("global", true)) {
                    UserCache.getShopSwitchInfo()?.let {
                        if (it.site.equals("global", true)) {
                            ShopSwitchModel.ShopSwitchInfo(
                                entranceConfig.site,
                                entranceConfig.isBbsSite,
                                false,
                                entranceConfig.isDisplay
                            )
                        } else {
                            it
                        }
                    }
                } else {
                    entranceConfig
                }
            }
            if (shopSwitchInfo != null) {
                MMKV.defaultMMKV().encode("shop_switch_info", shopSwitchInfo)
            }
            return cache
        }
    }

    val model = ApiServices.awaitCall(ApiServices.getStartApiService2().getAppConfig(ShopApp.sdkVersion, LocaleHelper.APP_LOCALE))

    if (model != null) {
        // The config and its fetch time are saved together so the next two-hour check measures
        // from this fetch.
        MMKV.defaultMMKV().encode(UserCache.getAppConfigKey(), model)
        MMKV.defaultMMKV().encode("appConfigsTime", System.currentTimeMillis())
    }

    // 保存shop轻社区的开关信息
    var shopSwitchInfo: ShopSwitchModel.ShopSwitchInfo? = null
    val entranceConfig = model.data?.app_entrance_config
    if (entranceConfig != null) {
        // Unlike the cached path, this branch builds fresh info without consulting stored info.
        shopSwitchInfo = if (LocaleHelper.isGlobal() && entranceConfig.site.equals("global", true)
        ) {
            ShopSwitchModel.ShopSwitchInfo(
                entranceConfig.site,
                entranceConfig.isBbsSite,
                false,
                entranceConfig.isDisplay
            )
        } else {
            entranceConfig
        }
    }
    if (shopSwitchInfo != null) {
        MMKV.defaultMMKV().encode("shop_switch_info", shopSwitchInfo)
    }
    model.data?.photo_pop_run?.display_title?.let {
        MMKV.defaultMMKV().encode("photo_wall_tab", it)
    }
    return model

}
