package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder2

class PhotoWallViewModel(
    application: Application,
    val repository: NetworkHolder2
) : BaseViewModel2(application) {
    val photoData = MutableLiveData<Any?>()
    /**
     * Fixed page size; afterCursor and hasMore hold paging state across calls.
     */
    val pageSize = 15
    var afterCursor: String = ""
    var hasMore = true
    var tabName: String? = null
    val photoState = MutableLiveData<Any?>()
    
    fun loadPhotos(after: String, tabData: PhotoWallTabInfoModel.TabData, isTab: Boolean) {
        // A tab load shows the loading indicator; a continuation load runs without it.
        if (isTab) {
            launchWithLoading(PhotoWallTabLoader(this, after, tabData))
        } else {
            launch { loadPhotoWallPage(after, tabData) }
        }
    }
}
