package com.mi.global.bbslib.account.viewmodel

import com.google.android.gms.internal.mlkit_code_scanner.h9_2
import com.google.android.gms.internal.mlkit_code_scanner.i9_2
import app.user.UserInfo

/**
 * Like the visibility variant but without the visibility check, so the repository is always
 * queried.
 */
internal suspend fun FetchUserInfoLambda(viewModel: LoginViewModel): UserInfo? {
    val userInfo = viewModel.loginRepository.getUserInfo(i9_2.b)
    if (userInfo != null) {
        h9_2.c(userInfo)
    } else {
        h9_2.a()
    }
    return userInfo
}
