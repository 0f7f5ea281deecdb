/*
 * Fetches the sign-in badge list for the stored userId through meApiService2.getSignBadgeList.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import kotlinx.coroutines.CoroutineScope

class SignBadgeCoroutine(
    private val repository: MeRepository,
    private val userId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): SignBadgeModel {
        // The SignBadgeModel is what awaitCall yields for this request.
        return with(repository.apiServices) { awaitCall(meApiService2.getSignBadgeList(userId)) }
    }
}
