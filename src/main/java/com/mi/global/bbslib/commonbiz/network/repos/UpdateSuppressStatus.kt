/*
 * Sets or clears the suppress flag on the item with id aid by posting a small JSON body and the
 * current CSRF token to the common service's suppressAnnounce endpoint.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UpdateSuppressStatus(
    private val holder: LinkPreviewRepoHolder,
    private val isSuppress: Boolean,
    private val aid: Long
) {
    suspend operator fun invoke(): SuppressResultModel {
        val bodyObj = JSONObject().apply {
            put("aid", aid)
            // The flag goes as an integer, 1 for true and 0 for false, so aid 42 with isSuppress
            // true gives {"aid":42,"suppress_status":1}.
            put("suppress_status", if (isSuppress) 1 else 0)
        }
        val body = bodyObj.toString().toRequestBody(MediaTypes.jsonMediaType)
        return holder.network.awaitCall(
            ApiServices.getCommonApiService2().suppressAnnounce(body, UserCache.getCsrfToken())
        )
    }
}
