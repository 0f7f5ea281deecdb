package actions

import android.content.Intent
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.fcm.net.FcmApiServices
import com.mi.global.bbslib.fcm.net.FcmServiceFactory
import com.mi.global.bbslib.me.ui.ChangeRegionActivity
import com.mi.global.shop.app.ShopApp
import router.RouteNavigator

/**
 * Confirm action of the region dialog: kind 2 switches to the region of row [index]; a real change
 * restarts the app from the splash screen, otherwise the screen just closes.
 */
class DialogAction(private val index: Int, private val kind: Int, private val activity: ChangeRegionActivity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val region = activity.regionAdapter.regionList.getOrNull(index) ?: return
                if (LocaleHelper.switchRegion(activity, region)) {
                    // The services were built for the old site's address; the restart keeps the
                    // process, so they are built again for the new one.
                    ServiceFactory.retrofitCache.clearPendingItems()
                    ApiServices.serviceCache.clearPendingItems()
                    FcmServiceFactory.retrofitCache.clearPendingItems()
                    FcmApiServices.serviceCache.clearPendingItems()
                    ShopApp.updateCountryAndLan(LocaleHelper.regionCode, CommonUtils.region)
                    RouteNavigator.getInstance().build("/headlines/splash")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation(activity)
                }
                activity.finish()
            }
        }
    }
}
