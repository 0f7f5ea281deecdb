package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds media query results and status for observers.
 */
class MediaQueryViewModel(application: Application, val repo: LinkPreviewRepoHolder) :
    BaseViewModel2(application) {
    companion object {
        /**
         * Column order here is the order of the cursor columns, so index-based reads depend on it.
         */
        val MEDIA_PROJECTION = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns._ID,
            MediaStore.Files.FileColumns.PARENT
        )
    }
    val resultLiveData = MutableLiveData<Any>()

    val statusLiveData = MutableLiveData<Any>()

    /**
     * Untyped list; callers decide what element types it holds.
     */
    val items = arrayListOf<Any>()

    /**
     * The device's videos, newest first, as the video selector shows them.
     */
    val videoList = MutableLiveData<List<ImageModel>>()

    /**
     * Reads the videos of the external media store off the main thread and posts them to videoList.
     */
    fun queryTransSuspend() {
        viewModelScope.launch {
            videoList.value = withContext(Dispatchers.IO) {
                val videos = ArrayList<ImageModel>()
                getApplication<Application>().contentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    MEDIA_PROJECTION,
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",
                    arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()),
                    MediaStore.MediaColumns.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        videos.add(
                            ImageModel(
                                path = cursor.getString(0) ?: "",
                                name = cursor.getString(1) ?: "",
                                ts = cursor.getLong(2),
                                isVideo = true
                            )
                        )
                    }
                }
                videos
            }
        }
    }
}
