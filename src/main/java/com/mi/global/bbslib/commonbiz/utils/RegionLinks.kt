package com.mi.global.bbslib.commonbiz.utils

import activityutil.ContextUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.event.RegionThemeEvent
import com.mi.global.bbslib.commonbiz.model.RegionInfo
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.PostDetailHost
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Links of content that belongs to another region: the region code and name of a [RegionInfo] (none
 * when the content is of the current region), and the switch to that region before its link opens,
 * asked with the region-switch dialog as the main screen does for a push link of another region.
 */
object RegionLinks {

    /** The region of the content, or null when it is blank or the current one. */
    @JvmStatic
    fun regionCode(regionInfo: RegionInfo?): String? =
        regionInfo?.region?.takeIf { !it.isBlank() && !it.equals(LocaleHelper.locale, ignoreCase = true) }

    /** The country name of [regionCode], or null. */
    @JvmStatic
    fun regionName(regionInfo: RegionInfo?): String? =
        regionCode(regionInfo)?.let { LocaleHelper.getCountryName(it.lowercase(Locale.ROOT)) }?.takeIf { it.isNotBlank() }

    /**
     * Asks whether to switch to region [code] ([name]); confirming switches and hands [link] to the
     * main screen (RegionThemeEvent), which restarts in the region and opens it.
     */
    @JvmStatic
    fun openInRegion(context: Context, code: String?, name: String?, link: String?) {
        val activity = ContextUtils.getActivity(context) as? FragmentActivity ?: return
        if (code.isNullOrBlank()) return
        val dialog = PostDetailHost(activity)
        val cityName = if (name.isNullOrBlank()) "Global" else name
        val currentCity = LocaleHelper.getRegionName(LocaleHelper.currentLocale ?: "global")
        val linkSite = LocaleHelper.getDataCenter(code)
        val otherSite = LocaleHelper.getDataCenter(LocaleHelper.currentLocale) != linkSite
        dialog.titleView.visibility = View.VISIBLE
        dialog.titleView.text = activity.getString(StringResourceIds.str_different_city_detected)
        dialog.contentView.text =
            activity.getString(StringResourceIds.str_switch_link_region, cityName, currentCity, cityName)
        dialog.contentView.gravity = Gravity.CENTER
        dialog.display(cityName, linkSite, otherSite, null, null) {
            if (LocaleHelper.switchRegion(activity, code)) {
                EventBus.getDefault().post(RegionThemeEvent(code, cityName, null, null, link))
            }
        }
    }
}
