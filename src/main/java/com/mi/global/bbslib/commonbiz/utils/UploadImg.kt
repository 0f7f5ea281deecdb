package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import java.io.File

/**
 * Uploads the pictures at [paths] (a comment's images) through [viewModel]'s image upload; the
 * answer comes in its uploadResult. [uploadTime] goes along with the upload.
 */
fun uploadImg(paths: List<String>, viewModel: ImageViewModel, context: Context, uploadTime: Long) {
    viewModel.uploadImages(paths.map { ImageModel(it, File(it).name) }, uploadTime)
}
