package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchPhotoWallTabInfo
import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

    /** Load state of the photo wall's tab info. */
    enum class State { IDLE, REFRESHING, LOADING, LOADED_EMPTY, LOAD_ERROR, COMPLETE }

    val stateLiveData = MutableLiveData(State.IDLE)

    /** The tab info: tabs, banner picture and the tab that shows the submit button. */
    val photosLiveData = MutableLiveData<PhotoWallTabInfoModel>()

    fun fetchTabAction() {
        loadTabs(State.LOADING)
    }

    fun refreshAction() {
        loadTabs(State.REFRESHING)
    }

    private fun loadTabs(start: State) {
        stateLiveData.value = start
        viewModelScope.launch {
            try {
                val model = withContext(Dispatchers.IO) { FetchPhotoWallTabInfo(repository)() }
                photosLiveData.value = model
                stateLiveData.value =
                    if (model.tabInfo?.tabList.isNullOrEmpty()) State.LOADED_EMPTY else State.COMPLETE
            } catch (e: Exception) {
                stateLiveData.value = State.LOAD_ERROR
            }
        }
    }
    
    fun loadPhotos(after: String, tabData: PhotoWallTabInfoModel.TabData, isTab: Boolean) {
        // A tab load shows the loading indicator; a continuation load runs without it.
        if (isTab) {
            launchWithLoading(PhotoWallTabLoader(this, after, tabData))
        } else {
            launch { loadPhotoWallPage(after, tabData) }
        }
    }
}
