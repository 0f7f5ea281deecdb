/*
 * Checks local images before upload and maps server upload error codes to toasts. The format is
 * read from the decoded image header, not from the file name, so a PNG file named .jpg counts as
 * png. checkUploadFile, isImageFormatAllowed and isStaticImageFormat all go through
 * getImageFormat.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.graphics.BitmapFactory
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.R
import java.io.File
import java.util.Locale

object MediaUploadUtils {
    val imageExtensions = arrayListOf("jpg", "jpeg", "gif", "png")

    /**
     * Same as imageExtensions but without gif, so a gif file fails isStaticImageFormat and passes
     * isImageFormatAllowed.
     */
    val staticImageExtensions = arrayListOf("jpg", "jpeg", "png")

    fun getImageFormat(filePath: String?): String {
        var imageType = ""
        if (filePath.isNullOrBlank()) return imageType
        try {
            val opt = BitmapFactory.Options()
            // Only the bounds are decoded, not the pixels; for an undecodable file outMimeType is
            // null, replace throws, and "" is returned. For example, "image/jpeg" gives "jpeg".
            opt.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, opt)
            imageType = opt.outMimeType.replace("image/", "")
        } catch (_: Exception) { }
        return imageType
    }

    fun toastImageUploadError(activity: CommonBaseActivity, response: ImagesUploadModel?) {
        // A null response counts as code -1 and toasts the generic upload error; code 0 means
        // success and shows nothing.
        val code = response?.code ?: -1
        if (code == 0) return
        val resId = when (code) {
            600018 -> R.string.str_error_image_upload_type
            600019 -> R.string.str_error_image_upload_limit_size
            600016 -> R.string.str_error_image_upload_ban
            600017 -> R.string.str_txt_limit_request_times
            600020 -> R.string.str_error_upload_other
            else -> R.string.str_error_upload_other
        }
        activity.toast(resId)
    }

    fun toastVideoUploadError(activity: CommonBaseActivity, response: VideoUploadConfigModel?) {
        val code = response?.code ?: -1
        if (code == 0) return
        val resId = when (code) {
            600017 -> R.string.str_txt_limit_request_times
            600020 -> R.string.str_error_upload_other
            600021 -> R.string.str_error_video_upload_ban
            else -> R.string.str_error_upload_other
        }
        activity.toast(resId)
    }

    fun checkUploadFile(context: Context, filePath: String): String {
        var message = ""
        val appContext = context.applicationContext
        val file = File(filePath)
        // The size limit (20 MB, which is 20,971,520 bytes) is checked first, so an oversized file
        // of the wrong type reports only the size error; "" means the file passed.
        if (file.length() > 20 * 1024 * 1024) {
            message = appContext.getString(R.string.str_error_image_upload_limit_size)
        } else if (!isImageFormatAllowed(filePath)) {
            message = appContext.getString(R.string.str_error_image_upload_type)
        }
        return message
    }

    fun isStaticImageFormat(filePath: String): Boolean {
        val extension = getImageFormat(filePath).lowercase(Locale.getDefault())
        return staticImageExtensions.contains(extension)
    }

    fun isImageFormatAllowed(filePath: String): Boolean {
        val extension = getImageFormat(filePath).lowercase(Locale.getDefault())
        return imageExtensions.contains(extension)
    }
}
