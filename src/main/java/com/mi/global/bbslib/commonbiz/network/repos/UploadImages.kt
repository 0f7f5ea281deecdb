/*
 * Uploads multipart image parts that the caller has already built through the common service,
 * passing the list as given and returning the upload result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import okhttp3.MultipartBody

class UploadImages(
    private val owner: LinkPreviewRepoHolder,
    private val files: List<MultipartBody.Part>
) {
    suspend operator fun invoke(): ImagesUploadModel {
        owner.network.run {
            return awaitCall(commonApiService2.uploadMiddleImages(files))
        }
    }
}
