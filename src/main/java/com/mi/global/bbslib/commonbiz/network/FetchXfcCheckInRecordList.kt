/*
 * Fetches one page of XFC check-in records, passing page and pageSize through unchanged, and
 * suspends via awaitCall until the body arrives or an exception is thrown.
 */
package com.mi.global.bbslib.commonbiz.network

import com.mi.global.bbslib.commonbiz.model.XfcCheckInRecordListModel

/**
 * Use case for fetching XFC check-in record list.
 */
class FetchXfcCheckInRecordList(
    private val xfcId: Int,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke(): XfcCheckInRecordListModel {
        return with(ApiServices) {
            xfcApiService.getCheckInRecordList(
                xfcId,
                page,
                pageSize,
            ).awaitCall()
        }
    }
}
