/*
 * Sends an empty JSON body through FetchAdList with the view model's repo on the IO dispatcher and
 * stores the result in followState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchAdList
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun submitEmptyLoad(vm: UserProfileViewModel) {
    // The body is an empty JSON object, "{}".
    val body = JSONObject().toString().toRequestBody(MediaTypes.jsonMediaType)
    // The trailing () invokes what FetchAdList returns, inside the IO block.
    vm.followState.setValue(withContext(Dispatchers.IO) { FetchAdList(vm.repo, body)() })
}
