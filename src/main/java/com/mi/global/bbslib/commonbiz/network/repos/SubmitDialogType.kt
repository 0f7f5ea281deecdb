/*
 * Records a dialog type on the server by posting it as a single-field JSON body to the me API
 * service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SubmitDialogType constructor(
    private val dialogType: String,
    private val userRepo: UserRepo
) {
    suspend operator fun invoke(): BasicModel {
        val json = JSONObject()
        json.put("dialog_type", dialogType)
        val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
        // The CSRF token is read from UserCache when the call runs, not at construction, so each
        // invocation uses whatever token is cached at that moment.
        return ApiServices.getMeApiService().submitDialogRecord(UserCache.getCsrfToken(), body).awaitCall()
    }
}
