/*
 * Uploads a local image as a multipart form to the post URL named by an upload config, returning
 * the server's result, or null when the config has no data.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel
import com.mi.global.bbslib.commonbiz.model.VideoUploadResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadImage constructor(
    private val imageModel: ImageModel,
    private val configModel: VideoUploadConfigModel,
    private val linkPreviewRepoHolder: LinkPreviewRepoHolder
) {
    suspend operator fun invoke(): VideoUploadResultModel? {
        val imageFile = File(imageModel.path)
        // OkHttp reads the file only when the request is written, so a bad path fails during the
        // upload, not here.
        val requestBody = RequestBody.create(MediaTypes.multipartMediaType, imageFile)
        val multiBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multiBuilder.addFormDataPart("file", imageFile.name, requestBody)
        // without upload config there is nowhere to send the file
        val configModelData = configModel.data ?: return null
        multiBuilder.addFormDataPart("token", configModelData.token)
        // Only the parts list of the built form is sent, with the config's post_url as target; the
        // file part is added first, so it comes before the token part.
        return ApiServices.getCommonApiService().uploadVideo(configModelData.post_url, multiBuilder.build().parts).awaitCall()
    }
}
