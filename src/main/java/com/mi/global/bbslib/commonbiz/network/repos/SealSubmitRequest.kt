/*
 * Posts aid and seal_id as JSON to sealAnnounce on the common service, with the CSRF token read
 * from UserCache; the network comes from LinkPreviewRepoHolder rather than a user repo.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SealSubmitRequest(
    private val aid: Long,
    private val sealId: Int,
    private val linkPreviewRepoHolder: LinkPreviewRepoHolder,
) {
    suspend operator fun invoke(): BasicModel = linkPreviewRepoHolder.network.run {
        awaitCall(getCommonApiService2().sealAnnounce(
            JSONObject().apply {
                // aid is a Long and sealId an Int, so both go out as JSON numbers.
                put("aid", aid)
                put("seal_id", sealId)
            }.toString().toRequestBody(MediaTypes.jsonMediaType),
            UserCache.getCsrfToken(),
        ))
    }
}
