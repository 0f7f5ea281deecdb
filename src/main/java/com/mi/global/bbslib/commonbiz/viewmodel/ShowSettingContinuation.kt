/*
 * Posts a JSON body through the view model's repo on the IO dispatcher and stores the answer in
 * profileData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.postBody
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun showSettingLoad(vm: UserProfileViewModel) {
    // The body is the JSON object {"show":1}, built on the caller's thread before the switch to
    // IO.
    val body = JSONObject().apply { put("show", 1) }.toString().toRequestBody(MediaTypes.jsonMediaType)
    vm.profileData.setValue(withContext(Dispatchers.IO) { vm.repo.postBody(body) })
}
