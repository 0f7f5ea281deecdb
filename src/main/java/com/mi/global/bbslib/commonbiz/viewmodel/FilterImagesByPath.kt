/*
 * Keeps only the images whose path passes MediaUploadUtils.isStaticImageFormat, in their original
 * order.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ImageInfo
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils

/**
 * Filters images by static format.
 */
fun List<ImageInfo>.filterImagesByPath(): List<ImageInfo> {
    // Returns a new list and leaves the receiver unchanged; an empty input gives an empty result.
    return filter { MediaUploadUtils.isStaticImageFormat(it.path) }
}
