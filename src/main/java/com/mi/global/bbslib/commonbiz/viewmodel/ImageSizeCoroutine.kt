/*
 * Reads each image's width and height from its file header and returns one pair per input, in
 * input order.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.graphics.BitmapFactory
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import kotlin.math.max

fun ImageSizeCoroutine(files: List<ImageModel>): List<Pair<Int, Int>> {
    MediaUploadUtils.imageExtensions
    return files.map { file ->
        val path = file.path
        // A null or blank path yields 0 to 0, and so does any exception during decoding.
        if (path.isNullOrBlank()) return@map 0 to 0
        try {
            // Only the bounds are decoded, not the pixels
            var options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(path, options)
            // When decoding fails, outWidth and outHeight are -1, so max turns them into 0.
            var width = max(0, options.outWidth)
            var height = max(0, options.outHeight)
            width to height
        } catch (e: Exception) {
            0 to 0
        }
    }
}
