/*
 * Fetches user info for the configured service id and mirrors it into the user store, saving a
 * found user and clearing the store on null.
 */
package com.mi.global.bbslib.account.viewmodel

import com.mi.global.bbslib.account.util.UserInfoStore
import com.mi.global.bbslib.account.util.AccountConfig
import app.user.UserInfo

internal suspend fun FetchUserInfoLambda(viewModel: LoginViewModel): UserInfo? {
    val userInfo = viewModel.loginRepository.getUserInfo(AccountConfig.sid)
    if (userInfo != null) {
        UserInfoStore.save(userInfo)
    } else {
        UserInfoStore.clear()
    }
    return userInfo
}
