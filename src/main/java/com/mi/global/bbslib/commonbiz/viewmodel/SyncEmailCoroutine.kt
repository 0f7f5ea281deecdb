/*
 * Runs the repos-level SyncEmailCoroutine with the view model's repo on the IO dispatcher and
 * stores the result in blockUserList.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncEmailCoroutine(viewModel: ForumViewModel){
    viewModel.blockUserList.value = withContext(Dispatchers.IO) {
        com.mi.global.bbslib.commonbiz.network.repos.SyncEmailCoroutine(viewModel.repo)
    }
}
