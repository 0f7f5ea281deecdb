/*
 * Fetches the internal test switch from the me API service, suspending until the call completes
 * and returning its BetaTestModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BetaTestModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchBetaTest constructor(
    private val userRepo: UserRepo
) {
    suspend operator fun invoke(): BetaTestModel {
        return ApiServices.getMeApiService().getInternalTestSwitch().awaitCall()
    }
}
