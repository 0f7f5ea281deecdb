package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.model.ChatDetailModel
import com.mi.global.bbslib.commonbiz.model.FollowsModel
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3

/**
 * Keeps a NetworkRepository3 and three empty LiveData holders for follows, album and chat detail
 * models. Nothing in this class writes to them, so callers post to them and observers read them.
 */
class RepoBackedViewModel(application: Application, val repo: NetworkRepository3) :
    BaseViewModel2(application) {
    val firstLiveData: MutableLiveData<FollowsModel> = MutableLiveData<FollowsModel>()
    val secondLiveData: MutableLiveData<AlbumResultModel> = MutableLiveData<AlbumResultModel>()
    val thirdLiveData: MutableLiveData<ChatDetailModel> = MutableLiveData<ChatDetailModel>()
}
