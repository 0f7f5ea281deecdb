/*
 * Builds the options bundle for the account-adding flow, then suspends until the continuation
 * handed to AccountCallback is resumed, returning the bundle it carries.
 */
package com.mi.global.bbslib.account.viewmodel

import android.os.Bundle
import app.account.AccountCallback
import com.mi.global.bbslib.account.util.AccountConfig
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import kotlinx.coroutines.suspendCancellableCoroutine
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

internal suspend fun AddAccountLambda(viewModel: LoginViewModel): Bundle {
    val options = Bundle()
    val snsList = ArrayList<String>()
    // A null locale or region stays null, which never equals a lowercased entry, so Facebook is
    // still offered.
    val region = AccountConfig.localeInfo?.region?.lowercase()
    CommonBaseApplication.getApplication()
    // Both sides are lowercased, so with the list {"IN"} and region "in" Facebook is left out; a
    // missing or empty set keeps it.
    val set = SpUtils.pref.getStringSet("pref_facebook_invisible_list", null)
    // Facebook sign-in is offered unless the current region is listed as hiding it
    if (set.isNullOrEmpty() || set.any { it.lowercase() == region }.not()) {
        snsList.add("facebook")
    }
    options.putStringArrayList("sns_entrance", snsList)
    options.putString("init_page", "user_id_login")
    return suspendCancellableCoroutine { emitter ->
        XiaomiAccountManager.get(CommonBaseApplication.getApplication()).addXiaomiAccount(
            AccountConfig.sid,
            options,
            AccountCallback(emitter),
            null,
        )
    }
}
