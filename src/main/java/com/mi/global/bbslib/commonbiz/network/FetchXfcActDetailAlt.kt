/*
 * Sends the same getActivityDetail request as FetchXfcActDetail; FetchActDetailWithComments uses
 * this one to load the detail half of its pair.
 */
package com.mi.global.bbslib.commonbiz.network

import com.mi.global.bbslib.commonbiz.model.XfcActDetailModel

/**
 * Use case for fetching activity detail information.
 */
class FetchXfcActDetailAlt(
    private val xfcActId: Long,
    private val xfcId: Int,
) {
    suspend operator fun invoke(): XfcActDetailModel {
        return with(ApiServices) {
            xfcApiService.getActivityDetail(
                xfcActId,
                xfcId,
            ).awaitCall()
        }
    }
}
