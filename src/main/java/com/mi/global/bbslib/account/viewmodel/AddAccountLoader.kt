/*
 * Runs the account-adding flow on the IO dispatcher and posts its bundle or thrown exception as a
 * Result to the view model's error holder.
 */
package com.mi.global.bbslib.account.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddAccountLoader(viewModel: LoginViewModel) {
    try {
        val bundle = withContext(Dispatchers.IO) {
            AddAccountLambda(viewModel)
        }
        viewModel.errorLiveData.value = Result.success(bundle)
    } catch (e: Exception) {
        viewModel.errorLiveData.value = Result.failure<Any?>(e)
    }
}
