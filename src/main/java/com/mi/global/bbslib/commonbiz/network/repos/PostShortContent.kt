/*
 * Sends a prebuilt request body plus optional token and sensorsId to createMessage, awaiting the
 * reply.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import okhttp3.RequestBody

suspend fun DiscoverRepository.PostShortContent(params: RequestBody, token: String?, sensorsId: String?) =
    network.awaitCall(network.getDiscoverApiService2().createMessage(params, token, sensorsId))
