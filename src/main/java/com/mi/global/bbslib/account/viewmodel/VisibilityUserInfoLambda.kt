package com.mi.global.bbslib.account.viewmodel

import com.mi.global.bbslib.account.util.UserInfoStore
import com.mi.global.bbslib.account.util.AccountConfig
import app.user.UserInfo

internal suspend fun VisibilityUserInfoLambda(viewModel: LoginViewModel): UserInfo? {
    // A null visibility and visible=false both return null without fetching user info or calling
    // the store.
    if (viewModel.loginRepository.getAccountVisibility()?.visible != true) {
        return null
    }
    val userInfo = viewModel.loginRepository.getUserInfo(AccountConfig.sid)
    // The store saves a fetched user and is cleared when none came back.
    if (userInfo != null) {
        UserInfoStore.save(userInfo)
    } else {
        UserInfoStore.clear()
    }
    return userInfo
}
