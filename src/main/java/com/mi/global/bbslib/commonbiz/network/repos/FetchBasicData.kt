/*
 * Queries the check-in reminder status from the headlines service and returns it as a BasicModel,
 * with the call awaited through holder.network.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchBasicData(
    private val holder: ForumRepository
) {

    suspend operator fun invoke(): BasicModel {
        return holder.network.awaitCall(
            ApiServices.getHeadlinesApiService2().getCheckInRemindStatus()
        )
    }

}
