/*
 * Passes url to the common service's analyzeLink call and awaits its LinkAnalysisModel result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.LinkAnalysisModel

suspend fun CommonRepository.AnalyzeLink(url: String): LinkAnalysisModel {
    return network.awaitCall(network.getCommonApiService2().analyzeLink(url))
}
