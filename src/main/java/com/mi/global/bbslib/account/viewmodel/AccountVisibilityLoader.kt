/*
 * Runs the visibility-gated user lookup on the IO dispatcher, records whether a user came back in
 * a boolean preference, and posts the user or thrown exception to the user holder.
 */
package com.mi.global.bbslib.account.viewmodel

import com.mi.global.bbslib.commonui.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

suspend fun AccountVisibilityLoader(viewModel: LoginViewModel) {
    try {
        val userInfo = withContext(Dispatchers.IO) {
            VisibilityUserInfoLambda(viewModel)
        }
        // A null user, including one skipped because the account is not visible, stores false.
        SpUtils.putBooleanPref(
            CommonBaseApplication.getApplication(),
            "pref_miui_account_available",
            userInfo != null
        )
        viewModel.userLiveData.value = Result.success(userInfo)
    } catch (e: Exception) {
        viewModel.userLiveData.value = Result.failure<Any?>(e)
    }
}
