/*
 * Turns one image file into a one-element list of multipart form parts named image[], after
 * turning it upright by its EXIF orientation and clearing its EXIF data.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder
import com.mi.global.bbslib.commonbiz.utils.LogUtil

suspend fun DiscoverViewModel2.parseImageFile(imageFile: File): List<MultipartBody.Part> {
    var file = imageFile
    var fixedFilePath = file.path
    // 同步修正旋转角度
    try {
        val exifInterface = androidx.exifinterface.media.ExifInterface(fixedFilePath)
        when (exifInterface.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 0)) {
            // 0 (tag missing) and 1 (normal) need no rotation.
            2, 3, 4, 5, 6, 7, 8 -> {
                fixedFilePath =
                    CommonUtils.fixImageOrientation(getApplication(), fixedFilePath)
                        ?: fixedFilePath
            }
        }
    } catch (e: Exception) {
        // A failed read or rotation is only logged; the upload goes on.
        LogUtil.e("ModifyExif", "Rotate Image Error,msg is " + e.message)
    }
    CommonUtils.clearExifInfo(fixedFilePath)
    file = File(fixedFilePath)
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    val requestFile: RequestBody = RequestBody.create(MediaTypes.multipartMediaType, file)
    var name = ""
    // If encoding fails, the part gets an empty file name.
    try {
        name = URLEncoder.encode(file.name, "UTF-8")
    } catch (e: Exception) {
        LogUtil.e("UserCenterViewModel", "encode error,msg is " + e.message)
    }
    builder.addFormDataPart("image[]", name, requestFile)
    return builder.build().parts
}
