/*
 * Reads and writes the signed-in user's data and cached app settings in the default MMKV store.
 * saveUserData writes the user keys that clearUserData removes, and getUserId and getCsrfToken
 * read them back. The app config is kept per locale, and the shop switch and imagery submit
 * entries are read from their own keys. The is* checks combine these entries with the current time
 * to decide whether a feature is active.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.model.AppConfigModel
import com.mi.global.bbslib.commonbiz.model.ImagerySubmitInfoModel
import com.mi.global.bbslib.commonbiz.model.ShopSwitchModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.model.nick.NicknameStyle
import com.tencent.mmkv.MMKV

object UserCache {
    @JvmStatic
    fun clearUserData() {
        // Removes every key saveUserData writes, plus delete_data_act and imagery_awards_token;
        // the per-locale app config, shop switch info and imagery submit info stay stored. A new
        // key written in saveUserData must also be added here, or it survives a clear.
        MMKV.defaultMMKV().removeValuesForKeys(arrayOf("key_user_id", "key_user_name", "key_csrf_token", "key_user_avatar",
            "key_user_avatar_pendant", "key_user_gp_name", "key_user_gp_type", "key_user_level", "key_user_mid",
            "delete_data_act", "imagery_awards_token", "xfc_subscribe_status", "key_user_nick_style",
            "key_user_nick_pendant"))
    }

    @JvmStatic
    fun getAppConfigKey(): String {
        // With locale "en" the key is "appConfigs_en", so after a locale change getAppConfig reads
        // a different entry and returns null until one is stored under it.
        return "appConfigs_" + AppSettings.locale
    }

    @JvmStatic
    fun getAppConfig(): AppConfigModel? {
        return MMKV.defaultMMKV().decodeParcelable(getAppConfigKey(), AppConfigModel::class.java) as AppConfigModel?
    }

    @JvmStatic
    fun getCsrfToken(): String {
        // An empty or missing stored token falls back to the app config's token; the result is ""
        // when neither exists, and is never null.
        var csrfToken: String? = MMKV.defaultMMKV().decodeString("key_csrf_token", "")
        if (TextUtils.isEmpty(csrfToken)) {
            csrfToken = getAppConfig()?.data?.token
        }
        return csrfToken ?: ""
    }

    @JvmStatic
    fun getImageryAwardsSwitchInfo(): AppConfigModel.Data.ImageryAwardsSwitchInfo? {
        return getAppConfig()?.data?.photo_pop_run
    }

    @JvmStatic
    fun getImagerySubmitInfo(): ImagerySubmitInfoModel? {
        return MMKV.defaultMMKV().decodeParcelable("imagery_submit_info", ImagerySubmitInfoModel::class.java) as ImagerySubmitInfoModel?
    }

    @JvmStatic
    fun getShopSite(): String? {
        val shopSwitchInfo = getShopSwitchInfo()
        if (shopSwitchInfo == null) {
            return null
        }
        return shopSwitchInfo.site
    }

    @JvmStatic
    fun getShopSwitchInfo(): ShopSwitchModel.ShopSwitchInfo? {
        return MMKV.defaultMMKV().decodeParcelable("shop_switch_info", ShopSwitchModel.ShopSwitchInfo::class.java) as ShopSwitchModel.ShopSwitchInfo?
    }

    @JvmStatic
    fun getUserId(): String {
        // Returns "" rather than null when no user id is stored.
        val userId: String? = MMKV.defaultMMKV().decodeString("key_user_id", "")
        return userId ?: ""
    }

    @JvmStatic
    fun isBbsSiteEnabled(): Boolean {
        // A missing switch entry or a missing flag counts as false.
        val isBbsSite = getShopSwitchInfo()?.isBbsSite
        if (isBbsSite == null) {
            return false
        }
        return isBbsSite
    }

    /** Whether the imagery awards switch is on and the current time (in seconds) lies in its window. */
    @JvmStatic
    fun isImageryAwardsActive(): Boolean {
        val imageryAwardsSwitchInfo = getImageryAwardsSwitchInfo()
        var isSwitchOn = false
        if (imageryAwardsSwitchInfo != null && imageryAwardsSwitchInfo.switch_status == 1) {
            isSwitchOn = true
        }
        var endTime = 0L
        // A missing start time reads as 0, so the window opens at once. With start 100, no end
        // time and a current time of 50, the result is false because 50 is before 100, while 150
        // gives true; both bounds are inclusive.
        val startTime = imageryAwardsSwitchInfo?.start_time ?: 0L
        val configuredEndTime = imageryAwardsSwitchInfo?.end_time ?: 0L
        if (configuredEndTime == 0L) {
            // No end time configured: the event never expires.
            endTime = Long.MAX_VALUE
        } else if (imageryAwardsSwitchInfo != null) {
            val end_time2 = imageryAwardsSwitchInfo.end_time
            if (end_time2 != null) {
                endTime = end_time2
            }
        }
        val currentTimeMillis = System.currentTimeMillis() / 1000
        return isSwitchOn && startTime <= currentTimeMillis && currentTimeMillis <= endTime
    }

    @JvmStatic
    fun isShopDisplayEnabled(): Boolean {
        val shopSwitchInfo = getShopSwitchInfo()
        // Shop display needs both isDisplay and isBbsSite to be true; a missing entry gives false.
        return (shopSwitchInfo?.isDisplay ?: false) && isBbsSiteEnabled()
    }

    @JvmStatic
    fun isPhotoFrontPageActive(): Boolean {
        val appConfig = getAppConfig()
        val data = appConfig?.data
        val photoFrontPage: AppConfigModel.Data.ImageryAwardsInfo? = data?.photo_front_page
        // The clock is compared here as the raw millisecond value, with both bounds inclusive. A
        // missing expiry_date reads as 0, so the page is then inactive, and the title and url must
        // both be non-blank.
        val currentTimeMillis = System.currentTimeMillis()
        val title = photoFrontPage?.title
        val url = photoFrontPage?.url
        val publishTime = photoFrontPage?.publish_time ?: 0L
        val expiryDate = photoFrontPage?.expiry_date ?: 0L
        return title != null && !title.isBlank() && url != null && !url.isBlank() &&
            publishTime <= currentTimeMillis && currentTimeMillis <= expiryDate
    }

    @JvmStatic
    fun saveUserData(userInfo: UserDataModel.Data) {
        // Each field goes to the key that getUserId, getCsrfToken and
        // AnalyticsTracker.addRecordParams read back, and each encode call fetches the default
        // MMKV instance again.
        MMKV.defaultMMKV().encode("key_user_id", userInfo.user_id)
        MMKV.defaultMMKV().encode("key_user_mid", userInfo.mid)
        MMKV.defaultMMKV().encode("key_user_name", userInfo.user_name)
        MMKV.defaultMMKV().encode("key_user_avatar", userInfo.head_url)
        MMKV.defaultMMKV().encode("key_user_avatar_pendant", userInfo.avatar_pendant_url)
        MMKV.defaultMMKV().encode("key_csrf_token", userInfo.token)
        MMKV.defaultMMKV().encode("key_user_gp_name", userInfo.group_name)
        MMKV.defaultMMKV().encode("key_user_gp_type", userInfo.group_type)
        MMKV.defaultMMKV().encode("key_user_level", userInfo.level_info.level)
        // A missing subscribe status is stored as false.
        MMKV.defaultMMKV().encode("xfc_subscribe_status", userInfo.xfc_subscribe_status ?: false)
        // The nickname style is stored as a NicknameStyle built from user_name and colorfulNick,
        // not as the raw server fields.
        MMKV.defaultMMKV().encode("key_user_nick_style", NicknameStyle(userInfo.user_name, userInfo.colorfulNick))
        MMKV.defaultMMKV().encode("key_user_nick_pendant", userInfo.nickPendant)
    }
}
