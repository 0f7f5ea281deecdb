/*
 * Loads the edit info of one activity by sending the stored activityId to xfcApiService2 and
 * returning what awaitCall yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcActEditInfoModel
import kotlinx.coroutines.CoroutineScope

class ActEditInfoCoroutine(
    private val repository: XfcRepository,
    private val activityId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope): XfcActEditInfoModel {
        // with() puts the repository's apiServices in scope, so awaitCall and xfcApiService2 both
        // resolve against it.
        return with(repository.apiServices) { awaitCall(xfcApiService2.getActivityEditInfo(activityId)) }
    }
}
