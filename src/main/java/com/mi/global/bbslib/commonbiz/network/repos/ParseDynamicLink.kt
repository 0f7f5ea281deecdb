/*
 * Resolves a link code by sending it with a fixed deeplink URL to the common service's
 * parseDynamicLink and awaiting the parsed result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.ParseDynamicLinkResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class ParseDynamicLink(private val repo: LinkPreviewRepoHolder, private val linkCode: String) {

    suspend operator fun invoke(): ParseDynamicLinkResultModel{
        // The host is chosen on each call from CommonBaseApplication.TEST.
        val url = if (CommonBaseApplication.TEST) {
            "https://community-test.example/app/deeplink"
        } else {
            "https://community.example/app/deeplink"
        }
        // Awaits with awaitCallCancellable instead of the plain awaitCall.
        return repo.network.awaitCallCancellable(ApiServices.getCommonApiService().parseDynamicLink(url, linkCode))
    }
}
