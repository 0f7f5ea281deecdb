/*
 * Builds an imagery submission from photos plus submitter and entry details, serializes it with
 * Gson into a JSON body and posts it to the imagery awards service, returning the result model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.PhotoInfo
import com.mi.global.bbslib.commonbiz.model.SubmitImageryResultModel
import com.mi.global.bbslib.commonbiz.model.UploadImageryAwardsInfo
import com.mi.global.bbslib.commonbiz.model.toUploadPhotoInfo
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody

class SubmitImagery(
    val photos: List<PhotoInfo>,
    val name: String?,
    val email: String,
    val sourceType: Int,
    val region: String,
    val token: String,
    val title: String,
    val description: String,
    val model: String,
) {
    suspend fun fetch(): SubmitImageryResultModel {
        // Only the first photo sets the theme for the whole submission; an empty photo list gives
        // theme 0, sent as "0".
        val theme = photos.getOrNull(0)?.theme ?: 0
        // Every photo receives the same title, description and model.
        val imageryItems = photos.map { it.toUploadPhotoInfo(title, description, model) }
        // A null name is sent as an empty string, and theme and sourceType are turned into
        // strings, so sourceType 2 goes out as "2".
        val uploadData = UploadImageryAwardsInfo(
            imageryItems,
            theme.toString(),
            name ?: "",
            email,
            sourceType.toString(),
            region,
            token,
        )
        return ApiServices.awaitCall(
            ApiServices.imageryAwardsApiService.submitThemeImagery(
                Gson().toJson(uploadData).toRequestBody(MediaTypes.jsonMediaType)
            )
        )
    }
}
