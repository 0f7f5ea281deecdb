package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder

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
}
