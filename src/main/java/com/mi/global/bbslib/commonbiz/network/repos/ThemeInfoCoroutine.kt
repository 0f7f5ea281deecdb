/*
 * Fetches theme info through imageryAwardsApiService.getThemeInfo, with no arguments.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ThemeInfoModel
import kotlinx.coroutines.CoroutineScope

class ThemeInfoCoroutine(
    private val repository: ImageryAwardsRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): ThemeInfoModel {
        // The service used here is imageryAwardsApiService, not a "2" variant.
        return with(repository.apiServices) { awaitCall(imageryAwardsApiService.getThemeInfo()) }
    }
}
