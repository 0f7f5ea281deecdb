/*
 * Fills compressedList with upload-ready versions of the picked images. A GIF, recognized by its
 * first three bytes, is added unchanged. Every other image is orientation-corrected, run through a
 * compressor built for its single path, stripped of EXIF data and wrapped in a new ImageModel. The
 * loop handles one image at a time and adds at most one model per input, so the output keeps the
 * input order. An image that yields no single output path is left out without any error.
 */
package com.mi.global.bbslib.postdetail.ui

import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import compress.BiscuitUtil
import compress.ImageCompressor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

fun FileListLoader(
    compressedFiles: List<ImageModel?>?,
    compressedList: ArrayList<ImageModel?>,
    publishActivity: PublishActivity
) {
    // Null or empty input leaves compressedList unchanged.
    if (compressedFiles == null || compressedFiles.isEmpty()) {
        return
    }
    for (model in compressedFiles) {
        // Each entry must be non-null; a null model throws NullPointerException.
        val path = model!!.path
        if (hasGifHeader(path)) {
            compressedList.add(model)
        } else {
            // If fixing the orientation returns null, the original path is compressed instead.
            val compressedPath: String =
                CommonUtils.fixImageOrientation(
                    publishActivity,
                    model.path
                ) ?: model.path
            val builder = ImageCompressor.with(publishActivity)
            builder.sourcePaths.add(compressedPath)
            builder.setOutputDir(
                CommonUtils.getImageCompressDir(
                    publishActivity
                )
            )
            builder.maxSize = 1024L
            val imageCompressor = builder.build()
            val arrayList = ArrayList<String>()
            // The compressor's path list is drained as it is read, because it.remove() deletes
            // each entry, so the list is empty afterwards.
            val it = imageCompressor.paths.iterator()
            while (it.hasNext()) {
                var imagePath = it.next() as String
                // Unrecognized paths are only logged and skipped, so they add nothing to the
                // output.
                if (BiscuitUtil.isRecognized(imagePath)) {
                    val compressor = ImageCompressor(
                        imagePath,
                        imageCompressor.outputDir,
                        imageCompressor.quality,
                        imageCompressor.maxBytes,
                        null
                    )
                    // When the compressor reports that it did not compress the file, the
                    // recognized source path itself is kept.
                    if (compressor.isCompressed) {
                        imagePath = compressor.outputPath
                    }
                    arrayList.add(imagePath)
                } else {
                    BiscuitUtil.logWarning(
                        "Biscuit", "can not recognize the path : $imagePath"
                    )
                }
                it.remove()
            }
            if (!arrayList.isEmpty()) {
                // Only exactly one output is accepted, matching the one source path added above.
                // Its EXIF data is cleared before it is wrapped with 0 and false as the remaining
                // ImageModel fields.
                if (arrayList.size == 1) {
                    val outputPath = arrayList.get(0)
                    CommonUtils.clearExifInfo(outputPath)
                    val file = File(outputPath)
                    compressedList.add(
                        ImageModel(
                            outputPath, file.name, 0, false
                        )
                    )
                }
            }
        }
    }
}

private fun hasGifHeader(path: String): kotlin.Boolean {
    if (TextUtils.isEmpty(path)) {
        return false
    }
    val file = File(path)
    if (!file.exists() || file.length() == 0L) {
        return false
    }
    val bArr = ByteArray(20)
    try {
        val fileInputStream = FileInputStream(file)
        val byteArrayOutputStream = ByteArrayOutputStream()
        byteArrayOutputStream.write(bArr, 0, fileInputStream.read(bArr))
        val byteArray = byteArrayOutputStream.toByteArray()
        fileInputStream.close()
        byteArrayOutputStream.close()
        // Fewer than three bytes cannot hold the signature, so the file is treated as not a GIF.
        if (byteArray.size < 3) {
            return false
        }
        if (byteArray.get(0) != 'G'.code.toByte() || byteArray.get(1) != 'I'.code.toByte()) {
            return false
        }
        return if (byteArray.get(2) != 'F'.code.toByte()) {
            false
        } else {
            true
        }
    } catch (e: Exception) {
        // Any read error is printed and treated as not a GIF, so the file goes through compression
        // instead.
        e.printStackTrace()
        return false
    }
}
