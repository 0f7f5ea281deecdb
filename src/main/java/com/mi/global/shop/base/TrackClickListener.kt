/*
 * Handles a click on an allow or cancel choice about login and reports it as a GA4 custom event.
 * Kinds 0 and 2 take the allow path: under the community_sdk channel they first store true under
 * pref_authorize_sync_login, then call ShopLoginManager.onNeedLogin and title the event allow.
 * Kind 1 and any other kind only title it cancel. The same TrackEventBean is changed in place
 * before it is sent.
 */
package com.mi.global.shop.base

import android.content.Context
import android.view.View
import com.mi.global.shop.app.ShopApp
import com.mi.global.shopcomponents.analytics.newGA.CommonTrackMethods
import com.xiaomi.elementcell.bean.TrackEventBean
import app.shop.login.ShopLoginManager

class TrackClickListener(val trackEventBean: TrackEventBean, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            if (ShopApp.paramGroup?.appChannel == "community_sdk") {
                val editor = ShopApp.getInstance()
                    .getSharedPreferences("pref_authorize_sync_login", Context.MODE_PRIVATE).edit()
                // The flag is written before onNeedLogin is called, and apply saves it
                // asynchronously.
                editor.putBoolean("pref_authorize_sync_login", true)
                editor.apply()
            }
            ShopLoginManager.onNeedLogin()
            trackEventBean.elementTitle = "allow"
        } else if (kind == 1) {
            trackEventBean.elementTitle = "cancel"
        } else if (kind == 2) {
            if (ShopApp.paramGroup?.appChannel == "community_sdk") {
                val editor = ShopApp.getInstance()
                    .getSharedPreferences("pref_authorize_sync_login", Context.MODE_PRIVATE).edit()
                editor.putBoolean("pref_authorize_sync_login", true)
                editor.apply()
            }
            ShopLoginManager.onNeedLogin()
            trackEventBean.elementTitle = "allow"
        } else {
            trackEventBean.elementTitle = "cancel"
        }

        // This runs after every branch, so each click sends exactly one event carrying the title
        // just set.
        CommonTrackMethods.commonGA4CustomEvent(trackEventBean)
    }
}
