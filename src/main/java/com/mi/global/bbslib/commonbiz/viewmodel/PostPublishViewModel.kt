package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.PhotoInfo
import com.mi.global.bbslib.commonbiz.model.AppConfigModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo2
import com.mi.global.bbslib.commonui.utils.SpUtils

class PostPublishViewModel(
    application: Application,
    val repo: NetworkRepo2
):BaseViewModel2(application){
    val app: Application = application
    val loadState = MutableLiveData<Any?>()
    val errorMessage = MutableLiveData<Any?>()
    val serviceTokenKey = "bbs_serviceToken"
    var selectedIndex : Int = -1

    /** Submits the imagery awards entry that was stored while its images uploaded, if any. */
    fun checkSubMitImageryInfo() {
        launch { submitImageryAwards() }
    }

    fun publish(photoList: List<PhotoInfo>,
                topic: String?,
                description: String,
                nickName: String,
                email: String,
                language: String, sourceLocation: String
    ){
        // The trailing 1 is passed positionally into the continuation; selectedIndex starts at -1,
        // meaning nothing chosen yet. The token is the signed-in session's service token.
        val token = SpUtils.getStringPref(app, "pref_service_token", "") ?: ""
        val callback = PublishPostContinuation(this,token,photoList,topic ?: "",description,nickName,email,1,language)
        launch { callback() }
    }

    /** The theme an imagery awards entry's pictures go under: the theme event's id (selectedIndex). */
    val selectedStyle: Int get() = selectedIndex

    /** The imagery awards switch settings of the app config (topic, filter, learn-more text). */
    val switchInfo = MutableLiveData<AppConfigModel.Data.ImageryAwardsSwitchInfo?>()

    /** The switch settings, and the theme event whose id the entry's pictures are uploaded under (selectedIndex). */
    fun fetchImageryAwardsInfo() {
        switchInfo.value = UserCache.getImageryAwardsSwitchInfo()
        launch { themeEventIdFetchAction() }
    }
}
