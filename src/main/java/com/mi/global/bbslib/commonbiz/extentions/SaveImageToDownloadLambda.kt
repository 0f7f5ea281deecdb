/*
 * Saves the image at url into Downloads under fileName. The cached file from ImageSaveHelper is
 * sniffed for its format, which sets both the extension and the MIME type. The file is then
 * written through MediaStore on API 29 and up, or by a direct copy below that. Any exception is
 * logged and null is returned, as it is for a URL with no cached file.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.content.Context
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import com.mi.global.bbslib.commonbiz.utils.LogUtil

class SaveImageToDownloadLambda(
    private val context: Context,
    private val url: String,
    private val fileName: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): Uri? {
        try {
            val cacheFile = ImageSaveHelper.getCachedImageFile(context, url)
            try {
                if (cacheFile != null) {
                    val imageFormat = ImageSaveHelper.detectImageType(cacheFile)
                    val extension = imageFormat.extension
                    // An UNKNOWN format is still saved, labelled as JPEG, with whatever extension
                    // the enum gives UNKNOWN.
                    val mime = when (imageFormat) {
                        ImageFormat.JPEG -> "image/jpeg"
                        ImageFormat.PNG -> "image/png"
                        ImageFormat.GIF -> "image/gif"
                        ImageFormat.BMP -> "image/bmp"
                        ImageFormat.WEBP -> "image/webp"
                        ImageFormat.TIFF, ImageFormat.TIFF_BE -> "image/tiff"
                        ImageFormat.ICO -> "image/x-icon"
                        ImageFormat.HEIC -> "image/heif" // HEIC的MIME类型特殊
                        ImageFormat.UNKNOWN -> "image/jpeg" // 默认JPEG
                    }
                    // A fileName of "pic" becomes "pic." plus the format's extension; any
                    // extension already in fileName stays in front of it.
                    val fileNameWithEx = "$fileName.$extension"
                    val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSaveHelper.saveFileToMediaStore(context, fileNameWithEx, cacheFile, mime)
                    } else {
                        ImageSaveHelper.copyFileToDownloadsLegacy(context, fileNameWithEx, cacheFile, mime)
                    }
                    return fileUri
                }
            } catch (e: Exception) {
                LogUtil.e("saveImageFromCache", "Error: " + e.message)
            }
        } catch (e: Exception) {
            LogUtil.e("saveImageFromCache", "Error: " + e.message)
        }
        return null
    }
}
