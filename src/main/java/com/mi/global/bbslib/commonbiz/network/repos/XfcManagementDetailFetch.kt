/*
 * Fetches one page of user records for xfcId by posting a JSON body to getUserRecordList.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun xfcManagementDetailFetch(xfcId: Int, pageNum: Int, pageSize: Int): XfcManagementDetailListModel {
    // The keys mix snake_case and camelCase, so (7, 1, 20) yields xfc_id 7, pageNum 1 and pageSize
    // 20.
    val reqObj = JSONObject().also {
        it.put("xfc_id", xfcId)
        it.put("pageNum", pageNum)
        it.put("pageSize", pageSize)
    }
    // Unlike most calls here, this request sends no CSRF token.
    val reqBody = reqObj.toString().toRequestBody(MediaTypes.jsonMediaType)

    return ApiServices.awaitCall(ApiServices.getMeApiService2().getUserRecordList(reqBody))
}
