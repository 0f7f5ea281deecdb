/*
 * Calls submitReportSettingDialog on the user service with the CSRF token that UserCache holds
 * when invoke runs, so a token refreshed after construction is still the one sent.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache

class FetchTokenStatus(
    private val holder: UserRepo
    ) {
    suspend operator fun invoke(): BasicModel {
        return holder.network.awaitCall(
            ApiServices.getMeApiService2().submitReportSettingDialog(UserCache.getCsrfToken())
        )
    }
}
