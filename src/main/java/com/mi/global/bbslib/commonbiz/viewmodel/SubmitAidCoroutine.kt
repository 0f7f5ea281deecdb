package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitWithToken
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitAidCoroutine(
    private val aid: Long,
    private val viewModel: DiscoverViewModel2
) {
    /**
     * The token is read before switching to IO. The body is a JSON object with the single field
     * "aid", e.g. {"aid":42}.
     */
    suspend operator fun invoke() {
        val csrfToken = UserCache.getCsrfToken()
        val requestBody = JSONObject().put("aid", aid)
            .toString().toRequestBody(MediaTypes.jsonMediaType)
        viewModel.deleteDraftData.value = withContext(Dispatchers.IO) {
            SubmitWithToken(viewModel.repo, requestBody, csrfToken)()
        }
    }
}

/**
 * The publish screen's draft dialog delete (PublishClickListener kind 6): submits the draft's
 * [aid] as [SubmitAidCoroutine] does for the thread publish screen's delete.
 */
fun DiscoverViewModel2.createDraft(aid: Long) {
    launch { SubmitAidCoroutine(aid, this).invoke() }
}
