/*
 * Fetches the points background images, mapping isLight true to type 1 and false to type 2 before
 * calling getPointsBackground.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PointsImagesModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchPointsImages(isLight: Boolean): PointsImagesModel {
    val imageType = if (isLight) 1 else 2
    return ApiServices.awaitCall(ApiServices.getMeApiService2().getPointsBackground(imageType))
}
