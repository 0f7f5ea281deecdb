/*
 * Runs EmailDialogStatusFetch against linkPreviewRepo on the IO dispatcher and posts its result to
 * groupLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.EmailDialogStatusFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GroupDataLoader(
    private val viewModel: SelectForumCreationExtras
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.linkPreviewRepo
        // EmailDialogStatusFetch(repository) is built on the calling thread and passed in as the
        // block, so only its invocation runs on the IO dispatcher.
        viewModel.groupLiveData.value = withContext(
            Dispatchers.IO,
            EmailDialogStatusFetch(repository)
        )
    }
}
