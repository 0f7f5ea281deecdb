package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.bbslib.commonbiz.model.PhotoWallItemWrapper
import com.mi.global.bbslib.commonbiz.model.PhotoWallListModel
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

    /**
     * One state of a photo page load: [loading] while a tab's first page loads, [message] when the
     * server answered with an error code, [data] the page's rows; [append] when the page came after
     * a cursor (a next page).
     */
    data class ListState(
        val loading: Boolean,
        val message: String?,
        val data: List<PhotoWallItemWrapper>?,
        val append: Boolean
    )

    /**
     * The photo page loads as list states: the loading flag of a tab load, then each page that
     * comes into [photoData]; a page moves [afterCursor] on and sets [hasMore] (a new, non-empty
     * cursor with rows).
     */
    val loadingLiveData: MutableLiveData<ListState> = object : MutableLiveData<ListState>() {
        private val loadingObserver = Observer<Boolean> { isLoading ->
            if (isLoading == true) value = ListState(true, null, null, afterCursor.isNotEmpty())
        }
        // A page handled before (sent again when the screen comes back) moves the cursor no further.
        private var lastPage: Any? = null
        private val pageObserver = Observer<Any?> { page ->
            val model = page as? PhotoWallListModel ?: return@Observer
            if (model === lastPage) return@Observer
            lastPage = model
            val append = afterCursor.isNotEmpty()
            if (model.code != 0) {
                value = ListState(false, model.msg ?: "", null, append)
                return@Observer
            }
            val records = model.data?.photoList.orEmpty()
            val after = model.data?.after.orEmpty()
            hasMore = records.isNotEmpty() && after.isNotEmpty() && after != afterCursor
            afterCursor = after
            value = ListState(false, null, records.map { PhotoWallItemWrapper(it) }.toMutableList(), append)
        }

        // The sources are watched only while the state has an active observer (the screen).
        override fun onActive() {
            loading.observeForever(loadingObserver)
            photoData.observeForever(pageObserver)
        }

        override fun onInactive() {
            loading.removeObserver(loadingObserver)
            photoData.removeObserver(pageObserver)
        }
    }

    /** The tabs to show and the selected tab's position. */
    val tabsLiveData = MutableLiveData<Pair<List<PhotoWallTabInfoModel.TabData>, Int>>()
}
