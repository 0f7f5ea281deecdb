package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHotWordsCoroutine(
    private val viewModel: ThreadListViewModel
) {
    /**
     * The request uses forumRepo, not repo; its result overwrites hotWords on the calling
     * context.
     */
    suspend operator fun invoke() {
        viewModel.hotWords.value = withContext(Dispatchers.IO) {
            com.mi.global.bbslib.commonbiz.network.repos.HotWordsCoroutine()()
        }
    }
}
