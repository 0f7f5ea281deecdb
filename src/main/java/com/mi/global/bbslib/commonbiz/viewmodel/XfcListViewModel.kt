package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.XfcListWithActInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo3

class XfcListViewModel(application: Application, val repo: NetworkRepo3) :
    BaseViewModel2(application) {

    /**
     * Null until a list is assigned; readers must handle the empty state.
     */
    var currentList: XfcListWithActInfoModel? = null

    val listData = MutableLiveData<Any>()
    val actInfoData = MutableLiveData<Any>()
    val errorData = MutableLiveData<Any>()

}
