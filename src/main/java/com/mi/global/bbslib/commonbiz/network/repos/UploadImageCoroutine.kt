/*
 * Missing or empty input returns null before any network call; otherwise a frame near the start is
 * taken, stored or reused under a storage directory chosen by Android version, and sent as a
 * one-part multipart form. The cover file on disk doubles as a cache, so a second call for the
 * same video skips the frame write. The upload result comes from awaitCall on uploadMiddleImages.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Saves the first frame of the video as a cover image and uploads that cover.
suspend fun ApiServices.uploadImage(imageModel: ImageModel, context: Context): ImagesUploadModel? {
    var coverName: String? = null
    val file = File(imageModel.path)
    var coverPath: String?
    if (file.exists() && file.length() > 0) {
        // Only reached for an existing, non-empty file; the else branch below returns null
        // instead.
        val media = MediaMetadataRetriever()
        media.setDataSource(imageModel.path)
        // Time 0 with OPTION_CLOSEST_SYNC picks the sync frame nearest the start; a null frame
        // makes bitmap!! throw inside the try, where the catch handles it.
        val bitmap = media.getFrameAtTime(
            0,
            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        )
        // For example, clip.mp4 gives clip.mp4_cover.jpg, the name used both on disk and for the
        // uploaded part.
        coverName = "${file.name}_cover.jpg"
        // Stays null unless a cover file is found or written below.
        coverPath = null
        val storageState = Environment.getExternalStorageState()
        if (TextUtils.equals(storageState, Environment.MEDIA_MOUNTED)) {
            // From Android Q on, the app's own Pictures directory is used; older versions use the
            // public Downloads directory. This local file shadows the outer one.
            val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } else {
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
            }
            if (file != null && file.exists()) {
                val coverPathTemp =
                    "${file}${File.separator}${coverName}"
                val coverFile = File(coverPathTemp)
                // A non-empty cover from an earlier call for the same video is reused instead of
                // being written again.
                if (coverFile.exists() && coverFile.length() > 0) {
                    coverPath = coverFile.absolutePath
                } else {
                    var coverOs: FileOutputStream? = null
                    try {
                        coverOs = FileOutputStream(coverFile)
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, coverOs)
                        coverOs.flush()
                        // The finally block closes the stream again, which also covers the failure
                        // path.
                        coverOs.close()
                        coverPath = coverFile.absolutePath
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A partly written cover is removed so the reuse check above cannot pick
                        // up a broken file later.
                        if (coverFile.exists()) {
                            coverFile.delete()
                        }
                        coverPath = null
                    } finally {
                        try {
                            coverOs?.close()
                        } catch (ioe: IOException) {
                            ioe.printStackTrace()
                        }
                    }
                }
            }
        }
    }else{
        return null
    }

    val bodyBuilder = MultipartBody.Builder()
    bodyBuilder.setType(MultipartBody.FORM)
    val imageBody = RequestBody.create(MediaTypes.multipartMediaType, File(coverPath))
    // The file name is URL-encoded as UTF-8, so a space becomes a plus sign.
    bodyBuilder.addFormDataPart("image[]", URLEncoder.encode(coverName, "UTF-8"), imageBody)
    // Only the built parts, not the MultipartBody itself, go to the upload service.
    val parts: List<MultipartBody.Part> = bodyBuilder.build().parts

    val resp= getCommonApiService2().uploadMiddleImages(parts)
    return awaitCall(
        resp
    )
}
