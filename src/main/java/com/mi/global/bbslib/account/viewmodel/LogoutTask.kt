/*
 * Removes the account on the IO dispatcher and posts the resulting bundle, possibly null, or the
 * thrown exception as a Result to the state holder.
 */
package com.mi.global.bbslib.account.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LogoutTask(viewModel: LoginViewModel) {
    try {
        val bundle = withContext(Dispatchers.IO) {
            RemoveAccountLambda(viewModel)
        }
        viewModel.stateLiveData.value = Result.success(bundle)
    } catch (e: Exception) {
        viewModel.stateLiveData.value = Result.failure<Any?>(e)
    }
}
