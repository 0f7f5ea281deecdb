/*
 * Queries MediaStore for non-empty images of the accepted mime types, newest first, and turns each
 * row into an ImageModel through ImageViewModel.buildImageModel, passing selectedImages along.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.os.Build
import android.provider.MediaStore
import com.mi.global.bbslib.commonbiz.model.ImageModel
import java.util.ArrayList

suspend fun ImageViewModel.loadImages(): ArrayList<ImageModel> {
    val arr = ArrayList<ImageModel>()
    val resolver = getApplication<Application>().contentResolver
    // One placeholder per accepted mime type; the types themselves go in as selection args.
    val selection = "${MediaStore.Images.Media.SIZE} > 0" +
            " AND ${MediaStore.Images.Media.MIME_TYPE} IN (${ImageViewModel.IMAGE_MIME_TYPES.joinToString(",") { "?" }})"
    // From Android Q on, the external volume URI is looked up by name; older releases use the
    // fixed EXTERNAL_CONTENT_URI.
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    // A null cursor, or one with no rows, leaves the returned list empty; use closes the cursor
    // afterwards.
    resolver.query(uri, ImageViewModel.IMAGE_PROJECTION, selection, ImageViewModel.IMAGE_MIME_TYPES, "${MediaStore.Files.FileColumns.DATE_ADDED} DESC")?.use { cursor ->
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                arr.add(ImageViewModel.buildImageModel(cursor, selectedImages))
            }
        }
    }
    return arr
}
