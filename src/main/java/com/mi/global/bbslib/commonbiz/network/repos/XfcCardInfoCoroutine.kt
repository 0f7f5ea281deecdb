/*
 * Fetches card info through xfcApiService2.getXfcCardInfo, which takes no arguments.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcCardInfoModel
import kotlinx.coroutines.CoroutineScope

class XfcCardInfoCoroutine(
    private val repository: XfcRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): XfcCardInfoModel {
        // The result is what awaitCall yields for the request.
        return with(repository.apiServices) { awaitCall(xfcApiService2.getXfcCardInfo()) }
    }
}
