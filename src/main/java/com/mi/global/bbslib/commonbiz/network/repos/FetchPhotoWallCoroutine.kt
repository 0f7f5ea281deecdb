/*
 * Loads one page of photo wall items for a tab. The tab's photo type and uuid, plus the paging
 * cursor and limit, are serialized with Gson into a JSON body and posted to the discover service's
 * searchPhotoWall endpoint.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.PhotoWallListModel
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun fetchPhotoWall(tabData: PhotoWallTabInfoModel.TabData, after: String, limit: Int): PhotoWallListModel {
    // Arguments are positional, so they must stay in the order of the PhotoWallReqData
    // constructor: photoType, uuid, after, limit.
    val requestData = PhotoWallTabInfoModel.PhotoWallReqData(
        tabData.photoType,
        tabData.uuid,
        after,
        limit
    )

    val requestBody = CommonBaseApplication.gson.toJson(requestData).toRequestBody(MediaTypes.jsonUtf8MediaType)

    return ApiServices.awaitCall(ApiServices.discoverApiService2.searchPhotoWall(requestBody))
}
