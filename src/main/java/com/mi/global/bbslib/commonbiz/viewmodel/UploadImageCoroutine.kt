/*
 * Uploads one image in two IO-dispatcher steps. First imagePartCoroutine turns the ImageInfo into
 * a multipart part, then an UploadPhotoCoroutine for themeId and token sends that part. Every
 * outcome is an UploadResult that keeps the original image. The uploadImage extension opens a
 * scope with coroutineScope so a PostPublishViewModel can call it directly.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.ImageInfo
import com.mi.global.bbslib.commonbiz.model.UploadPhotoInfoModel
import com.mi.global.bbslib.commonbiz.model.UploadResult
import com.mi.global.bbslib.commonbiz.network.repos.UploadPhotoCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

suspend fun CoroutineScope.UploadImageCoroutine(
    viewModel: PostPublishViewModel,
    themeId: Int,
    token: String,
    image: ImageInfo
): UploadResult =
    try {
        val part: MultipartBody.Part = withContext(Dispatchers.IO) {
            imagePartCoroutine(viewModel, image)
        }
        val uploadModel: UploadPhotoInfoModel = withContext(Dispatchers.IO) {
            UploadPhotoCoroutine(themeId, token, part)()
        }
        // Only code 0 keeps the server model. A non-zero code and any exception both give result
        // null, so callers detect failure only by that null.
        if (uploadModel.code == 0)
            UploadResult(image = image, result = uploadModel)
        else
            UploadResult(image = image, result = null)
    } catch (e: Exception) {
        LogUtil.e("Upload Image", "Upload Image Error,msg is ${e.message}")
        UploadResult(image = image, result = null)
    }

/** Uploads one image of the theme [themeId]; like [UploadImageCoroutine] it never throws. */
suspend fun PostPublishViewModel.uploadImage(themeId: Int, token: String, image: ImageInfo): UploadResult =
    coroutineScope { UploadImageCoroutine(this@uploadImage, themeId, token, image) }
