package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.editSignature
import com.mi.global.bbslib.commonbiz.network.repos.FetchUserData
import com.mi.global.bbslib.commonbiz.model.param.NicknameParam
import com.mi.global.bbslib.commonbiz.model.nick.NicknameStyle
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Every LiveData holds Any, so observers must cast values to their model types.
 */
class ForumViewModel(application: Application, val repo: UserRepo) : BaseViewModel2(application) {
    val threadList = MutableLiveData<Any>()
    val loadResult: MutableLiveData<Any> = MutableLiveData()
    val detailResult: MutableLiveData<Any> = MutableLiveData()
    val blockUserList: MutableLiveData<Any> = MutableLiveData()
    val activityResult: MutableLiveData<Any> = MutableLiveData()
    val xfcBoardList: MutableLiveData<Any> = MutableLiveData()
    val draftDetail: MutableLiveData<NicknameStyle> = MutableLiveData()
    /** The page the nickname colour panel reports its exposure on (set by the screen that shares this view model). */
    var pageType: String = ""
    var sourceLocation: String? = null

    /** The colour panel's names for the page (pageType, sourceLocation) and the saved style (draftDetail). */
    val pageKey: String get() = pageType
    val pageSource: String? get() = sourceLocation
    val styleLiveData: MutableLiveData<NicknameStyle> get() = draftDetail
    val nickStyle: MutableLiveData<NicknameStyle> get() = draftDetail

    /** Told true once a saved style should redraw the nickname screen's title. */
    val needsTitleUpdate = MutableLiveData<Boolean>()
    /**
     * keyword and cursor both start as empty strings and are plain mutable state, not LiveData.
     */
    var keyword = ""
    var cursor = ""
    /** A saved nickname's answer; the nickname screen clears its tip line when one comes. */
    val discoverList: MutableLiveData<Any> = MutableLiveData()
    /** The server's answer (a BasicModel) to hiding a post from the user's feeds. */
    val forumLiveData: MutableLiveData<Any> = MutableLiveData()

    /** Hides the post (content type 1) from the signed-in user's feeds; the answer goes to forumLiveData. */
    fun hidePost(aid: Long) {
        val body = JSONObject().put("content_id", aid.toString()).put("content_type", 1)
            .toString().toRequestBody(MediaTypes.jsonMediaType)
        launch { forumLiveData.value = repo.network.awaitCall(repo.network.getCommonApiService2().addUserHide(body, UserCache.getCsrfToken())) }
    }

    /** Saves the signature; the server's answer (a BasicModel) goes to loadResult. */
    fun updateSignature(signature: String) {
        launchWithLoading { loadResult.value = editSignature(signature) }
    }

    /** Saves the user name; the server's answer goes to loadResult. */
    fun updateUserName(userName: String) {
        launchWithLoading { UpdateNicknameContinuation(this, UserCache.getCsrfToken(), NicknameParam(userName)) }
    }

    /** The user's data (user/data) and the save answers under the names the avatar screen observes. */
    val userInfo: MutableLiveData<Any> get() = detailResult
    val updateResult: MutableLiveData<Any> get() = loadResult

    /** Loads the signed-in user's data into detailResult (the edit profile/avatar screens). */
    fun loadUserData() {
        launch { detailResult.value = FetchUserData(repo)() }
    }

    /** Saves the uploaded picture as the user's avatar (user/editHeadUrl); the answer goes to loadResult. */
    fun updateAvatar(url: String) {
        val body = JSONObject().put("head_url", url).toString().toRequestBody(MediaTypes.jsonMediaType)
        launchWithLoading {
            loadResult.value = repo.network.awaitCall(repo.network.getMeApiService2().editHeadUrl(UserCache.getCsrfToken(), body))
        }
    }

    /** The saved nickname style the nickname screen shows (draftDetail). */
    val nicknameStyle: MutableLiveData<NicknameStyle>
        get() = draftDetail

    /** Saves the nickname with the given token; as updateUserName. */
    fun updateNickname(csrfToken: String?, param: NicknameParam) {
        launchWithLoading { UpdateNicknameContinuation(this, csrfToken, param) }
    }

    /** Saves the signature from a ready body ({"signature": text}, user/editSignature); the answer goes to loadResult. */
    fun editSignature(csrfToken: String?, body: RequestBody) {
        launchWithLoading {
            loadResult.value = repo.network.awaitCall(repo.network.getMeApiService2().editSignature(csrfToken, body))
        }
    }
}
