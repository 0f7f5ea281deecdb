/*
 * Uploads the given multipart parts as the points background image through the me service; unlike
 * the other requests shown, it awaits via awaitCallCancellable.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.UploadBgImgResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.MultipartBody

suspend fun UserRepo.UploadBgImage(file: List<MultipartBody.Part>): UploadBgImgResultModel {
    return ApiServices.awaitCallCancellable(ApiServices.getMeApiService().updatePointsBackground(file))
}
