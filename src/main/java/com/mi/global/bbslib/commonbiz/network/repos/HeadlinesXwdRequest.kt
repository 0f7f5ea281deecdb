/*
 * Fetches the photo wall recommendations from the headlines service and returns the model as
 * received.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HeadlinesXwdModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchHeadlinesXwd(): HeadlinesXwdModel {
    return ApiServices.awaitCall(
        ApiServices.getHeadlinesApiService2().getPhotoWallRecommend()
    )
}
