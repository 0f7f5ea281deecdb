package com.mi.global.bbslib.account.viewmodel

import com.google.android.gms.internal.mlkit_code_scanner.h9_2
import com.google.android.gms.internal.mlkit_code_scanner.i9_2
import app.user.UserInfo

internal suspend fun VisibilityUserInfoLambda(viewModel: LoginViewModel): UserInfo? {
    // A null visibility and visible=false both return null without fetching user info or calling
    // h9_2.
    if (viewModel.loginRepository.getAccountVisibility()?.visible != true) {
        return null
    }
    val userInfo = viewModel.loginRepository.getUserInfo(i9_2.b)
    // h9_2.c gets a fetched user; h9_2.a runs when none came back.
    if (userInfo != null) {
        h9_2.c(userInfo)
    } else {
        h9_2.a()
    }
    return userInfo
}
