package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import java.io.File

/**
 * Uploads the pictures at [paths] through [viewModel] (the answer comes in its uploadResult); each
 * file goes under its own name.
 */
fun uploadImages(context: Context, viewModel: ImageViewModel, paths: List<String>) {
    viewModel.uploadImages(paths.map { ImageModel(it, File(it).name) })
}

/**
 * Uploads the already built [images] through [viewModel] (the answer comes in its uploadResult),
 * as the avatar screen hands its cropped picture.
 */
fun uploadImages(context: Context, images: List<ImageModel>, viewModel: ImageViewModel) {
    viewModel.uploadImages(images)
}
