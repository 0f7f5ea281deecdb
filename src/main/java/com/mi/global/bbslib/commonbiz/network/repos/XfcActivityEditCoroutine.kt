/*
 * Saves an activity edit by turning the model into JSON, adding an id when one is usable, and
 * sending it with the current CSRF token to updateWriteOffApp, returning an EditXfcActResultModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.EditXfcActResultModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityEditModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class XfcActivityEditCoroutine(
    private val activityModel: XfcActivityEditModel,
    private val activityId: Long?
) {

    suspend operator fun invoke(): EditXfcActResultModel {
        // The model goes through Gson to a string and back into a JSONObject so that extra keys
        // can be added before the body is built.
        val params = JSONObject(Gson().toJson(activityModel)).apply {
            // The id is added only when non-null and zero or greater; null or -1 leave it out,
            // while 12 adds "id":12, replacing any id key the model already produced.
            if (activityId != null && activityId >= 0) put("id", activityId)
        }
        // The token is read from UserCache on each invoke, not at construction.
        val token = UserCache.getCsrfToken()
        return ApiServices.awaitCall(
            ApiServices.xfcApiService2.updateWriteOffApp(
                token,
                params.toString().toRequestBody(MediaTypes.jsonMediaType)
            )
        )
    }
}
