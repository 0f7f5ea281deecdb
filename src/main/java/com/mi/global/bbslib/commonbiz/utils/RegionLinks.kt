package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.event.RegionThemeEvent
import com.mi.global.bbslib.postdetail.view.PostDetailHost
import org.greenrobot.eventbus.EventBus

/**
 * Opens a link that belongs to another region: the region-switch dialog asks first, and a confirmed
 * switch restarts the app in that region with the link (RegionThemeEvent, handled by the main
 * screen). The data-center hint shows when the region is served from another data center.
 */
object RegionLinks {

    @JvmStatic
    fun openRegionLink(context: Context, region: String, countryName: String, link: String?) {
        val activity = context as? FragmentActivity ?: return
        val linkSite = LocaleHelper.getDataCenter(region)
        val otherSite = LocaleHelper.getDataCenter(LocaleHelper.currentLocale) != linkSite
        PostDetailHost(activity).display(countryName, linkSite, otherSite, null, null) {
            if (LocaleHelper.switchRegion(activity, region)) {
                EventBus.getDefault().post(RegionThemeEvent(region, countryName, null, null, link))
            }
        }
    }
}
