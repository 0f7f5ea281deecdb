/*
 * Posts a caller-built RequestBody with the token to the discover API's submitPost, suspending
 * until awaitCall returns the parsed BasicModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import okhttp3.RequestBody

suspend fun PostRepository.submitPost(
    token: String,
    body: RequestBody
): BasicModel {
    return network.awaitCall(
        network.getDiscoverApiService2()
            .submitPost(token, body)
    )
}
