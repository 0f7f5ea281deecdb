/*
 * Uploads the chosen images as one multipart form and posts the server's answer to the image view
 * model's uploadData. Each image is measured, its width and height are copied onto the matching
 * result by position, and the result is stamped with the upload time. Both the upload and the
 * measuring run on the IO dispatcher.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.network.repos.UploadImages
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder

class ImageUploadCoroutine(
    private val viewModel: ImageViewModel,
    private val selectedImages: List<ImageModel>,
    private val uploadTime: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repo
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (item in selectedImages) {
            val file = File(item.path)
            val requestBody = RequestBody.create(MediaTypes.getMultipartMediaType(), file)
            // Every file goes under the same field name "image[]". Its name is URL-encoded as
            // UTF-8, so "my pic.jpg" is sent as "my+pic.jpg".
            builder.addFormDataPart("image[]", URLEncoder.encode(item.name, "UTF-8"), requestBody)
        }
        val requestBody = builder.build()
        val imageUploadModel = UploadImages(repo, requestBody.parts)
        // A null answer passes through the following steps as null, and uploadData then receives
        // null.
        val response = withContext(Dispatchers.IO) { imageUploadModel() }
        var result = response as ImagesUploadModel?
        val sizes = withContext(Dispatchers.IO) { ImageSizeCoroutine(selectedImages) }
        // Sizes pair with results by index. With three results and two sizes, the third result
        // keeps its own width and height.
        result?.data?.image_list?.forEachIndexed { index, imageResult ->
            sizes.getOrNull(index)?.let {
                imageResult.width = it.first
                imageResult.height = it.second
            }
        }
        // The upload time is copied onto the answer so observers can tell which upload it belongs
        // to.
        result = result?.also { it.uploadTime = uploadTime }
        val uploadData = viewModel.uploadData
        uploadData.value = result
    }
}
