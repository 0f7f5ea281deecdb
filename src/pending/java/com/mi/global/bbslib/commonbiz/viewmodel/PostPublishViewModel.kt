package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo2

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

    fun publish(photos:ArrayList<String>,
                title : String,
                content:String?,
                groupId:String?,
                tags:String?,
                region:String,origin:String?
    ){
        // The trailing 1 is passed positionally into the continuation; selectedIndex starts at -1,
        // meaning nothing chosen yet.
        val callback = PublishPostContinuation(this,origin,photos,title,content,groupId,tags,1,region)
        launch(callback)
    }
}
