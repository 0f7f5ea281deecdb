package com.mi.global.bbslib.commonbiz.viewmodel

import androidx.exifinterface.media.ExifInterface
import com.mi.global.bbslib.commonbiz.model.ImageInfo
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.mi.global.bbslib.commonbiz.utils.LogUtil

internal fun imagePartCoroutine(viewModel: PostPublishViewModel, item: ImageInfo): MultipartBody.Part {
    val application = viewModel.app
    var itemPath = item.path

    // Images whose orientation is not the normal one are rotated before upload
    try {
        // A missing tag reads as 0 and, like 1, leaves the path unchanged.
        when (ExifInterface(itemPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            2, 3, 4, 5, 6, 7, 8 -> {
                val preItemPath = itemPath
                // A null result keeps the original path, so the upload still goes ahead with the
                // unchanged file.
                itemPath = CommonUtils.fixImageOrientation(application, itemPath) ?: preItemPath
            }
            else -> {}
        }
    } catch (e: Exception) {
        // Any failure here is only logged; itemPath then still holds the original path and the
        // upload continues.
        LogUtil.e("ModifyExif", "Rotate Image Error,msg is " + e.message)
    }

    val image = ImageInfo(itemPath, item.name)
    val body = File(image.path).asRequestBody("image/*".toMediaType())

    // The name comes from item.name, not from the rotated path, and is encoded as UTF-8 form data,
    // so for example "my pic.jpg" is sent as "my+pic.jpg".
    return MultipartBody.Part.createFormData("photo", URLEncoder.encode(image.name, "UTF-8"), body)
}
