/*
 * Turns an image URL into a content URI that can be shared. It reuses the file Coil has already
 * cached, copying it under savedFileName into a cache folder; failing that, it downloads the image
 * with Coil and saves it as a PNG. The result comes from FileProvider, or is null when no file was
 * produced.
 */
package com.mi.global.bbslib.postdetail.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.content.FileProvider
import coil.imageLoader
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ShareImageUriLoader(
    private val context: Context,
    private val imgUrl: String,
    private val savedFileName: String
) {
    suspend fun load(): Uri? {
        var cacheFile: File? = CommonUtils.getCoilCachedFile(context, imgUrl)
        if (cacheFile != null) {
            val savedFileDir = CommonUtils.getCacheDirectory(context, "Mi_Comm_image_cache/")
            val savedFilePath = savedFileDir + File.separator + savedFileName
            // Skipping the copy when the cached file already sits at the target path avoids
            // opening one file both for reading and for a truncating write.
            if (cacheFile.absolutePath != savedFilePath) {
                copyFile(cacheFile.absolutePath, savedFilePath)
            }
            cacheFile = File(savedFilePath)
        } else {
            // Not cached yet: download the image and save it as a PNG
            val request = ImageRequest.Builder(context)
                .data(imgUrl)
                .build()
            val result = context.imageLoader.execute(request)
            val drawable = result.drawable
            // Only a BitmapDrawable can be saved. Any other drawable, or a failed request, leaves
            // cacheFile null, and load then returns null.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                cacheFile = CommonUtils.saveBitmapFile(context, savedFileName, bitmap, 100, Bitmap.CompressFormat.PNG)
            }
        }

        return cacheFile?.let {
            FileProvider.getUriForFile(context, "com.mi.global.bbs.fileprovider", it)
        }
    }
    private fun copyFile(originalPath: String, targetPath: String) {
        // Exceptions are only logged, so after a failed copy load still returns a URI for the
        // target path.
        try {
            val inStream = FileInputStream(originalPath)
            inStream.use { fis ->
                FileOutputStream(targetPath).use { fos ->
                    fis.channel.use { inChannel ->
                        fos.channel.use { outChannel ->
                            inChannel.transferTo(0, inChannel.size(), outChannel)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.e("FileUtils", e.message)
        }
    }
}
