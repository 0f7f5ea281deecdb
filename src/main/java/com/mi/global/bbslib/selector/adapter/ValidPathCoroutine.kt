/*
 * Reports whether MediaUploadUtils accepts the model's path as an allowed image format.
 */
package com.mi.global.bbslib.selector.adapter

import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils

class ValidPathCoroutine(private val item: ImageModel) {

    fun run(): Boolean {
        return MediaUploadUtils.isImageFormatAllowed(item.path)
    }
}
