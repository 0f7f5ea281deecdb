/*
 * Applies user count data to the store title bar. It sets the cart count, builds the user-center
 * popup from the "Entrance" group, and shows the unread-message alert. The popup is created only
 * while fragment.popup is null, so later data leaves the first item list in place. Taps in the
 * popup go to EfficiencyPopupItemClickListener.
 */
package com.mi.global.store.ui

import android.content.res.Resources
import android.view.ViewGroup
import com.mi.global.shop.widget.wpop.WPopup
import com.mi.global.shopcomponents.newmodel.sdk.user.UserCountData
import com.mi.global.store.R

class UserCountDataHandler(private val fragment: EfficiencyFragment) :
    (UserCountData?) -> Unit {
    override fun invoke(userCountData: UserCountData?) {
        if (userCountData != null) {
            fragment.bindingView?.titleBar?.setSecondRightText(userCountData.cartCount)
        }
        if (userCountData?.userCenterInfo != null) {
            for (userCenterInfo in userCountData.userCenterInfo!!) {
                // Only groups named "Entrance" feed the popup and the unread badge. Other groups
                // are skipped.
                if ("Entrance" == userCenterInfo.groupInfo.name) {
                    if (fragment.popup == null) {
                        // This converts 378dp to pixels, rounded to nearest. For example, density
                        // 2.0 gives 756.5, which becomes 756. More than 7 items caps the popup at
                        // this height, and fewer wrap their content.
                        val screenHeight = (378f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        fragment.popup = WPopup.Builder(fragment.requireActivity())
                            .setHeight(if (userCenterInfo.itemInfo.size > 7) screenHeight else ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setData(userCenterInfo.itemInfo)
                            .setDividerMargin((16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                            .setPopupBgColor(fragment.resources.getColor(R.color.white))
                            .setTextColor(fragment.resources.getColor(R.color.color_191919))
                            .setCancelable(true)
                            .setDividerColor(fragment.resources.getColor(R.color.color_EEEEEE))
                            .setPopupOrientation("VERTICAL")
                            .setOnItemClickListener(EfficiencyPopupItemClickListener(fragment))
                            .create()
                    }
                    // Each "SDKMessageJumpLink" entry sets the title-bar alert (shown when unread
                    // is above 0) and passes the unread count to the popup adapter.
                    userCenterInfo.itemInfo.forEach {
                        if ("SDKMessageJumpLink" == it.className) {
                            fragment.bindingView?.titleBar?.showRightAlert(userCountData.unread > 0)
                            fragment.popup?.adapter?.setUnReadMessageCount(userCountData.unread)
                        }
                    }
                }
            }
        }
    }

}
