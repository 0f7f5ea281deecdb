/*
 * Picks the crop screen's result file, then returns its path under the "resultPath" extra with
 * RESULT_OK and finishes the activity. Non-GIF images, and GIFs of 1 MiB or more or of extreme
 * ratio, become a cropped static JPEG. Other GIFs are either passed through as they are or cropped
 * frame by frame.
 */
package com.mi.global.bbslib.selector.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import java.io.File
import com.mi.global.bbslib.commonbiz.utils.LogUtil

internal suspend fun cropAvatarCoroutine(activity: CropAvatarActivity) {
    var croppedFile: File?
    activity.isCropping = true
    croppedFile = try {
        val sourcePath = activity.sourcePath
        // Only the bounds are decoded, so no pixels are loaded, and a decode error counts as not
        // animated.
        val isAnimated = try {
            if (TextUtils.isEmpty(sourcePath)) {
                false
            } else {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(sourcePath, options)
                "image/gif" == options.outMimeType
            }
        } catch (ignore: Exception) {
            false
        }
        if (isAnimated) {
            activity.sourcePath?.let { sourcePath ->
                val sourceFile = File(sourcePath)
                // 1 shl 20 is 1,048,576 bytes.
                if (sourceFile.length() >= (1 shl 20) || activity.isExtremeRatio) {
                    // 体积较大或比例悬殊的GIF只保存裁剪后的静态图
                    saveBitmapCoroutine(activity.binding.imageView.crop(), activity)
                } else {
                    val am = (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    // 低内存设备或8.0以下系统直接使用原GIF文件
                    if (am.isLowRamDevice || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        sourceFile
                    } else {
                        activity.cropGifImageToFile(sourceFile)
                    }
                }
            }
        } else {
            saveBitmapCoroutine(activity.binding.imageView.crop(), activity)
        }
    } catch (e: Exception) {
        // Any crop failure falls back to the untouched source file.
        LogUtil.d("Crop Image", "Crop Error ,Msg is " + e.message)
        activity.sourcePath?.let {
            File(it)
        }
    }
    // If cropping gave null, the source path is used instead, and that path may itself be null.
    val resultPath = croppedFile?.path ?: activity.sourcePath
    // isCropping is cleared only after the result path is settled.
    activity.isCropping = false
    val intent = Intent()
    intent.putExtra("resultPath", resultPath)
    activity.setResult(Activity.RESULT_OK, intent)
    activity.finish()
}
