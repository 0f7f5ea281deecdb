/*
 * Sends the messages in order, each on the IO dispatcher with the view model's keyword, and sets
 * the loading flag to true after every send.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.sendMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MessageListSender(
    private val msgList: List<String>?,
    private val viewModel: ContentViewModel2
) {
    suspend operator fun invoke() {
        // A null or empty list sends nothing and leaves the loading flag as it was.
        if (!msgList.isNullOrEmpty()) {
            for (content in msgList) {
                withContext(Dispatchers.IO) { ApiServices.sendMessage(content, viewModel.keyword) }
                viewModel.loadingLiveData.value = true
            }
        }
    }
}
