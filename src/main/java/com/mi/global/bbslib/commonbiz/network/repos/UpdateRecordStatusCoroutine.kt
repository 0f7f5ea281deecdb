/*
 * Posts a rights-agreement record update to the me API as JSON holding the record id and a status
 * derived from isAgree.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun UserRepo.updateRecordStatus(isAgree: Boolean, recordId: Int): BasicModel {
    val json = JSONObject().apply {
        put("record_id", recordId)
        // status 1 when agreed, 3 otherwise
        put("record_status", if (isAgree) 1 else 3)
    }
    // For example, isAgree false with recordId 7 sends record_id 7 and record_status 3.
    val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return network.awaitCall(
        network.getMeApiService2()
            .updateRightsAgreement(body)
    )
}
