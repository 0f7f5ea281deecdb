/*
 * Fetches one XFC activity's detail through xfcApiService and suspends until the body arrives,
 * throwing on network failure or a null body.
 */
package com.mi.global.bbslib.commonbiz.network

import com.mi.global.bbslib.commonbiz.model.XfcActDetailModel

/**
 * Use case for fetching XFC activity detail.
 */
class FetchXfcActDetail(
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
