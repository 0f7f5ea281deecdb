/*
 * Queries the external media store with a CursorLoader using MediaQueryViewModel's projection and
 * builds one ImageModel per row. A row that equals an entry already in the view model's items is
 * marked selected and takes that entry's ts.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import com.mi.global.bbslib.commonbiz.model.ImageModel

internal class LoadImagesCoroutine constructor(private val vm: MediaQueryViewModel) {
    suspend fun load(): ArrayList<ImageModel> {
        val items = ArrayList<ImageModel>()
        // No selection, arguments or sort order are given, so all rows of the external files URI
        // are returned in provider order. loadInBackground runs the query on the calling thread,
        // because load never switches dispatcher.
        val loader = CursorLoader(
            vm.getApplication<Application>(),
            MediaStore.Files.getContentUri("external"),
            MediaQueryViewModel.MEDIA_PROJECTION, null, null, null
        )
        // Query the media store with the loader's settings, then drop its cancellation signal
        val cursor: Cursor? = loader.loadInBackground()
        // A null or empty cursor leads to an empty list being returned.
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            do {
                // Column 0 of the projection is read as the path and column 1 as the name, and
                // getColumnIndexOrThrow throws if either column is missing.
                val path = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaQueryViewModel.MEDIA_PROJECTION[0])
                )
                val name = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaQueryViewModel.MEDIA_PROJECTION[1])
                )
                val model = ImageModel(path, name, 0L, false, true)
                // Matching uses equals. If vm.items is null, no row is matched and every model
                // keeps its constructor values.
                val match = vm.items?.find { it == model }
                if (match != null) {
                    model.selected = true
                    model.ts = match.ts
                }
                items.add(model)
            } while (cursor.moveToNext())
        }
        return items
    }
}
