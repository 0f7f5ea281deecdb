/*
 * Loads recommended MIUI threads through discoverApiService2, taking no arguments and returning
 * awaitCall's model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel

suspend fun RecommendThreadRepo.recommendThreads(): MIUIRecommendThreadsModel {
    return network.awaitCall(network.discoverApiService2.getMiuiRecommendThreads())
}
