/*
 * Queries the device's external media store for images and videos on the IO dispatcher and maps
 * each row to an ImageModel, newest added first. Columns are read by position, so
 * MediaQueryViewModel.MEDIA_PROJECTION must list path, name, timestamp and media type in that
 * order.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.content.Context
import android.provider.MediaStore
import com.mi.global.bbslib.commonbiz.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device's pictures and videos from the external media store, newest first, as the media
 * selector lists them.
 */
class MediaStoreRepository(private val context: Context) {

    suspend fun queryMediaList(): List<ImageModel> = withContext(Dispatchers.IO) {
        val media = ArrayList<ImageModel>()
        // A null cursor skips the loop and returns an empty list; use closes the cursor even if a
        // row fails to map.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            MediaQueryViewModel.MEDIA_PROJECTION,
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",
            arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            ),
            MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A missing path becomes empty. The gif check ignores case, so "a.GIF" counts as a
                // gif.
                val path = cursor.getString(0) ?: ""
                media.add(
                    ImageModel(
                        path = path,
                        name = cursor.getString(1) ?: "",
                        ts = cursor.getLong(2),
                        isVideo = cursor.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                        isGif = path.endsWith(".gif", ignoreCase = true)
                    )
                )
            }
        }
        media
    }
}
