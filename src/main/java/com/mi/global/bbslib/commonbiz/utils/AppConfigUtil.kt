package com.mi.global.bbslib.commonbiz.utils

import com.mi.global.bbslib.commonbiz.model.AppConfigModel

/** What the app config (UserCache.getAppConfig) says about the imagery awards of the publish screen. */
object AppConfigUtil {

    /** The imagery awards switch settings: its topic, filter and texts; null when the config has none. */
    @JvmStatic
    fun getImageryAwardsInfo(): AppConfigModel.Data.ImageryAwardsSwitchInfo? = UserCache.getImageryAwardsSwitchInfo()

    /** The switch is on (switch_status 1) and now lies within its start and end time, where they are set. */
    @JvmStatic
    fun isImageryAwardsEnabled(): Boolean {
        val info = getImageryAwardsInfo() ?: return false
        val now = System.currentTimeMillis()
        val start = info.start_time
        val end = info.end_time
        return info.switch_status == 1 && (start == null || start <= now) && (end == null || now <= end)
    }
}
