/*
 * Submits a seal for the given aid and sealId through the owner's repo on the IO dispatcher, then
 * writes the response to contentStatus.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SealSubmitRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadSealContinuation(owner: PostActionViewModel, aid: Long, sealId: Int) {
    val result = withContext(Dispatchers.IO) {
        // The request object is built and invoked at once.
        SealSubmitRequest(aid, sealId, owner.repo)()
    }
    owner.contentStatus.value = result
}
