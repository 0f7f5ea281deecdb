/*
 * Listens for login and logout, stores the new state on fragment.isLoggedIn, and refreshes the
 * "recommended-title" row with the Boolean state as its payload.
 */
package com.mi.global.store.ui

import android.text.TextUtils
import com.xiaomi.elementcell.bean.ComponentInfo
import com.xiaomi.elementcell.bean.ElementInfo
import com.mi.global.bbslib.account.util.LoginStateListener

class RecommendedTitleCallback(private val fragment: EfficiencyFragment) : LoginStateListener {
    override fun onLoginSuccess(userId: String?, serviceToken: String?, extra: String?) = onLoginStateChanged(true)

    override fun onLogout() = onLoginStateChanged(false)

    fun onLoginStateChanged(isLogin: Boolean) {
        fragment.isLoggedIn = isLogin
        // Scans from the last item backwards and stops at the first match, so only the last such
        // row is notified. Every item is cast to ComponentInfo.Layouts and its first child to
        // ElementInfo, so any other item shape throws.
        for (index in fragment.adapter?.data!!.indices.reversed()) {
            val item = fragment.adapter?.data!![index]
            if (TextUtils.equals("recommended-title", ((item as ComponentInfo.Layouts).children[0] as ElementInfo).name)) {
                fragment.adapter?.notifyItemChanged(index, isLogin)
                break
            }
        }
    }
}
