package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel(@JvmField val application: Application, val repo: UserRepo) :
    BaseViewModel2(application) {
    val profileData = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    val listData = MutableLiveData<Any>()
    /**
     * Starts false so observers see a defined value before any refresh runs.
     */
    val isRefreshing = MutableLiveData<Boolean>(false)
    /**
     * Starts at zero, so observers never receive null before the first selection change.
     */
    val selectedCount = MutableLiveData<Int>(0)
    val messageData = MutableLiveData<Any>()
    val detailData = MutableLiveData<Any>()
    val statusData = MutableLiveData<Any>()
    val newsData = MutableLiveData<Any>()
    val bannerData = MutableLiveData<Any>()
    val topicData = MutableLiveData<Any>()
    val rankData = MutableLiveData<Any>()
    val tagData = MutableLiveData<Any>()
    val replyData = MutableLiveData<Any>()
    val likeData = MutableLiveData<Any>()
    val shareData = MutableLiveData<Any>()
    val followData = MutableLiveData<Any>()
    val blockData = MutableLiveData<Any>()
    val reportData = MutableLiveData<Any>()
    val draftData = MutableLiveData<Any>()

    /**
     * Runs ioDataLoad on the IO dispatcher and resumes the caller on its own dispatcher with the
     * result.
     */
    suspend fun fetchOnIo(): Any? = withContext(Dispatchers.IO) { ClearAppDataCoroutine(this@HomeViewModel) }

    /** After the deletion-state check passes: wipes the local data (ClearAppDataCoroutine). */
    suspend fun requestData(): BasicModel = ClearAppDataCoroutine(this)

    fun loadData() {
        // The block runs inside launchWithLoading, which wraps the load with the base class's
        // loading handling.
        launchWithLoading {
            loadUserData()
        }
    }
}
