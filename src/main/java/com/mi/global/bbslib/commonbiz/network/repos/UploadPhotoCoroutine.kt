/*
 * Uploads one theme photo as a multipart request to uploadThemePhoto, sending the theme id and
 * token as plain-text parts beside the given photo part, and returns an UploadPhotoInfoModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.UploadPhotoInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadPhotoCoroutine(
    private val themeId: Int,
    private val token: String,
    private val photo: MultipartBody.Part
) {

    suspend operator fun invoke(): UploadPhotoInfoModel {
        // The theme id is sent as its decimal text, so themeId 7 becomes a text/plain part holding
        // "7"; the photo part is passed through as is.
        val (mThemeId, mToken, mPhoto) = Triple(
            themeId.toString().toRequestBody("text/plain".toMediaType()),
            token.toRequestBody("text/plain".toMediaType()),
            photo
        )
        // Uses awaitCallCancellable rather than awaitCall.
        return ApiServices.awaitCallCancellable(
            ApiServices.imageryAwardsApiService.uploadThemePhoto(
                mThemeId,
                mToken,
                mPhoto
            )
        )
    }
}
