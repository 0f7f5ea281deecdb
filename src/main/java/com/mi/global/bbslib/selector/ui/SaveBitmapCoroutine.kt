/*
 * Writes the cropped bitmap as a JPEG at quality 50, under a name hashed from the current time.
 * With no bitmap, it returns the source file, or null if there is no source path.
 */
package com.mi.global.bbslib.selector.ui

import android.graphics.Bitmap
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import java.io.File

internal suspend fun saveBitmapCoroutine(bitmap: Bitmap?, activity: CropAvatarActivity) : File? {
    val name = CommonUtils.sha512Hex(System.currentTimeMillis().toString()) + ".jpg"
    var file: File?
    file = if (bitmap != null)
        CommonUtils.saveBitmapFile(activity, name, bitmap, 50, Bitmap.CompressFormat.JPEG)
    else
        activity.sourcePath?.let {
            File(it)
        }
    return file
}
