/*
 * Runs the put request for aid and token on the IO dispatcher, then stores the result in
 * basicLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ContentIdPutRequestCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BasicActionViewModel.BasicActionCoroutine(aid: Long, token: String) {
    basicLiveData.value = withContext(Dispatchers.IO) {
        // Here this is the withContext coroutine scope, not the view model.
        ContentIdPutRequestCoroutine(aid, repo, token, this)
    }
}
