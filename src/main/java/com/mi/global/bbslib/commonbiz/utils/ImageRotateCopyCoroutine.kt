/*
 * Normalizes an image's EXIF orientation and copies it into the compress directory. Any
 * orientation other than normal or undefined goes through CommonUtils.fixImageOrientation. The
 * file's name is kept and its bytes are channel-copied to getImageCompressDir plus that name. EXIF
 * data is then cleared on the copy, whose path is returned.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.ImageModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import androidx.exifinterface.media.ExifInterface

suspend fun rotateAndCopyImage(
    mContext: Context,
    imageModel: ImageModel
): String {
    // A null path throws here, before any try block catches errors.
    var imagePath: String = imageModel.path!!
    try {
        val exifInterface = ExifInterface(imagePath)
        // A missing tag reads as 0 and, like 1, falls into the empty else branch.
        when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            // every orientation value other than normal or undefined needs fixing
            2, 3, 4, 5, 6, 7, 8 -> {

                val rotateImagePath =  CommonUtils.fixImageOrientation(mContext, imagePath)
                // A null result from fixImageOrientation keeps the original, unrotated path.
                imagePath = rotateImagePath ?: imagePath
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        LogUtil.e("ModifyExif", "Rotate Image Error,msg is " + e.message)
    }
    val lastIndex = imagePath.lastIndexOf(File.separator)
    // For example, "/a/b/c.jpg" gives "c.jpg", while a path with no separator is used whole.
    var name = if (-1 == lastIndex) {
        imagePath
    } else {
        imagePath.substring(lastIndex + 1)
    }
    val compressImagePath: String =
        CommonUtils.getImageCompressDir(mContext) + name
    // Copying is skipped when the image already sits at the target path; the comparison ignores
    // case.
    if (!imagePath.equals(compressImagePath, true)) {
        var inputChannel: FileChannel? = null
        var outputChannel: FileChannel? = null
        try {
            inputChannel = FileInputStream(File(imagePath)).channel
            outputChannel = FileOutputStream(File(compressImagePath)).channel
            // Copy errors are only logged, so the target path is still returned even if the file
            // was not written.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel)
            inputChannel.close()
        } catch (e: java.lang.Exception) {
            LogUtil.e("copyFile", e.message)
        } finally {
            if (null != inputChannel) {
                inputChannel.close()
            }
            if (null != outputChannel) {
                outputChannel.close()
            }
        }
    }
    CommonUtils.clearExifInfo(compressImagePath)
    return compressImagePath
}
