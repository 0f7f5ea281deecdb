/*
 * Invoked as a suspend function, it runs FetchUserData on the view model's repo on the IO
 * dispatcher.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUserDataContinuation(private val viewModel: HomeViewModel, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = withContext(Dispatchers.IO) { FetchUserData(viewModel.repo)() }
        // The result is stored in profileData after the IO work ends.
        viewModel.profileData.value = result
    }
}
