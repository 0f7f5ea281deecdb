/*
 * Posts a one-key JSON body such as {"guest_id":"abc"} with the shared JSON media type to the
 * email dialog endpoint and suspends on awaitCall for the status model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.EmailStatueModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun ApiServices.fetchEmailStatus(gustId: String): EmailStatueModel = awaitCall(
    getCommonApiService2().getEmailDialog(
        JSONObject().put(
            "guest_id",
            gustId
        ).toString().toRequestBody(MediaTypes.jsonMediaType)
    )
)
