/*
 * Fetches account visibility on the IO dispatcher and posts it, null included, or the thrown
 * exception as a Result to the view model's result holder.
 */
package com.mi.global.bbslib.account.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VisibilityLoader(viewModel: LoginViewModel) {
    try {
        val visibility = withContext(Dispatchers.IO) {
            FetchAccountVisibilityLambda(viewModel)
        }
        viewModel.resultLiveData.value = Result.success(visibility)
    } catch (e: Exception) {
        viewModel.resultLiveData.value = Result.failure<Any?>(e)
    }
}
