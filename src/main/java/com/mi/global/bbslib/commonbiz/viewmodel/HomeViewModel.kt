package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.model.CheckUserGuideModel
import com.mi.global.bbslib.commonbiz.model.SmileyModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.model.UserGudieConfigModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel(@JvmField val application: Application, val repo: UserRepo) :
    BaseViewModel2(application) {
    val profileData = MutableLiveData<Any>()

    /** Whether the page is drawn light (the points unlock screen sets it from the app theme). */
    val lightTheme = MutableLiveData<Boolean>()

    fun lightThemeChange(isLight: Boolean) {
        lightTheme.value = isLight
    }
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

    /** The main screen's state: the signed-in user's data, the unread total and its red dot. */
    val userData = MutableLiveData<UserDataModel?>()
    val unreadCount = MutableLiveData<Int>(0)
    val meRedDot = MutableLiveData<Boolean>(false)
    val smileyData = MutableLiveData<SmileyModel?>()
    val userGuideData = MutableLiveData<CheckUserGuideModel>()
    val userGuideConfig = MutableLiveData<UserGudieConfigModel?>()

    fun fetchUserData() {
        launch { userData.value = ApiServices.awaitCall(ApiServices.getMeApiService().getUserData()) }
    }

    /** The me tab's header (profile) and entries (management config) are loaded again. */
    fun refreshMeHeader() = loadData()

    fun refreshMeEntries() {
        launch { LoadLiveDataContinuation() }
    }

    /** Called when the stored smileys changed: the smiley list is fetched again for smileyData. */
    fun showForumDialog() {
        launch { smileyData.value = ApiServices.awaitCall(ApiServices.getMeApiService().getChatSmileys()) }
    }

    /** Whether the user is new (the welcome page is shown then). */
    fun loadFeedData() {
        launch { userGuideData.value = ApiServices.awaitCall(ApiServices.getMeApiService().getCheckGuide()) }
    }

    fun checkDragState() {
        launch { DragDialogStatusCoroutine() }
    }

    /** Which first-use dialogs (user, board, hobby/product, welcome) the signed-in user is to see. */
    fun fetchUserTaskData() {
        launch {
            userGuideConfig.value =
                ApiServices.awaitCall(ApiServices.getMeApiService().getUserGuideDialog(UserCache.getCsrfToken()))
        }
    }

    fun uploadDeviceInfo(body: RequestBody) {
        launch { ApiServices.awaitCall(ApiServices.getStartApiService().reportDevice(body)) }
    }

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

    /** The hot hobbies, as interests to pick (rankData). */
    fun getHotLabel() {
        launch { LoadLiveDataCoroutine2(this).load() }
    }

    /** The recommended products, as interests to pick (tagData). */
    fun showProductData() {
        launch { HomeTagCoroutine(this) }
    }

    /** Saves the picked hobbies; the answer goes to replyData. */
    fun saveHobbyData() {
        launch { loadInterestIds(pickedInterests(rankData.value)) }
    }

    /** Saves the picked products; the answer goes to likeData. */
    fun saveProductData() {
        launch { fetchInterestProductIds(pickedInterests(tagData.value)) }
    }

    private fun pickedInterests(list: Any?): List<InterestModel> =
        (list as? List<*>).orEmpty().filterIsInstance<InterestModel>().filter { it.isSelected }
}
