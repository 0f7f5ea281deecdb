package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ImageInfo
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The image file as the "file" part of a theme photo upload; the file is read when the request is
 * written, so a missing file fails the upload, not this call.
 */
fun createImagePart(viewModel: PostPublishViewModel, image: ImageInfo): MultipartBody.Part =
    MultipartBody.Part.createFormData("file", image.name, File(image.path).asRequestBody(MediaTypes.multipartMediaType))

/** The images whose file is still on the device; the others cannot be uploaded. */
fun FilterImagesByPath(images: List<ImageInfo>): List<ImageInfo> = images.filter { File(it.path).exists() }
