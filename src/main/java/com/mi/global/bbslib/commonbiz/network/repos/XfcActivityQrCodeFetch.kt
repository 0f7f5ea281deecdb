/*
 * Fetches write-off QR code info for one activity; getWriteOffQrCode takes the token first and the
 * activity id second.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcActivityQrCodeInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun xfcActivityQrCodeFetch(activityId: Int, token: String): XfcActivityQrCodeInfoModel {
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().getWriteOffQrCode(token, activityId)
    )
}
