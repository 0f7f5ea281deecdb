/*
 * Fetches the user's basic profile on the IO dispatcher and posts a result to the home view
 * model's messageData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.UserProfileCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchBasicCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        fetchBasic()
    }

    private suspend fun fetchBasic() {
        val repo = viewModel.repo
        // The call runs on IO; the code check and the LiveData write run back on the calling
        // context.
        val model = withContext(Dispatchers.IO) { UserProfileCall(repo)() }
        // A nonzero code posts the model itself; code 0 posts requestData()'s result instead.
        if ((model as BasicModel).code != 0) {
            viewModel.messageData.value = model
        } else {
            viewModel.messageData.value = viewModel.requestData()
        }
    }
}
