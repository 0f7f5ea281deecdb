/*
 * Loads one page of chat history on the IO dispatcher and publishes it to listLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchChatHistoryList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatHistoryViewModelCoroutine(
    private val viewModel: ContentViewModel2
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val data: ChatHistoryListModel? = withContext(Dispatchers.IO) {
            fetchChatHistoryList(
                viewModel.repo.network,
                viewModel.keyword,
                viewModel.pageSize,
                viewModel.postType
            )
        }
        // postType is sent as the last request argument, so the next call resumes from this
        // after_id; a null answer or a missing id resets it to empty.
        viewModel.postType = data?.data?.after_id ?: ""
        viewModel.listLiveData.value = data
    }
}
