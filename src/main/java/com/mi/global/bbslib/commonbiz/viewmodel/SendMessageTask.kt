/*
 * Sends msg with the view model's current keyword on the IO dispatcher and posts the response to
 * searchLiveData; failures are not caught here.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.sendMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMessageTask(
    private val viewModel: ContentViewModel2,
    private val msg: String,
) {
    suspend fun send() {
        viewModel.searchLiveData.value =
            withContext(Dispatchers.IO) {
                ApiServices.sendMessage(msg, viewModel.keyword)
            }
    }
}
