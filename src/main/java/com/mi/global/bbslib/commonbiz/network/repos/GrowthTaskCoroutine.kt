/*
 * Requests the task list from the Me service, with no input, and awaits a GrowthTaskModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.GrowthTaskModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun growthTaskCoroutine(): GrowthTaskModel {
    return ApiServices.awaitCall(ApiServices.getMeApiService2().getTaskList())
}
