/*
 * Loads user info on the IO dispatcher, which also updates the user store, and posts the user or
 * thrown exception to the user holder.
 */
package com.mi.global.bbslib.account.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserInfoLoader(viewModel: LoginViewModel) {
    try {
        val userInfo = withContext(Dispatchers.IO) {
            FetchUserInfoLambda(viewModel)
        }
        viewModel.userLiveData.value = Result.success(userInfo)
    } catch (e: Exception) {
        viewModel.userLiveData.value = Result.failure<Any?>(e)
    }
}
